package le

import com.briberel.epg.R

/** The attributes that the app's views read by index, by view. */
object StyleableAttrs {
    /** [0] cancelBackground. */
    @JvmField
    val BUTTON_CANCEL_VIEW: IntArray = R.styleable.ButtonCancelView

    /** [0] menuButtonText. */
    @JvmField
    val MENU_BUTTON_VIEW: IntArray = R.styleable.MenuButtonView

    /** [0] outerBackground, [1] innerBackground. */
    @JvmField
    val ROUNDED_PLAYER_BUTTON_VIEW: IntArray = R.styleable.RoundedPlayerButtonView
}
