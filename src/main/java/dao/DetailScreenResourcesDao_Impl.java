/*
 * Maps the detail screen's labels and colors to and from the detail_screen_resources table. The
 * constructor hands the base class the table name and an insert-or-replace statement of 19
 * columns. bind fills its placeholders from a model, and read rebuilds a model from a row, both
 * keeping that column order.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.DetailScreenResourcesLocalModel;

public final class DetailScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<DetailScreenResourcesLocalModel> implements DetailScreenResourcesDao {
  public DetailScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "detail_screen_resources", "INSERT OR REPLACE INTO `detail_screen_resources` (`id`,`activeTabColor`,`actorsLabel`,`anchorsLabel`,`descriptionLabel`,`makersLabel`,`priceTextColor`,`reminder`,`episodesLabel`,`moreEpisodesLabel`,`moreLikeThisLabel`,`moreInfoLabel`,`trailerLabel`,`playingInLabel`,`playingInBoldLabel`,`play`,`reminderOn`,`reminderOff`,`subscribeViaplayLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, DetailScreenResourcesLocalModel model) {
    // Placeholder n takes the n-th column of the insert, so a field added to the model needs a
    // column in the statement and a bind here at the same index.
    stmt.bindLong(1, model.getId());
    stmt.bindLong(2, model.getActiveTabColor());
    stmt.bindString(3, model.getActorsLabel());
    stmt.bindString(4, model.getAnchorsLabel());
    stmt.bindString(5, model.getDescriptionLabel());
    stmt.bindString(6, model.getMakersLabel());
    stmt.bindLong(7, model.getPriceTextColor());
    stmt.bindString(8, model.getReminder());
    stmt.bindString(9, model.getEpisodesLabel());
    stmt.bindString(10, model.getMoreEpisodesLabel());
    stmt.bindString(11, model.getMoreLikeThisLabel());
    stmt.bindString(12, model.getMoreInfoLabel());
    stmt.bindString(13, model.getTrailerLabel());
    stmt.bindString(14, model.getPlayingInLabel());
    stmt.bindString(15, model.getPlayingInBoldLabel());
    stmt.bindString(16, model.getPlay());
    stmt.bindString(17, model.getReminderOn());
    stmt.bindString(18, model.getReminderOff());
    stmt.bindString(19, model.getSubscribeViaplayLabel());
  }

  @Override
  protected DetailScreenResourcesLocalModel read(Cursor _cursor) {
    // Reads by position: bind index n is cursor index n - 1. For example, priceTextColor, bound at
    // 7, is read by getInt(6), and activeTabColor, bound at 2, by getInt(1).
    return new DetailScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getInt(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18));
  }
}
