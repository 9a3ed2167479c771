package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

fun interface KeyboardVisibilityListener {
    fun keyboardVisibilityChanged(isVisible: Boolean)
}

/** Tells when the soft keyboard comes up or goes: when it covers more than a quarter of the window. */
object KeyboardVisibility {
    fun startKeyboardListener(activity: Activity, listener: KeyboardVisibilityListener) {
        val root = activity.window.decorView
        var visible = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val nowVisible = root.height - frame.bottom > root.height / 4
            if (nowVisible != visible) {
                visible = nowVisible
                listener.keyboardVisibilityChanged(visible)
            }
        })
    }
}
