/*
 * Converts ErrorScreenResourcesLocalModel to and from error_screen_resources rows for the
 * ResourcesEntityDaoSupport base, with one five-column order shared by the insert, bind and read.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.ErrorScreenResourcesLocalModel;

public final class ErrorScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<ErrorScreenResourcesLocalModel> implements ErrorScreenResourcesDao {
  public ErrorScreenResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key.
    super(__db, "error_screen_resources", "INSERT OR REPLACE INTO `error_screen_resources` (`id`,`gifAnimationImage`,`iconColor`,`title`,`error`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ErrorScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getGifAnimationImage());
    stmt.bindLong(3, model.getIconColor());
    stmt.bindString(4, model.getTitle());
    stmt.bindString(5, model.getError());
  }

  @Override
  protected ErrorScreenResourcesLocalModel read(Cursor _cursor) {
    // iconColor is the only integer after the id, so index 2 uses getInt and the rest getString.
    return new ErrorScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getString(3), _cursor.getString(4));
  }
}
