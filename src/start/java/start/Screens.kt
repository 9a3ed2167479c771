package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Plays Android's part for the app under Robolectric: each activity the app starts is created and
 * shown, the one below it stopped (and finished, when the manifest gives it no history); a finished
 * one is destroyed and the one below comes back. The main thread's clock runs with the real one, so
 * the app's background work gets its answers.
 */
class Screens(private val app: Application) {
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** The activity in front. */
    val top: Activity? get() = stack.lastOrNull()?.get()

    fun launch(intent: Intent): Activity {
        stack.lastOrNull()?.pause()?.stop()?.get()?.let {
            // One that the manifest keeps out of the history goes once another covers it.
            if (it.packageManager.getActivityInfo(it.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0) it.finish()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { stack += it }.get()
    }

    /** Runs the app until [done] holds or [millis] have passed; true when it holds. */
    fun runUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
            startRequested()
            closeFinished()
            if (done()) return true
        }
        return false
    }

    /** What the app asked to start, in the order it asked (Robolectric hands the newest first). */
    private fun startRequested() {
        val requested = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
        for (intent in requested) {
            if (intent.component == null) continue
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                stack.forEach { it.get().finish() }
                closeFinished()
            }
            launch(intent)
        }
    }

    private fun closeFinished() {
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val wasTop = stack.last()
        finished.forEach { it.pause().stop().destroy() }
        stack.removeAll(finished)
        if (wasTop in finished) stack.lastOrNull()?.restart()?.resume()
    }

    /** The texts the activity in front shows. */
    fun texts(): List<String> = top?.window?.decorView?.let { visibleTexts(it) }.orEmpty()

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The clickable view that shows this text (a row of a list, say) in the activity in front. */
    fun viewWithText(text: String): View {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(top!!.window.decorView) ?: error("no view shows \"$text\"")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    /** The view with this id name in the activity in front. */
    fun view(idName: String): View {
        val activity = top!!
        return activity.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))
    }
}
