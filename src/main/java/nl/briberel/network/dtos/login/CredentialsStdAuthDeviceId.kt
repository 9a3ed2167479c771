/*
 * A request body that carries only device registration data under one required JSON key.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CredentialsStdAuthDeviceId(
    @Json(name = "deviceRegistrationData")
    val deviceRegistrationData: DeviceRegistrationDataDeviceId,
)
