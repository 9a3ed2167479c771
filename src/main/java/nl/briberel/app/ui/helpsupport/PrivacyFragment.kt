/*
 * A privacy tab screen named from the help-support theme. Each selected page position is passed to
 * getMenuConfig on its view model.
 */
package nl.briberel.app.ui.helpsupport

import nl.briberel.data.resources.ThemeResources
import supportmodel.PrivacyViewModel
import tabs.TabFragment

class PrivacyFragment : TabFragment<PrivacyViewModel>() {

    override val viewModelClass = PrivacyViewModel::class.java

    override fun getScreenName(): String = ThemeResources.helpSupport().privacyScreenName()

    override fun onPageSelected(tabIndex: Int, position: Int) {
        vm.getMenuConfig(position)
    }
}
