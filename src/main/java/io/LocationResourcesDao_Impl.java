/*
 * Saves and loads LocationResourcesLocalModel in location_resources. Thirteen permission and
 * location texts go into string columns. On write, StringListConverter flattens the list of
 * country codes into one string, and on read it splits that string back into a list. bind and read
 * must keep the same column order: position n in the cursor holds the value bound at index n plus
 * one.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.StringListConverter;
import nl.briberel.data.database.resources.models.LocationResourcesLocalModel;

public final class LocationResourcesDao_Impl extends ResourcesEntityDaoSupport<LocationResourcesLocalModel> implements LocationResourcesDao {
  public LocationResourcesDao_Impl(RoomDatabase __db) {
    // The id is bound as given under OR REPLACE, so a model whose id is already present replaces
    // that row.
    super(__db, "location_resources", "INSERT OR REPLACE INTO `location_resources` (`id`,`locationPermissionAlertTitle`,`locationPermissionAlertDescription`,`locationPermissionAlertButtonText`,`locationPermissionDeniedAlertTitle`,`locationPermissionDeniedAlertDescription`,`locationPermissionDeniedAlertButtonLater`,`locationPermissionDeniedAlertButtonAllow`,`locationNotAllowedTitle`,`locationNotAllowedDescription`,`locationNotAllowedButtonText`,`locationUnknownTitle`,`locationUnknownDescription`,`locationUnknownButtonText`,`countryCodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, LocationResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // These texts use bindString with no null branch, so each getter is expected to return a
    // non-null string.
    stmt.bindString(2, model.getLocationPermissionAlertTitle());
    stmt.bindString(3, model.getLocationPermissionAlertDescription());
    stmt.bindString(4, model.getLocationPermissionAlertButtonText());
    stmt.bindString(5, model.getLocationPermissionDeniedAlertTitle());
    stmt.bindString(6, model.getLocationPermissionDeniedAlertDescription());
    stmt.bindString(7, model.getLocationPermissionDeniedAlertButtonLater());
    stmt.bindString(8, model.getLocationPermissionDeniedAlertButtonAllow());
    stmt.bindString(9, model.getLocationNotAllowedTitle());
    stmt.bindString(10, model.getLocationNotAllowedDescription());
    stmt.bindString(11, model.getLocationNotAllowedButtonText());
    stmt.bindString(12, model.getLocationUnknownTitle());
    stmt.bindString(13, model.getLocationUnknownDescription());
    stmt.bindString(14, model.getLocationUnknownButtonText());
    // Both halves of the round trip go through StringListConverter: fromList here and toList in
    // read. Any change to the converter's format changes what already stored rows decode to, so
    // the two must stay in step.
    stmt.bindString(15, StringListConverter.fromList(model.getCountryCodes()));
  }

  @Override
  protected LocationResourcesLocalModel read(Cursor _cursor) {
    // Position 14, the last column, is the converted country code string.
    return new LocationResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), StringListConverter.toList(_cursor.getString(14)));
  }
}
