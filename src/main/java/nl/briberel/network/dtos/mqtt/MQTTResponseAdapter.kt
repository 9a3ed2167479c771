/*
 * Moshi adapter methods that map an MQTTResponse to MQTTDecoded. The token is read as
 * dot-separated segments, and its second segment is decoded from URL-safe Base64 and parsed as
 * JSON. A missing token, too few segments or any exception all yield a default MQTTDecoded.
 */
package nl.briberel.network.dtos.mqtt

import android.util.Base64
import com.squareup.moshi.Moshi
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MQTTResponseAdapter {
    @FromJson
    fun decodeResponse(response: MQTTResponse): MQTTDecoded {
        return try {
            val wrapper = Moshi.Builder().build().adapter(MQTTDecoded::class.java)
            var decoded: MQTTDecoded? = null
            if (response.token != null) {
                val elements = response.token.split(".")
                // Three or more segments are needed; for example, a token a.b.c uses b as the JSON
                // body.
                if (elements.size > 2) {
                    val headData = Base64.decode(elements[0], Base64.URL_SAFE)
                    "token header: ${String(headData, Charsets.UTF_8)}"
                    val data = Base64.decode(elements[1], Base64.URL_SAFE)
                    val jsonJWT = String(data, Charsets.UTF_8)
                    "token body: $jsonJWT"
                    decoded = wrapper.fromJson(jsonJWT)
                    // The password property is then replaced by the full raw token.
                    decoded?.password = response.token
                    "is everything ok: ${decoded != null}"
                } else decoded = MQTTDecoded()
            }
            decoded ?: MQTTDecoded()
        } catch (e:Exception) {
            "${e.message}"
            MQTTDecoded()
        }
    }

    @ToJson
    fun encodeResponse(response: MQTTDecoded): MQTTResponse {
        // Encoding ignores its input and always produces an empty token.
        return MQTTResponse("")
    }
}
