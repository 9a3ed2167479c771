/*
 * Converts EducativeResourcesLocalModel to and from educative_resources rows for the
 * ResourcesEntityDaoSupport base, with bind and read sharing one five-column order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.EducativeResourcesLocalModel;

public final class EducativeResourcesDao_Impl extends ResourcesEntityDaoSupport<EducativeResourcesLocalModel> implements EducativeResourcesDao {
  public EducativeResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE removes any row that conflicts on a unique or primary key before inserting, so a
    // conflicting insert overwrites instead of failing.
    super(__db, "educative_resources", "INSERT OR REPLACE INTO `educative_resources` (`id`,`page`,`heroTransitionTime`,`watchAllTitle`,`watchAllTint`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, EducativeResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getPage());
    stmt.bindLong(3, model.getHeroTransitionTime());
    stmt.bindString(4, model.getWatchAllTitle());
    stmt.bindLong(5, model.getWatchAllTint());
  }

  @Override
  protected EducativeResourcesLocalModel read(Cursor _cursor) {
    // Reads by position: bind placeholder n is cursor column n-1, so heroTransitionTime goes in at
    // 3 and comes back at 2.
    return new EducativeResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getString(3), _cursor.getInt(4));
  }
}
