package screens

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A screen driven by a view model: after its layout it finds its views, sets them up, then binds
 * the view model.
 */
abstract class BaseViewModelActivity<VM : ViewModel> : ScreenActivity() {
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    abstract fun getLayoutResource(): Int

    abstract fun getViewModelClass(): Class<out VM>

    abstract fun findViews()

    abstract fun setupViews()

    open fun bindViewModel() {}

    override fun contentLayoutId() = getLayoutResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        findViews()
        setupViews()
        bindViewModel()
    }
}
