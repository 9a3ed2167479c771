package tabs

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The typeface of a tab layout's titles: bold for the selected tab, regular for the others. */
object TabStyling {
    private val typefaces = java.util.WeakHashMap<TabLayout, Pair<Typeface?, Typeface?>>()

    fun applyTypeface(tab: TabLayout.Tab, typeface: Typeface?) {
        tab.view.findText()?.typeface = typeface
        tab.parent?.let { parent ->
            val (bold, regular) = typefaces[parent] ?: (null to null)
            typefaces[parent] = if (tab.isSelected) typeface to regular else bold to typeface
        }
    }

    /**
     * Applies the typefaces again to tab views that the layout made anew; without typefaces set,
     * the selected tab's title is bold and the others' regular.
     */
    fun refresh(tabLayout: TabLayout) {
        val (bold, regular) = typefaces[tabLayout] ?: (null to null)
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val text = tab.view.findText() ?: continue
            val typeface = if (tab.isSelected) bold else regular
            if (typeface != null) text.typeface = typeface else text.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun android.view.ViewGroup.findText(): TextView? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it is TextView } as TextView?
}
