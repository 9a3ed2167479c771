package tabs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import analytics.Analytics
import com.briberel.epg.R
import com.google.android.material.tabs.TabLayout
import livedata.observeData
import screens.ScreenFragment

/**
 * A screen titled [getScreenName] with a tab for each of its view model's pages, over the page
 * shown. Tapping a tab, again or not, reports it to [onPageSelected] with the tab's index and the
 * page's position (the tabs show the pages in order). The page's button opens its link or screen.
 */
abstract class TabFragment<VM : TabViewModel> : ScreenFragment() {
    abstract val viewModelClass: Class<VM>

    val vm: VM by lazy { ViewModelProvider(this).get(viewModelClass) }

    abstract fun getScreenName(): String

    open fun onPageSelected(tabIndex: Int, position: Int) {}

    /** What the view model reports while this screen is started; heard once per screen. */
    open fun observeEvents() {
        vm.page.observeData(this) { show(it) }
    }

    override fun contentLayoutId() = R.layout.tab_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tab_title).text = getScreenName()
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        vm.pages.forEach { tabs.addTab(tabs.newTab().setText(it.title)) }
        tabs.getTabAt(vm.pages.indexOf(vm.page.value))?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onPageSelected(tabs.selectedTabPosition, tab.position)
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        vm.page.value?.let { show(it) }
        Analytics.record("Screen ${getScreenName()}")
    }

    private fun show(page: TabPage) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.tab_text).text = page.text
        val link = view.findViewById<Button>(R.id.tab_link)
        link.text = page.linkTitle
        link.visibility = if (page.link.isEmpty() && page.destination == 0) View.GONE else View.VISIBLE
        link.setOnClickListener {
            if (page.destination != 0) NavHostFragment.findNavController(this).navigate(page.destination)
            else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page.link)))
        }
    }
}
