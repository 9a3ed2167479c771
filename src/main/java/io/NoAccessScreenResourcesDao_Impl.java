/*
 * Stores and reads NoAccessScreenResourcesLocalModel in no_access_screen_resources: an id followed
 * by five text fields, bound in insert order and read back from cursor positions 0 to 5.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.NoAccessScreenResourcesLocalModel;

public final class NoAccessScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<NoAccessScreenResourcesLocalModel> implements NoAccessScreenResourcesDao {
  public NoAccessScreenResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE keyed by the bound id means a later write with the same id overwrites the earlier
    // row.
    super(__db, "no_access_screen_resources", "INSERT OR REPLACE INTO `no_access_screen_resources` (`id`,`title`,`message`,`logoutText`,`openUrlButtonText`,`url`) VALUES (?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, NoAccessScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getTitle());
    stmt.bindString(3, model.getMessage());
    stmt.bindString(4, model.getLogoutText());
    stmt.bindString(5, model.getOpenUrlButtonText());
    // url is kept as plain text through bindString and getString, like the other labels.
    stmt.bindString(6, model.getUrl());
  }

  @Override
  protected NoAccessScreenResourcesLocalModel read(Cursor _cursor) {
    return new NoAccessScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5));
  }
}
