package base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import screens.ScreenFragment
import screens.ScreenViewModel

/**
 * A screen whose view model drives it through the screen's contract [V]: once its view exists, the
 * views are bound and set up, the view model gets the screen and the screen is tracked; the view
 * model lets go of it with the view. Screens it opens go in [fragmentContainer] and get its
 * [screenParams].
 */
abstract class BaseFragment<VM : ScreenViewModel<V>, V> : ScreenFragment() {
    abstract val layoutId: Int

    abstract val viewModelClass: Class<VM>

    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass) }

    lateinit var fragmentContainer: View

    /** The parameters this screen was opened with. */
    val screenParams: Bundle
        get() = arguments ?: Bundle()

    abstract fun bindViews(view: View)

    open fun setupViews() {}

    open fun trackScreen() {}

    override fun contentLayoutId() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupViews()
        @Suppress("UNCHECKED_CAST")
        viewModel.attachView(this as V)
        trackScreen()
    }

    override fun onDestroyView() {
        viewModel.detachView()
        super.onDestroyView()
    }
}
