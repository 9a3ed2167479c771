package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON-serializable DTO with login credentials and device registration data
 */
@JsonClass(generateAdapter = true)
@Keep
data class CredentialsStdAuth(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "remember") val remember: String,
    @Json(name = "deviceRegistrationData") val deviceRegistrationData: DeviceRegistrationData
)
