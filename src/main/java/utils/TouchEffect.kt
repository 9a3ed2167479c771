package utils

import android.view.MotionEvent
import android.view.View

/** A control shrinks a little while it is pressed. */
object TouchEffect {
    private const val PRESSED_SCALE = 0.96f

    fun applyTouchEffect(view: View, event: MotionEvent?) {
        val pressed = event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE
        val scale = if (pressed) PRESSED_SCALE else 1f
        view.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
    }
}
