package core

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.Event

/** A view model that opens other pages: each a destination of its screen's navigation graph, with its arguments. */
abstract class NavigatingViewModel : ViewModel() {
    private val destinations = MutableLiveData<Event<Pair<Int, Bundle>>>()

    fun destinations(): LiveData<Event<Pair<Int, Bundle>>> = destinations

    protected fun navigate(@IdRes destination: Int, arguments: Bundle) {
        destinations.value = Event(destination to arguments)
    }
}
