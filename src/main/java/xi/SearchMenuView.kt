package xi

import sm.SearchResponse

/** A screen that shows a search's results. */
interface SearchMenuView {
    fun setLoading(loading: Boolean)

    fun showResults(searchResultsWrapper: SearchResponse.SearchResult)
}
