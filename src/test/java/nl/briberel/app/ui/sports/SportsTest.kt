/*
 * Checks the sports page that the home's sports carousel opens: its program list, its sport and
 * day filters, how the filter is kept, and its error. waitForPrograms compares the laid-out rows'
 * titles with the expected ones in order, and pick opens a filter's menu and taps one of its
 * choices. The backend field lets a test stop the backend mid-test.
 */
package nl.briberel.app.ui.sports

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.app.LoggedInHome
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.home.wrapper.HomeWrapperFragment
import nl.briberel.data.resources.ThemeResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.DateUtils

/** The sports page, opened from the home page's sports carousel, on the backend and CMS stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SportsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens
    private val backend = home.backend

    @Before
    fun setUp() {
        home.start()
        // The carousel's "Sport" entry appears only once the home has loaded, so it is awaited
        // before the tap.
        wait { "Sport" in screens.texts() }
        screens.viewWithText("Sport").performClick()
        wait { shown() is MoreSportsFragment }
    }

    @After
    fun tearDown() {
        home.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    private fun shown() = home.shown()

    /** The programs that the page lists, once they are [titles]. */
    private fun waitForPrograms(vararg titles: String) {
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The titles must match exactly and in order. Calling it with no titles waits for an empty
        // list.
        wait { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.watchall_title).text.toString() } == titles.toList() }
    }

    /** Picks a choice of the filter's menu (a phone's: a list over the screen). */
    private fun pick(filter: String, choice: String) {
        // The page is given time to settle before the filter is tapped.
        screens.runUntil(600)
        screens.view(filter).performClick()
        screens.runUntil(100)
        // The menu is the last fragment added to the activity, and its root view must be a
        // RecyclerView of TextView choices.
        val menu = (screens.top as HomeActivity).supportFragmentManager.fragments.last().requireView() as RecyclerView
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == choice }.performClick()
    }

    @Test
    fun theSportsPageListsTheBackendsSportsPrograms() {
        assertEquals("Sport", (shown()!!.requireView().findViewById<nl.briberel.app.ui.epg.view.EpgHeaderView>(R.id.headerView)).title)
        waitForPrograms("Voetbal", "Tennis")
    }

    @Test
    fun itsFilterPicksTheSportAndTheDay() {
        waitForPrograms("Voetbal", "Tennis")
        pick("sports", "Football")
        waitForPrograms("Voetbal")
        // The day two days ahead, taken from its start and formatted as the menu shows it, is a
        // day with no football.
        val tennisDay = DateUtils.formatDate(DateUtils.startOfDay(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L))
        pick("date", tennisDay)
        // Football on the tennis day leaves nothing to list.
        waitForPrograms()
        // Picking the same day again clears the day filter back to "Any day".
        pick("date", tennisDay)
        wait { "Any day" in screens.texts() }
        waitForPrograms("Voetbal")
        pick("sports", "Tennis")
        waitForPrograms("Tennis")
    }

    @Test
    fun thePageOpensAgainOnTheSportItsFilterKept() {
        pick("sports", "Tennis")
        waitForPrograms("Tennis")
        screens.top!!.onBackPressed()
        wait { shown() is HomeWrapperFragment }
        screens.viewWithText("Sport").performClick()
        wait { shown() is MoreSportsFragment }
        // Reopening the page shows Tennis only, so the sport filter outlives leaving the page.
        waitForPrograms("Tennis")
    }

    @Test
    fun programsThatCantBeHadShowTheCmsError() {
        waitForPrograms("Voetbal", "Tennis")
        // With the backend down, the next filter change cannot load programs and shows the CMS
        // error with code "001".
        backend.stop()
        pick("sports", "Tennis")
        val error = ThemeResources.getErrors().first { it.code == "001" }
        wait { error.title in screens.texts() && error.errorMessage in screens.texts() }
    }
}
