/*
 * Drives the search menu end to end through LoggedInHome. Each test starts the home, taps the
 * search button and waits for SearchMenuFragment, then types queries through search() and reads
 * the results back from the RecyclerViews, fragments and activities that the taps open. Every
 * check after a tap goes through wait, because the results appear only after the screen has
 * updated.
 */
package nl.briberel.app.ui.search

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.app.LoggedInHome
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.ui.epg.EpgChannelFragment
import nl.briberel.app.ui.episodes.EpisodesActivity
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.search.view.SearchHistoryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import vi.SearchResultsFragment

/** The search, opened from the home tab's search button, on the backend and CMS stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SearchTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens

    @Before
    fun setUp() {
        home.start()
        screens.view("searchButton").performClick()
        // The menu getter casts whatever is shown, so every test needs this wait to finish first.
        wait { shown() is SearchMenuFragment }
    }

    @After
    fun tearDown() {
        home.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    private fun shown() = home.shown()

    /**
     * shown() is read again on each access, so the getter follows the current screen and throws
     * ClassCastException if the search menu is no longer on top.
     */
    private val menu get() = shown() as SearchMenuFragment

    private fun search(query: String) {
        // Focus comes before the text, so the menu offers its "Search for" row for the typed
        // query.
        menu.searchEditText.requestFocus()
        menu.searchEditText.setText(query)
        screens.viewWithText("Search for \"$query\"").performClick()
        // The "Nothing found" row also counts as a child, so a query without matches still ends
        // this wait.
        wait { menu.searchResultsView.isShown && menu.searchResultsView.childCount > 0 }
    }

    /** The texts of the rows that a list of results shows. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        // Item rows carry a watchall_title view, and other rows such as section headers are read
        // as plain TextViews. Only laid-out children are read, which is why the class asks for the
        // very tall h2000dp screen.
        val row = list.getChildAt(it)
        (row.findViewById(R.id.watchall_title) ?: row as TextView).text.toString()
    }

    @Test
    fun searchingListsTheBackendsResultsByKindEachWithItsFirstOnes() {
        search("a")
        // Each kind shows a header and at most two items, followed by a "More" row. "Watch again"
        // has a single item here and no "More" row.
        assertEquals(listOf("Channels", "Kanaal Een", "Sportkanaal", "Films and series", "Kapitein Kroes", "Nachtwacht",
            "More films and series", "Watch again", "Journaal", "On now and later", "Voetbal", "Quizavond",
            "More programs on now and later"), rows(menu.searchResultsView))
        // A second query replaces the first one's results in the same list.
        search("xyz")
        assertEquals(listOf("Nothing found"), rows(menu.searchResultsView))
    }

    @Test
    fun aResultOpensItsDetailsOrItsSeriesEpisodes() {
        search("polder")
        screens.viewWithText("Polderhuis").performClick()
        // A series result opens its episodes and not its details. The id that is passed on is the
        // series' id, 200.
        wait { screens.top is EpisodesActivity }
        assertEquals(200L, screens.top!!.intent.getLongExtra("CONTENT_ID", 0))
        screens.top!!.finish()
        // Closing the episodes returns to the home, where the search menu is shown again for the
        // next query.
        wait { screens.top is HomeActivity }
        search("journaal")
        screens.viewWithText("Journaal").performClick()
        wait { screens.top is ContentDetailsActivity }
        assertEquals(301L, screens.top!!.intent.getLongExtra("CONTENT_ID", 0))
        // A program result passes both its id and its type to the details screen.
        assertEquals("PROGRAM", screens.top!!.intent.getStringExtra("CONTENT_TYPE"))
    }

    @Test
    fun aChannelOpensItsGuide() {
        search("sport")
        screens.viewWithText("Sportkanaal").performClick()
        // The channel's guide replaces the detail_frag slot of the menu's parent fragment manager,
        // not the menu itself.
        wait { menu.parentFragmentManager.findFragmentByTag("detail_frag") is EpgChannelFragment }
        val guide = menu.parentFragmentManager.findFragmentByTag("detail_frag") as EpgChannelFragment
        // The guide must be resumed and must show a program of that channel before its arguments
        // are checked.
        wait { guide.isResumed && "Voetbal" in screens.texts() }
        assertEquals(2, guide.requireArguments().getInt("CHANNEL_ID"))
    }

    @Test
    fun theHistoryKeepsEachSearchNewestFirstAndRemovesATerm() {
        search("kanaal")
        search("polder")
        // Repeating "kanaal" moves it back to the front rather than adding it twice, so the
        // history reads kanaal, polder.
        search("kanaal")
        menu.searchEditText.setText("")
        // Clearing the text and refocusing the field brings the history back in place of the
        // results.
        menu.searchEditText.clearFocus()
        menu.searchEditText.requestFocus()
        wait { menu.searchHistoryView.isShown }
        assertEquals(listOf("kanaal", "polder"), (0 until 2).map { (screens.viewWithText(listOf("kanaal", "polder")[it]) as TextView).text })
        // The history view's first child holds one row per term.
        val rows = (menu.searchHistoryView.getChildAt(0) as android.view.ViewGroup)
        assertEquals(2, rows.childCount)
        // Row 1 is "polder", the older of the two terms.
        rows.getChildAt(1).findViewById<View>(R.id.history_delete).performClick()
        screens.runUntil(100)
        assertEquals(1, rows.childCount)
        // After the delete, the search field is expected to hold the removed term.
        assertEquals("polder", menu.searchEditText.text.toString())
        assertEquals("kanaal", rows.getChildAt(0).findViewById<TextView>(R.id.history_term).text)
    }

    @Test
    fun theHistoryKeepsTheCmsNumberOfNewestQueries() {
        (1..6).forEach { SearchHistoryView.remember("q$it") }
        menu.searchEditText.requestFocus()
        wait { menu.searchHistoryView.isShown }
        val rows = menu.searchHistoryView.getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("q6", "q5", "q4", "q3", "q2"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.history_term).text })
    }

    @Test
    fun moreResultsOpenOnTheirPageAndLoadPageByPageToTheEnd() {
        search("a")
        screens.viewWithText("More programs on now and later").performClick()
        wait { menu.parentFragmentManager.findFragmentByTag("detail_frag") is SearchResultsFragment }
        val page = menu.parentFragmentManager.findFragmentByTag("detail_frag")!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.search_results_view)
        // Four rows are the header plus three programs, with Quizavond appearing twice, across the
        // pages that load as the list fills.
        wait { list.childCount == 4 }
        assertEquals(listOf("On now and later", "Voetbal", "Quizavond", "Quizavond"), rows(list))
    }
}
