package uiutils

import common.CoreApplication
import kotlin.math.roundToInt

object DimensionUtils {
    /** Density-independent pixels to pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * CoreApplication.getAppContext().resources.displayMetrics.density).roundToInt()
}
