package nl.briberel.data.database.resources

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dao.ChannelScreenResourcesDao as ResourcesDao10
import dao.DetailScreenResourcesDao as ResourcesDao13
import dao.EkScreenResourcesDao as ResourcesDao16
import dao.PlayerScreenResourcesDao as ResourcesDao29
import dao.KidsResourcesDao as ResourcesDao47
import dao.StreamQualityDao as ResourcesDao48
import dao.ProfileScreenResourcesDao as ResourcesDao58
import dao.ParentalControlAndErrorDao as ResourcesDao61
import dao.SplashScreenResourcesDao as ResourcesDao71
import dao.SeriesDetailAndErrorDao as ResourcesDao73

import io.CacheResourcesDao as ResourcesDao1
import io.ChromecastResourcesDao as ResourcesDao2
import io.ContentRightsResourcesDao as ResourcesDao3
import io.EducativeResourcesDao as ResourcesDao4
import io.MqttResourcesDao as ResourcesDao5
import io.NotificationResourcesDao as ResourcesDao6
import io.DeviceManagementResourcesDao as ResourcesDao7
import io.EpgFiltersResourcesDao as ResourcesDao8
import io.EpgScreenResourcesDao as ResourcesDao9
import io.EquationResourcesDao as ResourcesDao11
import io.ErrorScreenResourcesDao as ResourcesDao12
import io.FavouritesResourcesDao as ResourcesDao14
import io.FeedbackResourcesDao as ResourcesDao15
import io.FirstTimeExperienceResourcesDao as ResourcesDao17
import io.GenericDialogResourcesDao as ResourcesDao18
import io.GenericSnackbarResourcesDao as ResourcesDao19
import io.GlobalConfigResourcesDao as ResourcesDao20
import io.HomeScreenResourcesDao as ResourcesDao21
import io.KidsDetailResourcesDao as ResourcesDao22
import io.KidsTimerResourcesDao as ResourcesDao23
import io.AccountIdResourcesDao as ResourcesDao24
import io.LiveTvResourcesDao as ResourcesDao25
import io.LocationResourcesDao as ResourcesDao26
import io.LoginScreenResourcesDao as ResourcesDao27
import io.MoviesResourcesDao as ResourcesDao28
import io.ParentalControlResourcesDao as ResourcesDao30
import io.RecordingsResourcesDao as ResourcesDao31
import io.SearchResourcesDao as ResourcesDao32
import io.SeriesDetailResourcesDao as ResourcesDao33
import io.SeriesResourcesDao as ResourcesDao34
import io.ServiceMessageResourcesDao as ResourcesDao35
import io.SportsResourcesDao as ResourcesDao36
import io.WelcomeScreenResourcesDao as ResourcesDao37
import io.ErrorDao as ResourcesDao38
import io.ContentBlockResourcesDao as ResourcesDao39
import io.EditorialBlockResourcesDao as ResourcesDao40
import io.GenreDao as ResourcesDao41
import io.InvalidDao as ResourcesDao42
import io.KidsCharacterDao as ResourcesDao43
import io.PackageDao as ResourcesDao44
import io.SportsGenreDao as ResourcesDao45
import io.ChannelAlternativesResourcesDao as ResourcesDao46
import io.DetailScreenAndErrorDao as ResourcesDao49
import io.DeviceManagementAndErrorDao as ResourcesDao50
import io.EducativeAndErrorDao as ResourcesDao51
import io.EpgScreenAndErrorDao as ResourcesDao52
import io.SwitchAppResourcesDao as ResourcesDao53
import io.UpdateMechanismResourcesDao as ResourcesDao54
import io.UserConsentsResourcesDao as ResourcesDao55
import io.VodContentResourcesDao as ResourcesDao56
import io.WatchScreenResourcesDao as ResourcesDao57
import io.EkScreenAndErrorDao as ResourcesDao59
import io.HomeScreenAndErrorDao as ResourcesDao60
import io.HomeScreenAndContentBlocksDao as ResourcesDao62
import io.KidsDetailAndErrorDao as ResourcesDao63
import io.KidsAndErrorDao as ResourcesDao64
import io.WelcomeMigratedUsersResourcesDao as ResourcesDao65
import io.SportAndEditorialBlockDao as ResourcesDao66
import io.SportAndGenresDao as ResourcesDao67
import io.StartScreenResourcesDao as ResourcesDao68
import io.VodContentAndErrorDao as ResourcesDao69
import io.VodContentAndPackagesDao as ResourcesDao70
import io.KidsDetailAndCharacterDao as ResourcesDao72
import io.AccountIdAndErrorDao as ResourcesDao74
import io.LiveTvAndErrorDao as ResourcesDao75
import io.LoginScreenAndErrorDao as ResourcesDao76
import io.MoviesAndEditorialBlockDao as ResourcesDao77
import io.MoviesAndErrorDao as ResourcesDao78
import io.MoviesAndGenreDao as ResourcesDao79
import io.PlayerScreenAndErrorDao as ResourcesDao80
import io.ProfileScreenAndStreamQualityDao as ResourcesDao81
import io.SearchAndChannelAlternativesDao as ResourcesDao82
import io.SeriesAndErrorDao as ResourcesDao83
import io.SplashScreenAndErrorDao as ResourcesDao84
import io.PackageUpsellResourcesDao as ResourcesDao85
import io.NoAccessScreenResourcesDao as ResourcesDao86

