/*
 * Maps a stream quality profile into a row of the stream_quality Room table, where each row also
 * records via isWifi which network type the profile applies to.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.StreamQualityProfileModel

@Keep
@Entity(tableName = "stream_quality")
data class StreamQualityProfileResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val titleLabel: String,
    val subtitleLabel: String = "",
    val value: String,
    val isStreamingDefault: Boolean,
    val order: Int,
    val isWifi: Boolean
) {
    companion object {
        /**
         * Passing id as 0 lets Room's autoGenerate assign a fresh key on insert; subtitleLabel is
         * not copied from the model, so it keeps its empty default.
         */
        fun fromModel(model: StreamQualityProfileModel, isWifi: Boolean) = with(model) {
            StreamQualityProfileResourcesLocalModel(
                id = 0,
                titleLabel = titleLabel,
                value = value,
                isStreamingDefault = isStreamingDefault,
                order = order,
                isWifi = isWifi
            )
        }
    }
}
