package oj

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** Space after the items of a list whose position the [filter] lets through. */
class FilteredItemDecoration(private val filter: (Int) -> Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (filter(parent.getChildAdapterPosition(view))) outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.item_space)
    }
}
