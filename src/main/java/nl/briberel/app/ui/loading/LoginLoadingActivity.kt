package nl.briberel.app.ui.loading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import cf.ChannelOverlay
import com.briberel.epg.R
import device.isTablet
import em.SessionManager
import jm.ErrorType
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import nl.briberel.utilities.errors.NetworkError
import uk.DialogCallback

/**
 * Between login and the app: opens a stored session again by this device's id (a fresh login has
 * its session already), then lets the navigation route on. It closes when the next screen shows.
 * A device the backend no longer knows starts over at the welcome screen.
 */
class LoginLoadingActivity : BaseActivity() {
    companion object {
        private const val RESUME = "resume"

        fun start(context: Activity, resume: Boolean) {
            context.startActivity(Intent(context, LoginLoadingActivity::class.java).putExtra(RESUME, resume))
        }
    }

    private lateinit var overlay: ChannelOverlay
    private var started = false

    override fun getLayoutId() = R.layout.login_loading_activity

    override fun shouldShowActionBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overlay = ChannelOverlay(this, findViewById<ConstraintLayout>(R.id.login_loading_layout), object : DialogCallback() {
            override fun onRetry() = load()
        })
    }

    /** The route on starts once this is the current screen, the one the navigation leaves. */
    override fun onResume() {
        super.onResume()
        if (!started) {
            started = true
            load()
        }
    }

    private fun load() {
        overlay.showLoading(true, false)
        if (!intent.getBooleanExtra(RESUME, false)) return loaded()
        SessionManager.getInstance().resume(isTablet()) { failure ->
            when (failure) {
                null -> loaded()
                is NetworkError -> {
                    overlay.showLoading(false, false)
                    overlay.showErrors(ResourceUtils.findErrors(arrayOf(ErrorType.NO_NETWORK_ERROR.code), ThemeResources.getErrors()))
                }
                else -> SessionManager.getInstance().logout { BaseApplication.instance.navigation().closeAll() }
            }
        }
    }

    private fun loaded() = BaseApplication.instance.navigation().navigate()
}
