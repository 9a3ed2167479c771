/*
 * Turns a genre filter into a row of the package table, keeping its display name, tag and
 * flattened ids.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.GenreFilter
import zl.ids

@Keep
@Entity(tableName = "package")
data class PackageResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val displayName: String,
    val gaTag: String? = null,
    val ids: String? = null
) {
    companion object {
        /**
         * Fills both nullable fields, which otherwise default to null; id 0 leaves key generation
         * to Room.
         */
        fun fromEntry(entry: GenreFilter) = PackageResourcesLocalModel(
            id = 0L,
            displayName = entry.displayName,
            gaTag = entry.gaTag,
            ids = entry.ids()
        )
    }
}
