/*
 * Defines the Room database that stores the app's resource tables and gives out one DAO for each
 * table group. Callers get the single shared instance from getDatabase, which builds it lazily
 * under a lock. They then reach data through the abstract DAO properties, whose implementations
 * Room supplies. prepareAll runs prepare() on those same properties in a set order. Each DAO is
 * listed twice, once as a property and once as a call in prepareAll, and the two lists are kept in
 * different orders.
 */
package nl.briberel.data.database.resources

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dao.ChannelScreenResourcesDao
import dao.DetailScreenResourcesDao
import dao.EkScreenResourcesDao
import dao.PlayerScreenResourcesDao
import dao.KidsResourcesDao
import dao.StreamQualityDao
import dao.ProfileScreenResourcesDao
import dao.ParentalControlAndErrorDao
import dao.SplashScreenResourcesDao
import dao.SeriesDetailAndErrorDao

import io.CacheResourcesDao
import io.ChromecastResourcesDao
import io.ContentRightsResourcesDao
import io.EducativeResourcesDao
import io.MqttResourcesDao
import io.NotificationResourcesDao
import io.DeviceManagementResourcesDao
import io.EpgFiltersResourcesDao
import io.EpgScreenResourcesDao
import io.EquationResourcesDao
import io.ErrorScreenResourcesDao
import io.FavouritesResourcesDao
import io.FeedbackResourcesDao
import io.FirstTimeExperienceResourcesDao
import io.GenericDialogResourcesDao
import io.GenericSnackbarResourcesDao
import io.GlobalConfigResourcesDao
import io.HomeScreenResourcesDao
import io.KidsDetailResourcesDao
import io.KidsTimerResourcesDao
import io.AccountIdResourcesDao
import io.LiveTvResourcesDao
import io.LocationResourcesDao
import io.LoginScreenResourcesDao
import io.MoviesResourcesDao
import io.ParentalControlResourcesDao
import io.RecordingsResourcesDao
import io.SearchResourcesDao
import io.SeriesDetailResourcesDao
import io.SeriesResourcesDao
import io.ServiceMessageResourcesDao
import io.SportsResourcesDao
import io.WelcomeScreenResourcesDao
import io.ErrorDao
import io.ContentBlockResourcesDao
import io.EditorialBlockResourcesDao
import io.GenreDao
import io.InvalidDao
import io.KidsCharacterDao
import io.PackageDao
import io.SportsGenreDao
import io.ChannelAlternativesResourcesDao
import io.DetailScreenAndErrorDao
import io.DeviceManagementAndErrorDao
import io.EducativeAndErrorDao
import io.EpgScreenAndErrorDao
import io.SwitchAppResourcesDao
import io.UpdateMechanismResourcesDao
import io.UserConsentsResourcesDao
import io.VodContentResourcesDao
import io.WatchScreenResourcesDao
import io.EkScreenAndErrorDao
import io.HomeScreenAndErrorDao
import io.HomeScreenAndContentBlocksDao
import io.KidsDetailAndErrorDao
import io.KidsAndErrorDao
import io.WelcomeMigratedUsersResourcesDao
import io.SportAndEditorialBlockDao
import io.SportAndGenresDao
import io.StartScreenResourcesDao
import io.VodContentAndErrorDao
import io.VodContentAndPackagesDao
import io.KidsDetailAndCharacterDao
import io.AccountIdAndErrorDao
import io.LiveTvAndErrorDao
import io.LoginScreenAndErrorDao
import io.MoviesAndEditorialBlockDao
import io.MoviesAndErrorDao
import io.MoviesAndGenreDao
import io.PlayerScreenAndErrorDao
import io.ProfileScreenAndStreamQualityDao
import io.SearchAndChannelAlternativesDao
import io.SeriesAndErrorDao
import io.SplashScreenAndErrorDao
import io.PackageUpsellResourcesDao
import io.NoAccessScreenResourcesDao

/**
 * Room's databaseBuilder creates the concrete subclass of this abstract class, so it is not
 * constructed directly; get the shared instance through getDatabase.
 */
