/*
 * Holds one claim that pairs a Resources value with an action string.
 */
package nl.briberel.network.dtos.mqtt

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Claims(
        val resource: Resources,
        val action: String,
)
