/*
 * Moshi adapter that turns a ContentModelResponse into a ContentModel by copying metadata fields
 * and folding in the channel, parent and bookmark parts, and that turns a ContentModel back into a
 * response carrying only its channel id.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlin.math.max
import rp.ContentModel
import nl.briberel.network.dtos.bookmarks.AvsBookmark

class ContentModelAdapter {

    @FromJson
    fun contentModelFromJson(response: ContentModelResponse): ContentModel {
        val contentModel = ContentModel()
        with(contentModel) {
            contentId = response.metadata.contentId
            contentType = response.metadata.contentType
            contentSubType = response.metadata.contentSubtype
            title = response.metadata.title
            titleBrief = response.metadata.titleBrief
            pcRatings.addAll(response.metadata.pcExtendedRatings)
            // Takes the larger of the two durations, so a duration of 0 with a programDuration of
            // 3600 gives 3600.
            duration = max(response.metadata.duration, response.metadata.programDuration)
            pictureUrl = response.metadata.pictureUrl
            season = response.metadata.season
            options.addAll(response.metadata.contentOptions)
            episodeNumber = response.metadata.episodeNumber
            pcLevel = response.metadata.pcLevel
            // Uses whichever of the airing and recording start times is later.
            airingStartTime = max(response.metadata.airingStartTime, response.metadata.recordingStartTime)
            airingEndTime = response.metadata.airingEndTime
            channelId = response.metadata.channelId
            seriesId = response.metadata.seriesId
            year = response.metadata.year
            // Replaces the metadata channel id set above with the channel object's id, or 0 when
            // the response has no channel.
            channelId = response.channel?.channelId ?: 0
            parents.addAll(response.parents.map { it.parentId })
            // Later of the metadata offset and the last bookmark's offset (-1 when absent)
            startDeltaTime = max(response.metadata.startDeltaTime, (response.bookmark.map { (it.startDeltaTime ?: -1L) }.lastOrNull() ?: -1L))
        }
        return contentModel
    }

    @ToJson
    fun contentModelToJson(contentModel: ContentModel): ContentModelResponse {
        val metadata = ContentModelResponse.Metadata()
        // Only channelId is written back; metadata is default and parents and bookmarks are empty,
        // so a round trip drops every other field.
        val channel = ContentModelResponse.Channel(contentModel.channelId)
        val parents: List<ContentModelResponse.Parents> = emptyList()
        val bookmarks: List<AvsBookmark> = emptyList()
        return ContentModelResponse(metadata, channel, parents, bookmarks)
    }
}
