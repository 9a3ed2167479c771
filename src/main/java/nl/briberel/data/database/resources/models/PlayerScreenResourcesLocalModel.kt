/*
 * Merges three parts of one content map into a single Room row for the player screen. The first
 * "playerLabels" entry gives the forward-blocked message, the first "playerConfig" entry gives
 * agamaURL, and an ErrorContent lookup gives the 3g4g streaming alert.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.ErrorContent
import zl.PlayerConfig
import zl.PlayerLabels

@Keep
@Entity(tableName = "player_screen_resources")
data class PlayerScreenResourcesLocalModel(
  @PrimaryKey
  val id: Long,
  val forwardBlockedMessage: String,
  val allow3g4gStreamingAlertTitle: String,
  val allow3g4gStreamingAlertDescription: String,
  val isAgamaEnabled: Boolean,
  val agamaURL: String
) {

  companion object {
    const val HALONAME = "PlayerModule"

    fun fromMap(map: Map<String, List<ContentEntry>>): PlayerScreenResourcesLocalModel {
      val labels: PlayerLabels = map["playerLabels"]!!.first() as PlayerLabels
      val config: PlayerConfig = map["playerConfig"]!!.first() as PlayerConfig
      // The alert texts are looked up through ContentLookup with the text "allow 3g4g" instead of
      // being read directly from a map key.
      val data: ErrorContent = ContentLookup.findErrorContent(map, "allow 3g4g")

      return PlayerScreenResourcesLocalModel(
        id = 0L,
        forwardBlockedMessage = labels.forwardBlockedMessage,
        allow3g4gStreamingAlertTitle = data.title,
        allow3g4gStreamingAlertDescription = data.description,
        isAgamaEnabled = true,
        agamaURL = config.agamaUrl
      )
    }
  }
}
