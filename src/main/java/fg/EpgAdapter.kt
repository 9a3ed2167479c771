package fg

import adapters.ProgramGuideAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelDataStore
import com.briberel.epg.R
import decorations.ProgramGuideDecoration
import epg.ChannelEntry
import nl.briberel.data.resources.ThemeResources
import util.DateUtils

/**
 * The tablet guide's columns, without end both ways (a position is the channel at position modulo
 * their count): each channel's name over its programs, scrolled to the program that airs at the
 * selected time. A column that the user scrolls selects the time of its first program there.
 */
class EpgAdapter(private val fragment: Fragment, programs: List<ChannelEntry>, private val headerHeight: Int) : RecyclerView.Adapter<EpgAdapter.Column>() {
    fun interface OnProgramClickListener {
        fun onProgramClick(programId: Long)
    }

    fun interface OnTimeSelectedListener {
        fun onTimeSelected(index: Int, time: Long)
    }

    /** The channels and their programs. */
    var programs: List<ChannelEntry> = programs
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** A column without a program at the selected time says that it has no information. */
    var placeholder = false

    /** While loading, the columns show dimmed. */
    var loading = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The selected time: each column shows the program that airs at it first. */
    var currentTime = DateUtils.currentTime()
        private set

    private var programClick: OnProgramClickListener? = null
    private var timeSelected: OnTimeSelectedListener? = null

    inner class Column(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.column_channel_name)
        val empty: TextView = view.findViewById(R.id.column_empty)
        val list: RecyclerView = view.findViewById(R.id.column_programs)
        val layoutManager = LinearLayoutManager(view.context)
        val programAdapter = ProgramGuideAdapter(view.context, emptyList(), headerHeight)

        init {
            list.layoutManager = layoutManager
            list.adapter = programAdapter
            list.addItemDecoration(ProgramGuideDecoration(programAdapter))
            programAdapter.setOnProgramClickListener { programClick?.onProgramClick(it) }
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var dragged = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragged = true
                    if (newState != RecyclerView.SCROLL_STATE_IDLE || !dragged) return
                    dragged = false
                    val program = programAdapter.getProgramAt(maxOf(0, layoutManager.findFirstVisibleItemPosition())) ?: return
                    timeSelected?.onTimeSelected(bindingAdapterPosition % programs.size, program.airingStartTime)
                }
            })
        }
    }

    fun setOnProgramClickListener(listener: OnProgramClickListener) {
        programClick = listener
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        timeSelected = listener
    }

    fun setSelectedTime(time: Long) {
        currentTime = time
        notifyDataSetChanged()
    }

    /** Scrolls the columns to the programs at [time]. */
    fun scrollToTime(time: Long) = setSelectedTime(time)

    /** Shows the columns again. */
    fun refreshRows() = notifyDataSetChanged()

    override fun getItemCount() = if (programs.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Column(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.epg_channel_column, parent, false))

    override fun onBindViewHolder(column: Column, position: Int) {
        val entry = programs[position % programs.size]
        val at = ChannelDataStore.getProgramPosition(currentTime, entry.containers)
        column.name.text = ChannelDataStore.getInstance().getChannelById(entry.channelId, false)?.channelName
        column.itemView.alpha = if (loading) 0.5f else 1f
        column.empty.text = ThemeResources.getGeneral().noDataLabel
        column.empty.visibility = if (placeholder && at == -1) View.VISIBLE else View.GONE
        column.programAdapter.setPrograms(entry.containers)
        column.layoutManager.scrollToPositionWithOffset(maxOf(0, at), headerHeight)
    }
}
