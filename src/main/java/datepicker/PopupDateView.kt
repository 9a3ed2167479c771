package datepicker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The filter bar's list of days, on tablets. */
class PopupDateView(context: Context) : RecyclerView(context) {
    private val dates get() = adapter as DateAdapter?

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(dateAdapter: DateAdapter, listener: DateAdapter.OnDateClickListener) {
        dateAdapter.listener = listener
        adapter = dateAdapter
    }

    /** Shows the days again. */
    fun refresh() {
        dates?.notifyDataSetChanged()
    }

    /** Selects today. */
    fun reset() {
        dates?.reset()
    }

    /** Shows the selected day. */
    fun open() {
        dates?.selectedPosition?.takeIf { it >= 0 }?.let { scrollToPosition(it) }
    }
}
