package navigation

import android.content.Intent
import common.CoreApplication
import em.SessionManager
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.noaccess.NoAccessActivity
import nl.briberel.app.ui.walkthrough.WalkthroughActivity
import nl.briberel.app.ui.welcome.WelcomeActivity
import session.AppNavigation
import session.SessionState
import storage.PreferenceStore

/**
 * Moves the user between the app's main screens, from the application's current screen: to the
 * welcome screen without a session, to the no-access screen for an account without a package,
 * else home, with the walkthrough over it until it was once finished or skipped.
 */
class Navigator : AppNavigation {
    companion object {
        @JvmStatic
        fun navigation(): AppNavigation = Navigator()
    }

    override fun navigate() {
        val from = BaseApplication.instance.currentScreen
        if (from == null || !SessionState.getInstance().isActive()) return closeAll()
        if (SessionManager.getInstance().profile?.profileData?.packageList.isNullOrEmpty()) return NoAccessActivity.start(from)
        HomeActivity.startHome(from)
        if (!PreferenceStore.preferences().getBoolean("walkthrough", false)) {
            (from as? base.BaseActivity)?.let { WalkthroughActivity.start(it) }
        }
    }

    override fun refresh() {
        BaseApplication.instance.currentScreen?.onRefresh()
    }

    override fun closeAll() {
        val context = CoreApplication.getAppContext()
        context.startActivity(Intent(context, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
