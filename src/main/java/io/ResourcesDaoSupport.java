package io;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * What the resources DAOs share, in the shape Room generates it: prepare() empties the DAO's table
 * before the resources manager stores a new load.
 */
public abstract class ResourcesDaoSupport {
  protected final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfPrepare;

  protected ResourcesDaoSupport(RoomDatabase __db, final String table) {
    this.__db = __db;
    this.__preparedStmtOfPrepare = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM " + table;
      }
    };
  }

  public void prepare() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPrepare.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPrepare.release(_stmt);
    }
  }

  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
