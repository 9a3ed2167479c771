package nl.briberel.app.ui.settings.personal_ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import li.AdsSetting
import mp.NetworkModule
import nl.briberel.network.dtos.userdata.Consent
import nl.briberel.network.dtos.userdata.ConsentList
import nl.briberel.network.dtos.userdata.ConsentResult
import screens.inBackground

/**
 * The user's consent to personalised ads at the backend: read when the screen opens, saved when the
 * user switches it. A save the backend refuses switches back.
 */
class PersonalAdsSettingsViewModel : ViewModel(), AdsSetting {
    override val adsEnabled = MutableLiveData<Boolean>()

    /** The consents the screen switches, by their position. */
    private var consents: List<Consent> = emptyList()

    init {
        inBackground({ NetworkModule.consentApi().getConsents().execute().body()?.resultObj?.userConsents }) { result ->
            result.getOrNull()?.let { show(it) }
        }
    }

    fun updateSetting(position: Int, checked: Boolean) {
        val consent = consents.getOrNull(position) ?: return
        val changed = ConsentList(listOf(consent.copy(userFlag = if (checked) "Y" else "N")))
        inBackground({ NetworkModule.consentApi().putConsents(changed).execute().body()?.resultObj?.userConsents }) { result ->
            val saved = result.getOrNull()
            if (saved != null) show(saved) else adsEnabled.value = !checked
        }
    }

    private fun show(all: List<Consent>) {
        consents = all.filter { it.flag == "tv_targeted_advertising_service" }
        adsEnabled.value = ConsentResult(all).targetedAdsGranted()
    }
}
