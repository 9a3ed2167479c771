package on

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /** A copy of the drawable in [color]. */
    @JvmStatic
    fun getTintedDrawable(context: Context, @DrawableRes drawable: Int, color: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawable)?.mutate()?.also { DrawableCompat.setTint(it, color) }

    /** Shows the drawable in [color] in the image view. */
    @JvmStatic
    fun setTintedDrawable(imageView: ImageView, context: Context, @DrawableRes drawable: Int, color: Int) =
        imageView.setImageDrawable(getTintedDrawable(context, drawable, color))

    /** Shows the keyboard for the view, which takes the input. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard of the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        view.context.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
