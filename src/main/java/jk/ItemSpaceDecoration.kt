package jk

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [space] after each item of a horizontal list, [top] above and [bottom] below each. */
class ItemSpaceDecoration(private val space: Int, private val top: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
        outRect.top = top
        outRect.bottom = bottom
    }
}
