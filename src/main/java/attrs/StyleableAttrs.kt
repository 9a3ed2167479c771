package attrs

import com.briberel.epg.R

/** The attributes that views read by index, as the resources declare them. */
object StyleableAttrs {
    /** [0] kidsScreen (an AnalyticsScreen's name), [1] kidsShowBack, [2] kidsShowHome. */
    @JvmField
    val KidsToolbar: IntArray = R.styleable.KidsToolbar
}
