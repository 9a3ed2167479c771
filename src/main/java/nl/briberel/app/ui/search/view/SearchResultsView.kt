package nl.briberel.app.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import fn.SearchResultItem
import fn.SearchResultItem.Kind
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.channels.ChannelMetadata
import nl.briberel.network.dtos.items.ContentSubtype
import rp.ContentModel
import se.ItemSpacingDecoration
import sj.WatchAllAdapter
import sm.SearchResponse
import te.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A search's results, kind by kind under their labels. In the search menu it shows the first
 * results of each kind (the CMS's number), and a row that offers the others; [expanded], it shows
 * all the results it is given. Once the list is scrolled to its end, it asks for more while a kind
 * has more than it holds, else it says the end is reached. A film or series, a program that was on,
 * a program on now or to come and a channel each go to their own action. Without results it shows
 * the CMS's text for none.
 */
class SearchResultsView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    interface SearchResultsListener {
        fun onItemClicked(item: ContentModel)

        fun onItemLongClicked(item: ContentModel)

        fun onItemAction(item: ContentModel)

        fun onChannelClicked(item: ChannelMetadata)

        fun onMoreResultsClicked(item: SearchResultItem)

        fun onLoadMore()

        fun onEndReached()
    }

    var expanded = false
    private var resultsListener: SearchResultsListener? = null
    private var homeListener: BaseFragment.HomeFragmentListener? = null
    private var result: SearchResponse.SearchResult? = null

    /** The rows: a kind's label (a text), its results, a row for more of them (a SearchResultItem). */
    private val rows = mutableListOf<Pair<Kind?, Any>>()
    private val time = SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault())

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = Rows()
        updateItemDecoration()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (rows.isEmpty() || canScrollVertically(1)) return
                if (result?.sections?.any { it.items.size < it.total } == true) resultsListener?.onLoadMore() else resultsListener?.onEndReached()
            }
        })
    }

    fun setListener(listener: SearchResultsListener) {
        resultsListener = listener
    }

    fun listener() = resultsListener

    fun setHomeActivityFragmentListener(listener: BaseFragment.HomeFragmentListener?) {
        homeListener = listener
    }

    fun hasResults() = result?.sections?.any { it.items.isNotEmpty() } == true

    fun setResults(result: SearchResponse.SearchResult) {
        this.result = result
        rows.clear()
        val shown = ThemeResources.search().searchResultsMaxItemsShown
        for (section in result.sections.filter { it.items.isNotEmpty() }) {
            rows += null to section.kind.label()
            rows += (if (expanded) section.items else section.items.take(shown)).map { section.kind to it }
            if (!expanded && section.total > shown) rows += section.kind to SearchResultItem(section.kind)
        }
        if (rows.isEmpty()) rows += null to ThemeResources.search().searchResultsNoResultsText
        refreshAdapter()
    }

    fun clearResults() {
        result = null
        rows.clear()
        refreshAdapter()
    }

    fun refreshAdapter() = adapter!!.notifyDataSetChanged()

    /** Spaces the rows anew. */
    fun updateItemDecoration() {
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
        addItemDecoration(ItemSpacingDecoration())
    }

    private fun onRowClicked(kind: Kind?, item: Any) {
        val listener = resultsListener ?: return
        when (item) {
            is SearchResultItem -> listener.onMoreResultsClicked(item)
            is ChannelMetadata -> listener.onChannelClicked(item)
            is ContentModel -> when (kind) {
                Kind.PAST -> listener.onItemAction(item)
                Kind.FUTURE -> listener.onItemLongClicked(item)
                else -> listener.onItemClicked(item)
            }
        }
    }

    private inner class Rows : Adapter<ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = if (rows[position].second is ContentModel || rows[position].second is ChannelMetadata) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) {
                WatchAllAdapter.Holder(inflater.inflate(R.layout.watchall_row, parent, false)).apply {
                    listOf(image, more, play, delete, progress).forEach { it.visibility = View.GONE }
                }
            } else {
                object : ViewHolder(inflater.inflate(R.layout.text_list_item, parent, false)) {}
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val (kind, item) = rows[position]
            if (holder is WatchAllAdapter.Holder) {
                holder.title.text = (item as? ChannelMetadata)?.channelName ?: (item as ContentModel).title
                holder.subtitle.text = when {
                    item !is ContentModel -> ""
                    kind == Kind.PAST || kind == Kind.FUTURE -> time.format(Date(item.airingStartTime))
                    item.contentSubType == ContentSubtype.SERIES -> ThemeResources.search().seriesLabel
                    else -> item.year.takeIf { it > 0 }?.toString().orEmpty()
                }
            } else {
                (holder.itemView as android.widget.TextView).text = (item as? SearchResultItem)?.kind?.moreText() ?: item.toString()
            }
            holder.itemView.setOnClickListener { onRowClicked(kind, item) }
        }
    }
}
