/*
 * Resolves a colour resource id to its ARGB value for the given context.
 */
package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorExtensions {
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
