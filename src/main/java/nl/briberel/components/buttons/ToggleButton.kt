/*
 * A card-based button whose background, icon tint and text color each come from a three-color set
 * chosen by isPressed and isEnabled. The constructor inflates the content, takes an optional icon
 * and title from XML attributes, and sends touches from the background, title and icon to one
 * handler. Setters change the content and call the overridden invalidate, which reapplies all
 * three colors.
 */
package nl.briberel.components.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import nl.briberel.components.R
import styles.ColorStateSet
import utils.TouchEffect
import utils.getColorByState
import utils.getDrawableByIdOrNull
import utils.setTextColorByState
import utils.setTintByState

@SuppressLint("ClickableViewAccessibility")
class ToggleButton : CardView, View.OnTouchListener {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rootContainer = inflate(context, R.layout.container_toggle_button, this)

        title = rootContainer.findViewById(R.id.text)
        icon = rootContainer.findViewById(R.id.icon)
        background = rootContainer.findViewById(R.id.background)

        if (attrs != null) {
            readAttributes(attrs, context)
        }

        // Setup listeners
        background.setOnTouchListener(this)
        title.setOnTouchListener(this)
        icon.setOnTouchListener(this)
    }

    /**
     * The card background and text colors stay fixed; only iconColors is changed later, through
     * setIconAndTint.
     */
    private val pressedColors = ColorStateSet(R.color.theme_primary, R.color.theme_primary_off, R.color.theme_primary_off_disabled)
    private val textColors = ColorStateSet(R.color.theme_secondary, R.color.theme_primary_on, R.color.theme_primary_on_disabled)
    private val iconColors = ColorStateSet(R.color.theme_secondary, R.color.theme_primary_on, R.color.theme_primary_on_disabled)

    private val title: AppCompatTextView
    private val icon: AppCompatImageView
    private val background: CardView

    fun setIconAndTint(@DrawableRes resId: Int, @ColorRes tint: Int) {
        icon.setImageDrawable(context.getDrawableByIdOrNull(resId))
        // The tint is handed to iconColors, which invalidate then applies to the icon for the
        // current state.
        iconColors.setColor(tint)
        invalidate()
    }

    private fun readAttributes(attrs: AttributeSet, context: Context) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.ToggleButton, 0, 0)) {
            // Get button config from attrs
            val iconRes = getResourceId(R.styleable.ToggleButton_toggleButtonIcon, -1)
            icon.setImageDrawable(context.getDrawableByIdOrNull(iconRes))

            title.text = getText(R.styleable.ToggleButton_toggleButtonTitle)

            recycle()
        }
    }

    fun setTitle(newTitle: String) {
        title.text = newTitle
        invalidate()
    }

    override fun invalidate() {
        super.invalidate()

        background.setCardBackgroundColor(context.getColorByState(pressedColors.colorFor(this.isPressed, isEnabled)))
        icon.setTintByState(iconColors.colorFor(this.isPressed, isEnabled))
        title.setTextColorByState(textColors.colorFor(this.isPressed, isEnabled))
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Unlike Button, the touch effect and pressed colors apply while disabled; only the click
        // is held back for disabled buttons.
        TouchEffect.applyTouchEffect(this, event)

        // No toggled state is stored, so the pressed look lasts from the first event until up or
        // cancel.
        this.isPressed = event?.action != MotionEvent.ACTION_UP && event?.action != MotionEvent.ACTION_CANCEL

        if (event?.action == MotionEvent.ACTION_UP && isEnabled) {
            performClick()
        }

        return true
    }
}
