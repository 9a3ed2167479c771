/*
 * Room entity for the favourites table, keyed by an integer id defaulting to 1.
 */
package nl.briberel.core.database.favourites.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "favourites")
data class FavouriteItem(
    @PrimaryKey
    val id: Int = 1,
)
