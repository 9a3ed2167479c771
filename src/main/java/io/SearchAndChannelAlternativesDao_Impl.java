/*
 * Implements the clear-only DAO for search_resources_and_channel_alternaties by passing that table
 * name to ResourcesDaoSupport.
 */
package io;

import androidx.room.RoomDatabase;

public final class SearchAndChannelAlternativesDao_Impl extends ResourcesDaoSupport implements SearchAndChannelAlternativesDao {
  public SearchAndChannelAlternativesDao_Impl(RoomDatabase __db) {
    super(__db, "search_resources_and_channel_alternaties");
  }
}
