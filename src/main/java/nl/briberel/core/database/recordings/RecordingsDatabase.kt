/*
 * Declares a Room database for stored recordings that exposes two DAOs, plus a companion handing
 * out one shared instance named recordings_database. Callers get DAOs from the instance returned
 * by getInstance.
 */
package nl.briberel.core.database.recordings

import androidx.room.RoomDatabase
import dao.RecordingSeriesDao
import dao.RecordingsDao
import database.DatabaseProvider

/**
 * Room's main database used for stored recordings
 */
abstract class RecordingsDatabase : RoomDatabase() {
    abstract fun getRecordingsDao(): RecordingsDao

    abstract fun getPlaybackDao(): RecordingSeriesDao

    companion object {
        private var INSTANCE: RecordingsDatabase? = null

        // Builds the database lazily on first use and caches it afterwards
        @Synchronized
        fun getInstance(): RecordingsDatabase {
            // Copying into a local lets the non-null return compile without a double-bang.
            var database = INSTANCE
            if (database == null) {
                // Room drops and recreates tables when no migration exists for a schema change, so
                // stored recordings are lost.
                database = DatabaseProvider<RecordingsDatabase>()
                    .builder("recordings_database", RecordingsDatabase::class)
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = database
            }
            return database
        }
    }
}
