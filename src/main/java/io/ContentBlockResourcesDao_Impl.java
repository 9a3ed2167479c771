/*
 * Maps a content block's table id, image, id, index, position and title to insert parameters and
 * back from cursor columns in that order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.ContentBlockResourcesLocalModel;

public final class ContentBlockResourcesDao_Impl extends ResourcesEntityDaoSupport<ContentBlockResourcesLocalModel> implements ContentBlockResourcesDao {
  public ContentBlockResourcesDao_Impl(RoomDatabase __db) {
    // nullif stores a tableId of 0 as NULL; OR ABORT fails the statement on a clashing row rather
    // than replacing it.
    super(__db, "content_block_resources", "INSERT OR ABORT INTO `content_block_resources` (`tableId`,`image`,`id`,`index`,`position`,`title`) VALUES (nullif(?, 0),?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ContentBlockResourcesLocalModel model) {
    stmt.bindLong(1, model.getTableId());
    stmt.bindString(2, model.getImage());
    // The block's own id is text, separate from the numeric tableId bound above.
    stmt.bindString(3, model.getId());
    stmt.bindLong(4, model.getIndex());
    stmt.bindLong(5, model.getPosition());
    stmt.bindString(6, model.getTitle());
  }

  @Override
  protected ContentBlockResourcesLocalModel read(Cursor _cursor) {
    return new ContentBlockResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getInt(3), _cursor.getInt(4), _cursor.getString(5));
  }
}
