/*
 * Copies six favourites-screen labels into one stored row. Every label comes from the first
 * detailPageLabels entry, and the id is fixed at 0. Unlike the other resource models, no brand
 * flag is taken.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.DetailPageLabels

@Keep
@Entity(tableName = "favourites_resources")
data class FavouritesScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val favouritesLabel: String,
    val noFavouritesDescriptionLabel: String,
    val noFavouritesLabel: String,
    val allFavouritesRemoved: String,
    val favoriteAdded: String,
    val favoriteRemoved: String
) {

    companion object {
        const val HALONAME = "FavouritesScreenModule"

        fun fromContentful(resources: Map<String, List<ContentEntry>>): FavouritesScreenResourcesLocalModel {
            // The !! throws if the key is absent, first() throws on an empty list, and the cast
            // fails if the first entry is another type.
            val first = resources["detailPageLabels"]!!.first() as DetailPageLabels
            // Each field maps one-to-one onto the accessor of the same name on the labels entry.
            return FavouritesScreenResourcesLocalModel(
                id = 0,
                favouritesLabel = first.favouritesLabel(),
                noFavouritesDescriptionLabel = first.noFavouritesDescriptionLabel(),
                noFavouritesLabel = first.noFavouritesLabel(),
                allFavouritesRemoved = first.allFavouritesRemoved(),
                favoriteAdded = first.favoriteAdded(),
                favoriteRemoved = first.favoriteRemoved()
            )
        }
    }
}
