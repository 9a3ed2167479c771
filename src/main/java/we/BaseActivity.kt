package we

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A screen with a view model and no toolbar: its views are found (initViews) and its list set up
 * (setupRecyclerView) before the view model is observed; the placeholder shows until then. With a
 * transparent status bar, the content shows through it. A refresh of the screen shows its content
 * again (refreshContent).
 */
abstract class BaseActivity<VM : ViewModel> : te.BaseActivity() {
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    abstract fun getLayoutResId(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getPlaceholderView(): View

    abstract fun initViews()

    open fun isTransparentStatusBar() = false

    open fun setupRecyclerView() {}

    open fun observeViewModel() {}

    open fun refreshContent() {}

    override val layoutId: Int
        get() = getLayoutResId()

    override fun hasToolbar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTransparentStatusBar()) window.statusBarColor = Color.TRANSPARENT
        initViews()
        setupRecyclerView()
        observeViewModel()
        getPlaceholderView().visibility = View.GONE
    }

    override fun onRefresh() = refreshContent()
}
