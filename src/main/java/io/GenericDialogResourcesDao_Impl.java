/*
 * Converts GenericDialogResourcesLocalModel to and from generic_dialog_resources rows for the
 * ResourcesEntityDaoSupport base: four button labels, then two colour integers, in the insert's
 * column order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.GenericDialogResourcesLocalModel;

public final class GenericDialogResourcesDao_Impl extends ResourcesEntityDaoSupport<GenericDialogResourcesLocalModel> implements GenericDialogResourcesDao {
  public GenericDialogResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key instead of failing.
    super(__db, "generic_dialog_resources", "INSERT OR REPLACE INTO `generic_dialog_resources` (`id`,`cancel`,`no`,`yes`,`ok`,`positiveButtonBackgroundColor`,`positiveButtonFontColor`) VALUES (?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, GenericDialogResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getCancel());
    stmt.bindString(3, model.getNo());
    stmt.bindString(4, model.getYes());
    stmt.bindString(5, model.getOk());
    stmt.bindLong(6, model.getPositiveButtonBackgroundColor());
    stmt.bindLong(7, model.getPositiveButtonFontColor());
  }

  @Override
  protected GenericDialogResourcesLocalModel read(Cursor _cursor) {
    // Indices 5 and 6 use getInt to match colour placeholders 6 and 7; the four labels before them
    // must keep bind's order.
    return new GenericDialogResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getInt(5), _cursor.getInt(6));
  }
}
