/*
 * Holds a channel's metadata in mutable fields with defaults, so an instance can start empty and
 * be filled field by field, as ChannelMetadataAdapter does from a ChannelMetadataResponse. Content
 * options stay raw strings and are compared to a ContentOption through its toString text.
 */
package nl.briberel.network.dtos.channels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nl.briberel.network.dtos.items.ContentOption
import java.io.Serializable

@Keep
class ChannelMetadata : Serializable {
    var assetId = 0L
    var channelId = 0
    var orderId = 0
    var externalId = ""
    var channelName = ""
    var channelType = ChannelType.UNKNOWN
    var contentOptions = mutableListOf<String>()

    /**
     * True only if some stored string equals catchup.toString() exactly, case included; an empty
     * list gives false.
     */
    fun hasContentOption(catchup: ContentOption): Boolean {
        return contentOptions.any { it == catchup.toString() }
    }

    enum class ChannelType {
        @SerializedName(value = "Extended", alternate = ["EXTENDED", "extended"]) EXTENDED,
        @SerializedName(value = "Standard", alternate = ["STANDARD", "standard"]) STANDARD,
        UNKNOWN;

        companion object {
            /**
             * Compares ignoring case, so "extended" or "EXTENDED" both give EXTENDED; any other
             * text gives UNKNOWN.
             */
            fun parse(str: String): ChannelType {
                return when {
                    str.equals("Extended", true) -> EXTENDED
                    str.equals("Standard", true) -> STANDARD
                    else -> UNKNOWN
                }
            }
        }
    }
}
