/*
 * Opens each settings screen from the profile tab of a logged-in home and checks what its controls
 * store. The check is made in the preferences, in the application's kids timer, in the session, or
 * at the backend through NetworkModule's APIs. open() returns to the profile list, scrolls to the
 * titled row and taps it, and row() scrolls any list until the asked position is bound. Dialogs
 * are read from ShadowDialog, and toasts from ShadowToast.
 */
package nl.briberel.app.ui.settings

import adapter.SettingsAdapter
import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import devices.DeviceListAdapter
import em.SessionManager
import mp.NetworkModule
import nl.briberel.app.LoggedInHome
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.kidssettings.KidsSettingsActivity
import nl.briberel.app.ui.profile.ProfileFragment
import nl.briberel.app.ui.settings.devicemanagement.DMFragment
import nl.briberel.app.ui.settings.parental_control.ParentalControlSettingsFragment
import nl.briberel.app.ui.settings.personal_ads.PersonalAdsSettingsFragment
import nl.briberel.app.ui.welcome.WelcomeActivity
import nl.briberel.app.views.settings.SettingsRowView
import nl.briberel.components.navigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.PreferenceStore

/** The settings screens, as a logged-in user opens them from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens

    @Before
    fun setUp() {
        // The home must be started before its bottom bar can be switched to the profile tab.
        home.start()
        (screens.view("bottomNavigationBar") as BottomNavigationView).selectedItemId = R.id.profile
    }

    @After
    fun tearDown() {
        home.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    /** The screen the profile tab shows. */
    private fun shown() = home.shown()

    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView only holds views for bound positions, so the list scrolls first and then
        // waits for the holder. If a title is not found, the position is -1, which never gets a
        // holder.
        list.scrollToPosition(position)
        wait { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the profile's row titled [title], as a finger does. */
    private fun open(title: String) {
        // Tapping "Profile" first brings back the profile list, even when a subscreen is still
        // open.
        screens.viewWithText("Profile").performClick()
        wait { shown() is ProfileFragment }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.list)
        // Scrolling the row into view first makes its title view exist, so textView can find it
        // for the tap.
        row(list, (list.adapter as SettingsAdapter).currentList.indexOfFirst { it.title == title })
        screens.tap(screens.textView(title))
        // runUntil(300) gives the screen time to open after the tap.
        screens.runUntil(300)
    }

    /**
     * This throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theStreamQualitySliderIsKept() {
        open("Settings")
        wait { screens.top is SettingsActivity }
        val settings = screens.top as SettingsActivity
        assertEquals("Settings", settings.title)
        assertTrue("High" in screens.texts())
        val slider = screens.view("slider") as SeekBar
        slider.progress = 0
        // Setting the progress alone does not save anything. The listener calls that a drag makes
        // are replayed here, and the value is checked after onStopTrackingTouch.
        settings.fragment.onProgressChanged(slider, 0, true)
        settings.fragment.onStopTrackingTouch(slider)
        // Progress 0 is stored as "SD" and labelled "Low", while the default label is "High".
        assertEquals("SD", PreferenceStore.preferences().getString("settings_stream_quality", ""))
        assertEquals("Low", (screens.view("slider_value") as TextView).text.toString())
    }

    @Test
    fun theKidsTimerSwitchStartsAndCancelsTheKidsTimer() {
        open("Kids")
        wait { shown() is SettingsKidsFragment }
        val view = shown()!!.requireView()
        val timer = view.findViewById<SettingsRowView>(R.id.settings_timer)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settings_default_timer).visibility)
        timer.performClick()
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Item 1 of the timer dialog is 30 minutes, stored as 30 × 60,000 = 1,800,000 ms.
        shadowOf(lastDialog()).clickOnItem(1)
        val application = app as BaseApplication
        assertTrue(application.isKidsTimerRunning())
        assertEquals(30 * 60_000L, PreferenceStore.preferences().getLong("settings_kids_timer_value", -1))

        // A second tap on the running timer cancels it and turns the switch preference off.
        timer.performClick()
        assertFalse(application.isKidsTimerRunning())
        assertFalse(PreferenceStore.preferences().getBoolean("settings_kids_timer", true))

        view.findViewById<View>(R.id.header_back).performClick()
        wait { shown() is ProfileFragment }
    }

    @Test
    fun inKidsModeBackKeepsTheTimerSwitchAndClosesTheSettings() {
        // The timer switch is preset to on, with one minute (60,000 ms), before the kids settings
        // are opened directly.
        PreferenceStore.preferences().edit().putBoolean("settings_kids_timer", true).putLong("settings_kids_timer_value", 60_000).apply()
        KidsSettingsActivity.start(screens.top!!)
        wait { screens.top is KidsSettingsActivity }
        val kids = screens.top!!
        // In kids mode the header's back arrow is hidden, so only the system back leaves.
        assertEquals(View.INVISIBLE, screens.view("header_back").visibility)
        kids.onBackPressed()
        wait { screens.top is HomeActivity }
        assertTrue(kids.isFinishing)
        // Back keeps the stored switch, but the kids timer itself is not running.
        assertTrue(PreferenceStore.preferences().getBoolean("settings_kids_timer", false))
        assertFalse((app as BaseApplication).isKidsTimerRunning())
    }

    private fun devices(): RecyclerView {
        open("Devices")
        wait { shown() is DMFragment }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.deviceListView)
        // The account has three devices at the backend, and the list is ready once all three are
        // loaded.
        wait { list.adapter!!.itemCount == 3 }
        return list
    }

    private fun deviceRow(list: RecyclerView, name: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { it.findViewById<TextView>(R.id.device_name).text == name }

    /**
     * This calls the backend synchronously with execute(), so the check reads its state and not
     * the list's.
     */
    private fun backendDevices() = NetworkModule.deviceManagementApi().getDevices().execute().body()!!.resultObj!!.devices

    @Test
    fun deviceManagementListsRenamesAndRemovesTheAccountsDevices() {
        val list = devices()
        deviceRow(list, "Tablet keuken").findViewById<View>(R.id.device_edit).performClick()
        screens.runUntil(300)
        // The edit screen is a child fragment of the device list, found by its tag.
        val edit = shown()!!.childFragmentManager.findFragmentByTag("DEVICE_EDIT_FRAGMENT")!!.requireView()
        edit.findViewById<EditText>(R.id.edit_name).setText("Woonkamer")
        edit.findViewById<View>(R.id.edit_save).performClick()
        wait { ShadowToast.getTextOfLatestToast() == "The device is now called Woonkamer." }
        deviceRow(list, "Woonkamer")
        // "Tablet keuken" is the device dev-anna-tab, so the rename must reach that id.
        assertEquals("Woonkamer", backendDevices().single { it.deviceId == "dev-anna-tab" }.deviceName)

        deviceRow(list, "Acme tv-55").findViewById<View>(R.id.device_delete).performClick()
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        lastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        wait { list.adapter!!.itemCount == 2 }
        assertEquals("Acme tv-55 was removed.", ShadowToast.getTextOfLatestToast())
        // One confirmed removal takes the backend from three devices to two.
        assertEquals(2, backendDevices().size)
    }

    @Test
    fun theRemoveDialogAndTheEditScreenMadeAgainByARotationStillHandTheDeviceOn() {
        deviceRow(devices(), "Acme tv-55").findViewById<View>(R.id.device_delete).performClick()
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        val before = lastDialog()
        // Recreating the activity while the remove dialog is open must bring up a new dialog
        // instance that still knows which device to remove.
        screens.top!!.recreate()
        // The same dialog object showing again would not prove that it was made again, so it must
        // differ from before.
        wait { ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog()?.isShowing == true }
        lastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        wait { backendDevices().size == 2 }

        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.deviceListView)
        wait { list.adapter!!.itemCount == 2 }
        deviceRow(list, "Tablet keuken").findViewById<View>(R.id.device_edit).performClick()
        screens.runUntil(300)
        // Recreation is also tested on the open edit screen. It is found again by its tag once its
        // view exists.
        screens.top!!.recreate()
        wait { shown()?.childFragmentManager?.findFragmentByTag("DEVICE_EDIT_FRAGMENT")?.view != null }
        val edit = shown()!!.childFragmentManager.findFragmentByTag("DEVICE_EDIT_FRAGMENT")!!.requireView()
        edit.findViewById<EditText>(R.id.edit_name).setText("Woonkamer")
        edit.findViewById<View>(R.id.edit_save).performClick()
        wait { ShadowToast.getTextOfLatestToast() == "The device is now called Woonkamer." }
    }

    @Test
    fun aRenameTheBackendRefusesIsReportedAndTheEditStays() {
        val list = devices()
        // The device is removed at the backend behind the list's back, so the rename that follows
        // is refused.
        NetworkModule.deviceManagementApi().deleteDevice("dev-anna-tab").execute()
        deviceRow(list, "Tablet keuken").findViewById<View>(R.id.device_edit).performClick()
        screens.runUntil(300)
        val edit = shown()!!.childFragmentManager.findFragmentByTag("DEVICE_EDIT_FRAGMENT")!!
        edit.requireView().findViewById<View>(R.id.edit_save).performClick()
        wait { ShadowToast.getTextOfLatestToast() == "The device could not be renamed." }
        // After a refused rename, the edit screen stays open.
        assertTrue(edit.isVisible)
    }

    @Test
    fun removingThisDeviceAsksFirstThenLogsOut() {
        val list = devices()
        // The session's device id finds the row of the device that runs the app.
        val mine = (list.adapter as DeviceListAdapter).devices.indexOfFirst { it.deviceId == SessionManager.getInstance().deviceId }
        row(list, mine).findViewById<View>(R.id.device_delete).performClick()
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = lastDialog()
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The first confirmation opens a second dialog instead of removing anything.
        wait { ShadowDialog.getLatestDialog() != confirm }
        // The backend still has all three devices until the second dialog is confirmed.
        assertEquals(3, backendDevices().size)
        lastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        wait { screens.top is WelcomeActivity }
        // Removing this device logs out, clears the session and returns to the welcome screen.
        assertEquals(null, SessionManager.getInstance().session)
    }

    @Test
    fun parentalControlShowsAndChangesTheProfilesSetting() {
        open("Content restrictions")
        wait { shown() is ParentalControlSettingsFragment }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 of the list holds the parental control switch, and its subtitle describes the
        // current state.
        val subtitle = { row(list, 1).findViewById<TextView>(R.id.row_subtitle).text.toString() }
        assertEquals("On: programmes for older viewers ask for the PIN", subtitle())
        row(list, 1).findViewById<SwitchCompat>(R.id.row_switch).performClick()
        screens.runUntil(100)
        // The switch changes the session profile's parental control flag as well as the subtitle.
        assertFalse(SessionManager.getInstance().profile!!.profileData!!.isUserParentalControl())
        assertEquals("Off: every programme plays", subtitle())
    }

    @Test
    fun thePersonalAdsSwitchIsSavedAtTheBackend() {
        open("Personal ads")
        // The wait lasts until the view model has loaded the off state from the backend, so the
        // row's switch is read after that state is known.
        wait { (shown() as? PersonalAdsSettingsFragment)?.viewModel?.adsEnabled?.value == false }
        val row = screens.view("settings_ads") as SettingsRowView
        assertFalse(row.isSwitchChecked())
        row.performClick()
        // The consent with id 2 is flagged "Y" at the backend once the switch is on.
        wait { NetworkModule.consentApi().getConsents().execute().body()!!.resultObj!!.userConsents.single { it.id == 2 }.userFlag == "Y" }
        assertTrue(row.isSwitchChecked())
    }
}
