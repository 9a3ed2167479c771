/*
 * Maps SeriesResourcesLocalModel to and from the series_resources table. It gives
 * ResourcesEntityDaoSupport a table name, an insert statement and two overrides: bind fills the
 * statement's fifteen placeholders from one model, and read rebuilds a model from one cursor row.
 * Both work by column position, so the insert's column list, the bind indices and the read indices
 * must all stay in the same order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.SeriesResourcesLocalModel;

public final class SeriesResourcesDao_Impl extends ResourcesEntityDaoSupport<SeriesResourcesLocalModel> implements SeriesResourcesDao {
  public SeriesResourcesDao_Impl(RoomDatabase __db) {
    // With INSERT OR REPLACE, a new row that clashes on a key or unique column replaces the old
    // row instead of failing.
    super(__db, "series_resources", "INSERT OR REPLACE INTO `series_resources` (`id`,`seriesTitleField`,`noResultsMessageField`,`qualityFilterField`,`sortOptionNewestFirst`,`sortOptionRatingAsc`,`sortOptionRatingDesc`,`sortOptionTitleAsc`,`sortOptionTitleDesc`,`sortOptionLabel`,`sortOptionTitle`,`filterOptionExcludeKids`,`filterOptionIncludeKids`,`filterPickerLabel`,`filterTitleLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  /**
   * Placeholders count from 1, so placeholder n takes the nth column of the insert list; every
   * value after the id is text.
   */
  @Override
  protected void bind(SupportSQLiteStatement stmt, SeriesResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getSeriesTitleField());
    stmt.bindString(3, model.getNoResultsMessageField());
    stmt.bindString(4, model.getQualityFilterField());
    stmt.bindString(5, model.getSortOptionNewestFirst());
    stmt.bindString(6, model.getSortOptionRatingAsc());
    stmt.bindString(7, model.getSortOptionRatingDesc());
    stmt.bindString(8, model.getSortOptionTitleAsc());
    stmt.bindString(9, model.getSortOptionTitleDesc());
    stmt.bindString(10, model.getSortOptionLabel());
    stmt.bindString(11, model.getSortOptionTitle());
    stmt.bindString(12, model.getFilterOptionExcludeKids());
    stmt.bindString(13, model.getFilterOptionIncludeKids());
    stmt.bindString(14, model.getFilterPickerLabel());
    stmt.bindString(15, model.getFilterTitleLabel());
  }

  /**
   * Cursor indices count from 0, one lower than the bind indices: index 0 is the id and indices 1
   * to 14 are the texts in insert order.
   */
  @Override
  protected SeriesResourcesLocalModel read(Cursor _cursor) {
    return new SeriesResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14));
  }
}
