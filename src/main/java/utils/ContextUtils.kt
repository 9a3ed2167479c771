/*
 * Reads an integer resource's value through the context's resources.
 */
package utils

import android.content.Context
import androidx.annotation.IntegerRes

object ContextUtils {
    fun getInteger(context: Context, @IntegerRes integer: Int): Int = context.resources.getInteger(integer)
}
