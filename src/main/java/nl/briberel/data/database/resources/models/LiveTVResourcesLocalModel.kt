/*
 * Builds one Room row of the live_tv_resources table from a content map, copying two labels from
 * the first detailPageLabels entry, always with id 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.DetailPageLabels

@Keep
@Entity(tableName = "live_tv_resources")
data class LiveTVResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val titleLabel: String,
    val nextProgramLabel: String
) {
    companion object {
        fun fromMap(
            map: Map<String, List<ContentEntry>>
        ): LiveTVResourcesLocalModel {
            // Throws if the key is missing, its list is empty or its first entry is not
            // DetailPageLabels.
            val labels = map["detailPageLabels"]!!.first() as DetailPageLabels
            return LiveTVResourcesLocalModel(
                id = 0,
                titleLabel = labels.titleLabel,
                nextProgramLabel = labels.nextProgramLabel
            )
        }

        const val HALONAME = "LiveTVModule"
    }
}
