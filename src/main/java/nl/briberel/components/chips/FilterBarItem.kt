/*
 * A filter bar entry with a title and a left and a right icon, drawn on a button background that
 * switches between selected and unselected colors. The constructor sets the right icon from the
 * FilterBarItem_icon attribute, or hides it when none is given, and then applies the disabled
 * background. Icons are hidden by shrinking their width and making them INVISIBLE, and shown by
 * restoring the shown width.
 */
package nl.briberel.components.chips

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import components.R
import androidx.core.content.ContextCompat
import utils.ViewUtils

class FilterBarItem : ConstraintLayout {
    private val rightIcon: AppCompatImageView
    private val leftIcon: AppCompatImageView
    private val title: AppCompatTextView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = inflate(context, R.layout.filter_bar_item, this)
        rightIcon = view.findViewById(R.id.rightIcon)
        leftIcon = view.findViewById(R.id.leftIcon)
        title = view.findViewById(R.id.title)

        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.FilterBarItem, 0, 0)

        // set the icon
        styledAttributes.getDrawable(R.styleable.FilterBarItem_icon)?.let {
            // setImageDrawable returns Unit, so the elvis branch runs only when no icon attribute
            // was set.
            rightIcon.setImageDrawable(it)
        } ?: hideRightIcon()

        applyDisabledBackground()

        styledAttributes.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun applyEnabledBackground() {
        // set the background color and shape
        background = createBackground(true)
    }

    /**
     * mutate gives this item its own drawable state, so tinting does not affect other users of
     * button_background. Enabled uses the selected color for both stroke and fill, while disabled
     * uses unselected for the stroke and unselected_fill for the fill. Returns null if the
     * resource cannot be loaded.
     */
    private fun createBackground(enabled: Boolean): Drawable? {
        val backgroundResource = ContextCompat.getDrawable(context, R.drawable.button_background)?.mutate()

        // Only a GradientDrawable offers setStroke and setColor, so any other non-null drawable
        // type throws instead of being left untinted.
        if (backgroundResource !is GradientDrawable && backgroundResource != null) {
            throw IllegalArgumentException("Buttons background must extend GradientDrawable")
        }

        val stroke = if (enabled) R.color.selected else R.color.unselected
        val fill = if (enabled) R.color.selected else R.color.unselected_fill

        (backgroundResource as GradientDrawable?)?.setStroke(
            ViewUtils.getDimension(context, R.dimen.stroke_width).toInt(),
            ViewUtils.getColor(context, stroke)
        )

        (backgroundResource as GradientDrawable?)?.setColor(ViewUtils.getColor(context, fill))
        return backgroundResource
    }

    fun hideLeftIcon() {
        updateIcon(leftIcon, false)
    }

    fun hideRightIcon() {
        updateIcon(rightIcon, false)
    }

    fun applyDisabledBackground() {
        // set the background color and shape
        background = createBackground(false)
    }

    private fun updateIcon(icon: AppCompatImageView, visible: Boolean) {
        // a hidden icon stays INVISIBLE so it keeps its place in the layout
        val layoutParams = icon.layoutParams
        layoutParams.width = ViewUtils.getDimension(
            context,
            if (visible) R.dimen.icon_width_shown else R.dimen.icon_width_hidden
        ).toInt()
        // Assigning the params back requests a new layout pass, so the new width takes effect.
        icon.layoutParams = layoutParams

        icon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showRightIcon() {
        updateIcon(rightIcon, true)
    }

    fun setTitle(string: String) {
        title.text = string
    }

    fun setRightIcon(icon: Int) {
        rightIcon.setImageResource(icon)
    }

    fun setTextColor(textColor: Int) {
        title.setTextColor(textColor)
    }
}
