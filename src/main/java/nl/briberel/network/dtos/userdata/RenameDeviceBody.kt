/*
 * Request body for renaming a device; Factory copies vendor, model and deviceType from an existing
 * Device and supplies only the new name.
 */
package nl.briberel.network.dtos.userdata

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RenameDeviceBody(
    val vendor: String?,

    val model: String?,

    val deviceType: String,

    val deviceName: String,
) {
    object Factory {
        fun create(
            device: Device,
            newName: String,
        ) = RenameDeviceBody(
            vendor = device.vendor,
            model = device.model,
            deviceType = device.deviceType,
            deviceName = newName,
        )
    }
}
