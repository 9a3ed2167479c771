package menu

import genres.GenreAdapter

/** The filter bar's list of genres, on phones: a tap picks the genre and closes the list. */
class GenresMenuFragment : GenresMenu() {
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setAdapter(genreAdapter: GenreAdapter) {
        genreAdapter.listener = GenreAdapter.Listener { genre ->
            parentFragmentManager.popBackStack()
            listener?.onSelected(genre)
        }
        listAdapter = genreAdapter
    }

    fun genreAdapter() = listAdapter

    override fun onMenuClosed() {
        listener?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GenresMenuFragment()
    }
}
