/*
 * Shows a grid of moods for one page, with a header, a loading view and an error dialog. The view
 * model is built from the "PAGE" argument and the header title comes from "TITLE". Each list of
 * moods from the view model first resets the item decorations, the column count and the side
 * margins, then hands the items to the adapter. Tapping an item sends an analytics event and then
 * asks the view model to open that mood.
 */
package nl.briberel.app.ui.moods

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cast.CastBinder
import loading.LoadingView
import com.briberel.epg.R
import analytics.Analytics
import analytics.AnalyticsScreen
import nl.briberel.app.chromecast.binder.ChromecastBinder
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.app.ui.epg.view.EpgHeaderView
import recycler.clearDecorations
import contract.ScreenContract
import grid.GridSpacingDecoration
import se.ItemSpacingDecoration
import core.BaseFragment
import viewmodels.MoodsViewModel
import viewmodels.MoodsViewModelFactory
import livedata.observeChanges
import uk.DialogCallback
import utils.ContextUtils
import adapters.MoodsAdapter

class MoodsFragment : BaseFragment<MoodsViewModel, ScreenContract>(), ScreenContract {

    override fun getLayoutResId(): Int = R.layout.watchall_fragment

    override fun createViewModelProvider(): ViewModelProvider {
        // If arguments are null or there is no "PAGE" key, an empty string is passed to the
        // factory.
        val program = arguments?.getString("PAGE", "").orEmpty()
        return ViewModelProvider(this, MoodsViewModelFactory(program))
    }

    override fun getViewModelClass(): Class<MoodsViewModel> = MoodsViewModel::class.java

    lateinit var recyclerView: RecyclerView
    lateinit var headerView: EpgHeaderView
    lateinit var loadingStateManager: LoadingView

    /**
     * Bound to the header's cast button and the lifecycle in setupHeader.
     */
    val castBinder: CastBinder<MediaRouteButton> = ChromecastBinder()

    /**
     * The click is tracked with the item title under the WatchAll screen before the view model
     * opens the mood with its page, type and title.
     */
    private val adapter = MoodsAdapter { item ->
        Analytics.MoodsItemInCarouselClick.label(item.title).track(AnalyticsScreen.WatchAll)
        viewModel.openMood(item.page, item.type, item.title)
    }.apply {
        // Saved scroll position is held back until the adapter has items, so it is restored once
        // the moods arrive and not onto an empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Apply side margins for the recyclerview.
     */
    private fun applyRecyclerMargins() {
        // Changes the existing layout params in place, giving the left and right sides the same
        // default side margin.
        with(recyclerView.layoutParams as ConstraintLayout.LayoutParams) {
            val sideMargin = resources.getDimensionPixelSize(R.dimen.default_side_margin)
            leftMargin = sideMargin
            rightMargin = sideMargin
        }
    }

    private fun applyRecyclerDecorations() {
        // Cleared first because this runs on every moods update. Without it, each update would
        // stack two more decorations and the spacing would grow.
        recyclerView.clearDecorations()
        recyclerView.addItemDecoration(
            ItemSpacingDecoration(columnCount = getColumnCount())
        )
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                getColumnCount(),
                R.dimen.grid_space
            )
        )
    }

    /**
     * Read from resources on each call, so a configuration with a different moods_columns value
     * gets its own count.
     */
    private fun getColumnCount() = ContextUtils.getInteger(requireContext(), R.integer.moods_columns)

    /**
     * Does nothing if the layout manager is not a GridLayoutManager.
     */
    private fun applyGridColumns() {
        (recyclerView.layoutManager as? GridLayoutManager)?.spanCount = getColumnCount()
    }

    override fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        headerView = view.findViewById(R.id.headerView)

        // Wraps the root view. Retry from the error UI goes to viewModel.retry.
        loadingStateManager = LoadingView(requireContext(), view as ViewGroup, object : DialogCallback() {
            override fun onRetry() {
                viewModel.retry()
            }
        }).bind()
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override fun setupHeader() {
        // The title is empty if arguments or "TITLE" are missing.
        val program = (arguments?.getString("TITLE", "").orEmpty())
        headerView.setTitle(program)
        headerView.chevronIcon.visibility = View.GONE
        headerView.backButton.setOnClickListener(::onBackClicked)
        castBinder.bind(headerView.getCastButton(), lifecycle)

        // Starts with the current column count. The moods observer updates the span count again on
        // each update.
        recyclerView.layoutManager = GridLayoutManager(context, getColumnCount())
        recyclerView.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Events other than LOADING_ON and LOADING_OFF are ignored.
        viewModel.getLoadingEvent().observeChanges(this) { event ->
            when (event) {
                PresenterEvent.LOADING_ON -> loadingStateManager.setLoading(true)
                PresenterEvent.LOADING_OFF -> loadingStateManager.setLoading(false)
                else -> {
                }
            }
        }
        viewModel.getMoods().observeChanges(this) { items ->
            applyRecyclerDecorations()
            applyGridColumns()
            applyRecyclerMargins()
            adapter.setItems(items)
        }
        viewModel.getErrorState().observeChanges(this) { state ->
            when {
                // A successful state hides any error. Otherwise a new dialog is built from the
                // state's title, message, button text and image.
                state.isSuccessful -> loadingStateManager.hideError()
                else -> {
                    loadingStateManager.errorDialog()
                        .setTitle(state.title)
                        .setMessage(state.message)
                        .setButtonText(state.buttonText)
                        .setImage(state.image)
                        .show()
                }
            }
        }
    }

    companion object
}
