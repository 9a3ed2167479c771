/*
 * Binds the shared prepare() to player_screen_resources_and_error, so each call deletes all its
 * rows.
 */
package io;

import androidx.room.RoomDatabase;

public final class PlayerScreenAndErrorDao_Impl extends ResourcesDaoSupport implements PlayerScreenAndErrorDao {
  public PlayerScreenAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "player_screen_resources_and_error");
  }
}
