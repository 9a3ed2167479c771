/*
 * Maps ParentalControlResourcesLocalModel to parental_control_resources: an id and four texts for
 * blocked items and the unlock prompt. They are bound in the insert's column order and read from
 * cursor positions 0 to 4.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.ParentalControlResourcesLocalModel;

public final class ParentalControlResourcesDao_Impl extends ResourcesEntityDaoSupport<ParentalControlResourcesLocalModel> implements ParentalControlResourcesDao {
  public ParentalControlResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE keyed on the bound id replaces an existing row with the same id instead of
    // failing.
    super(__db, "parental_control_resources", "INSERT OR REPLACE INTO `parental_control_resources` (`id`,`blockedItemTitle`,`unlockParentalControlDescription`,`unlockParentalControlGenericDescription`,`unlockParentalControlTitle`) VALUES (?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, ParentalControlResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // All four texts use bindString with no null branch, so each getter is expected to return a
    // non-null string.
    stmt.bindString(2, model.getBlockedItemTitle());
    stmt.bindString(3, model.getUnlockParentalControlDescription());
    stmt.bindString(4, model.getUnlockParentalControlGenericDescription());
    stmt.bindString(5, model.getUnlockParentalControlTitle());
  }

  @Override
  protected ParentalControlResourcesLocalModel read(Cursor _cursor) {
    // Each cursor position is one less than the bind index of the same field, so position 4 holds
    // unlockParentalControlTitle.
    return new ParentalControlResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4));
  }
}
