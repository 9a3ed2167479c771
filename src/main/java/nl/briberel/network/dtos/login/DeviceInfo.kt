/*
 * Holds eight device and app descriptors as strings, each mapped to a JSON key of the same name
 * and all non-null; DeviceInfoJsonAdapter writes them in declared order and accepts them in any
 * order.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceInfo(
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "deviceIdType")
    val deviceIdType: String,
    @Json(name = "deviceType")
    val deviceType: String,
    @Json(name = "deviceVendor")
    val deviceVendor: String,
    @Json(name = "deviceModel")
    val deviceModel: String,
    @Json(name = "deviceYear")
    val deviceYear: String,
    @Json(name = "deviceFirmVersion")
    val deviceFirmVersion: String,
    @Json(name = "appVersion")
    val appVersion: String
)
