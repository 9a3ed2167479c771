/*
 * Gives ResourcesDaoSupport the vod_content_and_error table name and adds nothing else.
 */
package io;

import androidx.room.RoomDatabase;

public final class VodContentAndErrorDao_Impl extends ResourcesDaoSupport implements VodContentAndErrorDao {
  public VodContentAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "vod_content_and_error");
  }
}
