package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import nl.briberel.network.dtos.items.ContentModelExtended
import rp.BaseContentModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A channel's programs, one under the other, each with its start time; above the first program of
 * each day its day header takes [headerHeight] (see ProgramGuideDecoration). A tap hands on the
 * program's id.
 */
class ProgramGuideAdapter(private val context: Context, private var programs: List<ContentModelExtended>, private val headerHeight: Int) :
    RecyclerView.Adapter<ProgramGuideAdapter.Holder>() {
    fun interface OnProgramClickListener {
        fun onProgramClick(programId: Long)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.program_time)
        val title: TextView = view.findViewById(R.id.program_title)
    }

    private var listener: OnProgramClickListener? = null
    private val times = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun setOnProgramClickListener(listener: OnProgramClickListener) {
        this.listener = listener
    }

    fun setPrograms(programs: List<ContentModelExtended>) {
        this.programs = programs
        notifyDataSetChanged()
    }

    /** How far below the list's top a program that the list scrolls to lands: under its day header. */
    fun getProgramWidth() = headerHeight

    /** The program at the list position, -1 when there is none. */
    fun getProgramIndex(position: Int) = minOf(position, programs.size - 1)

    fun getProgramAt(index: Int): BaseContentModel? = programs.getOrNull(index)

    override fun getItemCount() = programs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.epg_program_row_constraint, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val program = programs[position]
        holder.time.text = times.format(program.airingStartTime)
        holder.title.text = program.title
        holder.itemView.setOnClickListener { listener?.onProgramClick(program.contentId) }
    }
}
