package channelpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import com.briberel.epg.R
import lists.TextListAdapter
import nl.briberel.app.ui.epg.EpgChannelFragment

/**
 * The channel guide's list of all channels, the shown one marked: a tap shows the picked channel
 * in the channel guide, at the time it shows, and closes the list.
 */
class ChannelPickerFragment : Fragment() {
    private val store = ChannelDataStore.getInstance()
    private var enabled = true
    private var list: RecyclerView? = null
    private val channelId get() = requireArguments().getInt(CHANNEL_ID)

    private val texts = TextListAdapter(emptyList()) { position ->
        val channel = store.getChannelByPosition(position, false)
        if (enabled && channel != null) {
            EpgChannelFragment.newInstance(channel.channelId, EpgChannelFragment.instance?.selectedTime ?: 0L)
            parentFragmentManager.popBackStack()
        }
    }

    /** Marks the shown channel again and scrolls to it. */
    fun reset() {
        texts.selected = store.getChannelPosition(channelId, false)
        texts.selected.takeIf { it >= 0 }?.let { list?.scrollToPosition(it) }
    }

    /** Whether a tap picks a channel. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            setBackgroundResource(R.color.background_color)
            isClickable = true
            layoutManager = LinearLayoutManager(context)
            adapter = texts
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        texts.setTexts(store.getChannels(false).map { it.channelName })
        reset()
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    companion object {
        private const val CHANNEL_ID = "CHANNEL_ID"

        @JvmStatic
        fun newInstance(channelId: Int) = ChannelPickerFragment().apply { arguments = Bundle().apply { putInt(CHANNEL_ID, channelId) } }
    }
}
