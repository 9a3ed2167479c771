package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import nl.briberel.app.notifications.NotificationWorker

/**
 * Shows the reminder an alarm brings (extras id, type, name, pcBlock) as the worker does, without
 * its artwork; tapping it opens the content through DeepLinkActivity.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationWorker.showNotification(
            intent.getLongExtra("id", 0),
            intent.getStringExtra("type").orEmpty(),
            intent.getStringExtra("name").orEmpty(),
            null,
            intent.getBooleanExtra("pcBlock", false),
            context
        )
    }
}
