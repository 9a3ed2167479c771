/*
 * A card-styled chip that shows either a text label or a tinted icon, never both at once: setText
 * and setIcon each switch visibility through showText before filling their view. The background
 * color comes from the variant read from the Chip_variant attribute and is reapplied on every
 * invalidate call, which the constructor makes once after the variant is known.
 */
package nl.briberel.components.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import components.R
import utils.ViewUtils
import variants.ChipVariant

class Chip : CardView {
    private val card: CardView
    private val text: AppCompatTextView
    private val icon: AppCompatImageView

    private val variant: ChipVariant

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = inflate(context, R.layout.chip, this)

        // load custom properties
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.Chip, 0, 0)

        card = view.findViewById(R.id.rootview)
        text = view.findViewById(R.id.text)
        icon = view.findViewById(R.id.icon)

        // The value 1 is used when the XML sets no variant, and is passed to
        // ChipVariant.fromValue.
        val variantValue = styledAttributes.getInt(R.styleable.Chip_variant, 1)
        variant = ChipVariant.fromValue(variantValue)
        // Recycle only after the last attribute read, because the TypedArray cannot be used
        // afterwards.
        styledAttributes.recycle()

        // apply the variant's background color
        invalidate()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    fun showText(shown: Boolean) {
        // default chip shows a text, input chip shows an icon
        text.visibility = if (shown) View.VISIBLE else View.GONE
        icon.visibility = if (shown) View.GONE else View.VISIBLE
    }

    fun setIcon(
        @DrawableRes iconRes: Int,
        @ColorInt iconTint: Int
    ) {
        showText(false)

        ViewUtils.setImageResource(icon, iconRes)
        ViewUtils.setImageTint(icon, iconTint)
    }

    fun getText(): String {
        return text.text.toString()
    }

    fun setText(label: String) {
        showText(true)

        text.text = label
    }

    /**
     * Besides redrawing, this repaints the card background from the variant's color resource, so
     * any caller of invalidate also refreshes the color.
     */
    override fun invalidate() {
        super.invalidate()

        card.setCardBackgroundColor(ViewUtils.getColor(context, variant.colorRes))
    }

    fun setTextAndColor(label: String, @ColorInt textColor: Int) {
        setText(label)

        text.setTextColor(textColor)
    }
}
