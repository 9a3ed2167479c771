package tk

import analytics.AnalyticsScreen

/** What the kids parent menu tells its owner, and asks it. */
interface MenuListener {
    fun onCloseClick()

    fun screen(): AnalyticsScreen?

    fun isTimerUp(): Boolean

    fun close()

    fun onMenuHidden()

    fun onEquationRemoved()

    fun isLocked(): Boolean
}
