package uh

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import analytics.Analytics
import com.briberel.epg.R
import dm.ScreenSource
import em.SessionManager
import ii.PlayerActivity
import ln.TrayRepository
import ln.result
import mp.NetworkModule
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources
import qm.ContentDetailsDao
import qm.SessionDataRepository
import screens.inBackground
import xm.ContentBlock

/**
 * The options of a content item, over the screen in front at the given place: its streams (media
 * profiles and audio tracks, when known), play, and with [canDelete] the removal of the user's
 * bookmark on it (continue watching).
 */
object MoreOptionsMenu {
    fun show(
        block: ContentBlock,
        canDelete: Boolean,
        source: ScreenSource,
        offsetX: Int,
        offsetY: Int,
        mediaProfiles: List<String> = emptyList(),
        audioTracks: List<String> = emptyList()
    ) {
        val screen = BaseApplication.instance.currentScreen ?: return
        Analytics.record("MoreOptions on $source")
        val options = LinearLayout(screen).apply { orientation = LinearLayout.VERTICAL }
        val popup = PopupWindow(options, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(screen.getColor(R.color.background_color)))
        fun option(text: String, action: (() -> Unit)?) = options.addView(TextView(screen).apply {
            this.text = text
            setPadding(32, 24, 32, 24)
            setTextColor(screen.getColor(if (action == null) R.color.text_secondary else R.color.text_primary))
            action?.let { setOnClickListener { popup.dismiss(); it() } }
        })
        (mediaProfiles + audioTracks).takeIf { it.isNotEmpty() }?.let { option(it.joinToString(" · "), null) }
        option(ThemeResources.strings().playTitle()) { PlayerActivity.start(screen, block) }
        if (canDelete) option(ThemeResources.home().deleteBookmarkLabel()) { inBackground({ removeBookmark(block) }) {} }
        popup.showAtLocation(screen.window.decorView, Gravity.TOP or Gravity.START, offsetX, offsetY)
    }

    /** Removes the user's bookmark on the item, if they have one. */
    private fun removeBookmark(block: ContentBlock) {
        val userData = NetworkModule.contentApi().getVodUserData(block.id, SessionManager.getInstance().deviceId).result().containers.single()
        val bookmark = userData.bookmarks.find { it.isNormal } ?: return
        bookmark.contentId = block.id
        bookmark.contentType = block.type
        TrayRepository(NetworkModule.trayApi(), NetworkModule.contentApi(), SessionDataRepository, ContentDetailsDao).removeBookmark(bookmark)
    }
}
