/*
 * Points prepare() at kids_detail_resources_and_error, so each call deletes all rows there in a
 * transaction.
 */
package io;

import androidx.room.RoomDatabase;

public final class KidsDetailAndErrorDao_Impl extends ResourcesDaoSupport implements KidsDetailAndErrorDao {
  public KidsDetailAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "kids_detail_resources_and_error");
  }
}
