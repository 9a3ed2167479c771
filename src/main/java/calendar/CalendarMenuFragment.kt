/*
 * The adapter may be given before or after the view exists, because the setter and onCreateView
 * each attach it to whichever list is there. open scrolls to the adapter's selected day when the
 * view is created and whenever a caller asks.
 */
package calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import datepicker.DateAdapter
import java.util.Date

/** The filter bar's list of days, on phones: a tap picks the day and closes the list. */
class CalendarMenuFragment : Fragment() {
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }

    private var onDateSelected: OnDateSelectedListener? = null

    /** The days to pick from. */
    var dateAdapter: DateAdapter? = null
        set(value) {
            field = value
            // This replaces any click listener the adapter had; the pop is requested before the
            // date goes out to the listener.
            value?.listener = DateAdapter.OnDateClickListener { item ->
                parentFragmentManager.popBackStack()
                onDateSelected?.onDateSelected(item.date)
            }
            list?.adapter = value
        }

    private var list: RecyclerView? = null

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        onDateSelected = listener
    }

    /** Shows the selected day. */
    fun open() {
        // A negative selectedPosition, a missing adapter or a missing list scrolls nowhere.
        dateAdapter?.selectedPosition?.takeIf { it >= 0 }?.let { list?.scrollToPosition(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            setBackgroundResource(R.color.background_color)
            // Clickable, so taps do not pass through to the screen beneath.
            isClickable = true
            layoutManager = LinearLayoutManager(context)
            adapter = dateAdapter
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = open()

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CalendarMenuFragment()
    }
}
