package se

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import bindings.ParentalControlSwitchRowItemBinding
import bindings.ParentalControlTitleSubtitleRowItemBinding
import com.briberel.epg.R
import nl.briberel.app.DataBinderMapperImpl

/** A row of a settings list: a title over a subtitle, with a switch when it has [onSwitched]. */
class SettingRow(val title: String, var subtitle: String, var checked: Boolean = false, val onSwitched: ((Boolean) -> Unit)? = null)

/** The rows of a settings list, each bound by the app's data binding. */
class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.Holder>() {
    private var items: List<SettingRow> = emptyList()

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<SettingRow>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** Shows the row at [position] again, as it changed. */
    fun refreshPosition(position: Int) = notifyItemChanged(position)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].onSwitched == null) R.layout.parental_control_title_subtitle_row_item else R.layout.parental_control_switch_row_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return Holder(DataBinderMapperImpl().getDataBinder(null, view, viewType))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val binding = holder.binding) {
            is ParentalControlSwitchRowItemBinding -> binding.item = items[position]
            is ParentalControlTitleSubtitleRowItemBinding -> binding.item = items[position]
        }
    }
}
