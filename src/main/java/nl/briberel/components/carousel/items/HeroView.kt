/*
 * Wraps the hero layout in a ConstraintLayout by inflating it into itself during construction; the
 * two-argument constructor passes a default style of 0.
 */
package nl.briberel.components.carousel.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import components.R

/** CUSTOM LAYOUTS */

class HeroView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.hero, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
