/*
 * Gives ResourcesDaoSupport the sport_resources_and_ed_block table name and adds no behaviour of
 * its own.
 */
package io;

import androidx.room.RoomDatabase;

public final class SportAndEditorialBlockDao_Impl extends ResourcesDaoSupport implements SportAndEditorialBlockDao {
  public SportAndEditorialBlockDao_Impl(RoomDatabase __db) {
    super(__db, "sport_resources_and_ed_block");
  }
}
