/*
 * Gives ResourcesDaoSupport the splash_screen_resources_and_error table name and adds no behaviour
 * of its own.
 */
package io;

import androidx.room.RoomDatabase;

public final class SplashScreenAndErrorDao_Impl extends ResourcesDaoSupport implements SplashScreenAndErrorDao {
  public SplashScreenAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "splash_screen_resources_and_error");
  }
}
