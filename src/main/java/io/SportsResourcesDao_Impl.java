/*
 * Maps SportsResourcesLocalModel to and from the sports_resources table through the bind and read
 * overrides declared by ResourcesEntityDaoSupport. Both follow the eleven-column insert by
 * position. One column holds an int colour rather than text, so that position uses long and int
 * accessors instead of string ones.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.SportsResourcesLocalModel;

public final class SportsResourcesDao_Impl extends ResourcesEntityDaoSupport<SportsResourcesLocalModel> implements SportsResourcesDao {
  public SportsResourcesDao_Impl(RoomDatabase __db) {
    // With OR REPLACE, saving a model whose key already exists overwrites that row.
    super(__db, "sports_resources", "INSERT OR REPLACE INTO `sports_resources` (`id`,`editorialTitleLabel`,`editorialErrorLabel`,`screenTitleLabel`,`moreMenuColor`,`moreMenuLabel`,`emptyCarouselErrorTitle`,`emptyCarouselErrorLabel`,`allGenresOption`,`defaultTimeLabel`,`defaultSportsImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SportsResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getEditorialTitleLabel());
    stmt.bindString(3, model.getEditorialErrorLabel());
    stmt.bindString(4, model.getScreenTitleLabel());
    // The int colour is widened to long, keeping its sign: 0xFF000000 as an int is -16777216 and
    // is stored as that number.
    stmt.bindLong(5, model.getMoreMenuColor());
    stmt.bindString(6, model.getMoreMenuLabel());
    stmt.bindString(7, model.getEmptyCarouselErrorTitle());
    stmt.bindString(8, model.getEmptyCarouselErrorLabel());
    stmt.bindString(9, model.getAllGenresOption());
    stmt.bindString(10, model.getDefaultTimeLabel());
    stmt.bindString(11, model.getDefaultSportsImage());
  }

  @Override
  protected SportsResourcesLocalModel read(Cursor _cursor) {
    // Index 4 is read with getInt, so a stored -16777216 comes back as the same int colour that
    // was bound.
    return new SportsResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getInt(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10));
  }
}
