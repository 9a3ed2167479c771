package nl.briberel.app.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ProgressBar
import nl.briberel.data.resources.ThemeResources

/**
 * Custom loader (spinner) implementation tinted with a color from the app theme.
 *
 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
 * that supplies default values for the view. Can be 0 to not look for defaults.
 */
class KSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the theme's
        // primary colour. Only the indeterminate drawable is tinted.
        indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ThemeResources.theme().primaryColor(), PorterDuff.Mode.SRC_IN)
    }
}
