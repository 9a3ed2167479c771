/*
 * Settings screen whose title comes from theme resources; slider moves go to the view model with
 * their fromUser flag, and a released slider commits its final value, while the slider id is
 * ignored in both cases.
 */
package nl.briberel.app.ui.settings

import analytics.AnalyticsScreen
import nl.briberel.data.resources.ThemeResources
import settingsbase.BaseSettingsFragment
import viewmodels.SettingsViewModel

/**
 * Settings view
 *
 */
class SettingsFragment : BaseSettingsFragment<SettingsViewModel>() {

    override val title: String
        get() = ThemeResources.common().settingsTitle()

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun onSliderChanged(slider: Int, value: Int, fromUser: Boolean) {
        viewModel.updateSetting(value, fromUser)
    }

    override fun onSliderStopped(slider: Int, value: Int) {
        viewModel.commitSetting(value)
    }

    override fun trackSettings() {
        AnalyticsScreen.Settings.track()
    }
}
