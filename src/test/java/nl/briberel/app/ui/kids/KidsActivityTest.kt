package nl.briberel.app.ui.kids

import analytics.Analytics
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.migration.AppContextHolder
import backend.BackendStandIn
import cms.CmsStandIn
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.loadResources
import nl.briberel.app.logIn
import nl.briberel.data.resources.ResourcesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KidsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cms = CmsStandIn().start()
    private val backend = BackendStandIn().start()

    /**
     * Polls for up to 20 seconds of wall time, running pending main looper tasks and sleeping 5 ms
     * per turn, then asserts so a timeout fails with "timed out".
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        var loaded = false
        // The callback runs later, hence the wait on the flag.
        loadResources(app) { loaded = true }
        until { loaded }
    }

    @After
    fun tearDown() {
        cms.stop()
        backend.stop()
    }

    private fun openKids(): Pair<KidsActivity, View> {
        val activity = Robolectric.buildActivity(KidsActivity::class.java).setup().get()
        // The kids screen is the fragment tagged "kids_fragment"; the !! throws if setup did not
        // add it.
        return activity to activity.supportFragmentManager.findFragmentByTag("kids_fragment")!!.requireView()
    }

    @Test
    fun opensOnTheKidsTraysAndBackStaysThere() {
        var loggedIn = false
        logIn { loggedIn = true }
        until { loggedIn }
        val (activity, view) = openKids()
        // Opening the screen logs the "EnterKids" analytics event as the latest entry.
        assertEquals("EnterKids", Analytics.log.last())
        assertEquals("What shall we watch?", view.findViewById<TextView>(R.id.kidsTitle).text.toString())
        val list = view.findViewById<ListView>(R.id.kidsList)
        until { list.adapter != null }
        assertEquals(listOf("Kapitein Kroes"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        // Back on the kids screen neither finishes the activity nor hides its fragment.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("kids_fragment")!!.isVisible)
    }

    @Test
    fun withoutASessionTheKidsNotAvailableTextsShow() {
        // No logIn call here, so the screen opens without a session.
        val (_, view) = openKids()
        val message = view.findViewById<TextView>(R.id.kidsMessage)
        until { message.visibility == View.VISIBLE }
        assertEquals("Kids mode is not available\nThe kids programmes could not be loaded. Try again later.", message.text.toString())
        // On that failure the list gets no adapter at all.
        assertEquals(null, view.findViewById<ListView>(R.id.kidsList).adapter)
    }
}
