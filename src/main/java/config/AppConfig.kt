package config

import em.SessionManager
import nl.briberel.data.resources.ThemeResources
import viewmodels.SettingsViewModel
import wn.Prefs

/** What the backend's playback calls say of this installation: its device id and stream quality. */
object AppConfig {
    val deviceId: String
        get() = SessionManager.getInstance().deviceId

    /** The stream quality the user picked in the settings, else the CMS's default one. */
    val streamProfile: String
        get() = Prefs.getInstance().getString(SettingsViewModel.STREAM_QUALITY, "").ifEmpty {
            ThemeResources.streamQualities().firstOrNull { it.isStreamingDefault }?.value.orEmpty()
        }
}
