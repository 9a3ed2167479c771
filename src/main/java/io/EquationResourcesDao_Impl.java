/*
 * Converts EquationResourcesLocalModel to and from equation_resources rows for the
 * ResourcesEntityDaoSupport base: three strings for the buttons and hint, then three colour
 * integers, in the insert's column order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.EquationResourcesLocalModel;

public final class EquationResourcesDao_Impl extends ResourcesEntityDaoSupport<EquationResourcesLocalModel> implements EquationResourcesDao {
  public EquationResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key instead of aborting.
    super(__db, "equation_resources", "INSERT OR REPLACE INTO `equation_resources` (`id`,`confirmButton`,`cancelButton`,`hint`,`okButtonColor`,`selectedUnderlineColor`,`unselectedUnderlineColor`) VALUES (?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, EquationResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getConfirmButton());
    stmt.bindString(3, model.getCancelButton());
    stmt.bindString(4, model.getHint());
    stmt.bindLong(5, model.getOkButtonColor());
    stmt.bindLong(6, model.getSelectedUnderlineColor());
    stmt.bindLong(7, model.getUnselectedUnderlineColor());
  }

  @Override
  protected EquationResourcesLocalModel read(Cursor _cursor) {
    // Indices 4 to 6 use getInt to match the three bindLong colour placeholders 5 to 7.
    return new EquationResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getInt(4), _cursor.getInt(5), _cursor.getInt(6));
  }
}
