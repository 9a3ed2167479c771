/*
 * Holds the device details nested within CredentialsStdAuth; unlike DeviceInfo it uses the keys
 * accountDeviceIdType, vendor and model, has no deviceYear, and requires all seven strings to be
 * non-null.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceRegistrationData(
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "accountDeviceIdType")
    val accountDeviceIdType: String,
    @Json(name = "deviceType")
    val deviceType: String,
    @Json(name = "vendor")
    val vendor: String,
    @Json(name = "model")
    val model: String,
    @Json(name = "deviceFirmVersion")
    val deviceFirmVersion: String,
    @Json(name = "appVersion")
    val appVersion: String
)
