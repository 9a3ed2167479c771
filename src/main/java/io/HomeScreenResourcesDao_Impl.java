/*
 * Converts HomeScreenResourcesLocalModel to and from home_screen_resources rows for the
 * ResourcesEntityDaoSupport base. The constructor passes a 20-column INSERT OR REPLACE. bind fills
 * placeholders 1 to 20 and read takes cursor columns 0 to 19 in the same order, with strings,
 * integers and one trailing boolean.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.HomeScreenResourcesLocalModel;

public final class HomeScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<HomeScreenResourcesLocalModel> implements HomeScreenResourcesDao {
  public HomeScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "home_screen_resources", "INSERT OR REPLACE INTO `home_screen_resources` (`id`,`myRecordingsLabel`,`tvGuidesLabel`,`watchAllLabel`,`watchTvLabel`,`quickActionsBarFontColor`,`quickActionsBarBackgroundColor`,`recordingsNotAvailableTitle`,`recordingsNotAvailableLabel`,`heroButtonPlayText`,`deleteBookmarkLabel`,`deleteBookmarkErrorLabel`,`heroButtonPlayColor`,`heroTransitionTime`,`refreshContentTime`,`watchAllTint`,`favouriteCarouselTitle`,`favouriteCarouselButtonText`,`favouriteError`,`favouritesSortedByChannelId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, HomeScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getMyRecordingsLabel());
    stmt.bindString(3, model.getTvGuidesLabel());
    stmt.bindString(4, model.getWatchAllLabel());
    stmt.bindString(5, model.getWatchTvLabel());
    // The two quick-actions bar colours sit between the labels, so read uses getInt at indices 5
    // and 6.
    stmt.bindLong(6, model.getQuickActionsBarFontColor());
    stmt.bindLong(7, model.getQuickActionsBarBackgroundColor());
    stmt.bindString(8, model.getRecordingsNotAvailableTitle());
    stmt.bindString(9, model.getRecordingsNotAvailableLabel());
    stmt.bindString(10, model.getHeroButtonPlayText());
    stmt.bindString(11, model.getDeleteBookmarkLabel());
    stmt.bindString(12, model.getDeleteBookmarkErrorLabel());
    // Placeholders 13 to 16 form one block of integers: the hero button colour, two time values
    // and the watch-all tint.
    stmt.bindLong(13, model.getHeroButtonPlayColor());
    stmt.bindLong(14, model.getHeroTransitionTime());
    stmt.bindLong(15, model.getRefreshContentTime());
    stmt.bindLong(16, model.getWatchAllTint());
    stmt.bindString(17, model.getFavouriteCarouselTitle());
    stmt.bindString(18, model.getFavouriteCarouselButtonText());
    stmt.bindString(19, model.getFavouriteError());
    // The flag is stored as 1 or 0; read turns it back with getInt(19) != 0, so any non-zero value
    // reads as true.
    stmt.bindLong(20, model.getFavouritesSortedByChannelId() ? 1 : 0);
  }

  @Override
  protected HomeScreenResourcesLocalModel read(Cursor _cursor) {
    // Index n is placeholder n+1: favouriteError goes in at 19 and is read at 18.
    return new HomeScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getInt(5), _cursor.getInt(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getInt(12), _cursor.getInt(13), _cursor.getInt(14), _cursor.getInt(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18), _cursor.getInt(19) != 0);
  }
}
