/*
 * Holds the detail fields that ContentModelExtendedAdapter adds on top of BaseContentModel;
 * strings start empty and the rating starts at 0.0.
 */
package nl.briberel.network.dtos.items

import androidx.annotation.Keep
import rp.BaseContentModel

@Keep
class ContentModelExtended : BaseContentModel() {
    var imdbRating: Double = 0.0
    var episodeTitle: String = ""
    var channelName: String = ""
    var longDescription: String = ""
    var relatedSeasonUrl: String = ""
    var relatedSeasonTitle: String = ""
    /**
     * Lists are fixed references filled with addAll and never reassigned.
     */
    val actors: MutableList<String> = mutableListOf()
    val directors: MutableList<String> = mutableListOf()
    val anchors: MutableList<String> = mutableListOf()
    val genres: MutableList<String> = mutableListOf()
    val technicalPackageIds: MutableList<Int> = mutableListOf()
}
