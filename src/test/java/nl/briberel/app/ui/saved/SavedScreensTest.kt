/*
 * Opens the Saved tab of Home as a logged-in user whose account can record, on a 2000dp tall
 * screen so lists lay out more rows at once. openSaved taps Saved, then a page tab, waits for a
 * row text and returns that page's RecyclerView. Tests start, delete and cancel recordings both
 * through the UI and straight through the recordings API, then check the rows shown and what the
 * backend still holds. Others cover the player's source, the error toast for a vanished recording,
 * bottom bar state kept across tabs, and deep links that select a tab.
 */
package nl.briberel.app.ui.saved

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.LoggedInHome
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.app.ui.profile.ProfileFragment
import nl.briberel.app.ui.recordings.RecordingsDetailsFragment
import nl.briberel.network.dtos.recordings.DeleteRecordingBody
import nl.briberel.network.dtos.recordings.StartRecordingBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import playback.PlayerController
import playerscreen.BasePlayerActivity

/** The Saved tab of home, as a logged-in user whose account may record opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SavedScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens
    private val backend = home.backend

    @Before
    fun setUp() {
        home.start()
    }

    @After
    fun tearDown() {
        home.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    /** The screen the shown tab shows. */
    private fun shown() = home.shown()

    private fun tap(text: String) {
        screens.viewWithText(text).performClick()
        // Leaves time for the tap's effects to run before the next lookup.
        screens.runUntil(100)
    }

    /** Taps the Saved tab, then the page's tab titled [page]; its list once it shows [row]. */
    private fun openSaved(page: String, row: String): RecyclerView {
        tap("Saved")
        wait { shown() is SavedFragment }
        tap(page)
        // Waits on a text, not a fragment, because the page fills its rows only after its data
        // loads.
        wait { row in screens.texts() }
        val pager = shown()!!.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2 tags each page fragment "f" plus the adapter's item id, so the current page
        // is found by that id.
        val pageFragment = shown()!!.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))
        // The cast fails if the current page is not a RecordingsDetailsFragment.
        return (pageFragment as RecordingsDetailsFragment).recyclerView
    }

    private fun rowShowing(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.recording_title)?.text == text }

    /** The colour of the first background drawn behind [view]: its own, its parents' or the window's. */
    private fun backgroundBehind(view: View) = generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { it.background }?.let { (it as ColorDrawable).color }

    /**
     * Reads the account's recordings straight from the backend, not from the list.
     */
    private fun backendRecordings() = NetworkModule.recordingsApi().getUserRecordings().execute().body()!!.resultObj!!.containers

    @Test
    fun theBottomBarSwitchesBetweenSavedAndProfileKeepingEachTabsState() {
        openSaved("Planned", "No recordings yet")
        val saved = shown()
        tap("Profile")
        wait { shown() is ProfileFragment }
        val profile = shown()
        // With Profile shown, the Saved tab's page titles are no longer on screen.
        assertFalse("Planned" in screens.texts())
        val appBackground = app.getColor(R.color.background_color)
        assertEquals(appBackground, backgroundBehind(screens.viewWithText("My profile")))
        tap("Saved")
        // The very same Saved fragment instance comes back, not a new one.
        wait { shown() === saved }
        assertEquals(appBackground, backgroundBehind(saved!!.requireView()))
        // Item 1 is the Planned page opened before the switch, so the pager kept its position.
        assertEquals(1, saved.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        wait { "No recordings yet" in screens.texts() }
        tap("Profile")
        wait { shown() === profile }
    }

    @Test
    fun savedListsTheAccountsFinishedAndPlannedRecordings() {
        // Starts recording live content 302 at the backend, which then lists it as planned under
        // "Quizavond".
        NetworkModule.recordingsApi().startRecoding(StartRecordingBody(302)).execute()
        val finished = openSaved("Saved", "Journaal")
        // A finished recording shows its play button; a planned one hides it.
        assertEquals(View.VISIBLE, rowShowing(finished, "Journaal").findViewById<View>(R.id.recording_play).visibility)
        assertFalse("Quizavond" in screens.texts())
        val planned = openSaved("Planned", "Quizavond")
        assertEquals(View.GONE, rowShowing(planned, "Quizavond").findViewById<View>(R.id.recording_play).visibility)
        assertFalse("Journaal" in screens.texts())
    }

    @Test
    fun aSwipedAwayRecordingIsDeletedAtTheBackendAndLeavesTheList() {
        val list = openSaved("Saved", "Journaal")
        val row = rowShowing(list, "Journaal")
        // Touches at the row's vertical middle; all events share one down time.
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, row.width - 1f)
        // Ten moves, each a tenth of the row's width further left; a 1000 px row gets events at
        // 900, 800 and so on down to 0.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, row.width - step * row.width / 10f)
        touch(MotionEvent.ACTION_UP, 0f)
        wait { "No recordings yet" in screens.texts() }
        assertFalse("Journaal" in screens.texts())
        // The swiped recording, content 9001, must be gone at the backend too.
        assertTrue(backendRecordings().none { it.contentId == 9001L })
    }

    @Test
    fun aPlannedRecordingCancelledFromItsOptionsLeavesTheBackendAndTheList() {
        NetworkModule.recordingsApi().startRecoding(StartRecordingBody(302)).execute()
        val list = openSaved("Planned", "Quizavond")
        rowShowing(list, "Quizavond").findViewById<View>(R.id.recording_more).performClick()
        // The options button opens a popup window whose content is the single cancel action.
        val action = shadowOf(app).latestPopupWindow.contentView as TextView
        assertEquals("Cancel recording", action.text.toString())
        action.performClick()
        wait { "No recordings yet" in screens.texts() }
        // The planned recording of live content 302 must be gone at the backend.
        assertTrue(backendRecordings().none { it.liveContentId == 302L })
    }

    @Test
    fun withoutRecordingsTheListShowsTheEmptyStateTexts() {
        openSaved("Planned", "No recordings yet")
        assertTrue("Record a programme in the guide and watch it here." in screens.texts())
    }

    @Test
    fun aFinishedRecordingPlaysItsStreamInThePlayer() {
        val list = openSaved("Saved", "Journaal")
        rowShowing(list, "Journaal").findViewById<View>(R.id.recording_play).performClick()
        wait { screens.top is PhonesPlayerActivity }
        assertEquals("${backend.url}STREAM/RECORDING/9001/90011/manifest.mpd", screens.top!!.intent.getStringExtra(BasePlayerActivity.EXTRA_SOURCE))
        wait { PlayerController.isPlaying() && PlayerController.player()!!.currentPosition > 0 }
    }

    @Test
    fun aRecordingTheBackendNoLongerHasShowsTheErrorAndDoesNotPlay() {
        val list = openSaved("Saved", "Journaal")
        // Deleted at the backend after the list loaded, so the row is still shown when tapped.
        NetworkModule.recordingsApi().deleteRecordingEvents(listOf(DeleteRecordingBody(9001))).execute()
        rowShowing(list, "Journaal").performClick()
        wait { ShadowToast.getTextOfLatestToast() == "That did not work. Try again later." }
        // After the error toast, Home is still on top and no player opened.
        assertSame(HomeActivity::class.java, screens.top!!.javaClass)
    }

    @Test
    fun aLinkSelectsTheTabItNamesWhetherHomeIsOpenOrTheLinkStartsIt() {
        // Deep links use the app's scheme with the tab name as host.
        screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("com.briberel.epg://saved")))
        wait { screens.top is HomeActivity && shown() is SavedFragment }
        // Closes every screen, so the second link has to start Home itself.
        screens.closeAll()
        screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("com.briberel.epg://profile")))
        wait { screens.top is HomeActivity && shown() is ProfileFragment }
    }
}
