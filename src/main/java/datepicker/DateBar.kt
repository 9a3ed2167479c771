package datepicker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DateUtils
import java.util.Date

/** The phone guide's bar of days: a tap picks a day. */
class DateBar(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var dates: DateAdapter? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /** Shows the days from the day of [firstTime] to the day of [lastTime]; a tap on one goes to [listener]. */
    fun setRange(firstTime: Long, lastTime: Long, listener: DateAdapter.OnDateClickListener) {
        val selected = dates?.items?.find { it.selected }?.date ?: Date(DateUtils.currentTime())
        val days = generateSequence(DateUtils.startOfDay(firstTime)) { DateUtils.startOfDay(it + 26 * 60 * 60 * 1000L) }
            .takeWhile { it <= lastTime }.map { DateItem(Date(it)) }.toList()
        dates = DateAdapter(context, days).also { it.listener = listener }
        dates?.selectDate(selected)
        adapter = dates
        scrollToSelected()
    }

    /** The selected day's start, or now when no day is. */
    fun getSelectedTime(): Long = dates?.items?.find { it.selected }?.date?.time ?: DateUtils.currentTime()

    fun setSelectedDate(date: Date) {
        dates?.selectDate(date)
    }

    fun scrollToSelected() {
        dates?.selectedPosition?.takeIf { it >= 0 }?.let { scrollToPosition(it) }
    }

    /** Shows the days again. */
    fun update() {
        dates?.notifyDataSetChanged()
    }

    /** Hands the selected day to [listener], so that the guide goes back to it. */
    fun restoreSelection(listener: DateAdapter.OnDateClickListener) {
        dates?.items?.find { it.selected }?.let { listener.onDateClick(it) }
    }
}
