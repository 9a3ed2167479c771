/*
 * Inflates a logo-and-text layout into this ConstraintLayout. Just before drawing, it resizes the
 * inner LinearLayoutCompat to the size the callback reports and pulls the text image back over the
 * logo with a negative start margin.
 */
package nl.briberel.components.brand

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import nl.briberel.components.R
import nl.briberel.components.explosion.BrandView
import utils.getFloatValue
import utils.onPreDraw

class BrandLogoView : ConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val rootLayoutView = View.inflate(context, R.layout.container_brand, this)

        val brandView: BrandView = rootLayoutView.findViewById(R.id.brand_logo)
        brandText = rootLayoutView.findViewById(R.id.brand_text)
        rootView = rootLayoutView.findViewById(R.id.brand_rootview)

        // Size the container to the measured view and let the text overlap the logo
        onPreDraw {
            rootView.layoutParams.apply {
                height = it.height
                width = it.width
                rootView.layoutParams = this
            }

            (brandText.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                // The margin is negative and scales with the logo width. For a width of 400 and a
                // brand_logo_text_padding value of 0.25 the margin is -100, and the text width set
                // below becomes 200.
                marginStart = (it.width * context.getFloatValue(R.dimen.brand_logo_text_padding)).toInt() * -1
                width = it.width / 2
                brandText.layoutParams = this
            }
        }
    }

    private val brandText: AppCompatImageView
    private val rootView: LinearLayoutCompat
}
