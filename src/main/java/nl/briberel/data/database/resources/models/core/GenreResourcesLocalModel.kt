/*
 * Stores one genre filter as a row of the genre table, with its ids flattened into a single string
 * by the ids extension.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.GenreFilter
import zl.ids

@Keep
@Entity(tableName = "genre")
data class GenreResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val displayName: String,
    val subgenresList: String
) {
    companion object {
        /**
         * Passing id 0 lets Room generate the key on insert.
         */
        fun fromFilter(genreFilter: GenreFilter) = GenreResourcesLocalModel(
            id = 0L,
            displayName = genreFilter.displayName,
            subgenresList = genreFilter.ids()
        )
    }
}
