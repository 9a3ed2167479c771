/*
 * Builds a sports_genre row from a genre filter, storing its flattened ids as the api value and
 * its display name as the genre name.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.GenreFilter
import zl.ids

@Keep
@Entity(tableName = "sports_genre")
data class SportsGenreResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val api: String,
    val carouselImage: String,
    val genreName: String
) {
    companion object {
        /**
         * The carousel image always comes from the caller's default, never from the filter.
         */
        fun fromModel(model: GenreFilter, defaultImage: String) = SportsGenreResourcesLocalModel(
            id = 0L,
            api = model.ids(),
            carouselImage = defaultImage,
            genreName = model.displayName
        )
    }
}
