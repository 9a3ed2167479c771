package nl.briberel.components.switch_

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import components.R
import d.a_2

class Switch : SwitchCompat {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, a_2.O)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(ContextThemeWrapper(context, R.style.SwitchTheme), attrs, defStyleAttr) {
        showText = false
        // Drops the default background, so only the thumb and track are drawn.
        background = null
    }
}
