package views

import epg.ChannelEntry
import nl.briberel.data.resources.data.core.ErrorResourcesException

/**
 * The guide as its presenter drives it, on a phone (a list of channels at the time the timeline
 * shows) or on a tablet (a grid of channels and their programs). Each screen takes what it shows;
 * what a screen doesn't show, it leaves to these defaults, which show nothing.
 */
interface EpgView {
    fun showError(e: ErrorResourcesException)

    /**
     * The time the guide shows: the phone names it the selected time, the tablet the current time;
     * a screen gives one of the two.
     */
    fun getSelectedTime(): Long = getCurrentTime()

    fun getCurrentTime(): Long = getSelectedTime()

    /** Phone: shows the channels' rows again. */
    fun updateList() {}

    /** Phone: the channels of the guide. */
    fun showChannels(channels: List<ChannelEntry>) {}

    /** Phone: the days the guide has, from the first day's start to the last day's. */
    fun setDateRange(firstTime: Long, lastTime: Long) {}

    /** Phone: the programs of the channels changed. */
    fun refreshContent() {}

    /** Tablet: the channels with their programs, at the selected time. */
    fun showChannels(channels: List<ChannelEntry>, selected: Long?) {}

    /** Tablet: the guide's days, from start to end. */
    fun showPeriod(start: Long, end: Long) {}

    /** Tablet: the programs at this time are the selected ones. */
    fun updateSelectedTime(time: Long) {}

    fun setLoading(loading: Boolean) {}
}
