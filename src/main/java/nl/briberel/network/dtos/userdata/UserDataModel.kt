package nl.briberel.network.dtos.userdata

import nl.briberel.network.dtos.bookmarks.AvsBookmark

/**
 * The user's data on one item: entitlement (assets, rights, price, parental block) and bookmarks.
 */
class UserDataModel {
    var pcbBlocked: Boolean = false
    var masterAssetId: Long = 0L
    var trailerAssetId: Long = 0L
    var rights: List<String> = emptyList()
    var price: Float = 0f
    var bookmarks: List<AvsBookmark> = emptyList()

    /** Reads an asset's rights, a comma-separated list such as "PLAY,RECORD". */
    object Rights {
        fun parse(rights: String): List<String> = rights.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }
}
