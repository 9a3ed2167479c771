package activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import screens.ScreenActivity

/**
 * A screen with a view model: its views are bound and the keyboard watched before the view model
 * is observed; the placeholder shows until the setup completes. Back goes up within the screen
 * while it can.
 */
abstract class BaseActivity<VM : ViewModel> : ScreenActivity() {
    abstract val viewModelClass: Class<VM>

    val vm: VM by lazy { createViewModelProvider().get(viewModelClass) }

    abstract fun getLayoutResId(): Int

    abstract fun getPlaceholderView(): View

    open fun createViewModelProvider() = ViewModelProvider(this)

    open fun bindViews() {}

    open fun setupKeyboardVisibility() {}

    open fun observeViewModel() {}

    open fun onSetupComplete() {}

    open fun shouldShowBackButton() = true

    open fun canNavigateUp() = false

    /** Each time the screen comes to the front. */
    open fun onScreenShown() {}

    override fun contentLayoutId() = getLayoutResId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowBackButton())
        bindViews()
        setupKeyboardVisibility()
        observeViewModel()
        getPlaceholderView().visibility = View.GONE
        onSetupComplete()
    }

    override fun onResume() {
        super.onResume()
        onScreenShown()
    }

    override fun onBackPressed() {
        if (!canNavigateUp()) super.onBackPressed()
    }
}
