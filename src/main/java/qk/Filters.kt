package qk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import genres.MenuListView
import nl.briberel.data.resources.ThemeResources

/**
 * An option of a filter bar's menu: its [id] is its place in the menu, [value] what it asks the
 * backend for, [title] what the menu shows; a [highlighted] option carries the star.
 */
class FilterOption(val id: Int, val value: String, val title: String, val highlighted: Boolean)

/**
 * A menu's options, the selected one marked in the theme's colour; a tap selects an option and
 * hands it on. With [showSeparator], lines part the options.
 */
class FilterAdapter(
    private val context: Context,
    private val options: List<FilterOption>,
    private val theme: ThemeResources.Theme,
    private val showSeparator: Boolean
) : RecyclerView.Adapter<FilterAdapter.Holder>() {
    fun interface Listener {
        fun onItemClick(item: FilterOption)
    }

    var listener: Listener? = null
    private var selected = -1

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Marks the option at [position] (-1: none). */
    fun select(position: Int) {
        selected = position
        refresh()
    }

    fun clearSelection() = select(-1)

    fun refresh() = notifyDataSetChanged()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (showSeparator) recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.text_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.text.text = option.title
        holder.text.isSelected = position == selected
        holder.text.setTextColor(if (position == selected) theme.primaryColor() else ContextCompat.getColor(context, R.color.text_primary))
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (option.highlighted) R.drawable.icon_star else 0, 0)
        holder.text.setOnClickListener {
            select(position)
            listener?.onItemClick(option)
        }
    }
}

/** A filter bar's menu of options, on tablets, in the bar's popup. */
class FilterListView(context: Context) : MenuListView<FilterAdapter>(context) {
    fun setAdapter(filterAdapter: FilterAdapter, listener: FilterAdapter.Listener) {
        filterAdapter.listener = listener
        show(filterAdapter)
    }
}
