package rj

import lo.Asset

/** An item of a watch-all page. */
sealed class WatchAllItem(val content: Asset) {
    /** Something to continue watching: the user's bookmark on it and how far they got. */
    class ContinueWatching(content: Asset, val bookmark: nl.briberel.network.dtos.bookmarks.AvsBookmark, val playbackInfo: PlaybackInfo) : WatchAllItem(content)

    /** A program, marked while it airs, and when the user recorded it. */
    class Live(content: Asset, val parentalRating: Int, val isCurrentlyAiring: Boolean, val isRecorded: Boolean) : WatchAllItem(content)

    class Vod(content: Asset) : WatchAllItem(content)

    /** Where playback stands (seconds) and the streams it may use. */
    class PlaybackInfo(val position: Long, val duration: Int, val mediaProfiles: List<String>, val audioTracks: List<String> = emptyList())
}
