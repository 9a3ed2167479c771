/*
 * Declares favourites queries: insert replaces on conflict, delete drops rows by id, count(id)
 * tells whether an id is stored, and count() counts all rows.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.briberel.core.database.favourites.model.FavouriteItem

@Dao
interface FavouritesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: FavouriteItem)

    @Query("DELETE FROM favourites WHERE id = ?")
    fun delete(id: Int)

    @Query("SELECT COUNT(*) FROM favourites WHERE id = ?")
    fun count(id: Int): Int

    @Query("SELECT COUNT(*) FROM favourites")
    fun count(): Int
}
