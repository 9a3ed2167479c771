/*
 * Builds the profile screen's settings list and turns taps into navigation, a logout or a toggle.
 * refresh rebuilds the whole list from the theme texts, the session's account name and the saved
 * mobile streaming flag. It runs on setTabletMode and after each toggle, so items stay empty until
 * setTabletMode has been called once. Taps arrive as positions in the current list, and these
 * shift by one between phone and tablet because the tablet has no streaming row.
 */
package profile

import adapter.SettingsItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briberel.epg.R
import em.SessionManager
import livedata.Event
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.data.resources.ThemeResources
import wn.Prefs

/**
 * The profile list: the account, streaming over mobile data (a phone's setting), the settings,
 * consent, help and feedback screens (each opens as its destination), the app's version and
 * logout. Logging out ends the session and closes the screen.
 */
class ProfileViewModel : ViewModel() {
    companion object {
        const val MOBILE_STREAMING = "settings_3g4g_streaming"
    }

    private val items = MutableLiveData<List<SettingsItem>>()
    private val events = MutableLiveData<PresenterEvent>()
    private val destinations = MutableLiveData<Event<Int>>()
    private var tablet = false

    fun items(): LiveData<List<SettingsItem>> = items

    fun events(): LiveData<PresenterEvent> = events

    fun destinations(): LiveData<Event<Int>> = destinations

    fun setTabletMode(tablet: Boolean) {
        this.tablet = tablet
        refresh()
    }

    /**
     * An item with a nonzero destination posts it wrapped in an Event. Among the rest, only the
     * item whose title equals the logout label acts: it posts LOADING_ON, then posts CLOSE once
     * the logout callback runs.
     */
    fun selectItem(position: Int) {
        val item = items.value?.getOrNull(position) ?: return
        if (item.destination != 0) {
            destinations.value = Event(item.destination)
            return
        }
        if (item.title != ThemeResources.profile().logoutLabel) return
        events.value = PresenterEvent.LOADING_ON
        SessionManager.getInstance().logout { events.value = PresenterEvent.CLOSE }
    }

    /**
     * Only a kind 2 row toggles, and that is the streaming row, which is built only on phones. The
     * stored flag counts as false if it was never set; the list is rebuilt so the row shows the
     * new value. For example, position 1 toggles on a phone, but on a tablet position 1 is the
     * settings row, of kind 1, so nothing happens.
     */
    fun toggleItem(position: Int) {
        if (items.value?.getOrNull(position)?.kind != 2) return
        Prefs.getInstance().putBoolean(MOBILE_STREAMING, !Prefs.getInstance().getBoolean(MOBILE_STREAMING, false))
        refresh()
    }

    private fun refresh() {
        val texts = ThemeResources.profile()
        val account = SessionManager.getInstance().profile?.profileData?.accountUsername.orEmpty()
        // listOfNotNull drops the null streaming entry on tablets, so a phone gets 13 rows and a
        // tablet 12.
        items.value = listOfNotNull(
            SettingsItem(texts.myProfileLabel, account, 0),
            if (tablet) null else SettingsItem(texts.enable3G4GStreamingOptionTitle, texts.enable3G4GStreamingOptionDescription, 2,
                Prefs.getInstance().getBoolean(MOBILE_STREAMING, false)),
            SettingsItem(texts.settingsLabel, "", 1, destination = R.id.settingsActivity),
            SettingsItem(texts.kidsTitle, texts.kidsDescription, 1, destination = R.id.settingsKidsFragment),
            SettingsItem(ThemeResources.deviceManagement().title(), ThemeResources.deviceManagement().description(), 1, destination = R.id.dmFragment),
            SettingsItem(ThemeResources.parentalControlSettings().title, texts.parentalControlDescription, 1, destination = R.id.parentalControlSettingsFragment),
            SettingsItem(ThemeResources.personalAdsTexts().title, ThemeResources.personalAdsTexts().description, 1, destination = R.id.personalAdsSettingsFragment),
            SettingsItem(ThemeResources.consentTexts().title, ThemeResources.consentTexts().description, 1, destination = R.id.recommendationsFragment),
            SettingsItem(texts.skoConsentSettingTitle, texts.skoConsentSettingDescription, 1, destination = R.id.skoConsentFragment),
            SettingsItem(texts.helpSupportLabel, "", 1, destination = R.id.helpSupportFragment),
            SettingsItem(texts.feedbackLabel, "", 1, destination = R.id.feedbackFragment),
            SettingsItem(texts.aboutOptionTitle, texts.aboutOptionVersion, 0),
            SettingsItem(texts.logoutLabel, "", 1),
        )
    }
}
