/*
 * Schedules, checks, cancels and shows reminder notifications for a content item through either
 * AlarmManager broadcasts or WorkManager jobs, chosen by the ALARM_MANAGER_NOTIFICATIONS flag each
 * time a dispatcher is called. Both paths key an entry on buildTag of id, type and title, which is
 * part of the alarm intent's action and is the work's tag and unique name. On the WorkManager path
 * the scheduler writes the input data, and doWork reads it back, loads artwork and calls
 * showNotification. Each check or cancel looks only in the path the flag picks now, so the flag
 * must read the same as when the entry was scheduled.
 */
package nl.briberel.app.notifications

import alerts.AppNotification
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.AlarmManagerCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.briberel.epg.R
import common.CoreApplication
import features.FeatureFlag
import imaging.ArtworkRequestOptions
import nl.briberel.app.ui.deeplink.DeepLinkActivity
import nl.briberel.data.resources.ThemeResources
import on.ImageLoader
import utils.DeviceUtils
import java.util.concurrent.TimeUnit

class NotificationWorker(
    private val appContext: Context,
    params: WorkerParameters
) :
    Worker(appContext, params) {

    /**
     * Always reports success, even when the artwork failed to load, so WorkManager never retries
     * this work. It runs off the main thread, which the blocking Glide get() needs.
     */
    override fun doWork(): Result {
        // Artwork is fetched only when the device can show a large icon or artwork; otherwise
        // showNotification gets a null bitmap.
        val artwork = if (DeviceUtils.supportsLargeIcon() || DeviceUtils.supportsArtwork()) {
            // Blocks until the image loads; a failed load leaves the notification without
            // artwork.
            try {
                Glide.with(CoreApplication.getAppContext())
                    .asBitmap()
                    .load(
                        ImageLoader.buildUrl(
                            inputData.getString("artwork") ?: "",
                            ImageLoader.Shape.SQUARE,
                            true
                        )
                    )
                    .apply(ArtworkRequestOptions.create())
                    .submit()
                    .get()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // Missing input falls back to id 0, an empty type and name, and pcBlock false.
        showNotification(
            inputData.getLong("id", 0),
            inputData.getString("type") ?: "",
            inputData.getString("name") ?: "",
            artwork,
            inputData.getBoolean("pcBlock", false),
            appContext
        )

        return Result.success()
    }

    /**
     * These methods take the application context from CoreApplication, so only showNotification
     * needs a context from its caller.
     */
    companion object NotificationScheduler {

        // Cancels the notification scheduled for this content
        fun schedule(id: Long, contentType: String, contentTitle: String) {
            // Both branches look up by buildTag, so id, type and title must match those given to
            // scheduleNotification exactly or nothing is cancelled.
            if (FeatureFlag.ALARM_MANAGER_NOTIFICATIONS.isEnabled()) {
                cancelAlarm(id, contentType, contentTitle)
            } else {
                cancelWork(id, contentType, contentTitle)
            }
        }

        fun cancelAlarm(id: Long, contentType: String, contentTitle: String) {
            val app = CoreApplication
            val mAlarmManager: AlarmManager =
                app.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Rebuilds the same action and request code as scheduleAlarm; PendingIntent matching
            // ignores extras, so action and request code are what find the scheduled broadcast.
            // Cancelling the PendingIntent itself after the alarm makes isAlarmScheduled return
            // false.
            val intent = Intent("nl.briberel.itv.notification_" + buildTag(id, contentType, contentTitle))
            intent.putExtra("id", id)
            intent.putExtra("type", contentType)
            intent.putExtra("name", contentTitle)
            // id.toInt() keeps only the low 32 bits of the id, so distinct ids can share a request
            // code, though the action, which holds the full id, still tells them apart.
            val pendingIntent = PendingIntent.getBroadcast(
                app.getAppContext(), id.toInt(), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            mAlarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }

        fun cancelWork(id: Long, contentType: String, contentTitle: String) {
            WorkManager.getInstance(CoreApplication.getAppContext()).cancelAllWorkByTag(buildTag(id, contentType, contentTitle))
        }

        fun scheduleNotification(
            id: Long,
            type: String,
            title: String,
            artwork: String,
            timeInMillis: Long,
            pcBlock: Boolean
        ) {
            if (FeatureFlag.ALARM_MANAGER_NOTIFICATIONS.isEnabled()) {
                scheduleAlarm(id, type, title, artwork, timeInMillis, pcBlock)
            } else {
                scheduleWork(id, type, title, artwork, timeInMillis, pcBlock)
            }
        }

        fun scheduleAlarm(
            id: Long,
            contentType: String,
            contentTitle: String,
            artwork: String,
            timeInMillis: Long,
            pcBlock: Boolean
        ) {
            // The extras are the same values scheduleWork puts in the work's input data and play
            // no part in matching the PendingIntent.
            val intent = Intent("nl.briberel.itv.notification_" + buildTag(id, contentType, contentTitle))
            intent.putExtra("id", id)
            intent.putExtra("type", contentType)
            intent.putExtra("name", contentTitle)
            intent.putExtra("artwork", artwork)
            intent.putExtra("pcBlock", pcBlock)
            val pendingIntent = PendingIntent.getBroadcast(
                CoreApplication.getAppContext(), id.toInt(), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val mAlarmManager: AlarmManager =
                CoreApplication.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP reads timeInMillis as wall-clock time and may wake the device, and
            // setAndAllowWhileIdle lets it fire in idle mode without making it exact.
            AlarmManagerCompat.setAndAllowWhileIdle(mAlarmManager, AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        }

        fun scheduleWork(
            id: Long,
            contentType: String,
            contentTitle: String,
            artwork: String,
            timeInMillis: Long,
            pcBlock: Boolean
        ) {
            val data = Data.Builder()
                .putLong("id", id)
                .putString("type", contentType)
                .putString("name", contentTitle)
                .putString("artwork", artwork)
                .putBoolean("pcBlock", pcBlock)
                .build()

            val tag = buildTag(id, contentType, contentTitle)
            // timeInMillis is a wall-clock time, as for the alarm; the work waits for what is left of it.
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .setInitialDelay(timeInMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setInputData(data)
                .addTag(tag)
                .build()

            // Using the tag as unique name with REPLACE cancels any pending work for the same
            // content before enqueueing this request, so rescheduling leaves a single job.
            WorkManager.getInstance(CoreApplication.getAppContext())
                .beginUniqueWork(
                    tag,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
                .enqueue()
        }

        fun isScheduled(id: Long, contentType: String, contentTitle: String): Boolean =
            if (FeatureFlag.ALARM_MANAGER_NOTIFICATIONS.isEnabled()) {
                isAlarmScheduled(id, contentType, contentTitle)
            } else {
                isWorkScheduled(id, contentType, contentTitle)
            }

        fun isAlarmScheduled(id: Long, contentType: String, contentTitle: String): Boolean {
            val intent = Intent("nl.briberel.itv.notification_" + buildTag(id, contentType, contentTitle))
            // FLAG_NO_CREATE returns null instead of creating an intent when none matches.
            // FLAG_ONE_SHOT intents are cancelled once sent, so this turns false after the alarm
            // fires as well as after cancelAlarm.
            return PendingIntent.getBroadcast(
                CoreApplication.getAppContext(),
                id.toInt(),
                intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            ) != null
        }

        fun isWorkScheduled(id: Long, contentType: String, contentTitle: String): Boolean {
            // Counts as scheduled only if some tagged work is ENQUEUED or RUNNING, so blocked,
            // finished, failed or cancelled work does not count. get() blocks the calling thread,
            // and any exception is printed and gives false.
            val status = WorkManager.getInstance(CoreApplication.getAppContext())
                .getWorkInfosByTag(buildTag(id, contentType, contentTitle))

            var running = false
            try {
                val workInfoList = status.get()
                running =
                    workInfoList.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return running
        }

        /**
         * For instance, id 42, type movie and title Heat give 42_movie_Heat. Underscores inside
         * type or title can make different triples share a tag, as (1, a_b, c) and (1, a, b_c)
         * both give 1_a_b_c.
         */
        fun buildTag(id: Long, contentType: String, contentTitle: String): String =
            "${id}_${contentType}_$contentTitle"

        /**
         * subText is used only as the large icon and may be null when no artwork loaded.
         */
        fun showNotification(
            id: Long,
            type: String,
            title: String,
            subText: Bitmap?,
            pcBlock: Boolean,
            context: Context
        ) {
            val notificationIntent =
                Intent(context, DeepLinkActivity::class.java).apply {
                    // The deep link carries the id, type and pcBlock flag but not the title.
                    putExtra("CONTENT_ID", id)
                    putExtra("CONTENT_TYPE", type)
                    putExtra("CONTENT_PC_BLOCKED", pcBlock)

                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }

            // The reminder text is the theme's reminder format with the title put in by
            // String.format, and id.toInt() is passed to the builder with the context.
            AppNotification.builder(context, id.toInt())
                .setChannelId("Notifications")
                .setChannelName("Notifications")
                .useDefaultSettings()
                .useBigTextStyle()
                .setTitle(title)
                .setText(String.format(ThemeResources.getNotificationTexts().getReminderFormat(), title))
                .setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(subText)
                .setAutoCancel(true)
                .setBadgeEnabled(true)
                .setContentIntent(notificationIntent)
                .setSoundEnabled(true)
                .setVibrationEnabled(true)
                .show()
        }
    }

}
