package nl.briberel.data

import analytics.AnalyticsScreen
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import androidx.room.Room
import app.migration.AppContextHolder
import cms.CmsStandIn
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SupportFactory
import nl.briberel.contentful.ContentfulException
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findPage
import nl.briberel.core.database.favourites.FavouriteActions
import nl.briberel.core.database.favourites.FavouritesDatabase
import nl.briberel.core.database.recordings.RecordingsDatabase
import nl.briberel.core.database.recordings.dtos.RecordingModelDb
import nl.briberel.core.database.recordings.dtos.SeriesRecordingModelDb
import nl.briberel.data.database.resources.ResourcesDatabase
import nl.briberel.data.resources.IResourcesManagerListener
import nl.briberel.data.resources.ResourcesManager
import nl.briberel.data.resources.ThemeResources
import nl.briberel.mqtt.database.MessagesDatabase
import nl.briberel.mqtt.database.model.Message
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cms: CmsStandIn

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        // A screen of an earlier test may have opened the favourites on its own app's files.
        FavouritesDatabase.clearInstance()
        cms = CmsStandIn().start()
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
    }

    @After
    fun tearDown() = cms.stop()

    /** Runs database work off the main thread, as Room requires. */
    private fun <T> background(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** Waits for an answer that arrives on the main thread. */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        // Unit marks "no answer yet", so a null answer, as load gives on success, still ends the
        // wait.
        var result: Any? = Unit
        call { result = it }
        val end = System.currentTimeMillis() + 20_000
        while (result == Unit && System.currentTimeMillis() < end) {
            // The loop stops on an answer or after 20 seconds; idle runs the main-thread tasks
            // queued so far, which is where the callbacks arrive, and the sleep lets worker
            // threads move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Yields null when onLoaded ran, otherwise the exception handed to onFailed.
     */
    private fun load(): Exception? = answer { done ->
        ResourcesManager(app).load(object : IResourcesManagerListener {
            override fun onLoaded() = done(null)
            override fun onFailed(exception: Exception) = done(exception)
        })
    }

    @Test
    fun favouritesToggleAndPersistAcrossAReopen() {
        val view = View(app)
        // The first toggle of id 7 answers true, which marks it as a favourite.
        assertEquals(true, answer<Boolean> { FavouriteActions.toggleFavourite(AnalyticsScreen.TvGuide, view, 7, it) })
        // Closing the database off the main thread and dropping the singleton makes the next reads
        // open the file again, so the checks below see what was stored rather than an open
        // instance's state.
        background { FavouritesDatabase.getDatabase().close() }
        FavouritesDatabase.clearInstance()
        assertEquals(true, answer<Boolean> { FavouriteActions.isFavourite(7, it) })
        assertEquals(false, answer<Boolean> { FavouriteActions.isFavourite(8, it) })
        assertEquals(true, answer<Boolean> { FavouriteActions.hasFavourites(it) })
        // A second toggle removes id 7, after which no favourites remain.
        assertEquals(false, answer<Boolean> { FavouriteActions.toggleFavourite(AnalyticsScreen.TvGuide, view, 7, it) })
        assertEquals(false, answer<Boolean> { FavouriteActions.hasFavourites(it) })
    }

    @Test
    fun recordingsAreStoredAndReadBack() {
        val recording = RecordingModelDb("12", 1, 2, 3, 4, "DONE", "long", "a", "d", "n", 5, 6, "VOD", "EPISODE", 7, "Series", 8, "Title", null, "Short", 12, 9, 3, 10, 11, 60, "p.jpg", 2024, 2, "HD")
        val series = SeriesRecordingModelDb(8, 9, 10, "Series", true)
        val db = RecordingsDatabase.getInstance()
        background {
            // The copy differs in contentId (16) and titleBrief, which gives two distinct rows.
            db.getRecordingsDao().insertAll(listOf(recording, recording.copy(contentId = 16, titleBrief = "T")))
            db.getPlaybackDao().insertAll(listOf(series))
        }
        // Sorting by contentId keeps the check independent of the order getAll returns.
        assertEquals(listOf(recording, recording.copy(contentId = 16, titleBrief = "T")), background { db.getRecordingsDao().getAll().sortedBy { it.contentId } })
        assertEquals(listOf(series), background { db.getPlaybackDao().getAll() })
    }

    @Test
    fun messagesAreQueuedReadLastFirstDeletedAndCleared() = runBlocking {
        val db = MessagesDatabase.getDatabase("key".toByteArray(), app)
        // Clearing first makes the counts independent of rows an earlier run left in the file.
        db.clear()
        for (i in 1..4) db.insertMessage(Message(0, "prefix", "topic", i.toLong(), "tan", "device", "LIVE", "play", 1, 2, 3, 4, "HD", "prod", false, "session", "WIFI", "ANDROID"))
        // Four messages carry timestamps 1 to 4, and messages(2) returns the two newest, newest
        // first: 4 then 3. Deleting those leaves 2 then 1.
        val lastTwo = db.messages(2)
        assertEquals(listOf(4L, 3L), lastTwo.map { it.timestamp })
        db.deleteMessages(lastTwo)
        assertEquals(listOf(2L, 1L), db.messages(10).map { it.timestamp })
        db.clear()
        assertEquals(0, db.messages(10).size)
    }

    @Test
    fun resourcesLoadFromTheCmsIntoTheDatabaseAndThemeResourcesAnswers() {
        // A null here means the load reached onLoaded before the rows are read back.
        assertEquals(null, load())
        val db = ResourcesDatabase.getDatabase(app)
        assertEquals(30L, background { db.mqttResourcesDao.get()!!.keepAliveInterval })
        assertEquals(12, background { db.errorDao.getAll() }.size)
        assertEquals("sports", background { db.contentBlockResourcesDao.getAll() }.first().id)
        assertEquals("https://cms.example/error/image", background { db.errorScreenResourcesDao.get()!!.gifAnimationImage })
        val location = background { db.locationResourcesDao.get()!! }
        assertEquals(listOf("Later", "Allow"), listOf(location.locationPermissionDeniedAlertButtonLater, location.locationPermissionDeniedAlertButtonAllow))
        // ThemeResources answers from the same load; for example, its keep-alive matches the 30 in
        // the database row.
        assertEquals(30L, ThemeResources.mqttSettings().keepAliveSeconds())
        assertEquals(7, ThemeResources.epgConfig().daysBack)
        assertEquals("No TV package", ThemeResources.noAccessTexts().title)
        // A second load replaces the first instead of adding to it.
        assertEquals(null, load())
        // Still 12 error rows, not 24.
        assertEquals(12, background { db.errorDao.getAll() }.size)
    }

    @Test
    fun aMissingCmsEntryFailsTheLoad() {
        val data = JSONObject(String(Files.readAllBytes(Paths.get("stubs/cms/entries.json"))))
        data.remove("dshConfig")
        val file = Files.createTempFile("entries", ".json")
        Files.write(file, data.toString().toByteArray())
        cms.stop()
        cms = CmsStandIn(file).start()
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        // The missing entry surfaces as a NullPointerException passed to onFailed.
        assertTrue(load() is NullPointerException)
    }

    /** Opens the database, then opens it again as a database Room did not create, which Room validates. */
    private fun openTwice(name: String, open: () -> androidx.room.RoomDatabase, change: String? = null) = background {
        // Touching writableDatabase makes Room create the file and its schema, and close releases
        // the file for the raw open below.
        open().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // With user_version 0, the next open takes the create path on a file that already
            // holds tables.
            it.version = 0
            // When a statement is given, it alters the schema so that Room's check on the next
            // open fails.
            change?.let(it::execSQL)
        }
        open().apply { openHelper.writableDatabase; close() }
    }

    @Test
    fun eachDatabaseCreatesItsSchemaAndValidatesItOnReopen() {
        // The singleton is cleared inside the lambda, so each open builds a new favourites
        // instance instead of reusing the closed one.
        openTwice("favourites_database", { FavouritesDatabase.clearInstance(); FavouritesDatabase.getDatabase() })
        openTwice("recordings_database", { Room.databaseBuilder(app, RecordingsDatabase::class.java, "recordings_database").build() })
        openTwice("messages_database", { Room.databaseBuilder(app, MessagesDatabase::class.java, "messages_database").openHelperFactory(SupportFactory(ByteArray(1))).build() })
        openTwice("resources_database", { Room.databaseBuilder(app, ResourcesDatabase::class.java, "resources_database").build() })
        // Adding a column to genre breaks validation. Because background's get() wraps the failure
        // in an ExecutionException, the message that names the table is on its cause.
        val changed = runCatching {
            openTwice("resources_database", { Room.databaseBuilder(app, ResourcesDatabase::class.java, "resources_database").build() }, "ALTER TABLE genre ADD COLUMN extra TEXT")
        }
        assertTrue(changed.exceptionOrNull()?.cause?.message!!.contains("genre"))
    }
}

class ContentLookupTest {
    private val buttons = listOf(zl.ButtonEntry(JSONObject("""{"id":"ok","text":"OK"}""")))

    @Test
    fun anEntryIsFoundByIdAndAMissingIdOrTypeThrows() {
        // On a map, findButton looks in the "button" list; on a list, it looks directly, and an
        // unknown id throws.
        assertEquals("OK", mapOf("button" to buttons).findButton("ok").text)
        assertTrue(runCatching { buttons.findButton("cancel") }.exceptionOrNull() is ContentfulException)
        // The map has no pages, so findPage throws even for an id that exists as a button.
        assertTrue(runCatching { mapOf("button" to buttons).findPage("ok") }.exceptionOrNull() is ContentfulException)
        // A button entry whose JSON lacks "text" throws IllegalStateException.
        assertTrue(runCatching { zl.ButtonEntry(JSONObject("""{"id":"ok"}""")).text }.exceptionOrNull() is IllegalStateException)
    }
}
