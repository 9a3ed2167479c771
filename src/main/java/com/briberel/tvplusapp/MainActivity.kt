/*
 * Hosts the Flutter engine and bridges it to Android picture-in-picture, lifecycle and key events.
 * configureFlutterEngine registers the method channels. Dart pushes playback and full-screen state
 * over the pip channel and can request PiP with a source rectangle, while the lifecycle channel
 * answers whether the activity is paused. Lifecycle callbacks and a screen on/off receiver keep
 * the flags current, and onUserLeaveHint combines them to decide on automatic PiP. The key channel
 * sits in the companion object so broadcast receivers can reach it, and it stays null until a TV
 * device has configured the engine.
 */
package com.briberel.tvplusapp

import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import app.battery.BatteryOptimizationHandler
import app.main.MainActivity2
import app.main.PipParamsBuilder
import app.migration.AppMigrationHandler
import app.norvodor.NorvoDorChannel
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : MainActivity2() {
    private val pipChannelName = "com.briberel.tvplusapp/pip"
    private val lifecycleChannelName = "com.briberel.tvplusapp/android_lifecycle"
    private var pipParams: PictureInPictureParams? = null
    private var isPaused: Boolean = false
    private var isVideoPlaying: Boolean = false
    private var isScreenOff: Boolean = false
    /**
     * Assigned in onCreate and unregistered in onDestroy; it must not be touched before onCreate
     * runs.
     */
    private lateinit var screenOffReceiver: BroadcastReceiver
    private var pipHandler: BatteryOptimizationHandler? = null
    private var isFullScreen: Boolean = false;
    /**
     * Starts true, is cleared in onStop and is set again in onStart; onPictureInPictureModeChanged
     * reads it to tell whether the activity is stopped.
     */
    var isStarted: Boolean = true

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        if (isTelevision()) {
            // Only TV or leanback devices get the key channel, so getChannel returns null on
            // phones.
            keyChannel = MethodChannel(
                flutterEngine.dartExecutor.binaryMessenger,
                "myKeyChannel"
            )

            // Register TV shortcut channel
            NorvoDorChannel(context).registerChannel(flutterEngine) { sonyNorvoDorIntent ->
                startActivityForResult(sonyNorvoDorIntent, 1001)
            }
        }

        // Register app migration handler
        AppMigrationHandler(context).registerChannel(flutterEngine)

        pipHandler = BatteryOptimizationHandler(this)
        pipHandler!!.registerChannel(flutterEngine)

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, lifecycleChannelName).setMethodCallHandler { call, result ->
            if (call.method == "androidLifecycle#isPaused") {
                // isPaused is set in onPause and cleared in onResume, and it is false before the
                // first pause.
                result.success(isPaused)
            } else {
                result.notImplemented()
            }
        }

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, pipChannelName).setMethodCallHandler { call, result ->
            when (call.method) {
                "player#enterPiPMode" -> {
                    // All four keys are required and arrive as doubles; toInt truncates, so a left
                    // of 10.7 becomes 10.
                    val arguments = call.arguments as Map<String, Double>

                    val rect = Rect(
                        arguments["left"]!!.toInt(),
                        arguments["top"]!!.toInt(),
                        arguments["right"]!!.toInt(),
                        arguments["bottom"]!!.toInt(),
                    )

                    // On TV the request is acknowledged without entering PiP, and success is
                    // returned either way.
                    if (!isTelevision()) {
                        enterPipMode(rect)
                    }
                    result.success(null)
                }
                "player#setVideoPlaying" -> {
                    // Both flags only feed shouldEnterPip, and each call's argument must be a
                    // Boolean.
                    isVideoPlaying = call.arguments as Boolean
                    result.success(null)
                }
                "player#toggleFullScreen" -> {
                    isFullScreen = call.arguments as Boolean
                    result.success(null)
                }
                else -> {
                    result.notImplemented()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used for the NorvoDorChannel launch. Any result code, including
        // a cancel, marks the tier visited.
        if (requestCode == 1001) {
            NorvoDorChannel(context).markOperatorTierVisited()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracks screen state so that leaving the app because the screen turned off does not
        // trigger automatic PiP.
        screenOffReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                    isScreenOff = true
                } else if (intent?.action == Intent.ACTION_SCREEN_ON) {
                    isScreenOff = false
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        registerReceiver(screenOffReceiver, filter)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // Uses the no-argument overload, so no source rect hint applies here, unlike enterPipMode.
        if (shouldEnterPip()) {
            enterPictureInPictureMode()
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onDestroy() {
        unregisterReceiver(screenOffReceiver)
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving PiP while the activity is stopped sends stopAudio to Dart. Leaving it while
        // started sends nothing.
        if (!isInPictureInPictureMode && !isStarted) {
            flutterEngine?.dartExecutor?.binaryMessenger?.let {
                MethodChannel(it, pipChannelName).invokeMethod("stopAudio", null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        // Every time the activity becomes visible, all of this app's posted notifications are
        // cleared.
        cancelNotifications()
    }

    override fun onStop() {
        isStarted = false
        super.onStop()
    }

    private fun cancelNotifications() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    private fun enterPipMode(rect: Rect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 this method does nothing, and Dart still receives success.
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                showPipNotSupported()
                return
            }

            flutterEngine?.dartExecutor?.binaryMessenger?.let {
                // Dart is told to keep playing before the window shrinks.
                MethodChannel(it, pipChannelName).invokeMethod("continuePlaying", null)
            }

            pipParams = PipParamsBuilder.builder()
                .setSourceRectHint(rect)
                .build()

            enterPictureInPictureMode(pipParams!!)
        }
    }

    private fun isTelevision(): Boolean {
        // Either feature counts as a TV device.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    private fun shouldEnterPip(): Boolean {
        // For example, if video is playing, the screen is on and full screen is false, the result
        // is true; switching full screen on makes it false.
        return isVideoPlaying && !isScreenOff && !isFullScreen;
    }

    private fun showPipNotSupported() {
        AlertDialog.Builder(this)
            .setTitle("Not Supported")
            .setMessage("Picture-in-Picture mode is not supported on this device.")
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * Static, so it is shared across activity instances and replaced each time a TV device
         * configures an engine.
         */
        private var keyChannel: MethodChannel? = null
        fun getChannel() = keyChannel
    }
}
