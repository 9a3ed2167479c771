/*
 * Stores and loads recordings in the recordings table for the given Room database. insertAll
 * writes a list of 30-field rows through one insertion adapter inside a single transaction. getAll
 * runs SELECT * and rebuilds each row by looking its columns up by name. The adapter's column
 * list, its binds and the reads in getAll all follow the same 30-field order, which is also the
 * argument order passed to the model's constructor.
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
import nl.briberel.core.database.recordings.dtos.RecordingModelDb;

public final class RecordingsDao_Impl implements RecordingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordingModelDb> __insertionAdapterOfRecordingModelDb;

  public RecordingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordingModelDb = new EntityInsertionAdapter<RecordingModelDb>(__db) {
      @Override
      public String createQuery() {
        // Lists the 30 columns in bind order. A field added to the model needs its column here,
        // one more placeholder, a bind at the matching index, and a lookup and argument in getAll.
        return "INSERT OR REPLACE INTO `recordings` (`pcRatingsString`,`liveContentId`,`recordingStartTime`,`stopDeltaTime`,`programStartTime`,`assetsStatus`,`longDescription`,`actors`,`directors`,`anchors`,`assetId`,`contentId`,`contentType`,`contentSubType`,`startDeltaTime`,`seriesTitle`,`seriesId`,`title`,`titleBrief`,`description`,`pcLevel`,`channelId`,`episodeNumber`,`airingStartTime`,`airingEndTime`,`duration`,`pictureUrl`,`year`,`season`,`quality`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordingModelDb value) {
        // Placeholder n takes the n-th column above, so pcRatingsString goes to 1 and quality to
        // 30.
        stmt.bindString(1, value.getPcRatingsString());
        stmt.bindLong(2, value.getLiveContentId());
        // The time fields, at 3 to 5, 15 and 24 to 26, are bound as longs and read back with
        // getLong, so no value is cut to 32 bits.
        stmt.bindLong(3, value.getRecordingStartTime());
        stmt.bindLong(4, value.getStopDeltaTime());
        stmt.bindLong(5, value.getProgramStartTime());
        stmt.bindString(6, value.getAssetsStatus());
        stmt.bindString(7, value.getLongDescription());
        stmt.bindString(8, value.getActors());
        stmt.bindString(9, value.getDirectors());
        stmt.bindString(10, value.getAnchors());
        // assetId and contentId, like liveContentId and seriesId, are bound and read as longs.
        stmt.bindLong(11, value.getAssetId());
        stmt.bindLong(12, value.getContentId());
        stmt.bindString(13, value.getContentType());
        stmt.bindString(14, value.getContentSubType());
        stmt.bindLong(15, value.getStartDeltaTime());
        stmt.bindString(16, value.getSeriesTitle());
        stmt.bindLong(17, value.getSeriesId());
        stmt.bindString(18, value.getTitle());
        // titleBrief is the only field checked for null and stored as SQL NULL when absent; every
        // other field is bound without a check.
        if (value.getTitleBrief() == null) { stmt.bindNull(19); } else { stmt.bindString(19, value.getTitleBrief()); }
        stmt.bindString(20, value.getDescription());
        // pcLevel, channelId, episodeNumber, year and season are bound with bindLong but read in
        // getAll with getInt.
        stmt.bindLong(21, value.getPcLevel());
        stmt.bindLong(22, value.getChannelId());
        stmt.bindLong(23, value.getEpisodeNumber());
        stmt.bindLong(24, value.getAiringStartTime());
        stmt.bindLong(25, value.getAiringEndTime());
        stmt.bindLong(26, value.getDuration());
        stmt.bindString(27, value.getPictureUrl());
        stmt.bindLong(28, value.getYear());
        stmt.bindLong(29, value.getSeason());
        stmt.bindString(30, value.getQuality());
      }
    };
  }

  @Override
  public void insertAll(final List<RecordingModelDb> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its statement once per item, all inside this transaction.
      __insertionAdapterOfRecordingModelDb.insert(items);
      // Marked successful only after the whole list is written; if any row throws, endTransaction
      // in finally rolls back every row of the call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordingModelDb> getAll() {
    // The query takes no arguments, hence 0; the statement is released in finally once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordings", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name, so the column order SELECT * yields need not match the insert;
      // a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfPcRatingsString = CursorUtil.getColumnIndexOrThrow(_cursor, "pcRatingsString");
      final int _cursorIndexOfLiveContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveContentId");
      final int _cursorIndexOfRecordingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStartTime");
      final int _cursorIndexOfStopDeltaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDeltaTime");
      final int _cursorIndexOfProgramStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "programStartTime");
      final int _cursorIndexOfAssetsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "assetsStatus");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
      final int _cursorIndexOfDirectors = CursorUtil.getColumnIndexOrThrow(_cursor, "directors");
      final int _cursorIndexOfAnchors = CursorUtil.getColumnIndexOrThrow(_cursor, "anchors");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSubType");
      final int _cursorIndexOfStartDeltaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDeltaTime");
      final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "titleBrief");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPcLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLevel");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfAiringStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "airingStartTime");
      final int _cursorIndexOfAiringEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "airingEndTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      // Sized to the row count; an empty table gives an empty list.
      final List<RecordingModelDb> _result = new ArrayList<RecordingModelDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the insert's column order, each read with the getter matching its kind:
        // getString for text including titleBrief, getLong for ids and times, and getInt for the
        // five int fields.
        _result.add(new RecordingModelDb(_cursor.getString(_cursorIndexOfPcRatingsString), _cursor.getLong(_cursorIndexOfLiveContentId), _cursor.getLong(_cursorIndexOfRecordingStartTime), _cursor.getLong(_cursorIndexOfStopDeltaTime), _cursor.getLong(_cursorIndexOfProgramStartTime), _cursor.getString(_cursorIndexOfAssetsStatus), _cursor.getString(_cursorIndexOfLongDescription), _cursor.getString(_cursorIndexOfActors), _cursor.getString(_cursorIndexOfDirectors), _cursor.getString(_cursorIndexOfAnchors), _cursor.getLong(_cursorIndexOfAssetId), _cursor.getLong(_cursorIndexOfContentId), _cursor.getString(_cursorIndexOfContentType), _cursor.getString(_cursorIndexOfContentSubType), _cursor.getLong(_cursorIndexOfStartDeltaTime), _cursor.getString(_cursorIndexOfSeriesTitle), _cursor.getLong(_cursorIndexOfSeriesId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfTitleBrief), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfPcLevel), _cursor.getInt(_cursorIndexOfChannelId), _cursor.getInt(_cursorIndexOfEpisodeNumber), _cursor.getLong(_cursorIndexOfAiringStartTime), _cursor.getLong(_cursorIndexOfAiringEndTime), _cursor.getLong(_cursorIndexOfDuration), _cursor.getString(_cursorIndexOfPictureUrl), _cursor.getInt(_cursorIndexOfYear), _cursor.getInt(_cursorIndexOfSeason), _cursor.getString(_cursorIndexOfQuality)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no converter classes, as every field maps directly to a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
