/*
 * Converts an EditorialBlock into a Room row for editorial_block_resources. create copies the
 * block's text, image, layout and position fields and leaves the autoGenerate tableId at 0 so Room
 * assigns it.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.EditorialBlock

@Keep
@Entity(tableName = "editorial_block_resources")
data class EditorialBlockResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val tableId: Long,
    val id: String? = null,
    val id1: String? = null,
    val alignment: String,
    val contentEndpath: String,
    val contentType: String,
    val description: String,
    val phoneImage: String,
    val tabletImage: String,
    val title: String,
    val position: Int,
    val genre: List<String> = ArrayList()
) {
    companion object {
        fun create(editorialBlock: EditorialBlock): EditorialBlockResourcesLocalModel {
            // id and id1 are not passed, so they stay null on every row built here.
            return EditorialBlockResourcesLocalModel(
                tableId = 0,
                alignment = editorialBlock.alignment,
                contentEndpath = editorialBlock.contentEndpath,
                contentType = editorialBlock.contentType,
                description = editorialBlock.description,
                phoneImage = editorialBlock.phoneImage,
                tabletImage = editorialBlock.tabletImage,
                title = editorialBlock.title,
                position = editorialBlock.position,
                genre = editorialBlock.genre!!.toMutableList()
            )
        }
    }
}
