/*
 * Maps SportsGenreResourcesLocalModel to and from the sports_genre table through the bind and read
 * overrides declared by ResourcesEntityDaoSupport. Unlike the replace-style tables, its insert
 * aborts on a conflict.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.SportsGenreResourcesLocalModel;

public final class SportsGenreDao_Impl extends ResourcesEntityDaoSupport<SportsGenreResourcesLocalModel> implements SportsGenreDao {
  public SportsGenreDao_Impl(RoomDatabase __db) {
    // nullif(?, 0) sends an id of 0 as NULL, so a model with id 0 is inserted without an explicit
    // id. OR ABORT makes a clashing row raise an error instead of overwriting.
    super(__db, "sports_genre", "INSERT OR ABORT INTO `sports_genre` (`id`,`api`,`carouselImage`,`genreName`) VALUES (nullif(?, 0),?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SportsGenreResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getApi());
    stmt.bindString(3, model.getCarouselImage());
    stmt.bindString(4, model.getGenreName());
  }

  @Override
  protected SportsGenreResourcesLocalModel read(Cursor _cursor) {
    // Indices 0 to 3 follow the insert's column order: the id, then three texts.
    return new SportsGenreResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3));
  }
}
