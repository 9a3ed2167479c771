/*
 * Inflates the channel logo layout into a ConstraintLayout and exposes its image view as logo, so
 * callers can set the logo image directly.
 */
package nl.briberel.components.channel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import components.R

/** CUSTOM LAYOUTS */

class ChannelLogoView : ConstraintLayout {
    val logo: AppCompatImageView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // inflate with this as root returns this view, so findViewById searches the newly inflated
        // children.
        logo = inflate(context, R.layout.channel_logo, this).findViewById(R.id.channelLogo)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
