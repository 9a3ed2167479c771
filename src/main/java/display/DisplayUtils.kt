package display

import android.content.Context
import common.CoreApplication

object DisplayUtils {
    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The screen's height in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The glow lights the top of a screen that stands upright; across a wide one it would cover the content. */
    @JvmStatic
    fun showGlow(): Boolean = CoreApplication.getAppContext().let { getScreenHeight(it) >= getScreenWidth(it) }
}
