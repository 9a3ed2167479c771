package grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of the dimension [spaceRes] between the columns of a grid of [columnCount] columns. */
class GridSpacingDecoration(private val columnCount: Int, private val spaceRes: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = parent.resources.getDimensionPixelSize(spaceRes)
        val column = parent.getChildAdapterPosition(view) % columnCount
        outRect.left = column * space / columnCount
        outRect.right = space - (column + 1) * space / columnCount
    }
}
