package alerts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Builds a notification and shows it under [id] on its channel, which show() creates (Android 8
 * and later) with the channel's settings: badge, sound and vibration.
 */
class AppNotification private constructor(private val context: Context, private val id: Int) {
    companion object {
        @JvmStatic
        fun builder(context: Context, id: Int) = AppNotification(context, id)
    }

    private var channelId = ""
    private var channelName = ""
    private var defaults = 0
    private var bigText = false
    private var title = ""
    private var text = ""
    private var smallIcon = 0
    private var largeIcon: Bitmap? = null
    private var autoCancel = false
    private var badge = false
    private var contentIntent: Intent? = null
    private var sound = false
    private var vibration = false

    fun setChannelId(id: String) = apply { channelId = id }

    fun setChannelName(name: String) = apply { channelName = name }

    /** The system's sound, vibration and lights, as far as the channel allows them. */
    fun useDefaultSettings() = apply { defaults = NotificationCompat.DEFAULT_ALL }

    /** The text shows in full when the notification is expanded. */
    fun useBigTextStyle() = apply { bigText = true }

    fun setTitle(title: String) = apply { this.title = title }

    fun setText(text: String) = apply { this.text = text }

    fun setSmallIcon(icon: Int) = apply { smallIcon = icon }

    fun setLargeIcon(icon: Bitmap?) = apply { largeIcon = icon }

    fun setAutoCancel(cancel: Boolean) = apply { autoCancel = cancel }

    fun setBadgeEnabled(enabled: Boolean) = apply { badge = enabled }

    /** The activity that a tap on the notification starts. */
    fun setContentIntent(intent: Intent) = apply { contentIntent = intent }

    fun setSoundEnabled(enabled: Boolean) = apply { sound = enabled }

    fun setVibrationEnabled(enabled: Boolean) = apply { vibration = enabled }

    fun show() {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(channelName)
                .setShowBadge(badge)
                .setVibrationEnabled(vibration)
                .apply { if (!sound) setSound(null, null) }
                .build()
        )
        var flags = defaults
        if (!sound) flags = flags and NotificationCompat.DEFAULT_SOUND.inv()
        if (!vibration) flags = flags and NotificationCompat.DEFAULT_VIBRATE.inv()
        val builder = NotificationCompat.Builder(context, channelId)
            .setDefaults(flags)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(smallIcon)
            .setLargeIcon(largeIcon)
            .setAutoCancel(autoCancel)
        if (bigText) builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        contentIntent?.let {
            // Started from outside any activity, so in a task of its own.
            builder.setContentIntent(PendingIntent.getActivity(context, id, Intent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(id, builder.build())
    }
}
