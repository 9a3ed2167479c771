/*
 * Maps MQTTResourcesLocalModel to mqtt_resources, storing the enabled flag as 0 or 1, two numeric
 * settings as longs and a text prefix.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.MQTTResourcesLocalModel;

public final class MqttResourcesDao_Impl extends ResourcesEntityDaoSupport<MQTTResourcesLocalModel> implements MqttResourcesDao {
  public MqttResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "mqtt_resources", "INSERT OR REPLACE INTO `mqtt_resources` (`id`,`isEnabled`,`messagesThreshold`,`keepAliveInterval`,`messagesPrefix`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, MQTTResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // SQLite has no boolean type, so true is written as 1 and false as 0.
    stmt.bindLong(2, model.isEnabled() ? 1 : 0);
    stmt.bindLong(3, model.getMessagesThreshold());
    stmt.bindLong(4, model.getKeepAliveInterval());
    stmt.bindString(5, model.getMessagesPrefix());
  }

  @Override
  protected MQTTResourcesLocalModel read(Cursor _cursor) {
    // Any non-zero value at position 1 reads as true. The threshold and keep-alive interval come
    // back with getLong.
    return new MQTTResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1) != 0, _cursor.getLong(2), _cursor.getLong(3), _cursor.getString(4));
  }
}
