package utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat

/** Resource and number helpers of the components' views. */
object ViewUtils {
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    fun getInteger(context: Context, @IntegerRes integer: Int): Int = context.resources.getInteger(integer)

    /** The colour with its brightness (HSV value) multiplied by [factor]. */
    fun adjustBrightness(color: Int, factor: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * factor).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /** [value] taken from the range [fromLow, fromHigh] to the same place in [toLow, toHigh]. */
    fun mapRange(value: Float, fromLow: Float, fromHigh: Float, toLow: Float, toHigh: Float): Float =
        toLow + (value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow)

    fun clamp(value: Float, low: Float, high: Float): Float = value.coerceIn(low, high)
}
