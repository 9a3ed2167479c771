package device

import android.content.Context

/** A device with a smallest width of 600dp or more is a tablet. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
