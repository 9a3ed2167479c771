/*
 * Request body pairing a bookmark with an optional deltaThreshold that defaults to 0.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SetBookmarkBody(
    var deltaThreshold: Int? = 0,
    var bookmark: Bookmark
)
