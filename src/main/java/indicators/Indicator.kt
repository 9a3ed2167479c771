/*
 * A dot view switched between a selected state at full opacity and a deselected state at 30%
 * opacity.
 */
package indicators

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.briberel.epg.R
import uiutils.DimensionUtils

/** A page dot: full while its page is the one shown, faint otherwise. */
class Indicator(context: Context) : View(context) {
    init {
        val size = DimensionUtils.dpToPx(8)
        // One size sets the width, the height and the end margin, so the gap between dots equals
        // one dot.
        layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size }
        background = ContextCompat.getDrawable(context, R.drawable.indicator_dot)
        deselect()
    }

    fun select() {
        isSelected = true
        alpha = 1f
    }

    fun deselect() {
        isSelected = false
        alpha = 0.3f
    }
}
