package screen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import screens.ScreenFragment

/**
 * A fragment with a view model: once its view exists, the views are bound and set up, the view
 * model observed and the screen tracked.
 */
abstract class BaseFragment<VM : ViewModel, V> : ScreenFragment() {
    private val viewModel: VM by lazy { createViewModelProvider().get(viewModelClass()) }

    fun viewModel(): VM = viewModel

    abstract fun viewModelClass(): Class<VM>

    abstract fun layoutId(): Int

    open fun createViewModelProvider() = ViewModelProvider(this)

    abstract fun bindViews(view: View)

    open fun setupViews() {}

    open fun trackScreen() {}

    open fun observeViewModel() {}

    override fun contentLayoutId() = layoutId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupViews()
        observeViewModel()
        trackScreen()
    }
}
