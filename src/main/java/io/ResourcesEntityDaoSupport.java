/*
 * Gives each generated DAO one write path and one read path over a single table. Insert and
 * insertAll go through an EntityInsertionAdapter whose SQL and bindings come from the subclass.
 * Get and getAll run SELECT queries on the table name and turn each row into a model with the
 * subclass's read. A subclass supplies only the insert statement, bind and read.
 */
package io;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * The resources DAOs of one entity: its insertion adapter and the queries of its table. Each
 * generated _Impl binds the entity's columns and reads a row back, in table order.
 */
public abstract class ResourcesEntityDaoSupport<T> extends ResourcesDaoSupport {
  private final EntityInsertionAdapter<T> __insertionAdapter;

  private final String table;

  protected ResourcesEntityDaoSupport(RoomDatabase __db, String table, final String insertQuery) {
    super(__db, table);
    this.table = table;
    // The adapter hands binding back to this class, so subclasses override bind instead of the
    // adapter.
    this.__insertionAdapter = new EntityInsertionAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return insertQuery;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        ResourcesEntityDaoSupport.this.bind(stmt, value);
      }
    };
  }

  protected abstract void bind(SupportSQLiteStatement stmt, T model);

  protected abstract T read(Cursor _cursor);

  public void insert(final T model) {
    insertAll(java.util.Collections.singletonList(model));
  }

  public void insertAll(final List<T> models) {
    __db.assertNotSuspendingTransaction();
    // If any insert throws, endTransaction runs without setTransactionSuccessful, so none of the
    // list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public T get() {
    final List<T> _result = query("SELECT * FROM " + table + " LIMIT 1");
    // An empty result gives null, matching the nullable get of the single-record interfaces.
    return _result.isEmpty() ? null : _result.get(0);
  }

  public List<T> getAll() {
    return query("SELECT * FROM " + table);
  }

  private List<T> query(String sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
