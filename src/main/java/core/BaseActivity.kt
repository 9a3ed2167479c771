package core

import screens.ScreenActivity

/**
 * A screen of a given type, with its layout from getLayoutResId. isDrawerEnabled says whether the
 * app's navigation drawer may open on it.
 */
abstract class BaseActivity : ScreenActivity() {
    abstract fun getLayoutResId(): Int

    abstract fun getScreenType(): Int

    open fun isDrawerEnabled(): Boolean = true

    override fun contentLayoutId(): Int = getLayoutResId()
}
