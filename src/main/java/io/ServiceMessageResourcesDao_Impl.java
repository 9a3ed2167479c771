/*
 * Maps ServiceMessageResourcesLocalModel to and from the service_message_resources table through
 * the bind and read overrides declared by ResourcesEntityDaoSupport, both matching the four-column
 * insert by position.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.ServiceMessageResourcesLocalModel;

public final class ServiceMessageResourcesDao_Impl extends ResourcesEntityDaoSupport<ServiceMessageResourcesLocalModel> implements ServiceMessageResourcesDao {
  public ServiceMessageResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "service_message_resources", "INSERT OR REPLACE INTO `service_message_resources` (`id`,`descriptionText`,`isEnabled`,`titleText`) VALUES (?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ServiceMessageResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getDescriptionText());
    // SQLite has no boolean type, so the flag is stored as 1 or 0.
    stmt.bindLong(3, model.isEnabled() ? 1 : 0);
    stmt.bindString(4, model.getTitleText());
  }

  @Override
  protected ServiceMessageResourcesLocalModel read(Cursor _cursor) {
    // Index 2 becomes a boolean again by treating any non-zero value as true.
    return new ServiceMessageResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2) != 0, _cursor.getString(3));
  }
}
