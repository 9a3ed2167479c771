/*
 * Moshi adapter that builds a ContentModelExtended from a ContentModelExtendedResponse by copying
 * metadata, channel, credit lists, genres, technical package ids and parent ids. It derives
 * season, related season, resume offset and stream quality with fallbacks. Serialising goes the
 * other way only nominally: it returns a response holding a default Metadata and nothing from the
 * model.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ContentModelExtendedAdapter {

    @FromJson
    fun contentModelExtendedFromJson(contentModelExtendedResponse: ContentModelExtendedResponse): ContentModelExtended {
        val contentModelExtended = ContentModelExtended().apply {
            contentSubType = contentModelExtendedResponse.metadata.contentSubtype
            seriesTitle = contentModelExtendedResponse.metadata.seriesTitle

            // Unlike ContentModelAdapter, this adapter reads the channel without a null check.
            channelName = contentModelExtendedResponse.channel.channelName
            longDescription = contentModelExtendedResponse.metadata.longDescription

            // Only the first container is consulted; with no containers, or no nested value, the
            // related season URL and title fall back to empty strings.
            relatedSeasonUrl = contentModelExtendedResponse.containers.getOrNull(0)?.retrieveItems?.relatedSeasonUrl ?: ""
            relatedSeasonTitle = contentModelExtendedResponse.containers.getOrNull(0)?.metadata?.relatedSeasonTitle ?: ""
            actors.addAll(contentModelExtendedResponse.metadata.actors)
            directors.addAll(contentModelExtendedResponse.metadata.directors)
            anchors.addAll(contentModelExtendedResponse.metadata.anchors)
            genres.addAll(contentModelExtendedResponse.metadata.genres)
            technicalPackageIds.addAll(contentModelExtendedResponse.technicalPackageIds)

            contentId = contentModelExtendedResponse.metadata.contentId
            contentType = contentModelExtendedResponse.metadata.contentType
            title = contentModelExtendedResponse.metadata.title
            // The IMDb score goes to imdbRating, which is declared on ContentModelExtended rather
            // than on the base class.
            imdbRating = contentModelExtendedResponse.metadata.imdb
            pcRatings.addAll(contentModelExtendedResponse.metadata.pcRatings)
            duration = contentModelExtendedResponse.metadata.duration
            pictureUrl = contentModelExtendedResponse.metadata.pictureUrl
            // Season is converted with toInt, and a null season becomes 0.
            season = contentModelExtendedResponse.metadata.season?.toInt() ?: 0
            options.addAll(contentModelExtendedResponse.metadata.options)
            pcLevel = contentModelExtendedResponse.metadata.pcLevel
            airingStartTime = contentModelExtendedResponse.metadata.airingStartTime
            airingEndTime = contentModelExtendedResponse.metadata.airingEndTime
            seriesId = contentModelExtendedResponse.metadata.seriesId
            year = contentModelExtendedResponse.metadata.year
            longDescription = contentModelExtendedResponse.metadata.longDescription
            episodeNumber = contentModelExtendedResponse.metadata.episodeNumber
            channelId = contentModelExtendedResponse.channel.channelId
            channelName = contentModelExtendedResponse.channel.channelName
            // Parent ids keep response order. For the offset below only the last bookmark counts:
            // offsets 30 then null map to -1, so a metadata offset of 120 stands, while offsets 30
            // then 500 give 500.
            parents.addAll(contentModelExtendedResponse.parents.map { it.parentId })
            // Later of the metadata offset and the last bookmark's offset (-1 when absent)
            startDeltaTime = contentModelExtendedResponse.metadata.startDeltaTime.coerceAtLeast((contentModelExtendedResponse.bookmark.map { (it.startDeltaTime ?: -1L) }.lastOrNull() ?: -1L))
            // Quality of the MASTER asset, "HD" when there is none
            val masterAsset = contentModelExtendedResponse.assets.find { asset -> asset.assetType == "MASTER" }
            quality = masterAsset?.streamQuality ?: "HD"
        }
        return contentModelExtended
    }

    @ToJson
    fun contentModelExtendedToJson(contentModelExtended: ContentModelExtended): ContentModelExtendedResponse {
        // Returns only a default Metadata, so none of the model's values are serialised.
        return ContentModelExtendedResponse(
            metadata = ContentModelExtendedResponse.Metadata()
        )
    }
}
