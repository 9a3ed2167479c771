package homewrapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import contract.ScreenContract
import livedata.Event
import nl.briberel.app.ui.watchall.GridListStatus
import screens.ScreenViewModel

/**
 * The home tab: the view type (grid or list) that its pages show, which starts as a grid, and the
 * request to open the search.
 */
class HomeWrapperViewModel : ScreenViewModel<ScreenContract>() {
    private val gridListStatus = MutableLiveData(GridListStatus.GRID)
    private val searchEvents = MutableLiveData<Event<Unit>>()

    fun gridListStatus(): LiveData<GridListStatus> = gridListStatus

    fun toggleGridListStatus() {
        gridListStatus.value = if (gridListStatus.value == GridListStatus.LIST) GridListStatus.GRID else GridListStatus.LIST
    }

    /** Each request to open the search, once. */
    fun searchEvents(): LiveData<Event<Unit>> = searchEvents

    fun openSearch() {
        searchEvents.value = Event(Unit)
    }
}
