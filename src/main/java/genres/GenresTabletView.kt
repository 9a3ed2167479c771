package genres

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** A filter bar's list of options in its popup, on tablets: the list of [adapter]. */
open class MenuListView<A : RecyclerView.Adapter<*>>(context: Context) : FrameLayout(context) {
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    lateinit var adapter: A

    init {
        setBackgroundResource(R.color.background_color)
        addView(list)
    }

    protected fun show(menuAdapter: A) {
        adapter = menuAdapter
        list.adapter = menuAdapter
    }
}

/** The filter bar's list of genres, on tablets. */
class GenresTabletView(context: Context) : MenuListView<GenreAdapter>(context) {
    fun setGenreAdapter(genreAdapter: GenreAdapter, listener: GenreAdapter.Listener) {
        genreAdapter.listener = listener
        show(genreAdapter)
    }
}
