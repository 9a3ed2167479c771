/*
 * Converts a kids character entry into a row of the kids_character table, keeping its subtype,
 * image, both content ids and its order position.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.KidsCharacterEntry

@Keep
@Entity(tableName = "kids_character")
data class KidsCharacterResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val name: String,
    val contentSubtype: String,
    val imageURL: String,
    val contentIdPlus: Long,
    val contentIdKids: Long,
    val order: Int,
) {
    companion object {
        /**
         * The name is always stored empty rather than taken from the entry, and id 0 lets Room
         * assign the key on insert.
         */
        fun fromEntry(kidsCharacterEntry: KidsCharacterEntry) = KidsCharacterResourcesLocalModel(
            id = 0L,
            name = "",
            contentSubtype = kidsCharacterEntry.contentSubtype,
            imageURL = kidsCharacterEntry.imageURL,
            contentIdPlus = kidsCharacterEntry.contentIdPlus,
            contentIdKids = kidsCharacterEntry.contentIdKids,
            order = kidsCharacterEntry.order
        )
    }
}
