/*
 * Connects its DAO interface to the shared base class, passing the database and a name string.
 */
package io;

import androidx.room.RoomDatabase;

public final class DetailScreenAndErrorDao_Impl extends ResourcesDaoSupport implements DetailScreenAndErrorDao {
  public DetailScreenAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "detail_screen_and_error");
  }
}
