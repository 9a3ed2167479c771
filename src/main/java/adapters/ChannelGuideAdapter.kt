package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import com.briberel.epg.R

/**
 * The channel guide's bar of the guide's channels, without end both ways (a position is the
 * channel at position modulo their count), the selected one marked; a tap scrolls the bar to it.
 */
class ChannelGuideAdapter(private val context: Context, private val recycler: RecyclerView) : RecyclerView.Adapter<ChannelGuideAdapter.Holder>() {
    private val store = ChannelDataStore.getInstance()
    private var selected = -1

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    /** Marks the channel at this index of the guide's channels. */
    fun setSelectedChannel(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (store.getChannelCount(true) == 0) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.tab_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val index = position % store.getChannelCount(true)
        holder.name.text = store.getChannelByPosition(index, true)?.channelName
        holder.name.isSelected = index == selected
        holder.name.setOnClickListener { recycler.smoothScrollToPosition(holder.bindingAdapterPosition) }
    }
}
