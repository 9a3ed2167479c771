package storage

import android.content.SharedPreferences
import android.preference.PreferenceManager
import common.CoreApplication

/** The app's own settings: the default shared preferences. */
object PreferenceStore {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun preferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(CoreApplication.getAppContext())
}
