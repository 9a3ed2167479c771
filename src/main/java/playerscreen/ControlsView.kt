package playerscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The player's controls. Shown, they hide by themselves after SHOW_MS; hide hides them at once or
 * faded out, and with resetTimer also drops the pending hide.
 */
class ControlsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val hideLater = Runnable { hide(resetTimer = false, immediate = false) }

    fun show() {
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        removeCallbacks(hideLater)
        postDelayed(hideLater, SHOW_MS)
    }

    fun hide(resetTimer: Boolean, immediate: Boolean) {
        if (resetTimer) removeCallbacks(hideLater)
        animate().cancel()
        if (immediate) visibility = GONE else animate().alpha(0f).withEndAction { visibility = GONE }
    }

    private companion object {
        const val SHOW_MS = 3000L
    }
}
