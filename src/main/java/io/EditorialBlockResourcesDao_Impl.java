/*
 * Maps EditorialBlockResourcesLocalModel objects to and from rows of editorial_block_resources
 * through the ResourcesEntityDaoSupport base. The constructor gives the base the table name and a
 * twelve-column insert. bind fills that insert's placeholders from a model, and read builds a
 * model from one cursor row, both by fixed position in the same column order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.StringListConverter;
import nl.briberel.data.database.resources.models.core.EditorialBlockResourcesLocalModel;

public final class EditorialBlockResourcesDao_Impl extends ResourcesEntityDaoSupport<EditorialBlockResourcesLocalModel> implements EditorialBlockResourcesDao {
  public EditorialBlockResourcesDao_Impl(RoomDatabase __db) {
    // OR ABORT makes a constraint conflict fail the statement instead of replacing the row, and
    // nullif turns a bound tableId of 0 into NULL.
    super(__db, "editorial_block_resources", "INSERT OR ABORT INTO `editorial_block_resources` (`tableId`,`id`,`id1`,`alignment`,`contentEndpath`,`contentType`,`description`,`phoneImage`,`tabletImage`,`title`,`position`,`genre`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, EditorialBlockResourcesLocalModel model) {
    stmt.bindLong(1, model.getTableId());
    // A null id or id1 is bound as SQL NULL instead of being handed to bindString.
    if (model.getId() == null) { stmt.bindNull(2); } else { stmt.bindString(2, model.getId()); }
    if (model.getId1() == null) { stmt.bindNull(3); } else { stmt.bindString(3, model.getId1()); }
    stmt.bindString(4, model.getAlignment());
    stmt.bindString(5, model.getContentEndpath());
    stmt.bindString(6, model.getContentType());
    stmt.bindString(7, model.getDescription());
    stmt.bindString(8, model.getPhoneImage());
    stmt.bindString(9, model.getTabletImage());
    stmt.bindString(10, model.getTitle());
    stmt.bindLong(11, model.getPosition());
    // genre is flattened to one string by fromList and rebuilt by toList in read, so the two
    // conversions must stay inverse.
    stmt.bindString(12, StringListConverter.fromList(model.getGenre()));
  }

  @Override
  protected EditorialBlockResourcesLocalModel read(Cursor _cursor) {
    // Cursor index is bind placeholder minus one: position goes in at 11 and is read at 10.
    return new EditorialBlockResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getInt(10), StringListConverter.toList(_cursor.getString(11)));
  }
}
