package kidscontract

/** What the kids timer settings' view model asks of its screen. */
interface SettingsKidsContract {
    /** The kids timer is to run for [default] milliseconds from now. */
    fun onDefaultTimerSet(default: Long)

    fun bindTimerRow(enabled: Boolean)

    /** The default timer's row, shown for the main profile only. */
    fun bindDefaultTimerRow(defaultProfile: Boolean, enabled: Boolean)

    /** The settings are kept: the screen goes back. */
    fun handleBack()
}
