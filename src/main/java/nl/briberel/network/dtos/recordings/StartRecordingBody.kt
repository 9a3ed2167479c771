/*
 * JSON payload with a content id and an auto-deletion flag that defaults to true.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StartRecordingBody(val externalContentId: Long = 0, val isAutoDeletionEnabled: Boolean = true)
