/*
 * Exposes two Flutter method-channel calls that open Android settings screens about this app's
 * battery behaviour. registerChannel binds a channel to the engine's messenger. Every incoming
 * call goes through the static handleMethodCall, which picks one of two private request methods by
 * method name. Each request method starts an Intent from the held Activity and replies true to
 * Dart. Only the details-settings path turns a launch exception into an error reply.
 */
package app.battery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles battery optimization requests for Samsung devices
 */
internal class BatteryOptimizationHandler(private val activity: Activity) {

    companion object {
        /**
         * Handles incoming method calls.
         */
        fun handleMethodCall(
            handler: BatteryOptimizationHandler,
            call: MethodCall,
            result: MethodChannel.Result
        ) {
            // Each branch replies exactly once; unknown names get notImplemented, so the Dart call
            // fails instead of waiting.
            when (call.method) {
                "requestSamsungBatteryOptimization" -> {
                    handler.requestSamsungBatteryOptimization(result)
                }
                "requestBatteryOptimization" -> {
                    handler.requestBatteryOptimization(result)
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Registers the battery optimization channel with the Flutter engine.
     */
    fun registerChannel(flutterEngine: FlutterEngine) {
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.briberel.tvplusapp/samsungbattery"
        ).setMethodCallHandler { call, result ->
            handleMethodCall(this, call, result)
        }
    }

    /**
     * Requests battery optimization for Samsung devices by opening the app's details settings.
     */
    private fun requestSamsungBatteryOptimization(result: MethodChannel.Result) {
        try {
            val samsungSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package: URI opens this app's own details page.
                data = Uri.parse("package:${activity.packageName}")
            }
            activity.startActivity(samsungSettingsIntent)
            // True only means the screen was launched, not that any setting changed.
            result.success(true)
        } catch (e: Exception) {
            result.error("UNAVAILABLE", "Battery optimization not available", null)
        }
    }

    /**
     * Asks the user to exempt the app from battery optimizations if it is not exempt yet.
     */
    private fun requestBatteryOptimization(
        result: MethodChannel.Result
    ) {
        val packageName = activity.packageName
        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The call is true when the app is already exempt, so negating it tells whether a request
        // is still needed.
        val isBatteryOptimized = !pm.isIgnoringBatteryOptimizations(packageName)
        if (isBatteryOptimized) {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            activity.startActivity(intent)
        }
        // Replies true whether or not a dialog was shown, so Dart cannot tell the two cases apart.
        result.success(true)
    }
}
