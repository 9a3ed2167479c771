/*
 * A terms and conditions tab screen that supplies only its view model class and a themed screen
 * name, with no page-selection override.
 */
package nl.briberel.app.ui.helpsupport

import nl.briberel.data.resources.ThemeResources
import supportmodel.TermsConditionsViewModel
import tabs.TabFragment

class TermsConditionsFragment : TabFragment<TermsConditionsViewModel>() {

    override val viewModelClass = TermsConditionsViewModel::class.java

    override fun getScreenName(): String = ThemeResources.helpSupport().termsConditionsScreenName()
}
