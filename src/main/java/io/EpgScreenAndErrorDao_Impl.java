/*
 * Ties the shared resources DAO code to one table, so prepare() empties it.
 */
package io;

import androidx.room.RoomDatabase;

public final class EpgScreenAndErrorDao_Impl extends ResourcesDaoSupport implements EpgScreenAndErrorDao {
  public EpgScreenAndErrorDao_Impl(RoomDatabase __db) {
    // prepare() runs "DELETE FROM" on this exact table name.
    super(__db, "epg_screen_resources_and_error");
  }
}
