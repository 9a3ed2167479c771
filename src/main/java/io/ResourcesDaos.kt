/*
 * Declares the Room DAO interfaces that store and clear per-screen resource records, in three
 * shapes. Single-record DAOs pair a REPLACE insert with a prepare that deletes every row and a get
 * that reads at most one row, returning null when the table is empty. List DAOs insert a whole
 * list with Room's default abort-on-conflict strategy and read back every row. The remaining DAOs
 * declare only a prepare that empties their table. Neither insert kind removes rows whose keys
 * differ from the new ones, so running prepare before a fresh write is what keeps each table's
 * content equal to the latest load.
 */
package io

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.briberel.data.database.resources.models.CacheResourcesLocalModel
import nl.briberel.data.database.resources.models.ChromecastResourcesLocalModel
import nl.briberel.data.database.resources.models.ContentRightsResourcesLocalModel
import nl.briberel.data.database.resources.models.DeviceManagementResourcesLocalModel
import nl.briberel.data.database.resources.models.EducativeResourcesLocalModel
import nl.briberel.data.database.resources.models.EpgFiltersLocalModel
import nl.briberel.data.database.resources.models.EpgScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.EquationResourcesLocalModel
import nl.briberel.data.database.resources.models.ErrorScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.FavouritesScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.FeedbackResourcesLocalModel
import nl.briberel.data.database.resources.models.FirstTimeExperienceResourcesLocalModel
import nl.briberel.data.database.resources.models.GenericDialogResourcesLocalModel
import nl.briberel.data.database.resources.models.GenericSnackbarResourcesLocalModel
import nl.briberel.data.database.resources.models.GlobalConfigResourcesLocalModel
import nl.briberel.data.database.resources.models.HomeScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.KidsDetailResourcesLocalModel
import nl.briberel.data.database.resources.models.KidsTimerResourcesLocalModel
import nl.briberel.data.database.resources.models.KpnIdResourcesLocalModel
import nl.briberel.data.database.resources.models.LiveTVResourcesLocalModel
import nl.briberel.data.database.resources.models.LocationResourcesLocalModel
import nl.briberel.data.database.resources.models.LoginScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.MQTTResourcesLocalModel
import nl.briberel.data.database.resources.models.MoviesResourcesLocalModel
import nl.briberel.data.database.resources.models.NoAccessScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.NotificationsResourcesLocalModel
import nl.briberel.data.database.resources.models.PackageUpsellResourcesLocalModel
import nl.briberel.data.database.resources.models.ParentalControlResourcesLocalModel
import nl.briberel.data.database.resources.models.RecordingsResourcesLocalModel
import nl.briberel.data.database.resources.models.SearchResourcesLocalModel
import nl.briberel.data.database.resources.models.SeriesDetailResourcesLocalModel
import nl.briberel.data.database.resources.models.SeriesResourcesLocalModel
import nl.briberel.data.database.resources.models.ServiceMessageResourcesLocalModel
import nl.briberel.data.database.resources.models.SportsResourcesLocalModel
import nl.briberel.data.database.resources.models.StartScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.SwitchAppResourcesLocalModel
import nl.briberel.data.database.resources.models.UpdateMechanismResourcesLocalModel
import nl.briberel.data.database.resources.models.UserConsentsResourcesLocalModel
import nl.briberel.data.database.resources.models.VODContentResourcesLocalModel
import nl.briberel.data.database.resources.models.WatchScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.WelcomeMigratedUsersResourcesLocalModel
import nl.briberel.data.database.resources.models.WelcomeScreenResourcesLocalModel
import nl.briberel.data.database.resources.models.core.ChannelAlternativeResourcesLocalModel
import nl.briberel.data.database.resources.models.core.ContentBlockResourcesLocalModel
import nl.briberel.data.database.resources.models.core.EditorialBlockResourcesLocalModel
import nl.briberel.data.database.resources.models.core.ErrorResourcesLocalModel
import nl.briberel.data.database.resources.models.core.GenreResourcesLocalModel
import nl.briberel.data.database.resources.models.core.InvalidResourcesLocalModel
import nl.briberel.data.database.resources.models.core.KidsCharacterResourcesLocalModel
import nl.briberel.data.database.resources.models.core.PackageResourcesLocalModel
import nl.briberel.data.database.resources.models.core.SportsGenreResourcesLocalModel

