package le

import com.briberel.epg.R

/** The attributes that the search's views read, by view. */
object StyleableAttrs {
    /** [0] cancelBackground. */
    @JvmField
    val BUTTON_CANCEL_VIEW: IntArray = R.styleable.ButtonCancelView
}
