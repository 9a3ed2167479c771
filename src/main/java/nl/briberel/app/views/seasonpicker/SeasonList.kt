package nl.briberel.app.views.seasonpicker

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import lists.TextListAdapter
import nl.briberel.data.resources.ThemeResources

/** The season picker's dropdown on tablets: the seasons between an arrow at its top and one at its bottom. */
class SeasonList(context: Context) : LinearLayout(context) {
    interface OnItemClickListener {
        /** [autoSelect] when the list picked the season itself, not the user. */
        fun onItemClick(index: Int, autoSelect: Boolean)
    }

    private var listener: OnItemClickListener? = null
    private val texts = TextListAdapter(emptyList()) { listener?.onItemClick(it, false) }

    init {
        inflate(context, R.layout.season_list, this)
        findViewById<RecyclerView>(R.id.season_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = texts
        }
    }

    fun bind(seasons: List<Int>, selected: Int) {
        texts.setTexts(seasons.map { ThemeResources.texts().seasonFormat().format(if (it == 0) 1 else it) })
        texts.selected = selected
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
