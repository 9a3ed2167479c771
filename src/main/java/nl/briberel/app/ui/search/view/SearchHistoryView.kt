package nl.briberel.app.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.briberel.epg.R
import nl.briberel.data.resources.ThemeResources
import storage.PreferenceStore

/**
 * The search history: the last queries, newest first, at most the CMS's number, kept in the app's
 * settings. A term's row selects it, its delete button takes it out of the history. Without
 * history it shows the CMS's texts for an empty one. It shows the history as it is each time it
 * is shown.
 */
class SearchHistoryView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    interface SearchHistoryListener {
        fun onItemSelected(item: String)

        fun onItemRemoved(item: String)

        fun onHistoryScrolled()
    }

    private var listener: SearchHistoryListener? = null
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(rows)
        setOnScrollChangeListener { _, _, _, _, _ -> listener?.onHistoryScrolled() }
    }

    fun setSearchHistoryViewListener(listener: SearchHistoryListener) {
        this.listener = listener
    }

    fun hasHistory() = terms().isNotEmpty()

    /** Goes back to the newest terms. */
    fun collapse() = scrollTo(0, 0)

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == VISIBLE) refresh()
    }

    private fun refresh() {
        rows.removeAllViews()
        val texts = ThemeResources.search()
        val terms = terms()
        if (terms.isEmpty()) {
            listOf(texts.searchHistoryEmptyTitleLabel, texts.searchHistoryEmptySubtitleLabel).forEach {
                rows.addView((inflate(context, R.layout.text_list_item, null) as TextView).apply { text = it })
            }
        }
        for (term in terms) {
            val row = inflate(context, R.layout.search_history_item, null)
            row.findViewById<TextView>(R.id.history_term).apply {
                text = term
                setOnClickListener { listener?.onItemSelected(term) }
            }
            row.findViewById<TextView>(R.id.history_delete).apply {
                text = texts.searchHistoryDeleteLabel
                setTextColor(texts.searchHistoryDeleteTextColor)
                setOnClickListener {
                    save(terms() - term)
                    refresh()
                    listener?.onItemRemoved(term)
                }
            }
            rows.addView(row)
        }
    }

    companion object {
        private const val TERMS = "search_history"

        private fun terms(): List<String> =
            PreferenceStore.preferences().getString(TERMS, "").orEmpty().split('\n').filter { it.isNotEmpty() }

        private fun save(terms: List<String>) = PreferenceStore.preferences().edit().putString(TERMS, terms.joinToString("\n")).apply()

        /** Keeps the query as the newest term (once), dropping the oldest past the CMS's number. */
        fun remember(query: String) =
            save((listOf(query) + (terms() - query)).take(ThemeResources.search().searchHistoryMaxLimit))
    }
}
