/*
 * Describes, for Moshi, the JSON of one content item response: a required metadata object, a
 * nullable channel, and parent and bookmark lists that default to empty. Metadata declares a
 * default for every field; startDeltaTime defaults to -1, and the other numbers default to 0.
 * Channel and Parents each carry a single id.
 */
package nl.briberel.network.dtos.items

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.bookmarks.AvsBookmark

@JsonClass(generateAdapter = true)
@Keep
class ContentModelResponse(
        @Json(name = "metadata") val metadata: Metadata,
        @Json(name = "channel") val channel: Channel?,
        @Json(name = "parents") val parents: List<Parents> = emptyList(),
        @Json(name = "bookmarks") val bookmark: List<AvsBookmark> = emptyList()
) {

    @JsonClass(generateAdapter = true)
    @Keep
    class Metadata(
            @Json(name = "contentId") val contentId: Long = 0,
            @Json(name = "contentType") val contentType: ContentType = ContentType.UNKNOWN,
            @Json(name = "contentSubtype") val contentSubtype: ContentSubtype = ContentSubtype.UNKNOWN,
            @Json(name = "title") val title: String = "",
            @Json(name = "titleBrief") val titleBrief: String? = null,
            @Json(name = "pcExtendedRatings") val pcExtendedRatings: List<String> = emptyList(),
            @Json(name = "startDeltaTime") val startDeltaTime: Long = -1,
            @Json(name = "duration") val duration: Int = 0,
            @Json(name = "programDuration") val programDuration: Int = 0,
            @Json(name = "pictureUrl") val pictureUrl: String = "",
            @Json(name = "season") val season: Int = 0,
            @Json(name = "contentOptions") val contentOptions: List<String> = emptyList(),
            @Json(name = "episodeNumber") val episodeNumber: Int = 0,
            @Json(name = "pcLevel") val pcLevel: Int = 0,
            @Json(name = "airingStartTime") val airingStartTime: Long = 0,
            @Json(name = "airingEndTime") val airingEndTime: Long = 0,
            @Json(name = "recordingStartTime") val recordingStartTime: Long = 0,
            @Json(name = "channelId") val channelId: Int = 0,
            @Json(name = "seriesId") val seriesId: Long = 0,
            @Json(name = "year") val year: Int = 0
    )

    @JsonClass(generateAdapter = true)
    @Keep
    class Channel(
            @Json(name = "channelId") val channelId: Int
    )

    @JsonClass(generateAdapter = true)
    @Keep
    class Parents(
            @Json(name = "parentId") val parentId: Int
    )
}
