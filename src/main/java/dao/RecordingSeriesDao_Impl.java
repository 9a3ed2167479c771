/*
 * Stores and loads series recordings in the recording_series table for the given Room database.
 * insertAll writes a whole list through one insertion adapter inside a single transaction. getAll
 * reads every row back by column name into a new list.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import nl.briberel.core.database.recordings.dtos.SeriesRecordingModelDb;

public final class RecordingSeriesDao_Impl implements RecordingSeriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeriesRecordingModelDb> __insertionAdapterOfSeriesRecordingModelDb;

  public RecordingSeriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeriesRecordingModelDb = new EntityInsertionAdapter<SeriesRecordingModelDb>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with a stored one on a unique key replaces it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `recording_series` (`seriesId`,`liveSeriesId`,`channelId`,`title`,`isAutoDeletionEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesRecordingModelDb value) {
        stmt.bindLong(1, value.getSeriesId());
        stmt.bindLong(2, value.getLiveSeriesId());
        stmt.bindLong(3, value.getChannelId());
        stmt.bindString(4, value.getTitle());
        // The flag is stored as 1 or 0, and getAll reads it back with != 0.
        stmt.bindLong(5, value.isAutoDeletionEnabled() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAll(final List<SeriesRecordingModelDb> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesRecordingModelDb.insert(items);
      // Reached only if every item was written; one failing row leaves the transaction unmarked,
      // so endTransaction rolls back the whole list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SeriesRecordingModelDb> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recording_series", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the order SELECT * returns does not matter; a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfLiveSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveSeriesId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsAutoDeletionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoDeletionEnabled");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<SeriesRecordingModelDb> _result = new ArrayList<SeriesRecordingModelDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // channelId was bound with bindLong and is read with getInt; the two series ids are read
        // with getLong.
        _result.add(new SeriesRecordingModelDb(_cursor.getLong(_cursorIndexOfSeriesId), _cursor.getLong(_cursorIndexOfLiveSeriesId), _cursor.getInt(_cursorIndexOfChannelId), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfIsAutoDeletionEnabled) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
