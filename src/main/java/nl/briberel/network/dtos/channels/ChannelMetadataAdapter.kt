/*
 * Converts between the nested wire shape ChannelMetadataResponse and the flat ChannelMetadata, so
 * a Moshi instance with this adapter added handles ChannelMetadata through the response type.
 * Reading copies the metadata block and picks one asset id; writing rebuilds the block around a
 * single asset.
 */
package nl.briberel.network.dtos.channels

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ChannelMetadataAdapter {
    @FromJson
    fun channelMetadataFromJson(response: ChannelMetadataResponse): ChannelMetadata {
        return ChannelMetadata().apply {
            channelId = response.metadata.channelId
            externalId = response.metadata.externalId
            channelName = response.metadata.channelName
            channelType = response.metadata.channelType
            orderId = response.metadata.orderId
            contentOptions.addAll(response.metadata.contentOptions)
            // Takes the first asset whose type is MASTER and video type is SD_DASH_WV, both
            // compared ignoring case; with no match, assetId becomes 0.
            assetId = response.assets.find {
                it.assetType.equals("MASTER", true) && it.videoType.equals("SD_DASH_WV", true)
            }?.assetId ?: 0
        }
    }

    @ToJson
    fun channelMetadataToJson(channelMetadata: ChannelMetadata): ChannelMetadataResponse {
        val metadata = ChannelMetadataResponse.Metadata(
            channelMetadata.channelId,
            channelMetadata.externalId,
            channelMetadata.channelName,
            channelMetadata.channelType,
            channelMetadata.orderId,
            channelMetadata.contentOptions
        )
        // Always writes exactly one asset with these fixed type strings, so a read then write
        // keeps only the selected asset id.
        val assets = listOf(
            ChannelMetadataResponse.Asset(
                channelMetadata.assetId,
                "MASTER",
                "SD_DASH_WV"
            )
        )
        return ChannelMetadataResponse(metadata, assets)
    }
}
