package basevm

import android.os.Bundle
import android.view.View
import screens.ScreenViewModel

/**
 * base.BaseFragment under the names that the home tab's screen gives its parts: its views are
 * bound in [onViewCreated], and once it is set up its view model is observed in [observeViewModel].
 */
abstract class BaseFragment<VM : ScreenViewModel<V>, V> : base.BaseFragment<VM, V>() {
    abstract fun onViewCreated(view: View)

    override fun bindViews(view: View) = onViewCreated(view)

    open fun observeViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
