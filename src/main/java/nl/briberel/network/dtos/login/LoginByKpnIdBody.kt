/*
 * Assembles the external-auth login body from the caller's device, user and app details. It fills
 * the device vendor and model from android.os.Build. The device id type, login type and app id are
 * fixed literals, so only the five parameters and the build constants vary between requests.
 */
package nl.briberel.network.dtos.login

import android.os.Build
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginByKpnIdBody(
        @Json(name = "credentialsExtAuth")
        val credentialsExtAuth: CredentialsExtAuth
) {
    companion object {
        /**
         * Builds the login request. The pin is sent in the password field and remember is
         * always "Y".
         */
        fun create(
                deviceId: String,
                username: String,
                pin: String,
                isTablet: Boolean,
                version: String
        ): LoginByKpnIdBody {
            // Tablets report TABLET_ANDROID and all other devices ANDROID; for example, isTablet =
            // true gives deviceType TABLET_ANDROID.
            val mobileSystem = if (isTablet) "TABLET_ANDROID" else "ANDROID"

            // Firmware version and device year are always sent empty.
            val extAuth = CredentialsExtAuth(
                    deviceInfo = DeviceInfo(
                            deviceId = deviceId,
                            deviceIdType = "DEVICEID",
                            deviceType = mobileSystem,
                            deviceVendor = Build.MANUFACTURER,
                            deviceModel = Build.MODEL,
                            deviceYear = "",
                            deviceFirmVersion = "",
                            appVersion = version
                    ),
                    credentials = Credentials(
                            loginType = "UsernamePassword",
                            username = username,
                            password = pin,
                            appId = "KPN",
                    ),
                    remember = "Y"
            )

            // The caller's deviceId and version go into deviceInfo, and username and pin go into
            // credentials; no parameter is read anywhere else.
            return LoginByKpnIdBody(credentialsExtAuth = extAuth)
        }
    }
}