/**
 * Single Room database holding all resource tables. Room.databaseBuilder supplies the concrete
 * subclass that implements the abstract DAO accessors below.
 */
abstract class ResourcesDatabase : RoomDatabase() {
    /**
     * Calls prepare() once on each of the 86 DAOs, dao1 through dao86, with none repeated. A DAO
     * added to the database must also be added here, or it is never prepared.
     */
    fun prepareAll() {
        // The order is fixed and does not follow the numbering, so keep it when editing. If one
        // prepare() throws, every call after it is skipped.
        dao16.prepare()
        dao29.prepare()
        dao47.prepare()
        dao61.prepare()
        dao71.prepare()
        dao73.prepare()
        dao13.prepare()
        dao48.prepare()
        dao58.prepare()
        dao8.prepare()
        dao12.prepare()
        dao14.prepare()
        dao18.prepare()
        dao23.prepare()
        dao27.prepare()
        dao31.prepare()
        dao39.prepare()
        dao43.prepare()
        dao45.prepare()
        dao49.prepare()
        dao37.prepare()
        dao35.prepare()
        dao51.prepare()
        dao53.prepare()
        dao55.prepare()
        dao57.prepare()
        dao59.prepare()
        dao63.prepare()
        dao69.prepare()
        dao77.prepare()
        dao78.prepare()
        dao81.prepare()
        dao83.prepare()
        dao85.prepare()
        dao86.prepare()
        dao2.prepare()
        dao4.prepare()
        dao3.prepare()
        dao11.prepare()
        dao19.prepare()
        dao22.prepare()
        dao26.prepare()
        dao28.prepare()
        dao30.prepare()
        dao38.prepare()
        dao40.prepare()
        dao42.prepare()
        dao46.prepare()
        dao50.prepare()
        dao56.prepare()
        dao60.prepare()
        dao62.prepare()
        dao64.prepare()
        dao66.prepare()
        dao72.prepare()
        dao74.prepare()
        dao76.prepare()
        dao9.prepare()
        dao10.prepare()
        dao21.prepare()
        dao25.prepare()
        dao33.prepare()
        dao41.prepare()
        dao67.prepare()
        dao65.prepare()
        dao75.prepare()
        dao79.prepare()
        dao80.prepare()
        dao82.prepare()
        dao84.prepare()
        dao1.prepare()
        dao5.prepare()
        dao6.prepare()
        dao7.prepare()
        dao17.prepare()
        dao20.prepare()
        dao24.prepare()
        dao32.prepare()
        dao34.prepare()
        dao36.prepare()
        dao44.prepare()
        dao52.prepare()
        dao54.prepare()
        dao68.prepare()
        dao70.prepare()
        dao15.prepare()
    }

