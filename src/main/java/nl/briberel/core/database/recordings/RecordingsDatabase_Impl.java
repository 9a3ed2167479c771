/*
 * Implements the recordings database on top of Room with two tables: `recordings`, keyed by
 * contentId, and `recording_series`, keyed by seriesId. createOpenHelper wires a RoomOpenHelper
 * delegate at schema version 6 that creates, drops and validates both tables. On open, that
 * delegate stores the handle in mDatabase and starts invalidation tracking over the same two
 * tables. clearAllTables empties both in one transaction and then compacts the file.
 * getRecordingsDao and getPlaybackDao each lazily build one DAO bound to this database.
 */
package nl.briberel.core.database.recordings;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.RecordingSeriesDao;
import dao.RecordingSeriesDao_Impl;
import dao.RecordingsDao;
import dao.RecordingsDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RecordingsDatabase_Impl extends RecordingsDatabase {
    /**
     * Both DAO caches start null and are filled by their getters. Volatile lets the unlocked read
     * see a fully built DAO, and both getters lock on the same object.
     */
    public volatile RecordingSeriesDao _recordingSeriesDao;
    public volatile RecordingsDao _recordingsDao;

    // Builds the SQLite open helper that creates and validates the schema.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 6. The first hash after the delegate must match the value createAllTables
        // writes into room_master_table, because RoomOpenHelper compares the stored row with it
        // when opening an existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            // Creates the tables and stores the schema identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL except `titleBrief`. contentId is the primary key, so
                // inserting a second row with the same contentId conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`pcRatingsString` TEXT NOT NULL, `liveContentId` INTEGER NOT NULL, `recordingStartTime` INTEGER NOT NULL, `stopDeltaTime` INTEGER NOT NULL, `programStartTime` INTEGER NOT NULL, `assetsStatus` TEXT NOT NULL, `longDescription` TEXT NOT NULL, `actors` TEXT NOT NULL, `directors` TEXT NOT NULL, `anchors` TEXT NOT NULL, `assetId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `contentSubType` TEXT NOT NULL, `startDeltaTime` INTEGER NOT NULL, `seriesTitle` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, `title` TEXT NOT NULL, `titleBrief` TEXT, `description` TEXT NOT NULL, `pcLevel` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `airingStartTime` INTEGER NOT NULL, `airingEndTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pictureUrl` TEXT NOT NULL, `year` INTEGER NOT NULL, `season` INTEGER NOT NULL, `quality` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
                // The schema declares no foreign key between the tables, so `seriesId` values in
                // `recordings` are not checked against this table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recording_series` (`seriesId` INTEGER NOT NULL, `liveSeriesId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isAutoDeletionEnabled` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed key 42 makes INSERT OR REPLACE overwrite the same identity row on each
                // run.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4aa79efd8c7d8a7f98beae3ee4c80f0e')");
            }

            // Drops the tables and notifies the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped before the callbacks are told of the destructive
                // migration.
                _db.execSQL("DROP TABLE IF EXISTS `recordings`");
                _db.execSQL("DROP TABLE IF EXISTS `recording_series`");
                // mCallbacks is null when none were registered; the size is read once and
                // callbacks run in list order.
                if (RecordingsDatabase_Impl.this.mCallbacks != null) {
                    int _size = RecordingsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecordingsDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Notifies the registered callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (RecordingsDatabase_Impl.this.mCallbacks != null) {
                    int _size = RecordingsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecordingsDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database, sets up invalidation tracking and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before tracker setup and the callbacks so both can use it.
                RecordingsDatabase_Impl.this.mDatabase = _db;
                RecordingsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RecordingsDatabase_Impl.this.mCallbacks != null) {
                    int _size = RecordingsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecordingsDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before any migration, DBUtil removes FTS content-sync triggers; neither table
                // here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of `recordings`, with one entry per column of the CREATE
                // statement. Any change to that statement must be mirrored here, or validation of
                // an existing file fails.
                HashMap<String, TableInfo.Column> _columnsRecordings = new HashMap<>(30);
                _columnsRecordings.put("pcRatingsString", new TableInfo.Column("pcRatingsString", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("liveContentId", new TableInfo.Column("liveContentId", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("recordingStartTime", new TableInfo.Column("recordingStartTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("stopDeltaTime", new TableInfo.Column("stopDeltaTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("programStartTime", new TableInfo.Column("programStartTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("assetsStatus", new TableInfo.Column("assetsStatus", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("longDescription", new TableInfo.Column("longDescription", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("actors", new TableInfo.Column("actors", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("directors", new TableInfo.Column("directors", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("anchors", new TableInfo.Column("anchors", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 0, null, 1));
                // contentId carries primary-key position 1; every other column has 0, meaning it
                // is not part of the key.
                _columnsRecordings.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, 1));
                _columnsRecordings.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("contentSubType", new TableInfo.Column("contentSubType", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("startDeltaTime", new TableInfo.Column("startDeltaTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("seriesTitle", new TableInfo.Column("seriesTitle", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                // titleBrief is the only column with not-null false, matching its plain TEXT
                // declaration.
                _columnsRecordings.put("titleBrief", new TableInfo.Column("titleBrief", "TEXT", false, 0, null, 1));
                _columnsRecordings.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("pcLevel", new TableInfo.Column("pcLevel", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("airingStartTime", new TableInfo.Column("airingStartTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("airingEndTime", new TableInfo.Column("airingEndTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecordings = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecordings = new HashSet<>(0);
                TableInfo _infoRecordings = new TableInfo("recordings", _columnsRecordings, _foreignKeysRecordings, _indicesRecordings);
                // TableInfo.read loads the layout actually in the file, and equals compares
                // columns, foreign keys and indices.
                TableInfo _existingRecordings = TableInfo.read(_db, "recordings");
                // Tables are checked in order, and `recording_series` is examined only after
                // `recordings` matches, so the result reports the first mismatch. For example, if
                // `recordings` is correct but `recording_series` lacks isAutoDeletionEnabled, the
                // false result carries the recording_series message.
                if (_infoRecordings.equals(_existingRecordings)) {
                    HashMap<String, TableInfo.Column> _columnsRecordingSeries = new HashMap<>(5);
                    // seriesId is this table's key, at position 1.
                    _columnsRecordingSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                    _columnsRecordingSeries.put("liveSeriesId", new TableInfo.Column("liveSeriesId", "INTEGER", true, 0, null, 1));
                    _columnsRecordingSeries.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
                    _columnsRecordingSeries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                    _columnsRecordingSeries.put("isAutoDeletionEnabled", new TableInfo.Column("isAutoDeletionEnabled", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysRecordingSeries = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesRecordingSeries = new HashSet<>(0);
                    TableInfo _infoRecordingSeries = new TableInfo("recording_series", _columnsRecordingSeries, _foreignKeysRecordingSeries, _indicesRecordingSeries);
                    TableInfo _existingRecordingSeries = TableInfo.read(_db, "recording_series");
                    if (_infoRecordingSeries.equals(_existingRecordingSeries)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    // The message names the table and its entity class and prints both the
                    // expected and found layouts.
                    return new RoomOpenHelper.ValidationResult(false, "recording_series(nl.briberel.core.database.recordings.dtos.SeriesRecordingModelDb).\n Expected:\n" + _infoRecordingSeries + "\n Found:\n" + _existingRecordingSeries);
                }
                // Reached when `recordings` differs; `recording_series` is then not read at all.
                return new RoomOpenHelper.ValidationResult(false, "recordings(nl.briberel.core.database.recordings.dtos.RecordingModelDb).\n Expected:\n" + _infoRecordings + "\n Found:\n" + _existingRecordings);
            }
        }, "4aa79efd8c7d8a7f98beae3ee4c80f0e", "97b71aa8215df68d421448d912e8633d");
        // RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
        // reach the delegate.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Runs blocking SQL, so it refuses the main thread unless the configuration allows
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recordings`");
            _db.execSQL("DELETE FROM `recording_series`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a DELETE throws; without setTransactionSuccessful the transaction rolls
            // back.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages into the main file; the cursor is closed
            // at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Creates the tracker that watches the recording tables for changes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps stay empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers registered on either table name are notified when writes touch that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recordings", "recording_series");
    }

    // Maps each DAO to the type converters it requires.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // One entry per DAO, each list supplied by the DAO's implementation class.
        _typeConvertersMap.put(RecordingsDao.class, RecordingsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecordingSeriesDao.class, RecordingSeriesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public RecordingsDao getRecordingsDao() {
        // Unlocked fast path once the DAO exists.
        if (this._recordingsDao != null) {
            return this._recordingsDao;
        }
        synchronized (this) {
            // Rechecked under the lock so racing threads build only one RecordingsDao.
            if (this._recordingsDao == null) {
                this._recordingsDao = new RecordingsDao_Impl(this);
            }
            return this._recordingsDao;
        }
    }

    /**
     * Same double-checked pattern as getRecordingsDao, caching a RecordingSeriesDao_Impl. Both
     * getters lock on this, so one can block the other only while a DAO is first being created.
     */
    @Override
    public RecordingSeriesDao getPlaybackDao() {
        if (this._recordingSeriesDao != null) {
            return this._recordingSeriesDao;
        }
        synchronized (this) {
            if (this._recordingSeriesDao == null) {
                this._recordingSeriesDao = new RecordingSeriesDao_Impl(this);
            }
            return this._recordingSeriesDao;
        }
    }
}
