/*
 * Room entity for watch-screen labels and background colours, filled by fromMap from content
 * entries grouped by key. fromMap reads only the tvGuide page item and sets tvGuideLabel from its
 * title, so every other label stays empty and every colour stays at -1.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import nl.briberel.contentful.findPageItem

@Keep
@Entity(tableName = "watch_screen_resources")
data class WatchScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val titleLabel: String = "",
    val tvGuideLabel: String,
    val watchTvLabel: String = "",
    val seriesLabel: String = "",
    val primetimeLabel: String = "",
    val sportsLabel: String = "",
    val moviesLabel: String = "",
    val sportsBackgroundColor: Int = -1,
    val moviesBackgroundColor: Int = -1,
    val tvGuideBackgroundColor: Int = -1,
    val watchTvBackgroundColor: Int = -1,
    val seriesBackgroundColor: Int = -1,
    val primetimeBackgroundColor: Int = -1,
) {
    companion object {
        const val HALONAME = "WatchModule"

        fun fromMap(map: Map<String, List<ContentEntry>>): WatchScreenResourcesLocalModel {
            // The !! throws when the map has no page key, and the item is then looked up by its
            // tag within that list.
            val page = map["page"]!!.findPageItem(tag = "tvGuide")

            return WatchScreenResourcesLocalModel(
                id = 0,
                tvGuideLabel = page.title(),
            )
        }
    }
}
