package gn

import rp.BaseContentModel

/** A program as a now-and-later row shows it: its picture and texts, whether it airs now (and how far it is, in percent) and may play. */
class ContentItem(
    val content: BaseContentModel,
    val imageUrl: String,
    val title: String,
    val durationText: String,
    val isOnNow: Boolean,
    val isPlaybackBlocked: Boolean,
    val progress: Int
)
