/*
 * JSON payload of a record id and two time values, each defaulting to zero.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StopRecordingBody(
    val recordId: Long = 0, val startDeltaTime: Long = 0, val recordingStartTime: Long = 0)
