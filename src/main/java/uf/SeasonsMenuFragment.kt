package uf

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import lists.TextListAdapter
import nl.briberel.data.resources.ThemeResources

/** The season picker's menu on phones: the seasons, the chosen one marked; a tap picks one and closes the menu. */
class SeasonsMenuFragment : DialogFragment() {
    interface Listener {
        /** [autoSelect] when the menu picked the season itself, not the user. */
        fun onItemSelected(index: Int, autoSelect: Boolean)

        fun onDismiss()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val seasons = requireArguments().getIntArray(SEASONS)!!
        return RecyclerView(inflater.context).apply {
            setBackgroundResource(R.color.background_color)
            layoutManager = LinearLayoutManager(context)
            adapter = TextListAdapter(seasons.map { ThemeResources.texts().seasonFormat().format(if (it == 0) 1 else it) }) { index ->
                listener?.onItemSelected(index, false)
                dismiss()
            }.apply { selected = requireArguments().getInt(SELECTED) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        private const val SEASONS = "seasons"
        private const val SELECTED = "selected"

        fun create(seasons: List<Int>, selected: Int) = SeasonsMenuFragment().apply {
            arguments = Bundle().apply {
                putIntArray(SEASONS, seasons.toIntArray())
                putInt(SELECTED, selected)
            }
        }
    }
}
