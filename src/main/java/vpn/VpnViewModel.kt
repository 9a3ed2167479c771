/*
 * Publishes whether the active network carries VPN transport, checked on each resume call made
 * while attached; other calls keep the last value.
 */
package vpn

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.CoreApplication

/** Whether the device streams through a VPN, checked while the home screen is attached. */
class VpnViewModel : ViewModel() {
    val onVpn: LiveData<Boolean> = MutableLiveData(false)

    fun resume(attached: Boolean) {
        if (!attached) return
        val connectivity = CoreApplication.getAppContext().getSystemService(ConnectivityManager::class.java)
        // No active network or no capabilities gives null, which counts as not on a VPN.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        (onVpn as MutableLiveData).value = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
