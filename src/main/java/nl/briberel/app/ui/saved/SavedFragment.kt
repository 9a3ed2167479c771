/*
 * Builds the saved-content screen: a header with a title and a cast button above a two-tab pager
 * whose pages come from a TimelineAdapter built for the SavedFlow passed in the fragment
 * arguments. The fragment must be created through newInstance, because savedFlow is read back from
 * the arguments and throws when they are absent. bindViews assigns the lateinit views that
 * setupViews then configures, so setupViews cannot run first.
 */
package nl.briberel.app.ui.saved

import android.os.Bundle
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.viewpager2.widget.ViewPager2
import cast.CastBinder
import com.google.android.material.tabs.TabLayout
import com.briberel.epg.R
import contract.ScreenContract
import fragments.BaseFragment
import nl.briberel.app.chromecast.binder.ChromecastBinder
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.components.navigation.TabView
import nl.briberel.data.resources.ThemeResources
import tabs.TabMediator
import ui.SavedViewModel
import ui.TimelineAdapter

/**
 * SavedFragment displaying timeline
 */
class SavedFragment : BaseFragment<SavedViewModel, ScreenContract>(), ScreenContract {
    private lateinit var headerView: EpgHeaderView
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabView

    private val castBinder: CastBinder<MediaRouteButton> = ChromecastBinder()

    /**
     * Recomputed on each access from the arguments, and a name that matches no SavedFlow constant
     * makes valueOf throw IllegalArgumentException.
     */
    private val savedFlow: SavedFlow
        get() = arguments?.getString("saved_flow")?.let { SavedFlow.valueOf(it) }
            ?: throw IllegalStateException("Saved flow not provided")

    override fun getLayoutId(): Int = R.layout.saved_fragment

    override fun getViewModelClass(): Class<SavedViewModel> = SavedViewModel::class.java

    override fun bindViews(view: View) {
        view.findViewById<View>(R.id.container)
        headerView = view.findViewById(R.id.header)

        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
    }

    override fun setupViews() {
        headerView.hideBackButton()
        headerView.setTitle(ThemeResources.saved().headerTitle())
        headerView.visibility = View.VISIBLE

        viewPager.adapter = TimelineAdapter(this, savedFlow)
        // Swiping is turned off, so pages change only through the tabs wired by the mediator
        // below.
        viewPager.isUserInputEnabled = false

        TabMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position ->
            configureTab(
                tab,
                position,
            )
        }.attach()

        // Binds the header's cast button together with the fragment lifecycle.
        castBinder.bind(headerView.castButton, lifecycle)
    }

    companion object {
        fun newInstance(savedFlow: SavedFlow): SavedFragment =
            SavedFragment().apply {
                arguments = Bundle().apply {
                    // Stored by enum name so that savedFlow can rebuild it with valueOf.
                    putString("saved_flow", savedFlow.name)
                }
            }

        /**
         * Any position other than 0 or 1 gets an empty tab title.
         */
        private fun configureTab(tab: TabLayout.Tab, position: Int) {
            // Position 0 holds the finished recordings, 1 the planned ones.
            val tabStringId = when (position) {
                0 -> ThemeResources.common().savedTabTitle()
                1 -> ThemeResources.saved().plannedTitle()
                else -> ""
            }
            tab.text = tabStringId
        }
    }
}
