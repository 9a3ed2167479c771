package styleable

import com.briberel.epg.R

/** The attributes that the app's views read, by view. */
object StyleableAttrs {
    @JvmField
    val InformationBarView: IntArray = R.styleable.InformationBarView
}
