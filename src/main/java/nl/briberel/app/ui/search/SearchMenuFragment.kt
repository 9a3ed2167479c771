/*
 * Runs the search screen: a text field, a search-history list and a results list inside one
 * ConstraintLayout. Giving the field focus animates the layout from the constraints of
 * search_menu_fragment to those of search_menu_fragment_alt, and closing the search animates it
 * back; boundsFirst and transitioning record which way the next animation goes. A submitted query
 * goes to presenter.search, and the presenter answers through setLoading and showResults. Result
 * taps are throttled per key, pass the parental-control gate, then start a detail activity or push
 * a fragment into the more-results container. bindViews must assign the lateinit views before
 * setupViews wires listeners to them.
 */
package nl.briberel.app.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.NavHostFragment

import cf.ChannelOverlay

import com.briberel.epg.R

import analytics.Analytics
import analytics.AnalyticsScreen

import fn.SearchResultItem

import gm.MessageEvent

import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.ui.epg.EpgChannelFragment
import nl.briberel.app.ui.epg.EpgTabletFragment
import nl.briberel.app.ui.episodes.EpisodesActivity
import nl.briberel.app.ui.pclogin.ParentalControlGate
import nl.briberel.app.ui.search.view.SearchHistoryView
import nl.briberel.app.ui.search.view.SearchResultsView
import nl.briberel.app.views.buttons.ButtonCancelView
import nl.briberel.app.views.input.ClearableEditText
import nl.briberel.data.resources.ThemeResources
import nl.briberel.network.dtos.channels.ChannelMetadata
import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType

import on.ContentUtils
import utils.DeviceUtils
import on.DrawableUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uiutils.AnimationUtils

import rp.ContentModel

import sm.SearchResponse

import screens.ScreenActivity as BaseActivity
import te.BaseFragment

import vi.SearchResultsFragment

import wi.SearchPresenter

import xi.SearchMenuView

/**
 * Implements SearchMenuView so that the SearchPresenter named by viewModelClass can call
 * setLoading and showResults on it.
 */
class SearchMenuFragment : BaseFragment<SearchPresenter, SearchMenuView>(), SearchMenuView {
    lateinit var titleView: TextView
    lateinit var searchEditText: ClearableEditText
    lateinit var buttonCancelView: ButtonCancelView
    lateinit var searchIcon: AppCompatImageView
    lateinit var microphoneIcon: AppCompatImageView
    lateinit var constraintLayout: ConstraintLayout
    lateinit var searchHistoryView: SearchHistoryView
    lateinit var searchResultsView: SearchResultsView
    lateinit var startSearchText: TextView
    lateinit var divider: View
    lateinit var closeImage: AppCompatImageView

    /**
     * Assigned in setupViews, not bindViews, because it needs the created root view; a setLoading
     * call before setupViews would throw UninitializedPropertyAccessException.
     */
    lateinit var loadingStateManager: ChannelOverlay
    /**
     * Filled from search_menu_fragment in setupViews; alternateScene below is filled from
     * search_menu_fragment_alt and is the layout used while searching.
     */
    private val normalScene = ConstraintSet()

