/*
 * Hands color and drawable lookups by resource id to ContextCompat; @JvmStatic lets Java callers
 * use them as plain static methods.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ContextHelper {
    @JvmStatic
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
}
