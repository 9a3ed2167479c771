/*
 * Keeps the favourite channel ids in memory and redraws the list's marks from them. On create each
 * channel's state is asked once, and each toggle updates the set from the answer its callback
 * gives. Adapter positions index into the channel list, which keeps the texts and the marks
 * aligned.
 */
package nl.briberel.app.ui.favorites

import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import com.briberel.epg.R
import lists.TextListAdapter
import nl.briberel.core.database.favourites.FavouriteActions
import nl.briberel.data.resources.ThemeResources
import screens.ScreenActivity

/** The user's favourite channels: all channels, the favourites marked; a tap makes a channel one, or not. */
class FavoritesActivity : ScreenActivity() {
    /**
     * Read when the activity object is constructed, before onCreate; its order fixes the list
     * positions that toggle and show rely on.
     */
    private val channels = ChannelDataStore.getInstance().getChannels(false)
    private val favourites = HashSet<Int>()
    private lateinit var texts: TextListAdapter

    override fun contentLayoutId() = R.layout.favorites_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = ThemeResources.favourites().title
        findViewById<TextView>(R.id.favorites_description).text = ThemeResources.favourites().description
        texts = TextListAdapter(channels.map { it.channelName }) { position -> toggle(position) }
        findViewById<RecyclerView>(R.id.favorites_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = texts
        }
        // Each answer redraws every mark, so with n channels the list is marked n times while
        // loading.
        channels.forEach { channel ->
            FavouriteActions.isFavourite(channel.channelId) { favourite -> if (favourite) favourites += channel.channelId; show() }
        }
    }

    private fun toggle(position: Int) {
        val channelId = channels[position].channelId
        FavouriteActions.toggleFavourite(AnalyticsScreen.TvGuide, findViewById(R.id.favorites_list), channelId) { favourite ->
            if (favourite) favourites += channelId else favourites -= channelId
            show()
        }
    }

    /**
     * One Boolean per channel in list order: channels with ids 3, 7 and 9 and favourites {7} give
     * false, true, false.
     */
    private fun show() = texts.setMarked(channels.map { it.channelId in favourites })

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, FavoritesActivity::class.java))
    }
}
