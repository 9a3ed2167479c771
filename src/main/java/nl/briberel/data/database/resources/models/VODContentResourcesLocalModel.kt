/*
 * Room entity holding one row of VOD screen labels, built by fromMap from content entries grouped
 * by key. Only the first detailPageLabels entry feeds it, while seriesTitle and vodPackages keep
 * their empty defaults.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.DetailPageLabels as DetailPageLabelsEntry

@Keep
@Entity(tableName = "vod_content_resources")
data class VODContentResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val seasonLabel: String,
    val seriesTitle: String = "",
    val vodPackages: String = "",
    val noGenresFilter: String,
) {
    companion object {
        const val HALONAME = "VODModule"

        fun fromMap(map: Map<String, List<ContentEntry>>): VODContentResourcesLocalModel {
            // The cast throws when the key is missing or the first entry is another type, and
            // first() throws on an empty list.
            val detailPageLabels = map["detailPageLabels"]?.first() as DetailPageLabelsEntry
            return VODContentResourcesLocalModel(
                id = 0,
                seasonLabel = detailPageLabels.seasonLabel,
                noGenresFilter = detailPageLabels.noGenresFilter,
            )
        }
    }
}
