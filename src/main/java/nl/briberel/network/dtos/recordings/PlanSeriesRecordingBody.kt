/*
 * Moshi-serialized request body for planning a series recording; any field left out when built or
 * parsed takes the default shown.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlanSeriesRecordingBody(
    val channelId: Long = 0,
    val seriesId: Long = 0,
    val isAutoDeletionEnabled: Boolean = true,
    val episodeScope: String = "ALL",
    val isChannelBoundEnabled: Boolean = true
)
