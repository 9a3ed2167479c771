/*
 * Runs the home screen: a pager of tab pages with a toolbar holding a view-type toggle, a cast
 * button and a search button. onViewCreated looks up the views and places the optional holiday
 * icon, then setupViews wires clicks, the adapter, the tab strip and a page-change callback. On
 * each page selection and on resume, the fragment at the current position is looked up; the toggle
 * is shown and the fragment kept in currentFragment only if it is a ViewTypeFragment. Observers
 * react to search events, the grid or list status and tab requests from a view model shared across
 * the activity.
 */
package nl.briberel.app.ui.home.wrapper

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import homewrapper.HomeWrapperViewModel
import viewtype.ViewTypeFragment
import com.google.android.material.tabs.TabLayout
import com.briberel.epg.R
import cast.CastBinder
import nl.briberel.app.chromecast.binder.ChromecastBinder
import nl.briberel.app.ui.watchall.GridListStatus
import nl.briberel.components.brand.BrandLogoView
import nl.briberel.components.navigation.TitleTabView
import nl.briberel.data.resources.ThemeResources
import device.isWideScreen
import contract.ScreenContract
import tabs.TitleTabMediator
import basevm.BaseFragment
import livedata.ObserverWrapper
import sharedmodel.HomeSharedViewModel
import livedata.observeValue
import utils.findFragmentByPosition
import utils.refreshPager
import utils.setDrawableResource

/**
 * The fragment is its own ScreenContract, which is why it appears as the second type argument of
 * BaseFragment.
 */
