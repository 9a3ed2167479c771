/*
 * Builds one Room row of notification texts and a reminder time from a content map keyed by
 * section name, reading only the first entry listed under "notifications".
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.NotificationsEntry

@Keep
@Entity(tableName = "notification_resources")
data class NotificationsResourcesLocalModel(
  @PrimaryKey
  val id: Long,
  val scheduledMessage: String,
  val setReminderLabel: String,
  val reminderText: String,
  val reminderTime: Long
) {
  companion object {
    const val HALONAME = "NotificationsModule"

    fun fromMap(map: Map<String, List<ContentEntry>>): NotificationsResourcesLocalModel {
      // This throws if the key is missing, its list is empty, or the first entry is not a
      // NotificationsEntry.
      val entry: NotificationsEntry = map["notifications"]!!.first() as NotificationsEntry
      return NotificationsResourcesLocalModel(
        id = 0L,
        scheduledMessage = entry.scheduledMessage,
        setReminderLabel = entry.setReminderLabel,
        reminderText = entry.reminderText,
        reminderTime = entry.reminderTime
      )
    }
  }
}
