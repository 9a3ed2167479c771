package start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.google.android.exoplayer2.Player
import playback.PlayerController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Plays Android's part for the app under Robolectric: each activity the app starts is created and
 * shown, the one below it stopped (and finished, when the manifest gives it no history); a finished
 * one is destroyed and the one below comes back. The main thread's clock runs with the real one, so
 * the app's background work gets its answers. A service that the app binds is created at its first
 * binding and goes with its last. The user's part goes to the window in front: the activity's, or
 * a dialog or popup over it.
 */
class Screens(private val app: Application) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<ComponentName, ServiceController<out Service>>()
    private val bindings = HashMap<ServiceConnection, ComponentName>()

    /** The activity in front. */
    val top: Activity? get() = stack.lastOrNull()?.get()

    /** What the app started that leaves it (another app's screen, a link to open), in the order it asked. */
    val handedOver = ArrayList<Intent>()

    /** The window in front: the top activity's own, or the last dialog or popup shown over it. */
    val front: View? get() {
        val activity = top ?: return null
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.lastOrNull { window ->
            window.isShown && (window === activity.window.decorView ||
                generateSequence(window.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity })
        }
    }

    /** The activity in front, and what shows over it. */
    fun frontName(): String {
        val activity = top ?: return "none"
        val window = front
        val type = (window?.layoutParams as? WindowManager.LayoutParams)?.type ?: 0
        return activity.javaClass.simpleName + when {
            window === activity.window.decorView -> ""
            type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW -> ", popup"
            else -> ", dialog"
        }
    }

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
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // The main thread's clock moves on as far as the real one did.
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            startRequested()
            closeFinished()
            bindServices()
            if (done()) return true
        }
        return false
    }

    /** What the app asked to start, in the order it asked (Robolectric hands the newest first). */
    private fun startRequested() {
        generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach { open(it) }
    }

    /** Closes every screen, as when the app's task is removed; the services they bound go with them. */
    fun closeAll() {
        stack.forEach { it.get().finish() }
        closeFinished()
        bindServices()
    }

    /** Connects each new binding to the app's service it names (Robolectric connects it to none); unbound, a service with no binding left goes. */
    private fun bindServices() {
        val bound = shadowOf(app).boundServiceConnections.filter { it !in bindings }
        val intents = generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.packageName == app.packageName }.toList()
        for ((connection, intent) in bound.zip(intents)) {
            val component = intent.component!!
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(component) { Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create() }
            bindings[connection] = component
            connection.onServiceConnected(component, service.get().onBind(intent))
        }
        for (connection in shadowOf(app).unboundServiceConnections.filter { it in bindings }) {
            val component = bindings.remove(connection)!!
            if (component !in bindings.values) services.remove(component)?.destroy()
        }
    }

    /**
     * Starts what [intent] names or resolves to, as Android does: one of the app's screens is shown (a
     * task cleared first when the intent asks); anything else leaves the app and is [handedOver].
     */
    fun open(intent: Intent) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        if (component?.packageName != app.packageName) {
            handedOver += intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) closeAll()
        launch(Intent(intent).setComponent(component))
    }

    private fun closeFinished() {
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val wasTop = stack.last()
        finished.forEach { it.pause().stop().destroy() }
        stack.removeAll(finished)
        if (wasTop in finished) stack.lastOrNull()?.restart()?.resume()
    }

    /** The texts the window in front shows (not those of pages beside it, say); a video surface, what its player does. */
    fun texts(): List<String> = front?.let { visibleTexts(it) }.orEmpty()

    /** Not on the screen: hidden, or laid out where the screen doesn't show it (a page beside the one shown, say). */
    private fun unseen(view: View) = !view.isShown || view.isLaidOut && !view.getGlobalVisibleRect(Rect())

    private fun visibleTexts(view: View): List<String> = when {
        unseen(view) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is TextureView -> listOfNotNull(PlayerController.player()?.let { video(it) })
        view is ViewGroup -> seen(view).flatMap { visibleTexts(it) }
        else -> emptyList()
    }

    /** A group's children that can be seen: those drawn after the last one that hides the whole group (an opaque panel over it). */
    private fun seen(group: ViewGroup): List<View> {
        val children = (0 until group.childCount).map { group.getChildAt(it) }
        fun hides(view: View, x: Float, y: Float): Boolean = view.isShown && view.alpha == 1f && x <= 0 && y <= 0 && x + view.width >= group.width &&
            y + view.height >= group.height && (view.background?.opacity == PixelFormat.OPAQUE ||
            view is ViewGroup && (0 until view.childCount).map { view.getChildAt(it) }.any { hides(it, x + it.x - view.scrollX, y + it.y - view.scrollY) })
        fun hides(view: View) = hides(view, view.x - group.scrollX, view.y - group.scrollY)
        return children.drop(children.indexOfLast { hides(it) }.coerceAtLeast(0))
    }

    private fun video(player: Player): String {
        val time = { ms: Long -> DateUtils.formatElapsedTime(ms.coerceAtLeast(0) / 1000) }
        return "video " + when {
            player.playerError != null -> "error: ${player.playerError!!.message}"
            player.playbackState == Player.STATE_IDLE -> "stopped"
            player.playbackState == Player.STATE_BUFFERING -> "loading"
            player.playbackState == Player.STATE_ENDED -> "ended"
            else -> (if (player.isPlaying) "playing " else "paused ") + time(player.currentPosition) + " of " + time(player.duration)
        }
    }

    /** The text view that shows this text in the window in front. */
    fun textView(text: String): View {
        fun find(view: View): View? = when {
            unseen(view) -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> seen(view).firstNotNullOfOrNull { find(it) }
            else -> null
        }
        return front?.let { find(it) } ?: error("no view shows \"$text\"")
    }

    /** The clickable view that shows this text (a row of a list, say) in the window in front. */
    fun viewWithText(text: String): View {
        var view = textView(text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    /** The view with this id name in the window in front. */
    fun view(idName: String): View {
        val activity = top!!
        return front!!.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName)) ?: error("no view $idName")
    }

    /** A finger's tap: down and up at the middle of [view], in its window. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The back key, to the window in front: it leaves the activity, or closes a dialog or popup over it. */
    fun back() {
        val window = front ?: return
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    }
}
