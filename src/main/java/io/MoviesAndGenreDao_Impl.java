package io;

import androidx.room.RoomDatabase;

/**
 * Gives movies_resources_and_genre the shared prepare(), which empties that table in a
 * transaction.
 */
public final class MoviesAndGenreDao_Impl extends ResourcesDaoSupport implements MoviesAndGenreDao {
  public MoviesAndGenreDao_Impl(RoomDatabase __db) {
    super(__db, "movies_resources_and_genre");
  }
}
