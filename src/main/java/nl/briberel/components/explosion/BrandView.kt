/*
 * An explosion view whose drawable and tint come from fixed brand resources, with the same image
 * in all three drawable slots. Each onTick while enabled counts a tick and calls refresh.
 */
package nl.briberel.components.explosion

import android.content.Context
import android.util.AttributeSet
import components.R
import explosion.BaseExplosionView
import explosion.BrandDrawable
import explosion.BrandTint

/** CUSTOM LAYOUTS */

class BrandView : BaseExplosionView {
    private val drawable: BrandDrawable
    override fun getDrawable(): BrandDrawable = drawable

    private val tint: BrandTint
    override fun getTint(): BrandTint = tint

    /**
     * Counts only the ticks made while enabled, and is never reset.
     */
    private var tapCount = 0

    override fun onTick() {
        if (isEnabled) {
            tapCount++
            if (tapCount % 1 == 0) {
                refresh()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // set our drawables and tints
        drawable = BrandDrawable(R.drawable.brand, R.drawable.brand, R.drawable.brand)
        tint = BrandTint(R.color.brand_tint, R.color.brand_start, R.color.brand_end)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
