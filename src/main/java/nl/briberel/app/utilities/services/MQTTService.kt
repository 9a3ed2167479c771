/*
 * Runs a repeating keep-alive loop on a background coroutine once startServiceIfNeeded is called,
 * and gives binding clients the service itself through LocalBinder. Each pass records the seconds
 * since the previous pass. It then sends a keep-alive event with network, device, session and
 * content details if keep-alive is enabled in the settings and the network type is not unknown.
 * After that it waits the configured interval. Destroying the service cancels the loop's job.
 */
package nl.briberel.app.utilities.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.briberel.data.resources.ThemeResources
import session.PlayerSession as PlaybackSession
import tracking.EventTracker
import utils.DeviceUtils
import utils.NetworkUtils
import utils.TimeUtils

/**
 * Bound service that, once started, sends a keep-alive event at a fixed interval
 * while keep-alive is enabled and the network type is known.
 */
class MQTTService : Service() {

    val logTag = "MQTTBackgroundService"

    private val binder = LocalBinder()

    private var started = false

    /**
     * The settings give seconds, which are turned into milliseconds for delay, so 30 seconds
     * becomes 30000.
     */
    private var keepAliveInterval: Long = ThemeResources.mqttSettings().keepAliveSeconds() * 1000L

    private var lastKeepAliveTime: Long = 0

    private var startJob: Job? = null

    private fun logKeepAliveInterval() {

        val currentTime = System.currentTimeMillis() / 1000

        var diff = 0L

        // On the first pass lastKeepAliveTime is still zero, so the difference stays 0 instead of
        // the full epoch seconds.
        if (lastKeepAliveTime != 0L)
            diff = currentTime - lastKeepAliveTime

        "time difference between KeepAliveMessages = $diff"

        lastKeepAliveTime = currentTime
    }

    fun startServiceIfNeeded() {
        if (started) return

        // Set before launching, so a repeated call returns at the check above and only one loop is
        // started.
        started = true

        startJob = GlobalScope.launch(Dispatchers.Default) {
            while (started) {
                // Each pass runs in a child coroutine, so the delay below starts without waiting
                // for the send to finish.
                launch(Dispatchers.Default) {
                    logKeepAliveInterval()

                    val networkName = NetworkUtils.networkType().lowercase(Locale.ROOT)
                    // The name is lowercased first, so "UNKNOWN" and "unknown" both count as no
                    // connection.
                    val hasInternet = networkName != "unknown"

                    if (ThemeResources.mqttSettings().isKeepAliveEnabled() && hasInternet) {
                        EventTracker.sendKeepAlive(
                            timestamp = TimeUtils.currentTime(),
                            networkType = NetworkUtils.networkType(),
                            deviceType = DeviceUtils.deviceType(),
                            sessionId = PlaybackSession.sessionId(),
                            contentId = PlaybackSession.currentContent().contentId
                        )
                    }
                }

                delay(keepAliveInterval)
            }
            logTag
        }

    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the parent job also cancels any child send that is still running.
        startJob?.cancel()
    }

    inner class LocalBinder : Binder() {
        fun getService(): MQTTService {
            return this@MQTTService
        }
    }
}
