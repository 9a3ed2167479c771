/*
 * Maps SwitchAppResourcesLocalModel to and from the switch_app_resources table through the bind
 * and read overrides declared by ResourcesEntityDaoSupport. Two flags are stored as 1 or 0. A list
 * of retailer ids passes through StringListConverter, so it fits in one text column.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.StringListConverter;
import nl.briberel.data.database.resources.models.SwitchAppResourcesLocalModel;

public final class SwitchAppResourcesDao_Impl extends ResourcesEntityDaoSupport<SwitchAppResourcesLocalModel> implements SwitchAppResourcesDao {
  public SwitchAppResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "switch_app_resources", "INSERT OR REPLACE INTO `switch_app_resources` (`id`,`button`,`launchButton`,`migrationEnabled`,`migrationForced`,`laterButton`,`retailerID`,`welcomeTitle`,`welcomeMessage`,`playStoreUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SwitchAppResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getButton());
    stmt.bindString(3, model.getLaunchButton());
    // Placeholders 4 and 5 hold the two flags as 1 for true and 0 for false.
    stmt.bindLong(4, model.getMigrationEnabled() ? 1 : 0);
    stmt.bindLong(5, model.getMigrationForced() ? 1 : 0);
    stmt.bindString(6, model.getLaterButton());
    // The list has no column type of its own, so StringListConverter turns it into one string for
    // placeholder 7.
    stmt.bindString(7, StringListConverter.fromList(model.getRetailerID()));
    stmt.bindString(8, model.getWelcomeTitle());
    stmt.bindString(9, model.getWelcomeMessage());
    stmt.bindString(10, model.getPlayStoreUrl());
  }

  @Override
  protected SwitchAppResourcesLocalModel read(Cursor _cursor) {
    // Indices 3 and 4 become booleans by a non-zero test, and index 6 goes back through
    // StringListConverter to a list.
    return new SwitchAppResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getInt(3) != 0, _cursor.getInt(4) != 0, _cursor.getString(5), StringListConverter.toList(_cursor.getString(6)), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9));
  }
}