    /**
     * One accessor per DAO type. The numeric suffix matches the ResourcesDao type it returns.
     */
    abstract val dao1 : ResourcesDao1
    abstract val dao2 : ResourcesDao2
    abstract val dao3 : ResourcesDao3
    abstract val dao4 : ResourcesDao4
    abstract val dao5 : ResourcesDao5
    abstract val dao6 : ResourcesDao6
    abstract val dao7 : ResourcesDao7
    abstract val dao8 : ResourcesDao8
    abstract val dao9 : ResourcesDao9
    abstract val dao10 : ResourcesDao10
    abstract val dao11 : ResourcesDao11
    abstract val dao12 : ResourcesDao12
    abstract val dao13 : ResourcesDao13
    abstract val dao14 : ResourcesDao14
    abstract val dao15 : ResourcesDao15
    abstract val dao16 : ResourcesDao16
    abstract val dao17 : ResourcesDao17
    abstract val dao18 : ResourcesDao18
    abstract val dao19 : ResourcesDao19
    abstract val dao20 : ResourcesDao20
    abstract val dao21 : ResourcesDao21
    abstract val dao22 : ResourcesDao22
    abstract val dao23 : ResourcesDao23
    abstract val dao24 : ResourcesDao24
    abstract val dao25 : ResourcesDao25
    abstract val dao26 : ResourcesDao26
    abstract val dao27 : ResourcesDao27
    abstract val dao28 : ResourcesDao28
    abstract val dao29 : ResourcesDao29
    abstract val dao30 : ResourcesDao30
    abstract val dao31 : ResourcesDao31
    abstract val dao32 : ResourcesDao32
    abstract val dao33 : ResourcesDao33
    abstract val dao34 : ResourcesDao34
    abstract val dao35 : ResourcesDao35
    abstract val dao36 : ResourcesDao36
    abstract val dao37 : ResourcesDao37
    abstract val dao38 : ResourcesDao38
    abstract val dao39 : ResourcesDao39
    abstract val dao40 : ResourcesDao40
    abstract val dao41 : ResourcesDao41
    abstract val dao42 : ResourcesDao42
    abstract val dao43 : ResourcesDao43
    abstract val dao44 : ResourcesDao44
    abstract val dao45 : ResourcesDao45
    abstract val dao46 : ResourcesDao46
    abstract val dao47 : ResourcesDao47
    abstract val dao48 : ResourcesDao48
    abstract val dao49 : ResourcesDao49
    abstract val dao50 : ResourcesDao50
    abstract val dao51 : ResourcesDao51
    abstract val dao52 : ResourcesDao52
    abstract val dao53 : ResourcesDao53
    abstract val dao54 : ResourcesDao54
    abstract val dao55 : ResourcesDao55
    abstract val dao56 : ResourcesDao56
    abstract val dao57 : ResourcesDao57
    abstract val dao58 : ResourcesDao58
    abstract val dao59 : ResourcesDao59
    abstract val dao60 : ResourcesDao60
    abstract val dao61 : ResourcesDao61
    abstract val dao62 : ResourcesDao62
    abstract val dao63 : ResourcesDao63
    abstract val dao64 : ResourcesDao64
    abstract val dao65 : ResourcesDao65
    abstract val dao66 : ResourcesDao66
    abstract val dao67 : ResourcesDao67
    abstract val dao68 : ResourcesDao68
    abstract val dao69 : ResourcesDao69
    abstract val dao70 : ResourcesDao70
    abstract val dao71 : ResourcesDao71
    abstract val dao72 : ResourcesDao72
    abstract val dao73 : ResourcesDao73
    abstract val dao74 : ResourcesDao74
    abstract val dao75 : ResourcesDao75
    abstract val dao76 : ResourcesDao76
    abstract val dao77 : ResourcesDao77
    abstract val dao78 : ResourcesDao78
    abstract val dao79 : ResourcesDao79
    abstract val dao80 : ResourcesDao80
    abstract val dao81 : ResourcesDao81
    abstract val dao82 : ResourcesDao82
    abstract val dao83 : ResourcesDao83
    abstract val dao84 : ResourcesDao84
    abstract val dao85 : ResourcesDao85
    abstract val dao86 : ResourcesDao86

    companion object {
        /**
         * Holds the first database built. Every later getDatabase call returns it instead of
         * building again.
         */
        @Volatile
        private var instance: ResourcesDatabase? = null

        /**
         * The context argument is only used on the first call, when no instance exists yet. The
         * database file is named "resources_database".
         */
        fun getDatabase(context: Context): ResourcesDatabase {
            // The builder result is stored in instance by also, so the next call returns this same
            // object.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, ResourcesDatabase::class.java, "resources_database").fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
