package contracts

import epg.ChannelEntry
import nl.briberel.data.resources.data.core.ErrorResourcesException

/** One channel's guide as its presenter drives it. */
interface EpgChannelView {
    fun showLoading(show: Boolean)

    fun showError(errorResourcesException: ErrorResourcesException)

    /** The guide's channels, with their programs, are loaded. */
    fun showChannels(entries: List<ChannelEntry>)

    /** The programs, loaded again, are to be shown again where the guide is. */
    fun refreshData()
}
