package fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import screens.ScreenFragment
import screens.ScreenViewModel

/**
 * A screen whose view model drives it through the screen's contract [V]: once its view exists, the
 * views are bound and set up; each time the screen starts, the view model gets it.
 */
abstract class BaseFragment<VM : ScreenViewModel<V>, V> : ScreenFragment() {
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun bindViews(view: View)

    open fun setupViews() {}

    override fun contentLayoutId() = getLayoutId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        @Suppress("UNCHECKED_CAST")
        viewModel.attachView(this as V)
    }
}
