/*
 * Renders a tappable icon with a burst animation. Subclasses supply the drawables and tints. Three
 * full-size children are stacked with the icon on top. Taps go to onTick, and refresh runs ring,
 * dot, scale and colour animators together. When they end, showIcon puts back the rest or disabled
 * drawable and the rest tint, which is also what attaching and enabling show.
 */
package explosion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import nl.briberel.components.explosion.particles.DotsView
import nl.briberel.components.explosion.particles.RingView
import utils.ViewUtils

/**
 * An icon that bursts when tapped: a ring grows and clears from its centre while dots fly out, and
 * the icon pops and changes colour. Each tap is a tick ([onTick]); [refresh] plays the burst.
 */
abstract class BaseExplosionView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {
    abstract fun getDrawable(): BrandDrawable

    abstract fun getTint(): BrandTint

    /** A tap on the view. */
    open fun onTick() {}

    /**
     * Children are added dots first, then the ring, then the icon, so the icon draws over both.
     */
    private val dots = DotsView(context, null)
    private val ring = RingView(context, null)
    private val icon = ImageView(context)
    private var burst: AnimatorSet? = null

    init {
        addView(dots, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(ring, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // A tap only calls onTick, so a subclass decides whether to call refresh.
        setOnClickListener { onTick() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first icon is set here rather than in init, so getDrawable and getTint run after the
        // subclass's own properties are initialized.
        showIcon()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Before attachment, onAttachedToWindow will show the right icon.
        if (isAttachedToWindow) showIcon()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A dot is a twentieth of the shorter side; for a 200 by 100 view that is 5 pixels.
        dots.size = minOf(w, h) / 20F
    }

    /** Plays the burst from its start. */
    fun refresh() {
        // Cancelling also fires the old set's end listener (showIcon), and the next line then
        // overrides it with the active drawable.
        burst?.cancel()
        icon.setImageResource(getDrawable().active)
        // ArgbEvaluator blends the two tint colours, and each frame sets the blend as the icon's
        // filter.
        val colors = ValueAnimator.ofObject(ArgbEvaluator(), ViewUtils.getColor(context, getTint().start), ViewUtils.getColor(context, getTint().end))
        colors.addUpdateListener { icon.setColorFilter(it.animatedValue as Int) }
        burst = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(ring, RingView.OUTER_RADIUS_PROPERTY, 0.1F, 1F),
                ObjectAnimator.ofFloat(ring, RingView.INNER_RADIUS_PROPERTY, 0.1F, 1F).apply { startDelay = 150 },
                ObjectAnimator.ofFloat(dots, DotsView.PROGRESS_PROPERTY, 0F, 1F),
                ObjectAnimator.ofFloat(icon, SCALE_X, 0.6F, 1F),
                ObjectAnimator.ofFloat(icon, SCALE_Y, 0.6F, 1F),
                colors
            )
            // The 500 ms applies to every child, so the delayed inner radius finishes at 650 ms.
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                // Restores the rest state even when the burst is cancelled.
                override fun onAnimationEnd(animation: Animator) = showIcon()
            })
            start()
        }
    }

    private fun showIcon() {
        // The disabled drawable is used whenever the view is not enabled, in place of the normal
        // one.
        icon.setImageResource(if (isEnabled) getDrawable().normal else getDrawable().disabled)
        icon.setColorFilter(ViewUtils.getColor(context, getTint().tint))
    }
}
