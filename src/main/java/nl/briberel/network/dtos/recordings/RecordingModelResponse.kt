/*
 * Mirrors the JSON shape of a recording: metadata, a list of assets and a channel, each decoded by
 * Moshi-generated adapters. Every property has a default, so Moshi's generated code uses these
 * defaults for absent keys. RecordingModelAdapter then flattens this structure into a
 * RecordingModel.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.Json

import com.squareup.moshi.JsonClass

import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType

/**
 * Missing top-level sections fall back to empty objects, so the adapter can read nested fields
 * without null checks.
 */
@JsonClass(generateAdapter = true)
class RecordingModelResponse(
    @Json(name = "metadata") val metadata: Metadata = Metadata(),
    @Json(name = "assets") val assets: List<Assets> = listOf(),
    @Json(name = "channel") val channel: Channel = Channel()
) {

    /**
     * One recording may list several assets; the adapter keys on assetType and videoType (compared
     * ignoring case) to choose one. The status defaults to UNKNOWN when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    class Assets(
        @Json(name = "status") val status: RecordingModel.AssetsStatus = RecordingModel.AssetsStatus.UNKNOWN,
        @Json(name = "assetId") val assetId: Long = 0,
        @Json(name = "assetType") val assetType: String = "",
        @Json(name = "videoType") val videoType: String = ""
    )

    /**
     * Only the channel id is read from this section.
     */
    @JsonClass(generateAdapter = true)
    class Channel(
        @Json(name = "channelId") val channelId: Int = 0
    )

    /**
     * Numeric fields default to 0 and text to empty strings. The adapter ignores duration here and
     * derives it from programStartTime and programDuration, so this value never reaches
     * RecordingModel.
     */
    @JsonClass(generateAdapter = true)
    class Metadata(
        @Json(name = "contentId") val contentId: Long = 0,
        @Json(name = "contentType") val contentType: ContentType = ContentType.UNKNOWN,
        @Json(name = "title") val title: String = "",
        @Json(name = "pcExtendedRatings") val pcExtendedRatings: List<String> = listOf(),
        @Json(name = "duration") val duration: Int = 0,
        @Json(name = "pictureUrl") val pictureUrl: String = "",
        @Json(name = "contentOptions") val contentOptions: List<String> = listOf(),
        @Json(name = "pcLevel") val pcLevel: Int = 0,
        @Json(name = "contentSubtype") val contentSubtype: ContentSubtype = ContentSubtype.UNKNOWN,
        @Json(name = "recordingStartTime") val recordingStartTime: Long = 0,
        @Json(name = "startDeltaTime") val startDeltaTime: Long = 0,
        @Json(name = "stopDeltaTime") val stopDeltaTime: Long = 0,
        @Json(name = "liveContentId") val liveContentId: Long = 0,
        @Json(name = "programStartTime") val programStartTime: Long = 0,
        @Json(name = "programDuration") val programDuration: Long = 0,
        @Json(name = "seriesId") val seriesId: Long = 0,
        @Json(name = "episodeNumber") val episodeNumber: Int = 0,
        @Json(name = "longDescription") val longDescription: String = "",
        @Json(name = "actors") val actors: List<String> = listOf(),
        @Json(name = "directors") val directors: List<String> = listOf(),
        @Json(name = "anchors") val anchors: List<String> = listOf()
    )

}
