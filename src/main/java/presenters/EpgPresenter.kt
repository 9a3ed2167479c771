package presenters

import channels.ChannelDataStore
import dates.DateEvent
import epg.ChannelEntry
import gm.MessageEvent
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ErrorFactory
import org.greenrobot.eventbus.EventBus
import preferences.Preferences
import screens.ScreenViewModel
import util.DateUtils
import views.EpgView
import java.util.Calendar
import java.util.Date

/**
 * Drives the guide: loads the channels and the programs of the days it shows from the channel
 * store, and keeps the time the guide shows (now, until the user picks another). The phone asks
 * for data (loadData) and listings at the timeline's time; the tablet for the programs of a day
 * (showPrograms) and at a time (showProgramAt).
 */
class EpgPresenter : ScreenViewModel<EpgView>() {
    private val store = ChannelDataStore.getInstance()

    /** The time the guide shows; 0 means now. */
    private var selectedTime = 0L

    /** The day that was today when the guide last loaded. */
    private var loadedToday: String? = null

    /** Tablet: the channels with their programs, null until loaded. */
    var programs: List<ChannelEntry>? = null
        private set

    /** Tablet: a filter was applied since the guide last showed a day. */
    private var filterPending = false

    /** Tablet: a refresh waits for the guide to show again. */
    var isRefreshPending = false

    fun getCurrentTime(): Long = if (selectedTime == 0L) DateUtils.currentTime() else selectedTime

    fun getStartTime() = getCurrentTime()

    fun getSelectedDate() = Date(getCurrentTime())

    /** The start of the guide's first day (the days back that the CMS gives, before today). */
    fun getTimelineStart(): Long = dayStart(-ThemeResources.epgConfig().daysBack)

    /** The end of the guide's last day (the days ahead that the CMS gives, after today). */
    fun getTimelineEnd(): Long = dayStart(ThemeResources.epgConfig().daysAhead + 1)

    fun getPrimetimeStartHour() = ThemeResources.getGeneral().primetimeStartHour

    fun getPrimetimeStartMinute() = ThemeResources.getGeneral().primetimeStartMinute

    fun getPrimetimeEndHour() = ThemeResources.getGeneral().primetimeEndHour

    fun getPrimetimeEndMinute() = ThemeResources.getGeneral().primetimeEndMinute

    /** Phone: loads the channels and the day the guide shows, then shows the days and the channels. */
    fun loadData() = load {
        view?.setDateRange(getTimelineStart(), dayStart(ThemeResources.epgConfig().daysAhead))
        view?.showChannels(store.getEntries())
    }

    /** True when the day changed since the guide loaded. */
    fun needsReload() = loadedToday != null && loadedToday != dayKey(DateUtils.currentTime())

    fun reload() {
        store.invalidate()
        loadData()
    }

    /** True when the user moved the guide away from now. */
    fun shouldRestoreDate() = selectedTime != 0L

    /**
     * Phone: the guide shows [time]; its day is loaded unless it is, or failed before (a failed day
     * is told on the EventBus, sticky, as REFRESH_EPG_DAY / EPG_DAY_FAILED).
     */
    fun loadListings(time: Long) {
        selectedTime = time
        if (store.isLoaded(time) || store.isBlocked(dayKey(time))) return
        store.loadDay(time) { failure ->
            if (failure != null) {
                EventBus.getDefault().postSticky(MessageEvent(MessageEvent.MessageTarget.REFRESH_EPG_DAY, MessageEvent.MessageType.EPG_DAY_FAILED))
            } else {
                view?.refreshContent()
            }
        }
    }

    fun resetToNow() {
        selectedTime = 0L
    }

    /** Tablet: loads what the guide shows, then shows its days and its channels. */
    fun onRefreshFinished() = load {
        programs = store.getEntries()
        view?.showPeriod(getTimelineStart(), dayStart(ThemeResources.epgConfig().daysAhead))
        view?.showChannels(programs!!, getCurrentTime())
    }

    fun onRefreshStarted() {
        view?.setLoading(true)
    }

    /** Tablet: the guide moves to [time], once its day is loaded. */
    fun showProgramAt(time: Long) {
        selectedTime = time
        if (store.isLoaded(time)) return view?.updateSelectedTime(time) ?: Unit
        view?.setLoading(true)
        store.loadDay(time) { failure ->
            view?.setLoading(false)
            if (failure != null) return@loadDay view?.showError(ErrorFactory.create(failure)) ?: Unit
            programs = store.getEntries()
            view?.showChannels(programs!!, time)
            view?.updateSelectedTime(time)
        }
    }

    /** Tablet: the guide moves to the picked day, at the time of day it shows. */
    fun showPrograms(event: DateEvent) {
        filterPending = false
        val shown = Calendar.getInstance().apply { timeInMillis = getCurrentTime() }
        val day = Calendar.getInstance().apply { time = event.date }
        day.set(Calendar.HOUR_OF_DAY, shown.get(Calendar.HOUR_OF_DAY))
        day.set(Calendar.MINUTE, shown.get(Calendar.MINUTE))
        showProgramAt(day.timeInMillis)
    }

    fun onNowSelected(time: Long) = showProgramAt(time)

    /** True while the guide shows only some channels (the saved filter isn't the first, all). */
    fun isGuideFilterApplied() = Preferences.getDefaultPreferences().getInt("filter_value", 0) != 0

    fun onFilterApplied() {
        filterPending = true
    }

    fun isFilterPending() = filterPending

    /** Tablet: the channels changed (a filter was applied); the guide shows them. */
    fun onRefreshRequested() {
        programs = store.getEntries()
        view?.showChannels(programs!!, getCurrentTime())
    }

    private fun load(done: () -> Unit) {
        val time = getCurrentTime()
        store.loadChannels { failure ->
            if (failure != null) return@loadChannels showError(failure)
            store.loadDay(time) { dayFailure ->
                if (dayFailure != null) return@loadDay showError(dayFailure)
                loadedToday = dayKey(DateUtils.currentTime())
                done()
            }
        }
    }

    private fun showError(failure: Throwable) {
        view?.setLoading(false)
        view?.showError(ErrorFactory.create(failure))
    }

    private fun dayKey(time: Long) = DateUtils.toKey(Date(time))

    private fun dayStart(days: Int): Long = Calendar.getInstance().apply {
        timeInMillis = DateUtils.startOfDay(DateUtils.currentTime())
        add(Calendar.DAY_OF_MONTH, days)
    }.timeInMillis
}
