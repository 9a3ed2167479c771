/*
 * Runs the favourites queries on the given Room database. Writes go through an insertion adapter
 * or a shared delete statement inside a transaction. Both counts share one private helper that
 * reads the first column of the first row.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import nl.briberel.core.database.favourites.model.FavouriteItem;

public final class FavouritesDao_Impl implements FavouritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteItem> __insertionAdapterOfFavouriteItem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FavouritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement binds only the id, so a stored favourite is just its id; a
    // conflicting row is replaced.
    this.__insertionAdapterOfFavouriteItem = new EntityInsertionAdapter<FavouriteItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favourites` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favourites WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final FavouriteItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteItem.insert(item);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, after
    // endTransaction, so it returns for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int count(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favourites WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return count(_statement);
  }

  @Override
  public int count() {
    return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favourites", 0));
  }

  private int count(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) gives one row holding 0 even when nothing matches, so count(5) with no favourite
      // 5 yields 0; the 0 fallback covers a cursor without rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
