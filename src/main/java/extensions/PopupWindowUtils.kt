package extensions

import android.view.View
import android.widget.PopupWindow

object PopupWindowUtils {
    /** Shows the popup below [anchor], moved by [x] and [y], at the anchor's side that [gravity] names. */
    @JvmStatic
    fun showAsDropDown(popupWindow: PopupWindow, anchor: View, x: Int, y: Int, gravity: Int) = popupWindow.showAsDropDown(anchor, x, y, gravity)

    /** Shows the popup in [parent]'s window at ([x], [y]). */
    @JvmStatic
    fun showAtLocation(popupWindow: PopupWindow, parent: View, gravity: Int, x: Int, y: Int) = popupWindow.showAtLocation(parent, gravity, x, y)
}
