package genres

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R

/** The filter bar's list of genres, on tablets. */
class GenresTabletView(context: Context) : FrameLayout(context) {
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    lateinit var adapter: GenreAdapter

    init {
        setBackgroundResource(R.color.background_color)
        addView(list)
    }

    fun setGenreAdapter(genreAdapter: GenreAdapter, listener: GenreAdapter.Listener) {
        genreAdapter.listener = listener
        adapter = genreAdapter
        list.adapter = genreAdapter
    }
}
