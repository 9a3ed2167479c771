/*
 * Implements the series-detail DAO by passing its table name to ResourcesDaoSupport, which
 * provides the prepare that empties that table.
 */
package dao;

import androidx.room.RoomDatabase;
import io.ResourcesDaoSupport;
public final class SeriesDetailAndErrorDao_Impl extends ResourcesDaoSupport implements SeriesDetailAndErrorDao {
  public SeriesDetailAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "series_detail_resources_and_error");
  }
}
