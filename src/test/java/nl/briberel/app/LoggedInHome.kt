package nl.briberel.app

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import cms.CmsStandIn
import em.SessionManager
import mp.NetworkModule
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.home.wrapper.HomeWrapperFragment
import nl.briberel.app.ui.splash.SplashActivity
import nl.briberel.app.ui.welcome.WelcomeActivity
import nl.briberel.core.auth.interactors.LoginParams
import nl.briberel.data.resources.IResourcesManagerListener
import nl.briberel.data.resources.ResourcesManager
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import start.Screens
import storage.PreferenceStore
import java.time.Duration

/**
 * The native app as the screen tests start it: the backend and CMS stand-ins up and the app's
 * settings pointed at them, then from Splash, logged in on Welcome with the account that has
 * everything (its walkthrough seen), until Home shows its first tab.
 */
class LoggedInHome(private val app: Application) {
    val screens = Screens(app)
    val backend = BackendStandIn().start()
    val cms = CmsStandIn().start()

    fun start() {
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        PreferenceStore.preferences().edit().putBoolean("walkthrough", true).apply()
        screens.launch(Intent(app, SplashActivity::class.java))
        wait { screens.top is WelcomeActivity }
        (screens.view("welcome_user") as TextView).text = "TAN-4821"
        (screens.view("welcome_pin") as TextView).text = "1234"
        screens.view("welcome_login").performClick()
        wait { shown() is HomeWrapperFragment }
    }

    fun stop() {
        screens.closeAll()
        backend.stop()
        cms.stop()
    }

    /** Runs the app until [done]; fails, with what shows, when it doesn't come. */
    fun wait(done: () -> Boolean) {
        if (!screens.runUntil(15000, done)) fail("${screens.top} ${shown()} ${screens.texts()}")
    }

    /** The screen that Home's shown tab shows. */
    fun shown(): Fragment? = (screens.top as? HomeActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()
        ?.firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment
}

/** Loads the CMS's resources from the server its setting names, then runs [then]; a failure throws. */
fun loadResources(app: Application, then: () -> Unit) = ResourcesManager(app).load(object : IResourcesManagerListener {
    override fun onLoaded() = then()

    override fun onFailed(exception: Exception) = throw exception
})

/** Logs in, without screens, the account that has everything; [done] once it is in. */
fun logIn(done: () -> Unit) = SessionManager.getInstance().login(LoginParams("TAN-4821", "1234", false, false), false, "1.0") { if (it == null) done() }

/** Runs the main thread, on the real clock, until [condition] holds; fails after 20 s, with [what]. */
fun idleUntil(what: () -> Any? = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    assertTrue("timed out: ${what()}", condition())
}