/**
 * Single-record shape shared by every interface here that declares insert, prepare and get; the
 * notes on this one hold for each of them.
 */
@Dao
interface CacheResourcesDao {
    /**
     * REPLACE resolves a primary-key clash by deleting the old row first, so inserting a model
     * with id 1 twice leaves one row holding the second model's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: CacheResourcesLocalModel)

    /**
     * Removes all rows; get then returns null until the next insert.
     */
    @Query("DELETE FROM cache_resources")
    fun prepare()

    /**
     * There is no ORDER BY. After insert with id 1 and insert with id 2 without a prepare between
     * them, both rows remain and which one comes back is not defined, so calling prepare and then
     * insert keeps the result fixed.
     */
    @Query("SELECT * FROM cache_resources LIMIT 1")
    fun get(): CacheResourcesLocalModel?
}

/**
 * Same single-record pattern; Room checks the table name in both queries against the database's
 * entities when it compiles the DAO, so a renamed table must be changed here too.
 */
@Dao
interface ChromecastResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ChromecastResourcesLocalModel)

    @Query("DELETE FROM chromecast_resources")
    fun prepare()

    @Query("SELECT * FROM chromecast_resources LIMIT 1")
    fun get(): ChromecastResourcesLocalModel?
}

/**
 * Stores one content-rights record; get yields null if prepare ran without a following insert.
 */
@Dao
interface ContentRightsResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ContentRightsResourcesLocalModel)

    @Query("DELETE FROM content_rights_resources")
    fun prepare()

    @Query("SELECT * FROM content_rights_resources LIMIT 1")
    fun get(): ContentRightsResourcesLocalModel?
}

/**
 * Single-record DAO; the table cleared by DeviceManagementAndErrorDao has its own prepare, which
 * this interface does not call.
 */
@Dao
interface DeviceManagementResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: DeviceManagementResourcesLocalModel)

    @Query("DELETE FROM device_management_resources")
    fun prepare()

    @Query("SELECT * FROM device_management_resources LIMIT 1")
    fun get(): DeviceManagementResourcesLocalModel?
}

/**
 * Single-record DAO; EducativeAndErrorDao clears its own table through a separate prepare.
 */
@Dao
interface EducativeResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: EducativeResourcesLocalModel)

    @Query("DELETE FROM educative_resources")
    fun prepare()

    @Query("SELECT * FROM educative_resources LIMIT 1")
    fun get(): EducativeResourcesLocalModel?
}

/**
 * The model type drops the Resources suffix used by the interface and table names; the shape is
 * the same single-record pattern.
 */
@Dao
interface EpgFiltersResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: EpgFiltersLocalModel)

    @Query("DELETE FROM epg_filters_resources")
    fun prepare()

    @Query("SELECT * FROM epg_filters_resources LIMIT 1")
    fun get(): EpgFiltersLocalModel?
}

/**
 * Single-record DAO; epg_screen_resources_and_error is emptied through EpgScreenAndErrorDao, not
 * by this prepare call.
 */
@Dao
interface EpgScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: EpgScreenResourcesLocalModel)

    @Query("DELETE FROM epg_screen_resources")
    fun prepare()

    @Query("SELECT * FROM epg_screen_resources LIMIT 1")
    fun get(): EpgScreenResourcesLocalModel?
}

/**
 * Single-record DAO with no clear-only DAO named after it in this file.
 */
@Dao
interface EquationResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: EquationResourcesLocalModel)

    @Query("DELETE FROM equation_resources")
    fun prepare()

    @Query("SELECT * FROM equation_resources LIMIT 1")
    fun get(): EquationResourcesLocalModel?
}

/**
 * Holds one error-screen record, kept apart from ErrorDao's error table, which stores a list.
 */
