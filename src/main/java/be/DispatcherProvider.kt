package be

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the use cases do their work: network and database work goes to the IO threads. */
object DispatcherProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
