/*
 * Opens, checks and empties the SQLite store of messages, which holds a single Message table with
 * 19 non-null columns, through Room's open helper. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the table on first open, drops it on destructive migration and compares the
 * table on disk with the expected columns. onOpen stores the database and starts invalidation
 * tracking, so change notifications depend on it running first. createInvalidationTracker watches
 * Message, clearAllTables deletes its rows and compacts the file, and getDao hands out one shared
 * MessageDao.
 */
package nl.briberel.mqtt.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ip.MessageDao;
import ip.MessageDao_Impl;

public final class MessagesDatabase_Impl extends MessagesDatabase {
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's schema version is 1; the first string after the delegate must equal the
    // identity hash that createAllTables writes into room_master_table, which Room reads on open
    // to tell whether the stored schema is this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a second call from failing when the table already exists; id is the
        // only nullable-free autoincrement key, so inserts may leave it for SQLite to assign.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicPrefix` TEXT NOT NULL, `topic` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `tan` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `contentType` TEXT NOT NULL, `event` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `liveContentId` INTEGER NOT NULL, `playerTimestamp` INTEGER NOT NULL, `quality` TEXT NOT NULL, `environment` TEXT NOT NULL, `trailer` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `networkType` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `platform` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so reopening overwrites the
        // stored hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d0f5c1b8e2a47d69b1e6a0c52f7d4e8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Message is dropped; the registered callbacks are told after the drop, so they see
        // an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised because the tracker works on
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before each migration step so Room's full-text sync triggers don't act on tables
        // being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null, primary key position and default; id alone
        // has position 1, matching the single primary key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columns_Message = new HashMap<String, TableInfo.Column>(19);
        _columns_Message.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("topicPrefix", new TableInfo.Column("topicPrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("tan", new TableInfo.Column("tan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("liveContentId", new TableInfo.Column("liveContentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("playerTimestamp", new TableInfo.Column("playerTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("environment", new TableInfo.Column("environment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("trailer", new TableInfo.Column("trailer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("networkType", new TableInfo.Column("networkType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_Message.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys_Message = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices_Message = new HashSet<TableInfo.Index>(0);
        final TableInfo _info_Message = new TableInfo("Message", _columns_Message, _foreignKeys_Message, _indices_Message);
        // TableInfo.read describes the table as it is on disk; equality covers columns, foreign
        // keys and indices, so any difference in type, nullability or key fails the check.
        final TableInfo _existing_Message = TableInfo.read(_db, "Message");
        if (! _info_Message.equals(_existing_Message)) {
          // The message prints the expected and the found table side by side; a false result makes
          // Room refuse to open the database.
          return new RoomOpenHelper.ValidationResult(false, "Message(nl.briberel.mqtt.database.model.Message).\n"
                  + " Expected:\n" + _info_Message + "\n"
                  + " Found:\n" + _existing_Message);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d0f5c1b8e2a47d69b1e6a0c52f7d4e8", "b8037fef95a83c860498daee3dd08158");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the helper, so the database file name and callback come
    // only from the configuration passed in.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only writes to Message reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, since the
    // delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM then shrinks it, but only outside a transaction, where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters MessageDao_Impl needs, keyed by the DAO interface.
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MessageDao getDao() {
    // The field is volatile and checked again under the lock, so two racing threads still end up
    // with the same MessageDao instance.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
