/*
 * Registers a Flutter method channel that picks a device settings screen from the "deviceType"
 * argument. registerChannel maps each known type to one of three Intents and hands it to the
 * caller's callback, which does the launching. Unknown types or methods are answered with
 * notImplemented. markOperatorTierVisited separately stores a flag in the Flutter preferences.
 */
package app.norvodor

import android.content.Context
import android.content.Intent
import app.migration.FlutterPreferences
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/** Opens the Sony "TV button shortcut" or "TvKey setting" screen
 * depending on the device type passed from Flutter.
 */
class NorvoDorChannel(
    val context: Context,
) {
    fun tvButtonShortcutIntent(): Intent =
        Intent().setClassName(
            "com.sony.dtv.broadcastsettings",
            "com.sony.dtv.broadcastsettings.tvbuttonshortcut.view.activity.TvButtonShortcutActivity",
        )

    fun tvKeySettingIntent(): Intent =
        Intent().setClassName(
            "com.sony.dtv.broadcastservicesetup",
            "com.sony.dtv.broadcastservicesetup.view.activity.TvKeySettingActivity",
        )

    /**
     * Opens the system slice settings screen, passing the slice URI to show in the "slice_uri"
     * extra.
     */
    fun sliceSettingsIntent(): Intent =
        Intent("android.settings.SLICE_SETTINGS")
            .putExtra(
                "slice_uri",
                "content://com.sony.dtv.broadcastservicesetup.slice/watchingtv/tv_button_setting",
            )

    fun markOperatorTierVisited() {
        val prefs = FlutterPreferences.getFlutterPreferences(context)
        val editor = prefs.edit()
        editor.putBoolean("flutter.operatorTierSettingsVisited", true)
        // apply() writes asynchronously, so the flag may not yet be on disk when this method
        // returns.
        editor.apply()
    }

    fun registerChannel(
        flutterEngine: FlutterEngine,
        intentCallback: (Intent) -> Unit,
    ) {
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.briberel.tvplusapp/sonyoperatortier",
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "startTvButtonShortcutScreen" -> {
                    // For example, "amaebi" sends the TV button shortcut Intent, while a missing
                    // or unknown deviceType falls to else.
                    when (call.argument<String>("deviceType")) {
                        "uroboros" -> intentCallback(tvKeySettingIntent())
                        "amaebi" -> intentCallback(tvButtonShortcutIntent())
                        "valhalla" -> intentCallback(sliceSettingsIntent())
                        else -> {
                            // Returning here skips result.success below, so the call is answered
                            // only once.
                            result.notImplemented()
                            return@setMethodCallHandler
                        }
                    }
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        }
    }
}
