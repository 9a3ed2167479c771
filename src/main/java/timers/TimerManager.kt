package timers

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Named one-shot timers on the main thread that can be paused and resumed. */
object TimerManager {
    private class Timer(var remaining: Long, val onFinish: () -> Unit) {
        var startedAt = 0L
        val run = Runnable { timers.values.remove(this); onFinish() }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timers = HashMap<String, Timer>()
    private val paused = HashSet<String>()

    fun start(name: String, durationMillis: Long, onFinish: () -> Unit) {
        cancel(name)
        val timer = Timer(durationMillis, onFinish)
        timers[name] = timer
        schedule(timer)
    }

    fun cancel(name: String) {
        timers.remove(name)?.let { handler.removeCallbacks(it.run) }
        paused.remove(name)
    }

    /** Stops the clock of a running timer, keeping the time it has left. */
    fun pause(name: String) {
        val timer = timers[name] ?: return
        if (!paused.add(name)) return
        handler.removeCallbacks(timer.run)
        timer.remaining -= SystemClock.uptimeMillis() - timer.startedAt
    }

    fun resume(name: String) {
        val timer = timers[name] ?: return
        if (paused.remove(name)) schedule(timer)
    }

    fun isRunning(name: String): Boolean = timers.containsKey(name) && name !in paused

    private fun schedule(timer: Timer) {
        timer.startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(timer.run, timer.remaining.coerceAtLeast(0))
    }
}
