/*
 * Drives the content details and episodes screens end to end under Robolectric against local
 * backend and CMS servers, checking what they show and which activity starts. Each test opens a
 * screen through open, which launches it from a welcome screen and then builds the activity from
 * the recorded start intent. The test then waits with until while the main looper runs, and
 * inspects views, the recorded analytics log or the player intent. setUp must log in before any
 * screen opens, and the servers and sticky EventBus events are cleared after every test.
 */
package nl.briberel.app.ui.details

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.migration.AppContextHolder
import backend.BackendStandIn
import cms.CmsStandIn
import com.briberel.epg.R
import gm.MessageEvent
import mp.NetworkModule
import nl.briberel.app.idleUntil
import nl.briberel.app.loadResources
import nl.briberel.app.logIn
import nl.briberel.app.ui.episodes.EpisodesActivity
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.app.ui.welcome.WelcomeActivity
import nl.briberel.data.resources.ResourcesManager
import nl.briberel.network.dtos.recordings.Bookmark
import nl.briberel.network.dtos.recordings.SetBookmarkBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import playback.PlayerController
import playerscreen.BasePlayerActivity
import android.app.AlertDialog

/** The details and episodes screens on the backend and CMS stand-ins, logged in as the account with parental control on (level 12). */
/** A tall screen, so that the lists show every row. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ContentDetailsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test starts its own servers, and tearDown
     * stops them.
     */
    private val cms = CmsStandIn().start()
    private val backend = BackendStandIn().start()
    /**
     * This is a getter, so the URL comes from the backend's current url each time it is read.
     */
    private val stream get() = "${backend.url}STREAM/VOD"

    private fun until(condition: () -> Boolean) = idleUntil(condition = condition)

    /**
     * The first overload passes only a condition; this one also hands idleUntil the value to
     * report, which the list tests use to show the rows they saw.
     */
    private fun until(what: () -> Any?, condition: () -> Boolean) = idleUntil(what, condition)

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        // Both base URLs must be set before loadResources and logIn so that their requests reach
        // the local servers.
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        var ready = false
        loadResources(app) { logIn { ready = true } }
        // Blocks until the login callback has run, so every test starts logged in.
        until { ready }
        // Clearing after login means Analytics.log.first() in a test is the first event that
        // test's screen logs.
        Analytics.log.clear()
    }

    @After
    fun tearDown() {
        cms.stop()
        backend.stop()
        // Sticky events outlive the test, so a BOOKMARK_UPDATED posted by one test would otherwise
        // reach the next one's screens.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** The screen that [start] opens from a screen of the app. */
    private fun <T : Activity> open(screen: Class<T>, start: (te.BaseActivity) -> Unit): T {
        // A real activity is needed as the launcher, since start takes an activity and fires
        // startActivity from it.
        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        start(host)
        // nextStartedActivity removes the intent from the recorded queue, so a later player() sees
        // only newer starts.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Built with the recorded intent, so the screen gets exactly the extras the start helper
        // put in.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Waits for the title, so the content has loaded before the test inspects the screen.
     */
    private fun details(id: Long) = open(ContentDetailsActivity::class.java) { ContentDetailsActivity.start(it, id, "VOD") }.also { shown(it) }

    private fun shown(screen: Activity) = until { screen.findViewById<TextView>(R.id.titleTv)?.text?.isNotEmpty() == true }

    private fun Activity.button(id: Int) = findViewById<View>(id)

    /** A toggle button's label. */
    private fun Activity.label(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.text).text.toString()

    private fun Activity.list() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)

    /**
     * Children without a row_title view, such as headers that lack one, are dropped, and a
     * non-empty subtitle is appended in brackets, giving for example "1. De storm (45:00)".
     */
    private fun Activity.rows(): List<String> = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.row_title)?.let { row ->
            row.text.toString() + (list.getChildAt(it).findViewById<TextView>(R.id.row_subtitle).text.takeIf { t -> t.isNotEmpty() }?.let { t -> " ($t)" } ?: "")
        } }
    }

    private fun player(): Intent {
        // peek waits without consuming; the following nextStartedActivity both returns the intent
        // and removes it.
        until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.also { assertEquals(PhonesPlayerActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun aFilmShowsItsDetailsAndTheActionsItOffers() {
        val screen = details(101)
        assertEquals("De Zeven Bruggen", screen.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("Een brugwachter vindt een brief.", screen.findViewById<TextView>(R.id.description_text).text.toString())
        // The list is in play, trailer, reminder, record, subscribe order, so for film 101 only
        // play and trailer show.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.details_button_play, R.id.details_trailer, R.id.details_button_notification, R.id.details_button_recording, R.id.details_button_subscribe_viaplay).map { screen.button(it).visibility })
        assertEquals("Screen DetailPage", Analytics.log.first())
        val margin = app.resources.getDimensionPixelSize(R.dimen.details_primary_button_margin)
        val row = screen.findViewById<View>(R.id.primaryActions)
        // The two primary buttons share the row minus one margin, each taking (row width - margin)
        // / 2, and layout may finish after the title shows, hence the wait.
        until { listOf(R.id.details_button_play, R.id.details_trailer).all { screen.button(it).layoutParams.width == (row.width - margin) / 2 } }
    }

    /** The age rating leads the content ratings (an unknown one shows all ages); no IMDb rating or cast hides them. */
    @Test
    fun aFilmShowsItsRatingsItsImdbRatingAndItsCast() {
        // Each rating icon's drawable is read as a ColorDrawable, so icons are compared by colour,
        // with the expected drawables resolved through getColor.
        val icons = { screen: Activity -> screen.findViewById<android.view.ViewGroup>(R.id.ratings).let { row ->
            (0 until row.childCount).map { ((row.getChildAt(it) as android.widget.ImageView).drawable as android.graphics.drawable.ColorDrawable).color }
        } }
        val color = { id: Int -> app.getColor(id) }
        val film = details(101)
        assertEquals(listOf(R.drawable.icon_12_jaarenouder, R.drawable.icon_geweld, R.drawable.icon_angst).map(color), icons(film))
        assertEquals("7.1", film.findViewById<TextView>(R.id.rating).text.toString())
        assertEquals(View.VISIBLE, film.findViewById<View>(R.id.imdb).visibility)
        assertEquals("Cast", film.findViewById<View>(R.id.details_cast).findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("Ria Mol", film.findViewById<TextView>(R.id.tag_text).text.toString())

        val other = details(102)
        // Film 102 has a single icon, the all-ages one.
        assertEquals(listOf(color(R.drawable.icon_alleleeftijden)), icons(other))
        assertEquals(View.GONE, other.findViewById<View>(R.id.imdb).visibility)
        assertEquals(View.GONE, other.findViewById<View>(R.id.details_cast).visibility)
    }

    /** A series (as Home opens it) lists its first season's episodes under the season picker; the season picked in its menu lists its own. */
    @Test
    fun aSeriesListsTheEpisodesOfTheSeasonPickedInThePickersMenu() {
        // Opened as GROUP_OF_BUNDLES and without shown(), since the series is checked by its
        // episode rows rather than its title.
        val screen = open(ContentDetailsActivity::class.java) { ContentDetailsActivity.start(it, 200, "GROUP_OF_BUNDLES") }
        until({ screen.rows() }) { screen.rows() == listOf("1. De storm (45:00)", "2. De oogst (45:00)") }
        val title = { screen.findViewById<TextView>(R.id.season_picker_title).text.toString() }
        assertEquals("Season 1", title())
        screen.findViewById<View>(R.id.season_picker_button).performClick()
        // Idling lets the season menu fragment be added, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("seasons_menu_frag")!!
        (menu.requireView() as androidx.recyclerview.widget.RecyclerView).getChildAt(1).performClick()
        until({ screen.rows() }) { screen.rows() == listOf("1. Het nieuwe land (46:40)") }
        assertEquals("Season 2", title())
        assertTrue("UserClickedonSeasonPicker on Series" in Analytics.log)
    }

    @Test
    fun playStartsThePlayerOnTheBackendsVideoUrlWithItsLicenceAtTheBookmark() {
        val screen = details(101)
        // The picture shows how far the bookmark is (1200 of 5400 seconds).
        assertEquals(22, screen.findViewById<android.widget.ProgressBar>(R.id.progressbar_enabled).progress)
        // The two labels add up to the full length: 19:48 plus 1:10:12 is 90:00, or 5400 seconds.
        assertEquals(listOf("19:48", "1:10:12"), listOf(R.id.time_elapse, R.id.time_remain).map { screen.findViewById<TextView>(it).text.toString() })
        screen.button(R.id.details_button_play).performClick()
        val intent = player()
        assertEquals("$stream/101/1011/manifest.mpd", intent.getStringExtra(BasePlayerActivity.EXTRA_SOURCE))
        assertEquals("$stream/101/1011/license", intent.getStringExtra(BasePlayerActivity.EXTRA_LICENSE))
        // The start position is in milliseconds: 1200 seconds of bookmark give 1_200_000.
        assertEquals(1_200_000L, intent.getLongExtra(BasePlayerActivity.EXTRA_START_POSITION, 0))
        // Building the player activity is what loads the intent into PlayerController, whose media
        // item then carries the licence as its DRM URI.
        Robolectric.buildActivity(PhonesPlayerActivity::class.java, intent).setup()
        val item = PlayerController.player()!!.currentMediaItem!!
        assertEquals("$stream/101/1011/license", item.localConfiguration!!.drmConfiguration!!.licenseUri.toString())
        assertEquals("101", item.mediaId)
        // A position past 1_200_000 shows that playback started at the bookmark and has moved on.
        until { PlayerController.isPlaying() && PlayerController.player()!!.currentPosition > 1_200_000 }
    }

    /** The trailer's stream plays from its start, pauses and plays again by the player's button, and at its end closes the player. */
    @Test
    fun theTrailerPlaysFromItsStartToItsEnd() {
        details(101).button(R.id.details_trailer).performClick()
        val intent = player()
        assertEquals("$stream/101/1012/manifest.mpd", intent.getStringExtra(BasePlayerActivity.EXTRA_SOURCE))
        assertEquals(0L, intent.getLongExtra(BasePlayerActivity.EXTRA_START_POSITION, 0))
        val screen = Robolectric.buildActivity(PhonesPlayerActivity::class.java, intent).setup().get()
        val player = PlayerController.player()!!
        // A position within the first 5000 ms shows the trailer began at its start and not at a
        // bookmark.
        until { PlayerController.isPlaying() && player.currentPosition in 1..5000 }
        screen.button(R.id.playPause).performClick()
        until { !PlayerController.isPlaying() }
        screen.button(R.id.playPause).performClick()
        until { PlayerController.isPlaying() }
        assertEquals(90_000, player.duration)
        // Seeking to 89_000 leaves one second of the 90_000 ms trailer, so playback soon reaches
        // its end.
        player.seekTo(89_000)
        until { screen.isFinishing }
    }

    @Test
    fun aSeriesListsTheBackendsEpisodesBySeason() {
        val screen = open(EpisodesActivity::class.java) { EpisodesActivity.openSeriesDetail(it, 200) }
        // The list starts with both season headers and season 1's two episodes.
        until({ screen.rows() }) { screen.rows().size == 4 }
        assertEquals(listOf("Polderhuis seizoen 1", "1. De storm (45:00)", "2. De oogst (45:00)", "Polderhuis seizoen 2"), screen.rows())
        // The fourth child is the season 2 header; clicking it adds that season's single episode,
        // giving five rows.
        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).getChildAt(3).performClick()
        until({ screen.rows() }) { screen.rows().size == 5 }
        assertEquals("1. Het nieuwe land (46:40)", screen.rows()[4])
        assertEquals("Screen SeriesDetailPage", Analytics.log.first())
    }

    /** Content rated above the user's level plays only after the parental control PIN; a wrong PIN keeps it locked. */
    @Test
    fun parentalControlLocksPlayOfContentRatedAboveTheUsersLevel() {
        val screen = details(103)
        // Play's layout is awaited before the tap, so the click reaches a laid-out button.
        until { screen.button(R.id.details_button_play).layoutParams.width == screen.findViewById<View>(R.id.primaryActions).width / 2 }
        screen.button(R.id.details_button_play).performClick()
        // Enters the PIN into the latest dialog's first EditText, presses its positive button and
        // runs what that posts.
        val pin = { text: String ->
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            findEditText(dialog.window!!.decorView).setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        pin("0000")
        // The sleep and idle give the PIN check time to answer, so assertNull shows the wrong PIN
        // started nothing, not that the check was still pending.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
        screen.button(R.id.details_button_play).performClick()
        // A second try with "4711" lets play go on to the player.
        pin("4711")
        assertEquals("$stream/103/1031/manifest.mpd", player().getStringExtra(BasePlayerActivity.EXTRA_SOURCE))
    }

    /**
     * Searches depth first: a leaf that is not an EditText throws, runCatching turns that into
     * null so the search goes on in its siblings, and first() throws only when no child of a group
     * had one, which the caller's runCatching catches in turn.
     */
    private fun findEditText(view: View): EditText = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).mapNotNull { runCatching { findEditText(view.getChildAt(it)) }.getOrNull() }.first()
        else -> throw NoSuchElementException()
    }

    /** An episode opened from its series to play, plays at once with the rest of its season queued after it. */
    @Test
    fun anEpisodeOpenedToPlayFromItsSeriesPlaysWithTheRestOfTheSeasonQueued() {
        // The true flag and series 200 make the screen start the player at once, so no details are
        // awaited.
        open(ContentDetailsActivity::class.java) { ContentDetailsActivity.startWithPlayItem(it, 211, "VOD", true, 200) }
        val intent = player()
        assertEquals("$stream/211/2111/manifest.mpd", intent.getStringExtra(BasePlayerActivity.EXTRA_SOURCE))
        // The queue holds only the episodes after 211, here 212, not the episode that plays.
        assertEquals(listOf("$stream/212/2121/manifest.mpd"), intent.getStringArrayListExtra(BasePlayerActivity.EXTRA_QUEUE))
        Robolectric.buildActivity(PhonesPlayerActivity::class.java, intent).setup()
        val player = PlayerController.player()!!
        assertEquals(listOf("$stream/211/2111/manifest.mpd", "$stream/212/2121/manifest.mpd"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.toString() })
        // Each queued item gets its own licence URI, built from its own stream path.
        assertEquals("$stream/212/2121/license", player.getMediaItemAt(1).localConfiguration!!.drmConfiguration!!.licenseUri.toString())
    }

    @Test
    fun aBookmarkUpdateShowsTheEpisodesNewBookmarks() {
        val screen = details(211)
        until({ screen.rows() }) { "2. De oogst (45:00)" in screen.rows() }
        assertEquals(listOf("1. De storm (45:00)", "2. De oogst (45:00)"), screen.rows())
        // The fourth child of the list holds the progress bar for episode 212.
        val bar = { screen.list().getChildAt(3).findViewById<View>(R.id.row_progress) }
        assertEquals(View.GONE, bar().visibility)
        // Sets 600 seconds of bookmark on 212 directly on the backend; the screen learns of it
        // only through the event below.
        NetworkModule.contentApi().stopVodContent(SetBookmarkBody(0, Bookmark(startDeltaTime = 600)), 212).execute()
        EventBus.getDefault().postSticky(MessageEvent(MessageEvent.MessageTarget.REFRESH, MessageEvent.MessageType.BOOKMARK_UPDATED))
        // 600 of 2700 seconds is 22 percent, shown as "10:00 / 45:00" and checked on the bar
        // below.
        until { "2. De oogst (10:00 / 45:00)" in screen.rows() }
        assertEquals(View.VISIBLE, bar().visibility)
        assertEquals(22, bar().findViewById<android.widget.ProgressBar>(R.id.progressbar_enabled).progress)
    }

    /** A coming program: no play yet; a reminder is kept; recording it, then deleting its recording once confirmed. */
    @Test
    fun aComingProgramIsRecordedAndItsRecordingDeletedOnlyOnceConfirmed() {
        val screen = open(ContentDetailsActivity::class.java) { ContentDetailsActivity.start(it, 302, "PROGRAM") }.also { shown(it) }
        val label = { id: Int -> screen.label(id) }
        assertEquals(View.GONE, screen.button(R.id.details_button_play).visibility)
        // The labels are compared with their earlier text, so the test does not depend on the
        // wording.
        val reminderOff = label(R.id.details_button_notification)
        screen.button(R.id.details_button_notification).performClick()
        until { label(R.id.details_button_notification) != reminderOff }
        assertEquals("Reminder on DetailPage page SetReminder", Analytics.log.last())

        val record = label(R.id.details_button_recording)
        screen.button(R.id.details_button_recording).performClick()
        until { label(R.id.details_button_recording) != record }
        // Reads the user's recordings from the backend each time and keeps those of program 302.
        val recordings = { NetworkModule.recordingsApi().getUserRecordings().execute().body()!!.resultObj!!.containers.filter { it.liveContentId == 302L } }
        assertEquals(1, recordings().size)
        // Tapping record on a recorded program asks first; yes presses the positive button and no
        // presses the negative one.
        val confirm = { yes: Boolean ->
            screen.button(R.id.details_button_recording).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.getButton(if (yes) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        }
        confirm(false)
        // The sleep gives a deletion time to reach the backend, so the count that follows shows
        // that cancelling kept the recording.
        Thread.sleep(300)
        assertEquals(1, recordings().size)
        confirm(true)
        until { label(R.id.details_button_recording) == record }
        assertEquals(0, recordings().size)
    }

    @Test
    fun withoutTheBackendTheDetailsShowTheNoNetworkErrorAndItsButtonLoadsAgain() {
        // Nothing listens on port 1 of the loopback address, so the details request fails to
        // connect.
        System.setProperty(NetworkModule.BASE_URL, "http://127.0.0.1:1/")
        val screen = open(ContentDetailsActivity::class.java) { ContentDetailsActivity.start(it, 101, "VOD") }
        until { screen.findViewById<TextView>(R.id.overlay_title).text.isNotEmpty() }
        assertEquals("There is no internet connection. Check it and try again.", screen.findViewById<TextView>(R.id.overlay_message).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.errorContainer).visibility)
        // Restoring the base URL before the retry lets the reload reach the backend, and shown
        // then waits for the title.
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        screen.findViewById<View>(R.id.overlay_retry).performClick()
        shown(screen)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.errorContainer).visibility)
    }
}
