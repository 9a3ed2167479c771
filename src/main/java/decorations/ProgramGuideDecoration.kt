/*
 * Draws a day name above each program that begins a new day in a program list. startsDay compares
 * a program's airing day with the day of the program before it. getItemOffsets reserves space
 * above such rows, and onDraw paints the date into that space. The adapter supplies both the
 * programs and the header size.
 */
package decorations

import adapters.ProgramGuideAdapter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import util.DateUtils

/** The day header (its name) above the first program of each day of a program list. */
class ProgramGuideDecoration(private val adapter: ProgramGuideAdapter) : RecyclerView.ItemDecoration() {
    /**
     * One Paint is reused for every draw; its size and color are set again on each onDraw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun startsDay(position: Int): Boolean {
        // A position with no program, where getProgramAt gives null, never gets a header.
        val program = adapter.getProgramAt(position) ?: return false
        // When there is no program before, as for the first row, the row starts a day.
        val before = adapter.getProgramAt(position - 1) ?: return true
        return DateUtils.startOfDay(before.airingStartTime) != DateUtils.startOfDay(program.airingStartTime)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The header gap is as tall as the adapter's program width in pixels.
        if (startsDay(parent.getChildAdapterPosition(view))) outRect.top = adapter.getProgramWidth()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Text size is half the program width, and the baseline sits a third of it above the row.
        // For example, a width of 90 gives 45px text with its baseline 30px above the row, inside
        // the 90px gap.
        paint.textSize = adapter.getProgramWidth() / 2f
        paint.color = parent.resources.getColor(R.color.text_secondary, null)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!startsDay(position)) continue
            // startsDay returned true only after getProgramAt(position) gave a program, so !!
            // holds here.
            val name = DateUtils.formatDate(adapter.getProgramAt(position)!!.airingStartTime)
            canvas.drawText(name, child.left.toFloat(), child.top - adapter.getProgramWidth() / 3f, paint)
        }
    }
}
