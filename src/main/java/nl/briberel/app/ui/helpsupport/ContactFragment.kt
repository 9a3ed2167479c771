/*
 * A contact tab screen that takes its screen name from the help-support theme and asks its view
 * model for the menu config of each selected page position.
 */
package nl.briberel.app.ui.helpsupport

import nl.briberel.data.resources.ThemeResources
import supportmodel.ContactViewModel
import tabs.TabFragment

class ContactFragment : TabFragment<ContactViewModel>() {

    override val viewModelClass = ContactViewModel::class.java

    override fun getScreenName(): String = ThemeResources.helpSupport().contactScreenName()

    override fun onPageSelected(tabIndex: Int, position: Int) {
        vm.getMenuConfig(position)
    }
}
