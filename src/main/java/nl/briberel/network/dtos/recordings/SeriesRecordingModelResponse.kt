/*
 * Describes the JSON body of a series recording response: one required metadata object carrying
 * series and channel identifiers, a title and an auto-deletion flag.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SeriesRecordingModelResponse(
    @Json(name = "metadata")
    val metadata: Metadata
) {
    /**
     * Only isAutoDeletionEnabled has a default, so it alone may be absent from the JSON.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Metadata(
        @Json(name = "seriesId")
        val seriesId: Long,
        @Json(name = "liveSeriesId")
        val liveSeriesId: Long,
        @Json(name = "title")
        val title: String,
        @Json(name = "channelId")
        val channelId: Long,
        @Json(name = "isAutoDeletionEnabled")
        val isAutoDeletionEnabled: Boolean = false
    )
}
