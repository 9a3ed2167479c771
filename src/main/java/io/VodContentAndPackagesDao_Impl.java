/*
 * Gives ResourcesDaoSupport the vod_content_and_packages table name and adds nothing else.
 */
package io;

import androidx.room.RoomDatabase;

public final class VodContentAndPackagesDao_Impl extends ResourcesDaoSupport implements VodContentAndPackagesDao {
  public VodContentAndPackagesDao_Impl(RoomDatabase __db) {
    super(__db, "vod_content_and_packages");
  }
}
