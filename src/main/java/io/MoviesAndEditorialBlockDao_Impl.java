package io;

import androidx.room.RoomDatabase;

/**
 * Aims the shared prepare() at movies_resources_and_ed_block, so each call deletes all of that
 * table's rows.
 */
public final class MoviesAndEditorialBlockDao_Impl extends ResourcesDaoSupport implements MoviesAndEditorialBlockDao {
  public MoviesAndEditorialBlockDao_Impl(RoomDatabase __db) {
    super(__db, "movies_resources_and_ed_block");
  }
}