@Dao
interface ErrorScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ErrorScreenResourcesLocalModel)

    @Query("DELETE FROM error_screen_resources")
    fun prepare()

    @Query("SELECT * FROM error_screen_resources LIMIT 1")
    fun get(): ErrorScreenResourcesLocalModel?
}

/**
 * Interface and table say favourites while the model is the favourites-screen type; only the table
 * name in the queries ties this DAO to its storage.
 */
@Dao
interface FavouritesResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: FavouritesScreenResourcesLocalModel)

    @Query("DELETE FROM favourites_resources")
    fun prepare()

    @Query("SELECT * FROM favourites_resources LIMIT 1")
    fun get(): FavouritesScreenResourcesLocalModel?
}

@Dao
interface FeedbackResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: FeedbackResourcesLocalModel)

    @Query("DELETE FROM feedback_resources")
    fun prepare()

    @Query("SELECT * FROM feedback_resources LIMIT 1")
    fun get(): FeedbackResourcesLocalModel?
}

@Dao
interface FirstTimeExperienceResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: FirstTimeExperienceResourcesLocalModel)

    @Query("DELETE FROM first_time_experience_resources")
    fun prepare()

    @Query("SELECT * FROM first_time_experience_resources LIMIT 1")
    fun get(): FirstTimeExperienceResourcesLocalModel?
}

/**
 * Single-record DAO; like the snackbar DAO after it, get returns a nullable model, so callers need
 * a fallback when the table is empty.
 */
@Dao
interface GenericDialogResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: GenericDialogResourcesLocalModel)

    @Query("DELETE FROM generic_dialog_resources")
    fun prepare()

    @Query("SELECT * FROM generic_dialog_resources LIMIT 1")
    fun get(): GenericDialogResourcesLocalModel?
}

@Dao
interface GenericSnackbarResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: GenericSnackbarResourcesLocalModel)

    @Query("DELETE FROM generic_snackbar_resources")
    fun prepare()

    @Query("SELECT * FROM generic_snackbar_resources LIMIT 1")
    fun get(): GenericSnackbarResourcesLocalModel?
}

/**
 * A null from get means no configuration record is stored, which is the state right after prepare
 * or before the first insert.
 */
@Dao
interface GlobalConfigResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: GlobalConfigResourcesLocalModel)

    @Query("DELETE FROM global_config_resources")
    fun prepare()

    @Query("SELECT * FROM global_config_resources LIMIT 1")
    fun get(): GlobalConfigResourcesLocalModel?
}

/**
 * Single-record DAO; HomeScreenAndErrorDao and HomeScreenAndContentBlocksDao each empty their own
 * table with a separate prepare call.
 */
@Dao
interface HomeScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: HomeScreenResourcesLocalModel)

    @Query("DELETE FROM home_screen_resources")
    fun prepare()

    @Query("SELECT * FROM home_screen_resources LIMIT 1")
    fun get(): HomeScreenResourcesLocalModel?
}

/**
 * Single-record DAO; KidsDetailAndErrorDao and KidsDetailAndCharacterDao empty their own tables
 * separately.
 */
@Dao
interface KidsDetailResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: KidsDetailResourcesLocalModel)

    @Query("DELETE FROM kids_detail_resources")
    fun prepare()

    @Query("SELECT * FROM kids_detail_resources LIMIT 1")
    fun get(): KidsDetailResourcesLocalModel?
}

@Dao
interface KidsTimerResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: KidsTimerResourcesLocalModel)

    @Query("DELETE FROM kids_timer_resources")
    fun prepare()

    @Query("SELECT * FROM kids_timer_resources LIMIT 1")
    fun get(): KidsTimerResourcesLocalModel?
}

/**
 * The interface name differs from the prefix of its model and table, so trace it by the table name
 * in its queries; AccountIdAndErrorDao clears the matching and-error table.
 */
@Dao
interface AccountIdResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: KpnIdResourcesLocalModel)

    @Query("DELETE FROM kpn_id_resources")
    fun prepare()

    @Query("SELECT * FROM kpn_id_resources LIMIT 1")
    fun get(): KpnIdResourcesLocalModel?
}

