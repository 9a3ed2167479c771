package epglist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** A channel's row of the phone guide: the channel with its favourite mark, the program, the actions button. */
class EpgItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val channel: View = view.findViewById(R.id.row_channel)
    val channelName: TextView = view.findViewById(R.id.row_channel_name)
    val favourite: ImageView = view.findViewById(R.id.row_favourite)
    val programTitle: TextView = view.findViewById(R.id.row_program_title)
    val programTime: TextView = view.findViewById(R.id.row_program_time)
    val actionButton: ImageView = view.findViewById(R.id.row_actions)

    /** True when the screen point (raw pixels) is on the favourite mark. */
    fun isFavouriteHit(x: Int, y: Int) = isHit(favourite, x, y)

    fun isActionHit(x: Int, y: Int) = isHit(actionButton, x, y)

    fun isChannelHit(x: Int, y: Int) = isHit(channel, x, y)

    private fun isHit(view: View, x: Int, y: Int): Boolean {
        if (!view.isShown) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return x >= location[0] && x < location[0] + view.width && y >= location[1] && y < location[1] + view.height
    }
}
