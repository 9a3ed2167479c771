package utils

import android.content.Context
import android.content.res.Configuration
import common.CoreApplication
import device.isTablet

object DeviceUtils {
    /** A device with a smallest width of 600dp or more is a tablet. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = (context ?: CoreApplication.getAppContext()).isTablet()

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