abstract class ResourcesDatabase : RoomDatabase() {
    /**
     * Calls prepare() once on each of the 86 DAOs, with none repeated. A DAO added to the database
     * must also be added here, or it is never prepared.
     */
    fun prepareAll() {
        // The order is fixed, so keep it when editing. If one prepare() throws, every call after it
        // is skipped.
        ekScreenResourcesDao.prepare()
        // This call, the ekScreenResourcesDao call above it and the calls down to
        // profileScreenResourcesDao all use DAO types imported from the dao package.
        playerScreenResourcesDao.prepare()
        kidsResourcesDao.prepare()
        parentalControlAndErrorDao.prepare()
        splashScreenResourcesDao.prepare()
        seriesDetailAndErrorDao.prepare()
        detailScreenResourcesDao.prepare()
        streamQualityDao.prepare()
        profileScreenResourcesDao.prepare()
        // From here on every DAO type comes from the io package, except channelScreenResourcesDao,
        // the one dao-package DAO that is prepared late in the sequence.
        epgFiltersResourcesDao.prepare()
        errorScreenResourcesDao.prepare()
        favouritesResourcesDao.prepare()
        genericDialogResourcesDao.prepare()
        kidsTimerResourcesDao.prepare()
        loginScreenResourcesDao.prepare()
        recordingsResourcesDao.prepare()
        contentBlockResourcesDao.prepare()
        kidsCharacterDao.prepare()
        sportsGenreDao.prepare()
        detailScreenAndErrorDao.prepare()
        welcomeScreenResourcesDao.prepare()
        serviceMessageResourcesDao.prepare()
        educativeAndErrorDao.prepare()
        switchAppResourcesDao.prepare()
        userConsentsResourcesDao.prepare()
        watchScreenResourcesDao.prepare()
        ekScreenAndErrorDao.prepare()
        kidsDetailAndErrorDao.prepare()
        vodContentAndErrorDao.prepare()
        moviesAndEditorialBlockDao.prepare()
        moviesAndErrorDao.prepare()
        // Both streamQualityDao and profileScreenResourcesDao have already been prepared by the
        // time this combined DAO is reached.
        profileScreenAndStreamQualityDao.prepare()
        seriesAndErrorDao.prepare()
        packageUpsellResourcesDao.prepare()
        noAccessScreenResourcesDao.prepare()
        chromecastResourcesDao.prepare()
        educativeResourcesDao.prepare()
        contentRightsResourcesDao.prepare()
        equationResourcesDao.prepare()
        genericSnackbarResourcesDao.prepare()
        kidsDetailResourcesDao.prepare()
        locationResourcesDao.prepare()
        moviesResourcesDao.prepare()
        parentalControlResourcesDao.prepare()
        // errorDao is prepared after several combined ...AndError DAOs, such as
        // parentalControlAndErrorDao and detailScreenAndErrorDao, and before the rest, such as
        // homeScreenAndErrorDao; moving this line changes that relative order.
        errorDao.prepare()
        editorialBlockResourcesDao.prepare()
        invalidDao.prepare()
        channelAlternativesResourcesDao.prepare()
        deviceManagementAndErrorDao.prepare()
        vodContentResourcesDao.prepare()
        homeScreenAndErrorDao.prepare()
        homeScreenAndContentBlocksDao.prepare()
        kidsAndErrorDao.prepare()
        sportAndEditorialBlockDao.prepare()
        // kidsCharacterDao and kidsDetailResourcesDao are both prepared before this call.
        kidsDetailAndCharacterDao.prepare()
        accountIdAndErrorDao.prepare()
        loginScreenAndErrorDao.prepare()
        epgScreenResourcesDao.prepare()
        channelScreenResourcesDao.prepare()
        homeScreenResourcesDao.prepare()
        liveTvResourcesDao.prepare()
        seriesDetailResourcesDao.prepare()
        genreDao.prepare()
        sportAndGenresDao.prepare()
        welcomeMigratedUsersResourcesDao.prepare()
        liveTvAndErrorDao.prepare()
        moviesAndGenreDao.prepare()
        playerScreenAndErrorDao.prepare()
        searchAndChannelAlternativesDao.prepare()
        splashScreenAndErrorDao.prepare()
        cacheResourcesDao.prepare()
        mqttResourcesDao.prepare()
        notificationResourcesDao.prepare()
        deviceManagementResourcesDao.prepare()
        firstTimeExperienceResourcesDao.prepare()
        globalConfigResourcesDao.prepare()
        accountIdResourcesDao.prepare()
        searchResourcesDao.prepare()
        seriesResourcesDao.prepare()
        sportsResourcesDao.prepare()
        packageDao.prepare()
        epgScreenAndErrorDao.prepare()
        updateMechanismResourcesDao.prepare()
        startScreenResourcesDao.prepare()
        // packageDao and vodContentResourcesDao are both prepared before this call.
        vodContentAndPackagesDao.prepare()
        // Nothing in prepareAll catches an exception, so a failure in any prepare() reaches the
        // caller, and prepareAll returns normally only after this last call completes.
        feedbackResourcesDao.prepare()
    }

