/*
 * Builds a phone menu as a fragment whose view is made from state a subclass must set first:
 * listAdapter has to be assigned before onCreateView, since it goes straight into a new
 * RecyclerView, and a title stored in the arguments wraps that list in a vertical column under a
 * text row. Destroying the view reports the close through onMenuClosed. GenresMenu adds the
 * listener type through which a genre pick or a dismissal is passed on.
 */
package menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import genres.Genre
import genres.GenreAdapter

/**
 * A filter bar's menu on phones: the list of [listAdapter], under its title if [titled] gave one;
 * [onMenuClosed] runs when it closes.
 */
abstract class ListMenuFragment<A : RecyclerView.Adapter<*>> : Fragment() {
    /**
     * Being lateinit, reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var listAdapter: A

    protected abstract fun onMenuClosed()

    protected fun titled(title: String) {
        // Replaces any earlier arguments with a bundle holding only the title.
        arguments = Bundle().apply { putString("TITLE", title) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        val menu = arguments?.getString("TITLE")?.let { title ->
            LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(inflater.inflate(R.layout.text_list_item, this, false).also { (it as TextView).text = title })
                addView(list)
            }
        } ?: list
        return menu.apply {
            setBackgroundResource(R.color.background_color)
            // Clickable so that taps on the menu's empty area stop here instead of reaching the
            // views beneath it.
            isClickable = true
        }
    }

    /**
     * Runs on every view teardown, so leaving the menu by any route counts as closing it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onMenuClosed()
    }
}

/** A menu of genres that the filter bar shows. */
abstract class GenresMenu : ListMenuFragment<GenreAdapter>() {
    interface Listener {
        fun onSelected(item: Genre)

        fun onDismiss()
    }
}
