package nl.briberel.network.dtos.bookmarks

import ac.b_2
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.items.ContentType

/**
 * Fields without defaults are required, so Moshi fails the parse when one is missing or null. A
 * missing updatedDate becomes 0.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BookmarkResponse(
    @b_2(name = "bookmarkId") val bookmarkId: String,
    @b_2(name = "bookmarkTitle") val bookmarkTitle: String,
    @b_2(name = "bookmarkType") val bookmarkType: String,
    @b_2(name = "startDeltaTime") val startDeltaTime: Long,
    @b_2(name = "updatedDate") val updatedDate: Long = 0,
    @b_2(name = "bookmarkSet") val bookmarkSet: BookmarkSet
) {
    /**
     * Every field has a default, so an empty bookmarkSet object still parses: contentId 0, UNKNOWN
     * type, empty id.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class BookmarkSet(
        @b_2(name = "contentId") val contentId: Long = 0,
        @b_2(name = "contentType") val contentType: ContentType = ContentType.UNKNOWN,
        @b_2(name = "bookmarkSetId") val bookmarkSetId: String = ""
    )
}