    /**
     * One accessor per DAO type, named after the type it returns.
     */
    abstract val cacheResourcesDao : CacheResourcesDao
    /**
     * The properties are declared in an order unrelated to prepareAll's call order. When adding or
     * checking a DAO, compare the two lists by name rather than by position.
     */
    abstract val chromecastResourcesDao : ChromecastResourcesDao
    abstract val contentRightsResourcesDao : ContentRightsResourcesDao
    abstract val educativeResourcesDao : EducativeResourcesDao
    abstract val mqttResourcesDao : MqttResourcesDao
    abstract val notificationResourcesDao : NotificationResourcesDao
    abstract val deviceManagementResourcesDao : DeviceManagementResourcesDao
    abstract val epgFiltersResourcesDao : EpgFiltersResourcesDao
    abstract val epgScreenResourcesDao : EpgScreenResourcesDao
    abstract val channelScreenResourcesDao : ChannelScreenResourcesDao
    abstract val equationResourcesDao : EquationResourcesDao
    abstract val errorScreenResourcesDao : ErrorScreenResourcesDao
    abstract val detailScreenResourcesDao : DetailScreenResourcesDao
    abstract val favouritesResourcesDao : FavouritesResourcesDao
    abstract val feedbackResourcesDao : FeedbackResourcesDao
    abstract val ekScreenResourcesDao : EkScreenResourcesDao
    abstract val firstTimeExperienceResourcesDao : FirstTimeExperienceResourcesDao
    abstract val genericDialogResourcesDao : GenericDialogResourcesDao
    abstract val genericSnackbarResourcesDao : GenericSnackbarResourcesDao
    abstract val globalConfigResourcesDao : GlobalConfigResourcesDao
    abstract val homeScreenResourcesDao : HomeScreenResourcesDao
    abstract val kidsDetailResourcesDao : KidsDetailResourcesDao
    abstract val kidsTimerResourcesDao : KidsTimerResourcesDao
    abstract val accountIdResourcesDao : AccountIdResourcesDao
    abstract val liveTvResourcesDao : LiveTvResourcesDao
    abstract val locationResourcesDao : LocationResourcesDao
    abstract val loginScreenResourcesDao : LoginScreenResourcesDao
    abstract val moviesResourcesDao : MoviesResourcesDao
    abstract val playerScreenResourcesDao : PlayerScreenResourcesDao
    abstract val parentalControlResourcesDao : ParentalControlResourcesDao
    abstract val recordingsResourcesDao : RecordingsResourcesDao
    abstract val searchResourcesDao : SearchResourcesDao
    abstract val seriesDetailResourcesDao : SeriesDetailResourcesDao
    abstract val seriesResourcesDao : SeriesResourcesDao
    abstract val serviceMessageResourcesDao : ServiceMessageResourcesDao
    abstract val sportsResourcesDao : SportsResourcesDao
    abstract val welcomeScreenResourcesDao : WelcomeScreenResourcesDao
    abstract val errorDao : ErrorDao
    abstract val contentBlockResourcesDao : ContentBlockResourcesDao
    abstract val editorialBlockResourcesDao : EditorialBlockResourcesDao
    abstract val genreDao : GenreDao
    abstract val invalidDao : InvalidDao
    abstract val kidsCharacterDao : KidsCharacterDao
    abstract val packageDao : PackageDao
    abstract val sportsGenreDao : SportsGenreDao
    abstract val channelAlternativesResourcesDao : ChannelAlternativesResourcesDao
    abstract val kidsResourcesDao : KidsResourcesDao
    abstract val streamQualityDao : StreamQualityDao
    abstract val detailScreenAndErrorDao : DetailScreenAndErrorDao
    abstract val deviceManagementAndErrorDao : DeviceManagementAndErrorDao
    abstract val educativeAndErrorDao : EducativeAndErrorDao
    abstract val epgScreenAndErrorDao : EpgScreenAndErrorDao
    abstract val switchAppResourcesDao : SwitchAppResourcesDao
    abstract val updateMechanismResourcesDao : UpdateMechanismResourcesDao
    abstract val userConsentsResourcesDao : UserConsentsResourcesDao
    abstract val vodContentResourcesDao : VodContentResourcesDao
    abstract val watchScreenResourcesDao : WatchScreenResourcesDao
    abstract val profileScreenResourcesDao : ProfileScreenResourcesDao
    abstract val ekScreenAndErrorDao : EkScreenAndErrorDao
    abstract val homeScreenAndErrorDao : HomeScreenAndErrorDao
    abstract val parentalControlAndErrorDao : ParentalControlAndErrorDao
    abstract val homeScreenAndContentBlocksDao : HomeScreenAndContentBlocksDao
    abstract val kidsDetailAndErrorDao : KidsDetailAndErrorDao
    abstract val kidsAndErrorDao : KidsAndErrorDao
    abstract val welcomeMigratedUsersResourcesDao : WelcomeMigratedUsersResourcesDao
    abstract val sportAndEditorialBlockDao : SportAndEditorialBlockDao
    abstract val sportAndGenresDao : SportAndGenresDao
    abstract val startScreenResourcesDao : StartScreenResourcesDao
    abstract val vodContentAndErrorDao : VodContentAndErrorDao
    abstract val vodContentAndPackagesDao : VodContentAndPackagesDao
    abstract val splashScreenResourcesDao : SplashScreenResourcesDao
    abstract val kidsDetailAndCharacterDao : KidsDetailAndCharacterDao
    abstract val seriesDetailAndErrorDao : SeriesDetailAndErrorDao
    abstract val accountIdAndErrorDao : AccountIdAndErrorDao
    abstract val liveTvAndErrorDao : LiveTvAndErrorDao
    abstract val loginScreenAndErrorDao : LoginScreenAndErrorDao
    abstract val moviesAndEditorialBlockDao : MoviesAndEditorialBlockDao
    abstract val moviesAndErrorDao : MoviesAndErrorDao
    abstract val moviesAndGenreDao : MoviesAndGenreDao
    abstract val playerScreenAndErrorDao : PlayerScreenAndErrorDao
    abstract val profileScreenAndStreamQualityDao : ProfileScreenAndStreamQualityDao
    abstract val searchAndChannelAlternativesDao : SearchAndChannelAlternativesDao
    abstract val seriesAndErrorDao : SeriesAndErrorDao
    abstract val splashScreenAndErrorDao : SplashScreenAndErrorDao
    abstract val packageUpsellResourcesDao : PackageUpsellResourcesDao
    /**
     * prepareAll reads every property declared here. Removing a property therefore breaks
     * prepareAll at compile time, while adding one compiles even without a matching prepare()
     * call.
     */
    abstract val noAccessScreenResourcesDao : NoAccessScreenResourcesDao

    /**
     * Holds the process-wide instance, so every caller of getDatabase shares one Room database
     * object and its DAOs once it has been built.
     */
    companion object {
        @Volatile
        private var instance: ResourcesDatabase? = null

        /**
         * Only the call that builds the database uses its context; later calls return the stored
         * instance and ignore their argument. For example, two threads call this at start-up while
         * instance is null and both pass the first check. One takes the lock and builds. The other
         * then finds instance set inside the lock and returns that same object.
         */
        fun getDatabase(context: Context): ResourcesDatabase {
            // Once the database is built, the unlocked read returns at once; synchronized(this)
            // locks on the companion object, so only one thread can be building at a time.
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that waited for the lock
                // from building a second database. "resources_database" is the database name Room
                // opens. fallbackToDestructiveMigration makes Room drop and recreate the tables
                // when the stored schema version differs and no migration is given, so stored
                // resources are lost in that case. also stores the new object in instance before
                // it is returned.
                instance ?: Room.databaseBuilder(context, ResourcesDatabase::class.java, "resources_database").fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
