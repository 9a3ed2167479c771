/*
 * Phone player screen that simply finishes when closing is requested, and keeps the player
 * controls clear of display cutouts. Once the root view is ready, a window-insets listener
 * recalculates two guidelines whenever insets carrying a cutout arrive. Each cutout rectangle that
 * overlaps the controls is classed as a left or right notch, and its width becomes that side's
 * guideline offset.
 */
package nl.briberel.app.ui.player.matcha

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import com.briberel.epg.R
import playerscreen.BasePlayerActivity
import viewbounds.rect
import viewcallbacks.doOnReady

class PhonesPlayerActivity : BasePlayerActivity() {

    override fun onCloseRequested() {
        finish()
    }

    override fun setupViews() {
        super.setupViews()

        rootView.doOnReady { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                insets.displayCutout?.let { updateNotchGuidelines(it) }
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    private fun updateNotchGuidelines(cutout: DisplayCutoutCompat) {
        // Width of each notch overlapping the controls and whether it sits on the right half
        val notches = cutout.boundingRects
            .filter { Rect.intersects(controlsView.rect(), it) }
            .map { it.width() to (it.left > rootView.measuredWidth / 2) }

        val leftGuideline = findViewById<Guideline>(R.id.notchGuidelineStart)
        val rightGuideline = findViewById<Guideline>(R.id.notchGuidelineEnd)

        // Both offsets are zeroed first, so a notch that no longer overlaps the controls leaves no
        // stale inset; if two notches sit on one side, the last one processed wins.
        leftGuideline.setGuidelineOffsets(begin = 0)
        rightGuideline.setGuidelineOffsets(end = 0)

        notches.forEach { (width, isRightNotch) ->
            if (isRightNotch) {
                rightGuideline.setGuidelineOffsets(end = width)
            } else {
                leftGuideline.setGuidelineOffsets(begin = width)
            }
        }
    }

    /**
     * -1 means leave that edge unchanged; assigning layoutParams back makes the view lay out again
     * with the new offsets.
     */
    private fun View.setGuidelineOffsets(begin: Int = -1, end: Int = -1) {
        val params = layoutParams as ConstraintLayout.LayoutParams
        if (begin != -1) params.guideBegin = begin
        if (end != -1) params.guideEnd = end
        layoutParams = params
    }
}
