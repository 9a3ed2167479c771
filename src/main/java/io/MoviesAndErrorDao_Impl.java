package io;

import androidx.room.RoomDatabase;

/**
 * Ties prepare() to movies_resources_and_error, so each call deletes every row in one transaction.
 */
public final class MoviesAndErrorDao_Impl extends ResourcesDaoSupport implements MoviesAndErrorDao {
  public MoviesAndErrorDao_Impl(RoomDatabase __db) {
    super(__db, "movies_resources_and_error");
  }
}
