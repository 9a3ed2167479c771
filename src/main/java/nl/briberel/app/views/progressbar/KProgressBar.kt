/*
 * Wraps a ProgressBar from an inflated layout and fills it with a left-to-right gradient in the
 * theme's start and end colours. Depending on a feature flag, progress either scales or clips that
 * gradient. The constructor inflates the layout, finds the bar and installs the first drawable.
 * setProgress rebuilds the drawable on every call, and setActive shows or removes the bar.
 */
package nl.briberel.app.views.progressbar

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import features.FeatureFlag
import com.briberel.epg.R
import nl.briberel.data.resources.ThemeResources

class KProgressBar : ConstraintLayout {

    private var progressBar: ProgressBar? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflateProgressBar()
    }

    /**
     * Builds a new drawable on each call from the current theme colours. With the flag on, the
     * result is a ScaleDrawable whose width follows the level, and whose negative height factor
     * leaves the height unscaled. Otherwise it is a ClipDrawable that reveals the gradient from
     * the start edge.
     */
    fun createProgressDrawable(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ThemeResources.theme().startColor(),
                ThemeResources.theme().endColor()
            )
        )
            .also { it.gradientType = GradientDrawable.LINEAR_GRADIENT }
            .let {
                if (FeatureFlag.SCALE_PROGRESS_BAR.isEnabled)
                    ScaleDrawable(it, Gravity.START, 1f, -1f).also { it.mutate() }
                else
                    ClipDrawable(it, Gravity.START, ClipDrawable.HORIZONTAL).also { it.mutate() }
            }
    }

    fun inflateProgressBar() {
        View.inflate(context, R.layout.progress_bar, this)
            .also { progressBar = it.findViewById(R.id.progressbar_enabled) }
        updateProgressDrawable()
    }

    // Replaces the progress drawable while keeping the current progress value.
    fun updateProgressDrawable() {
        progressBar?.apply {
            val currentProgress = progress ?: 0
            // Dropping to 0 first makes the restore below a changed value, so the newly installed
            // drawable gets its level from it.
            progress = 0
            progressDrawable = createProgressDrawable()
            progress = currentProgress
        }
    }

    fun setActive(active: Boolean) {
        progressBar?.visibility = if (active) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int) {
        progressBar?.apply {
            // Values below 1 become 1, so 0 or -5 still show a sliver, while 40 stays 40.
            this.progress = maxOf(progress, 1)
        }
        updateProgressDrawable()
    }

    fun setProgressBarToActive(progress: Int) {
        setActive(true)
        setProgress(progress)
    }
}
