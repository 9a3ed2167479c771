package nl.briberel.network.dtos.recordings

import ac.b_2

import com.squareup.moshi.JsonClass

import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType

/**
 * Every property has a default, so with the generated adapters an absent key keeps its default:
 * zero, an empty string, an empty list or UNKNOWN.
 */
@JsonClass(generateAdapter = true)
class RecordingModelResponse(
    @b_2(name = "metadata") val metadata: Metadata = Metadata(),
    @b_2(name = "assets") val assets: List<Assets> = listOf(),
    @b_2(name = "channel") val channel: Channel = Channel()
) {

    @JsonClass(generateAdapter = true)
    class Assets(
        @b_2(name = "status") val status: RecordingModel.AssetsStatus = RecordingModel.AssetsStatus.UNKNOWN,
        @b_2(name = "assetId") val assetId: Long = 0,
        @b_2(name = "assetType") val assetType: String = "",
        @b_2(name = "videoType") val videoType: String = ""
    )

    @JsonClass(generateAdapter = true)
    class Channel(
        @b_2(name = "channelId") val channelId: Int = 0
    )

    @JsonClass(generateAdapter = true)
    class Metadata(
        @b_2(name = "contentId") val contentId: Long = 0,
        @b_2(name = "contentType") val contentType: ContentType = ContentType.UNKNOWN,
        @b_2(name = "title") val title: String = "",
        @b_2(name = "pcExtendedRatings") val pcExtendedRatings: List<String> = listOf(),
        @b_2(name = "duration") val duration: Int = 0,
        @b_2(name = "pictureUrl") val pictureUrl: String = "",
        @b_2(name = "contentOptions") val contentOptions: List<String> = listOf(),
        @b_2(name = "pcLevel") val pcLevel: Int = 0,
        @b_2(name = "contentSubtype") val contentSubtype: ContentSubtype = ContentSubtype.UNKNOWN,
        @b_2(name = "recordingStartTime") val recordingStartTime: Long = 0,
        @b_2(name = "startDeltaTime") val startDeltaTime: Long = 0,
        @b_2(name = "stopDeltaTime") val stopDeltaTime: Long = 0,
        @b_2(name = "liveContentId") val liveContentId: Long = 0,
        @b_2(name = "programStartTime") val programStartTime: Long = 0,
        @b_2(name = "programDuration") val programDuration: Long = 0,
        @b_2(name = "seriesId") val seriesId: Long = 0,
        @b_2(name = "episodeNumber") val episodeNumber: Int = 0,
        @b_2(name = "longDescription") val longDescription: String = "",
        @b_2(name = "actors") val actors: List<String> = listOf(),
        @b_2(name = "directors") val directors: List<String> = listOf(),
        @b_2(name = "anchors") val anchors: List<String> = listOf()
    )

}
