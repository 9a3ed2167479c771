package nl.briberel.app.ui.more

import adapter.SettingsAdapter
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import com.google.android.material.tabs.TabLayout
import com.oblanor.mopinionsdkweb.Oblanor
import com.oblanor.mopinionsdkweb.OblanorWeb
import mp.NetworkModule
import nl.briberel.app.LoggedInHome
import nl.briberel.app.ui.helpsupport.HelpSupportFragment
import nl.briberel.app.ui.helpsupport.PrivacyFragment
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.profile.ProfileFragment
import oblanor.OblanorStandIn
import org.json.JSONObject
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
import pf.ConsentFragment
import tabs.TabFragment

/** The consent, help and support, and feedback screens, as a logged-in user opens them from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileMoreScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val home = LoggedInHome(app)
    private val screens = home.screens
    private val survey = OblanorStandIn().start()

    @Before
    fun setUp() {
        System.setProperty(Oblanor.SERVER_SETTING, survey.url)
        home.start()
    }

    @After
    fun tearDown() {
        home.stop()
        survey.stop()
    }

    private fun wait(done: () -> Boolean) = home.wait(done)

    private fun shown() = home.shown()

    /** Taps the profile's row titled [title]. */
    private fun open(title: String) {
        screens.viewWithText("Profile").performClick()
        wait { shown() is ProfileFragment }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.list)
        // Finds the row by its title in the adapter's current list, not among the views.
        val position = (list.adapter as SettingsAdapter).currentList.indexOfFirst { it.title == title }
        // RecyclerView only binds rows near the visible area, so the list is scrolled before the
        // view holder is looked up.
        list.scrollToPosition(position)
        wait { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Leaves time for the tapped row's screen to open.
        screens.runUntil(300)
    }

    /**
     * single throws unless exactly one tab carries the title.
     */
    private fun tab(title: String) = (screens.view("tabs") as TabLayout).run { (0 until tabCount).map { getTabAt(it)!! }.single { it.text == title } }

    /**
     * ShadowDialog keeps the dialog shown last, and the cast fails unless it is an AlertDialog.
     */
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun eachConsentsOptInIsSavedAtTheBackendAndReadBack() {
        // Each pair is a profile row title and the consent id the backend stores for it.
        for ((title, id) in listOf("Recommendations" to 1, "Viewing research" to 3)) {
            open(title)
            // A lambda, so the button is looked up again each time after the screen is reopened.
            val agree = { screens.view("consent_agree") as Button }
            wait { shown() is ConsentFragment<*> && agree().isEnabled }
            assertTrue(title in screens.texts())
            agree().performClick()
            // After agreeing, agree turns off and decline on, which marks the save as done.
            wait { !agree().isEnabled && screens.view("consent_decline").isEnabled }
            // The backend must now hold "Y" for exactly that consent id.
            assertEquals("Y", NetworkModule.consentApi().getConsents().execute().body()!!.resultObj!!.userConsents.single { it.id == id }.userFlag)
            screens.top!!.onBackPressed()
            open(title)
            // Reopening reads the flag back from the backend, so agree starts disabled.
            wait { shown() is ConsentFragment<*> && screens.view("consent_decline").isEnabled }
            assertFalse(agree().isEnabled)
            screens.top!!.onBackPressed()
        }
    }

    @Test
    fun helpAndSupportShowsItsTabsWithTheCmsTextsAndPrivacyOpensItsLink() {
        open("Help and support")
        wait { shown() is HelpSupportFragment }
        val tabs = screens.view("tabs") as TabLayout
        // Help and support has three tabs, in this order.
        assertEquals(listOf("Contact", "Privacy", "Terms and conditions"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue("Questions? We are glad to help." in screens.texts())
        tab("Privacy").select()
        assertTrue("Read the full statement" in screens.texts())
        // The privacy tab's link first opens PrivacyFragment inside the app.
        screens.view("tab_link").performClick()
        wait { shown() is PrivacyFragment }
        assertTrue("We use your data only to run the service." in screens.texts())
        screens.view("tab_link").performClick()
        // Robolectric records activities started on the application, and nextStartedActivity takes
        // the next one recorded.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://cms.example/privacy/link", opened.dataString)
    }

    @Test
    fun aPoorAnswerOpensTheSurveyAfterTheSdkPostsItsDataToTheServer() {
        open("Feedback")
        wait { shown() is TabFragment<*> && "How do you like the app?" in screens.texts() }
        // Selecting this rating tab opens a confirmation dialog before any survey request is made.
        tab("Could be better").select()
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Tell us what could be better.\n\nThe survey opens in this app.", shadowOf(lastDialog()).message)
        lastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        wait { screens.top is OblanorWeb }
        // single asserts the SDK posted exactly once before the web screen opened.
        val post = survey.posts.single()
        // The headers carry the key the app registers, the "_button" trigger and a false
        // server-side flag, and no other headers.
        assertEquals(mapOf("X-Api-Key" to "app-feedback", "X-Trigger" to "_button", "X-Server-Side" to "false"), post.headers)
        assertTrue(post.body.has("screenSize"))
        val web = screens.top!!.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals("https://${survey.url.removePrefix("http://")}/survey/public/webview?key=form-poor-rating", shadowOf(web).lastLoadedUrl)
        assertEquals("Your feedback", (screens.view("title") as TextView).text)
    }

    @Test
    fun aGoodAnswerOpensTheRatingLink() {
        open("Feedback")
        wait { shown() is TabFragment<*> && "How do you like the app?" in screens.texts() }
        tab("Good").select()
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        lastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://cms.example/mandatoryUpdate/playStoreUrl", opened.dataString)
        // A good rating opens the store link and never posts to the survey server.
        assertTrue(survey.posts.isEmpty())
    }

    /**
     * Builds the SDK directly on the current screen with the app's key, outside the feedback flow.
     */
    private fun sdk() = Oblanor(screens.top!!, "app-feedback")

    @Test
    fun aProactiveRuleShowsOncePerSessionAndNoSurveyOpensForAnUnknownKey() {
        val sdk = sdk()
        // A proactive rule for every session, at percentage 100 and session 30.
        sdk.rule = JSONObject("""{"rule_id": "p1", "trigger": "proactive", "percentage": 100, "session": 30}""")
        assertTrue(sdk.checkTrigger())
        assertTrue(sdk.passesPercentage())
        // Once triggered, the rule does not trigger again.
        assertFalse(sdk.checkTrigger())
        // Clearing the flag through setTriggered2 lets the rule trigger once more.
        sdk.setTriggered2(false)
        assertTrue(sdk.checkTrigger())

        // An unknown key still makes one post, but no survey screen opens afterwards.
        Oblanor(screens.top!!, "no-such-key").startForEvent("_button")
        wait { survey.posts.size == 1 }
        // Gives a wrongly opened survey screen time to appear before checking that Home is still
        // on top.
        screens.runUntil(500)
        assertTrue(screens.top is HomeActivity)
    }
}
