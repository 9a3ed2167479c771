/*
 * Persists KidsTimerResourcesLocalModel in kids_timer_resources: an id, ten text labels and three
 * numeric timer settings. bind takes them in the column order of the insert, and read takes them
 * back at the same positions shifted down by one.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.KidsTimerResourcesLocalModel;

public final class KidsTimerResourcesDao_Impl extends ResourcesEntityDaoSupport<KidsTimerResourcesLocalModel> implements KidsTimerResourcesDao {
  public KidsTimerResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE with the caller's id means a second write with the same id swaps the stored row
    // for the new one.
    super(__db, "kids_timer_resources", "INSERT OR REPLACE INTO `kids_timer_resources` (`id`,`lockTitle`,`timerUnit`,`timerSubtitle`,`timerTitle`,`timerOptionSubtitle`,`timerOptionTitle`,`timerButtonActiveTitle`,`timerButtonCancelTitle`,`timerSettingsTitle`,`clock`,`timerStart`,`timerEnd`,`timerInterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, KidsTimerResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // Indexes 2 to 11 are all strings, so moving one getter would silently put a label into a
    // neighbouring column without any error.
    stmt.bindString(2, model.getLockTitle());
    stmt.bindString(3, model.getTimerUnit());
    stmt.bindString(4, model.getTimerSubtitle());
    stmt.bindString(5, model.getTimerTitle());
    stmt.bindString(6, model.getTimerOptionSubtitle());
    stmt.bindString(7, model.getTimerOptionTitle());
    stmt.bindString(8, model.getTimerButtonActiveTitle());
    stmt.bindString(9, model.getTimerButtonCancelTitle());
    stmt.bindString(10, model.getTimerSettingsTitle());
    stmt.bindString(11, model.getClock());
    // timerStart, timerEnd and timerInterval, bound at indexes 12 to 14, are read back with getInt
    // from positions 11 to 13.
    stmt.bindLong(12, model.getTimerStart());
    stmt.bindLong(13, model.getTimerEnd());
    stmt.bindLong(14, model.getTimerInterval());
  }

  @Override
  protected KidsTimerResourcesLocalModel read(Cursor _cursor) {
    return new KidsTimerResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getInt(11), _cursor.getInt(12), _cursor.getInt(13));
  }
}
