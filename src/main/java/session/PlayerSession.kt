package session

import com.google.android.exoplayer2.Player
import playback.PlayerController
import java.util.UUID

/**
 * The playback of the source that the player holds: pending while the player is idle with it
 * (stopped, or failed), until resume prepares and plays it again. Each source the player screen
 * starts is a new session, with its own id, of the content it plays.
 */
object PlayerSession {
    /** The content that plays, by the backend's id (0 when the screen was not told it). */
    class Content(val contentId: Long)

    @Volatile
    private var sessionId = ""

    @Volatile
    private var content = Content(0)

    fun start(contentId: Long) {
        sessionId = UUID.randomUUID().toString()
        content = Content(contentId)
    }

    fun sessionId(): String = sessionId

    fun currentContent(): Content = content

    fun isPending(): Boolean =
        PlayerController.player()?.let { it.mediaItemCount > 0 && it.playbackState == Player.STATE_IDLE } == true

    fun resume() {
        PlayerController.player()?.run {
            prepare()
            play()
        }
    }
}
