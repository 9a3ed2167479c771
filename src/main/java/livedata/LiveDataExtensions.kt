package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes only the values that are not null. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { value -> value?.let(observer) }

/** A value that is to be handled once, such as a destination to open. */
class Event<out T>(private val content: T) {
    private var handled = false

    /** The content the first time; null afterwards. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
