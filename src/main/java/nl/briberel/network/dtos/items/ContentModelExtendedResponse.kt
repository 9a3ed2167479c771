/*
 * Describes the JSON shape of an extended content item response: a required metadata object plus
 * channel, parents, containers, bookmarks, assets and package-id sections. Those sections fall
 * back to empty values when absent. Each property's JSON key is fixed by its @Json name, so
 * renaming a Kotlin property leaves the wire format unchanged.
 * ContentModelExtendedResponseJsonAdapter builds this type through the constructor below and
 * depends on its parameter order and defaults.
 */
package nl.briberel.network.dtos.items

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.bookmarks.AvsBookmark

@Keep
@JsonClass(generateAdapter = true)
class ContentModelExtendedResponse(
    @Json(name = "metadata") val metadata: Metadata,
    @Json(name = "channel") val channel: Channel = Channel(),
    @Json(name = "parents") val parents: List<Parents> = emptyList(),
    @Json(name = "containers") val containers: List<Container> = emptyList(),
    @Json(name = "bookmarks") val bookmark: List<AvsBookmark> = emptyList(),
    @Json(name = "assets") val assets: List<Assets> = emptyList(),
    @Json(name = "technicalPackageIds") val technicalPackageIds: List<Int> = emptyList(),
) {
    /**
     * Every field has a default, so a missing key yields zero, empty, or an UNKNOWN enum value;
     * startDeltaTime alone defaults to -1, and season is the only nullable field, so an explicit
     * JSON null is accepted there.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Metadata(
        @Json(name = "contentId") val contentId: Long = 0,
        @Json(name = "contentType") val contentType: ContentType = ContentType.UNKNOWN,
        @Json(name = "title") val title: String = "",
        @Json(name = "imdbRating") val imdb: Double = 0.0,
        @Json(name = "pcExtendedRatings") val pcRatings: List<String> = emptyList(),
        @Json(name = "startDeltaTime") val startDeltaTime: Long = -1,
        @Json(name = "duration") val duration: Int = 0,
        @Json(name = "pictureUrl") val pictureUrl: String = "",
        @Json(name = "season") val season: Int? = 0,
        @Json(name = "contentOptions") val options: List<String> = emptyList(),
        @Json(name = "pcLevel") val pcLevel: Int = 0,
        @Json(name = "contentSubtype") val contentSubtype: ContentSubtype = ContentSubtype.UNKNOWN,
        @Json(name = "airingStartTime") val airingStartTime: Long = 0,
        @Json(name = "airingEndTime") val airingEndTime: Long = 0,
        @Json(name = "seriesId") val seriesId: Long = 0,
        @Json(name = "seriesTitle") val seriesTitle: String = "",
        @Json(name = "year") val year: Int = 0,
        @Json(name = "longDescription") val longDescription: String = "",
        @Json(name = "episodeNumber") val episodeNumber: Int = 0,
        @Json(name = "actors") val actors: List<String> = emptyList(),
        @Json(name = "genres") val genres: List<String> = emptyList(),
        @Json(name = "directors") val directors: List<String> = emptyList(),
        @Json(name = "anchors") val anchors: List<String> = emptyList(),
    )

    /**
     * Missing channel data becomes id 0 and an empty name.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Channel(
        @Json(name = "channelId") val channelId: Int = 0,
        @Json(name = "channelName") val channelName: String = "",
    )

    /**
     * A parent missing its id gets 0.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Parents(
        @Json(name = "parentId") val parentId: Int = 0,
    )

    /**
     * Inside Container the name Metadata resolves to the nested Container.Metadata below, not the
     * outer Metadata, because the nested scope is searched first.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Container(
        @Json(name = "retrieveItems") val retrieveItems: RetrieveItem? = null,
        @Json(name = "metadata") val metadata: Metadata? = null,
    ) {
        @Keep
        @JsonClass(generateAdapter = true)
        class RetrieveItem {
            /**
             * Mapped from the JSON key "uri", starting as an empty string.
             */
            @Json(name = "uri")
            val relatedSeasonUrl = ""
        }

        @Keep
        @JsonClass(generateAdapter = true)
        class Metadata {
            /**
             * Also mapped from the JSON key "uri", starting as an empty string.
             */
            @Json(name = "uri")
            val relatedSeasonTitle = ""
        }
    }

    /**
     * Stream quality and asset type stay raw strings, empty when absent.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Assets(
        @Json(name = "streamQuality") val streamQuality: String = "",
        @Json(name = "assetType") val assetType: String = "",
    )
}
