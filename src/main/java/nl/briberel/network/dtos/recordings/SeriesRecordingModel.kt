/*
 * Plain mutable holder for a series recording, with defaults for every property.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep

@Keep
open class SeriesRecordingModel(
    var seriesId: Long = 0L,
    var liveSeriesId: Long = 0L,
    var channelId: Long = 0L,
    var title: String = "",
    var isAutoDeletionEnabled: Boolean = true
)
