package viewbounds

import android.graphics.Rect
import android.view.View

/** The view's bounds in its window's coordinates. */
fun View.rect(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
