/*
 * Room implementation of the stream quality DAO. ResourcesEntityDaoSupport runs the insert
 * statement given here; bind fills its seven parameters from a profile, and read rebuilds a
 * profile from a row in the same column order.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.core.StreamQualityProfileResourcesLocalModel;

public final class StreamQualityDao_Impl extends ResourcesEntityDaoSupport<StreamQualityProfileResourcesLocalModel> implements StreamQualityDao {
  public StreamQualityDao_Impl(RoomDatabase __db) {
    // nullif binds NULL in place of an id of 0. OR ABORT makes an insert whose id already exists
    // fail, which matches the interface's plain @Insert.
    super(__db, "stream_quality", "INSERT OR ABORT INTO `stream_quality` (`id`,`titleLabel`,`subtitleLabel`,`value`,`isStreamingDefault`,`order`,`isWifi`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, StreamQualityProfileResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getTitleLabel());
    stmt.bindString(3, model.getSubtitleLabel());
    stmt.bindString(4, model.getValue());
    // Booleans are stored as 1 or 0. In read, any nonzero value turns back into true.
    stmt.bindLong(5, model.isStreamingDefault() ? 1 : 0);
    stmt.bindLong(6, model.getOrder());
    stmt.bindLong(7, model.isWifi() ? 1 : 0);
  }

  @Override
  protected StreamQualityProfileResourcesLocalModel read(Cursor _cursor) {
    // Cursor indices 0 to 6 assume SELECT * yields the columns in the insert's order: id,
    // titleLabel, subtitleLabel, value, isStreamingDefault, order, isWifi.
    return new StreamQualityProfileResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getInt(4) != 0, _cursor.getInt(5), _cursor.getInt(6) != 0);
  }
}
