/*
 * Mutable, flattened form of an episode listing: metadata copied from the network response plus
 * its seasons.
 */
package nl.briberel.network.dtos.items

import androidx.annotation.Keep

@Keep
class EpisodesModel {
  var contentId: Long = 0
  var title: String = ""
  var longDescription: String = ""
  /**
   * The lists are fixed val instances that are filled in place with addAll rather than replaced.
   */
  val pcExtendedRatings: MutableList<String> = arrayListOf()
  var pcLevel: Int = 0
  var imdbRating: Double = 0.0
  var duration: Int = 0
  var pictureUrl: String = ""
  val genres: MutableList<String> = arrayListOf()
  val actors: MutableList<String> = arrayListOf()
  val directors: MutableList<String> = arrayListOf()
  val seasons: MutableList<Season> = arrayListOf()
}
