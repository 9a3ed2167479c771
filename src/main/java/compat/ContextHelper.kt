package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ContextHelper {
    fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
}
