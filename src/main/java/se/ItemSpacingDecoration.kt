package se

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** Space between the items of a list or grid of [columnCount] columns (none above the first row). */
class ItemSpacingDecoration(private val columnCount: Int = 1) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = parent.resources.getDimensionPixelSize(R.dimen.item_space)
        if (parent.getChildAdapterPosition(view) >= columnCount) outRect.top = space
    }
}
