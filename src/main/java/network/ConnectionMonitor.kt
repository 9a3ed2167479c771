/*
 * Wraps at most one default-network callback: start registers it, later start calls are ignored
 * until stop unregisters it, and stop on a stopped monitor does nothing.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/** Reports each time the default network comes or goes, from start until stop. */
class ConnectionMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun isRunning(): Boolean = callback != null

    fun start(onChange: () -> Unit) {
        // A second start keeps the first onChange; the one passed in is dropped.
        if (callback != null) return
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onChange()

            override fun onLost(network: Network) = onChange()
        }.also { connectivityManager.registerDefaultNetworkCallback(it) }
    }

    fun stop() {
        callback?.let { connectivityManager.unregisterNetworkCallback(it) }
        callback = null
    }
}
