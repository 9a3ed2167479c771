/*
 * Converts GlobalConfigResourcesLocalModel to and from global_config_resources rows for the
 * ResourcesEntityDaoSupport base. The constructor passes a 28-column INSERT OR REPLACE. bind fills
 * placeholders 1 to 28 and read takes cursor columns 0 to 27 in the same order, mixing strings,
 * integers, a string list and a boolean, so each index must keep its type as well as its position.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.StringListConverter;
import nl.briberel.data.database.resources.models.GlobalConfigResourcesLocalModel;

public final class GlobalConfigResourcesDao_Impl extends ResourcesEntityDaoSupport<GlobalConfigResourcesLocalModel> implements GlobalConfigResourcesDao {
  public GlobalConfigResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "global_config_resources", "INSERT OR REPLACE INTO `global_config_resources` (`id`,`homepagePageNumber`,`sportsPageNumber`,`loadingSpinnerColor`,`primaryProgressBarColor`,`secondaryProgressBarColor`,`tabbarHomeTitle`,`tabbarSavedTitle`,`tabbarProfileTitle`,`tabbarSearchTitle`,`tabbarWatchTitle`,`tabbarOpnamesTitle`,`tabbarFilmsTitle`,`tabbarSeriesTitle`,`tabbarSportsTitle`,`tabbarSettingsTitle`,`tabbarStartPageTitle`,`tabbarWatchTvTitle`,`tabbarTvGuideTitle`,`tabbarInactiveColor`,`tabbarActiveColor`,`tvSelectedColor`,`oblanorKey`,`playButtonDarkBackgroundColor`,`blacklistedDevicesForL1`,`viaplayPackageId`,`viaplaySubscribeLink`,`xmas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, GlobalConfigResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // The two page numbers are bound as strings, not integers, and read back with getString.
    stmt.bindString(2, model.getHomepagePageNumber());
    stmt.bindString(3, model.getSportsPageNumber());
    // Colours here and at placeholders 20 to 22 and 24 are stored as integers with bindLong.
    stmt.bindLong(4, model.getLoadingSpinnerColor());
    stmt.bindLong(5, model.getPrimaryProgressBarColor());
    stmt.bindLong(6, model.getSecondaryProgressBarColor());
    // Tab bar titles run from placeholder 7 to 19, with the tab bar colours following at 20 and
    // 21.
    stmt.bindString(7, model.getTabbarHomeTitle());
    stmt.bindString(8, model.getTabbarSavedTitle());
    stmt.bindString(9, model.getTabbarProfileTitle());
    stmt.bindString(10, model.getTabbarSearchTitle());
    stmt.bindString(11, model.getTabbarWatchTitle());
    stmt.bindString(12, model.getTabbarOpnamesTitle());
    stmt.bindString(13, model.getTabbarFilmsTitle());
    stmt.bindString(14, model.getTabbarSeriesTitle());
    stmt.bindString(15, model.getTabbarSportsTitle());
    stmt.bindString(16, model.getTabbarSettingsTitle());
    stmt.bindString(17, model.getTabbarStartPageTitle());
    stmt.bindString(18, model.getTabbarWatchTvTitle());
    stmt.bindString(19, model.getTabbarTvGuideTitle());
    stmt.bindLong(20, model.getTabbarInactiveColor());
    stmt.bindLong(21, model.getTabbarActiveColor());
    stmt.bindLong(22, model.getTvSelectedColor());
    stmt.bindString(23, model.getOblanorKey());
    stmt.bindLong(24, model.getPlayButtonDarkBackgroundColor());
    // The device list is joined into one string by StringListConverter.fromList; read restores it
    // with toList at index 24, so the two conversions must stay inverse.
    stmt.bindString(25, StringListConverter.fromList(model.getBlacklistedDevicesForL1()));
    stmt.bindLong(26, model.getViaplayPackageId());
    stmt.bindString(27, model.getViaplaySubscribeLink());
    // The boolean is stored as 1 for true and 0 for false.
    stmt.bindLong(28, model.getXmas() ? 1 : 0);
  }

  @Override
  protected GlobalConfigResourcesLocalModel read(Cursor _cursor) {
    // Index 27 uses getInt != 0, so any non-zero stored value reads back as true; index 24 is the
    // only column passed through toList.
    return new GlobalConfigResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getInt(3), _cursor.getInt(4), _cursor.getInt(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18), _cursor.getInt(19), _cursor.getInt(20), _cursor.getInt(21), _cursor.getString(22), _cursor.getInt(23), StringListConverter.toList(_cursor.getString(24)), _cursor.getInt(25), _cursor.getString(26), _cursor.getInt(27) != 0);
  }
}
