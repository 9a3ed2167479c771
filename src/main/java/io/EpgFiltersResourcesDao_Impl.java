/*
 * Converts EpgFiltersLocalModel to and from epg_filters_resources rows for the
 * ResourcesEntityDaoSupport base, binding and reading nine columns in the insert's order, with
 * filterActiveColor the only number besides the id.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.EpgFiltersLocalModel;

public final class EpgFiltersResourcesDao_Impl extends ResourcesEntityDaoSupport<EpgFiltersLocalModel> implements EpgFiltersResourcesDao {
  public EpgFiltersResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key instead of failing.
    super(__db, "epg_filters_resources", "INSERT OR REPLACE INTO `epg_filters_resources` (`id`,`allChannelsTitle`,`favouritesShortTitle`,`favouritesTitle`,`filterActiveColor`,`filterChangeToastMessage`,`filterMenuCloseButton`,`oohChannelsShortTitle`,`oohChannelsTitle`) VALUES (?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, EpgFiltersLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getAllChannelsTitle());
    stmt.bindString(3, model.getFavouritesShortTitle());
    stmt.bindString(4, model.getFavouritesTitle());
    stmt.bindLong(5, model.getFilterActiveColor());
    stmt.bindString(6, model.getFilterChangeToastMessage());
    stmt.bindString(7, model.getFilterMenuCloseButton());
    stmt.bindString(8, model.getOohChannelsShortTitle());
    stmt.bindString(9, model.getOohChannelsTitle());
  }

  @Override
  protected EpgFiltersLocalModel read(Cursor _cursor) {
    // Column order must track the insert exactly; swapping two string indices here would compile
    // and silently swap their values.
    return new EpgFiltersLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getInt(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8));
  }
}
