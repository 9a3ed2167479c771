package playerscreen

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer

/** The player's picture, and the way to its controls: a tap shows them while setUseController allows. */
class PlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val surface = TextureView(context)
    private var player: ExoPlayer? = null
    private var controls: ControlsView? = null
    private var useController = true

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { if (useController) controls?.show() }
    }

    fun bind(player: ExoPlayer, controls: ControlsView) {
        this.player = player
        this.controls = controls
        player.setVideoTextureView(surface)
    }

    fun videoWidth() = player?.videoSize?.width ?: 0

    fun videoHeight() = player?.videoSize?.height ?: 0

    fun setUseController(use: Boolean) {
        useController = use
        if (!use) hide(resetTimer = true, immediate = true)
    }

    fun hide(resetTimer: Boolean, immediate: Boolean) {
        controls?.hide(resetTimer, immediate)
    }

    /** Drops the source: the player stops and forgets it, so none of it shows while the next loads. */
    fun reset() {
        player?.stop()
        player?.clearMediaItems()
    }
}
