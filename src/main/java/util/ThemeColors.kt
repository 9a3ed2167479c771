package util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ThemeColors {
    /** The colour a resource holds in this context's theme. */
    fun resolve(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
