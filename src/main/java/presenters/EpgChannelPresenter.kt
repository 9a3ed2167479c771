package presenters

import channels.ChannelDataStore
import contracts.EpgChannelView
import nl.briberel.data.resources.data.core.ErrorFactory
import screens.ScreenViewModel

/**
 * Drives one channel's guide: loads the channels and the programs of a time window from the
 * channel store. The first load for a view shows the channels; later ones refresh what shows.
 */
class EpgChannelPresenter : ScreenViewModel<EpgChannelView>() {
    private val store = ChannelDataStore.getInstance()
    private var shown = false

    override fun attachView(view: EpgChannelView) {
        super.attachView(view)
        shown = false
    }

    fun loadPrograms(start: Long, end: Long) {
        view?.showLoading(true)
        store.loadChannels { failure ->
            if (failure != null) return@loadChannels showError(failure)
            store.loadDays(start, end) { dayFailure ->
                if (dayFailure != null) return@loadDays showError(dayFailure)
                view?.showLoading(false)
                if (shown) {
                    view?.refreshData()
                } else {
                    shown = true
                    view?.showChannels(store.getEntries())
                }
            }
        }
    }

    private fun showError(failure: Throwable) {
        view?.showLoading(false)
        view?.showError(ErrorFactory.create(failure))
    }
}
