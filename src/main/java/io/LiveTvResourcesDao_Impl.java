/*
 * Maps LiveTVResourcesLocalModel to live_tv_resources, binding the id and two labels in insert
 * order and reading them back from cursor positions 0 to 2.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.LiveTVResourcesLocalModel;

public final class LiveTvResourcesDao_Impl extends ResourcesEntityDaoSupport<LiveTVResourcesLocalModel> implements LiveTvResourcesDao {
  public LiveTvResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE keyed by the bound id overwrites an earlier row that has the same id.
    super(__db, "live_tv_resources", "INSERT OR REPLACE INTO `live_tv_resources` (`id`,`titleLabel`,`nextProgramLabel`) VALUES (?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, LiveTVResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getTitleLabel());
    stmt.bindString(3, model.getNextProgramLabel());
  }

  @Override
  protected LiveTVResourcesLocalModel read(Cursor _cursor) {
    return new LiveTVResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2));
  }
}
