/*
 * Supplies ResourcesDaoSupport with the ek_screen_resources_and_error table name and adds no
 * members beyond the constructor.
 */
package io;

import androidx.room.RoomDatabase;

public final class EkScreenAndErrorDao_Impl extends ResourcesDaoSupport implements EkScreenAndErrorDao {
  public EkScreenAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "ek_screen_resources_and_error");
  }
}
