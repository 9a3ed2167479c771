/*
 * Carries the three required string fields of a device registration, which Moshi reads and writes
 * as JSON under the same key names.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceRegistrationDataDeviceId(
        @Json(name = "deviceId")
        val deviceId: String,
        @Json(name = "accountDeviceIdType")
        val accountDeviceIdType: String,
        @Json(name = "deviceType")
        val deviceType: String
)
