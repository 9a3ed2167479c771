/*
 * A Room database giving access to favourites through its DAO, kept as a single shared instance.
 * getDatabase builds it lazily, and clearInstance drops the cached reference so the next call
 * builds a new one.
 */
package nl.briberel.core.database.favourites

import androidx.room.RoomDatabase
import dao.FavouritesDao
import database.DatabaseProvider

abstract class FavouritesDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: FavouritesDatabase? = null
        fun clearInstance() {
            instance = null
        }

        /**
         * Synchronized, so two threads that call it together on an empty instance create only one
         * database.
         */
        @Synchronized
        fun getDatabase(): FavouritesDatabase {
            var instance = FavouritesDatabase.instance
            if (instance == null) {
                // With destructive fallback, a schema version change that has no migration makes
                // Room drop and recreate the tables, which loses the stored favourites.
                instance = DatabaseProvider<FavouritesDatabase>()
                    .builder("favourites_database", FavouritesDatabase::class)
                    .fallbackToDestructiveMigration()
                    .build()
                FavouritesDatabase.instance = instance
            }
            return instance
        }
    }

    abstract fun favouriteDao() : FavouritesDao
}
