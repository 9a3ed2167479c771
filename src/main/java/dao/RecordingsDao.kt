/*
 * Declares the recordings and recording-series queries: each insertAll writes a list, replacing
 * rows it conflicts with, and each getAll returns every stored row of its table.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.briberel.core.database.recordings.dtos.RecordingModelDb
import nl.briberel.core.database.recordings.dtos.SeriesRecordingModelDb

@Dao
interface RecordingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(recordings: List<RecordingModelDb>)

    /**
     * No filter or ORDER BY: all rows, in no set order.
     */
    @Query("SELECT * FROM recordings")
    fun getAll(): List<RecordingModelDb>
}

@Dao
interface RecordingSeriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(series: List<SeriesRecordingModelDb>)

    @Query("SELECT * FROM recording_series")
    fun getAll(): List<SeriesRecordingModelDb>
}
