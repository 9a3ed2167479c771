package toolbar

import analytics.AnalyticsScreen
import tk.MenuListener

/**
 * A kids toolbar with the parent menu, whose listener it is: the menu's names are the toolbar's
 * own under another version's names. The menu is "locked" while it is expanded, a solved equation
 * ends a timeout (starting the timer afresh) and keeps a running timer otherwise, and a logout
 * leaves through the exit.
 */
interface ToolbarView : MenuListener {
    fun onBackPressed()

    fun onButtonPressed()

    fun getStyleType(): AnalyticsScreen?

    fun showExitDialog()

    fun isExpanded(): Boolean

    fun isTimedOut(): Boolean

    fun endTimeout(keepTimer: Boolean)

    override fun onCloseClick() = onButtonPressed()

    override fun screen() = getStyleType()

    override fun isTimerUp() = isTimedOut()

    override fun close() = onBackPressed()

    override fun onMenuHidden() = showExitDialog()

    override fun onEquationRemoved() = endTimeout(!isTimedOut())

    override fun isLocked() = isExpanded()
}
