/*
 * Runs the native app from its launcher entry through Splash, Welcome, Walkthrough, NoAccess and
 * Home, against backend and CMS servers started by the test. Screens tracks the top activity, and
 * runUntil polls the app until a condition holds. Before each test, system properties point the
 * network module and the resources manager at those servers, and Analytics.log is cleared so a
 * test sees only its own events. tearDown closes every screen and stops both servers.
 */
package nl.briberel.app

import analytics.Analytics
import android.app.Application
import android.content.Intent
import android.widget.TextView
import backend.BackendStandIn
import cms.CmsStandIn
import em.SessionManager
import mp.NetworkModule
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.noaccess.NoAccessActivity
import nl.briberel.app.ui.splash.SplashActivity
import nl.briberel.app.ui.walkthrough.WalkthroughActivity
import nl.briberel.app.ui.welcome.WelcomeActivity
import nl.briberel.data.resources.ResourcesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import start.Screens
import storage.PreferenceStore

/** The native app from its launcher, with the backend and CMS stand-ins, as the user goes. */
@RunWith(RobolectricTestRunner::class)
class NativeStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val screens = Screens(app)
    /**
     * A var because tests stop or replace servers; JUnit makes a new instance per test, so each
     * test starts fresh ones.
     */
    private var backend = BackendStandIn().start()
    private var cms = CmsStandIn().start()

    @Before
    fun setUp() {
        Analytics.log.clear()
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
    }

    @After
    fun tearDown() {
        screens.closeAll()
        backend.stop()
        cms.stop()
    }

    /**
     * A launcher-style intent, so Splash starts exactly as it does from the home screen.
     */
    private fun start() = screens.launch(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /**
     * Waits up to 15 s for the screen; a failure names the top screen and its visible texts.
     */
    private fun reach(screen: Class<*>) = assertTrue("${screens.top} is not $screen: ${screens.texts()}", screens.runUntil(15000) { screen.isInstance(screens.top) })

    /**
     * Fields are looked up by resource name, so this works only while Welcome is on top.
     */
    private fun login(tan: String, pin: String) {
        (screens.view("welcome_user") as TextView).text = tan
        (screens.view("welcome_pin") as TextView).text = pin
        screens.view("welcome_login").performClick()
    }

    @Test
    fun firstStartGoesThroughWelcomeAndWalkthroughToHome() {
        start()
        reach(WelcomeActivity::class.java)
        login("TAN-4821", "1234")
        reach(WalkthroughActivity::class.java)
        screens.view("next").performClick()
        screens.view("previous").performClick()
        // Next from page 1, Previous from page 2, then four Nexts (pages 1, 2, 3 and the finish)
        // give the six logged events below, each naming the page being left.
        repeat(4) { screens.view("next").performClick() }
        reach(HomeActivity::class.java)
        assertEquals(listOf("IntroductionNext on Introduction page 1", "IntroductionPrevious on Introduction page 2", "IntroductionNext on Introduction page 1",
            "IntroductionNext on Introduction page 2", "IntroductionNext on Introduction page 3", "IntroductionFinish on Introduction"),
            Analytics.log.filter { it.startsWith("Introduction") })
        // Finishing the walkthrough stores the walkthrough flag, which LoggedInHome presets to
        // skip it.
        assertTrue(PreferenceStore.preferences().getBoolean("walkthrough", false))
    }

    @Test
    fun aWrongTanShowsTheCmsErrorAndStays() {
        start()
        reach(WelcomeActivity::class.java)
        // TAN-0000 is unknown to the backend, and the error text shown is the CMS wording.
        login("TAN-0000", "1234")
        assertTrue(screens.runUntil { (screens.view("welcome_error") as TextView).text.isNotEmpty() })
        assertEquals("This TAN and PIN are not known. Check them and try again.", (screens.view("welcome_error") as TextView).text)
        assertTrue(screens.top is WelcomeActivity)
    }

    @Test
    fun aLoginWithoutTheBackendShowsTheNoNetworkError() {
        start()
        reach(WelcomeActivity::class.java)
        // The backend stops only after Welcome shows, so startup succeeds and only the login meets
        // the network failure.
        backend.stop()
        login("TAN-4821", "1234")
        assertTrue(screens.runUntil { (screens.view("welcome_error") as TextView).text.isNotEmpty() })
        assertEquals("There is no internet connection. Check it and try again.", (screens.view("welcome_error") as TextView).text)
    }

    @Test
    fun anAccountWithoutPackagesLandsOnNoAccessWhoseLogoutReturnsToWelcome() {
        start()
        reach(WelcomeActivity::class.java)
        // Per the test name, this account has no packages, so login ends on NoAccess; logout there
        // clears the session.
        login("TAN-1000", "0000")
        reach(NoAccessActivity::class.java)
        screens.view("logout_button").performClick()
        reach(WelcomeActivity::class.java)
        assertEquals(null, SessionManager.getInstance().session)
    }

    @Test
    fun aStoredSessionGoesFromSplashStraightHome() {
        start()
        reach(WelcomeActivity::class.java)
        login("TAN-4821", "1234")
        reach(WalkthroughActivity::class.java)
        // Skipping logs a single Introduction event and still reaches Home.
        screens.view("skip").performClick()
        reach(HomeActivity::class.java)
        assertEquals(listOf("IntroductionSkip on Introduction page 1"), Analytics.log.filter { it.startsWith("Introduction") })
        // Back from Home leaves the app: Splash handed over and is gone.
        screens.top!!.onBackPressed()
        // runUntil polls until no activity is left.
        assertTrue(screens.runUntil { screens.top == null })

        // The session saved by the first login sends the second launch straight to Home.
        start()
        assertTrue(screens.runUntil { screens.top is HomeActivity && screens.texts().isNotEmpty() })
    }

    @Test
    fun withoutTheServersSplashShowsNoNetworkAndRetriesWhenTheyAreBack() {
        // With the CMS down from the start, Splash stays on top and shows its no-connection
        // overlay.
        cms.stop()
        start()
        assertTrue(screens.runUntil { "No internet connection" in screens.texts() })
        assertTrue(screens.top is SplashActivity)
        cms = CmsStandIn().start()
        // The new server has its own URL, so the setting must be updated before Retry is pressed.
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        screens.view("overlay_retry").performClick()
        reach(WelcomeActivity::class.java)
    }

    @Test
    fun aSplashThatIsNotTheTaskRootFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        shadowOf(splash.get()).setIsTaskRoot(false)
        // A Splash that is not its task's root finishes as soon as it starts.
        assertTrue(splash.start().get().isFinishing)
    }
}
