package viewcallbacks

import android.view.View

/** Runs the action once the view is laid out: at once if it already is, else after its next layout. */
fun <T : View> T.doOnReady(action: (T) -> Unit) {
    if (isLaidOut && !isLayoutRequested) return action(this)
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
            v.removeOnLayoutChangeListener(this)
            action(this@doOnReady)
        }
    })
}
