/*
 * Room implementation of the splash screen DAO. ResourcesEntityDaoSupport is given the table name
 * and an insert-or-replace statement; this class only binds a model to that statement and turns a
 * cursor row back into a model.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.SplashScreenResourcesLocalModel;

public final class SplashScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<SplashScreenResourcesLocalModel> implements SplashScreenResourcesDao {
  public SplashScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "splash_screen_resources", "INSERT OR REPLACE INTO `splash_screen_resources` (`id`) VALUES (?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SplashScreenResourcesLocalModel model) {
    // Index 1 is the only ? in the statement, the id column.
    stmt.bindLong(1, model.getId());
  }

  @Override
  protected SplashScreenResourcesLocalModel read(Cursor _cursor) {
    // Column 0 is id, the table's only column.
    return new SplashScreenResourcesLocalModel(_cursor.getLong(0));
  }
}
