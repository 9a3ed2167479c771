/*
 * Supplies ResourcesDaoSupport with the home_screen_resources_and_error table name and adds no
 * members beyond the constructor.
 */
package io;

import androidx.room.RoomDatabase;

public final class HomeScreenAndErrorDao_Impl extends ResourcesDaoSupport implements HomeScreenAndErrorDao {
  public HomeScreenAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "home_screen_resources_and_error");
  }
}
