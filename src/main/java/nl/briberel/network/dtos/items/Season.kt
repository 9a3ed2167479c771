/*
 * Holds one season's title, image URL, item URI, id and number.
 */
package nl.briberel.network.dtos.items

import androidx.annotation.Keep

@Keep
data class Season(
  var title: String = "",
  var pictureUrl: String = "",
  var uri: String = "",
  var seasonId: Long = 0,
  var season: Int = 0
)
