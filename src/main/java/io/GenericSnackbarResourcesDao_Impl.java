/*
 * Converts GenericSnackbarResourcesLocalModel to and from generic_snackbar_resources rows for the
 * ResourcesEntityDaoSupport base; all three columns are integers.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.GenericSnackbarResourcesLocalModel;

public final class GenericSnackbarResourcesDao_Impl extends ResourcesEntityDaoSupport<GenericSnackbarResourcesLocalModel> implements GenericSnackbarResourcesDao {
  public GenericSnackbarResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key.
    super(__db, "generic_snackbar_resources", "INSERT OR REPLACE INTO `generic_snackbar_resources` (`id`,`buttonTextColor`,`duration`) VALUES (?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, GenericSnackbarResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindLong(2, model.getButtonTextColor());
    stmt.bindLong(3, model.getDuration());
  }

  @Override
  protected GenericSnackbarResourcesLocalModel read(Cursor _cursor) {
    // buttonTextColor and duration are bound with bindLong but read back with getInt at indices 1
    // and 2.
    return new GenericSnackbarResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1), _cursor.getInt(2));
  }
}
