/*
 * Plays a generated WAV file in the tablet and phone player activities through the shared
 * PlayerController. play builds the activity with the file as its source and waits until playback
 * has advanced. The player runs on the test's clock, which idle moves forward. Tablet tests
 * simulate picture-in-picture changes, media control broadcasts, stop requests, new intents and
 * lifecycle stops, and check playing state, finishing and Analytics.log. The phone tests check the
 * close button and how display cutouts beside the controls move the notch guidelines.
 */
package nl.briberel.app.ui.player

import analytics.Analytics
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.briberel.epg.R
import com.google.android.exoplayer2.Player
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.app.ui.player.matcha.TabletsPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import playback.PlayerController
import playerscreen.BasePlayerActivity
import viewbounds.rect
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A minute of 8 kHz A-law audio as a WAV file. Robolectric has no A-law decoder, so the player
     * plays it on its own clock, which moves with the test's clock.
     */
    private fun wavUri(): String {
        // At 8000 one-byte samples per second, 480000 bytes last 60 seconds.
        val size = 480_000
        // A 44-byte RIFF header in little-endian order precedes the sample bytes.
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(6).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(size)
        // The data bytes stay zero, and every call writes a new temp file, so each source URI
        // differs.
        return File.createTempFile("silence", ".wav").apply { writeBytes(wav.array()) }.toURI().toString()
    }

    /**
     * Runs main looper tasks due within ms of the paused clock, advancing it; with 0 only due
     * tasks run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for 10 seconds of wall time, moving the looper clock 10 ms per turn so playback
     * advances, then fails with "timed out".
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle(10)
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun <T : BasePlayerActivity> play(screen: Class<T>): ActivityController<T> {
        // setup drives the activity through create, start and resume with the WAV as its source.
        val controller = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(BasePlayerActivity.EXTRA_SOURCE, wavUri())).setup()
        // Returns only once playback has advanced, so tests start from a playing player.
        until { PlayerController.isPlaying() && PlayerController.player()!!.currentPosition > 0 }
        return controller
    }

    private fun playing() = PlayerController.isPlaying()

    private fun mediaControl(type: Int) {
        // The media control broadcast carries a type; from the tests, 2 pauses and 1 plays while
        // in picture-in-picture.
        app.sendBroadcast(Intent(TabletsPlayerActivity.ACTION_MEDIA_CONTROL).putExtra(TabletsPlayerActivity.EXTRA_MEDIA_TYPE, type))
        // Idling delivers the broadcast to the activity's receiver before the caller checks the
        // player.
        idle()
    }

    /**
     * Calls the picture-in-picture callback directly with an empty Configuration, as the system
     * would on a mode change.
     */
    private fun TabletsPlayerActivity.pictureInPicture(on: Boolean) = onPictureInPictureModeChanged(on, Configuration())

    @Test
    fun tabletMediaControlsPauseAndPlayInPictureInPictureAndAStopRequestCloses() {
        val activity = play(TabletsPlayerActivity::class.java).get()
        activity.pictureInPicture(true)
        mediaControl(2)
        assertFalse(playing())
        assertEquals("PiPPaused on PiP", Analytics.log.last())
        mediaControl(1)
        assertTrue(playing())
        assertEquals("PiPPlay on PiP", Analytics.log.last())
        // A stop request reaches the activity from outside it; idle lets it run, then the player
        // is left idle.
        TabletsPlayerActivity.requestPlaybackStop()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Player.STATE_IDLE, PlayerController.player()!!.playbackState)
    }

    @Test
    fun tabletMediaControlsActOnlyInPictureInPicture() {
        val activity = play(TabletsPlayerActivity::class.java).get()
        // Outside picture-in-picture the pause control is ignored.
        mediaControl(2)
        assertTrue(playing())
        activity.pictureInPicture(true)
        activity.pictureInPicture(false)
        // Leaving picture-in-picture logs "PiPFullscreen on PiP".
        assertEquals("PiPFullscreen on PiP", Analytics.log.last())
        mediaControl(3)
        assertTrue(playing())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun tabletCloseButtonGoesOnPlayingInPictureInPicture() {
        val activity = play(TabletsPlayerActivity::class.java).get()
        // Paused first, so the asserts below show that close resumes playback on entering
        // picture-in-picture.
        PlayerController.pause()
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isInPictureInPictureMode)
        assertTrue(playing())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aNewSourceReplacesWhatTheTabletPlays() {
        val tablet = play(TabletsPlayerActivity::class.java)
        val next = wavUri()
        // onNewIntent replaces the playlist rather than appending: the player then holds only the
        // new URI.
        tablet.newIntent(Intent(app, TabletsPlayerActivity::class.java).putExtra(BasePlayerActivity.EXTRA_SOURCE, next))
        val player = PlayerController.player()!!
        assertEquals(listOf(next), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.toString() })
        until { playing() }
    }

    /** Closing the picture-in-picture window stops the screen; a second after going back to full screen, it no longer does. */
    @Test
    fun tabletStopEndsPlaybackOnlyFromPictureInPicture() {
        val fullScreen = play(TabletsPlayerActivity::class.java)
        fullScreen.get().pictureInPicture(true)
        fullScreen.get().pictureInPicture(false)
        // Lets a second of looper time pass after returning to full screen, after which a stop no
        // longer ends playback.
        idle(1000)
        // Drives the activity through onPause and onStop, as when its window goes away.
        fullScreen.pause().stop()
        assertFalse(fullScreen.get().isFinishing)
        assertTrue(playing())

        val window = play(TabletsPlayerActivity::class.java)
        window.get().pictureInPicture(true)
        // Stopping while still in picture-in-picture finishes the activity, leaves the player idle
        // and logs "PiPClose on PiP".
        window.pause().stop()
        assertTrue(window.get().isFinishing)
        assertEquals(Player.STATE_IDLE, PlayerController.player()!!.playbackState)
        assertEquals("PiPClose on PiP", Analytics.log.last())
    }

    @Test
    fun phonePlaysUntilItsCloseButtonClosesIt() {
        val activity = play(PhonesPlayerActivity::class.java).get()
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
    }

    /** A cutout per side; only those over the controls move a guideline, and the others set it back. */
    @Test
    fun phoneGuidelinesMakeRoomForNotchesOverTheControls() {
        val activity = play(PhonesPlayerActivity::class.java).get()
        // Bounds of the controls view, used to place the cutout rectangles level with the
        // controls.
        val controls = activity.controlsView.rect()
        val root = activity.rootView
        val guide = { id: Int -> activity.findViewById<View>(id).layoutParams as ConstraintLayout.LayoutParams }
        val cutout = { left: Rect, right: Rect ->
            val insets = WindowInsetsCompat.Builder().setDisplayCutout(DisplayCutoutCompat(Rect(20, 0, 30, 0), listOf(left, right))).build()
            ViewCompat.dispatchApplyWindowInsets(root, insets)
        }
        // Both rectangles span the controls' top to bottom, so the start guideline moves to 20 and
        // the end one to 30.
        cutout(Rect(0, controls.top, 20, controls.bottom), Rect(root.width - 30, controls.top, root.width, controls.bottom))
        assertEquals(20, guide(R.id.notchGuidelineStart).guideBegin)
        assertEquals(30, guide(R.id.notchGuidelineEnd).guideEnd)
        // The left rectangle now covers only the top pixel row, not the controls, so the start
        // guideline returns to 0 while the end one stays 30.
        cutout(Rect(0, 0, 20, 1), Rect(root.width - 30, controls.top, root.width, controls.bottom))
        assertEquals(0, guide(R.id.notchGuidelineStart).guideBegin)
        assertEquals(30, guide(R.id.notchGuidelineEnd).guideEnd)
    }
}
