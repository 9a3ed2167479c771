/*
 * Covers reminders of coming programs: scheduling them from a program's details, the worker that
 * posts the notification at the program's start, and tapping that notification through
 * DeepLinkActivity. setUp points the app at the CMS and backend servers started here and installs
 * a WorkManager whose tasks run on a single thread. It then loads CMS resources and only after
 * that logs in, waiting up to 20 s for both. Work is tagged "<id>_<type>_<title>", and work() uses
 * that tag to find the single WorkInfo.
 */
package nl.briberel.app.notifications

import analytics.Analytics
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.migration.AppContextHolder
import backend.BackendStandIn
import cms.CmsStandIn
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.loadResources
import nl.briberel.app.logIn
import nl.briberel.app.notifications.NotificationWorker.NotificationScheduler
import nl.briberel.app.ui.deeplink.DeepLinkActivity
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.data.resources.ResourcesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.Screens
import java.util.concurrent.Executors

/** Reminders of coming programs, logged in as the account with parental control on (PIN 4711). */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens(app)
    private val cms = CmsStandIn().start()
    private val backend = BackendStandIn().start()
    /**
     * A getter, so each read returns the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        // WorkManager as the app starts it on demand, on this test's application and an in-memory database;
        // it runs work in the app's own process, named as Android names it.
        app.applicationInfo.processName = app.packageName
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        // setDelegate replaces the singleton, so WorkManager.getInstance in the app and in work()
        // both return this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true))
        var ready = false
        // logIn runs only inside the resources callback, so the session is created after the CMS
        // texts are loaded.
        loadResources(app) { logIn { ready = true } }
        assertTrue(screens.runUntil(20_000) { ready })
    }

    @After
    fun tearDown() {
        screens.closeAll()
        cms.stop()
        backend.stop()
    }

    /**
     * single() fails when no work, or more than one, carries the tag.
     */
    private fun work(tag: String) = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().single()

    @Test
    fun aReminderOnAComingProgramsDetailsIsScheduledAtItsStartAndCancelled() {
        val details = screens.launch(Intent(app, ContentDetailsActivity::class.java).putExtra("CONTENT_ID", 302L).putExtra("CONTENT_TYPE", "PROGRAM"))
        val reminder = { details.findViewById<View>(R.id.details_button_notification).findViewById<TextView>(R.id.text).text.toString() }
        assertTrue(screens.runUntil { details.findViewById<TextView>(R.id.titleTv)?.text?.isNotEmpty() == true })
        // The label is captured before the click, so any change in either direction can be
        // awaited.
        val off = reminder()
        details.findViewById<View>(R.id.details_button_notification).performClick()
        assertTrue(screens.runUntil { reminder() != off })
        assertTrue(NotificationScheduler.isScheduled(302, "PROGRAM", "Quizavond"))
        // Scheduling a reminder also asks for the notification permission, and for nothing else.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(details).lastRequestedPermission.requestedPermissions.toList())
        // The program starts an hour from now (the backend's data): the work waits that long.
        val spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work("302_PROGRAM_Quizavond").id.toString())
        // The delay is one hour, within a one-minute tolerance for the time that passes before
        // scheduling.
        assertEquals(3_600_000.0, spec.initialDelay.toDouble(), 60_000.0)

        // A second click cancels the reminder and puts the label back.
        details.findViewById<View>(R.id.details_button_notification).performClick()
        assertTrue(screens.runUntil { reminder() == off })
        assertFalse(NotificationScheduler.isScheduled(302, "PROGRAM", "Quizavond"))
    }

    @Test
    fun atTheProgramsStartTheWorkerShowsTheCmsReminderText() {
        // A device low on memory loads no artwork for it.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setIsLowRamDevice(true)
        // The program starts one second from now, with no parental block.
        val start = System.currentTimeMillis() + 1000
        NotificationScheduler.scheduleNotification(302, "PROGRAM", "Quizavond", "img/302.jpg", start, false)
        // Nothing may appear in the first 500 ms, because the work waits until the start time.
        assertFalse(screens.runUntil(500) { notifications.isNotEmpty() })
        assertTrue(screens.runUntil { notifications.isNotEmpty() })
        // The notification is never shown before the scheduled start.
        assertTrue(System.currentTimeMillis() >= start)
        val shown = notifications.single()
        assertEquals("Quizavond", shown.extras.getString(Notification.EXTRA_TITLE))
        // The text is the CMS reminder wording with the title filled in.
        assertEquals("Quizavond starts now.", shown.extras.getString(Notification.EXTRA_TEXT))
        // The work ends once the worker has shown it.
        assertTrue(screens.runUntil { work("302_PROGRAM_Quizavond").state == WorkInfo.State.SUCCEEDED })
    }

    /** Where the device loads artwork, one that can't be loaded (no server answers) leaves the reminder without it. */
    @Test
    fun anArtworkThatFailsToLoadLeavesTheReminderWithoutIt() {
        // Port 1 on the loopback address gets no answer, so the artwork load fails 200 ms before
        // the start.
        NotificationScheduler.scheduleNotification(303, "PROGRAM", "Quizavond", "http://127.0.0.1:1/303.jpg", System.currentTimeMillis() + 200, false)
        assertTrue(screens.runUntil { work("303_PROGRAM_Quizavond").state == WorkInfo.State.SUCCEEDED })
        assertEquals("Quizavond", notifications.single().extras.getString(Notification.EXTRA_TITLE))
        // The notification still posts with its title, but with no large icon.
        assertNull(notifications.single().getLargeIcon())
    }

    private fun tap(id: Long, pcBlock: Boolean) {
        // Posts the reminder at once, using the content id as the notification id, which
        // getNotification(id.toInt()) relies on.
        NotificationScheduler.showNotification(id, "PROGRAM", "Quizavond", null, pcBlock, app)
        // Launches the intent saved in the notification's content PendingIntent, as a tap would.
        screens.launch(shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id.toInt()).contentIntent).savedIntent)
    }

    @Test
    fun tappingAReminderOpensTheProgramsDetailsThroughThePinForABlockedOne() {
        tap(303, true)
        // A blocked reminder stops on DeepLinkActivity, where the parental-control PIN dialog is
        // shown.
        assertTrue(screens.top is DeepLinkActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        editText(dialog.window!!.decorView).setText("4711")
        // PIN 4711 unlocks it, and details open with the reminder's id and type as extras.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(screens.runUntil { screens.top is ContentDetailsActivity })
        assertEquals(303L, screens.top!!.intent.getLongExtra("CONTENT_ID", 0))
        assertEquals("PROGRAM", screens.top!!.intent.getStringExtra("CONTENT_TYPE"))

        tap(302, false)
        // An unblocked reminder opens its details directly, without a PIN.
        assertTrue(screens.runUntil { screens.top is ContentDetailsActivity && screens.top!!.intent.getLongExtra("CONTENT_ID", 0) == 302L })
    }

    @Test
    fun aBlockedReminderWhosePinIsDismissedLeavesNoEmptyScreen() {
        tap(303, true)
        // Cancelling the PIN dialog finishes DeepLinkActivity, so it does not stay on top.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        assertTrue(screens.runUntil { screens.top !is DeepLinkActivity })
    }

    /**
     * Depth-first search for the first EditText: runCatching turns the cast failure on a non-group
     * leaf into null, and firstNotNullOf throws when a group holds no EditText.
     */
    private fun editText(view: View): EditText = view as? EditText
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { editText(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun aDeepLinkWithoutContentOpensHomeAndLeavesNoScreenBelowIt() {
        // A guide link with no content id opens Home, logs the DeepLinking event, and one back
        // press then leaves no screen.
        screens.launch(Intent(Intent.ACTION_VIEW, Uri.parse("com.briberel.epg://guide")).setClass(app, DeepLinkActivity::class.java))
        assertTrue(screens.runUntil { screens.top is HomeActivity })
        assertTrue("DeepLinking on DeepLinking url com.briberel.epg://guide" in Analytics.log)
        screens.top!!.onBackPressed()
        assertTrue(screens.runUntil { screens.top == null })
    }
}
