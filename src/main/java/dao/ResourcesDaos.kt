/*
 * Room access to cached screen resources. Each screen's table is handled as holding one record:
 * prepare empties the table, insert writes the record, and get reads one row back, or null when
 * the table is empty. Stream quality profiles are a list instead: they are cleared with prepare,
 * added together with insertAll and read back in full. Two tables can only be emptied here.
 * Calling prepare before insert keeps a table at one row, so get's LIMIT 1 has only that row to
 * return.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.briberel.data.database.resources.models.ChannelScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.DetailScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.EkScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.KidsResourcesLocalModel
import nl.briberel.data.database.resources.models.PlayerScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.ProfileScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.SplashScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.core.StreamQualityProfileResourcesLocalModel

@Dao
interface ChannelScreenResourcesDao {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing, so writing the same
     * record twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ChannelScreenResourcesLocalModel)

    /**
     * Has no WHERE clause, so it deletes every row in the table. An empty table is left as it is.
     */
    @Query("DELETE FROM channel_screen_resources")
    fun prepare()

    /**
     * With no ORDER BY, the single returned row is only fixed when the table holds at most one
     * row.
     */
    @Query("SELECT * FROM channel_screen_resources LIMIT 1")
    fun get(): ChannelScreenResourcesLocalModel?
}

@Dao
interface DetailScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: DetailScreenResourcesLocalModel)

    @Query("DELETE FROM detail_screen_resources")
    fun prepare()

    @Query("SELECT * FROM detail_screen_resources LIMIT 1")
    fun get(): DetailScreenResourcesLocalModel?
}

@Dao
interface EkScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: EkScreenResourcesLocalModel)

    @Query("DELETE FROM ek_screen_resources")
    fun prepare()

    @Query("SELECT * FROM ek_screen_resources LIMIT 1")
    fun get(): EkScreenResourcesLocalModel?
}

@Dao
interface KidsResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: KidsResourcesLocalModel)

    @Query("DELETE FROM kids_resources")
    fun prepare()

    @Query("SELECT * FROM kids_resources LIMIT 1")
    fun get(): KidsResourcesLocalModel?
}

@Dao
interface PlayerScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: PlayerScreenResourcesLocalModel)

    @Query("DELETE FROM player_screen_resources")
    fun prepare()

    @Query("SELECT * FROM player_screen_resources LIMIT 1")
    fun get(): PlayerScreenResourcesLocalModel?
}

@Dao
interface ProfileScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ProfileScreenResourcesLocalModel)

    @Query("DELETE FROM profile_screen_resources")
    fun prepare()

    @Query("SELECT * FROM profile_screen_resources LIMIT 1")
    fun get(): ProfileScreenResourcesLocalModel?
}

@Dao
interface SplashScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: SplashScreenResourcesLocalModel)

    @Query("DELETE FROM splash_screen_resources")
    fun prepare()

    @Query("SELECT * FROM splash_screen_resources LIMIT 1")
    fun get(): SplashScreenResourcesLocalModel?
}

@Dao
interface StreamQualityDao {
    /**
     * No conflict strategy is given, so Room's default ABORT applies: an id already in the table
     * makes the call throw. Emptying the table with prepare first avoids that.
     */
    @Insert
    fun insertAll(models: List<StreamQualityProfileResourcesLocalModel>)

    @Query("DELETE FROM stream_quality")
    fun prepare()

    /**
     * Rows are returned as SQLite yields them; the order field is not applied in this query.
     */
    @Query("SELECT * FROM stream_quality")
    fun getAll(): List<StreamQualityProfileResourcesLocalModel>
}

/**
 * Only a delete is declared for this table; nothing is read or written through this interface.
 */
@Dao
interface ParentalControlAndErrorDao {
    @Query("DELETE FROM parental_control_and_error")
    fun prepare()
}

@Dao
interface SeriesDetailAndErrorDao {
    @Query("DELETE FROM series_detail_resources_and_error")
    fun prepare()
}
