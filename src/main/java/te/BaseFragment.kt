package te

import androidx.lifecycle.Lifecycle
import screens.ScreenViewModel

/**
 * A presenter screen by the names of its own family: the app's screen base ([base.BaseFragment]),
 * with the screen's name and the lifecycle that its cast button follows.
 */
abstract class BaseFragment<P : ScreenViewModel<V>, V> : base.BaseFragment<P, V>() {
    /** The screen's name, as its log lines show it. */
    open fun getFragmentName(): String = getScreenTag()

    /** The cast button follows the screen's view. */
    fun getChromecastOwner(): Lifecycle = viewLifecycleOwner.lifecycle
}
