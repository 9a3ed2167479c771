package tf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import qk.FilterAdapter
import qk.FilterOption

/**
 * A filter bar's menu on phones: its title (if it has one) over its options; a tap picks the
 * option and closes the menu.
 */
open class FilterMenuFragment : Fragment() {
    interface Listener {
        fun onItemSelected(item: FilterOption)

        fun onDismiss()
    }

    private var listener: Listener? = null
    private lateinit var adapter: FilterAdapter

    fun setMenuListener(listener: Listener) {
        this.listener = listener
    }

    fun setMenuAdapter(menuAdapter: FilterAdapter) {
        menuAdapter.listener = FilterAdapter.Listener { item ->
            parentFragmentManager.popBackStack()
            listener?.onItemSelected(item)
        }
        adapter = menuAdapter
    }

    fun menuAdapter() = adapter

    protected fun titled(title: String) {
        arguments = Bundle().apply { putString("TITLE", title) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.background_color)
            isClickable = true
            arguments?.getString("TITLE")?.let { title ->
                addView(inflater.inflate(R.layout.text_list_item, this, false).also { (it as TextView).text = title })
            }
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@FilterMenuFragment.adapter
            })
        }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onDismiss()
    }
}

/** The menu of a films or series page's filters. */
class FilterFragment : FilterMenuFragment() {
    companion object {
        @JvmStatic
        fun newInstance(title: String) = FilterFragment().apply { titled(title) }
    }
}

/** The menu of a films or series page's sort orders. */
class SortMenuFragment : FilterMenuFragment() {
    companion object {
        @JvmStatic
        fun newInstance(title: String) = SortMenuFragment().apply { titled(title) }
    }
}

/** The menu of the films page's genres. */
class GenresMenuFragment : FilterMenuFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = GenresMenuFragment()
    }
}