/**
 * The model name capitalises TV while the interface writes Tv; the table is live_tv_resources.
 */
@Dao
interface LiveTvResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: LiveTVResourcesLocalModel)

    @Query("DELETE FROM live_tv_resources")
    fun prepare()

    @Query("SELECT * FROM live_tv_resources LIMIT 1")
    fun get(): LiveTVResourcesLocalModel?
}

@Dao
interface LocationResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: LocationResourcesLocalModel)

    @Query("DELETE FROM location_resources")
    fun prepare()

    @Query("SELECT * FROM location_resources LIMIT 1")
    fun get(): LocationResourcesLocalModel?
}

/**
 * Single-record DAO; LoginScreenAndErrorDao clears login_screen_resources_and_error separately.
 */
@Dao
interface LoginScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: LoginScreenResourcesLocalModel)

    @Query("DELETE FROM login_screen_resources")
    fun prepare()

    @Query("SELECT * FROM login_screen_resources LIMIT 1")
    fun get(): LoginScreenResourcesLocalModel?
}

/**
 * Single-record DAO; MoviesAndEditorialBlockDao, MoviesAndErrorDao and MoviesAndGenreDao each
 * clear a table named after these resources.
 */
@Dao
interface MoviesResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: MoviesResourcesLocalModel)

    @Query("DELETE FROM movies_resources")
    fun prepare()

    @Query("SELECT * FROM movies_resources LIMIT 1")
    fun get(): MoviesResourcesLocalModel?
}

/**
 * The model writes MQTT in capitals while the interface and table use lower case.
 */
@Dao
interface MqttResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: MQTTResourcesLocalModel)

    @Query("DELETE FROM mqtt_resources")
    fun prepare()

    @Query("SELECT * FROM mqtt_resources LIMIT 1")
    fun get(): MQTTResourcesLocalModel?
}

/**
 * Interface and table use the singular notification and the model the plural; the queries go by
 * notification_resources.
 */
@Dao
interface NotificationResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: NotificationsResourcesLocalModel)

    @Query("DELETE FROM notification_resources")
    fun prepare()

    @Query("SELECT * FROM notification_resources LIMIT 1")
    fun get(): NotificationsResourcesLocalModel?
}

@Dao
interface ParentalControlResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ParentalControlResourcesLocalModel)

    @Query("DELETE FROM parental_control_resources")
    fun prepare()

    @Query("SELECT * FROM parental_control_resources LIMIT 1")
    fun get(): ParentalControlResourcesLocalModel?
}

@Dao
interface RecordingsResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: RecordingsResourcesLocalModel)

    @Query("DELETE FROM recordings_resources")
    fun prepare()

    @Query("SELECT * FROM recordings_resources LIMIT 1")
    fun get(): RecordingsResourcesLocalModel?
}

/**
 * Implemented by SearchResourcesDao_Impl, which binds 32 columns on insert and rebuilds the model
 * from them by position.
 */
@Dao
interface SearchResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: SearchResourcesLocalModel)

    @Query("DELETE FROM search_resources")
    fun prepare()

    @Query("SELECT * FROM search_resources LIMIT 1")
    fun get(): SearchResourcesLocalModel?
}

/**
 * Implemented by SeriesDetailResourcesDao_Impl; its float progress value is stored as a double and
 * read back as a float.
 */
@Dao
interface SeriesDetailResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: SeriesDetailResourcesLocalModel)

    @Query("DELETE FROM series_detail_resources")
    fun prepare()

    @Query("SELECT * FROM series_detail_resources LIMIT 1")
    fun get(): SeriesDetailResourcesLocalModel?
}

/**
 * Single-record DAO; SeriesAndErrorDao, implemented by SeriesAndErrorDao_Impl, clears
 * series_resources_and_error.
 */
@Dao
interface SeriesResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: SeriesResourcesLocalModel)

    @Query("DELETE FROM series_resources")
    fun prepare()

    @Query("SELECT * FROM series_resources LIMIT 1")
    fun get(): SeriesResourcesLocalModel?
}

