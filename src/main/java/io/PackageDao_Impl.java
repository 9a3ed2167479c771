/*
 * Maps PackageResourcesLocalModel to the package table. displayName is required, while gaTag and
 * ids may be null and are then written as SQL NULL.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.core.PackageResourcesLocalModel;

public final class PackageDao_Impl extends ResourcesEntityDaoSupport<PackageResourcesLocalModel> implements PackageDao {
  public PackageDao_Impl(RoomDatabase __db) {
    // nullif turns an id of 0 into NULL, and OR ABORT fails the insert when the id already exists.
    super(__db, "package", "INSERT OR ABORT INTO `package` (`id`,`displayName`,`gaTag`,`ids`) VALUES (nullif(?, 0),?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, PackageResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getDisplayName());
    // A null value goes through bindNull, so the column holds NULL and read hands it back as null
    // through getString.
    if (model.getGaTag() == null) { stmt.bindNull(3); } else { stmt.bindString(3, model.getGaTag()); }
    if (model.getIds() == null) { stmt.bindNull(4); } else { stmt.bindString(4, model.getIds()); }
  }

  @Override
  protected PackageResourcesLocalModel read(Cursor _cursor) {
    return new PackageResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3));
  }
}
