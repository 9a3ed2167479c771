/*
 * Binds and reads the five columns of the series-detail resources table for the shared entity DAO
 * base, using the same column order in bind and read.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.SeriesDetailResourcesLocalModel;

public final class SeriesDetailResourcesDao_Impl extends ResourcesEntityDaoSupport<SeriesDetailResourcesLocalModel> implements SeriesDetailResourcesDao {
  public SeriesDetailResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "series_detail_resources", "INSERT OR REPLACE INTO `series_detail_resources` (`id`,`seasonsLabel`,`seasonNumberLabel`,`seasonsNumberLabel`,`progress_percentage`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SeriesDetailResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getSeasonsLabel());
    stmt.bindString(3, model.getSeasonNumberLabel());
    stmt.bindString(4, model.getSeasonsNumberLabel());
    // The float progress value is widened to a double here and narrowed back by getFloat in read,
    // so a stored 0.25f comes back as 0.25f.
    stmt.bindDouble(5, model.getProgress_percentage());
  }

  @Override
  protected SeriesDetailResourcesLocalModel read(Cursor _cursor) {
    return new SeriesDetailResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getFloat(4));
  }
}
