package menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import genres.GenreAdapter

/** The filter bar's list of genres, on phones: a tap picks the genre and closes the list. */
class GenresMenuFragment : GenresMenu() {
    private var listener: Listener? = null
    private lateinit var adapter: GenreAdapter

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setAdapter(genreAdapter: GenreAdapter) {
        genreAdapter.listener = GenreAdapter.Listener { genre ->
            parentFragmentManager.popBackStack()
            listener?.onSelected(genre)
        }
        adapter = genreAdapter
    }

    fun genreAdapter() = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            setBackgroundResource(R.color.background_color)
            isClickable = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@GenresMenuFragment.adapter
        }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GenresMenuFragment()
    }
}
