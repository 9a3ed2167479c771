/*
 * Sets up the activity's action bar when it is created, and forwards start, configuration changes
 * and new intents to overridable hooks.
 */
package te

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import screens.ScreenActivity

/**
 * A screen with an optional action bar titled by getToolbarTitleId (0: no title), and hooks for
 * start, configuration changes and each intent it is given.
 */
abstract class BaseActivity : ScreenActivity() {
    abstract val layoutId: Int

    open fun getToolbarTitleId(): Int = 0

    open fun hasToolbar(): Boolean = true

    open fun onStarted() {}

    open fun onConfigurationUpdated(newConfig: Configuration) {}

    open fun handleIntent() {}

    override fun contentLayoutId(): Int = layoutId

    /**
     * With no toolbar the action bar is hidden and no title is set. Otherwise a title id of 0
     * keeps the current title. handleIntent then runs for the intent that launched the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasToolbar()) {
            supportActionBar?.hide()
        } else if (getToolbarTitleId() != 0) {
            supportActionBar?.setTitle(getToolbarTitleId())
        }
        handleIntent()
    }

    override fun onStart() {
        super.onStart()
        onStarted()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent first, so handleIntent reads it and not the one the activity
        // started with.
        setIntent(intent)
        handleIntent()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigurationUpdated(newConfig)
    }
}
