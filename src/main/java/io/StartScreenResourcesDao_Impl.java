/*
 * Maps StartScreenResourcesLocalModel to and from the start_screen_resources table through the
 * bind and read overrides declared by ResourcesEntityDaoSupport. After the id come seven text
 * titles and one int colour, in the insert's column order. Both methods rely on that order by
 * position.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.StartScreenResourcesLocalModel;

public final class StartScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<StartScreenResourcesLocalModel> implements StartScreenResourcesDao {
  public StartScreenResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites an existing row that clashes on a key instead of failing.
    super(__db, "start_screen_resources", "INSERT OR REPLACE INTO `start_screen_resources` (`id`,`tabBarEducationalTitle`,`tabBarEkTitle`,`tabBarHomeTitle`,`tabBarMoviesTitle`,`tabBarSeriesTitle`,`tabBarSportsTitle`,`tabBarWatchTVTitle`,`tabBarActiveColor`) VALUES (?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, StartScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getTabBarEducationalTitle());
    stmt.bindString(3, model.getTabBarEkTitle());
    stmt.bindString(4, model.getTabBarHomeTitle());
    stmt.bindString(5, model.getTabBarMoviesTitle());
    stmt.bindString(6, model.getTabBarSeriesTitle());
    stmt.bindString(7, model.getTabBarSportsTitle());
    stmt.bindString(8, model.getTabBarWatchTVTitle());
    // The colour is an int widened to long, so 0xFF000000 is stored as -16777216.
    stmt.bindLong(9, model.getTabBarActiveColor());
  }

  @Override
  protected StartScreenResourcesLocalModel read(Cursor _cursor) {
    // Index 8 is read back with getInt, which restores the bound colour value.
    return new StartScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getInt(8));
  }
}
