/*
 * Supplies ResourcesDaoSupport with the home_screen_resources_and_content_blocks table name and
 * adds no members beyond the constructor.
 */
package io;

import androidx.room.RoomDatabase;

public final class HomeScreenAndContentBlocksDao_Impl extends ResourcesDaoSupport implements HomeScreenAndContentBlocksDao {
  public HomeScreenAndContentBlocksDao_Impl(RoomDatabase __db) {
    super(__db, "home_screen_resources_and_content_blocks");
  }
}
