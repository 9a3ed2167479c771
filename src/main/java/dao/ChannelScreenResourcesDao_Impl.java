/*
 * Maps the channel screen's resources to and from the channel_screen_resources table. bind fills
 * the insert's four placeholders from a model, and read builds a model from one row's four
 * columns. Both use the column order given to the base class.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.ChannelScreenResourcesLocalModel;

public final class ChannelScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<ChannelScreenResourcesLocalModel> implements ChannelScreenResourcesDao {
  public ChannelScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "channel_screen_resources", "INSERT OR REPLACE INTO `channel_screen_resources` (`id`,`inputPlaceholder`,`dividerLineColor`,`checkmarkColor`) VALUES (?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ChannelScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getInputPlaceholder());
    stmt.bindLong(3, model.getDividerLineColor());
    stmt.bindLong(4, model.getCheckmarkColor());
  }

  @Override
  protected ChannelScreenResourcesLocalModel read(Cursor _cursor) {
    // Columns are taken by position, 0 to 3, one below bind's 1-based indexes; the two colors
    // bound with bindLong come back through getInt.
    return new ChannelScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getInt(3));
  }
}
