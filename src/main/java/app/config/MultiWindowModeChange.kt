/*
 * Carries whether multi-window mode is on, plus the new Configuration when the secondary
 * constructor supplies one.
 */
package app.config

import android.content.res.Configuration

class MultiWindowModeChange(
    val isEnabled: Boolean) {
    constructor(enabled: Boolean, newConfig: Configuration) : this(
        enabled
    ) {
        configuration = newConfig
    }

    var configuration: Configuration? = null
}
