/*
 * Maps the device-management screen's resources to a nineteen-parameter insert and back from
 * cursor columns: an id, sixteen texts and two color ints. The base class is given the table name
 * and the statement, while bind and read carry only the field order, which has to match across the
 * column list, the bind calls and the model constructor's arguments.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.DeviceManagementResourcesLocalModel;

public final class DeviceManagementResourcesDao_Impl extends ResourcesEntityDaoSupport<DeviceManagementResourcesLocalModel> implements DeviceManagementResourcesDao {
  public DeviceManagementResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE makes a clashing insert replace the stored row instead of failing.
    super(__db, "device_management_resources", "INSERT OR REPLACE INTO `device_management_resources` (`id`,`deviceActivationDateField`,`deviceManagementField`,`deviceManagementDescriptionField`,`noDeviceName`,`renameDeviceConfirmation`,`renameDeviceDescription`,`renameDeviceErrorMessage`,`renameDeviceIcon`,`renameDeviceSuccessMessage`,`renameDeviceTitle`,`deleteDeviceDialogTitle`,`deleteDeviceAlertText`,`deleteDevicePositiveButton`,`deleteDeviceErrorMessage`,`deleteDeviceSuccessMessage`,`activeDeviceText`,`activeDeviceColor`,`activeDeviceLabelColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, DeviceManagementResourcesLocalModel model) {
    // Parameter k here is cursor column k-1 in read; for example, the rename title binds at 11 and
    // is read from column 10.
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getDeviceActivationDateField());
    stmt.bindString(3, model.getDeviceManagementField());
    stmt.bindString(4, model.getDeviceManagementDescriptionField());
    stmt.bindString(5, model.getNoDeviceName());
    stmt.bindString(6, model.getRenameDeviceConfirmation());
    stmt.bindString(7, model.getRenameDeviceDescription());
    stmt.bindString(8, model.getRenameDeviceErrorMessage());
    stmt.bindString(9, model.getRenameDeviceIcon());
    stmt.bindString(10, model.getRenameDeviceSuccessMessage());
    stmt.bindString(11, model.getRenameDeviceTitle());
    stmt.bindString(12, model.getDeleteDeviceDialogTitle());
    stmt.bindString(13, model.getDeleteDeviceAlertText());
    stmt.bindString(14, model.getDeleteDevicePositiveButton());
    stmt.bindString(15, model.getDeleteDeviceErrorMessage());
    stmt.bindString(16, model.getDeleteDeviceSuccessMessage());
    stmt.bindString(17, model.getActiveDeviceText());
    // The two colors are ints bound as longs at 18 and 19 and read with getInt from columns 17 and
    // 18.
    stmt.bindLong(18, model.getActiveDeviceColor());
    stmt.bindLong(19, model.getActiveDeviceLabelColor());
  }

  @Override
  protected DeviceManagementResourcesLocalModel read(Cursor _cursor) {
    // Arguments follow the column order exactly, so adding a column means changing the statement,
    // bind and this call together.
    return new DeviceManagementResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getInt(17), _cursor.getInt(18));
  }
}
