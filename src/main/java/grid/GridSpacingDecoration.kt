package grid

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Space between the columns of a grid of [columns] columns, shared so that every column is as wide. */
class GridSpacingDecoration(private val columns: Int, @DimenRes private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacePx = parent.resources.getDimensionPixelSize(space)
        val column = parent.getChildAdapterPosition(view) % columns
        outRect.left = column * spacePx / columns
        outRect.right = spacePx - (column + 1) * spacePx / columns
    }
}
