package tracking

import analytics.Analytics

/** Records that the user closed the app from a screen. */
object CloseTracker {
    fun trackClose() = Analytics.record("Close")
}
