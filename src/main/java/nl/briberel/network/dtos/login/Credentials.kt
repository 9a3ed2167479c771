/*
 * Holds the four string fields of a login request, each mapped to a JSON key of the same name and
 * kept from code shrinking by @Keep.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Credentials(
    @Json(name = "loginType") val loginType: String,
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "appId") val appId: String,
)
