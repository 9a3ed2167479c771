package navigation

import android.content.Intent
import common.CoreApplication
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.welcome.WelcomeActivity
import session.AppNavigation
import session.SessionState

/**
 * Moves the user between the app's main screens, from the application's current screen: to the
 * welcome screen without a session, else to where the session calls for.
 */
class Navigator : AppNavigation {
    companion object {
        @JvmStatic
        fun navigation(): AppNavigation = Navigator()
    }

    override fun navigate() {
        val from = BaseApplication.instance.currentScreen
        if (from == null || !SessionState.getInstance().isActive()) return closeAll()
    }

    override fun refresh() {
        BaseApplication.instance.currentScreen?.onRefresh()
    }

    override fun closeAll() {
        val context = CoreApplication.getAppContext()
        context.startActivity(Intent(context, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
