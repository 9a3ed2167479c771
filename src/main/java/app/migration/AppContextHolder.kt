/*
 * Keeps one process-wide Context that only init can set; it is null until init runs.
 */
package app.migration

import android.content.Context

object AppContextHolder {
    var appContext: Context? = null
        private set

    /** Stores the given context. */
    fun init(context: Context) {
        appContext = context
    }
}
