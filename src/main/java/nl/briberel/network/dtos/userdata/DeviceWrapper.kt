/*
 * Carries device limits and the user's device list, with Device entries read through its own
 * adapter. Every property has a default, so a missing key yields 0, an empty string or an empty
 * list, and two properties use JSON keys that differ from their Kotlin names.
 */
package nl.briberel.network.dtos.userdata

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class DeviceWrapper(
    @Json(name = "maxAllowedDevices")
    var maxAllowedDevices: Int = 0,
    @Json(name = "maxAssociationsNumber")
    var maxAssociationsNumber: Int = 0,
    @Json(name = "remainingAssociationNumber")
    var remainingAssociationNumber: Int = 0,
    @Json(name = "safetyPeriodExpirationDate")
    var safetyExpirationDate: String = "",
    @Json(name = "userDevices")
    val devices: List<Device> = emptyList()
)
