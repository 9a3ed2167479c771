package utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import on.DrawableUtils

/** Resource and number helpers of the components' views. */
object ViewUtils {
    @JvmStatic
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

    /** Gives the view the drawable, in [color], as its background. */
    @JvmStatic
    fun setTintedBackground(view: View, context: Context, @DrawableRes drawable: Int, color: Int) {
        view.background = DrawableUtils.getTintedDrawable(context, drawable, color)
    }

    fun setImageResource(view: ImageView, @DrawableRes drawable: Int) = view.setImageResource(drawable)

    fun setImageTint(view: ImageView, color: Int) = ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))

    @JvmStatic
    fun getDimension(context: Context, @DimenRes dimension: Int): Float = context.resources.getDimension(dimension)
}
