/*
 * Maps NotificationsResourcesLocalModel to notification_resources: an id, three text fields and a
 * numeric reminderTime, in insert column order both ways.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.NotificationsResourcesLocalModel;

public final class NotificationResourcesDao_Impl extends ResourcesEntityDaoSupport<NotificationsResourcesLocalModel> implements NotificationResourcesDao {
  public NotificationResourcesDao_Impl(RoomDatabase __db) {
    // Because the id is bound as given under OR REPLACE, rewriting the same id replaces its row.
    super(__db, "notification_resources", "INSERT OR REPLACE INTO `notification_resources` (`id`,`scheduledMessage`,`setReminderLabel`,`reminderText`,`reminderTime`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, NotificationsResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getScheduledMessage());
    stmt.bindString(3, model.getSetReminderLabel());
    stmt.bindString(4, model.getReminderText());
    stmt.bindLong(5, model.getReminderTime());
  }

  @Override
  protected NotificationsResourcesLocalModel read(Cursor _cursor) {
    // reminderTime is bound with bindLong and read with getLong at position 4, so values beyond
    // int range survive the round trip.
    return new NotificationsResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getLong(4));
  }
}
