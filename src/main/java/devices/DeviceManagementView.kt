package devices

import nl.briberel.data.resources.data.core.ErrorResourcesException
import nl.briberel.network.dtos.userdata.Device

/** What the device management's view model asks of its screen. */
interface DeviceManagementView {
    fun showError(e1: ErrorResourcesException?)

    fun showProgress(show: Boolean)

    /** Removing this device logs the user out: the screen asks first. */
    fun showLogoutDialog()

    fun onDeviceRemoved(deviceId: String)

    fun showDevices(devicesList: List<Device>)

    /** A change to the list failed. */
    fun showDeviceListError()
}
