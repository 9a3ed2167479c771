package preferences

import android.content.SharedPreferences
import storage.PreferenceStore

/** The app's settings (PreferenceStore's), as the filter bar reads and writes them. */
object Preferences {
    @JvmStatic
    fun getDefaultPreferences(): SharedPreferences = PreferenceStore.preferences()

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences = PreferenceStore.preferences()

    @JvmStatic
    fun putValue(preferences: SharedPreferences, key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
