/*
 * Checks view rules directly on views built inside a WelcomeActivity, after setUp has loaded the
 * resources and logged in against the CMS and backend that each test instance starts. The
 * recording marks of RowItemView are driven by recordings made through NetworkModule's API between
 * binds, and SeasonPickerView is checked with one season and then two.
 */
package nl.briberel.app.views

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.migration.AppContextHolder
import backend.BackendStandIn
import cms.CmsStandIn
import com.briberel.epg.R
import gn.ContentItem
import mp.NetworkModule
import nl.briberel.app.idleUntil
import nl.briberel.app.loadResources
import nl.briberel.app.logIn
import nl.briberel.app.ui.welcome.WelcomeActivity
import nl.briberel.app.views.nowlater.RowItemView
import nl.briberel.app.views.seasonpicker.SeasonPickerView
import nl.briberel.data.resources.ResourcesManager
import nl.briberel.network.dtos.recordings.PlanSeriesRecordingBody
import nl.briberel.network.dtos.recordings.StartRecordingBody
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
import rp.ContentModel

/** Rules of views that no screen of the build shows yet, or not in every case: on the backend and CMS stand-ins, logged in. */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cms = CmsStandIn().start()
    private val backend = BackendStandIn().start()

    private fun until(condition: () -> Boolean) = idleUntil(condition = condition)

    @Before
    fun setUp() {
        // AppContextHolder needs the application before resources load and login run.
        AppContextHolder.init(app)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        var ready = false
        loadResources(app) { logIn { ready = true } }
        until { ready }
    }

    @After
    fun tearDown() {
        cms.stop()
        backend.stop()
    }

    /**
     * The activity is built lazily, so it is made only after setUp has logged in. Because JUnit
     * makes a new instance per test, each test gets its own activity.
     */
    private val screen by lazy { Robolectric.buildActivity(WelcomeActivity::class.java).setup().get() }

    /** A now-and-later row marks a recorded program, and one whose series is recorded with the series mark. */
    @Test
    fun aNowAndLaterRowMarksTheRecordingOfItsProgramAndOfItsSeries() {
        val row = RowItemView(screen, null)
        val icon = { row.findViewById<ImageView>(R.id.record_icon) }
        val bind = { id: Long ->
            icon().visibility = View.INVISIBLE
            row.bind(ContentItem(ContentModel().apply { contentId = id; seriesId = 400 }, "", "Quizavond", "1:00", false, false, 0), { _, _ -> }, {})
            until { icon().visibility != View.INVISIBLE }
        }
        bind(302)
        // Before any recording, the icon is hidden entirely.
        assertEquals(View.GONE, icon().visibility)
        NetworkModule.recordingsApi().startRecoding(StartRecordingBody(302)).execute()
        bind(302)
        assertEquals(View.VISIBLE, icon().visibility)
        // Recording program 302 shows the icon in the recording's color.
        assertEquals(app.getColor(R.drawable.icon_record), (icon().drawable as ColorDrawable).color)
        NetworkModule.recordingsApi().planSeriesRecording(PlanSeriesRecordingBody(channelId = 1, seriesId = 400)).execute()
        bind(303)
        // Program 303 is not recorded itself, but its series 400 is, so it gets the series color.
        assertEquals(app.getColor(R.drawable.icon_record_series), (icon().drawable as ColorDrawable).color)
    }

    /** With a single season the picker shows it without an arrow, and a tap opens no menu. */
    @Test
    fun aSeasonPickerOfOneSeasonOpensNothing() {
        val picker = SeasonPickerView(screen)
        picker.updateSeasons(listOf(3), 0)
        // With a single season the arrow is gone, and a tap opens no menu.
        assertEquals(View.GONE, picker.findViewById<View>(R.id.season_picker_arrow).visibility)
        picker.findViewById<View>(R.id.season_picker_button).performClick()
        assertFalse(picker.isPickerShown())
        picker.updateSeasons(listOf(3, 4), 1)
        // With seasons 3 and 4 and index 1 picked, the title reads "Season 4", and a tap now opens
        // the menu.
        assertEquals("Season 4", picker.findViewById<android.widget.TextView>(R.id.season_picker_title).text.toString())
        picker.findViewById<View>(R.id.season_picker_button).performClick()
        assertTrue(picker.isPickerShown())
    }
}
