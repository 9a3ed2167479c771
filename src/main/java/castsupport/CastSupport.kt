package castsupport

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

/** Hears the cast state (see CastState) change. */
fun interface CastStateObserver : CastStateListener

/** Hears the sessions of type [T] start, resume, suspend and end. */
interface SessionObserver<T : Session> : SessionManagerListener<T>

object CastButtonSetup {
    /** Makes [button] a cast button for the app's receiver; throws when Cast can't be had. */
    fun setUp(context: Context, button: MediaRouteButton) = CastButtonFactory.setUpMediaRouteButton(context, button)
}
