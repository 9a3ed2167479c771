package tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import nl.briberel.components.navigation.TitleTabView

/** Keeps a title tab view's tabs in step with a pager's pages; [configure] titles each tab. */
class TitleTabMediator(
    tabView: TitleTabView,
    viewPager: ViewPager2,
    configure: (TabLayout.Tab, Int) -> Unit
) {
    private val mediator = TabLayoutMediator(tabView.tabLayout, viewPager) { tab, position -> configure(tab, position) }

    fun attach() = mediator.attach()
}