@Dao
interface ServiceMessageResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ServiceMessageResourcesLocalModel)

    @Query("DELETE FROM service_message_resources")
    fun prepare()

    @Query("SELECT * FROM service_message_resources LIMIT 1")
    fun get(): ServiceMessageResourcesLocalModel?
}

/**
 * Single-record DAO; the clear-only tables named after it use the singular sport_resources prefix,
 * through SportAndEditorialBlockDao and SportAndGenresDao.
 */
@Dao
interface SportsResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: SportsResourcesLocalModel)

    @Query("DELETE FROM sports_resources")
    fun prepare()

    @Query("SELECT * FROM sports_resources LIMIT 1")
    fun get(): SportsResourcesLocalModel?
}

@Dao
interface SwitchAppResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: SwitchAppResourcesLocalModel)

    @Query("DELETE FROM switch_app_resources")
    fun prepare()

    @Query("SELECT * FROM switch_app_resources LIMIT 1")
    fun get(): SwitchAppResourcesLocalModel?
}

@Dao
interface UpdateMechanismResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: UpdateMechanismResourcesLocalModel)

    @Query("DELETE FROM update_mechanism_resources")
    fun prepare()

    @Query("SELECT * FROM update_mechanism_resources LIMIT 1")
    fun get(): UpdateMechanismResourcesLocalModel?
}

@Dao
interface UserConsentsResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: UserConsentsResourcesLocalModel)

    @Query("DELETE FROM user_consents_resources")
    fun prepare()

    @Query("SELECT * FROM user_consents_resources LIMIT 1")
    fun get(): UserConsentsResourcesLocalModel?
}

/**
 * The model writes VOD in capitals; the tables vod_content_and_error and vod_content_and_packages,
 * cleared further down, omit the _resources part.
 */
@Dao
interface VodContentResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: VODContentResourcesLocalModel)

    @Query("DELETE FROM vod_content_resources")
    fun prepare()

    @Query("SELECT * FROM vod_content_resources LIMIT 1")
    fun get(): VODContentResourcesLocalModel?
}

@Dao
interface WatchScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: WatchScreenResourcesLocalModel)

    @Query("DELETE FROM watch_screen_resources")
    fun prepare()

    @Query("SELECT * FROM watch_screen_resources LIMIT 1")
    fun get(): WatchScreenResourcesLocalModel?
}

@Dao
interface WelcomeMigratedUsersResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: WelcomeMigratedUsersResourcesLocalModel)

    @Query("DELETE FROM welcome_migrated_users_resources")
    fun prepare()

    @Query("SELECT * FROM welcome_migrated_users_resources LIMIT 1")
    fun get(): WelcomeMigratedUsersResourcesLocalModel?
}

@Dao
interface WelcomeScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: WelcomeScreenResourcesLocalModel)

    @Query("DELETE FROM welcome_screen_resources")
    fun prepare()

    @Query("SELECT * FROM welcome_screen_resources LIMIT 1")
    fun get(): WelcomeScreenResourcesLocalModel?
}

@Dao
interface ErrorDao {
    /**
     * Room runs the whole list in one transaction: one conflicting row rolls back the entire list,
     * and an empty list writes nothing. Calling prepare first avoids clashes with rows from the
     * previous load.
     */
    @Insert
    fun insertAll(models: List<ErrorResourcesLocalModel>)

    @Query("DELETE FROM error")
    fun prepare()

    /**
     * With no LIMIT every row is returned, and an empty table gives an empty list rather than
     * null. Without ORDER BY the row order is left to SQLite.
     */
    @Query("SELECT * FROM error")
    fun getAll(): List<ErrorResourcesLocalModel>
}

/**
 * Same list shape; HomeScreenAndContentBlocksDao empties a different table,
 * home_screen_resources_and_content_blocks, not this one.
 */
@Dao
interface ContentBlockResourcesDao {
    @Insert
    fun insertAll(models: List<ContentBlockResourcesLocalModel>)

    @Query("DELETE FROM content_block_resources")
    fun prepare()

    @Query("SELECT * FROM content_block_resources")
    fun getAll(): List<ContentBlockResourcesLocalModel>
}

