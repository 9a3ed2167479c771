package device

import android.content.Context
import androidx.fragment.app.Fragment

/** A device with a smallest width of 600dp or more is a tablet. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** A screen at least 840dp wide, such as a tablet held in landscape. */
fun Fragment.isWideScreen(): Boolean = resources.configuration.screenWidthDp >= 840
