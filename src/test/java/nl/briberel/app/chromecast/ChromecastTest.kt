/*
 * Tests the cast button binder, the cast options and the mini controller against the Cast
 * framework under Robolectric. Native graphics mode is set so the pixels a view draws can be read
 * back. cast fetches CastContext's shared instance on every access; tests change its cast state or
 * start a session on its session manager, then inspect the views.
 */
package nl.briberel.app.chromecast

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import cms.CmsStandIn
import com.briberel.epg.R
import com.google.android.exoplayer2.ui.views.PlaybackButton
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import nl.briberel.app.chromecast.binder.ChromecastBinder
import nl.briberel.app.loadResources
import nl.briberel.data.resources.ResourcesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChromecastTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the current shared instance.
     */
    private val cast get() = CastContext.getSharedInstance(app)

    private fun colour(id: Int) = ContextCompat.getColor(app, id)

    /** The colour the button draws its cast icon in. */
    private fun iconColour(button: MediaRouteButton): Int {
        // The button is laid out to fill an 8×8 bitmap and its centre pixel, (4, 4), is taken as
        // the icon colour, so the icon must cover the centre.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        button.layout(0, 0, 8, 8)
        button.draw(Canvas(bitmap))
        return bitmap.getPixel(4, 4)
    }

    @Test
    fun castButtonFollowsTheCastStateWhileTheScreenIsResumed() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val button = MediaRouteButton(screen.get())
        // The binder is attached before start and resume, so it can follow the lifecycle from the
        // beginning.
        ChromecastBinder().bind(button, screen.get().lifecycle)
        screen.start().resume()
        // With no cast state set, a resumed screen shows no button.
        assertEquals(View.GONE, button.visibility)

        // Each state change shows the button and tints the icon with that state's colour resource.
        cast.setCastState(CastState.CONNECTING)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(colour(R.color.chromecast_connecting_tint), iconColour(button))
        cast.setCastState(CastState.CONNECTED)
        assertEquals(colour(R.color.chromecast_connected_tint), iconColour(button))
        cast.setCastState(CastState.NOT_CONNECTED)
        assertEquals(colour(R.color.chromecast_disconnected_tint), iconColour(button))

        screen.pause()
        // While paused the binder ignores state changes, so the button stays visible; on resume it
        // applies NO_DEVICES_AVAILABLE and hides.
        cast.setCastState(CastState.NO_DEVICES_AVAILABLE)
        assertEquals(View.VISIBLE, button.visibility)
        screen.resume()
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun optionsProviderNamesTheReceiverAndTheExpandedControls() {
        val options = cast.castOptions
        // The receiver id comes from a string resource, and the expanded controller is
        // ExpandedControlsActivity.
        assertEquals(app.getString(R.string.chromecast_receiver_id), options.receiverApplicationId)
        assertEquals(ExpandedControlsActivity::class.java.name, options.castMediaOptions.expandedControllerActivityClassName)
    }

    @Test
    fun miniControllerPlaysAndPausesTheCastMediaAndOpensTheExpandedControls() {
        // Resources are loaded from a CMS started here, polling up to 20 s, before the controller
        // is built; the server is stopped once they are in.
        val cms = CmsStandIn().start()
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        var loaded = false
        loadResources(app) { loaded = true }
        val end = System.currentTimeMillis() + 20_000
        while (!loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        cms.stop()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val controller = KMiniController()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, controller).commitNow()
        val view = controller.requireView()
        // With no cast session the mini controller stays hidden.
        assertEquals(View.GONE, view.visibility)

        val session = CastSession(CastDevice("Living room"))
        cast.sessionManager.startSession(session)
        val metadata = MediaMetadata()
        metadata.putString(MediaMetadata.KEY_TITLE, "Film")
        // Starting a session on "Living room" and loading media titled "Film" makes the controller
        // show, giving the title and the "Casting to <device>" subtitle.
        session.remoteMediaClient.load(MediaInfo(metadata))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Film", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Casting to Living room", view.findViewById<TextView>(R.id.subtitle).text.toString())
        val playback = view.findViewById<PlaybackButton>(R.id.playback)
        // selectedState is true while the remote media plays.
        assertTrue(playback.selectedState)

        // Each click toggles the remote client between paused and playing, and the button's
        // selected state follows.
        playback.performClick()
        assertTrue(session.remoteMediaClient.isPaused)
        assertEquals(false, playback.selectedState)
        playback.performClick()
        assertTrue(session.remoteMediaClient.isPlaying)
        assertTrue(playback.selectedState)

        // Tapping the title starts ExpandedControlsActivity, which asks for user-portrait
        // orientation.
        view.findViewById<View>(R.id.title).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExpandedControlsActivity::class.java.name, started.component!!.className)
        val expanded = Robolectric.buildActivity(ExpandedControlsActivity::class.java, started).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, expanded.requestedOrientation)
    }
}