class HomeWrapperFragment : BaseFragment<HomeWrapperViewModel, ScreenContract>(),
    ScreenContract {
    override val layoutResId: Int
        get() = R.layout.fragment_home_wrapper
    override val viewModelClass: Class<HomeWrapperViewModel>
        get() = HomeWrapperViewModel::class.java

    // the tab layout may be missing from the layout
    private var tabLayout: TitleTabView? = null
    /**
     * These lateinit views are only assigned in onViewCreated; setupViews and the observers read
     * them, so touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewTypeButton: AppCompatImageView
    private lateinit var chromecastButton: MediaRouteButton
    private lateinit var searchButton: AppCompatImageView
    private lateinit var viewPager: ViewPager2
    private val chromecastBinder: CastBinder<MediaRouteButton> = ChromecastBinder()
    /**
     * The page that toggle clicks act on, or null when the current page has no view type to
     * switch.
     */
    private var currentFragment: ViewTypeFragment? = null
    /**
     * Lazy, so requireActivity is only called on first use, when the fragment is attached; scoping
     * to the activity gives other screens of that activity the same instance.
     */
    private val sharedViewModel: HomeSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeSharedViewModel::class.java)
    }


    override fun onViewCreated(view: View) {
        viewPager = view.findViewById(R.id.homeViewPager)
        tabLayout = view.findViewById(R.id.homeTabLayout)
        viewTypeButton = view.findViewById(R.id.viewTypeButton)
        chromecastButton = view.findViewById(R.id.chromecastButton)
        searchButton = view.findViewById(R.id.searchButton)
        view.findViewById<BrandLogoView>(R.id.tv_fragment_home_wrapper_logo)
        // The holiday icon may be absent from this layout; when it is null, its visibility and
        // placement are skipped.
        val christmasIconView = view.findViewById<ImageView>(R.id.christmas_icon)
        if (christmasIconView != null) {
            if (ThemeResources.theme().showChristmasIcon()) {
                christmasIconView.visibility = View.VISIBLE
            } else christmasIconView.visibility = View.GONE
            // On wide screens the icon's start anchor is cleared and its end is tied to the start
            // of chromecast_and_search with a 15 pixel margin, so it sits just left of those
            // buttons; clone copies the toolbar's constraints and applyTo writes them back.
            if (isWideScreen()) {
                val constraintSet = ConstraintSet()
                val layout = view.findViewById<ConstraintLayout>(R.id.homeToolbar)
                constraintSet.clone(layout)
                constraintSet.clear(R.id.christmas_icon, ConstraintSet.START)
                constraintSet.connect(
                    R.id.christmas_icon, ConstraintSet.END,
                    R.id.chromecast_and_search, ConstraintSet.START, 15
                )
                constraintSet.applyTo(layout)
            }
        }
    }

    override fun setupViews() {
        viewTypeButton.setOnClickListener { onViewTypeClicked(this, it) }
        chromecastBinder.bind(chromecastButton, this.lifecycle)
        searchButton.setOnClickListener { onSearchClicked(this, it) }
        viewPager.adapter = HomeWrapperAdapter(this)
        // Every page is made at once, so a page is there when it is selected and the view type
        // button follows it from the first visit.
        viewPager.offscreenPageLimit = HomeWrapperAdapter.tabs.size - 1
        // The fragment found here can be null if the page is not created yet;
        // updateViewTypeVisibility then keeps the previous state.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fragment: Fragment? =
                    childFragmentManager.findFragmentByPosition(viewPager.currentItem)
                updateViewTypeVisibility(fragment)
            }
        })
        // With swiping off, pages change only through the tab strip or setCurrentItem from the
        // shared tab observer.
        viewPager.isUserInputEnabled = false
        if (tabLayout != null) {
            // The mediator titles each tab through configureTab and keeps tab and page selection
            // in step.
            TitleTabMediator(tabLayout!!, viewPager) { tab: TabLayout.Tab, position: Int ->
                configureTab(
                    tab,
                    position
                )
            }.attach()
            tabLayout!!.setIndicatorColor(ThemeResources.styles().tabStyle())
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCurrentPage()
    }

    /**
     * Example: a grid page that is a ViewTypeFragment makes the toggle VISIBLE and becomes
     * currentFragment; any other page hides it and clears currentFragment, so a stale page can no
     * longer be toggled.
     */
    private fun updateViewTypeVisibility(fragment: Fragment?) {
        if (fragment != null) {
            val visibility = (fragment is ViewTypeFragment)
            if (visibility) {
                viewTypeButton.visibility = View.VISIBLE
                currentFragment = fragment as ViewTypeFragment?
            } else {
                viewTypeButton.visibility = View.GONE
                currentFragment = null
            }
        }
    }

    private fun onViewTypeClicked(homeWrapperFragment: HomeWrapperFragment, view: View) {
        homeWrapperFragment.currentFragment?.toggleViewType()
    }

    private fun onSearchClicked(homeWrapperFragment: HomeWrapperFragment, view: View) {
        homeWrapperFragment.viewModel.openSearch()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Reads the same tabs list that sets the offscreen limit; a position outside it throws
        // IndexOutOfBoundsException.
        tab.setText(HomeWrapperAdapter.tabs[position].first.title)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Navigation only happens when getContentIfNotHandled yields content.
        viewModel.searchEvents().observeValue(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { NavHostFragment.findNavController(this).navigate(R.id.searchMenuFragment) }
        }
        viewModel.gridListStatus().observeValue(this) {
                gridListStatus: GridListStatus ->
            when (gridListStatus) {
                // The icon shows the other mode: in LIST status the button offers grid view, in
                // any other status it offers list view.
                GridListStatus.LIST -> viewTypeButton.setDrawableResource(R.drawable.icon_gridview)
                else -> viewTypeButton.setDrawableResource(R.drawable.icon_listview)

            }
        }
        // If the adapter does not know the requested tab, positionOf gives null and the pager
        // stays where it is.
        sharedViewModel.selectedTab().observe(
            viewLifecycleOwner,
            ObserverWrapper<HomeWrapperAdapter.Page.Tab> {
                    tab: HomeWrapperAdapter.Page.Tab ->
                (viewPager.adapter as? HomeWrapperAdapter)?.positionOf(tab)?.let { position: Int ->
                    viewPager.setCurrentItem(position)
                }
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before onViewCreated has assigned viewPager, so the
        // refresh is skipped then.
        if (this::viewPager.isInitialized) {
            refreshPager(viewPager)
        }
    }

    private fun refreshCurrentPage() {
        // Syncs the view type button with the fragment shown on the current page
        val currentPageFragment =
            childFragmentManager.findFragmentByPosition(
                viewPager.currentItem
            )
        // A null result means no fragment exists for that position yet, and the toggle is left as
        // it is.
        if (currentPageFragment != null) {
            updateViewTypeVisibility(currentPageFragment)
        }
    }

}
