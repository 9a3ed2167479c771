/*
 * Shows one kind of a search's results, restoring the kind and query from the arguments that
 * newInstance stores. bindViews must run before setupViews: it finds the list, builds the loading
 * overlay on the root view and titles the header. setupViews borrows the search menu's result
 * listener and replaces only onLoadMore, so reaching the end asks the presenter for the next page;
 * it then asks for the first page. The presenter answers through setLoading and showResults.
 */
package vi

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cf.ChannelOverlay
import com.briberel.epg.R
import fn.SearchResultItem
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.ui.search.SearchMenuFragment
import nl.briberel.app.ui.search.view.SearchResultsView
import sm.SearchResponse
import te.BaseFragment
import wi.SearchPresenter
import xi.SearchMenuView

/**
 * A search's results of one kind (the more results that the search menu offers), loaded page by
 * page as the list is scrolled to its end. They open as in the search menu, which it is shown over.
 */
class SearchResultsFragment : BaseFragment<SearchPresenter, SearchMenuView>(), SearchMenuView {
    private lateinit var resultsView: SearchResultsView
    private lateinit var overlay: ChannelOverlay
    /**
     * Read from the arguments on every access; valueOf throws if the stored name is not a Kind,
     * and a missing name fails the null check.
     */
    private val kind get() = SearchResultItem.Kind.valueOf(screenParams.getString(KIND)!!)
    private val query get() = screenParams.getString(QUERY).orEmpty()

    override val layoutId: Int
        get() = R.layout.search_results_fragment

    override val viewModelClass: Class<SearchPresenter>
        get() = SearchPresenter::class.java

    override fun bindViews(view: View) {
        resultsView = view.findViewById(R.id.search_results_view)
        overlay = ChannelOverlay(requireContext(), view as ViewGroup, null)
        view.findViewById<EpgHeaderView>(R.id.headerView).apply {
            title = kind.title()
            backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    override fun setupViews() {
        resultsView.expanded = true
        // Needs a SearchMenuFragment in the parent manager with its listener set: first() throws
        // if there is none, and a null listener fails the check.
        val menu = parentFragmentManager.fragments.filterIsInstance<SearchMenuFragment>().first().searchResultsView.listener()!!
        resultsView.setListener(object : SearchResultsView.SearchResultsListener by menu {
            override fun onLoadMore() = presenter.loadMore(kind, query)
        })
        // Asks for the first page; the presenter ignores the call while a page is loading or once
        // all results are loaded.
        presenter.loadMore(kind, query)
    }

    override fun setLoading(loading: Boolean) = overlay.showLoading(loading, false)

    override fun showResults(searchResultsWrapper: SearchResponse.SearchResult) {
        setLoading(false)
        resultsView.setResults(searchResultsWrapper)
    }

    /** Shows the results again, as they are now. */
    fun refresh() = resultsView.refreshAdapter()

    companion object {
        private const val KIND = "KIND"
        private const val QUERY = "QUERY"

        fun newInstance(item: SearchResultItem, query: String) = SearchResultsFragment().apply {
            arguments = Bundle().apply {
                putString(KIND, item.kind.name)
                putString(QUERY, query)
            }
        }
    }
}
