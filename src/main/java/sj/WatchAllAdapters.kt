/*
 * Shows a list of watch-all items in a RecyclerView, either as the stock tile or row held by
 * Holder, or as a cell that a subclass makes in createCell. getItemViewType gives every position
 * the ordinal of gridListStatus, so a change to gridListStatus shows only once the adapter is
 * notified, for example by submitList. For a stock holder, onBindViewHolder fills the shared views
 * and hides play, delete and progress, then calls bind so each subclass shows what its items need.
 * The film, program and bookmark adapters below each add their own subtitle and extras.
 */
package sj

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import com.bumptech.glide.Glide
import nl.briberel.app.ui.pclogin.ParentalControlGate
import nl.briberel.app.ui.watchall.GridListStatus
import nl.briberel.app.views.carousel.home.MoviePoster
import nl.briberel.app.views.contentcells.live.LiveContentCellView
import nl.briberel.app.views.progressbar.KProgressBar
import rj.WatchAllItem
import rp.BaseContentModel
import tj.DefaultPlaceholder
import tj.Placeholder
import viewbounds.rect
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The items of a watch-all page, as tiles of a grid or rows of a list ([gridListStatus]), each with
 * its picture (the [placeholder] until it loads), title and a line about it, or as an adapter's own
 * cells ([createCell], [bindCell]). A tap on an item hands it to [onItemClickListener], its more
 * button hands it with the button's bounds to [onMoreListener].
 */
