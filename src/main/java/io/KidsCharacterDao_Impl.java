/*
 * Converts KidsCharacterResourcesLocalModel into the seven insert parameters of kids_character and
 * back from a cursor, using one fixed column order in both directions.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.KidsCharacterResourcesLocalModel;

public final class KidsCharacterDao_Impl extends ResourcesEntityDaoSupport<KidsCharacterResourcesLocalModel> implements KidsCharacterDao {
  public KidsCharacterDao_Impl(RoomDatabase __db) {
    // An id of 0 becomes NULL through nullif. Any other id that already exists makes the OR ABORT
    // insert fail rather than overwrite.
    super(__db, "kids_character", "INSERT OR ABORT INTO `kids_character` (`id`,`name`,`contentSubtype`,`imageURL`,`contentIdPlus`,`contentIdKids`,`order`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, KidsCharacterResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getName());
    stmt.bindString(3, model.getContentSubtype());
    stmt.bindString(4, model.getImageURL());
    stmt.bindLong(5, model.getContentIdPlus());
    stmt.bindLong(6, model.getContentIdKids());
    stmt.bindLong(7, model.getOrder());
  }

  @Override
  protected KidsCharacterResourcesLocalModel read(Cursor _cursor) {
    // Cursor positions start at 0 while bind indexes start at 1, so position 6, read with getInt,
    // is the order value bound at index 7.
    return new KidsCharacterResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getLong(4), _cursor.getLong(5), _cursor.getInt(6));
  }
}
