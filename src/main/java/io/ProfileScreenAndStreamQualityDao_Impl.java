/*
 * Aims the shared prepare() at profile_screen_and_stream_quality, deleting every row of that table
 * in one transaction.
 */
package io;

import androidx.room.RoomDatabase;

public final class ProfileScreenAndStreamQualityDao_Impl extends ResourcesDaoSupport implements ProfileScreenAndStreamQualityDao {
  public ProfileScreenAndStreamQualityDao_Impl(RoomDatabase __db) {
    super(__db, "profile_screen_and_stream_quality");
  }
}
