/*
 * An application subclass that owns a connection monitor, a countdown kept in TimerManager under
 * the key "KidsTimer", and a receiver registered at startup when a feature flag is on. The
 * countdown reports expiry by posting true to kidsTimerState and is paused when the app enters the
 * background. restartConnectionMonitor resumes the countdown and restarts the monitor, and each
 * connection change refreshes navigation while a session is active. The class also tracks the
 * current screen, posts notification and shortcut events on the default EventBus, and shows a
 * server error dialog.
 */
package nl.briberel.app.base

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import common.CoreApplication
import gm.MessageEvent
import dialogs.ConfirmDialogFragment
import features.FeatureFlag
import fragments.FragmentUtils
import navigation.Navigator
import network.ConnectionMonitor
import nl.briberel.app.ui.loading.LoginLoadingActivity
import nl.briberel.data.resources.ThemeResources
import receivers.NotificationReceiver
import screens.ScreenActivity
import session.AppNavigation
import session.SessionState
import storage.PreferenceStore
import timers.TimerManager
import util.BooleanFormat

class BaseApplication : CoreApplication() {
    companion object {
        /**
         * The cast throws if the current application is not a BaseApplication.
         */
        val instance: BaseApplication
            get() = CoreApplication.current() as BaseApplication
    }

    /**
     * Stays null until onCreate, so the safe calls on it do nothing before then.
     */
    private var connectionMonitor: ConnectionMonitor? = null
    /**
     * The timer callback posts true, and clearKidsTimerState posts false; postValue lets either
     * come from any thread.
     */
    val kidsTimerState = MutableLiveData<Boolean>()

    private val receiver by lazy { NotificationReceiver() }

    var currentScreen: ScreenActivity? = null
        private set

    override fun onEnterBackground() {
        pauseKidsTimer()
        connectionMonitor?.stop()
    }

    val notificationReceiver: NotificationReceiver
        get() = receiver

    override fun navigation(): AppNavigation = Navigator.navigation()

    override fun onCreate() {
        super.onCreate()

        connectionMonitor = ConnectionMonitor(this)

        if (FeatureFlag.ALARM_MANAGER_NOTIFICATIONS.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED exists from API 33 on, so older versions use the
                // two-argument overload, and on newer ones broadcasts from other apps are not
                // delivered to this receiver.
                registerReceiver(notificationReceiver, IntentFilter("nl.briberel.itv.notification"), Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(notificationReceiver, IntentFilter("nl.briberel.itv.notification"))
            }
        }
    }

    /**
     * The default reads the stored value, with -1 meaning unset. Any running timer is cancelled
     * first, so with the setting off or no stored value the call just stops the countdown.
     */
    fun startKidsTimer(kidsTimerValue: Long = PreferenceStore.preferences().getLong("settings_kids_timer_value", -1L)) {
        cancelKidsTimer()

        val kidsTimerEnabled = PreferenceStore.preferences().getBoolean("settings_kids_timer", false)

        if (kidsTimerValue != -1L && kidsTimerEnabled) {
            TimerManager.start("KidsTimer", kidsTimerValue) {
                kidsTimerState.postValue(true)
            }
        }
    }

    fun cancelKidsTimer() {
        TimerManager.cancel("KidsTimer")
    }

    fun resumeKidsTimer() {
        TimerManager.resume("KidsTimer")
    }

    fun pauseKidsTimer() {
        TimerManager.pause("KidsTimer")
    }

    override fun restartConnectionMonitor() {
        resumeKidsTimer()

        // Comparing with false makes a null monitor skip the start, because the safe call then
        // yields null.
        if (connectionMonitor?.isRunning() == false) {
            connectionMonitor?.start(::handleConnectionChange)
        }
    }

    private fun handleConnectionChange() {
        if (SessionState.getInstance().isActive()) {
            Navigator().refresh()
        }
    }

    fun setScreen(p: ScreenActivity) {
        currentScreen.let {
            // An outgoing loading screen is finished before it is replaced, and other screens stay
            // open.
            if (it is LoginLoadingActivity) {
                it?.finish()
            }
        }

        currentScreen = p
    }

    fun postNotification(channelId: Long, type: String, switchOnExtra: Boolean) {
        val messageType = MessageEvent.MessageType.MESSAGE
        // For example, channel 42 and type "record" give "42_record_" followed by the formatted
        // boolean.
        messageType.setText("" + channelId + "_" + type + "_" + BooleanFormat.format(switchOnExtra))
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(MessageEvent.MessageTarget.NOTIFICATION, messageType))
    }

    fun postShortcut(type: String) {
        val messageType = MessageEvent.MessageType.MESSAGE
        messageType.setText(type)
        // Sticky, so a subscriber that registers later still gets the last shortcut, while
        // notifications reach only current subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(MessageEvent(MessageEvent.MessageTarget.SHORTCUT, messageType))
    }

    fun isKidsTimerRunning(): Boolean = TimerManager.isRunning("KidsTimer")

    fun clearKidsTimerState() {
        kidsTimerState.postValue(false)
    }

    fun showServerErrorDialog(fm: FragmentManager) {
        // The flag is set before the dialog is shown.
        CoreApplication.setServerErrorShown(true)
        val dialog = ConfirmDialogFragment()
        dialog.setup(
            ThemeResources.serverErrorTexts().title(),
            ThemeResources.serverErrorTexts().message(),
            ThemeResources.commonTexts().okLabel()
        ) {
        }
        // Back presses and outside taps can't dismiss it, so only the OK button closes it.
        dialog.setCancelable(false)
        FragmentUtils.showDialog(fm, "server_error_dialog", dialog)
    }
}
