package nl.briberel.app.views.timelineview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The timeline's cells: one for each half hour from [startMillis] to [endMillis], each as wide as
 * the cell size and named by its time. The cell size goes to [listener] once the list shows.
 */
class TimelineAdapter(
    private val context: Context,
    private val startMillis: Long,
    private val endMillis: Long,
    private val listener: ScaleChangeListener
) : RecyclerView.Adapter<TimelineAdapter.Cell>() {
    fun interface ScaleChangeListener {
        fun onScaleChanged(newCellSize: Float)
    }

    class Cell(val time: TextView) : RecyclerView.ViewHolder(time)

    private val cellSize = context.resources.getDimension(R.dimen.timeline_cell_width)
    private val times = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** The width of a half hour, in pixels. */
    fun getCellSize() = cellSize

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.post { listener.onScaleChanged(cellSize) }
    }

    override fun getItemCount() = ((endMillis - startMillis) / HALF_HOUR).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
        val view = LayoutInflater.from(context).inflate(R.layout.timeline_cell, parent, false) as TextView
        view.layoutParams.width = cellSize.toInt()
        return Cell(view)
    }

    override fun onBindViewHolder(cell: Cell, position: Int) {
        cell.time.text = times.format(startMillis + position * HALF_HOUR)
    }

    private companion object {
        const val HALF_HOUR = 30 * 60 * 1000L
    }
}
