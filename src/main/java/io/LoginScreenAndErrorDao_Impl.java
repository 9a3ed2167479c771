/*
 * Ties the shared prepare() to login_screen_resources_and_error, so each call deletes all of its
 * rows.
 */
package io;

import androidx.room.RoomDatabase;

public final class LoginScreenAndErrorDao_Impl extends ResourcesDaoSupport implements LoginScreenAndErrorDao {
  public LoginScreenAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "login_screen_resources_and_error");
  }
}
