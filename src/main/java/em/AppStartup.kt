package em

import app.migration.AppContextHolder
import common.CoreApplication

/** What the app needs before its first screen loads anything: the context its databases use. */
object AppStartup {
    @JvmStatic
    fun init() {
        AppContextHolder.init(CoreApplication.getAppContext())
    }
}
