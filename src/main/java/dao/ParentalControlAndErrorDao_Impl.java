/*
 * Hands its base class the database and the parental_control_and_error table name, binding and
 * reading no fields itself.
 */
package dao;

import androidx.room.RoomDatabase;
import io.ResourcesDaoSupport;
public final class ParentalControlAndErrorDao_Impl extends ResourcesDaoSupport implements ParentalControlAndErrorDao {
  public ParentalControlAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "parental_control_and_error");
  }
}
