/*
 * Thin helpers that set a view's visibility and jump a RecyclerView straight to a position without
 * animating.
 */
package wl

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ListUtils {
    fun setVisibility(list: View, visibility: Int) {
        list.visibility = visibility
    }

    fun scrollTo(list: RecyclerView, position: Int) = list.scrollToPosition(position)
}
