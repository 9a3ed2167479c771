package ui

import android.view.View

object GeometryUtils {
    /** The view's top left corner on the screen, as (x, y). */
    fun getLocationOnScreen(view: View): Pair<Int, Int> {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0] to location[1]
    }
}
