/*
 * Carries four required strings with no defaults; @Keep keeps the class through code shrinking.
 */
package nl.briberel.network.dtos.mqtt

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Resources(
    val stream: String,
    val prefix: String,
    val topic: String,
    val type: String
)
