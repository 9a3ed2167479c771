/*
 * Stores PackageUpsellResourcesLocalModel in package_upsell_resources, with the id as a number and
 * packageId, packageName and description as text.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.PackageUpsellResourcesLocalModel;

public final class PackageUpsellResourcesDao_Impl extends ResourcesEntityDaoSupport<PackageUpsellResourcesLocalModel> implements PackageUpsellResourcesDao {
  public PackageUpsellResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE with the id bound as given means a repeat write for the same id replaces the
    // stored row.
    super(__db, "package_upsell_resources", "INSERT OR REPLACE INTO `package_upsell_resources` (`id`,`packageId`,`packageName`,`description`) VALUES (?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, PackageUpsellResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // packageId is bound and read as a string, not as a number like the row id.
    stmt.bindString(2, model.getPackageId());
    stmt.bindString(3, model.getPackageName());
    stmt.bindString(4, model.getDescription());
  }

  @Override
  protected PackageUpsellResourcesLocalModel read(Cursor _cursor) {
    return new PackageUpsellResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3));
  }
}
