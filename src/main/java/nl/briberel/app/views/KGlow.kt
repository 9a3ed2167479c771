package nl.briberel.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.briberel.epg.R
import display.DisplayUtils

/**
 * A custom [AppCompatImageView] that displays a glow effect.
 *
 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
 * that supplies default values for the view. Can be 0 to not look for defaults.
 */
class KGlow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kpn_glow))
        // FIT_START keeps the glow's aspect ratio and pins it to the top-left corner.
        scaleType = ImageView.ScaleType.FIT_START

        // Called from init so the glow is already hidden at its first layout.
        updateVisibility()
    }

    /**
     * Hides the glow effect view when the display utilities indicate that the glow should not be shown.
     */
    fun updateVisibility() {
        // This only ever hides the view; it never sets it visible again.
        if (!DisplayUtils.showGlow()) visibility = GONE
    }
}
