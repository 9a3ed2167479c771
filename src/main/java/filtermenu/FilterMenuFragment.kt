/*
 * Builds a RecyclerView in code that lists the labels of ContentType in declaration order. The
 * saved "filter_value" marks the current filter, with 0 (ALL) when nothing is saved. A tap pops
 * this fragment off the back stack and then passes the tapped index to the listener.
 */
package filtermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import filters.ContentType
import lists.TextListAdapter
import preferences.Preferences

/** The filter bar's menu of the guide's filters, on phones: a tap picks the filter at its index and closes the menu. */
class FilterMenuFragment : Fragment() {
    /**
     * The listener must be set before a tap; by default a tap only closes the menu.
     */
    private var onFilterSelected: (Int) -> Unit = {}

    fun setOnFilterSelectedListener(listener: (Int) -> Unit) {
        onFilterSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            setBackgroundResource(R.color.background_color)
            // Being clickable, the list consumes taps on its background, so they don't reach the
            // views below.
            isClickable = true
            layoutManager = LinearLayoutManager(context)
            adapter = TextListAdapter(ContentType.values().map { it.label }) { index ->
                parentFragmentManager.popBackStack()
                // The index follows ContentType's order, so 1 means FAVORITES.
                onFilterSelected(index)
            }.apply { selected = Preferences.getDefaultPreferences().getInt("filter_value", 0) }
        }
}
