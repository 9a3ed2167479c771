package session

import com.google.android.exoplayer2.Player
import playback.PlayerController

/**
 * The playback of the source that the player holds: pending while the player is idle with it
 * (stopped, or failed), until resume prepares and plays it again.
 */
object PlayerSession {
    fun isPending(): Boolean =
        PlayerController.player()?.let { it.mediaItemCount > 0 && it.playbackState == Player.STATE_IDLE } == true

    fun resume() {
        PlayerController.player()?.run {
            prepare()
            play()
        }
    }
}
