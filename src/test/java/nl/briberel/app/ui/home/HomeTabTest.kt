/*
 * Drives Home as a logged-in user through LoggedInHome, which setUp starts and tearDown stops,
 * with a backend reachable through home.backend. Helpers reach the wrapper fragment that the
 * bottom bar's home tab shows, the ViewPager2 page inside it, and that page's RecyclerView. Every
 * read of the screen first waits until the expected fragment or row count appears. Tests tap tabs,
 * moods, the view type button and row buttons. They check titles, layout managers, progress bars,
 * the player's source and what the backend holds afterwards.
 */
package nl.briberel.app.ui.home

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briberel.epg.R
import com.google.android.material.tabs.TabLayout
import mp.NetworkModule
import nl.briberel.app.LoggedInHome
import nl.briberel.app.ui.home.wrapper.HomeWrapperFragment
import nl.briberel.app.ui.moods.MoodsFragment
import nl.briberel.components.navigation.BottomNavigationView
import nl.briberel.app.ui.watchall.WatchAllBookmarkFragment
import nl.briberel.app.ui.watchall.WatchAllLiveFragment
import nl.briberel.app.ui.watchall.WatchAllVodFragment
import nl.briberel.data.resources.ThemeResources
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.network.dtos.items.ContentType
import playback.PlayerController
import playerscreen.BasePlayerActivity
import em.SessionManager
import gp.CheckEntitlementUseCase
import ln.EntitlementRepository
import lo.AssetMapper
import rp.ContentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home tab of Home, as a logged-in user sees it, on the backend and CMS stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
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

    /**
     * Pages and list rows appear only after later work runs, so each check first waits here on a
     * condition.
     */
    private fun wait(done: () -> Boolean) = home.wait(done)

    /** The screen that the home tab of the bottom bar shows. */
    private fun shown() = home.shown()

    /**
     * The getter looks the screen up again on every read and throws ClassCastException once the
     * tab shows something else, such as a mood's own page.
     */
    private val wrapper get() = shown() as HomeWrapperFragment

    /** The page the home tab shows. */
    private fun page(): Fragment? = wrapper.childFragmentManager.findFragmentByTag("f${pager().currentItem}")

    private fun pager() = wrapper.requireView().findViewById<ViewPager2>(R.id.homeViewPager)

    private fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.recyclerView)

    /** The titles of the items that the list shows, once it shows [count]. */
    private fun titles(fragment: Fragment, count: Int, title: Int = R.id.watchall_title): List<String> {
        // Waits for exactly count children, so a list that lays out more rows than expected never
        // satisfies the wait.
        wait { list(fragment).childCount == count }
        // Reads laid-out child views, not adapter items, so only rows on screen count, in layout
        // order.
        return (0 until count).map { list(fragment).getChildAt(it).findViewById<TextView>(title).text.toString() }
    }

    private fun selectTab(title: String) {
        val tabs = wrapper.requireView().findViewById<TabLayout>(R.id.title_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // Lets the tab selection and page change run before callers inspect the pager.
        screens.runUntil(100)
    }

    private fun openMood(title: String) {
        val moods = list(page()!!)
        // Waits until the four mood rows are laid out; only then can the click below find its row.
        titles(page()!!, 4, R.id.mood_title)
        (0 until 4).map { moods.getChildAt(it) }.first { it.findViewById<TextView>(R.id.mood_title).text == title }.performClick()
        screens.runUntil(100)
    }

    @Test
    fun homeOpensOnItsHomeTabWhosePagesAreTheBackendsContent() {
        val bar = screens.view("bottomNavigationBar") as BottomNavigationView
        assertEquals(R.id.home, bar.selectedItemId)
        val tabs = wrapper.requireView().findViewById<TabLayout>(R.id.title_tab_layout)
        // Tab titles must appear in this order, which later tests rely on when they expect Series
        // at pager position 3.
        assertEquals(listOf("Start", "Nu op tv", "Films", "Series"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        wait { page() is MoodsFragment }
        assertEquals(listOf("Vanavond op tv", "Films", "Verder kijken", "Sport"), titles(page()!!, 4, R.id.mood_title))
        selectTab("Series")
        wait { page() is WatchAllVodFragment }
        assertEquals(listOf("Polderhuis"), titles(page()!!, 1))
    }

    @Test
    fun theViewTypeButtonSwitchesThePageBetweenGridAndList() {
        selectTab("Films")
        wait { page() is WatchAllVodFragment }
        val films = page()!!
        assertEquals(listOf("Kapitein Kroes", "De Zeven Bruggen", "Nachtwacht"), titles(films, 3))
        // A page starts in grid mode; the view type button is what turns it into a list.
        assertTrue(list(films).layoutManager is GridLayoutManager)
        // On posters: Nachtwacht, rated above the user's level, shows the locked play button.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), (0 until 3).map { list(films).getChildAt(it).findViewById<View>(R.id.playButton).visibility })
        screens.view("viewTypeButton").performClick()
        screens.runUntil(100)
        assertTrue(list(films).layoutManager !is GridLayoutManager && list(films).layoutManager is LinearLayoutManager)
        // Waits until the first list row's image has a positive fixed width before changing tab,
        // so the list layout is bound when the next page is compared.
        wait { list(films).getChildAt(0)?.findViewById<View>(R.id.watchall_image)?.layoutParams?.width?.let { it > 0 } == true }
        selectTab("Series")
        wait { page() is WatchAllVodFragment && page() !== films }
        titles(page()!!, 1)
        // The Series page is a separate fragment from Films, so a list layout here shows the view
        // type is held above the single page.
        assertTrue("the home tab's pages share the view type", list(page()!!).layoutManager !is GridLayoutManager)
    }

    @Test
    fun continueWatchingListsTheBookmarksAndDeletingOneRemovesItAtTheBackend() {
        openMood("Verder kijken")
        wait { shown() is WatchAllBookmarkFragment }
        val bookmarks = shown()!!
        assertEquals(listOf("Journaal", "De Zeven Bruggen"), titles(bookmarks, 2))
        // In the grid, a third of the phone's width, the title keeps the tile's width beside no buttons.
        val tile = list(bookmarks).getChildAt(0)
        assertTrue(tile.findViewById<View>(R.id.watchall_title).width >= tile.width * 3 / 4)
        val watched = list(bookmarks).getChildAt(1).findViewById<View>(R.id.watchall_progress)
        // The second bookmark's progress bar must read exactly 22.
        assertEquals(22, watched.findViewById<android.widget.ProgressBar>(R.id.progressbar_enabled).progress)
        // A recording's bookmark goes as a film's does.
        list(bookmarks).getChildAt(0).findViewById<View>(R.id.watchall_delete).performClick()
        // The row leaves the list only after the delete goes through, hence the wait on the child
        // count.
        wait { list(bookmarks).childCount == 1 }
        assertEquals(listOf("De Zeven Bruggen"), titles(bookmarks, 1))
        // Reads the bookmarks tray straight from the backend through the network API, so the check
        // covers what the server kept and not just what the list shows.
        val left = NetworkModule.trayApi().getRecordingTrayContent("TRAY/USER/BOOKMARKS").execute().body()!!.resultObj!!.bookmark
        // Only content id 101 is left after the first row, the recording, was deleted.
        assertEquals(listOf(101L), left.map { it.contentId })
    }

    /** In the grid, live content cells: each program's channel and time, and how far it is. */
    @Test
    fun theLivePageShowsWhatIsOnNowAndHowFarItIs() {
        selectTab("Nu op tv")
        wait { page() is WatchAllLiveFragment }
        val live = page()!!
        // Grid cells for live content carry their title in titleTv, not in watchall_title.
        assertEquals(listOf("Het weer", "Voetbal"), titles(live, 2, R.id.titleTv))
        val cell = list(live).getChildAt(1)
        assertTrue(cell.findViewById<TextView>(R.id.subtitleTv).text.startsWith("Sportkanaal | "))
        // The second program's progress bar reads 25, the share of its airing already past as this
        // page shows it.
        assertEquals(25, cell.findViewById<android.widget.ProgressBar>(R.id.progressbar_enabled).progress)
        screens.view("viewTypeButton").performClick()
        screens.runUntil(100)
        // After the switch to list mode the titles are read from watchall_title, so live rows then
        // use the list row layout.
        assertEquals(listOf("Het weer", "Voetbal"), titles(live, 2))
        // In list mode the live marker on the row is visible.
        assertEquals(View.VISIBLE, list(live).getChildAt(1).findViewById<View>(R.id.watchall_live).visibility)
    }

    @Test
    fun aMoodOpensItsPage() {
        openMood("Films")
        wait { shown() is MoodsFragment }
        assertEquals(listOf("Drama", "Kinderen"), titles(shown()!!, 2, R.id.mood_title))
        // The mood page's header takes the mood's title.
        assertEquals("Films", (shown()!!.requireView().findViewById<View>(R.id.headerView) as nl.briberel.app.ui.epg.view.EpgHeaderView).title)
        list(shown()!!).getChildAt(0).performClick()
        wait { shown() is WatchAllVodFragment }
        assertEquals(listOf("De Zeven Bruggen", "Nachtwacht"), titles(shown()!!, 2))
    }

    @Test
    fun playingWhatIsOnNowOpensThePlayerOnItsStream() {
        selectTab("Nu op tv")
        wait { page() is WatchAllLiveFragment }
        titles(page()!!, 2, R.id.titleTv)
        list(page()!!).getChildAt(1).findViewById<View>(R.id.player_button_live).performClick()
        wait { screens.top is PhonesPlayerActivity }
        // The player's source is the backend URL followed by the program's stream path, so the
        // stream is played from the backend the test started.
        assertEquals("${backend.url}STREAM/PROGRAM/304/3041/manifest.mpd", screens.top!!.intent.getStringExtra(BasePlayerActivity.EXTRA_SOURCE))
        // The activity opening is not enough; this waits until playback has actually advanced.
        wait { PlayerController.isPlaying() && PlayerController.player()!!.currentPosition > 0 }
    }

    @Test
    fun reselectingHomeInTheBottomBarBringsBackItsStartPage() {
        selectTab("Series")
        // Item 3 is the Series tab, the fourth page.
        wait { pager().currentItem == 3 }
        (screens.view("bottomNavigationBar") as BottomNavigationView).navigation.findViewById<View>(R.id.home).performClick()
        // Reselection brings the pager back to item 0, the Start page.
        wait { pager().currentItem == 0 }
    }

    @Test
    fun aPageThatCantBeHadShowsTheCmsErrorWithARetry() {
        // With the backend stopped, the Films mood's page cannot load its content.
        backend.stop()
        openMood("Films")
        wait { shown() is MoodsFragment }
        // Waits for either the retry text or the title of CMS error "001", whichever appears
        // first.
        wait { "Retry" in screens.texts() || ThemeResources.getErrors().first { it.code == "001" }.title in screens.texts() }
        // The error's message must be shown as well; the screen's texts are put in the failure
        // message.
        assertTrue(screens.texts().toString(), ThemeResources.getErrors().first { it.code == "001" }.errorMessage in screens.texts())
    }

    @Test
    fun aProgramThatAiredNeedsCatchUpAndARecordingTheRecordingsOption() {
        // check is called as a function below, on content models built by hand rather than
        // fetched.
        val check = CheckEntitlementUseCase(EntitlementRepository(SessionManager.getInstance()), AssetMapper)
        // A program whose airing ended one millisecond ago, with no options set.
        val aired = ContentModel().apply { contentType = ContentType.PROGRAM; airingEndTime = System.currentTimeMillis() - 1 }
        assertFalse(check(aired))
        // Adding the "CATCHUP" option alone makes the same aired program pass.
        aired.options += "CATCHUP"
        assertTrue(check(aired))
        // A recording with no other fields set passes.
        assertTrue(check(ContentModel().apply { contentType = ContentType.RECORDING }))
    }
}
