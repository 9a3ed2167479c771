package em

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mp.NetworkModule
import nl.briberel.core.auth.interactors.LoginParams
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.auth.cookies.CookieSession
import nl.briberel.network.dtos.auth.profile.Profile
import nl.briberel.network.dtos.auth.session.AuthSessionResponse
import nl.briberel.network.dtos.baseurl.KpnIdBody
import nl.briberel.network.dtos.login.CredentialsStdAuthDeviceId
import nl.briberel.network.dtos.login.DeviceRegistrationDataDeviceId
import nl.briberel.network.dtos.login.LoginByDeviceId
import nl.briberel.network.dtos.login.LoginByKpnIdBody
import nl.briberel.network.dtos.login.LoginByTanBody
import nl.briberel.utilities.errors.GenericError
import nl.briberel.utilities.errors.NetworkError
import retrofit2.Call
import wn.Prefs
import java.io.IOException
import java.util.UUID

/**
 * The user's session with the backend. A login (by TAN and PIN, or by account) first asks the ear
 * service for the backend's base URL, then opens the session, which is kept in the app's settings:
 * a later start finds the base URL again and logs in by this device's id. With saveCredentials
 * the login name is kept for the next login form. Results come back on the main thread: null, or
 * a NetworkError when the backend can't be reached, or a GenericError when it refuses.
 */
class SessionManager private constructor() {
    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private val gson = Gson()

    /** The open session, or the stored one before a start logs in again; null when logged out. */
    val session: CookieSession?
        get() = Prefs.getInstance().getString("session", "").takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, CookieSession::class.java) }

    /** The login name kept from the last login that asked to save it. */
    val savedLogin: String
        get() = Prefs.getInstance().getString("saved_login", "")

    /** The profile of the open session, once a login or a session restore returned it. */
    var profile: Profile? = null
        private set

    /** This installation's id, made once, under which the backend registers the device. */
    val deviceId: String
        get() = Prefs.getInstance().getString("device_id", "").ifEmpty {
            UUID.randomUUID().toString().also { Prefs.getInstance().putString("device_id", it) }
        }

    fun login(params: LoginParams, isTablet: Boolean, version: String, done: (Throwable?) -> Unit) = background(done) {
        if (params.emailLogin) {
            applyBaseUrl(NetworkModule.baseUrlApi().getTokenByID(body = KpnIdBody(params.userName, params.pin)))
            open(NetworkModule.authApi().getSessionByKpnId(LoginByKpnIdBody.create(deviceId, params.userName, params.pin, isTablet, version)))
            save(CookieSession(null, 1, null, deviceId, params.userName), params.saveCredentials)
        } else {
            applyBaseUrl(NetworkModule.baseUrlApi().getTokenByTan(tan = params.userName))
            open(NetworkModule.authApi().getSessionByTan(LoginByTanBody.create(deviceId, params.userName, params.pin, isTablet, version)))
            save(CookieSession(null, 0, params.userName, deviceId, null), params.saveCredentials)
        }
    }

    /** For a stored session: finds the backend's base URL again; without one there is nothing to do. */
    fun restoreBaseUrl(done: (Throwable?) -> Unit) = background(done) {
        val stored = session ?: return@background
        stored.tan?.let { applyBaseUrl(NetworkModule.baseUrlApi().getTokenByTan(tan = it)) }
    }

    /** Opens the stored session again by this device's id. */
    fun resume(isTablet: Boolean, done: (Throwable?) -> Unit) = background(done) {
        val deviceType = if (isTablet) "TABLET_ANDROID" else "ANDROID"
        open(NetworkModule.authApi().getSessionByDeviceId(
            LoginByDeviceId(CredentialsStdAuthDeviceId(DeviceRegistrationDataDeviceId(deviceId, "DEVICEID", deviceType)))))
    }

    /** Ends the session at the backend when it can be reached, and forgets it here in any case. */
    fun logout(done: (Throwable?) -> Unit) = background(done) {
        try {
            NetworkModule.authApi().logout(session?.cookies.orEmpty().joinToString("; ")).execute()
        } finally {
            profile = null
            Prefs.getInstance().putString("session", "")
        }
    }

    private fun save(opened: CookieSession, saveLogin: Boolean) {
        Prefs.getInstance().putString("session", gson.toJson(opened))
        Prefs.getInstance().putString("saved_login", if (saveLogin) opened.tan ?: opened.kpnId.orEmpty() else "")
    }

    private fun applyBaseUrl(call: Call<nl.briberel.network.dtos.baseurl.BaseUrlResponse>) {
        val response = call.execute()
        val baseUrl = response.body()?.baseUrl ?: throw GenericError()
        System.setProperty(NetworkModule.BASE_URL, baseUrl)
    }

    private fun open(call: Call<AvsResponse<AuthSessionResponse>>) {
        val body = call.execute().body()
        if (body?.resultCode != "OK") throw GenericError()
        profile = body.resultObj?.profile
    }

    /** Runs the work off the main thread and reports how it ended; the result cancels the report. */
    private fun background(done: (Throwable?) -> Unit, work: () -> Unit): () -> Unit {
        var cancelled = false
        GlobalScope.launch(Dispatchers.IO) {
            val error = try {
                work()
                null
            } catch (e: IOException) {
                NetworkError()
            } catch (e: Exception) {
                e
            }
            Handler(Looper.getMainLooper()).post { if (!cancelled) done(error) }
        }
        return { cancelled = true }
    }
}
