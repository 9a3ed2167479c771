package nl.briberel.app.ui.sports

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import cms.CmsStandIn
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.home.wrapper.HomeWrapperFragment
import nl.briberel.app.ui.moods.MoodsFragment
import nl.briberel.app.ui.splash.SplashActivity
import nl.briberel.data.resources.ResourcesManager
import nl.briberel.data.resources.ThemeResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.Screens
import storage.PreferenceStore
import util.DateUtils

/** The sports page, opened from the home page's sports carousel, on the backend and CMS stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SportsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val screens = Screens(app)
    private val backend = BackendStandIn().start()
    private val cms = CmsStandIn().start()

    @Before
    fun setUp() {
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        PreferenceStore.preferences().edit().putBoolean("walkthrough", true).apply()
        screens.launch(Intent(app, SplashActivity::class.java))
        wait { screens.top?.javaClass?.simpleName == "WelcomeActivity" }
        (screens.view("welcome_user") as TextView).text = "TAN-4821"
        (screens.view("welcome_pin") as TextView).text = "1234"
        screens.view("welcome_login").performClick()
        wait { shown() is HomeWrapperFragment }
        wait { "Sport" in screens.texts() }
        screens.viewWithText("Sport").performClick()
        wait { shown() is MoreSportsFragment }
    }

    @After
    fun tearDown() {
        backend.stop()
        cms.stop()
    }

    private fun wait(done: () -> Boolean) {
        if (!screens.runUntil(15000, done)) fail("${screens.top} ${shown()} ${screens.texts()}")
    }

    private fun shown(): Fragment? = (screens.top as? HomeActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()
        ?.firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment

    /** The programs that the page lists, once they are [titles]. */
    private fun waitForPrograms(vararg titles: String) {
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        wait { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.watchall_title).text.toString() } == titles.toList() }
    }

    /** Picks a choice of the filter's menu (a phone's: a list over the screen). */
    private fun pick(filter: String, choice: String) {
        screens.runUntil(600)
        screens.view(filter).performClick()
        screens.runUntil(100)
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
        val tennisDay = DateUtils.formatDate(DateUtils.startOfDay(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L))
        pick("date", tennisDay)
        waitForPrograms()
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
        waitForPrograms("Tennis")
    }

    @Test
    fun programsThatCantBeHadShowTheCmsError() {
        waitForPrograms("Voetbal", "Tennis")
        backend.stop()
        pick("sports", "Tennis")
        val error = ThemeResources.getErrors().first { it.code == "001" }
        wait { error.title in screens.texts() && error.errorMessage in screens.texts() }
    }
}
