package nl.briberel.network.dtos.channels

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps a channel type to and from a plain JSON string, using ChannelType.parse when reading.
 */
class ChannelTypeAdapter {

    @FromJson
    fun channelTypeFromJson(channelType: String): ChannelMetadata.ChannelType =
        ChannelMetadata.ChannelType.parse(channelType)

    @ToJson
    fun channelTypeToJson(channelType: ChannelMetadata.ChannelType): String =
        channelType.name
}
