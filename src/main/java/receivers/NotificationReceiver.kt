package receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Shows the reminder an alarm brings (extras id, type, name, pcBlock); tapping it opens the app
 * with the content's CONTENT_ID, CONTENT_TYPE and CONTENT_PC_BLOCKED.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra("id", 0)
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("CONTENT_ID", id)
            .putExtra("CONTENT_TYPE", intent.getStringExtra("type"))
            .putExtra("CONTENT_PC_BLOCKED", intent.getBooleanExtra("pcBlock", false))
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel("Notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(id.toInt(), android.app.Notification.Builder(context, "Notifications")
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(intent.getStringExtra("name"))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id.toInt(), open, PendingIntent.FLAG_IMMUTABLE))
            .build())
    }
}
