package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the values that are set, skipping null, for as long as the owner lives. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) = observe(owner, ObserverWrapper(observer))

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) = observeData(owner, observer)

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) = observeData(owner, observer)

fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Unit) = observeData(owner, observer)

/** A value that is to be handled once, such as a destination to open. */
class Event<out T>(private val content: T) {
    private var handled = false

    /** The content the first time; null afterwards. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/** An observer of the values that are set, skipping null. */
class ObserverWrapper<T>(private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T?) {
        value?.let(onChanged)
    }
}
