package te

import android.view.View
import androidx.lifecycle.Lifecycle
import screens.ScreenViewModel
import utils.EventThrottler

/**
 * A presenter screen by the names of its own family: the app's screen base ([base.BaseFragment]),
 * with the screen's name, the lifecycle that its cast button follows, the container that holds the
 * screens it opens (its more results), the home screen it is shown in and its click router.
 */
abstract class BaseFragment<P : ScreenViewModel<V>, V> : base.BaseFragment<P, V>() {
    /** The home screen's part in what this screen does: told when the search closes. */
    interface HomeFragmentListener {
        fun onSearchClosed()
    }

    private val clicks = EventThrottler()

    /** The screen's name, as its log lines show it. */
    open fun getFragmentName(): String = getScreenTag()

    /** The cast button follows the screen's view. */
    fun getChromecastOwner(): Lifecycle = viewLifecycleOwner.lifecycle

    /** The container that shows the screens this screen opens ([fragmentContainer]). */
    fun moreResultsContainer(): View = fragmentContainer

    fun setMoreResultsContainer(view: View) {
        fragmentContainer = view
    }

    /** The home screen this screen is shown in, when that screen hears it. */
    fun homeFragmentListener(): HomeFragmentListener? = activity as? HomeFragmentListener

    /** Runs a click's action once per key in a short time, so a double tap opens one screen. */
    fun clickRouter(): EventThrottler = clicks
}
