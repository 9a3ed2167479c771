package cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import common.CoreApplication

/**
 * The app's cast context and what hangs off it: the current Cast session, its media client and
 * device. Each is null while Cast can't be had (no cast context) or no session is open.
 */
object ChromecastContext {
    fun getCastContext(): CastContext? =
        runCatching { CastContext.getSharedInstance(CoreApplication.getAppContext()) }.getOrNull()

    fun getSessionManager(): SessionManager? = getCastContext()?.sessionManager

    fun getCastSession(): CastSession? = getSessionManager()?.currentCastSession

    fun getRemoteMediaClient(): RemoteMediaClient? = getCastSession()?.remoteMediaClient

    fun getCastMediaOptions(): CastMediaOptions? = getCastContext()?.castOptions?.castMediaOptions

    fun getDeviceName(): String? = getCastSession()?.castDevice?.friendlyName
}
