/*
 * Converts GenreResourcesLocalModel to and from rows of the genre table for the
 * ResourcesEntityDaoSupport base.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.GenreResourcesLocalModel;

public final class GenreDao_Impl extends ResourcesEntityDaoSupport<GenreResourcesLocalModel> implements GenreDao {
  public GenreDao_Impl(RoomDatabase __db) {
    // OR ABORT fails on a conflict instead of replacing; nullif binds an id of 0 as NULL, and
    // subgenresList is stored as a plain string with no conversion.
    super(__db, "genre", "INSERT OR ABORT INTO `genre` (`id`,`displayName`,`subgenresList`) VALUES (nullif(?, 0),?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, GenreResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getDisplayName());
    stmt.bindString(3, model.getSubgenresList());
  }

  @Override
  protected GenreResourcesLocalModel read(Cursor _cursor) {
    return new GenreResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2));
  }
}
