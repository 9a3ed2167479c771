package datepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import util.DateUtils
import java.util.Date

/** A list of days, the selected one marked; a tap selects the day and hands it on. */
class DateAdapter(private val context: Context, val items: List<DateItem>) : RecyclerView.Adapter<DateAdapter.Holder>() {
    fun interface OnDateClickListener {
        fun onDateClick(item: DateItem)
    }

    var listener: OnDateClickListener? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The position of the selected day, -1 when none is. */
    val selectedPosition get() = items.indexOfFirst { it.selected }

    /** Selects today. */
    fun reset() = selectDate(Date(DateUtils.currentTime()))

    /** Selects the day of [date]. */
    fun selectDate(date: Date) {
        val key = DateUtils.toKey(date)
        items.forEach { it.selected = DateUtils.toKey(it.date) == key }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.tab_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = DateUtils.formatDate(item.date.time)
        holder.text.isSelected = item.selected
        holder.text.setOnClickListener {
            selectDate(item.date)
            listener?.onDateClick(item)
        }
    }
}
