package utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import common.CoreApplication

object NetworkUtils {
    /** The kind of the device's default network: "WIFI", "CELLULAR" or "ETHERNET"; "UNKNOWN" without one, or for another kind. */
    @JvmStatic
    fun networkType(): String {
        val connectivity = CoreApplication.getAppContext().getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return "UNKNOWN"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "UNKNOWN"
        }
    }
}
