/*
 * Implements the favourites database on top of Room. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens a schema holding a single `favourites` table
 * keyed by an integer id. On open, the live handle is stored in mDatabase and invalidation
 * tracking starts over that same table. clearAllTables empties the table inside a transaction and
 * then compacts the file. favouriteDao lazily builds one shared DAO bound to this database.
 */
package nl.briberel.core.database.favourites;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.FavouritesDao;
import dao.FavouritesDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FavouritesDatabase_Impl extends FavouritesDatabase {
    /**
     * Null until favouriteDao first runs; volatile so the unlocked read in favouriteDao sees a
     * fully built object published by another thread.
     */
    public volatile FavouritesDao _favouritesDao;

    // Builds the SQLite open helper that creates and validates the schema.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The first hash passed after the delegate must equal the one
        // createAllTables writes into room_master_table, because RoomOpenHelper compares that
        // stored row with it when opening an existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the tables and stores the schema identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `id` is both NOT NULL and the primary key, so each favourite id can appear only
                // once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is a fixed key, so INSERT OR REPLACE overwrites the same identity row
                // rather than adding another if this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c581af2a063e1cac85bf4aedeb40b3bd')");
            }

            // Drops the tables and notifies the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `favourites`");
                // mCallbacks stays null when no callbacks were registered; the size is read once
                // and callbacks run in list order.
                if (FavouritesDatabase_Impl.this.mCallbacks != null) {
                    int _size = FavouritesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FavouritesDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Notifies the registered callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (FavouritesDatabase_Impl.this.mCallbacks != null) {
                    int _size = FavouritesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FavouritesDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database, sets up invalidation tracking and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before tracker setup and the callbacks so both can use the open
                // handle.
                FavouritesDatabase_Impl.this.mDatabase = _db;
                FavouritesDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (FavouritesDatabase_Impl.this.mCallbacks != null) {
                    int _size = FavouritesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FavouritesDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before a migration runs, DBUtil removes FTS content-sync triggers; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsFavourites = new HashMap<>(1);
                // Arguments are name, SQL type, not-null true, primary-key position 1 (the first
                // and only key column), no default value, and a created-from value of 1.
                _columnsFavourites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysFavourites = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFavourites = new HashSet<>(0);
                TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
                // TableInfo.read loads the layout actually present in the file, and equals
                // compares its columns, foreign keys and indices with the expected ones.
                TableInfo _existingFavourites = TableInfo.read(_db, "favourites");
                if (_infoFavourites.equals(_existingFavourites)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table and its entity class and prints both layouts, so a
                // mismatch can be diagnosed.
                return new RoomOpenHelper.ValidationResult(false, "favourites(nl.briberel.core.database.favourites.model.FavouriteItem).\n Expected:\n" + _infoFavourites + "\n Found:\n" + _existingFavourites);
            }
        }, "c581af2a063e1cac85bf4aedeb40b3bd", "12f23aa685781b3acd16956ecd3244e7");
        // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events flow
        // through the delegate built above.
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
            // The DELETE runs in a transaction so it either commits fully or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favourites`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even if the DELETE throws; if
            // setTransactionSuccessful never ran, the work is rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file, and the returned cursor
            // is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so compaction is skipped while a
            // caller's outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Creates the tracker that watches the favourites table for changes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourites");
    }

    // Maps each DAO to the type converters it requires.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FavouritesDao.class, FavouritesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public FavouritesDao favouriteDao() {
        // Fast path without locking once the DAO exists.
        if (this._favouritesDao != null) {
            return this._favouritesDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check build only
            // one DAO.
            if (this._favouritesDao == null) {
                this._favouritesDao = new FavouritesDao_Impl(this);
            }
            return this._favouritesDao;
        }
    }
}
