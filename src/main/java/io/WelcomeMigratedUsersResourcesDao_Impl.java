/*
 * Maps WelcomeMigratedUsersResourcesLocalModel to and from the welcome_migrated_users_resources
 * table through the bind and read overrides declared by ResourcesEntityDaoSupport. A row holds an
 * id, texts, one flag stored as 1 or 0, and a long package id, all matched by position.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.WelcomeMigratedUsersResourcesLocalModel;

public final class WelcomeMigratedUsersResourcesDao_Impl extends ResourcesEntityDaoSupport<WelcomeMigratedUsersResourcesLocalModel> implements WelcomeMigratedUsersResourcesDao {
  public WelcomeMigratedUsersResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "welcome_migrated_users_resources", "INSERT OR REPLACE INTO `welcome_migrated_users_resources` (`id`,`button`,`isEnabled`,`packageId`,`brand`,`welcomeTitle`,`welcomeMessage`) VALUES (?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, WelcomeMigratedUsersResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getButton());
    // The flag is stored as 1 for true and 0 for false.
    stmt.bindLong(3, model.isEnabled() ? 1 : 0);
    // The package id is bound as a long and read back with getLong, so its full long range
    // survives.
    stmt.bindLong(4, model.getPackageId());
    stmt.bindString(5, model.getBrand());
    stmt.bindString(6, model.getWelcomeTitle());
    stmt.bindString(7, model.getWelcomeMessage());
  }

  @Override
  protected WelcomeMigratedUsersResourcesLocalModel read(Cursor _cursor) {
    // Index 2 becomes true when non-zero, and index 3 is the package id.
    return new WelcomeMigratedUsersResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2) != 0, _cursor.getLong(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6));
  }
}
