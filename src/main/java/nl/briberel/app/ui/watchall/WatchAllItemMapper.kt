package nl.briberel.app.ui.watchall

import lo.Asset
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import rj.WatchAllItem

/** Makes the items of the watch-all pages from assets. */
class WatchAllItemMapper {
    fun vod(asset: Asset) = WatchAllItem.Vod(asset)

    /** A program airs from its start until its end. */
    fun live(asset: Asset, now: Long, isRecorded: Boolean) =
        WatchAllItem.Live(asset, asset.pcLevel, now >= asset.startTime && now < asset.endTime, isRecorded)

    fun continueWatching(asset: Asset, bookmark: AvsBookmark) = WatchAllItem.ContinueWatching(
        asset, bookmark,
        WatchAllItem.PlaybackInfo(bookmark.startDeltaTime ?: 0, asset.duration, listOf(asset.quality).filter { it.isNotEmpty() })
    )
}
