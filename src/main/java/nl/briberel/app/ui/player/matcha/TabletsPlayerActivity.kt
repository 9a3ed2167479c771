/*
 * Tablet player screen that goes into picture-in-picture instead of finishing when closing is
 * requested. The PiP window carries a single remote action whose PendingIntent broadcasts
 * ACTION_MEDIA_CONTROL with a media type. mediaReceiver, registered only while in PiP, plays or
 * pauses the player and swaps the action to the opposite state, or closes the player on STOP.
 * Leaving PiP for fullscreen unregisters the receiver and refreshes the player after a delay.
 * Stopping while playback is active stops the controller and finishes the activity. The
 * receiverRegistered flag lives in the companion, so it is shared by every instance in the
 * process.
 */
package nl.briberel.app.ui.player.matcha

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.util.Rational
import android.view.View
import androidx.annotation.DrawableRes
import analytics.Analytics
import analytics.AnalyticsScreen
import com.briberel.epg.R
import nl.briberel.app.base.BaseApplication
import playback.PlayerController
import playerscreen.BasePlayerActivity
import session.PlayerSession

class TabletsPlayerActivity : BasePlayerActivity() {
    // Handles the remote actions shown in picture-in-picture mode
    private val mediaReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // setPictureInPictureParams exists only from API 26, hence the version check
                // alongside the action check.
                if (intent?.action == ACTION_MEDIA_CONTROL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A missing extra reads as 0, which matches no branch, so such broadcasts are
                    // ignored.
                    when (intent.getIntExtra(EXTRA_MEDIA_TYPE, 0)) {
                        MEDIA_TYPE_PLAY -> {
                            Analytics.PiPPlay.send(AnalyticsScreen.PiP)
                            PlayerController.play()
                            // After playing, the single action becomes pause; its request code
                            // equals its media type so each state has its own PendingIntent.
                            setPictureInPictureParams(buildPipParams(R.drawable.icon_pause, getString(R.string.play), mediaType = MEDIA_TYPE_PAUSE, requestCode = MEDIA_TYPE_PAUSE))
                        }
                        MEDIA_TYPE_PAUSE -> {
                            Analytics.PiPPaused.send(AnalyticsScreen.PiP)
                            PlayerController.pause()
                            setPictureInPictureParams(buildPipParams(R.drawable.icon_play, getString(R.string.play), mediaType = MEDIA_TYPE_PLAY, requestCode = MEDIA_TYPE_PLAY))
                        }
                        MEDIA_TYPE_STOP -> {
                            closePlayer()
                        }
                    }
                }
            }
        }
    }

    override fun onNavigateBack() {
        if (viewModel.isPlaybackActive()) exitPlayer() else super.onNavigateBack()
    }

    override fun onResumeSetup() {
        super.onResumeSetup()
        if (PlayerSession.isPending()) PlayerSession.resume()
    }

    override fun onCloseRequested() {
        // Below API 26 a close request does nothing and the activity stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Playback is started before entering PiP, so the small window shows running video
            // with the default pause action.
            PlayerController.play()
            enterPictureInPictureMode(buildPipParams())
        }
    }

    override fun updatePictureInPictureParams(forPiP: Boolean) {
        super.updatePictureInPictureParams(forPiP)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The aspect ratio follows the video size, e.g. 1920 by 1080 gives Rational(1920,
            // 1080); no actions are shown with these params.
            setPictureInPictureParams(
                PictureInPictureParams.Builder()
                    .setActions(emptyList())
                    .setAspectRatio(Rational(playerView.videoWidth(), playerView.videoHeight()))
                    .build()
            )
        }
    }

    /**
     * The defaults describe the pause action, matching the playing state set up by
     * onCloseRequested.
     */
    fun buildPipParams(
        @DrawableRes icon: Int = R.drawable.icon_pause,
        title: String = getString(R.string.play),
        mediaType: Int = MEDIA_TYPE_PAUSE,
        requestCode: Int = MEDIA_TYPE_PAUSE
    ): PictureInPictureParams {
        val actions = mutableListOf<RemoteAction>()
        // Intents differing only in extras count as equal to PendingIntent, so the request code is
        // what keeps the play and pause intents apart; FLAG_IMMUTABLE fixes the extras at
        // creation.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_MEDIA_TYPE, mediaType),
            PendingIntent.FLAG_IMMUTABLE,
        )
        actions += RemoteAction(Icon.createWithResource(this, icon), title, title, pendingIntent)

        return PictureInPictureParams.Builder()
            .setActions(actions)
            .setAspectRatio(Rational(playerView.videoWidth(), playerView.videoHeight()))
            .build()
    }

    private fun refreshPlayer() {
        viewModel.refresh()
    }

    private fun registerMediaReceiver() {
        receiverRegistered = true
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mediaReceiver, IntentFilter(ACTION_MEDIA_CONTROL), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mediaReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
        }
    }

    override fun onPlayerExit() {
        if (viewModel.isPlaybackActive()) {
            exitPlayer()
        } else {
            super.onPlayerExit()
        }
    }

    private fun resetPlayerState() {
        // Called before a new intent is handled, so the controls and the player view start from a
        // clean state for the new content.
        controlsView.hide(resetTimer = false, immediate = false)
        playerView.reset()
    }

    private fun unregisterMediaReceiver() {
        // The flag keeps a second unregister from throwing IllegalArgumentException for a receiver
        // that is not registered.
        if (receiverRegistered) {
            receiverRegistered = false
            unregisterReceiver(mediaReceiver)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        resetPlayerState()
        handleIntent(intent)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // The built-in controller and the custom controls are both hidden whenever the PiP mode
        // changes, in either direction.
        playerView.setUseController(!isInPictureInPictureMode)
        controlsView.visibility = View.GONE
        playerView.hide(resetTimer = false, immediate = false)

        if (isInPictureInPictureMode && pipOverlay.isShowing) {
            pipOverlay.hide()
        }

        if (isInPictureInPictureMode) {
            viewModel.setPipMode(isInPictureInPictureMode)
            PlayerController.player()?.play()
            // The receiver is registered on entering PiP so the remote action's broadcasts can be
            // handled.
            registerMediaReceiver()

            if (PlayerController.isPlaying()) {
                exitPlayer()
            }
        } else {
            Analytics.PiPFullscreen.send(AnalyticsScreen.PiP)
            // Any IllegalArgumentException from unregistering is swallowed so the fullscreen
            // restore below still runs.
            try {
                unregisterMediaReceiver()
            } catch (e: IllegalArgumentException) {}
            // In this branch isInPictureInPictureMode is false, so after 1000 ms the view model is
            // told PiP is off and the player is refreshed.
            Handler()
                .postDelayed({ restorePlayerAfterPip(isInPictureInPictureMode) }, PIP_RESTORE_DELAY_MS)
        }
    }

    private fun restorePlayerAfterPip(livePip: Boolean) {
        viewModel.setPipMode(livePip)
        refreshPlayer()
    }

    /**
     * onStop also runs when the PiP window is dismissed; if playback is active, the player is
     * stopped, the receiver released and the screen finished.
     */
    override fun onStop() {
        super.onStop()

        if (viewModel.isPlaybackActive()) {
            Analytics.PiPClose.send(AnalyticsScreen.PiP)
            PlayerController.stop()
            unregisterMediaReceiver()
            finish()
        }
    }

    override fun onDestroy() {
        // The receiver is released before the base teardown, and the flag makes this a no-op when
        // onStop already did it.
        unregisterMediaReceiver()
        super.onDestroy()
    }

    companion object {
        const val ACTION_MEDIA_CONTROL = "ACTION_MEDIA_CONTROL"
        const val EXTRA_MEDIA_TYPE = "MEDIA_TYPE"
        private const val MEDIA_TYPE_PLAY = 1
        private const val MEDIA_TYPE_PAUSE = 2
        private const val MEDIA_TYPE_STOP = 3
        private const val PIP_RESTORE_DELAY_MS = 1000L
        private var receiverRegistered = false

        @JvmStatic
        fun requestPlaybackStop() {
            val intent = Intent().apply {
                action = ACTION_MEDIA_CONTROL
                putExtra(EXTRA_MEDIA_TYPE, MEDIA_TYPE_STOP)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            BaseApplication.instance.sendBroadcast(intent)
        }
    }
}
