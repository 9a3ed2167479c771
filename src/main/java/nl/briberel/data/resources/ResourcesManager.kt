/*
 * load runs the whole job on an IO coroutine. fetch turns the CMS reply into a map from content
 * type to typed entries. store builds every module from that map inside one Room transaction, and
 * only then does ThemeResources reread the stored rows into memory. That order matters, because
 * ThemeResources reads what store committed. Any Exception on the way, whether from the network,
 * JSON parsing, a missing entry or the database, goes to the listener's onFailed instead.
 */
package nl.briberel.data.resources

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.briberel.contentful.findButton
import nl.briberel.data.database.resources.ResourcesDatabase
import nl.briberel.data.database.resources.models.*
import nl.briberel.data.database.resources.models.core.*
import org.json.JSONObject
import zl.*
import java.net.URL

/**
 * Loads the app's resources: fetches every CMS entry from the CMS at the "cms.url" setting, builds
 * each module with its model's factory and stores them in the ResourcesDatabase, replacing the
 * last load. The listener hears the outcome on the main thread. [darkTheme] picks the colour
 * variant of the modules that have two.
 */
class ResourcesManager(private val context: Context, private val darkTheme: Boolean = false) {
    /**
     * Posts the listener calls to the main thread, because load's work runs on an IO thread.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Exactly one of onLoaded or onFailed is posted per call. Each call starts a new GlobalScope
     * coroutine, which no caller lifecycle cancels.
     */
    fun load(listener: IResourcesManagerListener) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                store(fetch())
                // If this reread throws after store has committed, the listener hears onFailed
                // although the database already holds the new load.
                ThemeResources.load(context)
                main.post { listener.onLoaded() }
            } catch (exception: Exception) {
                main.post { listener.onFailed(exception) }
            }
        }
    }

    private fun fetch(): Map<String, List<ContentEntry>> {
        // Reads the whole reply from the base URL plus "/entries" as one string. A network
        // failure, or a body that is not a JSON object, throws here.
        val json = JSONObject(URL(System.getProperty(CMS_URL_SETTING) + "/entries").readText())
        // Expects an object whose keys are content types and whose values are arrays of entry
        // objects. For example, {"button": [a, b], "text": [c]} maps "button" to two ButtonEntry
        // objects and "text" to one TextEntry. A key whose value is not an array makes
        // getJSONArray throw.
        return json.keys().asSequence().associateWith { type ->
            val items = json.getJSONArray(type)
            // A type absent from ENTRY_TYPES still loads, as plain ContentEntry objects.
            val entry = ENTRY_TYPES[type] ?: ::ContentEntry
            List(items.length()) { entry(items.getJSONObject(it)) }
        }
    }

    /**
     * Some factories take darkTheme and others take light, its opposite. Keep each call with the
     * flag its factory expects, or the colour variant flips.
     */
    private fun store(map: Map<String, List<ContentEntry>>) {
        val db = ResourcesDatabase.getDatabase(context)
        val light = !darkTheme
        // Built before the transaction because its defaultSportsImage also goes into every sports
        // genre row below.
        val sports = SportsResourcesLocalModel.createFromContentful(map)
        // Returns an empty list for a missing type. The cast is unchecked, so each element is
        // checked only when the mapping lambda uses it as T. A list whose entries ENTRY_TYPES does
        // not build as T throws ClassCastException there.
        fun <T : ContentEntry> list(type: String) = map[type].orEmpty().map { @Suppress("UNCHECKED_CAST") (it as T) }
        // runInTransaction commits only when the block returns. An exception rolls back prepareAll
        // and every insert, so the previous load stays whole in the database.
        db.runInTransaction {
            db.prepareAll()
            db.cacheResourcesDao.insert(CacheResourcesLocalModel.fromMap(map))
            db.channelScreenResourcesDao.insert(ChannelScreenResourcesLocalModel.fromMap(map, darkTheme))
            db.chromecastResourcesDao.insert(ChromecastResourcesLocalModel.fromMap(map))
            db.contentRightsResourcesDao.insert(ContentRightsResourcesLocalModel.create(map))
            db.detailScreenResourcesDao.insert(DetailScreenResourcesLocalModel.create(map, darkTheme))
            db.deviceManagementResourcesDao.insert(DeviceManagementResourcesLocalModel.fromContentful(map, light))
            db.educativeResourcesDao.insert(EducativeResourcesLocalModel.fromContentful(map, light))
            db.epgFiltersResourcesDao.insert(EpgFiltersLocalModel.fromMap(map, light))
            db.epgScreenResourcesDao.insert(EpgScreenResourcesLocalModel.create(map, darkTheme))
            db.equationResourcesDao.insert(EquationResourcesLocalModel.fromContentful(map, light))
            db.errorScreenResourcesDao.insert(ErrorScreenResourcesLocalModel.fromContentful(map, light))
            db.ekScreenResourcesDao.insert(EkScreenResourcesLocalModel.fromMap(map))
            db.favouritesResourcesDao.insert(FavouritesScreenResourcesLocalModel.fromContentful(map))
            db.feedbackResourcesDao.insert(FeedbackResourcesLocalModel.fromEntries(map))
            db.firstTimeExperienceResourcesDao.insert(FirstTimeExperienceResourcesLocalModel.fromContentful(map))
            db.genericDialogResourcesDao.insert(GenericDialogResourcesLocalModel.create(map, light))
            db.genericSnackbarResourcesDao.insert(GenericSnackbarResourcesLocalModel.create(map, light))
            db.globalConfigResourcesDao.insert(GlobalConfigResourcesLocalModel.fromContentMap(map, darkTheme))
            db.homeScreenResourcesDao.insert(HomeScreenResourcesLocalModel.fromMap(map, darkTheme))
            db.kidsDetailResourcesDao.insert(KidsDetailResourcesLocalModel.fromMap(map))
            db.kidsResourcesDao.insert(KidsResourcesLocalModel.fromMap(map))
            db.kidsTimerResourcesDao.insert(KidsTimerResourcesLocalModel.fromMap(map))
            db.accountIdResourcesDao.insert(KpnIdResourcesLocalModel.fromMap(map))
            db.liveTvResourcesDao.insert(LiveTVResourcesLocalModel.fromMap(map))
            db.locationResourcesDao.insert(LocationResourcesLocalModel.fromMap(map))
            db.loginScreenResourcesDao.insert(LoginScreenResourcesLocalModel.fromResources(map, false))
            db.moviesResourcesDao.insert(MoviesResourcesLocalModel.create(map, false))
            db.mqttResourcesDao.insert(MQTTResourcesLocalModel.fromResources(map))
            db.notificationResourcesDao.insert(NotificationsResourcesLocalModel.fromMap(map))
            db.parentalControlResourcesDao.insert(ParentalControlResourcesLocalModel.fromMap(map))
            db.playerScreenResourcesDao.insert(PlayerScreenResourcesLocalModel.fromMap(map))
            db.profileScreenResourcesDao.insert(ProfileScreenResourcesLocalModel.fromMap(map, light))
            db.recordingsResourcesDao.insert(RecordingsResourcesLocalModel.fromContentful(map))
            db.searchResourcesDao.insert(SearchResourcesLocalModel.fromContentful(map))
            db.seriesDetailResourcesDao.insert(SeriesDetailResourcesLocalModel.fromMap(map))
            db.seriesResourcesDao.insert(SeriesResourcesLocalModel.fromMap(map))
            db.serviceMessageResourcesDao.insert(ServiceMessageResourcesLocalModel.fromMap(map))
            // Built from a fixed 0, not from the map.
            db.splashScreenResourcesDao.insert(SplashScreenResourcesLocalModel(0))
            db.sportsResourcesDao.insert(sports)
            db.switchAppResourcesDao.insert(SwitchAppResourcesLocalModel.fromContentful(map))
            db.updateMechanismResourcesDao.insert(UpdateMechanismResourcesLocalModel.fromContentful(map))
            db.userConsentsResourcesDao.insert(UserConsentsResourcesLocalModel.fromMap(map))
            db.vodContentResourcesDao.insert(VODContentResourcesLocalModel.fromMap(map))
            db.watchScreenResourcesDao.insert(WatchScreenResourcesLocalModel.fromMap(map))
            db.welcomeMigratedUsersResourcesDao.insert(WelcomeMigratedUsersResourcesLocalModel.fromMap(map))
            db.welcomeScreenResourcesDao.insert(WelcomeScreenResourcesLocalModel.create(map, light))
            db.startScreenResourcesDao.insert(StartScreenResourcesLocalModel.createFromContentful(map, light))
            // Needs a packageUpsell list with at least one entry. !! throws on a missing key and
            // first() throws on an empty list, and either rolls back the whole store.
            db.packageUpsellResourcesDao.insert(PackageUpsellResourcesLocalModel.fromEntry(map["packageUpsell"]!!.first() as PackageUpsellEntry))
            db.noAccessScreenResourcesDao.insert(NoAccessScreenResourcesLocalModel.create(map))
            // The button list is required as well; without it, store throws before any list table
            // is filled.
            val buttons = map["button"]!!
            // Each error's button text is copied in by looking up its buttonId in the button list.
            // For an error whose buttonId is "retry", the row stores that button's text; an
            // unknown id throws ContentfulException and fails the load.
            db.errorDao.insertAll(list<ErrorContent>("error").map { ErrorResourcesLocalModel.fromEntry(it, buttons.findButton(it.buttonId).text) })
            db.contentBlockResourcesDao.insertAll(list<ContentBlock>("contentBlock").map { ContentBlockResourcesLocalModel.create(it) })
            db.editorialBlockResourcesDao.insertAll(list<EditorialBlock>("editorialBlock").map { EditorialBlockResourcesLocalModel.create(it) })
            db.genreDao.insertAll(list<GenreFilter>("genre").map { GenreResourcesLocalModel.fromFilter(it) })
            db.kidsCharacterDao.insertAll(list<KidsCharacterEntry>("kidsCharacter").map { KidsCharacterResourcesLocalModel.fromEntry(it) })
            // Packages, genres and sports genres all parse as GenreFilter under ENTRY_TYPES, which
            // is what lets these casts pass.
            db.packageDao.insertAll(list<GenreFilter>("package").map { PackageResourcesLocalModel.fromEntry(it) })
            db.sportsGenreDao.insertAll(list<GenreFilter>("sportsGenre").map { SportsGenreResourcesLocalModel.fromModel(it, sports.defaultSportsImage) })
            // Each quality's own isWifi flag goes into the factory along with it.
            db.streamQualityDao.insertAll(list<StreamQualityProfileModel>("streamQuality").map { StreamQualityProfileResourcesLocalModel.fromModel(it, it.isWifi) })
            db.channelAlternativesResourcesDao.insertAll(list<ChannelAlternative>("channelAlternative").map { ChannelAlternativeResourcesLocalModel.create(it) })
        }
    }

    /**
     * ENTRY_TYPES must agree with the types that store casts with list<T>. genre, package and
     * sportsGenre share GenreFilter, and four keys share ContentType. Several keys come from
     * constants on entry classes; if two keys are equal, mapOf keeps the last pair.
     */
    companion object {
        /** The setting (a system property) that holds the CMS's base URL. */
        const val CMS_URL_SETTING = "cms.url"

        /** The entry class of each content type; other types stay plain entries. */
        private val ENTRY_TYPES: Map<String, (JSONObject) -> ContentEntry> = mapOf(
            "button" to ::ButtonEntry, "dialog" to ::DialogEntry, "text" to ::TextEntry, "error" to ::ErrorContent,
            "page" to ::PageItem, "setting" to ::SettingContent, "settingGroup" to ::SettingGroupContent,
            "generalStyle" to ::GeneralStyle, FeedbackEntry.key to ::FeedbackEntry, ContentType.key to ::ContentType,
            ContentType.SERVICE_MESSAGE to ::ContentType, ContentType.UPDATE_MECHANISM to ::ContentType,
            ContentType.USER_CONSENTS to ::ContentType, "detailPageLabels" to ::DetailPageLabels,
            "playerLabels" to ::PlayerLabels, "playerConfig" to ::PlayerConfig, "profile" to ::ProfileContent,
            "home" to ::HomeStyle, "kids" to ::KidsStyle, "login" to ::LoginEntry, NavigationConfig.key to ::NavigationConfig,
            "migration" to ::MigrationEntry, RecordingEntry.key to ::RecordingEntry, "dshConfig" to ::DshConfigEntry,
            "firstTimeExperience" to ::FirstTimeExperienceEntry, "notifications" to ::NotificationsEntry,
            "parentalControl" to ::ParentalControlEntry, "packageUpsell" to ::PackageUpsellEntry,
            "chromecast" to ::ChromecastEntry, ContentCategory.key to ::ContentCategory,
            "kidsCharacter" to ::KidsCharacterEntry, "genre" to ::GenreFilter, "package" to ::GenreFilter,
            "sportsGenre" to ::GenreFilter, "channelAlternative" to ::ChannelAlternative, "contentBlock" to ::ContentBlock,
            "editorialBlock" to ::EditorialBlock, "streamQuality" to ::StreamQualityProfileModel,
        )
    }
}
