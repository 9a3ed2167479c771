/*
 * Wraps the preferences from PreferenceStore in typed getters and setters. Each put opens its own
 * editor and applies it, so a read right after sees the new value while the disk write may still
 * be pending.
 */
package wn

import android.content.SharedPreferences
import storage.PreferenceStore

/** Typed reads and writes of the app's settings. */
class Prefs private constructor(private val preferences: SharedPreferences) {
    companion object {
        /**
         * Each call builds a new wrapper, which holds nothing but the store's preferences.
         */
        @JvmStatic
        fun getInstance() = Prefs(PreferenceStore.preferences())
    }

    fun getInt(key: String, default: Int) = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * Should the preferences hand back null, the default is returned, keeping the result non-null.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
