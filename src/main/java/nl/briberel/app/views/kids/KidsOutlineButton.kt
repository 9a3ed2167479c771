/*
 * Builds a button from an inflated layout with two stacked background images, an avatar, a label
 * and a chevron, and switches it between two looks. setActiveStyle and setInactiveStyle jump
 * straight to either end, and setProgress blends the chevron rotation and background alphas
 * between them. animateColors changes only the tints and the text colour. init ends with
 * setActiveStyle, so a new button starts in the active look.
 */
package nl.briberel.app.views.kids

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import compat.ContextHelper as ColorUtils
import nl.briberel.data.resources.ThemeResources
import ui.animateColor
import ui.applyTextStyle
import kotlin.math.abs

class KidsOutlineButton(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, defStyle) {
    private var inactiveBackground: AppCompatImageView
    private var activeBackground: AppCompatImageView
    private var avatarView: AppCompatImageView
    private var textView: AppCompatTextView
    private var chevronView: AppCompatImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setInactiveStyle() {
        textView.applyTextStyle()

        textView.setTextColor(ColorUtils.getColor(context, R.color.mpm_black_87_opacity))
        avatarView.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.icon_account))
        chevronView.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.icon_chevron))
        chevronView.rotation = 0f
        inactiveBackground.setAlpha(0f)
        activeBackground.setAlpha(1f)

        avatarView.setColorFilter(ColorUtils.getColor(context, R.color.mpm_black_87_opacity))
        chevronView.setColorFilter(ColorUtils.getColor(context, R.color.mpm_black_87_opacity))

        textView.text = ThemeResources.kidsTexts().profilesLabel()
    }

    /**
     * Progress 0 gives the setActiveStyle state: chevron at 180, active background hidden and
     * inactive shown. Progress 1 gives the setInactiveStyle state, and at 0.5 the chevron sits at
     * 90 with both backgrounds at half alpha. The product is truncated to an int, so 0.33 gives
     * 180 - 59 = 121.
     */
    fun setProgress(progress: Float) {
        val angle = 180
        chevronView.rotation = (angle - (angle * progress).toInt()).toFloat()
        activeBackground.setAlpha(progress)
        // For progress between 0 and 1 this equals 1 - progress, so the two background alphas
        // always add up to 1.
        inactiveBackground.setAlpha(abs(progress - 1))
    }


    fun setActiveStyle() {
        textView.applyTextStyle()
        textView.setTextColor(ColorUtils.getColor(context, R.color.mpm_primaryTextColor))
        avatarView.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.icon_account))
        chevronView.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.icon_chevron))
        chevronView.rotation = 180f
        inactiveBackground.setAlpha(1f)
        activeBackground.setAlpha(0f)

        avatarView.setColorFilter(ColorUtils.getColor(context, R.color.mpm_primaryTextColor))
        chevronView.setColorFilter(ColorUtils.getColor(context, R.color.mpm_primaryTextColor))

        textView.text = ThemeResources.kidsTexts().profilesLabel()
    }

    /**
     * True animates from the active-style colour to the inactive-style colour, and false the other
     * way. Backgrounds and chevron rotation stay unchanged, so setProgress drives those.
     */
    fun animateColors(isProfileActivated: Boolean) {

        val startColor: Int
        val endColor: Int

        if (isProfileActivated) {
            startColor = ColorUtils.getColor(context, R.color.mpm_primaryTextColor)
            endColor = ColorUtils.getColor(context, R.color.mpm_black_87_opacity)
        } else {
            startColor = ColorUtils.getColor(context, R.color.mpm_black_87_opacity)
            endColor = ColorUtils.getColor(context, R.color.mpm_primaryTextColor)
        }

        // Each animation frame applies the same interpolated colour to the avatar tint, the
        // chevron tint and the text.
        animateColor(startColor, endColor) { animator ->
            val animatedColor = animator.animatedValue as Int
            avatarView.setColorFilter(animatedColor)
            chevronView.setColorFilter(animatedColor)
            textView.setTextColor(animatedColor)
        }
    }

    /**
     * Although placed last, this is the only initializer. The child views are looked up right
     * after inflation and before setActiveStyle uses them, and the two-argument constructor
     * delegates here too.
     */
    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the layout to this view, which the findViewById calls below depend on.
        inflater?.inflate(R.layout.kids_outline_button, this, true)

        inactiveBackground = findViewById(R.id.outlineBackgroundInactive)
        activeBackground = findViewById(R.id.outlineBackgroundActive)
        avatarView = findViewById(R.id.outlineAvatar)
        textView = findViewById(R.id.outlineText)
        chevronView = findViewById(R.id.outlineChevron)

        setActiveStyle()
    }

    companion object
}
