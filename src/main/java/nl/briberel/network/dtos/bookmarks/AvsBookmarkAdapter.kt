/*
 * Moshi adapter that converts between the nested wire form BookmarkResponse and the flat
 * AvsBookmark, lifting contentId, contentType and bookmarkSetId out of bookmarkSet when reading
 * and rebuilding that nested object when writing.
 */
package nl.briberel.network.dtos.bookmarks

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AvsBookmarkAdapter {

    /**
     * Moshi first parses a BookmarkResponse with that class's generated adapter, then this method
     * flattens it into an AvsBookmark.
     */
    @FromJson
    fun avsBookmarkFromJson(response: BookmarkResponse) = AvsBookmark(
        bookmarkId = response.bookmarkId,
        startDeltaTime = response.startDeltaTime,
        bookmarkSetId = response.bookmarkSet.bookmarkSetId,
        bookmarkTitle = response.bookmarkTitle,
        bookmarkType = response.bookmarkType,
        contentId = response.bookmarkSet.contentId,
        updatedDate = response.updatedDate,
        contentType = response.bookmarkSet.contentType
    )

    /**
     * A null startDeltaTime becomes 0L because BookmarkResponse requires a non-null Long, so null
     * and zero serialize the same way.
     */
    @ToJson
    fun avsBookmarkToJson(bookmark: AvsBookmark) = BookmarkResponse(
        bookmarkId = bookmark.bookmarkId,
        bookmarkTitle = bookmark.bookmarkTitle,
        bookmarkType = bookmark.bookmarkType,
        startDeltaTime = bookmark.startDeltaTime ?: 0L,
        updatedDate = bookmark.updatedDate,
        bookmarkSet = BookmarkResponse.BookmarkSet(
            contentId = bookmark.contentId,
            contentType = bookmark.contentType,
            bookmarkSetId = bookmark.bookmarkSetId
        )
    )
}
