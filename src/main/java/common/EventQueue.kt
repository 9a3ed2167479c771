package common

import android.os.Handler
import android.os.Looper

/**
 * Runs actions on the main thread after the current event; an action posted under a key that
 * already waits is dropped, so a double tap acts once.
 */
class EventQueue {
    private val handler = Handler(Looper.getMainLooper())
    private val waiting = HashSet<String>()

    fun post(key: String, action: () -> Unit) {
        if (!waiting.add(key)) return
        handler.post {
            waiting.remove(key)
            action()
        }
    }
}
