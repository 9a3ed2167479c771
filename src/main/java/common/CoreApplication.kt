package common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import session.AppNavigation

/**
 * The app's Application base: reachable from anywhere through current() and getAppContext(). It
 * counts started activities, so onEnterBackground runs when the last one stops and
 * restartConnectionMonitor when the first one starts again (also at the first start). WorkManager
 * starts on demand with its default configuration, which this gives it.
 */
abstract class CoreApplication : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {
    companion object {
        private lateinit var application: CoreApplication

        /** True once the server error dialog was shown in this process. */
        @JvmStatic
        var serverErrorShown = false
            private set

        @JvmStatic
        fun current(): CoreApplication = application

        @JvmStatic
        fun getAppContext(): Context = application.applicationContext

        @JvmStatic
        fun setServerErrorShown(shown: Boolean) {
            serverErrorShown = shown
        }
    }

    private var startedActivities = 0

    abstract fun navigation(): AppNavigation

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    abstract fun onEnterBackground()

    abstract fun restartConnectionMonitor()

    override fun onCreate() {
        super.onCreate()
        application = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) restartConnectionMonitor()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) onEnterBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
