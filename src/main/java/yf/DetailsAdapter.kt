package yf

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.items.ContentModelExtended
import rp.ContentModel
import views.ViewExtensions
import xf.ContentDetailsViewModel.Actions
import xf.ContentDetailsViewModel.Item

/**
 * The details page: a header with the content and its actions, then its series' seasons (a tap
 * chooses one) with the chosen season's episodes (a tap opens one in place of this page), and while
 * the season has more episodes, a spinner at the end.
 */
class DetailsAdapter(
    itemsList: List<Item>,
    private val seasonSelect: (nl.briberel.network.dtos.items.Season) -> Unit,
    private val onPlayItem: () -> Unit,
    private val onPlayTrailer: () -> Unit,
    private val loadSeason: (nl.briberel.network.dtos.items.Season) -> Unit,
    private val onToggleReminder: (Boolean) -> Unit,
    private val onViaplayClick: () -> Unit,
    private val onAddRemoveFromRecorded: (Boolean) -> Unit,
    private val contentModel: () -> ContentModelExtended?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = itemsList
    private var content: ContentModelExtended? = null
    private var actions: Actions? = null
    private var complete = true

    fun updateItems(content: ContentModelExtended, actions: Actions) {
        this.content = content
        this.actions = actions
        notifyItemChanged(0)
    }

    fun setItems(items: List<Item>, isLoaded: Boolean) {
        this.items = items
        complete = isLoaded
        notifyDataSetChanged()
    }

    /** Bookmarks changed: the chosen season's episodes are read again. */
    fun onBookmarkUpdated() {
        items.filterIsInstance<Item.SeasonItem>().find { it.selected }?.let { loadSeason(it.season) }
    }

    fun onRefreshed() = notifyItemChanged(0)

    fun notifyPlaybackChanged() = notifyItemChanged(0)

    override fun getItemCount() = 1 + items.size + if (complete) 0 else 1

    override fun getItemViewType(position: Int) = when {
        position == 0 -> HEADER
        position > items.size -> MORE
        else -> ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.details_header, parent, false))
        ROW -> RowHolder.create(parent)
        else -> object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) holder.bind()
        if (holder !is RowHolder) return
        when (val item = items[position - 1]) {
            is Item.SeasonItem -> holder.bind(item.season.title, "", item.selected) { seasonSelect(item.season) }
            is Item.EpisodeItem -> holder.bind(RowHolder.episodeTitle(item.episode), RowHolder.progress(item.episode), false) { view ->
                val activity = ViewExtensions.findActivity(view) as te.BaseActivity
                ContentDetailsActivity.startWithPlayItem(activity, item.episode.contentId, item.episode.contentType.name, false, contentModel()?.seriesId ?: -1L)
            }
        }
    }

    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.details_title)
        private val info = view.findViewById<TextView>(R.id.details_info)
        private val description = view.findViewById<TextView>(R.id.details_description)
        private val play = view.findViewById<Button>(R.id.details_play)
        private val trailer = view.findViewById<Button>(R.id.details_trailer)
        private val reminder = view.findViewById<Button>(R.id.details_reminder)
        private val record = view.findViewById<Button>(R.id.details_record)
        private val viaplay = view.findViewById<Button>(R.id.details_viaplay)

        fun bind() {
            val content = content ?: return
            val actions = actions ?: return
            title.text = content.title
            info.text = listOfNotNull(content.year.takeIf { it > 0 }?.toString(), content.duration.takeIf { it > 0 }?.let { DateUtils.formatElapsedTime(it.toLong()) })
                .plus(content.genres).joinToString(" · ")
            description.text = content.longDescription
            show(play, actions.play, ThemeResources.strings().playTitle(), onPlayItem)
            show(trailer, actions.trailer, ThemeResources.strings().trailerTitle(), onPlayTrailer)
            actions.reminder.let { set ->
                show(reminder, set != null, if (set == true) ThemeResources.strings().reminderOn() else ThemeResources.strings().reminderOff()) { onToggleReminder(set == true) }
            }
            actions.recording.let { recorded ->
                show(record, recorded != null, if (recorded == true) ThemeResources.strings().deleteRecordingTitle() else ThemeResources.strings().recordTitle()) {
                    onAddRemoveFromRecorded(recorded == true)
                }
            }
            show(viaplay, actions.viaplay, ThemeResources.strings().viaplayTitle(), onViaplayClick)
        }

        private fun show(button: Button, visible: Boolean, text: String, click: () -> Unit) {
            button.visibility = if (visible) View.VISIBLE else View.GONE
            button.text = text
            button.setOnClickListener { click() }
        }
    }

    /** A row of a list of seasons and episodes: a title over a subtitle, highlighted when chosen. */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.row_title)
        private val subtitle = view.findViewById<TextView>(R.id.row_subtitle)

        fun bind(title: String, subtitle: String, selected: Boolean, click: (View) -> Unit) {
            this.title.text = title
            this.subtitle.text = subtitle
            itemView.isSelected = selected
            itemView.setOnClickListener(click)
        }

        companion object {
            fun create(parent: ViewGroup) = RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.details_row, parent, false))

            fun episodeTitle(episode: ContentModel) = "${episode.episodeNumber}. ${episode.title}"

            /** Where the episode was left off, of its length; only the length when it has no bookmark. */
            fun progress(episode: ContentModel) = listOfNotNull(
                episode.startDeltaTime.takeIf { it > 0 }?.let { DateUtils.formatElapsedTime(it) },
                DateUtils.formatElapsedTime(episode.duration.toLong()),
            ).joinToString(" / ")
        }
    }

    private companion object {
        const val HEADER = 0
        const val ROW = 1
        const val MORE = 2
    }
}
