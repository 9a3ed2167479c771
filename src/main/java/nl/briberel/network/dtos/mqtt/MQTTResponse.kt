package nl.briberel.network.dtos.mqtt

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import json.JsonName

/**
 * token defaults to null, so a body without "token" still builds an instance.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MQTTResponse(
    @JsonName(name = "token")
    val token: String? = null
)
