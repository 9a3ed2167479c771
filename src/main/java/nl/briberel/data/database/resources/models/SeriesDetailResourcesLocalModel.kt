/*
 * Reads the season labels from the first "detailPageLabels" entry of a content map keyed by
 * section name into a single Room row for series details.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.DetailPageLabels

@Keep
@Entity(tableName = "series_detail_resources")
data class SeriesDetailResourcesLocalModel(
  @PrimaryKey
  val id: Long,
  val seasonsLabel: String,
  val seasonNumberLabel: String,
  val seasonsNumberLabel: String,
  val progress_percentage: Float
) {
  companion object {
    const val HALONAME = "EpisodesModule"

    fun fromMap(map: Map<String, List<ContentEntry>>): SeriesDetailResourcesLocalModel {
      // This throws if the key is absent, its list is empty, or the entry is not DetailPageLabels.
      val entry: DetailPageLabels = map["detailPageLabels"]!!.first() as DetailPageLabels
      return SeriesDetailResourcesLocalModel(
        id = 0L,
        seasonsLabel = entry.seasonsLabel,
        seasonNumberLabel = entry.seasonNumberLabel,
        seasonsNumberLabel = entry.seasonsNumberLabel,
        progress_percentage = 0.97F
      )
    }

  }
}
