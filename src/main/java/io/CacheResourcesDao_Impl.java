/*
 * Maps a two-field cache record, an id and a version number, to the insert's parameters and back
 * from cursor columns 0 and 1.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.CacheResourcesLocalModel;

public final class CacheResourcesDao_Impl extends ResourcesEntityDaoSupport<CacheResourcesLocalModel> implements CacheResourcesDao {
  public CacheResourcesDao_Impl(RoomDatabase __db) {
    // With OR REPLACE, a row that clashes on a unique key replaces the old one rather than
    // failing.
    super(__db, "cache_resources", "INSERT OR REPLACE INTO `cache_resources` (`id`,`version`) VALUES (?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, CacheResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindLong(2, model.getVersion());
  }

  @Override
  protected CacheResourcesLocalModel read(Cursor _cursor) {
    return new CacheResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1));
  }
}
