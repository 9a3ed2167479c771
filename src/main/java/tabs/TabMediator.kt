package tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import nl.briberel.components.navigation.TabView

/** Keeps a tab view's tabs in step with a pager's pages; [configure] labels the tab of each page. */
class TabMediator(
    private val tabView: TabView,
    private val pager: ViewPager2,
    private val configure: (TabLayout.Tab, Int) -> Unit,
) {
    fun attach() = TabLayoutMediator(tabView.tabLayout, pager) { tab, position -> configure(tab, position) }.attach()
}
