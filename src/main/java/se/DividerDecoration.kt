package se

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The divider drawn in the middle of a [space] below each item but the last, [start] and [end] in from the sides. */
class DividerDecoration(private val divider: Drawable, private val space: Int, private val start: Int, private val end: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom += space
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            val top = child.bottom + (space - divider.intrinsicHeight) / 2
            divider.setBounds(parent.paddingLeft + start, top, parent.width - parent.paddingRight - end, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
