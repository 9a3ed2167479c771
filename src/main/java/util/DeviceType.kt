package util

import android.content.Context
import android.content.pm.PackageManager
import device.isTablet

/** The kinds of device the app runs on. */
enum class DeviceType { PHONE, TABLET, TV }

object DeviceTypeDetector {
    /** A television (leanback) first, then a tablet by its smallest width, else a phone. */
    fun detect(context: Context): DeviceType = when {
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) -> DeviceType.TV
        context.isTablet() -> DeviceType.TABLET
        else -> DeviceType.PHONE
    }
}
