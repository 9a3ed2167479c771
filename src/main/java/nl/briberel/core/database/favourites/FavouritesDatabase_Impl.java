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

import favouritesdao.FavouritesDao;
import favouritesdao.FavouritesDao_Impl;
import u1.g_2;

public final class FavouritesDatabase_Impl extends FavouritesDatabase {
    public volatile FavouritesDao _favouritesDao;

    // Builds the SQLite open helper that creates and validates the schema.
    @Override
    public v1.c_2 i(DatabaseConfiguration config) {
        // The identity hash inserted by the create step must equal the first hash passed to this
        // helper below. Version 1 is the schema version, so any change to the table or the
        // validation below needs a new version.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the tables and stores the schema identity hash.
            @Override
            public void a(v1.b_2 _db) {
                // The id column alone is the primary key, so each id appears at most once and
                // cannot be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 with INSERT OR REPLACE keeps a single row in the master table, so running
                // the create step again overwrites the hash instead of adding rows.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c581af2a063e1cac85bf4aedeb40b3bd')");
            }

            // Drops the tables and notifies the registered callbacks.
            @Override
            public void b(v1.b_2 _db) {
                _db.execSQL("DROP TABLE IF EXISTS `favourites`");
                // The callback list may be null when none were registered, so the loop is guarded.
                // Its size is read once before iterating.
                if (FavouritesDatabase_Impl.this.h != null) {
                    int _size = FavouritesDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FavouritesDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            // Notifies the registered callbacks.
            @Override
            public void c(v1.b_2 _db) {
                if (FavouritesDatabase_Impl.this.h != null) {
                    int _size = FavouritesDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FavouritesDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            // Keeps the opened database, sets up invalidation tracking and notifies the registered callbacks.
            @Override
            public void d(v1.b_2 _db) {
                // The database is stored before the callbacks are notified, so they run after it
                // is set.
                FavouritesDatabase_Impl.this.a = _db;
                FavouritesDatabase_Impl.this.v(_db);
                if (FavouritesDatabase_Impl.this.h != null) {
                    int _size = FavouritesDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FavouritesDatabase_Impl.this.h.get(_i)).c(_db);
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

            // Compares the expected table layout with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult g(v1.b_2 _db) {
                HashMap<String, g_2.a_2> _columnsFavourites = new HashMap<>(1);
                // The true flag and the 1 must mirror the NOT NULL and PRIMARY KEY of the CREATE
                // statement, or validation fails on a freshly created file.
                _columnsFavourites.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                // The empty sets mean no foreign keys or indices are expected, so adding either to
                // the table must be reflected here too.
                HashSet<g_2.b_2> _foreignKeysFavourites = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesFavourites = new HashSet<>(0);
                g_2 _infoFavourites = new g_2("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
                g_2 _existingFavourites = g_2.a(_db, "favourites");
                if (_infoFavourites.equals(_existingFavourites)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "favourites(nl.briberel.core.database.favourites.model.FavouriteItem).\n Expected:\n" + _infoFavourites + "\n Found:\n" + _existingFavourites);
            }
        }, "c581af2a063e1cac85bf4aedeb40b3bd", "12f23aa685781b3acd16956ecd3244e7");
        v1.c_2.b_2 _sqliteConfig = v1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
        return config.a.create(_sqliteConfig);
    }

    // Creates the tracker that watches the favourites table for changes.
    @Override
    public InvalidationTracker h() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The watched table names must match the created table names exactly. There are no shadow
        // tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourites");
    }

    // Maps each DAO to the type converters it requires.
    @Override
    public Map<Class<?>, List<Class<?>>> p() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FavouritesDao.class, FavouritesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once set, and
     * the second null check inside the lock ensures only one DAO instance is ever created per
     * database object.
     */
    @Override
    public FavouritesDao favouriteDao() {
        if (this._favouritesDao != null) {
            return this._favouritesDao;
        }
        synchronized (this) {
            if (this._favouritesDao == null) {
                this._favouritesDao = new FavouritesDao_Impl(this);
            }
            return this._favouritesDao;
        }
    }
}
