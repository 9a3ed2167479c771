/*
 * Shows a series' episodes in a paged list with loading and error states, a cast button and a
 * close button. openSeriesDetail starts it with a content id extra. setupViews then installs the
 * adapter and asks the view model to load that id once, while bindObservers pushes episodes,
 * loading state and presenter events into the adapter and LoadingView. Scrolling requests further
 * pages, and the adapter's season callback asks for another season. Sticky bookmark events refresh
 * the adapter's bookmarks. initViews must run before setupViews and the observers fire, because
 * they use its lateinit views.
 */
package nl.briberel.app.ui.episodes

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cast.CastBinder
import loading.LoadingView
import com.briberel.epg.R
import analytics.AnalyticsScreen
import gm.MessageEvent
import kg.EpisodesViewModel
import lg.EpisodesAdapter
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.app.chromecast.binder.ChromecastBinder
import utils.DeviceUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import se.ItemSpacingDecoration
import screens.ScreenActivity as BaseActivity
import livedata.observeNonNull
import uk.DialogCallback
import we.ViewModelActivity
import wl.ListUtils

class EpisodesActivity : ViewModelActivity<EpisodesViewModel>() {

    override val layoutId: Int
        get() = R.layout.details_view
    override val viewModelClass: Class<EpisodesViewModel>
        get() = EpisodesViewModel::class.java
    override val placeholderView: View
        get() = findViewById(R.id.placeholder)
    override val showsCloseButton: Boolean
        get() = true

    private lateinit var contentView: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingStateManager: LoadingView
    /**
     * Created eagerly, unlike the views, and bound to the activity lifecycle in setupViews.
     */
    private var chromecastBinder: CastBinder<MediaRouteButton> = ChromecastBinder()
    private lateinit var closeButton: AppCompatImageView
    private lateinit var actionsLeft: LinearLayoutCompat
    private lateinit var actionsRight: LinearLayoutCompat

    override fun bindObservers() {
        super.bindObservers()

        // The adapter cast assumes setupViews has already installed an EpisodesAdapter.
        viewModel.episodes.observeNonNull(this) {
            (recyclerView.adapter as EpisodesAdapter).setItems(it)
        }
        viewModel.loadingState.observeNonNull(this) {
            if (it.isLoading) {
                loadingStateManager.showLoading()
            } else {
                // A non-loading state turns the spinner off and fills the error view from the
                // state's title, message, button and secondary texts.
                loadingStateManager.apply {
                    setLoading(false)
                    errorView()
                        .title(it.title)
                        .message(it.description)
                        .buttonText(it.buttonText)
                        .secondaryText(it.secondaryText)
                }
            }
        }
        // Only the two loading events matter here; all others are ignored.
        viewModel.presenterEvents.observeNonNull(this) {
            when (it) {
                PresenterEvent.LOADING_OFF ->
                    loadingStateManager.setLoading(false)
                PresenterEvent.LOADING_ON ->
                    loadingStateManager.setLoading(true)
                else -> Unit
            }
        }
    }

    override fun initViews() {
        // This lets the layout extend under the system bars. setupViews then offsets the content
        // and action rows by the bottom margin and the status bar height.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        contentView = findViewById(R.id.content)
        recyclerView = findViewById(R.id.list)
        val mediaRouteButton: MediaRouteButton = findViewById(R.id.media_route_button)
        closeButton = findViewById(R.id.close_button)
        actionsLeft = findViewById(R.id.actionsLeft)
        actionsRight = findViewById(R.id.actionsRight)

        closeButton.setOnClickListener { onCloseClicked(it) }

        val errorContainer = findViewById<ViewGroup>(R.id.errorContainer)
        loadingStateManager = LoadingView(this, errorContainer, false, RetryHandler()).apply {
            setRetryEnabled(false)
            defaultVisibility = View.GONE
        }
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    override fun setupViews() {
        contentView.layoutParams = (contentView.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = DeviceUtils.bottomMarginPx()
        }

        actionsRight.layoutParams = (actionsRight.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = DeviceUtils.statusBarHeight()
        }
        actionsLeft.layoutParams = (actionsLeft.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = DeviceUtils.statusBarHeight()
        }

        recyclerView.adapter = EpisodesAdapter(viewModel::loadANewSeason)
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter has
        // items, which only happens after the episodes observer delivers them.
        recyclerView.adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        recyclerView.addItemDecoration(ItemSpacingDecoration(0))

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on scroll state changes, not on every scrolled pixel, so paging is checked
            // only a few times per gesture. With no layout manager the position falls back to 0,
            // and an empty list gives -1 from findLastVisibleItemPosition.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisiblePosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                if (viewModel.canLoadMore(lastVisiblePosition)) {
                    viewModel.loadNextPage()
                }
            }
        })

        val mediaButton = findViewById<MediaRouteButton>(R.id.media_route_button)
        chromecastBinder.bind(mediaButton, lifecycle)

        // Each time the views are set up, the list starts at the top.
        ListUtils.scrollTo(recyclerView, 0)
        setFinishOnTouchOutside(true)

        // Episodes stays null until the view model delivers a list. A missing CONTENT_ID extra
        // loads id 0.
        if (viewModel.episodes.value == null) {
            // Only load on first run, not on config change!
            val intent = intent
            viewModel.loadContent(intent.getLongExtra(CONTENT_ID, 0))
        }
    }

    /**
     * Sticky delivery means a bookmark update posted before this activity subscribed still
     * arrives. It runs on the main thread because it touches the adapter. Every event, REFRESH
     * included, is then passed to the base handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.target) {
            MessageEvent.MessageTarget.REFRESH -> {
                if (event.type === MessageEvent.MessageType.BOOKMARK_UPDATED) {
                    (recyclerView.adapter as EpisodesAdapter).refreshBookmarks()
                }
            }
            else -> Unit
        }
        super.onMessageEvent(event)
    }

    private inner class RetryHandler : DialogCallback() {
        /**
         * Clears the error first, then reloads through the no-argument loadContent instead of
         * re-reading the intent id.
         */
        override fun onRetry() {
            viewModel.clearError()
            viewModel.loadContent()
        }
    }

    companion object {
        private const val CONTENT_ID = "CONTENT_ID"

        @JvmStatic
        fun openSeriesDetail(context: BaseActivity, contentId: Long) {
            AnalyticsScreen.SeriesDetailPage.track()
            val intent = Intent(context, EpisodesActivity::class.java)
            intent.putExtra(CONTENT_ID, contentId)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
