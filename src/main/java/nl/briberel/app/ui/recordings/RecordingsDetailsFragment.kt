/*
 * Shows one list of saved recordings, planned or finished and optionally narrowed to a series,
 * under a header with back and cast buttons. The fragment arguments drive it all. The kind picks
 * which repository the custom view model factory builds, and the series id picks the filtering use
 * case. The saved flow and the kind are passed along with each open or play action. bindViews
 * chooses grid or list mode from the device type and builds the adapter. setupViews then uses that
 * mode for margins, spacing decorations and swipe-to-delete, so bindViews must run first. The view
 * model's recordings feed the adapter, and its close events press back.
 */
package nl.briberel.app.ui.recordings

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import actions.ContentActionHelper
import analytics.AnalyticsScreen
import api.ApiConfig
import cast.CastBinder
import com.briberel.epg.R
import config.AppConfig
import contract.ScreenContract
import contract.ScreenDefaults
import datasource.RecordingsDataSource
import datasource.ScheduleDataSource
import datasource.SeriesDataSource
import grid.GridSpacingDecoration
import livedata.ObserverWrapper
import model.RecordingKindHolder
import nl.briberel.app.chromecast.binder.ChromecastBinder
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.ui.saved.SavedFlow
import nl.briberel.app.ui.watchall.GridListStatus
import recording.RecordingsAdapter
import recording.RecordingsRepository
import recording.RecordingsViewModel
import recording.ViewState
import se.ItemSpacingDecoration
import recycler.SwipeCallback
import screen.BaseFragment
import usecase.EmptyRecordingsSource
import usecase.RecordingsFilter
import usecase.RecordingsUseCase
import utils.DeviceUtils
import utils.RecyclerViewUtils

