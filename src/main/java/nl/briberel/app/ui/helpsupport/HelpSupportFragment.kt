/*
 * The main help and support tab screen. Its name comes from the theme, and each selected page
 * position is passed to getMenuConfig on its view model.
 */
package nl.briberel.app.ui.helpsupport

import nl.briberel.data.resources.ThemeResources
import supportmodel.HelpSupportViewModel
import tabs.TabFragment

class HelpSupportFragment : TabFragment<HelpSupportViewModel>() {

    override val viewModelClass = HelpSupportViewModel::class.java

    override fun getScreenName(): String = ThemeResources.helpSupport().screenName()

    override fun onPageSelected(tabIndex: Int, position: Int) {
        vm.getMenuConfig(position)
    }
}
