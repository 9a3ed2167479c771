/*
 * Persists MoviesResourcesLocalModel in movies_resources. The row holds labels for filtering,
 * sorting and genre picking, plus a filter colour and a highlighted genre category id kept as
 * integers. bind and read share the insert's column order, and each cursor position is one less
 * than the bind index of the same field.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.MoviesResourcesLocalModel;

public final class MoviesResourcesDao_Impl extends ResourcesEntityDaoSupport<MoviesResourcesLocalModel> implements MoviesResourcesDao {
  public MoviesResourcesDao_Impl(RoomDatabase __db) {
    // With OR REPLACE and the id bound unchanged, storing a model with an existing id replaces
    // that row.
    super(__db, "movies_resources", "INSERT OR REPLACE INTO `movies_resources` (`id`,`moviesTitleLabel`,`filterTitleLabel`,`allGenresOptionLabel`,`genrePickerTitle`,`filterActiveColor`,`filterOptionExcludeKids`,`qualityFilterField`,`highlightedGenreCategoryId`,`highligtedGenreOptionLabel`,`sortOptionRatingAsc`,`sortOptionRatingDesc`,`sortOptionTitleAsc`,`sortOptionTitleDesc`,`filterPickerLabel`,`sortPickerLabel`,`sortOptionNewestFirst`,`sortPickerTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, MoviesResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getMoviesTitleLabel());
    stmt.bindString(3, model.getFilterTitleLabel());
    stmt.bindString(4, model.getAllGenresOptionLabel());
    stmt.bindString(5, model.getGenrePickerTitle());
    // filterActiveColor and highlightedGenreCategoryId, at indexes 6 and 9, are the only numbers
    // after the id. They come back with getInt at positions 5 and 8.
    stmt.bindLong(6, model.getFilterActiveColor());
    stmt.bindString(7, model.getFilterOptionExcludeKids());
    stmt.bindString(8, model.getQualityFilterField());
    stmt.bindLong(9, model.getHighlightedGenreCategoryId());
    stmt.bindString(10, model.getHighligtedGenreOptionLabel());
    // The four sort options at indexes 11 to 14 are all strings, so an order slip among them
    // stores without error and only shows the wrong label.
    stmt.bindString(11, model.getSortOptionRatingAsc());
    stmt.bindString(12, model.getSortOptionRatingDesc());
    stmt.bindString(13, model.getSortOptionTitleAsc());
    stmt.bindString(14, model.getSortOptionTitleDesc());
    stmt.bindString(15, model.getFilterPickerLabel());
    stmt.bindString(16, model.getSortPickerLabel());
    stmt.bindString(17, model.getSortOptionNewestFirst());
    stmt.bindString(18, model.getSortPickerTitle());
  }

  @Override
  protected MoviesResourcesLocalModel read(Cursor _cursor) {
    // Every other position from 1 to 17 is read with getString, matching the bindString calls.
    return new MoviesResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getInt(5), _cursor.getString(6), _cursor.getString(7), _cursor.getInt(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17));
  }
}
