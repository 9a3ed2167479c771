/*
 * Robolectric tests that drive the kids screen of a started LoggedInHome through its parent menu,
 * its equation gate, its timer lock and its character seats. setUp starts the home, switches it to
 * kids mode through HomeActivity's view model and waits until KidsActivity is on top, so every
 * test begins there; tearDown stops the home. choose opens the menu and taps a row. answer reads
 * the shown sum, types its total or one more, and confirms. Each test then checks which activity
 * ends on top, what the toolbar shows and the last "KidsClickedParent" line in Analytics.log.
 */
package nl.briberel.app.views.kids

import analytics.Analytics
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.briberel.epg.R
import eh.EquationFragment
import nl.briberel.app.LoggedInHome
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.kids.KidsActivity
import nl.briberel.app.ui.kidssettings.KidsSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PreferenceStore

/** The kids screen's toolbar, parent menu and rocket, as a logged-in user's home switches to kids mode. */
@RunWith(RobolectricTestRunner::class)
class KidsViewsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own LoggedInHome on the
     * shared Robolectric application.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens

    @Before
    fun setUp() {
        home.start()
        // Nothing in the build asks Home for kids mode yet: this is Home's own switch to it.
        (screens.top as HomeActivity).homeVm.startKids()
        // The switch lands asynchronously, and without this wait the tests' first lookups could
        // still run against HomeActivity.
        wait { screens.top is KidsActivity }
    }

    @After
    fun tearDown() {
        home.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    /**
     * This is a getter, so each access looks the view up again instead of keeping one found before
     * the screen changed; the cast throws if the view is not a KidsToolbar.
     */
    private val toolbar get() = screens.view("kidsToolbar") as KidsToolbar

    /**
     * Null when the top screen is not KidsActivity or no fragment carries the tag, which is how a
     * test sees that the equation has gone.
     */
    private fun equation() = (screens.top as? KidsActivity)?.supportFragmentManager?.findFragmentByTag("equationFragment") as EquationFragment?

    /** Opens the parent menu and taps its row [label]; the equation comes up. */
    private fun choose(label: String) {
        screens.view("outlineButton").performClick()
        // The row only exists once the toolbar has expanded, so the wait checks both before the
        // tap.
        wait { toolbar.isExpanded() && label in screens.texts() }
        screens.viewWithText(label).performClick()
        wait { equation()?.view?.isShown == true }
    }

    /** Answers the equation's sum, rightly or not. */
    private fun answer(right: Boolean) {
        val view = equation()!!.requireView()
        // Expects text shaped like "3 + 4", for which a right answer types "7" and a wrong one
        // "8"; text in any other shape throws while parsing.
        val (a, b) = view.findViewById<TextView>(R.id.equationSum).text.split(" + ").map { it.toInt() }
        view.findViewById<EditText>(R.id.equationAnswer).setText("${a + b + if (right) 0 else 1}")
        view.findViewById<View>(R.id.equationConfirm).performClick()
        screens.runUntil(300)
    }

    @Test
    fun settingsOpenOnlyOnceTheSumIsSolved() {
        assertTrue("Parents" in screens.texts())
        choose("Timer settings")
        assertEquals("Timer settings", equation()!!.requireView().findViewById<TextView>(R.id.equationTitle).text.toString())
        // A wrong answer keeps the gate shut: kids mode stays on top, the equation stays up and
        // its answer field is emptied.
        answer(false)
        assertTrue(screens.top is KidsActivity)
        assertNotNull(equation())
        assertEquals("", equation()!!.requireView().findViewById<EditText>(R.id.equationAnswer).text.toString())
        answer(true)
        wait { screens.top is KidsSettingsActivity }
        assertEquals("KidsClickedParent on KidsHome label Settings", Analytics.log.last { it.startsWith("KidsClickedParent") })
    }

    @Test
    fun leavingKidsModeReturnsHome() {
        choose("Leave kids mode")
        answer(true)
        wait { screens.top is HomeActivity }
        assertEquals("KidsClickedParent on KidsHome label Logout", Analytics.log.last { it.startsWith("KidsClickedParent") })
    }

    @Test
    fun theTimerRunningOutLocksKidsModeUntilAParentUnlocksIt() {
        // Turns the timer setting on before startKidsTimer is called with 1000, which is short
        // enough to run out inside the wait below.
        PreferenceStore.preferences().edit().putBoolean("settings_kids_timer", true).apply()
        (app as BaseApplication).startKidsTimer(1000)
        wait { toolbar.isTimedOut() && "Time is up!" in screens.texts() }
        assertEquals(View.VISIBLE, screens.view("errorContainer").visibility)

        choose("Unlock")
        // While kids mode is locked, the menu no longer offers the settings row.
        assertFalse("Timer settings" in screens.texts())
        answer(true)
        // Unlocking collapses the toolbar and clears the message, and the log names the timed-out
        // screen KidsTimerUp rather than KidsHome.
        wait { !toolbar.isExpanded() && "Time is up!" !in screens.texts() }
        assertFalse(toolbar.isTimedOut())
        assertEquals(View.GONE, screens.view("errorContainer").visibility)
        assertEquals(null, equation())
        assertEquals("KidsClickedParent on KidsTimerUp label Unlock", Analytics.log.last { it.startsWith("KidsClickedParent") })
    }

    @Test
    fun aCharacterOpensItsContent() {
        // The characters take their seats in their order: the one ordered 5 first.
        screens.view("passenger1").findViewById<View>(R.id.avatar).performClick()
        wait { screens.top is ContentDetailsActivity }
        // 0 is the default when the extra is missing, so a missing id fails the comparison instead
        // of throwing.
        assertEquals(102L, screens.top!!.intent.getLongExtra("CONTENT_ID", 0))
        wait { "Kapitein Kroes" in screens.texts() }
    }
}
