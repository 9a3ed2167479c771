package ui

import android.content.Context

object DisplayUtils {
    /** The screen's width in pixels. */
    fun screenWidth(context: Context): Int? = context.resources?.displayMetrics?.widthPixels

    /** The screen's height in pixels. */
    fun screenHeight(context: Context): Int? = context.resources?.displayMetrics?.heightPixels
}
