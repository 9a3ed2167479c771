package on

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /** A copy of the drawable in [color]. */
    @JvmStatic
    fun getTintedDrawable(context: Context, @DrawableRes drawable: Int, color: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawable)?.mutate()?.also { DrawableCompat.setTint(it, color) }
}
