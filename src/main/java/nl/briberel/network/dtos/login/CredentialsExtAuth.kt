/*
 * Wraps device info, a Credentials object and a remember string into one JSON object with three
 * required keys.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CredentialsExtAuth(
    @Json(name = "deviceInfo") val deviceInfo: DeviceInfo,
    @Json(name = "credentials") val credentials: Credentials,
    @Json(name = "remember") val remember: String,
)
