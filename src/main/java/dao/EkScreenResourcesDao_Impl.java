/*
 * Maps one model of three fields, id, enabled and pageId, to and from the ek_screen_resources
 * table through the insert-or-replace statement handed to the base class.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.EkScreenResourcesLocalModel;

public final class EkScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<EkScreenResourcesLocalModel> implements EkScreenResourcesDao {
  public EkScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "ek_screen_resources", "INSERT OR REPLACE INTO `ek_screen_resources` (`id`,`enabled`,`pageId`) VALUES (?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, EkScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // The flag is stored as 1 or 0; read turns it back with != 0, so any nonzero stored value
    // reads as true.
    stmt.bindLong(2, model.getEnabled() ? 1 : 0);
    stmt.bindString(3, model.getPageId());
  }

  @Override
  protected EkScreenResourcesLocalModel read(Cursor _cursor) {
    return new EkScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1) != 0, _cursor.getString(2));
  }
}
