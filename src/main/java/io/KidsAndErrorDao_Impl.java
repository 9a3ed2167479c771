/*
 * Binds the shared prepare() to kids_resources_and_error, so each call deletes every row there.
 */
package io;

import androidx.room.RoomDatabase;

public final class KidsAndErrorDao_Impl extends ResourcesDaoSupport implements KidsAndErrorDao {
  public KidsAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "kids_resources_and_error");
  }
}
