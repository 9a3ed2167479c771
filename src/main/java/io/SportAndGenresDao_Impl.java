/*
 * Gives ResourcesDaoSupport the sport_resources_and_genres table name and adds nothing else.
 */
package io;

import androidx.room.RoomDatabase;

public final class SportAndGenresDao_Impl extends ResourcesDaoSupport implements SportAndGenresDao {
  public SportAndGenresDao_Impl(RoomDatabase __db) {
    super(__db, "sport_resources_and_genres");
  }
}
