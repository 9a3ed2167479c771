/*
 * Maps a channel alternative's four fields (table id, name, order and channel id) to insert
 * parameters and back from cursor columns in that order.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.ChannelAlternativeResourcesLocalModel;

public final class ChannelAlternativesResourcesDao_Impl extends ResourcesEntityDaoSupport<ChannelAlternativeResourcesLocalModel> implements ChannelAlternativesResourcesDao {
  public ChannelAlternativesResourcesDao_Impl(RoomDatabase __db) {
    // nullif turns a bound tableId of 0 into NULL, while for example 7 is inserted as 7; OR ABORT
    // makes a clashing insert fail instead of replacing the row.
    super(__db, "channel_alternatives_resources", "INSERT OR ABORT INTO `channel_alternatives_resources` (`tableId`,`name`,`orderId`,`channelId`) VALUES (nullif(?, 0),?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ChannelAlternativeResourcesLocalModel model) {
    stmt.bindLong(1, model.getTableId());
    stmt.bindString(2, model.getName());
    stmt.bindLong(3, model.getOrderId());
    stmt.bindLong(4, model.getChannelId());
  }

  @Override
  protected ChannelAlternativeResourcesLocalModel read(Cursor _cursor) {
    return new ChannelAlternativeResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getInt(3));
  }
}
