package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/**
 * A row of a settings list: [kind] 0 shows, 1 opens or acts, 2 switches on and off. A row that
 * opens a screen names its [destination] in the list's navigation graph.
 */
data class SettingsItem(val title: String, val description: String, val kind: Int, val checked: Boolean = false, val destination: Int = 0)

/** The rows of a settings list; a click reports the row's kind and position. */
class SettingsAdapter(private val onClick: (kind: Int, position: Int) -> Unit) :
    ListAdapter<SettingsItem, SettingsAdapter.Holder>(object : DiffUtil.ItemCallback<SettingsItem>() {
        override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem == newItem
    }) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        val switch: Switch = view.findViewById(R.id.toggle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.settings_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.description.text = item.description
        holder.description.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
        holder.switch.visibility = if (item.kind == 2) View.VISIBLE else View.GONE
        holder.switch.isChecked = item.checked
        holder.itemView.setOnClickListener(if (item.kind == 0) null else View.OnClickListener { onClick(item.kind, holder.bindingAdapterPosition) })
    }
}
