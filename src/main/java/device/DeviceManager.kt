package device

import common.CoreApplication

/** This device as the app's screens see it. */
object DeviceManager {
    fun isTablet() = CoreApplication.getAppContext().isTablet()
}
