/*
 * Maps the search-resources model to its table and back for the shared entity DAO base. The
 * constructor supplies a 32-column INSERT OR REPLACE statement, bind fills its placeholders from
 * the model's getters, and read rebuilds a model from a cursor row by position. Both lists follow
 * the same column order, so adding or moving a column means changing the SQL, bind and read
 * together.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.SearchResourcesLocalModel;

public final class SearchResourcesDao_Impl extends ResourcesEntityDaoSupport<SearchResourcesLocalModel> implements SearchResourcesDao {
  public SearchResourcesDao_Impl(RoomDatabase __db) {
    // INSERT OR REPLACE gives the REPLACE conflict behaviour that SearchResourcesDao declares; the
    // 32 question marks match the 32 listed columns.
    super(__db, "search_resources", "INSERT OR REPLACE INTO `search_resources` (`id`,`searchHistoryEmptyGraphic`,`searchHistoryMaxLimit`,`searchMenuDividerColor`,`searchMenuFieldPlaceholder`,`searchMenuTitleLabel`,`searchResultsMaxItemsShown`,`searchResultsNoResultsText`,`searchResultsStickyLabelChannelsLabel`,`searchResultsStickyLabelVodLabel`,`searchResultsStickyLabelPast`,`searchResultsStickyLabelFuture`,`searchHistoryEmptySubtitleLabel`,`searchHistoryEmptyTitleLabel`,`searchHistoryDeleteLabel`,`searchHistoryDeleteAllLabel`,`searchCancelLabel`,`searchForLabel`,`searchMoreResultsChannelText`,`searchMoreResultsVodText`,`searchMoreResultsPast`,`searchMoreResultsFuture`,`searchMoreResultsTitleChannels`,`searchMoreResultsTitleVod`,`searchMoreResultsTitlePast`,`searchMoreResultsTitleFuture`,`searchResultsPageSize`,`searchHistoryDeleteBackgroundColor`,`searchHistoryDeleteTextColor`,`searchForButtonTextColor`,`qualityFilterValue`,`seriesLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SearchResourcesLocalModel model) {
    // Placeholder indices start at 1 while cursor columns in read start at 0. The id bound at 1 is
    // read from index 0, and seriesLabel bound at 32 comes back from index 31.
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getSearchHistoryEmptyGraphic());
    // Int fields are bound with bindLong, which widens them, and read back with getInt.
    stmt.bindLong(3, model.getSearchHistoryMaxLimit());
    stmt.bindLong(4, model.getSearchMenuDividerColor());
    stmt.bindString(5, model.getSearchMenuFieldPlaceholder());
    stmt.bindString(6, model.getSearchMenuTitleLabel());
    stmt.bindLong(7, model.getSearchResultsMaxItemsShown());
    stmt.bindString(8, model.getSearchResultsNoResultsText());
    stmt.bindString(9, model.getSearchResultsStickyLabelChannelsLabel());
    stmt.bindString(10, model.getSearchResultsStickyLabelVodLabel());
    stmt.bindString(11, model.getSearchResultsStickyLabelPast());
    stmt.bindString(12, model.getSearchResultsStickyLabelFuture());
    stmt.bindString(13, model.getSearchHistoryEmptySubtitleLabel());
    stmt.bindString(14, model.getSearchHistoryEmptyTitleLabel());
    stmt.bindString(15, model.getSearchHistoryDeleteLabel());
    stmt.bindString(16, model.getSearchHistoryDeleteAllLabel());
    stmt.bindString(17, model.getSearchCancelLabel());
    stmt.bindString(18, model.getSearchForLabel());
    stmt.bindString(19, model.getSearchMoreResultsChannelText());
    stmt.bindString(20, model.getSearchMoreResultsVodText());
    stmt.bindString(21, model.getSearchMoreResultsPast());
    stmt.bindString(22, model.getSearchMoreResultsFuture());
    stmt.bindString(23, model.getSearchMoreResultsTitleChannels());
    stmt.bindString(24, model.getSearchMoreResultsTitleVod());
    stmt.bindString(25, model.getSearchMoreResultsTitlePast());
    stmt.bindString(26, model.getSearchMoreResultsTitleFuture());
    stmt.bindLong(27, model.getSearchResultsPageSize());
    stmt.bindLong(28, model.getSearchHistoryDeleteBackgroundColor());
    stmt.bindLong(29, model.getSearchHistoryDeleteTextColor());
    stmt.bindLong(30, model.getSearchForButtonTextColor());
    stmt.bindString(31, model.getQualityFilterValue());
    stmt.bindString(32, model.getSeriesLabel());
  }

  @Override
  protected SearchResourcesLocalModel read(Cursor _cursor) {
    // Argument order must match both the model constructor and the column order of SELECT *.
    // Swapping two adjacent string columns would still compile and silently exchange their texts.
    return new SearchResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getInt(3), _cursor.getString(4), _cursor.getString(5), _cursor.getInt(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18), _cursor.getString(19), _cursor.getString(20), _cursor.getString(21), _cursor.getString(22), _cursor.getString(23), _cursor.getString(24), _cursor.getString(25), _cursor.getInt(26), _cursor.getInt(27), _cursor.getInt(28), _cursor.getInt(29), _cursor.getString(30), _cursor.getString(31));
  }
}
