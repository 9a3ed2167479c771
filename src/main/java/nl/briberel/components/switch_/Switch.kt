/*
 * A SwitchCompat whose context is wrapped in the SwitchTheme overlay, with its text hidden and its
 * background removed.
 */
package nl.briberel.components.switch_

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import components.R
import androidx.appcompat.R as AppCompatR

class Switch : SwitchCompat {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AppCompatR.attr.switchStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(ContextThemeWrapper(context, R.style.SwitchTheme), attrs, defStyleAttr) {
        showText = false
        background = null
    }
}
