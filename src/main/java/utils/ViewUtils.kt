package utils

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import on.DrawableUtils

object ViewUtils {
    /** Gives the view the drawable, in [color], as its background. */
    @JvmStatic
    fun setTintedBackground(view: View, context: Context, @DrawableRes drawable: Int, color: Int) {
        view.background = DrawableUtils.getTintedDrawable(context, drawable, color)
    }

    @JvmStatic
    fun getDimension(context: Context, @DimenRes dimension: Int): Float = context.resources.getDimension(dimension)

    @JvmStatic
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
