/*
 * Draws a burst of dots around the view center, driven by a progress value from 0 to 1 that an
 * animator can set through PROGRESS_PROPERTY. Each dot index draws two circles: a body on an orbit
 * that grows to orbitRadius, and a ray on an inner orbit that grows to maxRadius, and both shrink
 * away late in the animation. Setting progress recomputes distances, radii and paint colors, then
 * posts a redraw. onSizeChanged supplies the center and radii from size, so size should be set
 * before the view is laid out.
 */
package nl.briberel.components.explosion.particles

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import components.R
import utils.ViewUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Maps a paint index to the pair of colors that paint blends between.
 */
typealias DotColors = (drawableIndex: Int) -> Pair<Int, Int>

/** VIEWS AND INFLATION */

class DotsView(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val primaryColor: Int = ViewUtils.getColor(context, R.color.primary)
    private val secondaryColor: Int = ViewUtils.getColor(context, R.color.secondary)

    private val dotCount: Int = ViewUtils.getInteger(context, R.integer.dot_count)
    // Degrees between neighbouring dots; for example, a dot_count of 8 gives 45.
    private val angleStep: Float = 360F / dotCount

    var size = -1F

    private val evaluator = ArgbEvaluator()

    // color pairs to blend between, per paint index
    private val leftColors: DotColors = { i -> Pair(colors[i % colors.size], colors[(i + 1) % colors.size]) }
    // Shifted one step from leftColors, so the second half starts on the color the first half
    // ended with: for index 0, left blends colors[0] to colors[1] and right blends colors[1] to
    // colors[2]. The lambdas read colors only when invoked, so it can be declared below them.
    private val rightColors: DotColors = { i -> Pair(colors[(i + 1) % colors.size], colors[(i + 2) % colors.size]) }

    private val paints: MutableList<Paint> = mutableListOf()
    // Each base color is followed by a copy passed through adjustBrightness; paint i uses these
    // colors modulo 4.
    private val colors: List<Int> = listOf(
        primaryColor,
        ViewUtils.adjustBrightness(primaryColor, 1.1f),
        secondaryColor,
        ViewUtils.adjustBrightness(secondaryColor, 1.1f)
    )

    private var centerX = -1F
    private var centerY = -1F
    private var maxRadius = -1F
    private var orbitRadius: Float = -1F
    private var innerOrbitRadius: Float = -1F
    private var orbitDistance: Float = -1F
    private var dotRadius2: Float = -1F
    private var dotRadius: Float = -1F

    var progress = -1F
        set(value) {
            field = value

            updateDistances()
            updateRadii()
            updateColors()

            postInvalidate()
        }

    init {
        (colors.indices).forEach { _ ->
            paints.add(Paint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
            })
        }
    }

    private fun updateDistances() {
        // The body orbit is mapped from progress 0..0.3 onto 0..orbitRadius and then stays at
        // orbitRadius.
        orbitDistance = if (progress < .3f) ViewUtils.mapRange(progress, 0F, .3F, 0F, orbitRadius) else orbitRadius

        // Body dots keep full size until .2, reach 30% of size at .5 and reach 0 at 1.
        dotRadius = when {
            progress < .2F -> size
            progress < .5F -> ViewUtils.mapRange(progress, .2F, .5F, size, 0.3F * size)
            else -> ViewUtils.mapRange(progress, .5F, 1F, .3F * size, 0F)
        }
    }

    private fun updateRadii() {
        // The ray orbit reaches the body orbit's final radius (.8 of maxRadius) at .3 and keeps
        // widening to maxRadius by 1, so the rays move out past the bodies.
        innerOrbitRadius = when {
            progress < .3F -> ViewUtils.mapRange(progress, 0F, .3F, 0F, .8F * maxRadius)
            else -> ViewUtils.mapRange(progress, .3F, 1F, .8F * maxRadius, maxRadius)
        }

        // Rays keep full size until .7 and shrink to 0 at 1.
        dotRadius2 = when {
            progress < .7F -> size
            else -> ViewUtils.mapRange(progress, .7F, 1.0F, size, 0F)
        }
    }

    private fun updateColors() {
        val colors = when {
            progress < .5F -> leftColors
            else -> rightColors
        }
        val range = when {
            progress < .5F -> Pair(0F, .5F)
            else -> Pair(.5F, 1F)
        }

        paints.forEachIndexed { i, paint ->
            val colorPair = colors(i)
            // Because progress is clamped to .6..1, alpha stays 255 until .6.
            val appearing = ViewUtils.clamp(progress, .6F, 1F)
            // blend between the pair's colors over the current half of the progress
            val newColor = evaluator.evaluate(
                ViewUtils.mapRange(progress, range.first, range.second, 0F, 1F),
                colorPair.first,
                colorPair.second
            ) as Int

            paint.color = newColor
            // fade the dots out between .6F and 1F
            paint.alpha = ViewUtils.mapRange(appearing, .6F, 1F, 255F, 0F).toInt()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // TODO: optimize the calculations
        (0 until dotCount).forEach { i ->
            // calculate x, y positions around the view center
            val xi = (centerX + orbitDistance * cos(PI * (angleStep * i - 10) / 180)).toFloat()
            // Each body sits 10 degrees before its ray; for example, with angleStep 45, dot 1's
            // body is at 35 degrees and its ray is at 45.
            val yi = (centerY + orbitDistance * sin(PI * (angleStep * i - 10) / 180)).toFloat()
            val xii = (centerX + innerOrbitRadius * cos(PI * (angleStep * i) / 180)).toFloat()
            val yii = (centerY + innerOrbitRadius * sin(PI * (angleStep * i) / 180)).toFloat()

            // draw circle on those coordinates with dot radius - looping paints without gradient/shader
            // body
            canvas?.drawCircle(xi, yi, dotRadius, paints[i % paints.size])
            // rays
            canvas?.drawCircle(xii, yii, dotRadius2, paints[(i + 1) % paints.size])
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = w / 2F
        centerY = h / 2F

        // Leaves a margin of twice size so the outermost dots stay inside the view; for example, a
        // 200×100 view with size 5 gives maxRadius 40 and orbitRadius 32.
        maxRadius = minOf(centerX, centerY) - 2 * size
        orbitRadius = .8F * maxRadius
    }

    /** STATIC BINDINGS */

    companion object {
        /** ANIMATOR */

        val PROGRESS_PROPERTY: Property<DotsView, Float> =
            object : Property<DotsView, Float>(Float::class.javaPrimitiveType, "DOTS_ANIMATOR") {
                override fun set(container: DotsView?, value: Float?) {
                    // A null animated value sets progress to 0.
                    container?.progress = value ?: 0F
                }

                override fun get(container: DotsView?): Float? {
                    return container?.progress ?: 0F
                }
            }
    }
}
