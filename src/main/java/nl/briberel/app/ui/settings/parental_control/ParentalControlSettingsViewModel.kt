package nl.briberel.app.ui.settings.parental_control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import em.SessionManager
import nl.briberel.data.resources.ThemeResources
import se.SettingRow

/**
 * The profile's parental control, as a switch under the page's explanation. Switching changes the
 * session's profile. Without a profile (no session) the screen waits, and it closes when left.
 */
class ParentalControlSettingsViewModel : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val positions = MutableLiveData<List<Int>>()

    private val texts = ThemeResources.parentalControlSettings()
    private val switch = SettingRow(texts.switchTitle(), "", onSwitched = ::setParentalControl)
    val items = listOf(SettingRow(texts.headerTitle(), texts.headerDescription()), switch)

    fun getSettings() = texts

    /** An active screen shows the profile's setting as it is now. */
    fun setActive(active: Boolean) {
        if (active) refresh()
    }

    fun canPop() = SessionManager.getInstance().profile == null

    private fun setParentalControl(on: Boolean) {
        SessionManager.getInstance().profile?.profileData?.userParentalControl = if (on) "Y" else "N"
        refresh()
    }

    private fun refresh() {
        val profile = SessionManager.getInstance().profile?.profileData
        isLoading.value = profile == null
        val on = profile?.isUserParentalControl() == true
        switch.checked = on
        switch.subtitle = if (on) texts.enabled() else texts.disabled()
        positions.value = listOf(items.indexOf(switch))
    }
}
