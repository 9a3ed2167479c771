package nl.briberel.core.database.recordings.dtos

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A series recording rule: every episode of the series on the channel is recorded. */
@Keep
@Entity(tableName = "recording_series")
data class SeriesRecordingModelDb(
    @PrimaryKey
    val seriesId: Long,
    val liveSeriesId: Long,
    val channelId: Int,
    val title: String,
    val isAutoDeletionEnabled: Boolean,
)
