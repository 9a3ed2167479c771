/*
 * Flat bookmark record whose title decides its kind, with a default for every field so an empty
 * instance can be built.
 */
package nl.briberel.network.dtos.bookmarks

import androidx.annotation.Keep
import nl.briberel.network.dtos.items.ContentType

@Keep
data class AvsBookmark(
    var bookmarkId: String = "",
    var startDeltaTime: Long? = 0,
    var bookmarkSetId: String = "",
    var bookmarkTitle: String = "",
    var bookmarkType: String = "",
    var contentId: Long = 0,
    var updatedDate: Long = 0,
    var contentType: ContentType = ContentType.UNKNOWN
) {

    /**
     * isKids and isNormal are exact, case-sensitive title matches, so any other title makes both
     * false.
     */
    val isKids: Boolean
        get() = bookmarkTitle == KIDS_BOOKMARK_TITLE

    val isNormal: Boolean
        get() = bookmarkTitle == NORMAL_BOOKMARK_TITLE

    companion object {
        const val KIDS_BOOKMARK_TITLE = "Kids"
        const val NORMAL_BOOKMARK_TITLE = "LastViewPoint"
    }
}
