/*
 * Supplies ResourcesDaoSupport with the educative_resources_and_error table name and adds no
 * members beyond the constructor.
 */
package io;

import androidx.room.RoomDatabase;

public final class EducativeAndErrorDao_Impl extends ResourcesDaoSupport implements EducativeAndErrorDao {
  public EducativeAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "educative_resources_and_error");
  }
}
