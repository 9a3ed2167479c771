/*
 * Each class is a Room join table that links one module's resources row to one row of a list
 * table. Both ids form a composite primary key, so a pair can be stored only once, and a module
 * links to many rows through many pairs. No foreign keys are declared, so the database itself
 * neither checks that either id exists nor removes links when a row goes. Room names each table by
 * its tableName string, not by the class.
 */
package nl.briberel.data.database.resources.models.junction

import androidx.annotation.Keep
import androidx.room.Entity

// The links of a module row to the rows of a list table that belong to it.

@Keep
@Entity(tableName = "detail_screen_and_error", primaryKeys = ["resourcesId", "errorId"])
data class DetailScreenAndError(val resourcesId: Long, val errorId: Long)

/**
 * The key is ordered (resourcesId, errorId), so SQLite's index on the primary key serves a lookup
 * of all links of one module, but not a lookup by errorId alone.
 */
@Keep
@Entity(tableName = "device_management_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class DeviceManagementAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "educative_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class EducativeAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "epg_screen_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class EpgScreenAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "ek_screen_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class EkScreenAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "home_screen_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class HomeScreenAndError(val resourcesId: Long, val errorId: Long)

/**
 * The second column here is contentBlockId, not errorId, so queries on this table must name that
 * column.
 */
@Keep
@Entity(tableName = "home_screen_resources_and_content_blocks", primaryKeys = ["resourcesId", "contentBlockId"])
data class HomeScreenAndContentBlocks(val resourcesId: Long, val contentBlockId: Long)

@Keep
@Entity(tableName = "kids_detail_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class KidsDetailAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "kids_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class KidsAndError(val resourcesId: Long, val errorId: Long)

/**
 * Links kids detail resources to kids character rows through kidsCharacterId.
 */
@Keep
@Entity(tableName = "kids_detail_resources_and_char", primaryKeys = ["resourcesId", "kidsCharacterId"])
data class KidsDetailAndCharacter(val resourcesId: Long, val kidsCharacterId: Long)

/**
 * The table name and the class name differ. Renaming the tableName string or a column changes the
 * stored schema and needs a migration; renaming the class does not.
 */
@Keep
@Entity(tableName = "kpn_id_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class AccountIdAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "live_tv_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class LiveTvAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "login_screen_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class LoginScreenAndError(val resourcesId: Long, val errorId: Long)

/**
 * Movies link to three list tables, each through its own join table: editorial blocks here, then
 * errors, then genres.
 */
@Keep
@Entity(tableName = "movies_resources_and_ed_block", primaryKeys = ["resourcesId", "editorialBlockId"])
data class MoviesAndEditorialBlock(val resourcesId: Long, val editorialBlockId: Long)

@Keep
@Entity(tableName = "movies_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class MoviesAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "movies_resources_and_genre", primaryKeys = ["resourcesId", "genreId"])
data class MoviesAndGenre(val resourcesId: Long, val genreId: Long)

@Keep
@Entity(tableName = "parental_control_and_error", primaryKeys = ["resourcesId", "errorId"])
data class ParentalControlAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "player_screen_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class PlayerScreenAndError(val resourcesId: Long, val errorId: Long)

/**
 * Each pair marks one stream quality row as belonging to these resources; the key allows each
 * quality only once per module.
 */
@Keep
@Entity(tableName = "profile_screen_and_stream_quality", primaryKeys = ["resourcesId", "streamQualityId"])
data class ProfileScreenAndStreamQuality(val resourcesId: Long, val streamQualityId: Long)

/**
 * Keep the tableName string exactly as written, since existing databases hold the table under that
 * name.
 */
@Keep
@Entity(tableName = "search_resources_and_channel_alternaties", primaryKeys = ["resourcesId", "channelAlternativeId"])
data class SearchAndChannelAlternatives(val resourcesId: Long, val channelAlternativeId: Long)

@Keep
@Entity(tableName = "series_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class SeriesAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "series_detail_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class SeriesDetailAndError(val resourcesId: Long, val errorId: Long)

@Keep
@Entity(tableName = "splash_screen_resources_and_error", primaryKeys = ["resourcesId", "errorId"])
data class SplashScreenAndError(val resourcesId: Long, val errorId: Long)

/**
 * Sport, like movies, links to editorial blocks. Its genres go through sportsGenreId in the next
 * table, rather than genreId.
 */
@Keep
@Entity(tableName = "sport_resources_and_ed_block", primaryKeys = ["resourcesId", "editorialBlockId"])
data class SportAndEditorialBlock(val resourcesId: Long, val editorialBlockId: Long)

@Keep
@Entity(tableName = "sport_resources_and_genres", primaryKeys = ["resourcesId", "sportsGenreId"])
data class SportAndGenres(val resourcesId: Long, val sportsGenreId: Long)

@Keep
@Entity(tableName = "vod_content_and_error", primaryKeys = ["resourcesId", "errorId"])
data class VodContentAndError(val resourcesId: Long, val errorId: Long)

/**
 * This is the only table keyed by packageId; VOD content links to package rows as well as to
 * errors.
 */
@Keep
@Entity(tableName = "vod_content_and_packages", primaryKeys = ["resourcesId", "packageId"])
data class VodContentAndPackages(val resourcesId: Long, val packageId: Long)
