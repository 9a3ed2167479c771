/*
 * Loading and removing both run their call in the background with the progress shown, then report
 * to the view. The field pendingRemoval ties deleteDevice to onLogoutWarningResult: the session's
 * own device waits there until the user answers the logout dialog. Any other device goes to remove
 * straight away. remove calls its continuation only after the backend answered "OK".
 */
package nl.briberel.app.ui.settings.devicemanagement

import devices.DeviceManagementView
import em.SessionManager
import jm.ErrorType
import mp.NetworkModule
import navigation.Navigator
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ErrorResourcesException
import nl.briberel.data.resources.data.core.ResourceUtils
import nl.briberel.network.dtos.userdata.Device
import screens.ScreenViewModel
import screens.inBackground
import java.io.IOException

/**
 * The account's devices from the backend; one is removed there. A list that can't be had shows the
 * CMS's error for the failure (or a plain one). Removing this device ends the session, so the user
 * is asked first, and logged out after.
 */
class DeviceManagementViewModel : ScreenViewModel<DeviceManagementView>() {
    /**
     * Set only while the logout dialog is open for this session's device; cleared on the first
     * answer, so a second answer does nothing.
     */
    private var pendingRemoval: Device? = null

    fun loadDevices() {
        view?.showProgress(true)
        inBackground({ NetworkModule.deviceManagementApi().getDevices().execute().body() }) { result ->
            view?.showProgress(false)
            // A call that fails, has no body, or answers with a result code other than "OK" gives
            // null here and goes to the error branch.
            val devices = result.getOrNull()?.takeIf { it.resultCode == "OK" }?.resultObj?.devices
            if (devices != null) {
                view?.showDevices(devices)
            } else {
                // Only an IOException counts as no network; a refused answer gets the general
                // failure code.
                val code = if (result.exceptionOrNull() is IOException) ErrorType.NO_NETWORK_ERROR else ErrorType.OTHER_FAILED_ERROR
                // With no CMS error for the code, the error carries just the code.
                view?.showError(ResourceUtils.findErrors(arrayOf(code.code), ThemeResources.getErrors()).firstOrNull()
                    ?.let { ErrorResourcesException(it.title, it.errorMessage, code = it.code) } ?: ErrorResourcesException(code = code.code))
            }
        }
    }

    fun retryLoading() = loadDevices()

    fun deleteDevice(device: Device) {
        if (device.deviceId == SessionManager.getInstance().deviceId) {
            pendingRemoval = device
            view?.showLogoutDialog()
        } else {
            remove(device) {}
        }
    }

    fun onLogoutWarningResult(confirmed: Boolean) {
        val device = pendingRemoval ?: return
        pendingRemoval = null
        if (confirmed) remove(device) { SessionManager.getInstance().logout { Navigator().navigate() } }
    }

    private fun remove(device: Device, then: () -> Unit) {
        // A device without an id is skipped: no progress, no call, no continuation.
        val id = device.deviceId ?: return
        view?.showProgress(true)
        inBackground({ NetworkModule.deviceManagementApi().deleteDevice(id).execute().body() }) { result ->
            view?.showProgress(false)
            if (result.getOrNull()?.resultCode == "OK") {
                view?.onDeviceRemoved(id)
                then()
            } else {
                // On failure the continuation is not run, so the user is not logged out.
                view?.showDeviceListError()
            }
        }
    }
}
