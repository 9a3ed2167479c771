/*
 * Resolves a content block to a stream URL and opens the phone or tablet player on it, or shows
 * the failure in a toast. The URL takes two backend calls, one to find the block's main asset and
 * one for that asset's video URL, with the endpoints chosen by content type.
 */
package ii

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import device.isTablet
import em.SessionManager
import ln.result
import mp.NetworkModule
import nl.briberel.app.ui.player.matcha.PhonesPlayerActivity
import nl.briberel.app.ui.player.matcha.TabletsPlayerActivity
import nl.briberel.network.dtos.items.ContentType
import playerscreen.BasePlayerActivity
import screens.inBackground
import viewmodels.SettingsViewModel
import wn.Prefs
import xm.ContentBlock

/**
 * Plays content: asks the backend for the stream of the item's main asset (a film or episode, a
 * program that aired or airs, or a recording) in the stream quality of the settings, then opens the
 * player of this device (phone or tablet) on it.
 */
object PlayerActivity {
    fun start(activity: Activity, block: ContentBlock) {
        // The lookup runs through inBackground, and the callback receives a result carrying the
        // URL or the error.
        inBackground({ stream(block) }) { result ->
            result.getOrNull()?.let { url ->
                val player = if (activity.isTablet()) TabletsPlayerActivity::class.java else PhonesPlayerActivity::class.java
                // The player gets the URL as its source and the block's id as its media id.
                activity.startActivity(Intent(activity, player).putExtra(BasePlayerActivity.EXTRA_SOURCE, url)
                    .putExtra(BasePlayerActivity.EXTRA_MEDIA_ID, block.id.toString()))
            }
            result.exceptionOrNull()?.let { error ->
                Toast.makeText(activity, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun stream(block: ContentBlock): String {
        val content = NetworkModule.contentApi()
        val device = SessionManager.getInstance().deviceId
        // With no saved stream quality, an empty string is sent.
        val quality = Prefs.getInstance().getString(SettingsViewModel.STREAM_QUALITY, "")
        return when (block.type) {
            ContentType.PROGRAM -> {
                // single() throws unless there is exactly one container; its masterAssetId is the
                // asset whose URL is requested next.
                val asset = content.getCatchupUserData(block.id, device).result().containers.single()!!.masterAssetId
                content.getVideoUrlCatchup(block.id, asset, device, quality, false, emptyMap()).result().url
            }
            ContentType.RECORDING -> {
                val asset = NetworkModule.recordingsApi().getRecordingBookmark(block.id, device).result().containers.single().masterAssetId
                // This call takes the boolean before the quality, the reverse of the other two
                // branches.
                content.getVideoUrlRecording(block.id, asset, device, false, quality, emptyMap()).result().url
            }
            else -> {
                val asset = content.getVodUserData(block.id, device).result().containers.single().masterAssetId
                content.getVideoUrlVod(block.id, asset, device, quality, false, emptyMap()).result().url
            }
        }
    }
}