    private val alternateScene = ConstraintSet()
    /**
     * The latest more-results fragment, kept so refreshResults can refresh it; null until more
     * results are first opened.
     */
    private var searchResultsFragment: SearchResultsFragment? = null
    /**
     * Starts false, so the first animateTransition applies alternateScene, the second normalScene,
     * and so on.
     */
    var boundsFirst = false
    /**
     * Flipped by every animateTransition. While it is true, focus changes do not animate, so only
     * closeSearch animates the layout back to normal.
     */
    var transitioning = false
    /**
     * Makes the container visible and replaces its content through the parent fragment manager.
     * The back-stack entry lets Back pop the fragment. Enter and pop-enter share the slide-left
     * animation, and exit and pop-exit share slide-right.
     */
    private fun showDetailFragment(fragment: base.BaseFragment<*, *>) {
        moreResultsContainer().visibility = View.VISIBLE
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_enter,
            R.anim.fragment_slide_right_exit, R.anim.fragment_slide_right_exit)
            .replace(R.id.frag_search_more_results_container, fragment, "detail_frag")
            .addToBackStack("detail_frag")
            .commit()
    }

    /**
     * Milliseconds, used for both the fade and the bounds change.
     */
    private val animationDuration: Long = 250

    /**
     * Cancel works in two steps when a search has results. If history is showing over hidden
     * results, the first press only brings the results back. The next press resets everything:
     * text, layout, both lists, prompt and stored results. It then tells the home listener, if one
     * is present.
     */
    private fun closeSearch() {
        // Hidden results are shown again instead of closing the search.
        if (!(searchResultsView.visibility == View.VISIBLE) && searchResultsView.hasResults())
            setHistoryAndResultsVisibility(false, true)
        else {
            clearSearchText()
            // With toSearch false this also hides the keyboard. It toggles the layout, which after
            // an earlier focus animation means back to normalScene.
            animateTransition(AnimationUtils.fadeOut() as AlphaAnimation, false)
            setHistoryAndResultsVisibility(false, false)
            startSearchText.visibility = View.GONE
            searchResultsView.clearResults()
            homeFragmentListener()?.onSearchClosed()
        }
    }

    override fun setLoading(loading: Boolean) {
        loadingStateManager.showLoading(loading, false)
    }

    /**
     * Keeps the soft keyboard from staying open after the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun showSearchResults(item: SearchResultItem) {
        // Takes the current query text along with the chosen group. It is stored so a bookmark
        // refresh can reach the fragment.
        searchResultsFragment = SearchResultsFragment.newInstance(item, searchEditText.text.toString())
        showDetailFragment(searchResultsFragment as BaseFragment<*, *>)
    }

    private fun hideKeyboard() {
        DrawableUtils.hideKeyboard(searchEditText)
        // Dropping focus fires onSearchFocusChanged with hasFocus false, so a call from inside
        // animateTransition sees transitioning not yet flipped and does not start a second
        // animation.
        searchEditText.clearFocus()
        // Asks for a new layout pass after the keyboard and focus change.
        constraintLayout.requestLayout()
    }

    /**
     * toSearch only decides whether the keyboard is hidden. The direction of the animation comes
     * from boundsFirst alone.
     */
    private fun animateTransition(animation: AlphaAnimation, toSearch: Boolean) {
        if (!toSearch) {
            DrawableUtils.hideKeyboard(searchEditText)
            hideKeyboard()
        }

        val fade = Fade()
        fade.interpolator = LinearInterpolator()
        fade.duration = animationDuration

        val boundsAnimation = ChangeBounds()
        boundsAnimation.interpolator = LinearInterpolator()
        boundsAnimation.duration = animationDuration

        val set = TransitionSet()

        // Alternates between the two layouts on every call.
        val targetScene: ConstraintSet = if (boundsFirst) {
            set.addTransition(boundsAnimation)
                .addTransition(fade).setOrdering(TransitionSet.ORDERING_TOGETHER)
            normalScene
        } else {
            set.addTransition(fade)
                .addTransition(boundsAnimation).setOrdering(TransitionSet.ORDERING_TOGETHER)
            alternateScene
        }

        // Must come before applyTo so the constraint change is captured and animated rather than
        // applied instantly.
        TransitionManager.beginDelayedTransition(constraintLayout, set)
        targetScene.applyTo(constraintLayout)
        // Example: false applies alternateScene and becomes true; the next call applies
        // normalScene and becomes false again.
        boundsFirst = !boundsFirst
        transitioning = !transitioning
    }

    override val viewModelClass: Class<SearchPresenter>
        get() = SearchPresenter::class.java

    override val layoutId: Int
        get() = R.layout.search_menu_fragment

    override fun onDestroyView() {
        super.onDestroyView()
        searchResultsView.updateItemDecoration()
    }

    /**
     * Clearing the text fires the text watcher (once installed), which hides the start-search
     * prompt. The hint is then reset from the theme.
     */
    private fun clearSearchText() {
        searchEditText.text?.clear()
        searchEditText.hint = ThemeResources.get().searchHint()
    }

    /**
     * Uses INVISIBLE rather than GONE, so both lists keep their layout space. Typical states:
     * (true, false) while editing, (false, false) while a search runs, and (false, true) when
     * results arrive. Showing results also drops keyboard focus.
     */
    fun setHistoryAndResultsVisibility(showHistory: Boolean, showResults: Boolean) {
        searchHistoryView.visibility = if (showHistory) View.VISIBLE else View.INVISIBLE
        if (!showHistory) {
            searchHistoryView.collapse()
        }
        searchResultsView.visibility = if (showResults) View.VISIBLE else View.INVISIBLE
        if (showResults) {
            hideKeyboard()
        }
    }

    /**
     * Tablets get EpgTabletFragment and phones get EpgChannelFragment, both for the same channel
     * id.
     */
    private fun openChannelById(channelId: Int) {
        val fragment: base.BaseFragment<*, *>
        fragment = if (DeviceUtils.isTablet(context)) {
            EpgTabletFragment.newInstance(channelId)
        } else {
            EpgChannelFragment.newInstance(channelId, 0)
        }
        showDetailFragment(fragment)
    }

    private fun performSearch() {
        // Empty or null text sends no request, so pressing search on an empty field does nothing.
        if (searchEditText.text.isNullOrEmpty()) return

        DrawableUtils.hideKeyboard(searchEditText)

        presenter.search(searchEditText.text.toString())

        hideKeyboard()

        // Old results are cleared and both lists hidden until showResults delivers the new
        // response.
        searchResultsView.clearResults()

        setHistoryAndResultsVisibility(false, false)
    }

    /**
     * Finds every view that setupViews and the handlers use. The more-results container goes to
     * the base class through setMoreResultsContainer.
     */
    override fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title_search)
        setMoreResultsContainer(view.findViewById(R.id.frag_search_more_results_container))
        buttonCancelView = view.findViewById(R.id.button_cancel_view)
        searchIcon = view.findViewById(R.id.search_icon)
        searchEditText = view.findViewById(R.id.search_menu_text)
        constraintLayout = view.findViewById(R.id.search_menu_fragment)
        startSearchText = view.findViewById(R.id.start_search)
        searchHistoryView = view.findViewById(R.id.search_history_view)
        searchResultsView = view.findViewById(R.id.search_results_view)
        microphoneIcon = view.findViewById(R.id.mic_icon)
        divider = view.findViewById(R.id.divider)
        closeImage = view.findViewById(R.id.iv_search_menu_fragment_close)
    }

    /**
     * Only focuses the field; the focus listener then runs the layout animation and shows history.
     */
    private fun onSearchIconClick(view: View) {
        searchEditText.requestFocus()
        DrawableUtils.showKeyboard(searchEditText)
    }

    private fun onMicrophoneClick(view: View) {
        searchEditText.requestFocus()
        DrawableUtils.showKeyboard(searchEditText)
        // The keyboard is opened before voice search starts, the same as for a typed search.
        presenter.startVoiceSearch()
    }

    private fun onCancelClick(view: View) {
        closeSearch()
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Skipped while the layout is already in its search state, so losing focus (for example
        // through hideKeyboard) does not flip the layout back.
        if (!transitioning) {
            animateTransition(AnimationUtils.fadeIn() as AlphaAnimation, hasFocus)
        }

        if (hasFocus) {
            DrawableUtils.showKeyboard(searchEditText)

            // Gaining focus shows history and hides any results. closeSearch can bring those
            // results back later.
            setHistoryAndResultsVisibility(true, false)
        }
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search key runs a query; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
        }

        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false
    }

    private fun onStartSearchClick(view: View) {
        performSearch()
    }

    private fun onCloseClick(view: View) {
        // Leaves the screen through navigation, unlike Cancel, which resets the search in place.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun showResults(searchResultsWrapper: SearchResponse.SearchResult) {
        Analytics.UserSearched.send(AnalyticsScreen.Search)
        setLoading(false)
        // Shows the results list and hides history, which also closes the keyboard.
        setHistoryAndResultsVisibility(false, true)
        searchResultsView.setResults(searchResultsWrapper)
    }

    override fun setupViews() {
        divider.setBackgroundColor(ThemeResources.get().dividerColor())

        // Attached to this fragment's root view, so requireView only succeeds once the view
        // exists.
        loadingStateManager = ChannelOverlay(
            requireContext(), requireView() as ViewGroup, null)
        buttonCancelView.setText(ThemeResources.get().cancelText())
        searchIcon.setOnClickListener(::onSearchIconClick)
        microphoneIcon.setOnClickListener(::onMicrophoneClick)
        titleView.text = ThemeResources.get().titleText()
        startSearchText.setTextColor(ThemeResources.get().startSearchTextColor())
        buttonCancelView.setOnClickListener(::onCancelClick)
        // Runs before the text watcher is added, so this first clear does not trigger it.
        clearSearchText()

        // Both target constraint sets are cloned once here. animateTransition relies on them being
        // filled.
        normalScene.clone(requireContext(), R.layout.search_menu_fragment)
        alternateScene.clone(requireContext(), R.layout.search_menu_fragment_alt)
        searchEditText.setOnFocusChangeListener(::onSearchFocusChanged)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty text hides the prompt. Otherwise the prompt shows the theme's format
                // filled with the current text.
                if (searchEditText.text.isNullOrEmpty()) {
                    startSearchText.visibility = View.GONE
                } else {
                    startSearchText.visibility = View.VISIBLE
                    val format = ThemeResources.get().startSearchFormat()

                    startSearchText.text = String.format(format, searchEditText.text)

                    // With no history to show, both lists are hidden so only the prompt is visible
                    // under the field.
                    if (!searchHistoryView.hasHistory()) {
                        setHistoryAndResultsVisibility(showHistory = false, showResults = false)
                        startSearchText.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) { }

        })

        // Makes the keyboard offer a search action, which onEditorAction turns into performSearch.
        searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchEditText.setOnEditorActionListener(::onEditorAction)

        searchHistoryView.setSearchHistoryViewListener(object :
            SearchHistoryView.SearchHistoryListener {
            override fun onItemSelected(item: String) {
                // Picking a history entry puts it in the field and searches at once.
                searchEditText.setText(item)
                performSearch()
            }

            override fun onItemRemoved(item: String) {
                // A removed entry goes back into the field and the field takes focus, so it can be
                // edited.
                searchEditText.setText(item)
                searchEditText.requestFocus()
            }

            override fun onHistoryScrolled() {
                hideKeyboard()
            }
        })

        startSearchText.setOnClickListener(::onStartSearchClick)

        // The results view gets the same home listener that closeSearch notifies.
        searchResultsView.setHomeActivityFragmentListener(homeFragmentListener())
        searchResultsView.setListener(object : SearchResultsView.SearchResultsListener {
            override fun onItemClicked(item: ContentModel) {
                // Each handler throttles clicks under its own key, so quick repeated taps do not
                // open the same screen twice. The open runs in the gate's callback, after access
                // is granted when the item needs parental control.
                clickRouter().throttle("VOD") {
                    Analytics.UserClickedOnSearchResult.label("VOD").send(AnalyticsScreen.Search)
                    ParentalControlGate.getInstance().checkAccess(ContentUtils.requiresParentalControl(item), {
                        // Series go to the episodes screen; every other VOD item opens the details
                        // screen typed as VOD.
                        if (item.contentSubType == ContentSubtype.SERIES) {
                            EpisodesActivity.openSeriesDetail(requireActivity() as BaseActivity, item.contentId)
                        } else {
                            ContentDetailsActivity.start(requireActivity() as BaseActivity, item.contentId, ContentType.VOD.name)
                        }
                    })
                }
            }

            override fun onChannelClicked(item: ChannelMetadata) {
                // Channel taps push the EPG fragment for that channel into the more-results
                // container.
                clickRouter().throttle("channel") {
                    Analytics.UserClickedOnSearchResult.label("Channel").send(AnalyticsScreen.Search)
                    openChannelById(item.channelId)
                }
            }

            override fun onMoreResultsClicked(item: SearchResultItem) {
                // Opens the full list for one result group as a back-stack fragment.
                clickRouter().throttle("moreResults") {
                    showSearchResults(item)
                }
            }

            override fun onLoadMore() {
                hideKeyboard()
            }

            // Long press opens the item as a PROGRAM in the details screen, logged as LiveTV.
            override fun onItemLongClicked(item: ContentModel) {
                clickRouter().throttle("FutureEPG") {
                    Analytics.UserClickedOnSearchResult.label("LiveTV").send(AnalyticsScreen.Search)
                    ParentalControlGate.getInstance().checkAccess(ContentUtils.requiresParentalControl(item), {
                        ContentDetailsActivity.start(requireActivity() as BaseActivity, item.contentId, ContentType.PROGRAM.toString())
                    })
                }
            }

            // Opens the same PROGRAM details as a long press, but is logged as CatchUp under its
            // own throttle key.
            override fun onItemAction(item: ContentModel) {
                clickRouter().throttle("PastEPG") {
                    Analytics.UserClickedOnSearchResult.label("CatchUp").send(AnalyticsScreen.Search)
                    ParentalControlGate.getInstance().checkAccess(ContentUtils.requiresParentalControl(item), {
                        ContentDetailsActivity.start(requireActivity() as BaseActivity, item.contentId, ContentType.PROGRAM.toString())
                    })
                }
            }

            override fun onEndReached() {
            }
        })

        closeImage.setOnClickListener { onCloseClick(it) }
    }

    override fun trackScreen() {
        AnalyticsScreen.Search.track()
    }

    private fun refreshResults() {
        // Refreshes the inline list and, if one was opened, the more-results fragment.
        searchResultsView.refreshAdapter()
        searchResultsFragment?.refresh()
    }

    /**
     * Sticky delivery on the main thread means an event posted before this fragment registers
     * still reaches it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.target) {
            // Only a bookmark update aimed at REFRESH refreshes results. Every event, handled or
            // not, still goes on to the base class.
            MessageEvent.MessageTarget.REFRESH -> if (event.type === MessageEvent.MessageType.BOOKMARK_UPDATED) refreshResults()
            else -> {}
        }

        super.onMessageEvent(event)
    }
}
