/*
 * Lists the programs of a sports page in the watch-all row layout, showing each program's title
 * and the time it starts airing. Rows hide every view except title and subtitle when they are
 * created. A tap sends an analytics event naming the page, then opens the program's details
 * screen.
 */
package oj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsScreen
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.network.dtos.items.ContentType
import rp.ContentModel
import screens.ScreenActivity
import sj.WatchAllAdapter
import views.ViewExtensions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The programs of a sports page titled [title], each with the time it airs; a tap opens the
 * program's details.
 */
class SportsAdapter(private val items: List<ContentModel>, private val title: String) : RecyclerView.Adapter<WatchAllAdapter.Holder>() {
    /**
     * Formats weekday, day, abbreviated month and 24-hour time in the device's locale; one
     * instance serves all rows of this adapter.
     */
    private val time = SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault())

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WatchAllAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.watchall_row, parent, false)).apply {
            // These views are hidden once when the row is made; binding never shows them again, so
            // recycled rows stay text-only.
            listOf(image, more, play, delete, progress).forEach { it.visibility = View.GONE }
        }

    override fun onBindViewHolder(holder: WatchAllAdapter.Holder, position: Int) {
        val program = items[position]
        holder.title.text = program.title
        // Date reads airingStartTime as milliseconds since the epoch.
        holder.subtitle.text = time.format(Date(program.airingStartTime))
        holder.itemView.setOnClickListener {
            // The event is sent before navigation, with the adapter's page title as its page.
            Analytics.MoodsItemInCarouselClick.withPage(title).send(AnalyticsScreen.Sports)
            // The cast throws if the view's activity is not a ScreenActivity; every program opens
            // as the PROGRAM type, whatever its own type.
            ContentDetailsActivity.start(ViewExtensions.findActivity(it) as ScreenActivity, program.contentId, ContentType.PROGRAM.name)
        }
    }
}