@Dao
interface EditorialBlockResourcesDao {
    @Insert
    fun insertAll(models: List<EditorialBlockResourcesLocalModel>)

    @Query("DELETE FROM editorial_block_resources")
    fun prepare()

    @Query("SELECT * FROM editorial_block_resources")
    fun getAll(): List<EditorialBlockResourcesLocalModel>
}

@Dao
interface GenreDao {
    @Insert
    fun insertAll(models: List<GenreResourcesLocalModel>)

    @Query("DELETE FROM genre")
    fun prepare()

    @Query("SELECT * FROM genre")
    fun getAll(): List<GenreResourcesLocalModel>
}

/**
 * List DAO over the invalid table, same shape as ErrorDao.
 */
@Dao
interface InvalidDao {
    @Insert
    fun insertAll(models: List<InvalidResourcesLocalModel>)

    @Query("DELETE FROM invalid")
    fun prepare()

    @Query("SELECT * FROM invalid")
    fun getAll(): List<InvalidResourcesLocalModel>
}

@Dao
interface KidsCharacterDao {
    @Insert
    fun insertAll(models: List<KidsCharacterResourcesLocalModel>)

    @Query("DELETE FROM kids_character")
    fun prepare()

    @Query("SELECT * FROM kids_character")
    fun getAll(): List<KidsCharacterResourcesLocalModel>
}

/**
 * List DAO; VodContentAndPackagesDao and PackageUpsellResourcesDao work on their own tables, not
 * on package.
 */
@Dao
interface PackageDao {
    @Insert
    fun insertAll(models: List<PackageResourcesLocalModel>)

    @Query("DELETE FROM package")
    fun prepare()

    @Query("SELECT * FROM package")
    fun getAll(): List<PackageResourcesLocalModel>
}

@Dao
interface SportsGenreDao {
    @Insert
    fun insertAll(models: List<SportsGenreResourcesLocalModel>)

    @Query("DELETE FROM sports_genre")
    fun prepare()

    @Query("SELECT * FROM sports_genre")
    fun getAll(): List<SportsGenreResourcesLocalModel>
}

/**
 * Last list-shape DAO; the interfaces that follow, apart from three single-record ones, declare
 * prepare and nothing else.
 */
@Dao
interface ChannelAlternativesResourcesDao {
    @Insert
    fun insertAll(models: List<ChannelAlternativeResourcesLocalModel>)

    @Query("DELETE FROM channel_alternatives_resources")
    fun prepare()

    @Query("SELECT * FROM channel_alternatives_resources")
    fun getAll(): List<ChannelAlternativeResourcesLocalModel>
}

/**
 * Clear-only shape shared from here on, except StartScreenResourcesDao, PackageUpsellResourcesDao
 * and NoAccessScreenResourcesDao: one DELETE with no WHERE that removes every row of the named
 * table.
 */
@Dao
interface DetailScreenAndErrorDao {
    /**
     * This table name lacks the _resources part most others carry, so it must be copied exactly
     * when edited.
     */
    @Query("DELETE FROM detail_screen_and_error")
    fun prepare()
}

@Dao
interface DeviceManagementAndErrorDao {
    @Query("DELETE FROM device_management_resources_and_error")
    fun prepare()
}

@Dao
interface EducativeAndErrorDao {
    @Query("DELETE FROM educative_resources_and_error")
    fun prepare()
}

@Dao
interface EpgScreenAndErrorDao {
    @Query("DELETE FROM epg_screen_resources_and_error")
    fun prepare()
}

@Dao
interface EkScreenAndErrorDao {
    @Query("DELETE FROM ek_screen_resources_and_error")
    fun prepare()
}

@Dao
interface HomeScreenAndErrorDao {
    @Query("DELETE FROM home_screen_resources_and_error")
    fun prepare()
}

@Dao
interface HomeScreenAndContentBlocksDao {
    @Query("DELETE FROM home_screen_resources_and_content_blocks")
    fun prepare()
}

@Dao
interface KidsDetailAndErrorDao {
    @Query("DELETE FROM kids_detail_resources_and_error")
    fun prepare()
}

