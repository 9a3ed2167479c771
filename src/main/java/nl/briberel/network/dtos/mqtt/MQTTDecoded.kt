package nl.briberel.network.dtos.mqtt

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so absent keys fall back to those values.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MQTTDecoded(
        val gen: Int = 1,
        val endpoint: String = "",
        val iss: String = "",
        val claims: List<Claims> = listOf(),
        val exp: Long = 0L,
        val clientId: String = "",
        val iat: Long = 0L,
        val tenantId: String = "",
        val ports: Port = Port(),
        var password: String = ""
) {
    /**
     * The scheme is always "wss". The port is the first of ports.mqttwss, -1 when there is none.
     */
    fun port(): Pair<String, Long> {
        val wss = ports.mqttwss.firstOrNull()
        val mqttwss = if(wss != null) {
            Pair("wss", wss)
        } else {
            Pair("wss", -1L)
        }
        return mqttwss
    }
}
