/*
 * Maps the player screen's messages, alert texts, a flag and a URL to and from the
 * player_screen_resources table through a six-column insert-or-replace statement given to the base
 * class.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.PlayerScreenResourcesLocalModel;

public final class PlayerScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<PlayerScreenResourcesLocalModel> implements PlayerScreenResourcesDao {
  public PlayerScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "player_screen_resources", "INSERT OR REPLACE INTO `player_screen_resources` (`id`,`forwardBlockedMessage`,`allow3g4gStreamingAlertTitle`,`allow3g4gStreamingAlertDescription`,`isAgamaEnabled`,`agamaURL`) VALUES (?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, PlayerScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getForwardBlockedMessage());
    stmt.bindString(3, model.getAllow3g4gStreamingAlertTitle());
    stmt.bindString(4, model.getAllow3g4gStreamingAlertDescription());
    // The flag is stored as 1 or 0 at placeholder 5 and read from cursor column 4 with != 0, so
    // any nonzero value reads as true.
    stmt.bindLong(5, model.isAgamaEnabled() ? 1 : 0);
    stmt.bindString(6, model.getAgamaURL());
  }

  @Override
  protected PlayerScreenResourcesLocalModel read(Cursor _cursor) {
    // The other five fields are read by position in insert order: the id at 0, then strings at 1
    // to 3 and at 5.
    return new PlayerScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getInt(4) != 0, _cursor.getString(5));
  }
}
