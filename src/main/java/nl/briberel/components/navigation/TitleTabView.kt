/*
 * Wraps a TabLayout inflated from a layout, used for title tabs. A private listener sets the tab
 * font to bold when a tab is selected and to regular when it is unselected. It then forwards each
 * event to the optional tabSelectedListener, so callers see the tab after its font has changed.
 * The ripple is removed except on devices detected as TV. TabStyling.refresh runs after each
 * measure pass.
 */
package nl.briberel.components.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import components.R
import androidx.core.content.res.ResourcesCompat
import tabs.TabStyling
import util.DeviceType
import util.DeviceTypeDetector

class TitleTabView : ConstraintLayout {

    private val titleTabLayout: TabLayout

    val tabLayout: TabLayout
        get() = titleTabLayout

    /**
     * It can be replaced or set to null at any time, because the internal listener reads it on
     * every event; while it is null, events are not forwarded.
     */
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_title_tab, this)
        titleTabLayout = findViewById(R.id.title_tab_layout)
        // Only TV devices keep the tab ripple.
        if (DeviceTypeDetector.detect(context) != DeviceType.TV) {
            titleTabLayout.setTabRippleColor(null)
        }
        titleTabLayout.addOnTabSelectedListener(TitleTabListener(context, this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        TabStyling.refresh(titleTabLayout)
    }

    fun setIndicatorColor(color: Int) {
        // The given color is the selected tab text color and also the indicator color.
        titleTabLayout.setTabTextColors(ResourcesCompat.getColor(resources, R.color.tab_text_normal, null), color)
        titleTabLayout.setSelectedTabIndicatorColor(color)
    }

    /**
     * It is registered once in the constructor, so the font switching runs whether or not
     * tabSelectedListener is set.
     */
    private class TitleTabListener(
        private val context: Context,
        private val view: TitleTabView
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {
            view.tabSelectedListener?.onTabReselected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            TabStyling.applyTypeface(tab, ResourcesCompat.getFont(context, R.font.bold))
            view.tabSelectedListener?.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabStyling.applyTypeface(tab, ResourcesCompat.getFont(context, R.font.regular))
            view.tabSelectedListener?.onTabUnselected(tab)
        }
    }
}
