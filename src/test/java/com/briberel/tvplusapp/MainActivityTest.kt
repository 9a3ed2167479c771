/*
 * Tests MainActivity's method channels and system hooks under Robolectric. Each test launches the
 * activity with chosen system features, calls a channel prefixed com.briberel.tvplusapp/ as Dart
 * would, and then checks the reply, the intents started, or the messages the host sent back to
 * Dart. setUp installs a key store provider before every test, so that KeyProvider can supply the
 * AES key. stored encrypts values with that key in the layout the app-migration channel has to
 * decrypt.
 */
package com.briberel.tvplusapp

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Base64
import android.view.KeyEvent
import androidkeystore.AndroidKeyStoreProvider
import app.crypto.KeyProvider
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * KeyProvider.getKey in stored and the activity's decryption both rely on this provider, so it
     * has to be installed before anything launches.
     */
    @Before
    fun setUp() = AndroidKeyStoreProvider.install()

    private fun launch(vararg features: String): ActivityController<MainActivity> {
        // Features are set before setup, so the activity already sees them while it is being
        // created.
        features.forEach { shadowOf(app.packageManager).setSystemFeature(it, true) }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private val ActivityController<MainActivity>.dart: DartExecutor get() = get().flutterEngine.dartExecutor

    private fun ActivityController<MainActivity>.call(channel: String, method: String, args: Any? = null) =
        dart.callFromDart("com.briberel.tvplusapp/$channel", method, args)

    /**
     * Renders each message sent to Dart as "channel method arguments", for example
     * "com.briberel.tvplusapp/pip continuePlaying null".
     */
    private fun ActivityController<MainActivity>.sent() =
        dart.sentToDart.map { "${it[0]} ${(it[1] as MethodCall).method} ${(it[1] as MethodCall).arguments}" }

    /** What the older app stored: a serialized object, encrypted with the key store's key, in Base64. */
    private fun stored(value: Any, flags: Int): String {
        // Plain Java serialization, so a String reads back as a String and stored(42) reads back
        // as an Integer.
        val plain = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        // A fresh 12-byte IV goes in front of the ciphertext and its 128-bit tag, so the reader
        // must split off the first 12 bytes.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyProvider.getKey(app), GCMParameterSpec(128, iv))
        // The flags pick the Base64 alphabet: URL_SAFE for the prefs_device keys and DEFAULT for
        // the PREFS keys, so the reader has to accept both.
        return Base64.encodeToString(iv + cipher.doFinal(plain), flags)
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The reply value is the decrypted String, or null when no key yields one.
     */
    private fun ActivityController<MainActivity>.credential(type: String) =
        call("appmigration", "fetchNativeAndroidAppCredential", mapOf("credentialType" to type)).value

    @Test
    fun credentialsComeBackDecryptedInLookupOrder() {
        val host = launch()
        // With no preferences stored, every credential type comes back null.
        assertNull(host.credential("tan"))
        assertNull(host.credential("kpnId"))
        assertNull(host.credential("deviceId"))

        prefs("prefs_device").edit().putString("visible_saved_credentials", stored("tan-device", Base64.URL_SAFE))
            .putString("visible_saved_credentials_kpn_id", stored("account-1", Base64.URL_SAFE)).commit()
        prefs("PREFS").edit().putString("oh_auth_cookies_device_id", stored("device-9", Base64.DEFAULT)).commit()
        assertEquals("tan-device", host.credential("tan"))
        assertEquals("account-1", host.credential("kpnId"))
        assertEquals("device-9", host.credential("deviceId"))

        // oh_auth_cookies_tan now wins over visible_saved_credentials, and at 196
        // stored_tan_encrypted wins over both; that gives the tan lookup order
        // stored_tan_encrypted, oh_auth_cookies_tan, visible_saved_credentials.
        prefs("PREFS").edit().putString("oh_auth_cookies_tan", stored("tan-cookie", Base64.DEFAULT)).commit()
        assertEquals("tan-cookie", host.credential("tan"))
        prefs("PREFS").edit().putString("stored_tan_encrypted", stored("tan-new", Base64.DEFAULT)).commit()
        assertEquals("tan-new", host.credential("tan"))
        // A type the channel does not know gives null, not an error.
        assertNull(host.credential("password"))
    }

    @Test
    fun undecryptableValuesFallThroughToTheNextKeyOrNull() {
        val host = launch()
        // Replacing the first four Base64 characters rewrites the first three IV bytes, so GCM
        // authentication fails and the lookup falls through to oh_auth_cookies_tan.
        prefs("PREFS").edit().putString("stored_tan_encrypted", "AAAA" + stored("x", Base64.DEFAULT).drop(4))
            .putString("oh_auth_cookies_tan", stored("tan-cookie", Base64.DEFAULT)).commit()
        assertEquals("tan-cookie", host.credential("tan"))

        // This value decrypts but holds an Integer, not a String, so it is treated as absent.
        prefs("prefs_device").edit().putString("visible_saved_credentials_kpn_id", stored(42, Base64.URL_SAFE)).commit()
        assertNull(host.credential("kpnId"))
        // Text that is not Base64 ciphertext also gives null rather than an error reply.
        prefs("prefs_device").edit().putString("visible_saved_credentials_kpn_id", "not encrypted").commit()
        assertNull(host.credential("kpnId"))
    }

    @Test
    fun batteryChannelOpensTheSettingsScreens() {
        val host = launch()
        val activity = shadowOf(host.get())
        // The first request opens this package's app-details settings screen and replies true.
        assertEquals(true, host.call("samsungbattery", "requestSamsungBatteryOptimization").value)
        activity.nextStartedActivity.let {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.action)
            assertEquals("package:${app.packageName}", it.dataString)
        }

        // While the app is not exempt, requestBatteryOptimization starts the ignore-optimizations
        // request screen.
        assertEquals(true, host.call("samsungbattery", "requestBatteryOptimization").value)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, activity.nextStartedActivity.action)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Once the app is exempt it still replies true but starts nothing.
        assertEquals(true, host.call("samsungbattery", "requestBatteryOptimization").value)
        assertNull(activity.nextStartedActivity)

        // With activity checks on, Robolectric throws when no activity resolves the intent, and
        // the channel turns that failure into an UNAVAILABLE error reply.
        shadowOf(app).checkActivities(true)
        val reply = host.call("samsungbattery", "requestSamsungBatteryOptimization")
        assertEquals("error" to "UNAVAILABLE", reply.kind to reply.errorCode)
        assertEquals("notImplemented", host.call("samsungbattery", "other").kind)
    }

    @Test
    fun lifecycleChannelReportsPause() {
        val host = launch()
        // isPaused follows the activity's pause and resume: false at first, true after pause,
        // false again after resume.
        assertEquals(false, host.call("android_lifecycle", "androidLifecycle#isPaused").value)
        host.pause()
        assertEquals(true, host.call("android_lifecycle", "androidLifecycle#isPaused").value)
        host.resume()
        assertEquals(false, host.call("android_lifecycle", "androidLifecycle#isPaused").value)
        assertEquals("notImplemented", host.call("android_lifecycle", "androidLifecycle#other").kind)
    }

    @Test
    fun pipChannelEntersPictureInPicture() {
        // The picture-in-picture feature must be declared, or entering it shows a dialog instead.
        val host = launch(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        val rect = mapOf("left" to 0.0, "top" to 10.0, "right" to 320.0, "bottom" to 190.0)
        assertEquals("success", host.call("pip", "player#enterPiPMode", rect).kind)
        // Entering picture-in-picture sends exactly one message to Dart: continuePlaying, with no
        // arguments.
        assertEquals(listOf("com.briberel.tvplusapp/pip continuePlaying null"), host.sent())
        assertTrue(host.get().isInPictureInPictureMode)

        // The activity is stopped before it leaves picture-in-picture, and in that case the last
        // message the host sends is stopAudio.
        host.stop()
        host.get().onPictureInPictureModeChanged(false, Configuration())
        assertEquals("com.briberel.tvplusapp/pip stopAudio null", host.sent().last())
    }

    @Test
    fun pipWithoutTheFeatureShowsNotSupported() {
        val host = launch()
        host.call("pip", "player#enterPiPMode", mapOf("left" to 0.0, "top" to 0.0, "right" to 1.0, "bottom" to 1.0))
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == "Not Supported")
        assertFalse(host.get().isInPictureInPictureMode)
        // Without the feature only the "Not Supported" dialog shows, and nothing is sent to Dart.
        assertTrue(host.sent().isEmpty())
    }

    @Test
    fun leavingEntersPipOnlyWhenPlayingAndNotFullScreen() {
        val host = launch(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        // Nothing is playing yet, so leaving does not enter picture-in-picture.
        host.userLeaving()
        assertFalse(host.get().isInPictureInPictureMode)
        host.call("pip", "player#setVideoPlaying", true)
        // Playing but full screen still blocks picture-in-picture.
        host.call("pip", "player#toggleFullScreen", true)
        host.userLeaving()
        assertFalse(host.get().isInPictureInPictureMode)
        host.call("pip", "player#toggleFullScreen", false)
        // The screen-off broadcast, delivered by idling the main looper, also blocks it; after
        // screen-on at 283, leaving finally enters it.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        host.userLeaving()
        assertFalse(host.get().isInPictureInPictureMode)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        host.userLeaving()
        assertTrue(host.get().isInPictureInPictureMode)
    }

    @Test
    fun televisionShortcutChannelOpensEachDevicesScreen() {
        // Without the leanback feature this channel is not set up, so calls reply notImplemented.
        assertEquals("notImplemented", launch().call("sonyoperatortier", "startTvButtonShortcutScreen").kind)
        val host = launch(PackageManager.FEATURE_LEANBACK)
        assertNotNull(MainActivity.getChannel())
        val activity = shadowOf(host.get())
        val expected = mapOf(
            "uroboros" to "com.sony.dtv.broadcastservicesetup.view.activity.TvKeySettingActivity",
            "amaebi" to "com.sony.dtv.broadcastsettings.tvbuttonshortcut.view.activity.TvButtonShortcutActivity",
        )
        // Each known device type starts its own settings activity for a result, always with
        // request code 1001.
        for ((type, activityName) in expected) {
            assertEquals("success", host.call("sonyoperatortier", "startTvButtonShortcutScreen", mapOf("deviceType" to type)).kind)
            val started = activity.nextStartedActivityForResult
            assertEquals(activityName to 1001, started.intent.component!!.className to started.requestCode)
        }
        // This type opens slice settings and passes the slice to show in the slice_uri extra.
        host.call("sonyoperatortier", "startTvButtonShortcutScreen", mapOf("deviceType" to "valhalla"))
        val slice = activity.nextStartedActivityForResult.intent
        assertEquals("android.settings.SLICE_SETTINGS", slice.action)
        assertEquals("content://com.sony.dtv.broadcastservicesetup.slice/watchingtv/tv_button_setting", slice.getStringExtra("slice_uri"))
        // An unknown type replies notImplemented and starts no activity.
        assertEquals("notImplemented", host.call("sonyoperatortier", "startTvButtonShortcutScreen", mapOf("deviceType" to "x")).kind)
        assertNull(activity.nextStartedActivityForResult)

        // Any result from the settings screen, here code 0 with no data, records the visit under
        // the "flutter."-prefixed key that Flutter's shared preferences read.
        activity.receiveResult(slice, 0, null)
        assertTrue(prefs("FlutterSharedPreferences").getBoolean("flutter.operatorTierSettingsVisited", false))
    }

    @Test
    fun globalKeyStartsTheHostAndReachesDart() {
        val host = launch(PackageManager.FEATURE_LEANBACK)
        // Broadcasts a global-button intent carrying a TV key event, then idles the looper so the
        // receiver runs before the checks.
        fun press(action: Int) {
            app.sendBroadcast(Intent("android.intent.action.GLOBAL_BUTTON").putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, KeyEvent.KEYCODE_TV)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Key-up events are ignored: nothing is started and nothing is stored.
        press(KeyEvent.ACTION_UP)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(prefs("FlutterSharedPreferences").contains("flutter.globalReceiverKeyEvent"))

        press(KeyEvent.ACTION_DOWN)
        // Key-down starts MainActivity with FLAG_ACTIVITY_NEW_TASK, stores KEYCODE_TV's value 170
        // as a string, and sends that value to Dart on myKeyChannel.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("170", prefs("FlutterSharedPreferences").getString("flutter.globalReceiverKeyEvent", null))
        assertEquals(listOf("myKeyChannel globalKeyReceived 170"), host.sent())
    }

    @Test
    fun startCancelsNotifications() {
        // Only created, not started, so the notification is posted before onStart runs.
        val host = Robolectric.buildActivity(MainActivity::class.java).create()
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.notify(1, Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        assertEquals(1, shadowOf(notifications).size())
        // onStart cancels every notification the app posted.
        host.start()
        assertEquals(0, shadowOf(notifications).size())
    }
}
