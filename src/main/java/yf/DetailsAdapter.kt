/*
 * Drives the details list. Position 0 is one header built from the content and its actions. The
 * next positions mirror the view model's items: a season picker, then episode rows. One spinner
 * row follows while the season is not fully loaded. updateItems supplies content and actions and
 * rebinds only the header; setItems swaps the list and its load state and rebinds everything. Taps
 * go back through the constructor callbacks, except an episode tap, which opens that episode's own
 * details page.
 */
package yf

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import lo.AssetMapper
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.views.details.ContentDetailsHeaderView
import nl.briberel.app.views.details.ContentPlayerDescription
import nl.briberel.app.views.details.TagCollectionView
import nl.briberel.app.views.details.tabs.ContentDetailsDescriptionTopView
import nl.briberel.app.views.progressbar.KProgressBar
import nl.briberel.app.views.seasonpicker.SeasonPickerView
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.items.ContentModelExtended
import on.ImageLoader
import rp.ContentModel
import views.ViewExtensions
import xf.ContentDetailsViewModel.Actions
import xf.ContentDetailsViewModel.Item

/**
 * The details page: a header with the content's picture (how far its bookmark is), the content, its
 * actions, ratings, description and cast, then
 * its series' season picker with the chosen season's episodes (a tap opens one in place of this
 * page; a bar shows how far a bookmarked one was watched), and while the season has more episodes,
 * a spinner at the end.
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
    /**
     * Items without the header, so adapter position p shows items[p - 1].
     */
    private var items = itemsList
    /**
     * Together with actions, this must be set through updateItems before the header draws
     * anything; until then bind returns early.
     */
    private var content: ContentModelExtended? = null
    private var actions: Actions? = null
    /**
     * False while the season has more episodes, which adds a trailing spinner row.
     */
    private var complete = true

    fun updateItems(content: ContentModelExtended, actions: Actions) {
        this.content = content
        this.actions = actions
        // Only the header depends on content and actions, so only position 0 is rebound.
        notifyItemChanged(0)
    }

    fun setItems(items: List<Item>, isLoaded: Boolean) {
        this.items = items
        complete = isLoaded
        // Rebinds all rows, since both the item count and the spinner row can change.
        notifyDataSetChanged()
    }

    /** Bookmarks changed: the chosen season's episodes are read again. */
    fun onBookmarkUpdated() {
        // Takes the season at the picker's selected index and reloads it. Nothing happens when
        // there is no picker or selected is -1, as getOrNull then gives null.
        items.filterIsInstance<Item.SeasonsItem>().firstOrNull()?.let { it.seasons.getOrNull(it.selected) }?.let(loadSeason)
    }

    /**
     * Like notifyPlaybackChanged, this only rebinds the header with the content and actions it
     * already holds.
     */
    fun onRefreshed() = notifyItemChanged(0)

    fun notifyPlaybackChanged() = notifyItemChanged(0)

    /**
     * Header plus items plus an optional spinner; for example, 3 items with the season incomplete
     * give 1 + 3 + 1 = 5 rows.
     */
    override fun getItemCount() = 1 + items.size + if (complete) 0 else 1

    /**
     * With 3 items, position 0 is HEADER, positions 1 to 3 come from items[0] to items[2], and
     * position 4 (past items.size) is MORE.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> HEADER
        position > items.size -> MORE
        items[position - 1] is Item.SeasonsItem -> SEASONS
        else -> ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.details_header, parent, false))
        ROW -> RowHolder.create(parent)
        // The picker and the spinner are built in code and wrapped in anonymous holders, as
        // neither needs view lookups.
        SEASONS -> object : RecyclerView.ViewHolder(SeasonPickerView(parent.context)) {}
        else -> object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These checks are not exclusive branches. For the header, getOrNull(-1) gives null, so
        // the later checks skip it; the spinner's position lies past the end and also gives null.
        if (holder is HeaderHolder) holder.bind()
        val item = items.getOrNull(position - 1)
        if (item is Item.SeasonsItem) (holder.itemView as SeasonPickerView).apply {
            // selected is -1 when the chosen season is not in the list; it is raised to 0 so the
            // picker marks the first one.
            updateSeasons(item.seasons.map { it.season }, item.selected.coerceAtLeast(0))
            // The picker's index maps back into the same seasons list it was filled from.
            setSeasonListener { seasonSelect(item.seasons[it]) }
        }
        if (holder is RowHolder && item is Item.EpisodeItem) {
            // Episode rows are never shown as selected; the bar's percent comes from the episode's
            // bookmark.
            holder.bind(RowHolder.episodeTitle(item.episode), RowHolder.progress(item.episode), false, RowHolder.watched(item.episode)) { view ->
                val activity = ViewExtensions.findActivity(view) as te.BaseActivity
                // Passes the shown content's series id as the new page's parent, or -1 when no
                // content is set.
                ContentDetailsActivity.startWithPlayItem(activity, item.episode.contentId, item.episode.contentType.name, false, contentModel()?.seriesId ?: -1L)
            }
        }
    }

    /**
     * Looks up the header's views once per holder. The click listeners set in init call the
     * adapter's callbacks, which act on whatever state they hold when tapped.
     */
    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val player = view.findViewById<ContentPlayerDescription>(R.id.details_player)
        private val header = view.findViewById<ContentDetailsHeaderView>(R.id.details_header)
        private val description = view.findViewById<ContentDetailsDescriptionTopView>(R.id.details_description)
        private val cast = view.findViewById<TagCollectionView>(R.id.details_cast)

        init {
            header.setPlayClick { onPlayItem() }
            header.setTrailerClick { onPlayTrailer() }
            header.setSubscribeViaplayClick { onViaplayClick() }
            header.setSubscribeViaplayButton(ThemeResources.strings().viaplayTitle())
            cast.setTitle(ThemeResources.strings().actorsTitle())
        }

        fun bind() {
            // Nothing is drawn until updateItems has supplied both the content and the actions.
            val content = content ?: return
            val actions = actions ?: return
            ImageLoader.loadImage(player.playerImage, content.pictureUrl, ImageLoader.ImageRatio.LANDSCAPE, true)
            // The icon is on only for a true recording state; null (not recordable) and false both
            // show it off.
            player.setRecordIcon(actions.recording == true, false)
            // The bookmark as a percentage of the duration, e.g. 1200 of 3600 gives 33. It is
            // clamped to 0..100 and is 0 when the duration is not positive, which avoids dividing
            // by zero.
            val watched = if (content.duration > 0) (content.startDeltaTime * 100 / content.duration).toInt().coerceIn(0, 100) else 0
            if (watched > 0) {
                player.setProgressBarPercent(watched)
                player.updateTimeLabels(content.duration, watched, player.context.getColor(R.color.text_primary))
            } else {
                player.setProgressVisibility(View.GONE)
            }
            header.setTitle(content.title)
            // Year and duration, each left out when not positive, joined by a middle dot.
            // formatElapsedTime reads the duration as seconds, so 2019 and 5400 give "2019 ·
            // 1:30:00".
            header.setSubtitle1(listOfNotNull(content.year.takeIf { it > 0 }?.toString(), content.duration.takeIf { it > 0 }?.let { DateUtils.formatElapsedTime(it.toLong()) }).joinToString(" · "))
            header.setSubtitle2(content.genres.joinToString(" · "))
            header.setPlayButtonVisibility(actions.play)
            header.setTrailerButtonVisibility(actions.trailer)
            // A null reminder state hides the button; only a true or false state shows it.
            header.setNotificationButtonVisibility(actions.reminder != null)
            actions.reminder?.let { set ->
                header.setNotificationInfo(if (set) ThemeResources.strings().reminderOn() else ThemeResources.strings().reminderOff(), set)
                // The click hands onToggleReminder the state shown at this bind, and the header is
                // rebound whenever the actions change.
                header.setNotificationClick { onToggleReminder(set) }
            }
            header.setRecordingButtonVisibility(actions.recording != null)
            actions.recording?.let { recorded ->
                header.setRecordingInfo(if (recorded) ThemeResources.strings().deleteRecordingTitle() else ThemeResources.strings().recordTitle(), recorded, false)
                // Passes whether the content is recorded, so the caller can either record or ask
                // to confirm deletion.
                header.setRecordingClick { onAddRemoveFromRecorded(recorded) }
            }
            header.setSubscribeViaplayButtonVisibility(actions.viaplay)
            description.setContentType(content.contentType)
            description.setDescriptionText(content.longDescription)
            description.updateRatings(content.pcLevel, content.pcRatings.toTypedArray())
            // Shown only when positive; otherwise the rating text is empty.
            description.setRating(content.imdbRating.takeIf { it > 0 }?.toString().orEmpty())
            description.loadThumbnail(AssetMapper.imageUrl(content.pictureUrl), null)
            cast.setTags(content.actors.toTypedArray())
            // Hides the cast section when there are no actors.
            cast.visibility = if (content.actors.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** A row of a list of seasons and episodes: a title over a subtitle, highlighted when chosen. */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.row_title)
        private val subtitle = view.findViewById<TextView>(R.id.row_subtitle)

        private val watched = view.findViewById<KProgressBar>(R.id.row_progress)

        /** [percent] of the episode watched shows on its bar; none (0) hides the bar. */
        fun bind(title: String, subtitle: String, selected: Boolean, percent: Int, click: (View) -> Unit) {
            this.title.text = title
            this.subtitle.text = subtitle
            itemView.isSelected = selected
            // Visibility is set on every bind because a recycled row may have shown a bar for
            // another episode.
            watched.visibility = if (percent > 0) View.VISIBLE else View.GONE
            if (percent > 0) watched.setProgressBarToActive(percent)
            // The listener is replaced each bind, so a recycled row opens the episode it now
            // shows.
            itemView.setOnClickListener(click)
        }

        companion object {
            fun create(parent: ViewGroup) = RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.details_row, parent, false))

            /**
             * Episode 3 titled "Pilot" gives "3. Pilot".
             */
            fun episodeTitle(episode: ContentModel) = "${episode.episodeNumber}. ${episode.title}"

            /** Where the episode was left off, of its length; only the length when it has no bookmark. */
            /** How much of the episode its bookmark says was watched, in percent. */
            fun watched(episode: ContentModel) = if (episode.duration > 0) (episode.startDeltaTime * 100 / episode.duration).toInt().coerceIn(0, 100) else 0

            /**
             * The bookmark and the length joined by a slash, read as seconds. For example, 600 and
             * 2700 give "10:00 / 45:00", and without a bookmark only "45:00".
             */
            fun progress(episode: ContentModel) = listOfNotNull(
                episode.startDeltaTime.takeIf { it > 0 }?.let { DateUtils.formatElapsedTime(it) },
                DateUtils.formatElapsedTime(episode.duration.toLong()),
            ).joinToString(" / ")
        }
    }

    /**
     * View type ids. onCreateViewHolder builds a spinner for MORE and for any id it does not
     * recognize.
     */
    private companion object {
        const val HEADER = 0
        const val ROW = 1
        const val MORE = 2
        const val SEASONS = 3
    }
}
