package playback

import com.google.android.exoplayer2.ExoPlayer

/** The player that the player screen plays on, for the parts of the app that steer its playback. */
object PlayerController {
    private var player: ExoPlayer? = null

    /** The player screen hands in its player, and null when it is gone. */
    fun attach(player: ExoPlayer?) {
        this.player = player
    }

    fun player(): ExoPlayer? = player

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun isPlaying(): Boolean = player?.isPlaying == true
}
