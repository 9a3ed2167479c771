/*
 * Binds one row per ChannelEntry, looking up the program in ChannelDataStore on each bind. A
 * program is picked by the clock in live mode and by requestTime otherwise. Favourite state
 * arrives asynchronously from FavouriteActions, and the holder's tag makes sure a late answer
 * lands only on the row still showing that channel.
 */
package epglist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import com.briberel.epg.R
import epg.ChannelEntry
import nl.briberel.core.database.favourites.FavouriteActions
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.items.ContentModelExtended
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The rows of the phone guide (in the guide's [root] view): each channel with the program it airs
 * now (live mode) or at the time the timeline shows (the request time).
 */
class EpgAdapter(root: View, private val context: Context, var channels: List<ChannelEntry>) : RecyclerView.Adapter<EpgItemHolder>() {
    interface EpgAdapterListener {
        fun onProgramClicked(programId: Long)

        fun onChannelClicked(position: Int)
    }

    var listener: EpgAdapterListener? = null
    var requestTime = 0L
    var liveMode = true
    private val store = ChannelDataStore.getInstance()
    private val times = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** The program that the row's channel airs at the time the guide shows, null when none does. */
    fun getProgram(position: Int): ContentModelExtended? {
        // The range is half-open: with one program ending at 21:00 and the next starting at 21:00,
        // the time 21:00 picks the second.
        val time = if (liveMode) DateUtils.currentTime() else requestTime
        return store.getChannelPrograms(getChannelId(position)).find { it.airingStartTime <= time && time < it.airingEndTime }
    }

    /**
     * Throws when the position is outside channels.
     */
    fun getChannelId(position: Int) = channels[position].channelId

    /**
     * Returns 0 when no program airs at the shown time.
     */
    fun getProgramId(position: Int) = getProgram(position)?.contentId ?: 0L

    override fun getItemId(position: Int) = getChannelId(position).toLong()

    override fun getItemCount() = channels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EpgItemHolder(LayoutInflater.from(context).inflate(R.layout.epg_channel_row, parent, false))

    override fun onBindViewHolder(holder: EpgItemHolder, position: Int) {
        val channelId = getChannelId(position)
        val program = getProgram(position)
        // Stays empty when the store doesn't know the channel.
        holder.channelName.text = store.getChannelById(channelId, false)?.channelName
        holder.programTitle.text = program?.title ?: ThemeResources.getGeneral().noDataLabel
        // Shows as "20:30 - 21:15" when a program airs, and clears the text when none does.
        holder.programTime.text = program?.let { "${times.format(it.airingStartTime)} - ${times.format(it.airingEndTime)}" }
        // INVISIBLE keeps the button's space, so rows with and without a program line up.
        holder.actionButton.visibility = if (program == null) View.INVISIBLE else View.VISIBLE
        // A recycled holder may be rebound to another channel before the favourite answer arrives.
        // The tag lets the callback drop a stale answer.
        holder.favourite.tag = channelId
        FavouriteActions.isFavourite(channelId) { favourite ->
            if (holder.favourite.tag == channelId) {
                holder.favourite.isSelected = favourite
                // A channel that isn't a favourite shows its mark at 0.3 alpha.
                holder.favourite.alpha = if (favourite) 1f else 0.3f
            }
        }
    }
}