@Dao
interface KidsAndErrorDao {
    @Query("DELETE FROM kids_resources_and_error")
    fun prepare()
}

@Dao
interface KidsDetailAndCharacterDao {
    @Query("DELETE FROM kids_detail_resources_and_char")
    fun prepare()
}

@Dao
interface AccountIdAndErrorDao {
    @Query("DELETE FROM kpn_id_resources_and_error")
    fun prepare()
}

@Dao
interface LiveTvAndErrorDao {
    @Query("DELETE FROM live_tv_resources_and_error")
    fun prepare()
}

@Dao
interface LoginScreenAndErrorDao {
    @Query("DELETE FROM login_screen_resources_and_error")
    fun prepare()
}

/**
 * The table name abbreviates editorial block as ed_block.
 */
@Dao
interface MoviesAndEditorialBlockDao {
    @Query("DELETE FROM movies_resources_and_ed_block")
    fun prepare()
}

@Dao
interface MoviesAndErrorDao {
    @Query("DELETE FROM movies_resources_and_error")
    fun prepare()
}

@Dao
interface MoviesAndGenreDao {
    @Query("DELETE FROM movies_resources_and_genre")
    fun prepare()
}

@Dao
interface PlayerScreenAndErrorDao {
    @Query("DELETE FROM player_screen_resources_and_error")
    fun prepare()
}

@Dao
interface ProfileScreenAndStreamQualityDao {
    @Query("DELETE FROM profile_screen_and_stream_quality")
    fun prepare()
}

/**
 * The table name must stay exactly as written; SearchAndChannelAlternativesDao_Impl passes the
 * same string to its base class.
 */
@Dao
interface SearchAndChannelAlternativesDao {
    @Query("DELETE FROM search_resources_and_channel_alternaties")
    fun prepare()
}

/**
 * Implemented by SeriesAndErrorDao_Impl, which hands this same table name to its base class.
 */
@Dao
interface SeriesAndErrorDao {
    @Query("DELETE FROM series_resources_and_error")
    fun prepare()
}

@Dao
interface SplashScreenAndErrorDao {
    @Query("DELETE FROM splash_screen_resources_and_error")
    fun prepare()
}

@Dao
interface SportAndEditorialBlockDao {
    @Query("DELETE FROM sport_resources_and_ed_block")
    fun prepare()
}

@Dao
interface SportAndGenresDao {
    @Query("DELETE FROM sport_resources_and_genres")
    fun prepare()
}

/**
 * Single-record DAO among the clear-only ones, with the same REPLACE insert, full delete and LIMIT
 * 1 read.
 */
@Dao
interface StartScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: StartScreenResourcesLocalModel)

    @Query("DELETE FROM start_screen_resources")
    fun prepare()

    @Query("SELECT * FROM start_screen_resources LIMIT 1")
    fun get(): StartScreenResourcesLocalModel?
}

/**
 * VodContentAndErrorDao and VodContentAndPackagesDao each empty one table named after
 * VodContentResourcesDao's resources, through their own prepare.
 */
@Dao
interface VodContentAndErrorDao {
    @Query("DELETE FROM vod_content_and_error")
    fun prepare()
}

@Dao
interface VodContentAndPackagesDao {
    @Query("DELETE FROM vod_content_and_packages")
    fun prepare()
}

/**
 * Single-record DAO over package_upsell_resources, stored apart from PackageDao's list table.
 */
@Dao
interface PackageUpsellResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: PackageUpsellResourcesLocalModel)

    @Query("DELETE FROM package_upsell_resources")
    fun prepare()

    @Query("SELECT * FROM package_upsell_resources LIMIT 1")
    fun get(): PackageUpsellResourcesLocalModel?
}

/**
 * Single-record DAO; get returns null when no no-access screen record has been inserted since the
 * last prepare.
 */
@Dao
interface NoAccessScreenResourcesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: NoAccessScreenResourcesLocalModel)

    @Query("DELETE FROM no_access_screen_resources")
    fun prepare()

    @Query("SELECT * FROM no_access_screen_resources LIMIT 1")
    fun get(): NoAccessScreenResourcesLocalModel?
}
