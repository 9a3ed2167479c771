/*
 * Lists series ids to delete and whether their recordings are kept, as a JSON request body.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeleteSeriesBody(
    val seriesIds: Array<Long> = emptyArray(),
    val isKeepRecordingsEnabled: Boolean = true
)
