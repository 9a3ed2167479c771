/*
 * Converts FavouritesScreenResourcesLocalModel to and from favourites_resources rows for the
 * ResourcesEntityDaoSupport base; apart from the id every column is a string, bound and read in
 * the insert's order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.FavouritesScreenResourcesLocalModel;

public final class FavouritesResourcesDao_Impl extends ResourcesEntityDaoSupport<FavouritesScreenResourcesLocalModel> implements FavouritesResourcesDao {
  public FavouritesResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key instead of failing.
    super(__db, "favourites_resources", "INSERT OR REPLACE INTO `favourites_resources` (`id`,`favouritesLabel`,`noFavouritesDescriptionLabel`,`noFavouritesLabel`,`allFavouritesRemoved`,`favoriteAdded`,`favoriteRemoved`) VALUES (?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, FavouritesScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getFavouritesLabel());
    stmt.bindString(3, model.getNoFavouritesDescriptionLabel());
    stmt.bindString(4, model.getNoFavouritesLabel());
    stmt.bindString(5, model.getAllFavouritesRemoved());
    stmt.bindString(6, model.getFavoriteAdded());
    stmt.bindString(7, model.getFavoriteRemoved());
  }

  @Override
  protected FavouritesScreenResourcesLocalModel read(Cursor _cursor) {
    // With six adjacent string columns, a shifted index here would still compile and silently swap
    // texts, so it must follow bind exactly: favoriteRemoved is placeholder 7 and index 6.
    return new FavouritesScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6));
  }
}
