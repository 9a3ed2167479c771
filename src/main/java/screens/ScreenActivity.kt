package screens

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import gm.MessageEvent
import nl.briberel.app.base.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The root of the app's screens: shows its layout, becomes the application's current screen when
 * resumed, and hears the app's EventBus while started, the latest sticky event too. A MESSAGE event
 * is shown as a toast.
 */
abstract class ScreenActivity : AppCompatActivity() {
    protected abstract fun contentLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentLayoutId())
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        (application as? BaseApplication)?.setScreen(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(event: MessageEvent) {
        if (event.target == MessageEvent.MessageTarget.MESSAGE) {
            event.type.getText()?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        }
    }

    /** Called when what the screen shows may have changed, such as after the network came back. */
    open fun onRefresh() {}
}
