/*
 * Maps a ChannelAlternative onto a Room row in channel_alternatives_resources. create copies name,
 * order and channel id field for field.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ChannelAlternative

@Keep
@Entity(tableName = "channel_alternatives_resources")
data class ChannelAlternativeResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val tableId: Long,
    val name: String,
    val orderId: Int,
    val channelId: Int
) {
    companion object {
        fun create(
            channelAlternative: ChannelAlternative
        ): ChannelAlternativeResourcesLocalModel {
            // tableId 0 counts as unset for an autoGenerate key, so Room assigns a fresh id on
            // insert and rows never clash.
            return ChannelAlternativeResourcesLocalModel(
                tableId = 0,
                name = channelAlternative.name,
                orderId = channelAlternative.order,
                channelId = channelAlternative.channelId
            )
        }
    }
}
