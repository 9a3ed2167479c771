/*
 * JSON shape of a bookmark, with content details in a nested bookmarkSet object; Moshi generates
 * adapters for both classes.
 */
package nl.briberel.network.dtos.bookmarks

import com.squareup.moshi.Json
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.items.ContentType

/**
 * bookmarkId, bookmarkTitle, bookmarkType, startDeltaTime and bookmarkSet have no defaults, so
 * JSON that leaves out any of them fails to parse, while updatedDate falls back to 0.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BookmarkResponse(
    @Json(name = "bookmarkId") val bookmarkId: String,
    @Json(name = "bookmarkTitle") val bookmarkTitle: String,
    @Json(name = "bookmarkType") val bookmarkType: String,
    @Json(name = "startDeltaTime") val startDeltaTime: Long,
    @Json(name = "updatedDate") val updatedDate: Long = 0,
    @Json(name = "bookmarkSet") val bookmarkSet: BookmarkSet
) {
    /**
     * Every field has a default, so an empty bookmarkSet object decodes to contentId 0,
     * ContentType.UNKNOWN and an empty bookmarkSetId.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class BookmarkSet(
        @Json(name = "contentId") val contentId: Long = 0,
        @Json(name = "contentType") val contentType: ContentType = ContentType.UNKNOWN,
        @Json(name = "bookmarkSetId") val bookmarkSetId: String = ""
    )
}
