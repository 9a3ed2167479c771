// The app's start under Robolectric (Android's host here): launches the manifest's launcher
// activity as Android would, on the Flutter stand-in, then plays Dart's side with the method
// calls given as arguments, printing each reply, what native code sent to Dart (method calls and
// stream events) and the activities it asked Android to start. After each call the app runs for
// half a second. Platform views are made as Dart asks the engine for them: channel
// flutter/platform_views, method create, {"id":1,"viewType":"native_video_view"}; an event
// channel's stream starts with the method listen.
//
//   bash start.sh [--feature ANDROID_FEATURE]... [CHANNEL METHOD JSON_ARGUMENTS]...
package start

import android.app.Activity
import android.app.Application
import androidkeystore.AndroidKeyStoreProvider
import io.flutter.embedding.android.FlutterActivity
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.system.exitProcess

private const val SEPARATOR = '\u001f'

fun main(args: Array<String>) {
    System.setProperty("start.args", args.joinToString(SEPARATOR.toString()))
    val result = JUnitCore.runClasses(AppRun::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        val args = System.getProperty("start.args").split(SEPARATOR).filter { it.isNotEmpty() }.toMutableList()
        val app: Application = RuntimeEnvironment.getApplication()
        AndroidKeyStoreProvider.install()
        while (args.firstOrNull() == "--feature") {
            args.removeAt(0)
            shadowOf(app.packageManager).setSystemFeature(args.removeAt(0), true)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        println("started ${activity.javaClass.name}")

        val dart = (activity as FlutterActivity).flutterEngine.dartExecutor
        var seen = 0
        for ((channel, method, json) in args.chunked(3)) {
            val reply = dart.callFromDart(channel, method, decode(JSONTokener(json).nextValue()))
            println("Dart -> $channel $method $json: $reply")
            repeat(50) {
                shadowOf(app.mainLooper).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
            for ((toChannel, message) in dart.sentToDart.drop(seen)) println("  Dart <- $toChannel $message")
            seen = dart.sentToDart.size
            while (true) {
                val started = shadowOf(activity).nextStartedActivity ?: break
                println("  Android <- start $started")
            }
        }
    }

    /** JSON as Flutter's standard codec hands it to native code: maps, lists and boxed values. */
    private fun decode(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { decode(value.get(it)) }.toMutableMap()
        is JSONArray -> (0 until value.length()).map { decode(value.get(it)) }.toMutableList()
        else -> value
    }
}
