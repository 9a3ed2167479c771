/*
 * Tests the guide tab of a logged-in home on phone and tablet layouts: the programs airing now,
 * the date bar, channel guides, favourites, the favourites filter and load errors. LoggedInHome
 * starts the app and backend, and its screens give views and texts and let time run. setUp clears
 * the channel store, the channel fragment's static instance and the favourites database before
 * starting, so no test sees another's state, and then selects the guide tab. Each test waits on
 * conditions with wait, because loading happens asynchronously.
 */
package nl.briberel.app.ui.epg

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import com.briberel.epg.R
import nl.briberel.app.LoggedInHome
import nl.briberel.components.navigation.BottomNavigationView
import nl.briberel.core.database.favourites.FavouriteActions
import nl.briberel.core.database.favourites.FavouritesDatabase
import nl.briberel.data.resources.ThemeResources
import analytics.AnalyticsScreen
import filters.ContentType
import gm.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PreferenceStore
import util.DateUtils

/** The guide tab of home, as a logged-in user uses it. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens
    private val backend = home.backend
    /**
     * One day in milliseconds, 86_400_000, used to pick later days in the date bar.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * A getter, so the label is read from the theme loaded for the current test.
     */
    private val noData get() = ThemeResources.getGeneral().noDataLabel

    @Before
    fun setUp() {
        ChannelDataStore.getInstance().clear()
        EpgChannelFragment.instance = null
        FavouritesDatabase.clearInstance()
        home.start()
        // The first tab shows at the start; tapping the shown tab again would select it again.
        val bar = screens.view("bottomNavigationBar") as BottomNavigationView
        // The guide's tab id depends on the phone boolean resource, so the same test runs on both
        // layouts.
        val guideTab = if (screens.top!!.resources.getBoolean(R.bool.phone)) R.id.guide_phone else R.id.guide_tablet
        if (bar.selectedItemId != guideTab) screens.viewWithText("Guide").performClick()
    }

    @After
    fun tearDown() {
        home.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    private fun shown() = home.shown()

    /** The phone guide, once its rows show the programs. */
    private fun guide(): EpgPhoneFragment {
        // Waits for a channel name to show, so the rows are filled before the fragment is
        // returned.
        wait { shown() is EpgPhoneFragment && "Kanaal Een" in screens.texts() }
        return shown() as EpgPhoneFragment
    }

    /** The row's texts of the channel named [channel]. */
    private fun row(guide: EpgPhoneFragment, channel: String): View {
        val list = guide.binding.channelList
        // Only laid-out children are searched, so first() throws NoSuchElementException for a
        // channel whose row is not shown.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.row_channel_name).text == channel }
    }

    private fun programOf(guide: EpgPhoneFragment, channel: String) = row(guide, channel).findViewById<TextView>(R.id.row_program_title).text.toString()

    /** Taps the list at the middle of [target], a view in one of its rows, as a finger does. */
    private fun tap(list: RecyclerView, target: View) {
        // Both locations are screen coordinates; the event is built at the target's centre and
        // then shifted into the list's own coordinates, which dispatchTouchEvent expects. For
        // example, a 200 by 50 target at (100, 400) in a list at (0, 300) gives (200, 125).
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val origin = IntArray(2).also { list.getLocationOnScreen(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        // Down and up share one time, so the pair reads as a tap and not a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        screens.runUntil(300)
    }

    @Test
    fun theGuideListsTheBackendsChannelsWithTheProgramsTheyAirNow() {
        val guide = guide()
        assertEquals("Het weer", programOf(guide, "Kanaal Een"))
        assertEquals("Voetbal", programOf(guide, "Sportkanaal"))
        assertEquals(View.VISIBLE, guide.binding.timeline.visibility)
    }

    @Test
    fun theDateBarChangesTheDayAndNowScrollsBackToThePresent() {
        val guide = guide()
        // The date bar labels days with DateUtils.formatDate, so tomorrow's label is found by that
        // text.
        screens.viewWithText(DateUtils.formatDate(System.currentTimeMillis() + day)).performClick()
        wait { programOf(guide, "Kanaal Een") == "Ochtendnieuws" }
        // Sportkanaal has nothing tomorrow, so its row shows the no-data label.
        assertEquals(noData, programOf(guide, "Sportkanaal"))
        assertEquals(DateUtils.toKey(java.util.Date(System.currentTimeMillis() + day)), DateUtils.toKey(guide.presenter.getSelectedDate()))

        guide.binding.timeline.nowButton.performClick()
        wait { programOf(guide, "Sportkanaal") == "Voetbal" }
        // Days are compared by key, so the test passes at any time of day.
        assertEquals(DateUtils.toKey(java.util.Date()), DateUtils.toKey(java.util.Date(guide.binding.dateBar.getSelectedTime())))
    }

    @Test
    fun aChannelOpensItsChannelGuide() {
        val guide = guide()
        // The tap goes to the channel name, which opens the channel guide, while the favourite
        // mark toggles it.
        tap(guide.binding.channelList, row(guide, "Sportkanaal").findViewById(R.id.row_channel_name))
        wait { EpgChannelFragment.instance?.isResumed == true && EpgChannelFragment.instance!!.programsRecycler.childCount > 0 }
        val channel = EpgChannelFragment.instance!!
        assertEquals("Sportkanaal", channel.headerView.title)
        val programs = channel.programsRecycler
        assertEquals(listOf("Voetbal"), (0 until programs.childCount).map { programs.getChildAt(it).findViewById<TextView>(R.id.program_title).text.toString() })
    }

    @Test
    fun aChannelMarkedFavouriteStaysFavourite() {
        val guide = guide()
        val mark = row(guide, "Sportkanaal").findViewById<View>(R.id.row_favourite)
        assertFalse(mark.isSelected)
        tap(guide.binding.channelList, mark)
        wait { row(guide, "Sportkanaal").findViewById<View>(R.id.row_favourite).isSelected }
        var stored: Boolean? = null
        FavouriteActions.isFavourite(2) { stored = it }
        // The stored value is read back through the callback, showing the mark also reached the
        // database.
        wait { stored == true }

        tap(guide.binding.channelList, row(guide, "Sportkanaal").findViewById(R.id.row_channel_name))
        // The channel guide's favourite button reflects the stored mark.
        wait { EpgChannelFragment.instance?.isResumed == true && EpgChannelFragment.instance!!.headerView.favoriteButton.isChecked }
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h720dp-land")
    fun onATabletTheGuideShowsAColumnForEachChannelAtTheirProgramsNow() {
        // Under the tablet qualifiers the home shows EpgTabletFragment instead of the phone guide.
        wait { shown() is EpgTabletFragment && "Voetbal" in screens.texts() }
        val texts = screens.texts()
        assertTrue("Kanaal Een" in texts && "Sportkanaal" in texts)
        assertEquals(View.VISIBLE, (shown() as EpgTabletFragment).filterBar.visibility)
    }

    @Test
    fun theFavouritesFilterLeavesTheFavouriteChannels() {
        val guide = guide()
        var stored: Boolean? = null
        // Marks channel 2 directly, without a tap, and waits for the stored result.
        FavouriteActions.toggleFavourite(AnalyticsScreen.TvGuide, guide.requireView(), 2) { stored = it }
        wait { stored == true }
        // The filter is chosen by writing its ordinal to preferences and then posting
        // FILTER_APPLIED, which makes the guide apply it.
        PreferenceStore.preferences().edit().putInt("filter_value", ContentType.FAVORITES.ordinal).apply()
        EventBus.getDefault().post(MessageEvent(MessageEvent.MessageTarget.REFRESH, MessageEvent.MessageType.FILTER_APPLIED))
        wait { guide.binding.channelList.childCount == 1 }
        assertEquals("Voetbal", programOf(guide, "Sportkanaal"))
    }

    @Test
    fun aDayThatFailsToLoadShowsTheGuidesError() {
        val guide = guide()
        // With the backend stopped, choosing a day three ahead makes that day's load fail.
        backend.stop()
        screens.viewWithText(DateUtils.formatDate(System.currentTimeMillis() + 3 * day)).performClick()
        wait { "Sorry..." in screens.texts() }
        assertTrue(ThemeResources.getGeneral().errorMessage in screens.texts())
        // The presenter's time has moved past tomorrow, so the chosen day stays selected even
        // though it failed to load.
        assertTrue(guide.presenter.getCurrentTime() > System.currentTimeMillis() + day)
    }
}
