/*
 * Connects its DAO interface to the shared base class, passing along the database and a name
 * string.
 */
package io;

import androidx.room.RoomDatabase;

public final class DeviceManagementAndErrorDao_Impl extends ResourcesDaoSupport implements DeviceManagementAndErrorDao {
  public DeviceManagementAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "device_management_resources_and_error");
  }
}
