/*
 * Maps the casting screen's resources (an id, three icon color ints and eight texts) to the
 * insert's twelve parameters and back from cursor columns in the same order. The base class is
 * given the table name and the statement; these two methods carry only the field mapping.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.ChromecastResourcesLocalModel;

public final class ChromecastResourcesDao_Impl extends ResourcesEntityDaoSupport<ChromecastResourcesLocalModel> implements ChromecastResourcesDao {
  public ChromecastResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE makes a clashing insert replace the stored row rather than fail.
    super(__db, "chromecast_resources", "INSERT OR REPLACE INTO `chromecast_resources` (`id`,`chromecastIconDisconnectedColor`,`chromecastIconConnectingColor`,`chromecastIconConnectedColor`,`castingTo`,`receiverId`,`readyToCast`,`connectedWith`,`disconnectDescription`,`disconnectButton`,`deviceSelectionTitle`,`closeButton`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ChromecastResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // The three colors are ints bound as longs and read back with getInt from columns 1 to 3.
    stmt.bindLong(2, model.getChromecastIconDisconnectedColor());
    stmt.bindLong(3, model.getChromecastIconConnectingColor());
    stmt.bindLong(4, model.getChromecastIconConnectedColor());
    // The texts follow at parameters 5 to 12, which read takes from columns 4 to 11.
    stmt.bindString(5, model.getCastingTo());
    stmt.bindString(6, model.getReceiverId());
    stmt.bindString(7, model.getReadyToCast());
    stmt.bindString(8, model.getConnectedWith());
    stmt.bindString(9, model.getDisconnectDescription());
    stmt.bindString(10, model.getDisconnectButton());
    stmt.bindString(11, model.getDeviceSelectionTitle());
    stmt.bindString(12, model.getCloseButton());
  }

  @Override
  protected ChromecastResourcesLocalModel read(Cursor _cursor) {
    return new ChromecastResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getInt(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11));
  }
}
