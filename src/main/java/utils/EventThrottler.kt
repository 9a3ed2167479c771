package utils

import android.os.SystemClock

/** Lets an action run once per key in each [interval] of milliseconds: a double tap opens one menu. */
class EventThrottler(private val interval: Long = 500L) {
    private val lastRun = HashMap<String, Long>()

    fun throttle(key: String, action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastRun[key]
        if (last != null && now - last < interval) return
        lastRun[key] = now
        action()
    }
}
