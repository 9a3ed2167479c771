/*
 * Implements MessageDao on a RoomDatabase. The constructor builds three objects over the same
 * database: an insertion adapter, a deletion adapter and a shared delete-all statement. insert,
 * delete and clear each run one of them inside a transaction that is marked successful only after
 * the work completes. getLastMessages runs a one-off query, maps each row to a Message by column
 * name, and always closes its cursor and releases its query. Every method first calls
 * assertNotSuspendingTransaction before touching the database.
 */
package ip;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import nl.briberel.mqtt.database.model.Message;

public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the mapping from a Message to its nineteen placeholders. It is reused
   * by every insert call.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * Deletes by id only, so the other fields of a Message passed to delete do not matter.
   */
  private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  /**
   * A single delete-all statement shared across calls. Callers must acquire it before use and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Message built with id 0 is inserted
        // without an explicit id. OR ABORT makes a conflicting row raise an error instead of
        // replacing it.
        return "INSERT OR ABORT INTO `Message` (`id`,`topicPrefix`,`topic`,`timestamp`,`tan`,`deviceId`,`contentType`,`event`,`contentId`,`channelId`,`liveContentId`,`playerTimestamp`,`quality`,`environment`,`trailer`,`sessionId`,`networkType`,`deviceType`,`platform`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Placeholders 1 to 19 follow the column list above. Numeric fields use bindLong and text
        // fields use bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTopicPrefix());
        stmt.bindString(3, value.getTopic());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindString(5, value.getTan());
        stmt.bindString(6, value.getDeviceId());
        stmt.bindString(7, value.getContentType());
        stmt.bindString(8, value.getEvent());
        stmt.bindLong(9, value.getContentId());
        stmt.bindLong(10, value.getChannelId());
        stmt.bindLong(11, value.getLiveContentId());
        stmt.bindLong(12, value.getPlayerTimestamp());
        stmt.bindString(13, value.getQuality());
        stmt.bindString(14, value.getEnvironment());
        // The trailer flag is stored as 1 for true and 0 for false.
        stmt.bindLong(15, value.getTrailer() ? 1 : 0);
        stmt.bindString(16, value.getSessionId());
        stmt.bindString(17, value.getNetworkType());
        stmt.bindString(18, value.getDeviceType());
        stmt.bindString(19, value.getPlatform());
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means a Message whose id is not in the table deletes nothing.
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Message";
      }
    };
  }

  @Override
  public void insert(final Message message) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each Message by id inside this one transaction, so if any delete fails, none of
      // them stay applied.
      __deletionAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction so that the finally block can release it
    // whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing returns the shared statement for the next clear call. Without it, later calls
      // could not reuse it.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Message> getLastMessages(final int limit) {
    // Newest first by id, then cut to limit rows: with ids 1 to 5 and limit 3, the result is 5, 4,
    // 3. Limit 0 gives an empty list, and in SQLite a negative limit means no upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Message ORDER BY id DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's physical column order does not matter here.
      // A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPrefix");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTan = CursorUtil.getColumnIndexOrThrow(_cursor, "tan");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfLiveContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveContentId");
      final int _cursorIndexOfPlayerTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTimestamp");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      // Sized from the row count so the list does not need to grow while rows are added.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The id and channelId are read as ints, and the trailer flag is true when its stored
        // value is non-zero.
        _result.add(new Message(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTopicPrefix), _cursor.getString(_cursorIndexOfTopic), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getString(_cursorIndexOfTan), _cursor.getString(_cursorIndexOfDeviceId), _cursor.getString(_cursorIndexOfContentType), _cursor.getString(_cursorIndexOfEvent), _cursor.getLong(_cursorIndexOfContentId), _cursor.getInt(_cursorIndexOfChannelId), _cursor.getLong(_cursorIndexOfLiveContentId), _cursor.getLong(_cursorIndexOfPlayerTimestamp), _cursor.getString(_cursorIndexOfQuality), _cursor.getString(_cursorIndexOfEnvironment), _cursor.getInt(_cursorIndexOfTrailer) != 0, _cursor.getString(_cursorIndexOfSessionId), _cursor.getString(_cursorIndexOfNetworkType), _cursor.getString(_cursorIndexOfDeviceType), _cursor.getString(_cursorIndexOfPlatform)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even when mapping throws, so the cursor and the pooled query are always given back.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every Message field is read and written directly, without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
