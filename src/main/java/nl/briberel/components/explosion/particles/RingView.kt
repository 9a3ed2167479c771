package nl.briberel.components.explosion.particles

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Property
import android.view.View
import components.R
import utils.ViewUtils

/** VIEWS AND INFLATION */

class RingView(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val endColor = ViewUtils.getColor(context, R.color.primary)
    /**
     * The ring starts in the secondary color and ends in the primary one.
     */
    private val startColor = ViewUtils.getColor(context, R.color.secondary)

    private var buffer: Bitmap? = null
    private var bufferCanvas: Canvas? = null
    private val outerPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val innerPaint = Paint().apply {
        // CLEAR makes this paint erase pixels, which is why rings are drawn on an offscreen buffer
        // rather than on the view's canvas.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private val evaluator = ArgbEvaluator()

    private var centerX = -1F
    private var centerY = -1F

    var innerCircleRadiusProgress: Float = 0f
        set(value) {
            field = value

            postInvalidate()
        }

    var outerCircleRadiusProgress: Float = 0f
        set(value) {
            field = value

            // modulate color from start to end color
            // only change during second half of ring circle growth
            val progress = ViewUtils.mapRange(ViewUtils.clamp(value, .5F, 1F), .5F, 1F, 0F, 1F)
            // The color holds at startColor until progress .5, then blends to endColor; .75 gives
            // the halfway color.
            val newColor = evaluator.evaluate(progress, startColor, endColor) as Int

            // let view invalidate
            outerPaint.color = newColor
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // we want to scale to the outer ring size
        val maxRadius = minOf(centerX, centerY)
        // Progress 1 reaches the shorter half-side, so a 200x100 view gives a radius of 50.
        val endRadius = outerCircleRadiusProgress * maxRadius
        // Drawing the clear inner circle after the fill leaves only a ring between the two radii.
        val startRadius = innerCircleRadiusProgress * maxRadius

        // 1: draw the filling colored circle on the buffer
        bufferCanvas?.drawCircle(centerX, centerY, endRadius, outerPaint)
        // 2: draw the wiping clear circle on the buffer - transparent
        bufferCanvas?.drawCircle(centerX, centerY, startRadius, innerPaint)

        // 3: clear the buffer when the inner and outer circles are the same size
        if (startRadius == endRadius) bufferCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // 4: draw the buffer on the canvas
        buffer?.let {
            // Nothing is drawn until onSizeChanged has created the buffer.
            canvas?.drawBitmap(it, 0F, 0F, outerPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // only create the buffer for a measured size
        if (w > 0 && h > 0) {
            centerX = w / 2F
            centerY = h / 2F

            // A new size replaces the buffer and drops whatever was drawn on the old one.
            val bg = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bufferCanvas = Canvas(bg)
            buffer = bg
        }
    }

    /** STATIC BINDINGS */

    companion object {
        /** ANIMATOR */

        val INNER_RADIUS_PROPERTY: Property<RingView, Float> =
            object : Property<RingView, Float>(Float::class.javaPrimitiveType, "INNER_CICLE_ANIMATOR") {
                // A null animated value is stored as 0.
                override fun set(container: RingView?, value: Float?) {
                    container?.innerCircleRadiusProgress = value ?: 0F
                }

                override fun get(container: RingView?): Float? {
                    return container?.innerCircleRadiusProgress ?: 0F
                }
            }

        val OUTER_RADIUS_PROPERTY: Property<RingView, Float> =
            object : Property<RingView, Float>(Float::class.javaPrimitiveType, "OUTER_CICLE_ANIMATOR") {
                override fun set(container: RingView?, value: Float?) {
                    container?.outerCircleRadiusProgress = value ?: 0F
                }

                override fun get(container: RingView?): Float? {
                    return container?.outerCircleRadiusProgress ?: 0F
                }
            }
    }
}
