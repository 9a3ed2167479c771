/*
 * Turns a ContentBlock into a Room row for content_block_resources, copying its fields and leaving
 * the generated tableId to Room.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentBlock

@Keep
@Entity(tableName = "content_block_resources")
data class ContentBlockResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val tableId: Long,
    val image: String,
    val id: String,
    val index: Int,
    val position: Int,
    val title: String
) {
    companion object {
        fun create(contentBlock: ContentBlock): ContentBlockResourcesLocalModel {
            // Only the exact id "sport" is rewritten; "sport" becomes "sports", while "Sport" or
            // "football" pass through unchanged.
            val id = if (contentBlock.id == "sport") "sports" else contentBlock.id

            return ContentBlockResourcesLocalModel(
                tableId = 0,
                image = contentBlock.image,
                id = id,
                index = contentBlock.index,
                position = contentBlock.position,
                title = contentBlock.title
            )
        }
    }
}
