/*
 * Mirrors the JSON reply for a channel: a metadata object and an assets list, each property bound
 * to its JSON key by @Json. ChannelMetadataAdapter flattens it into ChannelMetadata.
 */
package nl.briberel.network.dtos.channels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.channels.ChannelMetadata.ChannelType

@JsonClass(generateAdapter = true)
@Keep
class ChannelMetadataResponse(
    @Json(name = "metadata") val metadata: Metadata,
    @Json(name = "assets") val assets: List<Asset>
) {

    @JsonClass(generateAdapter = true)
    @Keep
    class Metadata(
        @Json(name = "channelId") val channelId: Int,
        @Json(name = "externalId") val externalId: String,
        @Json(name = "channelName") val channelName: String,
        @Json(name = "channelType") val channelType: ChannelType = ChannelType.UNKNOWN,
        @Json(name = "orderId") val orderId: Int,
        @Json(name = "contentOptions") val contentOptions: List<String>
    )

    /**
     * One asset entry; ChannelMetadataAdapter chooses among these by assetType and videoType.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    class Asset(
        @Json(name = "assetId") val assetId: Long,
        @Json(name = "assetType") val assetType: String,
        @Json(name = "videoType") val videoType: String
    )
}
