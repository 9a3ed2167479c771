/*
 * Describes the JSON shape of an episode listing: a top-level metadata block whose fields all have
 * defaults, plus an optional list of containers. Each container holds a retrieval uri, its own
 * short metadata and an id. Moshi reads and writes these classes through the adapters named after
 * them, so the class names and nesting must stay in step with those adapter class names.
 */
package nl.briberel.network.dtos.items

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing metadata object falls back to Metadata() with every default, while containers stays
 * null when absent.
 */
@Keep
@JsonClass(generateAdapter = true)
class EpisodelModelResponse(
    @Json(name = "metadata") val metadata: Metadata = Metadata(),
    val containers: List<Container>?
) {
    @Keep
    @JsonClass(generateAdapter = true)
    class Container(
        @Json(name = "retrieveItems") val retrieveItems: RetrieveItem,
        @Json(name = "metadata") val metadata: Metadata,
        @Json(name = "id") val id: Long
    ) {

        @Keep
        @JsonClass(generateAdapter = true)
        class RetrieveItem(
            @Json(name = "uri") val uri: String
        )

        /**
         * Inside Container the name Metadata means this nested class, not the outer one, and none
         * of its fields has a default.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        class Metadata(
            @Json(name = "title") val title: String,
            @Json(name = "pictureUrl") val pictureUrl: String,
            @Json(name = "season") val season: Int
        )
    }

    @Keep
    @JsonClass(generateAdapter = true)
    class Metadata(
        @Json(name = "contentId") val contentId: Long = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "longDescription") val longDescription: String = "",
        @Json(name = "pcExtendedRatings") val pcExtendedRatings: List<String> = emptyList(),
        @Json(name = "pcLevel") val pcLevel: Int = 0,
        @Json(name = "imdbRating") val imdb: Double = 0.0,
        @Json(name = "duration") val duration: Int = 0,
        @Json(name = "pictureUrl") val pictureUrl: String = "",
        @Json(name = "genres") val genres: List<String> = emptyList(),
        @Json(name = "actors") val actors: List<String> = emptyList(),
        @Json(name = "directors") val directors: List<String> = emptyList()
    )
}
