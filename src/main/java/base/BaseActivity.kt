package base

import android.os.Bundle
import screens.ScreenActivity

/** A screen whose action bar shows only when shouldShowActionBar says so. */
abstract class BaseActivity : ScreenActivity() {
    abstract fun getLayoutId(): Int

    open fun shouldShowActionBar(): Boolean = true

    override fun contentLayoutId(): Int = getLayoutId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shouldShowActionBar()) supportActionBar?.hide()
    }
}
