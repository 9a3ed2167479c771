/*
 * Maps one record of content-rights messages, an id and three message texts, to insert parameters
 * and back from cursor columns 0 to 3.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.ContentRightsResourcesLocalModel;

public final class ContentRightsResourcesDao_Impl extends ResourcesEntityDaoSupport<ContentRightsResourcesLocalModel> implements ContentRightsResourcesDao {
  public ContentRightsResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE turns an insert that clashes on a unique key into a replacement of the stored
    // row.
    super(__db, "content_rights_resources", "INSERT OR REPLACE INTO `content_rights_resources` (`id`,`oohErrorMessage`,`stbErrorMessage`,`vodNotPurchasedMessage`) VALUES (?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ContentRightsResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // Parameters 2 to 4 hold the texts; read takes them from columns 1 to 3.
    stmt.bindString(2, model.getOohErrorMessage());
    stmt.bindString(3, model.getStbErrorMessage());
    stmt.bindString(4, model.getVodNotPurchasedMessage());
  }

  @Override
  protected ContentRightsResourcesLocalModel read(Cursor _cursor) {
    return new ContentRightsResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3));
  }
}
