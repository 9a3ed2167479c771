/*
 * Converts ErrorResourcesLocalModel to and from rows of the error table for the
 * ResourcesEntityDaoSupport base.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.ErrorResourcesLocalModel;

public final class ErrorDao_Impl extends ResourcesEntityDaoSupport<ErrorResourcesLocalModel> implements ErrorDao {
  public ErrorDao_Impl(RoomDatabase __db) {
    // OR ABORT fails on a conflict instead of replacing, and nullif stores an idError of 0 as
    // NULL.
    super(__db, "error", "INSERT OR ABORT INTO `error` (`idError`,`title`,`errorMessage`,`singularMessage`,`actionButtonText`,`code`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ErrorResourcesLocalModel model) {
    stmt.bindLong(1, model.getIdError());
    stmt.bindString(2, model.getTitle());
    stmt.bindString(3, model.getErrorMessage());
    stmt.bindString(4, model.getSingularMessage());
    stmt.bindString(5, model.getActionButtonText());
    stmt.bindString(6, model.getCode());
    // The boolean is stored as 1 for true and 0 for false.
    stmt.bindLong(7, model.isDefault() ? 1 : 0);
  }

  @Override
  protected ErrorResourcesLocalModel read(Cursor _cursor) {
    // getInt(6) != 0 maps 1 back to true; any non-zero stored value reads as true and only 0 as
    // false.
    return new ErrorResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getInt(6) != 0);
  }
}
