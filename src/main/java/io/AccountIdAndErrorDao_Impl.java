/*
 * Connects its DAO interface to the shared base class, passing the database and a name string.
 */
package io;

import androidx.room.RoomDatabase;

public final class AccountIdAndErrorDao_Impl extends ResourcesDaoSupport implements AccountIdAndErrorDao {
  public AccountIdAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "kpn_id_resources_and_error");
  }
}
