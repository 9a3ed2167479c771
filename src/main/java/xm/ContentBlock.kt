package xm

import lo.Asset
import nl.briberel.network.dtos.items.ContentType

/** A content item as the player and the options menu take it. */
class ContentBlock(val id: Long, val type: ContentType, val title: String)

fun Asset.toContentBlock() = ContentBlock(id, type, title)
