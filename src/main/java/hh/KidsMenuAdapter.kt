/*
 * Binds each (tag, label, icon) triple to an inflated row and reports the tapped row's tag; a
 * submitted list replaces the old one and is redrawn in full.
 */
package hh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** The kids parent menu's rows, each (tag, label, icon); a tap hands the row's tag to [onClick]. */
class KidsMenuAdapter(
    private var items: List<Triple<String, String, Int>>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<KidsMenuAdapter.Holder>() {

    /**
     * Looks up the icon and label views once per inflated row, so binding doesn't search for them
     * again.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.kidsMenuIcon)
        val label: TextView = view.findViewById(R.id.kidsMenuLabel)
    }

    fun submitItems(items: List<Triple<String, String, Int>>) {
        this.items = items
        // Every row rebinds, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.kids_menu_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The icon is a drawable resource id, set straight on the image view.
        val (tag, label, icon) = items[position]
        holder.icon.setImageResource(icon)
        holder.label.text = label
        holder.itemView.setOnClickListener { onClick(tag) }
    }
}
