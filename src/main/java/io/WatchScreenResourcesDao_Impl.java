/*
 * Maps WatchScreenResourcesLocalModel to and from the watch_screen_resources table through the
 * bind and read overrides declared by ResourcesEntityDaoSupport. After the id come seven text
 * labels and then six int background colours, in the insert's column order. Both methods depend on
 * that order by position, so the label block and the colour block must not be shuffled.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.WatchScreenResourcesLocalModel;

public final class WatchScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<WatchScreenResourcesLocalModel> implements WatchScreenResourcesDao {
  public WatchScreenResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row whose key already exists instead of failing.
    super(__db, "watch_screen_resources", "INSERT OR REPLACE INTO `watch_screen_resources` (`id`,`titleLabel`,`tvGuideLabel`,`watchTvLabel`,`seriesLabel`,`primetimeLabel`,`sportsLabel`,`moviesLabel`,`sportsBackgroundColor`,`moviesBackgroundColor`,`tvGuideBackgroundColor`,`watchTvBackgroundColor`,`seriesBackgroundColor`,`primetimeBackgroundColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, WatchScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getTitleLabel());
    stmt.bindString(3, model.getTvGuideLabel());
    stmt.bindString(4, model.getWatchTvLabel());
    stmt.bindString(5, model.getSeriesLabel());
    stmt.bindString(6, model.getPrimetimeLabel());
    stmt.bindString(7, model.getSportsLabel());
    stmt.bindString(8, model.getMoviesLabel());
    // Placeholders 9 to 14 hold the six colours as ints widened to long, so 0xFF000000 is stored
    // as -16777216.
    stmt.bindLong(9, model.getSportsBackgroundColor());
    stmt.bindLong(10, model.getMoviesBackgroundColor());
    stmt.bindLong(11, model.getTvGuideBackgroundColor());
    stmt.bindLong(12, model.getWatchTvBackgroundColor());
    stmt.bindLong(13, model.getSeriesBackgroundColor());
    stmt.bindLong(14, model.getPrimetimeBackgroundColor());
  }

  @Override
  protected WatchScreenResourcesLocalModel read(Cursor _cursor) {
    // Indices 8 to 13 are read with getInt, giving back the same int colours that were bound.
    return new WatchScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getInt(8), _cursor.getInt(9), _cursor.getInt(10), _cursor.getInt(11), _cursor.getInt(12), _cursor.getInt(13));
  }
}
