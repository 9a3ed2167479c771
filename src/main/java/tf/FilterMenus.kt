package tf

import menu.ListMenuFragment
import qk.FilterAdapter
import qk.FilterOption

/** A filter bar's menu of options on phones: a tap picks the option and closes the menu. */
open class FilterMenuFragment : ListMenuFragment<FilterAdapter>() {
    interface Listener {
        fun onItemSelected(item: FilterOption)

        fun onDismiss()
    }

    private var listener: Listener? = null

    fun setMenuListener(listener: Listener) {
        this.listener = listener
    }

    fun setMenuAdapter(menuAdapter: FilterAdapter) {
        menuAdapter.listener = FilterAdapter.Listener { item ->
            parentFragmentManager.popBackStack()
            listener?.onItemSelected(item)
        }
        listAdapter = menuAdapter
    }

    fun menuAdapter() = listAdapter

    override fun onMenuClosed() {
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
