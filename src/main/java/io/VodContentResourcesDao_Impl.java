/*
 * Maps VODContentResourcesLocalModel to and from the vod_content_resources table through the bind
 * and read overrides declared by ResourcesEntityDaoSupport. A row is an id plus four texts,
 * matched by position between the insert, bind and read.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.VODContentResourcesLocalModel;

public final class VodContentResourcesDao_Impl extends ResourcesEntityDaoSupport<VODContentResourcesLocalModel> implements VodContentResourcesDao {
  public VodContentResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites an existing row with the same key instead of failing.
    super(__db, "vod_content_resources", "INSERT OR REPLACE INTO `vod_content_resources` (`id`,`seasonLabel`,`seriesTitle`,`vodPackages`,`noGenresFilter`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, VODContentResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getSeasonLabel());
    stmt.bindString(3, model.getSeriesTitle());
    stmt.bindString(4, model.getVodPackages());
    stmt.bindString(5, model.getNoGenresFilter());
  }

  @Override
  protected VODContentResourcesLocalModel read(Cursor _cursor) {
    // Indices 0 to 4 follow the insert's column order.
    return new VODContentResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4));
  }
}
