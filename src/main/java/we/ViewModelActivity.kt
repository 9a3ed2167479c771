package we

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A screen with a view model: its views are found (initViews) and set up (setupViews) before the
 * view model's data is bound (bindObservers); the placeholder shows until then. A screen with its
 * own close button has no toolbar.
 */
abstract class ViewModelActivity<VM : ViewModel> : te.BaseActivity() {
    abstract val viewModelClass: Class<VM>

    abstract val placeholderView: View

    open val showsCloseButton: Boolean
        get() = false

    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass) }

    abstract fun initViews()

    open fun setupViews() {}

    open fun bindObservers() {}

    override fun hasToolbar() = !showsCloseButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupViews()
        bindObservers()
        placeholderView.visibility = View.GONE
    }
}
