/*
 * Maps the kids profile texts, image, filter and two colors to and from the kids_resources table.
 * It uses a 13-column insert-or-replace statement given to the base class, and bind and read
 * follow that column order.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.KidsResourcesLocalModel;

public final class KidsResourcesDao_Impl extends ResourcesEntityDaoSupport<KidsResourcesLocalModel> implements KidsResourcesDao {
  public KidsResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "kids_resources", "INSERT OR REPLACE INTO `kids_resources` (`id`,`kidsNotAvailableText`,`kidsNotAvailableTitle`,`kidsProfileHeaderImage`,`kidsProfileHeaderTitle`,`profileHeaderTitle`,`parentsButtonLabel`,`parentsSettingsButtonLabel`,`parentsButtonLogoutLabel`,`packagesFilter`,`kidsRefreshButtonBackgroundColor`,`kidsRefreshButtonIconColor`,`parentsButtonUnlockLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, KidsResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getKidsNotAvailableText());
    stmt.bindString(3, model.getKidsNotAvailableTitle());
    stmt.bindString(4, model.getKidsProfileHeaderImage());
    stmt.bindString(5, model.getKidsProfileHeaderTitle());
    stmt.bindString(6, model.getProfileHeaderTitle());
    stmt.bindString(7, model.getParentsButtonLabel());
    stmt.bindString(8, model.getParentsSettingsButtonLabel());
    stmt.bindString(9, model.getParentsButtonLogoutLabel());
    stmt.bindString(10, model.getPackagesFilter());
    // The two colors take placeholders 11 and 12 as longs; read gets them back with getInt(10) and
    // getInt(11).
    stmt.bindLong(11, model.getKidsRefreshButtonBackgroundColor());
    stmt.bindLong(12, model.getKidsRefreshButtonIconColor());
    stmt.bindString(13, model.getParentsButtonUnlockLabel());
  }

  @Override
  protected KidsResourcesLocalModel read(Cursor _cursor) {
    // Each bind index n maps to cursor index n - 1, so the last field, parentsButtonUnlockLabel,
    // bound at 13, is read from column 12. The constructor arguments are passed in that same
    // sequence.
    return new KidsResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getInt(10), _cursor.getInt(11), _cursor.getString(12));
  }
}
