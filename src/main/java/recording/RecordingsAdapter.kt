package recording

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.app.ui.recordings.view.NoRecordingsView
import nl.briberel.app.ui.watchall.GridListStatus
import nl.briberel.network.dtos.recordings.RecordingModel
import viewbounds.rect
import java.text.DateFormat

/** A row of a recordings list: a recording (with or without its options button), or the empty state. */
sealed class RecordingItem {
    data class Recording(val recording: RecordingModel, val withOptions: Boolean) : RecordingItem()

    data class Empty(val graphic: String, val title: String, val description: String) : RecordingItem()
}

/**
 * The rows of a recordings list: each recording's title, series and start, a play button once
 * something is recorded, and the options button. A row opens on a tap; tiles in a grid, rows in a
 * list. [delete] takes a row away and hands its recording on as selected for removal.
 */
class RecordingsAdapter(
    private val status: GridListStatus,
    private val onOpen: (RecordingModel) -> Unit,
    private val onPlay: (RecordingModel) -> Unit,
    private val onSelected: (RecordingModel) -> Unit,
    private val onMore: (RecordingModel, Rect) -> Unit,
) : ListAdapter<RecordingItem, RecyclerView.ViewHolder>(Diff) {

    private object Diff : DiffUtil.ItemCallback<RecordingItem>() {
        override fun areItemsTheSame(old: RecordingItem, new: RecordingItem) =
            if (old is RecordingItem.Recording && new is RecordingItem.Recording) old.recording.contentId == new.recording.contentId else old == new

        override fun areContentsTheSame(old: RecordingItem, new: RecordingItem) = old == new
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.recording_title)
        val subtitle: TextView = view.findViewById(R.id.recording_subtitle)
        val play: View = view.findViewById(R.id.recording_play)
        val more: View = view.findViewById(R.id.recording_more)
    }

    private class EmptyHolder(val view: NoRecordingsView) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (getItem(position) is RecordingItem.Empty) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 1) {
        EmptyHolder(NoRecordingsView(parent.context, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    } else {
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.recording_item, parent, false)).apply {
            (itemView as LinearLayout).orientation = if (status == GridListStatus.GRID) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is RecordingItem.Empty -> (holder as EmptyHolder).view.setContent(item.graphic, item.title, item.description)
            is RecordingItem.Recording -> with(holder as RowHolder) {
                val recording = item.recording
                title.text = recording.title
                subtitle.text = listOf(recording.seriesTitle, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(recording.recordingStartTime)).filter { it.isNotEmpty() }.joinToString(" · ")
                play.isVisible = !recording.isFutureRecording()
                more.isVisible = item.withOptions
                itemView.setOnClickListener { onOpen(recording) }
                play.setOnClickListener { onPlay(recording) }
                more.setOnClickListener { onMore(recording, it.rect()) }
            }
        }
    }

    /** The row at [position] leaves the list, and its recording is selected for removal. */
    fun delete(position: Int) {
        val item = getItem(position) as? RecordingItem.Recording ?: return notifyItemChanged(position)
        submitList(currentList - item)
        onSelected(item.recording)
    }
}
