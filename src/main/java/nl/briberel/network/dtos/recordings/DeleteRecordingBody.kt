/*
 * Carries a recording id and start offset as a JSON request body.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeleteRecordingBody(
    val recordId: Long = 0,
    val startDeltaTime: Long = 0
)
