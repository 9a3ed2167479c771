/*
 * Maps WelcomeScreenResourcesLocalModel to and from the welcome_screen_resources table through the
 * bind and read overrides declared by ResourcesEntityDaoSupport. Texts and two int colours sit at
 * fixed positions that the insert, bind and read must share.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.WelcomeScreenResourcesLocalModel;

public final class WelcomeScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<WelcomeScreenResourcesLocalModel> implements WelcomeScreenResourcesDao {
  public WelcomeScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "welcome_screen_resources", "INSERT OR REPLACE INTO `welcome_screen_resources` (`id`,`loginButton`,`loginButtonColor`,`loginButtonTextColor`,`lookAroundButton`,`paragraphText`,`titleLabel`) VALUES (?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, WelcomeScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getLoginButton());
    // Both colours are ints widened to long, so 0xFF000000 is stored as -16777216 and read back
    // unchanged.
    stmt.bindLong(3, model.getLoginButtonColor());
    stmt.bindLong(4, model.getLoginButtonTextColor());
    stmt.bindString(5, model.getLookAroundButton());
    stmt.bindString(6, model.getParagraphText());
    stmt.bindString(7, model.getTitleLabel());
  }

  @Override
  protected WelcomeScreenResourcesLocalModel read(Cursor _cursor) {
    // Indices 2 and 3 are the colours, read with getInt.
    return new WelcomeScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getInt(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6));
  }
}
