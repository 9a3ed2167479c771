package nl.briberel.app.views.filterbar

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import filters.ContentType
import lists.TextListAdapter

/** The filter bar's menu of the guide's filters, on tablets: a tap picks the filter at its index. */
class FilterMenuView(context: Context) : RecyclerView(context) {
    private var onItemClick: (Int) -> Unit = {}
    private val texts = TextListAdapter(ContentType.values().map { it.label }) { onItemClick(it) }

    /** The side of its button that the menu opens at (a Gravity). */
    var gravitiy = 0

    /** The index of the filter in use. */
    var selected: Int
        get() = texts.selected
        set(value) {
            texts.selected = value
        }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = texts
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }
}
