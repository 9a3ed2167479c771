/*
 * Turns the first "parentalControl" entry of a content map keyed by section name into a Room row.
 * The row holds the blocked-item title and the texts for unlocking parental control.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.ParentalControlEntry

@Keep
@Entity(tableName = "parental_control_resources")
data class ParentalControlResourcesLocalModel(
  @PrimaryKey
  val id: Long,
  val blockedItemTitle: String,
  val unlockParentalControlDescription: String,
  val unlockParentalControlGenericDescription: String,
  val unlockParentalControlTitle: String
) {

  companion object {
    const val HALONAME = "ParentalControlModule"

    fun fromMap(map: Map<String, List<ContentEntry>>): ParentalControlResourcesLocalModel {
      // This throws if the key is missing, its list is empty, or the first entry is not a
      // ParentalControlEntry. Any later entries in that list are ignored.
      val entry: ParentalControlEntry = map["parentalControl"]!!.first() as ParentalControlEntry
      return ParentalControlResourcesLocalModel(
        id = 0L,
        blockedItemTitle = entry.blockedItemTitle,
        unlockParentalControlDescription = entry.unlockParentalControlDescription,
        unlockParentalControlGenericDescription = entry.unlockParentalControlGenericDescription,
        unlockParentalControlTitle = entry.unlockParentalControlTitle
      )
    }
  }
}
