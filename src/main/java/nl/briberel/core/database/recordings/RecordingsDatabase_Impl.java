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

import recordingsdao.RecordingSeriesDao;
import recordingsdao.RecordingSeriesDao_Impl;
import recordingsdao.RecordingsDao;
import recordingsdao.RecordingsDao_Impl;
import u1.g_2;

public final class RecordingsDatabase_Impl extends RecordingsDatabase {
    public volatile RecordingSeriesDao _recordingSeriesDao;
    public volatile RecordingsDao _recordingsDao;

    // Builds the SQLite open helper that creates and validates the schema.
    @Override
    public v1.c_2 i(DatabaseConfiguration config) {
        // The identity hash inserted by the create step must equal the first hash passed to this
        // helper below. Version 6 is the schema version, so any change to these tables or to the
        // validation below needs a new version.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            // Creates the tables and stores the schema identity hash.
            @Override
            public void a(v1.b_2 _db) {
                // Thirty columns with contentId as the only primary key, so a content id appears
                // at most once. titleBrief is the only column that accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`pcRatingsString` TEXT NOT NULL, `liveContentId` INTEGER NOT NULL, `recordingStartTime` INTEGER NOT NULL, `stopDeltaTime` INTEGER NOT NULL, `programStartTime` INTEGER NOT NULL, `assetsStatus` TEXT NOT NULL, `longDescription` TEXT NOT NULL, `actors` TEXT NOT NULL, `directors` TEXT NOT NULL, `anchors` TEXT NOT NULL, `assetId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `contentSubType` TEXT NOT NULL, `startDeltaTime` INTEGER NOT NULL, `seriesTitle` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, `title` TEXT NOT NULL, `titleBrief` TEXT, `description` TEXT NOT NULL, `pcLevel` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `airingStartTime` INTEGER NOT NULL, `airingEndTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pictureUrl` TEXT NOT NULL, `year` INTEGER NOT NULL, `season` INTEGER NOT NULL, `quality` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
                // Rows are keyed by seriesId alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recording_series` (`seriesId` INTEGER NOT NULL, `liveSeriesId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isAutoDeletionEnabled` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 with INSERT OR REPLACE keeps a single row in the master table, so
                // repeated creation overwrites the hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4aa79efd8c7d8a7f98beae3ee4c80f0e')");
            }

            // Drops the tables and notifies the registered callbacks.
            @Override
            public void b(v1.b_2 _db) {
                _db.execSQL("DROP TABLE IF EXISTS `recordings`");
                _db.execSQL("DROP TABLE IF EXISTS `recording_series`");
                // The callback list may be null when none were registered, so the loop is guarded.
                // Its size is read once before iterating.
                if (RecordingsDatabase_Impl.this.h != null) {
                    int _size = RecordingsDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecordingsDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            // Notifies the registered callbacks.
            @Override
            public void c(v1.b_2 _db) {
                if (RecordingsDatabase_Impl.this.h != null) {
                    int _size = RecordingsDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecordingsDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            // Keeps the opened database, sets up invalidation tracking and notifies the registered callbacks.
            @Override
            public void d(v1.b_2 _db) {
                // The database is stored before the callbacks are notified, so they run after it
                // is set.
                RecordingsDatabase_Impl.this.a = _db;
                RecordingsDatabase_Impl.this.v(_db);
                if (RecordingsDatabase_Impl.this.h != null) {
                    int _size = RecordingsDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecordingsDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(v1.b_2 _db) {
            }

            @Override
            public void f(v1.b_2 _db) {
                u1.c_2.b(_db);
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public RoomOpenHelper.ValidationResult g(v1.b_2 _db) {
                // The capacity of 30 matches the number of columns in the CREATE statement. Each
                // entry below must keep the same name, type, nullability and key position as that
                // statement.
                HashMap<String, g_2.a_2> _columnsRecordings = new HashMap<>(30);
                _columnsRecordings.put("pcRatingsString", new g_2.a_2("pcRatingsString", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("liveContentId", new g_2.a_2("liveContentId", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("recordingStartTime", new g_2.a_2("recordingStartTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("stopDeltaTime", new g_2.a_2("stopDeltaTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("programStartTime", new g_2.a_2("programStartTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("assetsStatus", new g_2.a_2("assetsStatus", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("longDescription", new g_2.a_2("longDescription", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("actors", new g_2.a_2("actors", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("directors", new g_2.a_2("directors", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("anchors", new g_2.a_2("anchors", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("assetId", new g_2.a_2("assetId", "INTEGER", true, 0, null, 1));
                // contentId is the only entry with key position 1, matching PRIMARY
                // KEY(`contentId`).
                _columnsRecordings.put("contentId", new g_2.a_2("contentId", "INTEGER", true, 1, null, 1));
                _columnsRecordings.put("contentType", new g_2.a_2("contentType", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("contentSubType", new g_2.a_2("contentSubType", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("startDeltaTime", new g_2.a_2("startDeltaTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("seriesTitle", new g_2.a_2("seriesTitle", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("seriesId", new g_2.a_2("seriesId", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("title", new g_2.a_2("title", "TEXT", true, 0, null, 1));
                // false here mirrors the missing NOT NULL on titleBrief. Every other column is
                // marked true.
                _columnsRecordings.put("titleBrief", new g_2.a_2("titleBrief", "TEXT", false, 0, null, 1));
                _columnsRecordings.put("description", new g_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("pcLevel", new g_2.a_2("pcLevel", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("channelId", new g_2.a_2("channelId", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("episodeNumber", new g_2.a_2("episodeNumber", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("airingStartTime", new g_2.a_2("airingStartTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("airingEndTime", new g_2.a_2("airingEndTime", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("duration", new g_2.a_2("duration", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("pictureUrl", new g_2.a_2("pictureUrl", "TEXT", true, 0, null, 1));
                _columnsRecordings.put("year", new g_2.a_2("year", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("season", new g_2.a_2("season", "INTEGER", true, 0, null, 1));
                _columnsRecordings.put("quality", new g_2.a_2("quality", "TEXT", true, 0, null, 1));
                HashSet<g_2.b_2> _foreignKeysRecordings = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesRecordings = new HashSet<>(0);
                g_2 _infoRecordings = new g_2("recordings", _columnsRecordings, _foreignKeysRecordings, _indicesRecordings);
                g_2 _existingRecordings = g_2.a(_db, "recordings");
                // Tables are checked in order and recording_series is only examined once
                // recordings matches, so only the first mismatch is reported.
                if (_infoRecordings.equals(_existingRecordings)) {
                    HashMap<String, g_2.a_2> _columnsRecordingSeries = new HashMap<>(5);
                    _columnsRecordingSeries.put("seriesId", new g_2.a_2("seriesId", "INTEGER", true, 1, null, 1));
                    _columnsRecordingSeries.put("liveSeriesId", new g_2.a_2("liveSeriesId", "INTEGER", true, 0, null, 1));
                    _columnsRecordingSeries.put("channelId", new g_2.a_2("channelId", "INTEGER", true, 0, null, 1));
                    _columnsRecordingSeries.put("title", new g_2.a_2("title", "TEXT", true, 0, null, 1));
                    _columnsRecordingSeries.put("isAutoDeletionEnabled", new g_2.a_2("isAutoDeletionEnabled", "INTEGER", true, 0, null, 1));
                    HashSet<g_2.b_2> _foreignKeysRecordingSeries = new HashSet<>(0);
                    HashSet<g_2.d_2> _indicesRecordingSeries = new HashSet<>(0);
                    g_2 _infoRecordingSeries = new g_2("recording_series", _columnsRecordingSeries, _foreignKeysRecordingSeries, _indicesRecordingSeries);
                    g_2 _existingRecordingSeries = g_2.a(_db, "recording_series");
                    if (_infoRecordingSeries.equals(_existingRecordingSeries)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    // The message names the table and the model class and shows both layouts so a
                    // mismatch can be diagnosed.
                    return new RoomOpenHelper.ValidationResult(false, "recording_series(nl.briberel.core.database.recordings.dtos.SeriesRecordingModelDb).\n Expected:\n" + _infoRecordingSeries + "\n Found:\n" + _existingRecordingSeries);
                }
                return new RoomOpenHelper.ValidationResult(false, "recordings(nl.briberel.core.database.recordings.dtos.RecordingModelDb).\n Expected:\n" + _infoRecordings + "\n Found:\n" + _existingRecordings);
            }
        }, "4aa79efd8c7d8a7f98beae3ee4c80f0e", "97b71aa8215df68d421448d912e8633d");
        v1.c_2.b_2 _sqliteConfig = v1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
        return config.a.create(_sqliteConfig);
    }

    // Creates the tracker that watches the recording tables for changes.
    @Override
    public InvalidationTracker h() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Both created tables are listed, so changes to either one are tracked. There are no
        // shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recordings", "recording_series");
    }

    // Maps each DAO to the type converters it requires.
    @Override
    public Map<Class<?>, List<Class<?>>> p() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(RecordingsDao.class, RecordingsDao_Impl.getRequiredConverters());
        // One entry per DAO. A DAO added to this database needs its own entry.
        _typeConvertersMap.put(RecordingSeriesDao.class, RecordingSeriesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * The volatile field plus a second null check under the lock ensures only one
     * RecordingsDao_Impl is created per database object.
     */
    @Override
    public RecordingsDao getRecordingsDao() {
        if (this._recordingsDao != null) {
            return this._recordingsDao;
        }
        synchronized (this) {
            if (this._recordingsDao == null) {
                this._recordingsDao = new RecordingsDao_Impl(this);
            }
            return this._recordingsDao;
        }
    }

    /**
     * This method returns the series DAO, built with the same double-checked locking as the
     * recordings DAO.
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
