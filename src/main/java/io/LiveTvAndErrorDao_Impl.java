/*
 * Gives live_tv_resources_and_error the shared prepare(), which deletes all its rows in a
 * transaction.
 */
package io;

import androidx.room.RoomDatabase;

public final class LiveTvAndErrorDao_Impl extends ResourcesDaoSupport implements LiveTvAndErrorDao {
  public LiveTvAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "live_tv_resources_and_error");
  }
}
