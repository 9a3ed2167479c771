package core

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import screens.ScreenFragment

/**
 * A screen with a view model: once its view exists, the views are bound, the header set up and the
 * view model observed. A view model that opens pages ([NavigatingViewModel]) has them opened in
 * the screen's navigation graph.
 */
abstract class BaseFragment<VM : ViewModel, V> : ScreenFragment() {
    val viewModel: VM by lazy { createViewModelProvider().get(getViewModelClass()) }

    abstract fun getLayoutResId(): Int

    abstract fun getViewModelClass(): Class<VM>

    open fun createViewModelProvider() = ViewModelProvider(this)

    abstract fun bindViews(view: View)

    open fun setupHeader() {}

    open fun observeViewModel() {
        (viewModel as? NavigatingViewModel)?.destinations()?.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (destination, arguments) ->
                NavHostFragment.findNavController(this).navigate(destination, arguments)
            }
        }
    }

    override fun contentLayoutId() = getLayoutResId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupHeader()
        observeViewModel()
    }
}
