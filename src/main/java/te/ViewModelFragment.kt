package te

import androidx.lifecycle.ViewModel

/**
 * [te.BaseFragment]'s family under the function names that some of its screens give their layout
 * and view model's class (getLayoutResId(), getViewModelClass()), which [base.BaseFragment]'s
 * properties hold under the same JVM names: [core.BaseFragment]'s screen, whose views are set up
 * once bound, before its view model is observed.
 */
abstract class ViewModelFragment<VM : ViewModel, V> : core.BaseFragment<VM, V>() {
    open fun setupViews() {}

    override fun setupHeader() = setupViews()
}
