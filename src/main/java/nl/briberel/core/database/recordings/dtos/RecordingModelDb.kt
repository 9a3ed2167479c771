package nl.briberel.core.database.recordings.dtos

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One of the user's recordings, as the recordings database keeps it. */
@Keep
@Entity(tableName = "recordings")
data class RecordingModelDb(
    val pcRatingsString: String,
    val liveContentId: Long,
    val recordingStartTime: Long,
    val stopDeltaTime: Long,
    val programStartTime: Long,
    val assetsStatus: String,
    val longDescription: String,
    val actors: String,
    val directors: String,
    val anchors: String,
    val assetId: Long,
    @PrimaryKey
    val contentId: Long,
    val contentType: String,
    val contentSubType: String,
    val startDeltaTime: Long,
    val seriesTitle: String,
    val seriesId: Long,
    val title: String,
    val titleBrief: String?,
    val description: String,
    val pcLevel: Int,
    val channelId: Int,
    val episodeNumber: Int,
    val airingStartTime: Long,
    val airingEndTime: Long,
    val duration: Long,
    val pictureUrl: String,
    val year: Int,
    val season: Int,
    val quality: String,
)
