/*
 * Shows genres as text rows, keeps one selected position and tells a listener when a row is
 * tapped. The selection is held here, not in the genres, and each change redraws the whole list.
 */
package genres

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/**
 * A list of genres, the selected one marked, the genre of value 0 under [allLabel]: a tap selects
 * a genre and hands it on. With [showSeparator], lines part the genres.
 */
class GenreAdapter(
    private val context: Context,
    private val genres: List<Genre>,
    private val allLabel: String,
    private val showSeparator: Boolean
) : RecyclerView.Adapter<GenreAdapter.Holder>() {
    fun interface Listener {
        fun onGenreSelected(genre: Genre)
    }

    var listener: Listener? = null
    /**
     * Position of the marked row; it starts at 0, the first genre.
     */
    private var selected = 0

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun selectPosition(position: Int) {
        /**
         * Setting the position alone leaves old rows drawn as they were; refresh rebinds every
         * row, so only the new position shows as selected.
         */
        selected = position
        refresh()
    }

    fun refresh() = notifyDataSetChanged()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (showSeparator) recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun getItemCount() = genres.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.text_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val genre = genres[position]
        holder.text.text = if (genre.value() == 0) allLabel else genre.title()
        holder.text.isSelected = position == selected
        holder.text.setOnClickListener {
            // Selection updates first, so the row is marked before the listener runs; for example,
            // tapping position 2 sets selected to 2 and unmarks the previous row.
            selectPosition(position)
            listener?.onGenreSelected(genre)
        }
    }
}
