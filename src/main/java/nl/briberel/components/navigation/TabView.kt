/*
 * Inflates a layout that holds one TabLayout and exposes it read-only as tabLayout. The tab ripple
 * is turned off, and TabStyling.refresh is run after every measure pass.
 */
package nl.briberel.components.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import components.R
import tabs.TabStyling

class TabView : ConstraintLayout {

    private val normalTabLayout: TabLayout

    val tabLayout: TabLayout
        get() = normalTabLayout

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        inflate(context, R.layout.view_tab, this)
        normalTabLayout = findViewById(R.id.normal_tab_layout)
        normalTabLayout.setTabRippleColor(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent measures first, so the tab layout is already measured when TabStyling.refresh
        // runs on it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        TabStyling.refresh(normalTabLayout)
    }

    fun setTouchConsumer() {
        // Consumes every touch so the tabs can't be switched by the user
        normalTabLayout.setOnTouchListener { _, _ -> true }
    }
}
