/*
 * Data holding one required userPin string, read and written by Moshi.
 */
package nl.briberel.network.dtos.parentalcontrol

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PinBody(
        val userPin: String
)
