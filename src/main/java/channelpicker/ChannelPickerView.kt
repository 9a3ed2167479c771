package channelpicker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import lists.TextListAdapter
import nl.briberel.network.dtos.channels.ChannelMetadata

/** The filter bar's list of all channels, on tablets: a tap picks the channel. */
class ChannelPickerView(context: Context) : RecyclerView(context) {
    fun interface OnChannelPressedListener {
        fun onChannelPressed(channel: ChannelMetadata)
    }

    private var listener: OnChannelPressedListener? = null
    private val store = ChannelDataStore.getInstance()
    private val texts = TextListAdapter(emptyList()) { position ->
        store.getChannelByPosition(position, false)?.let { listener?.onChannelPressed(it) }
    }

    /** The side of its button that the list opens at (a Gravity). */
    var gravitiy = 0

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = texts
    }

    fun setChannelPressedListener(listener: OnChannelPressedListener) {
        this.listener = listener
    }

    /** Shows the channels as the store has them now. */
    fun refresh() = texts.setTexts(store.getChannels(false).map { it.channelName })
}
