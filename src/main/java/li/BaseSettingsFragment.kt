package li

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briberel.epg.R
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.views.settings.SettingsRowView
import nl.briberel.data.resources.ThemeResources
import screens.ScreenFragment

/** What an ads settings screen's view model knows: whether the setting is on. */
interface AdsSetting {
    val adsEnabled: LiveData<Boolean>
}

/**
 * The personal ads setting as a switch under the screen's title. [isAdsEnabled] is the setting as
 * the screen knows it: the view model's value once it has one, then what the user switches to,
 * which goes to [onSettingChanged] (the first row of the first list).
 */
abstract class BaseSettingsFragment<VM> : ScreenFragment() where VM : ViewModel, VM : AdsSetting {
    abstract var isAdsEnabled: Boolean

    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getScreenTitle(): String

    abstract fun onSettingChanged(index: Int, position: Int, checked: Boolean)

    override fun contentLayoutId() = R.layout.ads_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = view.findViewById<EpgHeaderView>(R.id.headerView)
        header.setTitle(getScreenTitle())
        header.backButton.setOnClickListener { requireActivity().onBackPressed() }
        val row = view.findViewById<SettingsRowView>(R.id.settings_ads)
        row.setTitleAndDescription(ThemeResources.personalAdsTexts().title, ThemeResources.personalAdsTexts().description)
        row.configureSwitch(isAdsEnabled) { _, checked ->
            if (checked != isAdsEnabled) {
                isAdsEnabled = checked
                onSettingChanged(0, 0, checked)
            }
        }
        viewModel.adsEnabled.observe(viewLifecycleOwner) { enabled ->
            isAdsEnabled = enabled
            row.setSwitchChecked(enabled)
        }
    }
}
