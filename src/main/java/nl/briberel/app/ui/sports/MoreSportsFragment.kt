/*
 * Lists sports for a chosen date and sport, loaded from a URI given in the fragment arguments.
 * onCreate reads the title and URI, bindViews looks up the views, and setupViews builds the
 * header, the loading/error view, the list and the filters. The filter callbacks show loading and
 * forward the chosen date or sport to the view model. The view model answers through sports, which
 * installs a fresh adapter, or through loadState, which shows loading or an error dialog whose
 * retry goes back to the view model.
 */
package nl.briberel.app.ui.sports

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cast.CastBinder
import loading.LoadingView
import com.briberel.epg.R
import nl.briberel.app.chromecast.binder.ChromecastBinder
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.views.filterbar.SportsFilterBar
import nl.briberel.data.resources.ThemeResources
import oj.FilteredItemDecoration
import oj.SportsAdapter
import on.TimeUtils
import pe.LoadState
import contract.ScreenContract
import datepicker.DateAdapter
import se.ItemSpacingDecoration
import te.ViewModelFragment as BaseFragment
import uk.DialogCallback

class MoreSportsFragment : BaseFragment<MoreSportsViewModel, Any>(), ScreenContract {

    /**
     * Empty unless the TITLE argument is present; shown in the header and passed to every
     * SportsAdapter.
     */
    private var title: String = ""
    /**
     * Empty unless the URI argument is present; handed to the view model at the end of
     * setupFilters.
     */
    private var uri: String = ""

    private lateinit var recyclerView: RecyclerView
    private lateinit var headerView: EpgHeaderView
    private lateinit var filterBar: SportsFilterBar
    private lateinit var errorContainer: LinearLayoutCompat
    /**
     * Created in setupViews over errorContainer; the filter callbacks, the observers and
     * RetryHandler all use it, so none of them may fire before setupViews.
     */
    private lateinit var loadingStateManager: LoadingView

    private val chromecastBinder: CastBinder<MediaRouteButton> = ChromecastBinder()

    override fun getLayoutResId() = R.layout.more_sports_fragment

    override fun getViewModelClass() = MoreSportsViewModel::class.java

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            bundle.getString("TITLE").orEmpty().also { title = it }
            bundle.getString("URI").orEmpty().also { uri = it }
        }
    }

    override fun bindViews(view: View) {
        with(view) {
            recyclerView = findViewById(R.id.recyclerView)
            headerView = findViewById(R.id.headerView)
            filterBar = findViewById(R.id.filterBar)
            errorContainer = findViewById(R.id.errorContainer)
        }
    }

    override fun setupViews() {
        val context = requireContext()

        with(headerView) {
            chevronIcon.visibility = View.GONE
            backButton.setOnClickListener { requireActivity().onBackPressed() }
            setTitle(this@MoreSportsFragment.title)
            chromecastBinder.bind(castButton, lifecycle)
        }
        // Starts in the loading state with a solid background, so the list area stays covered
        // until the first sports list or load state arrives.
        loadingStateManager = LoadingView(
            context = context,
            container = errorContainer,
            callback = RetryHandler()
        ).bind().apply {
            errorContainer.setBackgroundResource(R.color.background_color)
            setLoading(true)
        }

        with(recyclerView) {
            addItemDecoration(FilteredItemDecoration { false })
            addItemDecoration(ItemSpacingDecoration())
            layoutManager = LinearLayoutManager(context)
        }

        setupFilters()
    }

    private fun refreshFilterBar() {
        filterBar.dismissPopup()
    }

    private fun setupFilters() {
        // The range runs from daysBack days before today to one offset past daysAhead; for
        // example, daysBack 7 and daysAhead 7 give offsets -7 and 8.
        val startDate = TimeUtils.calendarForOffset(-ThemeResources.epgConfig().daysBack).getTimeInMillis()
        val endDate = TimeUtils.calendarForOffset(ThemeResources.epgConfig().daysAhead + 1).getTimeInMillis()
        // Each date pick shows loading, asks the view model for that date and closes the filter
        // popup.
        filterBar.setPeriodAndShow(startDate, endDate, DateAdapter.OnDateClickListener { event ->
            loadingStateManager.setLoading(true)
            viewModel.selectDate(event.date.time)
            refreshFilterBar()
        }, true)
        // Sport picks follow the same steps, passing genre.value() to the view model.
        filterBar.setGenreOptions(viewModel.genres) { genre ->
            loadingStateManager.setLoading(true)
            viewModel.selectSport(genre.value())
            refreshFilterBar()
        }
        // The sport from the filter bar's current selection is sent before the URI, and both are
        // sent after the filter callbacks are registered.
        viewModel.selectSport(filterBar.getSelectedSport())
        viewModel.setUri(uri)
    }

    /**
     * Every state that is not loading is treated as an error: loading is cleared and a dialog
     * built from the state's title, message, button text and icon is shown.
     */
    private fun applyLoadState(state: LoadState) {
        if (state.isLoading()) {
            loadingStateManager.showLoading()
        } else {
            loadingStateManager.setLoading(false)
            loadingStateManager.errorDialog()
                .setTitle(state.errorTitle)
                .setMessage(state.errorMessage)
                .setButtonText(state.errorButton)
                .setImage(state.errorIcon)
                .show()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each emission clears loading and replaces the adapter with a new SportsAdapter instead
        // of updating the old one.
        viewModel.sports.observe(this) { sports ->
            loadingStateManager.showLoading()
            loadingStateManager.setLoading(false)
            recyclerView.adapter = SportsAdapter(items = sports, title = title)
        }
        viewModel.loadState.observe(this) { applyLoadState(it) }
    }

    /**
     * Retry from the error dialog clears loading and asks the view model to retry; the result
     * comes back through the sports and loadState observers.
     */
    inner class RetryHandler : DialogCallback() {
        override fun onRetry() {
            loadingStateManager.showLoading()
            loadingStateManager.setLoading(false)
            viewModel.retry()
        }
    }
}
