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
    private val main = Handler(Looper.getMainLooper())

    fun load(listener: IResourcesManagerListener) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                store(fetch())
                ThemeResources.load(context)
                main.post { listener.onLoaded() }
            } catch (exception: Exception) {
                main.post { listener.onFailed(exception) }
            }
        }
    }

    private fun fetch(): Map<String, List<ContentEntry>> {
        val json = JSONObject(URL(System.getProperty(CMS_URL_SETTING) + "/entries").readText())
        return json.keys().asSequence().associateWith { type ->
            val items = json.getJSONArray(type)
            val entry = ENTRY_TYPES[type] ?: ::ContentEntry
            List(items.length()) { entry(items.getJSONObject(it)) }
        }
    }

    private fun store(map: Map<String, List<ContentEntry>>) {
        val db = ResourcesDatabase.getDatabase(context)
        val light = !darkTheme
        val sports = SportsResourcesLocalModel.createFromContentful(map)
        fun <T : ContentEntry> list(type: String) = map[type].orEmpty().map { @Suppress("UNCHECKED_CAST") (it as T) }
        db.runInTransaction {
            db.prepareAll()
            db.dao1.insert(CacheResourcesLocalModel.fromMap(map))
            db.dao10.insert(ChannelScreenResourcesLocalModel.fromMap(map, darkTheme))
            db.dao2.insert(ChromecastResourcesLocalModel.fromMap(map))
            db.dao3.insert(ContentRightsResourcesLocalModel.create(map))
            db.dao13.insert(DetailScreenResourcesLocalModel.create(map, darkTheme))
            db.dao7.insert(DeviceManagementResourcesLocalModel.fromContentful(map, light))
            db.dao4.insert(EducativeResourcesLocalModel.fromContentful(map, light))
            db.dao8.insert(EpgFiltersLocalModel.fromMap(map, light))
            db.dao9.insert(EpgScreenResourcesLocalModel.create(map, darkTheme))
            db.dao11.insert(EquationResourcesLocalModel.fromContentful(map, light))
            db.dao12.insert(ErrorScreenResourcesLocalModel.fromContentful(map, light))
            db.dao16.insert(EkScreenResourcesLocalModel.fromMap(map))
            db.dao14.insert(FavouritesScreenResourcesLocalModel.fromContentful(map))
            db.dao15.insert(FeedbackResourcesLocalModel.fromEntries(map))
            db.dao17.insert(FirstTimeExperienceResourcesLocalModel.fromContentful(map))
            db.dao18.insert(GenericDialogResourcesLocalModel.create(map, light))
            db.dao19.insert(GenericSnackbarResourcesLocalModel.create(map, light))
            db.dao20.insert(GlobalConfigResourcesLocalModel.fromContentMap(map, darkTheme))
            db.dao21.insert(HomeScreenResourcesLocalModel.fromMap(map, darkTheme))
            db.dao22.insert(KidsDetailResourcesLocalModel.fromMap(map))
            db.dao47.insert(KidsResourcesLocalModel.fromMap(map))
            db.dao23.insert(KidsTimerResourcesLocalModel.fromMap(map))
            db.dao24.insert(KpnIdResourcesLocalModel.fromMap(map))
            db.dao25.insert(LiveTVResourcesLocalModel.fromMap(map))
            db.dao26.insert(LocationResourcesLocalModel.fromMap(map))
            db.dao27.insert(LoginScreenResourcesLocalModel.fromResources(map, false))
            db.dao28.insert(MoviesResourcesLocalModel.create(map, false))
            db.dao5.insert(MQTTResourcesLocalModel.fromResources(map))
            db.dao6.insert(NotificationsResourcesLocalModel.fromMap(map))
            db.dao30.insert(ParentalControlResourcesLocalModel.fromMap(map))
            db.dao29.insert(PlayerScreenResourcesLocalModel.fromMap(map))
            db.dao58.insert(ProfileScreenResourcesLocalModel.fromMap(map, light))
            db.dao31.insert(RecordingsResourcesLocalModel.fromContentful(map))
            db.dao32.insert(SearchResourcesLocalModel.fromContentful(map))
            db.dao33.insert(SeriesDetailResourcesLocalModel.fromMap(map))
            db.dao34.insert(SeriesResourcesLocalModel.fromMap(map))
            db.dao35.insert(ServiceMessageResourcesLocalModel.fromMap(map))
            db.dao71.insert(SplashScreenResourcesLocalModel(0))
            db.dao36.insert(sports)
            db.dao53.insert(SwitchAppResourcesLocalModel.fromContentful(map))
            db.dao54.insert(UpdateMechanismResourcesLocalModel.fromContentful(map))
            db.dao55.insert(UserConsentsResourcesLocalModel.fromMap(map))
            db.dao56.insert(VODContentResourcesLocalModel.fromMap(map))
            db.dao57.insert(WatchScreenResourcesLocalModel.fromMap(map))
            db.dao65.insert(WelcomeMigratedUsersResourcesLocalModel.fromMap(map))
            db.dao37.insert(WelcomeScreenResourcesLocalModel.create(map, light))
            db.dao68.insert(StartScreenResourcesLocalModel.createFromContentful(map, light))
            db.dao85.insert(PackageUpsellResourcesLocalModel.fromEntry(map["packageUpsell"]!!.first() as PackageUpsellEntry))
            db.dao86.insert(NoAccessScreenResourcesLocalModel.create(map))
            val buttons = map["button"]!!
            db.dao38.insertAll(list<ErrorContent>("error").map { ErrorResourcesLocalModel.fromEntry(it, buttons.findButton(it.buttonId).text) })
            db.dao39.insertAll(list<ContentBlock>("contentBlock").map { ContentBlockResourcesLocalModel.create(it) })
            db.dao40.insertAll(list<EditorialBlock>("editorialBlock").map { EditorialBlockResourcesLocalModel.create(it) })
            db.dao41.insertAll(list<GenreFilter>("genre").map { GenreResourcesLocalModel.fromFilter(it) })
            db.dao43.insertAll(list<KidsCharacterEntry>("kidsCharacter").map { KidsCharacterResourcesLocalModel.fromEntry(it) })
            db.dao44.insertAll(list<GenreFilter>("package").map { PackageResourcesLocalModel.fromEntry(it) })
            db.dao45.insertAll(list<GenreFilter>("sportsGenre").map { SportsGenreResourcesLocalModel.fromModel(it, sports.defaultSportsImage) })
            db.dao48.insertAll(list<StreamQualityProfileModel>("streamQuality").map { StreamQualityProfileResourcesLocalModel.fromModel(it, it.isWifi) })
            db.dao46.insertAll(list<ChannelAlternative>("channelAlternative").map { ChannelAlternativeResourcesLocalModel.create(it) })
        }
    }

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
