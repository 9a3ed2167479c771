/*
 * Holds the token string from a JSON token key, or null when the key is missing.
 */
package nl.briberel.network.dtos.mqtt

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@Keep
@JsonClass(generateAdapter = true)
data class MQTTResponse(
    @Json(name = "token")
    val token: String? = null
)
