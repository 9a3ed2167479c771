package tabs

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

object TabStyling {
    /** The selected tab's label is bold, the others' regular. */
    fun refresh(tabLayout: TabLayout) {
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index) ?: continue
            tab.view.children.filterIsInstance<TextView>().forEach { it.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL) }
        }
    }
}
