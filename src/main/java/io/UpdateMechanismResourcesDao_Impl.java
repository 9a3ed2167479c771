/*
 * Maps UpdateMechanismResourcesLocalModel to and from the update_mechanism_resources table through
 * the bind and read overrides declared by ResourcesEntityDaoSupport. All sixteen columns after the
 * id are text, including the minimum version fields, so this class does no version comparison. The
 * insert's column list, bind's placeholder numbers and read's cursor indices must stay aligned by
 * position.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.UpdateMechanismResourcesLocalModel;

public final class UpdateMechanismResourcesDao_Impl extends ResourcesEntityDaoSupport<UpdateMechanismResourcesLocalModel> implements UpdateMechanismResourcesDao {
  public UpdateMechanismResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE makes a save with an existing key overwrite the old row. There is one placeholder
    // for each of the sixteen listed columns.
    super(__db, "update_mechanism_resources", "INSERT OR REPLACE INTO `update_mechanism_resources` (`id`,`minMandatoryVersion`,`updateLabel`,`minRecommendedVersion`,`mandatoryMessage`,`mandatoryTitle`,`recommendCancelButton`,`recommendMessage`,`recommendTitle`,`playStoreUrl`,`apiLevelSupportTitle`,`apiLevelSupportMessage`,`apiLevelSupportPrimaryButton`,`apiLevelSupportSecondaryButton`,`apiLevelSupportSecondaryLink`,`minSupportedOsVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, UpdateMechanismResourcesLocalModel model) {
    // Placeholder 1 is the id and placeholders 2 to 16 are the texts, each matching the column at
    // the same place in the insert list.
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getMinMandatoryVersion());
    stmt.bindString(3, model.getUpdateLabel());
    stmt.bindString(4, model.getMinRecommendedVersion());
    stmt.bindString(5, model.getMandatoryMessage());
    stmt.bindString(6, model.getMandatoryTitle());
    stmt.bindString(7, model.getRecommendCancelButton());
    stmt.bindString(8, model.getRecommendMessage());
    stmt.bindString(9, model.getRecommendTitle());
    stmt.bindString(10, model.getPlayStoreUrl());
    stmt.bindString(11, model.getApiLevelSupportTitle());
    stmt.bindString(12, model.getApiLevelSupportMessage());
    stmt.bindString(13, model.getApiLevelSupportPrimaryButton());
    stmt.bindString(14, model.getApiLevelSupportSecondaryButton());
    stmt.bindString(15, model.getApiLevelSupportSecondaryLink());
    stmt.bindString(16, model.getMinSupportedOsVersion());
  }

  @Override
  protected UpdateMechanismResourcesLocalModel read(Cursor _cursor) {
    // Cursor index n holds what placeholder n+1 was bound with, so index 15 is the last text
    // column.
    return new UpdateMechanismResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15));
  }
}
