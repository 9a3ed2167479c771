/*
 * Maps InvalidResourcesLocalModel to the invalid table: bind fills the id and reason placeholders
 * of the insert, and read rebuilds the model from cursor columns 0 and 1.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.InvalidResourcesLocalModel;

public final class InvalidDao_Impl extends ResourcesEntityDaoSupport<InvalidResourcesLocalModel> implements InvalidDao {
  public InvalidDao_Impl(RoomDatabase __db) {
    // nullif sends an id of 0 as NULL, which SQLite treats as a request for a new rowid on an
    // INTEGER PRIMARY KEY column. OR ABORT makes a clash with an existing id fail instead of
    // replacing the row.
    super(__db, "invalid", "INSERT OR ABORT INTO `invalid` (`id`,`reason`) VALUES (nullif(?, 0),?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, InvalidResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getReason());
  }

  @Override
  protected InvalidResourcesLocalModel read(Cursor _cursor) {
    return new InvalidResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1));
  }
}
