package nl.briberel.app.ui.home.wrapper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nl.briberel.app.ui.moods.MoodsFragment
import nl.briberel.app.ui.watchall.WatchAllLiveFragment
import nl.briberel.app.ui.watchall.WatchAllVodFragment
import nl.briberel.data.resources.ThemeResources

/**
 * The pages of the home tab, in the order of its tabs: the backend's home page, what is on TV now,
 * films and series. Each page is the screen that shows it, on the backend's page or tray.
 */
class HomeWrapperAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** A page of the home tab, titled by the CMS. */
    class Page(val tab: Tab) {
        enum class Tab { HOME, WATCH_TV, MOVIES, SERIES }

        val title: String
            get() = when (tab) {
                Tab.HOME -> ThemeResources.startScreen().homeTitle()
                Tab.WATCH_TV -> ThemeResources.startScreen().watchTvTitle()
                Tab.MOVIES -> ThemeResources.startScreen().moviesTitle()
                Tab.SERIES -> ThemeResources.startScreen().seriesTitle()
            }
    }

    companion object {
        /** The backend's page that the home page shows. */
        const val HOME_PAGE = "HOME"
        const val LIVE_TRAY = "TRAY/SEARCH/PROGRAM?filter_airingTime=now&orderBy=channelId&sortOrder=asc"
        const val MOVIES_TRAY = "TRAY/SEARCH/VOD?filter_contentType=VOD&filter_genres=Drama,Kinderen,Thriller&orderBy=year&sortOrder=desc"
        const val SERIES_TRAY = "TRAY/SEARCH/VOD?filter_contentType=GROUP_OF_BUNDLES&orderBy=title&sortOrder=asc"

        /** Each page with the screen that shows it. */
        val tabs: List<Pair<Page, () -> Fragment>> = listOf(
            Page(Page.Tab.HOME) to {
                MoodsFragment().withArguments("PAGE" to HOME_PAGE, "TITLE" to ThemeResources.startScreen().homeTitle())
            },
            Page(Page.Tab.WATCH_TV) to { WatchAllLiveFragment().withArguments("URI" to LIVE_TRAY) },
            Page(Page.Tab.MOVIES) to { WatchAllVodFragment().withArguments("URI" to MOVIES_TRAY) },
            Page(Page.Tab.SERIES) to { WatchAllVodFragment().withArguments("URI" to SERIES_TRAY) }
        )

        private fun Fragment.withArguments(vararg arguments: Pair<String, String>) = apply {
            this.arguments = Bundle().apply { arguments.forEach { (key, value) -> putString(key, value) } }
        }
    }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].second()

    /** The position of a page, or null when the home tab has no such page. */
    fun positionOf(tab: Page.Tab): Int? = tabs.indexOfFirst { it.first.tab == tab }.takeIf { it >= 0 }
}
