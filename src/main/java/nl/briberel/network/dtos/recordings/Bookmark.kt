/*
 * Holds a bookmark's title and start offset for JSON exchange through a Moshi adapter.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Bookmark(
    var bookmarkTitle: String = "LastViewPoint",
    var startDeltaTime: Int? = 0,
)
