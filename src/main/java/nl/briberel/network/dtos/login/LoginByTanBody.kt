/*
 * Builds the login request body that carries credentialsStdAuth. Its create helper assembles the
 * user credentials together with device registration data read from the running Android build.
 */
package nl.briberel.network.dtos.login

import android.os.Build
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginByTanBody(
        @Json(name = "credentialsStdAuth") val credentialsStdAuth: CredentialsStdAuth
) {
    companion object {
        fun create(
                deviceId: String,
                username: String,
                pin: String,
                isTablet: Boolean,
                version: String,
        ): LoginByTanBody {
            val deviceType = if (isTablet) "TABLET_ANDROID" else "ANDROID"
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // On a device whose release is 14, this yields "Android 14".
            val osVersion = "Android ${Build.VERSION.RELEASE}"

            // The arguments are positional and follow the constructor order of CredentialsStdAuth
            // and DeviceRegistrationData. If either constructor is reordered, arguments of
            // matching types would be swapped without a compile error.
            val credentialsStdAuth = CredentialsStdAuth(
                    username,
                    pin,
                    "Y",
                    DeviceRegistrationData(
                            deviceId,
                            "DEVICEID",
                            deviceType,
                            manufacturer,
                            model,
                            osVersion,
                            version,
                    )
            )

            return LoginByTanBody(credentialsStdAuth = credentialsStdAuth)
        }
    }
}
