package screens

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** A view model that drives its screen through the screen's contract [V] while it is attached. */
abstract class ScreenViewModel<V> : ViewModel() {
    protected var view: V? = null
        private set

    open fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}

/** Runs [work] off the main thread and hands its result, or what it threw, to [done] on the main thread. */
fun <T> inBackground(work: () -> T, done: (Result<T>) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    GlobalScope.launch(Dispatchers.IO) {
        val result = runCatching(work)
        main.post { done(result) }
    }
}
