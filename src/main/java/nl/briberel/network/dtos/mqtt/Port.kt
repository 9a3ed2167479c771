/*
 * Holds the mqttwss numbers, or an empty list when the key is absent.
 */
package nl.briberel.network.dtos.mqtt

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Port(
    val mqttwss: List<Long> = emptyList()
)
