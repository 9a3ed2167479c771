/*
 * Inflates a background container holding an icon and a title, reads the icon resources, width
 * type and style from XML attributes, and sends touches from all three children to one handler.
 * The overridden invalidate is the one place that recomputes appearance: it shows or hides the
 * icon and title, picks the icon for the enabled state, and tints the icon, text, background and
 * border from the style's color sets using isPressed and isEnabled. Setters store their value and
 * then call invalidate, so any new state must be read there to take effect.
 */
package nl.briberel.components.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import nl.briberel.components.R
import styles.StyleType
import styles.WidthType
import utils.TouchEffect
import utils.dpToPx
import utils.getColorByState
import utils.setAssetById
import utils.setTextColorByState
import utils.setTintByState

@SuppressLint("ClickableViewAccessibility")
class Button : ConstraintLayout, View.OnTouchListener {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rootContainer = inflate(context, R.layout.container_button, this)

        background = rootContainer.findViewById(R.id.background)
        icon = rootContainer.findViewById(R.id.icon)
        title = rootContainer.findViewById(R.id.title)

        if (attrs != null) {
            readAttributes(attrs, context)
        }

        // Setup listeners
        background.setOnTouchListener(this)
        icon.setOnTouchListener(this)
        title.setOnTouchListener(this)

        invalidate()
    }

    /**
     * The background view's drawable must be a GradientDrawable so its stroke and fill can be set.
     * Any other drawable throws, and this runs on every invalidate call.
     */
    private fun updateBackground() {
        with(background.background) {
            if (this is GradientDrawable) {
                setStroke(
                    context.dpToPx(R.dimen.borderSize).toInt(),
                    context.getColorByState(style.backgroundColors.borderColorFor(this@Button.isPressed, this@Button.isEnabled))
                )

                setColor(context.getColorByState(style.backgroundColors.colorFor(this@Button.isPressed, this@Button.isEnabled)))
            } else {
                throw IllegalArgumentException("Buttons background must extend GradientDrawable")
            }
        }
    }

    private fun updateVisibility(showIcon: Boolean, showTitle: Boolean) {
        title.visibility = if (showTitle) View.VISIBLE else View.GONE
        icon.visibility = if (showIcon) View.VISIBLE else View.GONE
        (icon.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            // The icon keeps a gap on its end side only when a title follows it, so an icon-only
            // button has no trailing space.
            marginEnd = if (showTitle) context.dpToPx(R.dimen.buttonIconPadding).toInt() else 0
            icon.layoutParams = this
        }
        background.layoutParams.apply {
            // With a title the background fills the parent width; icon-only buttons wrap their
            // content instead.
            width = if (showTitle) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT
            background.layoutParams = this
        }
    }

    private var size: WidthType = WidthType.MEDIUM
    private var style: StyleType = StyleType.PRIMARY
    /**
     * -1 means no icon and is checked again in invalidate.
     */
    private var iconEnabledRes: Int = -1
    private var iconDisabledRes: Int = -1

    private val background: ConstraintLayout
    private val icon: AppCompatImageView
    private val title: AppCompatTextView

    private fun readAttributes(attrs: AttributeSet, context: Context) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)) {
            // Get button config from attrs
            this@Button.iconEnabledRes = getResourceId(R.styleable.Button_iconEnabledSrc, -1)
            this@Button.iconDisabledRes = getResourceId(R.styleable.Button_iconDisabledSrc, -1)
            // Without a separate disabled icon the enabled one is reused, so after this
            // iconDisabledRes is -1 only when iconEnabledRes is too.
            if (this@Button.iconDisabledRes == -1) {
                this@Button.iconDisabledRes = this@Button.iconEnabledRes
            }
            this@Button.size = WidthType.fromValue(getInt(R.styleable.Button_buttonSize, 1))
            this@Button.style = StyleType.fromValue(getInt(R.styleable.Button_buttonStyle, 0))

            recycle()
        }
    }

    private fun setIconSize(widthHeight: Int) {
        with(icon.layoutParams) {
            height = widthHeight
            width = height
            icon.layoutParams = this
        }
    }

    fun setStyle(style: StyleType) {
        this.style = style
        invalidate()
    }

    fun setTitle(newTitle: String) {
        if (style == StyleType.CONTROL) {
            throw IllegalArgumentException("You cannot pass text to a button with a Control Style")
        }

        title.text = newTitle
        invalidate()
    }

    override fun invalidate() {
        super.invalidate()
        // The title text decides title visibility, so a blank or whitespace-only title hides it
        // and makes the background wrap.
        val hasIcon = iconEnabledRes != -1 && iconDisabledRes != -1
        val hasTitle = !title.text.isBlank()

        // Update visibility
        updateVisibility(hasIcon, hasTitle)

        // If we have icon update icon related parts
        if (hasIcon) {
            // Pick the icon resource matching the enabled state
            icon.setAssetById(if (isEnabled) iconEnabledRes else iconDisabledRes)

            icon.setTintByState(style.iconColors.colorFor(isPressed, isEnabled))

            setIconSize(context.dpToPx(size.iconSize).toInt())
        }

        if (hasTitle) {
            title.setTextColorByState(style.textColors.colorFor(isPressed, isEnabled))
        }

        updateBackground()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Disabled buttons still consume every event but keep their pressed state and never click.
        if (!isEnabled) return true
        TouchEffect.applyTouchEffect(this, event)

        // Pressed stays true through down and move events and drops on up or cancel; the colors
        // chosen in invalidate depend on this flag.
        this.isPressed = event?.action != MotionEvent.ACTION_UP && event?.action != MotionEvent.ACTION_CANCEL

        if (event?.action == MotionEvent.ACTION_UP) {
            performClick()
        }

        // Returning true consumes the event, so the child views do not handle it themselves.
        return true
    }
}
