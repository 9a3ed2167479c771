/*
 * Implements the clear-only DAO for series_resources_and_error by passing that table name to
 * ResourcesDaoSupport.
 */
package io;

import androidx.room.RoomDatabase;

public final class SeriesAndErrorDao_Impl extends ResourcesDaoSupport implements SeriesAndErrorDao {
  public SeriesAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "series_resources_and_error");
  }
}
