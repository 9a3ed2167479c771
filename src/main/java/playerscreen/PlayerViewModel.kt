package playerscreen

import session.PlayerSession

/** The player screen's state: whether its playback goes on in picture-in-picture. */
class PlayerViewModel {
    private var pipMode = false

    fun setPipMode(pipMode: Boolean) {
        this.pipMode = pipMode
    }

    /** Playback goes on in picture-in-picture, outside the full player screen. */
    fun isPlaybackActive() = pipMode

    /** Plays the source again where the player lost it (stopped, or failed). */
    fun refresh() {
        if (PlayerSession.isPending()) PlayerSession.resume()
    }
}
