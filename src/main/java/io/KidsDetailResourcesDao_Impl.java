/*
 * Stores and reads the kids_detail_resources record: bind fills five placeholders from
 * KidsDetailResourcesLocalModel, and read rebuilds it from cursor positions 0 to 4.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.KidsDetailResourcesLocalModel;

public final class KidsDetailResourcesDao_Impl extends ResourcesEntityDaoSupport<KidsDetailResourcesLocalModel> implements KidsDetailResourcesDao {
  public KidsDetailResourcesDao_Impl(RoomDatabase __db) {
    // The id is bound unchanged under OR REPLACE, so writing a model whose id is already stored
    // deletes the old row and inserts the new one.
    super(__db, "kids_detail_resources", "INSERT OR REPLACE INTO `kids_detail_resources` (`id`,`moreEpisodesLabel`,`moreMoviesLabel`,`moviesMaxAmount`,`timer`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, KidsDetailResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getMoreEpisodesLabel());
    stmt.bindString(3, model.getMoreMoviesLabel());
    stmt.bindLong(4, model.getMoviesMaxAmount());
    stmt.bindLong(5, model.getTimer());
  }

  @Override
  protected KidsDetailResourcesLocalModel read(Cursor _cursor) {
    // moviesMaxAmount and timer come back through getInt at positions 3 and 4.
    return new KidsDetailResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getInt(3), _cursor.getInt(4));
  }
}
