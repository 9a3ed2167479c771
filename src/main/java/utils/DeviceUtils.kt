package utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import common.CoreApplication
import device.isTablet

object DeviceUtils {
    /** A device with a smallest width of 600dp or more is a tablet. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = (context ?: CoreApplication.getAppContext()).isTablet()

    /** The backend's name for this kind of device: "TABLET_ANDROID" on a tablet, else "ANDROID". */
    @JvmStatic
    fun deviceType(): String = if (isTablet(null)) "TABLET_ANDROID" else "ANDROID"

    /** A notification's large icon is a picture loaded for it: only a device not low on memory spends that memory. */
    @JvmStatic
    fun supportsLargeIcon(): Boolean =
        !(CoreApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    /** A television shows a notification's artwork, whatever its memory. */
    @JvmStatic
    fun supportsArtwork(): Boolean =
        CoreApplication.getAppContext().packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    /** The screen stands upright. */
    @JvmStatic
    fun isPortrait(): Boolean = CoreApplication.getAppContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /** The status bar's height in pixels, from the system's dimension (0 when it has none). */
    @JvmStatic
    fun statusBarHeight(): Int {
        val resources = CoreApplication.getAppContext().resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The navigation bar's height in pixels, which content drawn under the system bars keeps clear of at the bottom. */
    @JvmStatic
    fun bottomMarginPx(): Int {
        val resources = CoreApplication.getAppContext().resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
