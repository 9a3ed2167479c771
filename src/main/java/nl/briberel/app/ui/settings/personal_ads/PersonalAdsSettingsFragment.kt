/*
 * Personal-ads toggles are passed straight to the view model, and the screen title comes from the
 * theme texts.
 */
package nl.briberel.app.ui.settings.personal_ads

import li.BaseSettingsFragment
import nl.briberel.data.resources.ThemeResources

class PersonalAdsSettingsFragment : BaseSettingsFragment<PersonalAdsSettingsViewModel>() {

    override var isAdsEnabled = true

    override fun getViewModelClass() = PersonalAdsSettingsViewModel::class.java

    override fun getScreenTitle() = ThemeResources.personalAdsTexts().title

    /**
     * The index is ignored; only the position and the checked state reach the view model.
     */
    override fun onSettingChanged(index: Int, position: Int, checked: Boolean) {
        viewModel.updateSetting(position, checked)
    }
}
