package viewmodels

import em.SessionManager
import kidscontract.SettingsKidsContract
import screens.ScreenViewModel
import storage.PreferenceStore

/**
 * The kids timer settings: whether a timer limits kids mode and for how long, and whether it is on
 * by default (a choice of the account's main profile). The screen's rows show them when it starts.
 */
class SettingsKidsViewModel : ScreenViewModel<SettingsKidsContract>() {
    companion object {
        const val TIMER = "settings_kids_timer"
        const val TIMER_VALUE = "settings_kids_timer_value"
        const val DEFAULT_TIMER = "settings_kids_default_timer"
    }

    private val preferences get() = PreferenceStore.preferences()

    override fun attachView(view: SettingsKidsContract) {
        super.attachView(view)
        view.bindTimerRow(preferences.getBoolean(TIMER, false))
        val mainProfile = SessionManager.getInstance().profile?.profileData?.isMasterAccount == "Y"
        view.bindDefaultTimerRow(mainProfile, preferences.getBoolean(DEFAULT_TIMER, false))
    }

    /** The screen stopped: it is told nothing more until it starts again. */
    fun onViewStopped() = detachView()

    /** A timer set to [duration] starts at once. */
    fun setTimer(enabled: Boolean, duration: Long) {
        preferences.edit().putLong(TIMER_VALUE, duration).apply()
        setTimerState(enabled)
        if (enabled) view?.onDefaultTimerSet(duration)
    }

    fun setTimerState(enabled: Boolean) = preferences.edit().putBoolean(TIMER, enabled).apply()

    fun setDefaultTimerEnabled(enabled: Boolean) = preferences.edit().putBoolean(DEFAULT_TIMER, enabled).apply()

    /**
     * Keeps the timer switch as the user leaves it; a timer that is on but not counting starts again
     * with its duration. Then the screen goes back.
     */
    fun saveTimerSetting(enabled: Boolean, timerRunning: Boolean) {
        setTimerState(enabled)
        val duration = preferences.getLong(TIMER_VALUE, -1L)
        if (enabled && !timerRunning && duration != -1L) view?.onDefaultTimerSet(duration)
        view?.handleBack()
    }
}
