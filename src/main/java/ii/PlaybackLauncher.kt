package ii

import android.app.Activity
import android.content.Intent
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.app.ui.player.matcha.TabletsPlayerActivity
import nl.briberel.network.dtos.video.ContentVideoModel
import playerscreen.BasePlayerActivity
import utils.DeviceUtils

/** Starts this device's player (the tablet's or the phone's) on the backend's video URLs. */
object PlaybackLauncher {
    /** Plays [item] from [startFrom] seconds, then [queue]; [instanceId] is the content that plays. */
    fun play(activity: Activity, item: ContentVideoModel, startFrom: Long, queue: List<ContentVideoModel>, instanceId: Long) =
        activity.startActivity(playerIntent(activity, item, instanceId)
            .putExtra(BasePlayerActivity.EXTRA_START_POSITION, startFrom * 1000)
            .putStringArrayListExtra(BasePlayerActivity.EXTRA_QUEUE, ArrayList(queue.map { it.url }))
            .putStringArrayListExtra(BasePlayerActivity.EXTRA_QUEUE_LICENSES, ArrayList(queue.map { it.licenseUrl })))

    /** Plays the trailer [item] of the content [instanceId] from its start. */
    fun playTrailer(activity: Activity, item: ContentVideoModel, instanceId: Long) =
        activity.startActivity(playerIntent(activity, item, instanceId))

    private fun playerIntent(activity: Activity, item: ContentVideoModel, instanceId: Long) =
        Intent(activity, if (DeviceUtils.isTablet(activity)) TabletsPlayerActivity::class.java else PhonesPlayerActivity::class.java)
            .putExtra(BasePlayerActivity.EXTRA_SOURCE, item.url)
            .putExtra(BasePlayerActivity.EXTRA_LICENSE, item.licenseUrl)
            .putExtra(BasePlayerActivity.EXTRA_MEDIA_ID, instanceId.toString())
}
