/*
 * Adds a top gap above every row but the first, converting 8dp to pixels for the screen's density.
 */
package hh

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Keeps 8dp between the kids parent menu's rows. */
class KidsMenuDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // For example, at density 2.0 the gap is 16 pixels; toInt drops any fraction.
            outRect.top = (8 * view.resources.displayMetrics.density).toInt()
        }
    }
}