class RecordingsDetailsFragment : BaseFragment<RecordingsViewModel, ScreenContract>(),
        ScreenContract {

    private lateinit var gridListStatus: GridListStatus
    private lateinit var headerView: EpgHeaderView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: RecordingsAdapter
    /**
     * Bound to the fragment lifecycle in setupViews.
     */
    private val castButtonBinder: CastBinder<MediaRouteButton> = ChromecastBinder()
    /**
     * Lazy because adapter is lateinit and only assigned in bindViews. The callback reads the
     * current adapter on each swipe, so it follows the adapter assigned in bindViews.
     */
    private val touchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(SwipeCallback { adapter.delete(it) })
    }

    override fun viewModelClass(): Class<RecordingsViewModel> = RecordingsViewModel::class.java

    override fun layoutId(): Int = R.layout.recordings_detail_fragment

    /**
     * The factory ignores aClass and always returns a RecordingsViewModel, which is why the cast
     * is unchecked.
     */
    override fun createViewModelProvider(): ViewModelProvider =
            ViewModelProvider(this, object: ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    val apiConfig = ApiConfig()
                    val appConfig = AppConfig
                    // With a series id the use case gets a RecordingsFilter, otherwise an
                    // EmptyRecordingsSource; the kind is passed in both cases.
                    val useCases = if (readSerieId() != null) RecordingsUseCase(RecordingsFilter(), readKind()) else RecordingsUseCase(EmptyRecordingsSource(), readKind())
                    val dsRecordings = RecordingsDataSource(apiConfig, appConfig)
                    // The when has no else, so Kind has exactly these two values. A missing or
                    // unknown kind argument has already thrown in readKind by this point.
                    val repository: RecordingsRepository = when (readKind()) {
                        RecordingKindHolder.Kind.PLANNED -> {
                            val dsSchedule = ScheduleDataSource(apiConfig)
                            val dsSeries = SeriesDataSource(apiConfig)
                            val recordings = RecordingsRepositoryImpl(
                                    RecordingKindHolder.Kind.PLANNED,
                                    readSerieId(),
                                    dsRecordings,
                                    useCases
                            )
                            // Planned recordings are wrapped together with both the schedule and
                            // the series sources.
                            PlannedRecordingsRepository(
                                    dsSchedule,
                                    dsSeries,
                                    recordings
                            )
                        }
                        RecordingKindHolder.Kind.FINISHED -> {
                            val dsSchedule = ScheduleDataSource(apiConfig)
                            val repository = RecordingsRepositoryImpl(
                                    RecordingKindHolder.Kind.FINISHED,
                                    readSerieId(),
                                    dsRecordings,
                                    useCases
                            )
                            // Finished recordings get only the schedule source; no series source
                            // is created for them.
                            FinishedRecordingsRepository(
                                    dsSchedule,
                                    repository
                            )
                        }
                    }
                    val viewModel = RecordingsViewModel(
                            repository,
                            ScreenDefaults.DEFAULT,
                            ViewState(isWithOptions = true)
                    )
                    return viewModel as T
                }
            })

    override fun bindViews(view: View) {
        // Tablets get GRID and phones get LIST. This value later decides the margins, the
        // decorations and whether swiping is enabled.
        gridListStatus = if (DeviceUtils.isTablet(context)) GridListStatus.GRID else GridListStatus.LIST
        // The layout must contain the container view
        view.findViewById<View>(R.id.container)!!.let {
            headerView = view.findViewById(R.id.header)
            recyclerView = view.findViewById<RecyclerView>(R.id.recordings)
            // The callbacks read the kind and saved flow arguments at click time, so a missing
            // saved flow throws only when a recording is opened or played. The actions menu marks
            // content as watched only for finished recordings.
            adapter = RecordingsAdapter(gridListStatus, {
                viewModel().openRecording(readSavedFlow(), it, readKind())
            }, {
                viewModel().playRecording(readSavedFlow(), it, readKind())
            }, {
                viewModel().onRecordingSelected(it)
            }, { content, rect ->
                ContentActionHelper.showActions(
                        content,
                        AnalyticsScreen.SavedRecording,
                        rect.left,
                        rect.top,
                        isWatched = readKind() == RecordingKindHolder.Kind.FINISHED
                )
            })
        }
    }

    override fun setupViews() {
        headerView.backButton.setOnClickListener { requireActivity().onBackPressed() }
        headerView.setTitle(readTitle())
        headerView.visibility = View.VISIBLE
        // The cast button is tied to the fragment's lifecycle, not the view lifecycle.
        headerView.castButton.let { castButton ->
            castButtonBinder.bind(castButton, lifecycle)
        }
        // This must be set before setupGrid, which casts it to GridLayoutManager. The span comes
        // from the column count resource in list mode too.
        recyclerView.layoutManager = GridLayoutManager(
                context,
                getColumnCount()
        )
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta is reported; for example, a 12-pixel scroll toward the
                // end of the list gives dy = 12.
                viewModel().onListScrolled(dy)
            }
        })
        recyclerView.adapter = adapter
        // These three steps all depend on gridListStatus from bindViews.
        applyMargins()
        setupGrid()
        setupTouchHelper()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not get duplicate deliveries.
        viewModel().recordings().observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
        viewModel().closeEvents().observe(viewLifecycleOwner, ObserverWrapper {
            requireActivity().onBackPressed()
        })
    }

    private fun setupTouchHelper() {
        // Detaching first means a repeated call never leaves the helper on an old RecyclerView.
        // Swipe-to-delete is then enabled only in list mode.
        touchHelper.attachToRecyclerView(null)
        if (gridListStatus == GridListStatus.LIST) {
            touchHelper.attachToRecyclerView(recyclerView)
        }
    }

    private fun setupGrid() {
        RecyclerViewUtils.configure(recyclerView)
        // The item spacing decoration is added in both modes, and grid mode adds
        // GridSpacingDecoration on top. Decorations accumulate, so each call adds them again.
        recyclerView.addItemDecoration(ItemSpacingDecoration(columnCount = getColumnCount()))
        if (gridListStatus == GridListStatus.GRID) {
            (recyclerView.layoutManager as? GridLayoutManager)?.spanCount = getColumnCount()
            recyclerView.addItemDecoration(GridSpacingDecoration(getColumnCount(), R.dimen.grid_space))
        }
    }

    private fun applyMargins() {
        // Grid mode uses the default side margin and list mode uses the list side margin; the when
        // covers both statuses.
        val marginRes = when (gridListStatus) {
            GridListStatus.GRID -> R.dimen.default_side_margin
            GridListStatus.LIST -> R.dimen.list_side_margin
        }

        resources.getDimensionPixelSize(marginRes).let { marginPx ->
            (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
                rightMargin = marginPx
                leftMargin = marginPx
            }
        }
    }

    /**
     * Read from resources, so the count can differ by device configuration.
     */
    private fun getColumnCount(): Int = resources.getInteger(R.integer.recording_column_number)

    // -1 marks a missing series id
    private fun readSerieId(): Long? {
        val id = arguments?.getLong(SERIE_ID)
        // For example, an argument of -1 becomes null, while 42 stays 42.
        return if (id == -1L) null else id
    }

    /**
     * Without a title argument the header gets an empty title.
     */
    private fun readTitle(): String = arguments?.getString(TITLE) ?: ""

    /**
     * Throws IllegalStateException when the argument is absent; valueOf throws
     * IllegalArgumentException for a name that is not a Kind constant.
     */
    private fun readKind(): RecordingKindHolder.Kind = arguments?.getString(KIND)
            ?.let { RecordingKindHolder.Kind.valueOf(it) }
            ?: throw IllegalStateException("Wrong recording kind")

    /**
     * Same rule as readKind: an absent argument throws IllegalStateException, and an unknown name
     * throws from valueOf.
     */
    private fun readSavedFlow(): SavedFlow = arguments?.getString(SAVED_FLOW)
            ?.let { SavedFlow.valueOf(it) }
            ?: throw IllegalStateException("Saved flow not provided")

    /**
     * Argument keys read by the read helpers below.
     */
    companion object {
        private const val KIND = "kind"
        private const val SAVED_FLOW = "saved_flow"
        private const val SERIE_ID = "serie_id"
        private const val TITLE = "title"
    }
}
