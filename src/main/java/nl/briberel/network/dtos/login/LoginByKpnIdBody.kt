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
         * Builds the login request. The pin is sent in the password field and createDevice is
         * always "Y".
         */
        fun create(
                deviceId: String,
                username: String,
                pin: String,
                isTablet: Boolean,
                version: String
        ): LoginByKpnIdBody {
            // Tablets report TABLET_ANDROID as the device type, phones ANDROID.
            val mobileSystem = if (isTablet) "TABLET_ANDROID" else "ANDROID"

            // Firmware version is always sent empty. The OS version is built from
            // Build.VERSION.RELEASE, for example "Android 14".
            val extAuth = CredentialsExtAuth(
                    deviceInfo = DeviceInfo(
                            deviceId = deviceId,
                            accountDeviceIdType = "DEVICEID",
                            deviceType = mobileSystem,
                            vendor = Build.MANUFACTURER,
                            model = Build.MODEL,
                            deviceFirmVersion = "",
                            deviceOsVersion = "Android ${Build.VERSION.RELEASE}",
                            appVersion = version
                    ),
                    userPasswordCredentials = Credentials(
                            credentialsType = "UsernamePassword",
                            username = username,
                            password = pin,
                            userType = "KPN",
                    ),
                    createDevice = "Y"
            )

            return LoginByKpnIdBody(credentialsExtAuth = extAuth)
        }
    }
}
