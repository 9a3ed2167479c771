/*
 * Opens the private preferences file named FlutterSharedPreferences through a companion function,
 * so callers need no instance.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences

/**
 * Gives access to the "FlutterSharedPreferences" preferences file.
 */
class FlutterPreferences {
    companion object {
        fun getFlutterPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                "FlutterSharedPreferences",
                Context.MODE_PRIVATE
            )
        }
    }
}
