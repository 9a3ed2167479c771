package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import em.SessionManager
import livedata.Event
import nl.briberel.app.base.presenters.PresenterEvent
import nl.briberel.data.resources.ThemeResources

/** An account without access: log out, or change the subscription at the CMS's link. */
class NoAccessViewModel : ViewModel() {
    private val stateEvents = MutableLiveData<PresenterEvent>()
    private val destinations = MutableLiveData<Event<String>>()

    fun stateEvents(): LiveData<PresenterEvent> = stateEvents

    fun destinations(): LiveData<Event<String>> = destinations

    /** The session ends whether or not the backend hears of it; then the screen closes. */
    fun logout() {
        stateEvents.value = PresenterEvent.LOADING_ON
        SessionManager.getInstance().logout { stateEvents.value = PresenterEvent.CLOSE }
    }

    fun changeSubscription() {
        destinations.value = Event(ThemeResources.noAccessTexts().url)
    }
}
