// The app's start under Robolectric (Android's host here). It holds two programs, each with a
// launcher activity in the manifest, launched as Android would.
//
//   bash start.sh [--feature ANDROID_FEATURE]... [CHANNEL METHOD JSON_ARGUMENTS]...
//
// starts the Flutter host on the Flutter stand-in, then plays Dart's side with the method calls
// given as arguments, printing each reply, what native code sent to Dart (method calls and stream
// events) and the activities it asked Android to start. After each call the app runs for half a
// second. Platform views are made as Dart asks the engine for them: channel
// flutter/platform_views, method create, {"id":1,"viewType":"native_video_view"}; an event
// channel's stream starts with the method listen.
//
//   bash start.sh native [type VIEW_ID TEXT | click VIEW_ID | tap TEXT | back | wait MILLIS
//                         | link URI | start ACTIVITY_CLASS | launch]...
//
// starts the stand-ins (backend, CMS, feedback survey server, MQTT broker), points the app's
// settings at them, and starts the native app at its splash screen; then plays the user's and the
// system's part with the steps given, printing at the start and after each step the window in
// front (a screen, or a dialog or popup over it) with its texts, and what the app handed to Android
// (other apps' screens, notifications) and what the broker received.
package start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidkeystore.AndroidKeyStoreProvider
import backend.BackendStandIn
import cms.CmsStandIn
import com.oblanor.mopinionsdkweb.Oblanor
import mp.NetworkModule
import nl.briberel.data.resources.ResourcesManager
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import oblanor.OblanorStandIn
import java.time.Duration
import kotlin.system.exitProcess

private const val SEPARATOR = '\u001f'

fun main(args: Array<String>) {
    System.setProperty("start.args", args.joinToString(SEPARATOR.toString()))
    val result = JUnitCore.runClasses(AppRun::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** A tall screen, so that long lists show all their rows to tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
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
        if (args.firstOrNull() == "native") return runNative(app, args.drop(1))
        @Suppress("UNCHECKED_CAST")
        val launch = launcher(app, "com.briberel.tvplusapp")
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

    /** The manifest's launcher activity of the program in [pkg]. */
    private fun launcher(app: Application, pkg: String): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activity = app.packageManager.queryIntentActivities(main, 0).first { it.activityInfo.name.startsWith("$pkg.") }.activityInfo
        return Intent(main).setClassName(app.packageName, activity.name).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun runNative(app: Application, steps: List<String>) {
        val broker = Broker().start()
        val backend = BackendStandIn().start().apply { brokerPort = broker.port }
        val cms = CmsStandIn().start()
        val survey = OblanorStandIn().start()
        System.setProperty(NetworkModule.BASE_URL, backend.url)
        System.setProperty(ResourcesManager.CMS_URL_SETTING, cms.url())
        System.setProperty(Oblanor.SERVER_SETTING, survey.url)
        // The app's process, named as Android names it (WorkManager runs work only there), on a device on Wi-Fi.
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val screens = Screens(app)
        screens.launch(launcher(app, "nl.briberel"))
        val notified = HashSet<Notification>()
        var received = 0
        fun report() {
            screens.runUntil(2500)
            println("screen ${screens.frontName()}: ${screens.texts().joinToString(" | ")}")
            for (intent in screens.handedOver) {
                val permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString(prefix = " ")
                println("  Android <- start ${intent.toUri(0)}${permissions.orEmpty()}")
            }
            screens.handedOver.clear()
            for (shown in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { notified.add(it) }) {
                println("  Android <- notification ${shown.extras.getString(Notification.EXTRA_TITLE)}: ${shown.extras.getCharSequence(Notification.EXTRA_TEXT)}")
            }
            broker.published.drop(received).forEach { (topic, text) -> println("  broker <- $topic $text") }
            received = broker.published.size
        }
        report()
        val rest = steps.toMutableList()
        while (rest.isNotEmpty()) {
            val step = rest.removeAt(0)
            when (step) {
                "type" -> (screens.view(rest.removeAt(0)) as android.widget.TextView).text = rest.removeAt(0)
                "click" -> screens.view(rest.removeAt(0)).performClick()
                "tap" -> screens.tap(screens.textView(rest.removeAt(0)))
                "back" -> screens.back()
                "wait" -> screens.runUntil(rest.removeAt(0).toLong())
                "link" -> screens.open(link(rest.removeAt(0)))
                "start" -> screens.open(Intent().setClassName(app, rest.removeAt(0)))
                // From the launcher: the app's task comes to the front, or the app starts anew when it has none.
                "launch" -> if (screens.top == null) screens.open(launcher(app, "nl.briberel"))
                else -> error("unknown step $step")
            }
            println("> $step")
            report()
        }
        backend.stop()
        cms.stop()
        survey.stop()
        broker.stop()
    }

    /** A link as a browser opens one: a URI, or an intent: URI with extras, for the screen that takes it. */
    private fun link(uri: String): Intent {
        val intent = if (uri.startsWith("intent:")) Intent.parseUri(uri, Intent.URI_INTENT_SCHEME) else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        return intent.addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null)
    }

    /** JSON as Flutter's standard codec hands it to native code: maps, lists and boxed values. */
    private fun decode(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { decode(value.get(it)) }.toMutableMap()
        is JSONArray -> (0 until value.length()).map { decode(value.get(it)) }.toMutableList()
        else -> value
    }
}
