package pf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mp.NetworkModule
import nl.briberel.network.dtos.userdata.Consent
import nl.briberel.network.dtos.userdata.ConsentList
import screens.inBackground

/**
 * The user's consent with the backend's [flag]: read when the screen opens, saved when the user
 * agrees or declines; [granted] is what the backend holds.
 */
open class ConsentViewModel(private val flag: String) : ViewModel() {
    val granted = MutableLiveData<Boolean>()
    private var consent: Consent? = null

    init {
        inBackground({ NetworkModule.consentApi().getConsents().execute().body()?.resultObj?.userConsents }) { result ->
            result.getOrNull()?.let { show(it) }
        }
    }

    /** Saves the user's answer; [saved] runs once the backend holds it. */
    fun save(optIn: Boolean, saved: () -> Unit) {
        val changed = consent?.copy(userFlag = if (optIn) "Y" else "N") ?: return
        inBackground({ NetworkModule.consentApi().putConsents(ConsentList(listOf(changed))).execute().body()?.resultObj?.userConsents }) { result ->
            result.getOrNull()?.let {
                show(it)
                saved()
            }
        }
    }

    private fun show(all: List<Consent>) {
        consent = all.firstOrNull { it.flag == flag }
        granted.value = consent?.userFlag.equals("Y", ignoreCase = true)
    }
}