abstract class WatchAllAdapter<I : WatchAllItem>(
    var gridListStatus: GridListStatus,
    protected val onItemClickListener: (I) -> Unit,
    protected val onMoreListener: (I, Rect) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Its image is shown while a picture loads and when loading fails, and its ratio turns each
     * image's width into its height.
     */
    var placeholder: Placeholder = DefaultPlaceholder()
    private val items = mutableListOf<I>()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter, then rebinds every row.
     */
    fun submitList(items: List<I>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Positions after the removed one move down by one, and an out-of-range position throws before
     * anything is notified.
     */
    protected fun removeAt(position: Int): I = items.removeAt(position).also { notifyItemRemoved(position) }

    /** The line under the item's title. */
    protected abstract fun subtitle(item: I): String

    /**
     * Runs last, and only for stock holders, after play, delete and progress have been hidden, so
     * an override only needs to show views.
     */
    protected open fun bind(holder: Holder, item: I) {}

    /** A cell of the adapter's own for this view type, if it has one. */
    protected open fun createCell(parent: ViewGroup, viewType: Int): View? = null

    /**
     * The item's click listener is already set on the cell's root view when this runs.
     */
    protected open fun bindCell(cell: View, item: I) {}

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = gridListStatus.ordinal

    /**
     * A cell from createCell gets a plain holder. Otherwise the LIST ordinal picks the row layout
     * and any other view type picks the tile layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        createCell(parent, viewType)?.let { return object : RecyclerView.ViewHolder(it) {} }
        val layout = if (viewType == GridListStatus.LIST.ordinal) R.layout.watchall_row else R.layout.watchall_tile
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener { onItemClickListener(item) }
        // Custom cells stop here, after bindCell, so none of the stock-holder steps below reach
        // them.
        if (holder !is Holder) return bindCell(holder.itemView, item)
        holder.title.text = item.content.title
        holder.subtitle.text = subtitle(item)
        // Waits until the image has been laid out, so its width is known. For example, a width of
        // 300 with a ratio of 1.5 gives a height of 200, with any fraction dropped.
        holder.image.post {
            holder.image.layoutParams.height = (holder.image.width / placeholder.ratio).toInt()
            holder.image.requestLayout()
        }
        Glide.with(holder.image).load(item.content.imageUrl).placeholder(placeholder.image).error(placeholder.image).into(holder.image)
        holder.more.setOnClickListener { onMoreListener(item, it.rect()) }
        // Holders are reused across positions, so each bind starts with these views hidden.
        holder.play.visibility = View.GONE
        holder.delete.visibility = View.GONE
        holder.progress.visibility = View.GONE
        bind(holder, item)
    }

    /**
     * Each of these views is looked up once per inflated view, so both the row and the tile layout
     * must contain every one of these ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.watchall_image)
        val title: TextView = view.findViewById(R.id.watchall_title)
        val subtitle: TextView = view.findViewById(R.id.watchall_subtitle)
        val more: View = view.findViewById(R.id.watchall_more)
        val play: View = view.findViewById(R.id.watchall_play)
        val delete: View = view.findViewById(R.id.watchall_delete)
        val progress: KProgressBar = view.findViewById(R.id.watchall_progress)
    }
}

/** Films and series: the year and the genres; in the grid, on posters, locked while parental control keeps them. */
class WatchAllVodAdapter(
    gridListStatus: GridListStatus,
    onItemClickListener: (WatchAllItem.Vod) -> Unit,
    onMoreListener: (WatchAllItem.Vod, Rect) -> Unit
) : WatchAllAdapter<WatchAllItem.Vod>(gridListStatus, onItemClickListener, onMoreListener) {
    /**
     * Drops a year of zero or less. For example, 2019 with Drama and Crime gives "2019 · Drama ·
     * Crime", and year 0 with no genres gives "".
     */
    override fun subtitle(item: WatchAllItem.Vod) =
        (listOfNotNull(item.content.year.takeIf { it > 0 }?.toString()) + item.content.genres).joinToString(" · ")

    /**
     * Only the grid gets posters; list rows fall back to the stock row layout.
     */
    override fun createCell(parent: ViewGroup, viewType: Int): View? =
        if (viewType == GridListStatus.GRID.ordinal) LayoutInflater.from(parent.context).inflate(R.layout.watchall_poster, parent, false) else null

    /**
     * The poster gets a content model holding only the id, the pc level and the picture, and its
     * own tap callback also calls the item click listener.
     */
    override fun bindCell(cell: View, item: WatchAllItem.Vod) {
        val content = BaseContentModel().apply {
            contentId = item.content.id
            pcLevel = item.content.pcLevel
            pictureUrl = item.content.imageUrl
        }
        cell.findViewById<MoviePoster>(R.id.watchall_poster).bind(content) { onItemClickListener(item) }
        cell.findViewById<TextView>(R.id.watchall_title).text = item.content.title
        cell.findViewById<TextView>(R.id.watchall_subtitle).text = subtitle(item)
        cell.findViewById<View>(R.id.watchall_more).setOnClickListener { onMoreListener(item, it.rect()) }
        cell.findViewById<View>(R.id.watchall_play).visibility = View.GONE
        cell.findViewById<View>(R.id.watchall_delete).visibility = View.GONE
    }
}

/**
 * Programs: the channel and the airing time, a play button (a lock while parental control keeps the
 * program), and a mark while airing and on a recording; in the grid, as live content cells, which
 * show how far an airing program is.
 */
class WatchAllLiveAdapter(
    gridListStatus: GridListStatus,
    onItemClickListener: (WatchAllItem.Live) -> Unit,
    private val onPlayClickListener: (WatchAllItem.Live) -> Unit,
    onMoreListener: (WatchAllItem.Live, Rect) -> Unit
) : WatchAllAdapter<WatchAllItem.Live>(gridListStatus, onItemClickListener, onMoreListener) {
    /**
     * Shared by the subtitle and the grid cell; formats times as 24-hour hours and minutes in the
     * device's default time zone.
     */
    private val time = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Times are epoch milliseconds, so a program from 20:00 to 21:00 reads "Channel · 20:00 -
     * 21:00". The grid cell uses " | " in place of the first " · ".
     */
    override fun subtitle(item: WatchAllItem.Live) =
        "${item.content.channelName} · ${time.format(Date(item.content.startTime))} - ${time.format(Date(item.content.endTime))}"

    override fun createCell(parent: ViewGroup, viewType: Int): View? =
        if (viewType == GridListStatus.GRID.ordinal) LayoutInflater.from(parent.context).inflate(R.layout.watchall_live_cell, parent, false) else null

    /**
     * The grid cell layout's root must be a LiveContentCellView; any other root fails at this
     * cast.
     */
    override fun bindCell(cell: View, item: WatchAllItem.Live) = with(cell as LiveContentCellView) {
        setTitle(item.content.title)
        setSubtitle("${item.content.channelName} | ${time.format(Date(item.content.startTime))} - ${time.format(Date(item.content.endTime))}")
        setThumbnail(item.content.imageUrl)
        val length = item.content.endTime - item.content.startTime
        // The arithmetic is done in Long, multiplying before dividing. For example, a start of
        // 20:00, an end of 21:00 and a current time of 20:15 give 25. A program that is not
        // airing, or that has no positive length, gets -1.
        setPercentage(if (item.isCurrentlyAiring && length > 0) ((System.currentTimeMillis() - item.content.startTime) * 100 / length).toInt() else -1)
        setRecordIconType(recordIcon.context.getDrawable(R.drawable.icon_record))
        setVisibilityRecordIcon(if (item.isRecorded) View.VISIBLE else View.GONE)
        // The play button's click goes to onPlayClickListener whether the button is blocked or
        // playable.
        if (ParentalControlGate.isRestricted(item.parentalRating)) playerButton.setBlocked() else playerButton.setPlayable(true)
        playerButton.setOnClickListener { onPlayClickListener(item) }
        moreButton.setOnClickListener { onMoreListener(item, it.rect()) }
    }

    /**
     * Only list rows reach this, since grid items use live cells, so the row layout must also
     * contain the live and recorded marks.
     */
    override fun bind(holder: Holder, item: WatchAllItem.Live) {
        holder.play.visibility = View.VISIBLE
        holder.play.setOnClickListener { onPlayClickListener(item) }
        holder.itemView.findViewById<View>(R.id.watchall_live).visibility = if (item.isCurrentlyAiring) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.watchall_recorded).visibility = if (item.isRecorded) View.VISIBLE else View.GONE
    }
}

/** Bookmarks: how far the user watched, and a delete button; [removeItem] takes an item out and deletes it. */
class WatchAllBookmarkAdapter(
    gridListStatus: GridListStatus,
    onItemClickListener: (WatchAllItem.ContinueWatching) -> Unit,
    private val onDeleteClickListener: (WatchAllItem.ContinueWatching) -> Unit,
    onMoreListener: (WatchAllItem.ContinueWatching, Rect) -> Unit
) : WatchAllAdapter<WatchAllItem.ContinueWatching>(gridListStatus, onItemClickListener, onMoreListener) {
    override fun subtitle(item: WatchAllItem.ContinueWatching) = item.content.channelName

    override fun bind(holder: Holder, item: WatchAllItem.ContinueWatching) {
        holder.progress.visibility = View.VISIBLE
        // Position and duration are taken in the same unit. For example, 30 of 120 gives 25, and a
        // duration of zero gives 0 rather than dividing.
        holder.progress.setProgressBarToActive(if (item.playbackInfo.duration > 0) (item.playbackInfo.position * 100 / item.playbackInfo.duration).toInt() else 0)
        holder.delete.visibility = View.VISIBLE
        holder.delete.setOnClickListener { onDeleteClickListener(item) }
    }

    /**
     * Takes the row out and notifies the list first, then passes the removed item to the delete
     * listener.
     */
    fun removeItem(position: Int) = onDeleteClickListener(removeAt(position))
}
