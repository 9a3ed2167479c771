/*
 * Points the shared prepare() at kids_detail_resources_and_char, which empties that table inside
 * one transaction.
 */
package io;

import androidx.room.RoomDatabase;

public final class KidsDetailAndCharacterDao_Impl extends ResourcesDaoSupport implements KidsDetailAndCharacterDao {
  public KidsDetailAndCharacterDao_Impl(RoomDatabase __db) {
    super(__db, "kids_detail_resources_and_char");
  }
}
