/*
 * Binds each text to a TextView row from the text_list_item layout. A row is marked when it is the
 * selected position or when its marked flag is true. The texts, the selection and the flags can
 * each be replaced, and each change redraws the whole list.
 */
package lists

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** A list of texts, the selected one (or the ones given) marked; a tap hands on the tapped position. */
class TextListAdapter(private var texts: List<String>, private val onClick: (Int) -> Unit) : RecyclerView.Adapter<TextListAdapter.Holder>() {
    /**
     * -1 means no row is selected.
     */
    var selected = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var marked: List<Boolean> = emptyList()

    /** Marks the texts whose position is true. */
    fun setMarked(marked: List<Boolean>) {
        this.marked = marked
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setTexts(texts: List<String>) {
        this.texts = texts
        notifyDataSetChanged()
    }

    override fun getItemCount() = texts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.text_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = texts[position]
        // Positions beyond the marked list count as unmarked.
        holder.text.isSelected = position == selected || marked.getOrElse(position) { false }
        // The position is read at tap time, so a row moved since binding reports where it is now.
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

}
