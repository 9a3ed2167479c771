/*
 * Shows one Indicator child per page and highlights the current one. setCount rebuilds the child
 * views and the list together, and setCurrent relies on that list.
 */
package nl.briberel.app.views.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import indicators.Indicator

class IndicatorContainer(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(
        context,
        attrs
    ) {
    private val indicators: ArrayList<Indicator> = ArrayList<Indicator>()

    /**
     * A count of zero or less leaves the container empty.
     */
    fun setCount(count: Int) {
        removeAllViews()
        indicators.clear()

        if (count > 0) {
            var i = 0
            do {
                indicators.add(Indicator(getContext()))

                i++
            } while (i < count)
        }

        for (indicator in indicators) {
            this.addView(indicator)
        }
    }

    fun setCurrent(current: Int) {
        for (indicator in indicators) {
            indicator.deselect()
        }

        // An index out of range leaves every indicator deselected.
        if (indicators.size > 0 && current >= 0 && current < indicators.size) {
            indicators.get(current).select()
        }
    }
}
