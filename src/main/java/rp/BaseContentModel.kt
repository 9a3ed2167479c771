/*
 * Gives every content item the same mutable properties, each starting at zero, an empty string or
 * UNKNOWN until it is set. The three lists are val, so code can change their contents but never
 * replace them.
 */
package rp

import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType

/**
 * What every content item (VOD, program, recording) has, as the network adapters fill it.
 */
open class BaseContentModel {
    var contentId: Long = 0L
    var contentType: ContentType = ContentType.UNKNOWN
    var contentSubType: ContentSubtype = ContentSubtype.UNKNOWN
    var title: String = ""
    var seriesTitle: String = ""
    var duration: Int = 0
    var pictureUrl: String = ""
    var season: Int = 0
    var episodeNumber: Int = 0
    var pcLevel: Int = 0
    var airingStartTime: Long = 0L
    var airingEndTime: Long = 0L
    var channelId: Int = 0
    var seriesId: Long = 0L
    var year: Int = 0
    var startDeltaTime: Long = 0L
    var quality: String = ""
    /**
     * Empty until filled; no order or uniqueness is enforced here.
     */
    val pcRatings: MutableList<String> = mutableListOf()
    val options: MutableList<String> = mutableListOf()
    val parents: MutableList<Int> = mutableListOf()
}
