/*
 * Maps UserConsentsResourcesLocalModel to and from the user_consents_resources table through the
 * bind and read overrides declared by ResourcesEntityDaoSupport. A row holds an id, one flag
 * stored as 1 or 0, and twenty-eight texts. Everything is matched by position. Adding or moving a
 * column means changing the SQL, the placeholder count, bind and read together; otherwise values
 * land in the wrong fields without any error.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.UserConsentsResourcesLocalModel;

public final class UserConsentsResourcesDao_Impl extends ResourcesEntityDaoSupport<UserConsentsResourcesLocalModel> implements UserConsentsResourcesDao {
  public UserConsentsResourcesDao_Impl(RoomDatabase __db) {
    // The statement lists thirty columns with thirty placeholders, and OR REPLACE overwrites a row
    // whose key already exists.
    super(__db, "user_consents_resources", "INSERT OR REPLACE INTO `user_consents_resources` (`id`,`enableUserConsents`,`enableUserConsentsCancelButton`,`enableUserConsentsMoreInfoAlertCloseButton`,`enableUserConsentsMoreInfoAlertTitle`,`enableRecommendationsDescription`,`enableRecommendationsTitle`,`enableTargetedAdsDescription`,`enableTargetedAdsTitle`,`enableUserConsentsMoreInfoButton`,`enableUserConsentsOkButton`,`userConsentsChangeValueError`,`userConsentsDescription`,`userConsentsLabel`,`targetedAdsSwitchOffAlertDescription`,`targetedAdsSwitchOffAlertTitle`,`recommendationsSwitchOffAlertDescription`,`recommendationsSwitchOffAlertTitle`,`userConsentsSomethingSwitchOffAlertButton`,`userConsentsRecommendationsTitle`,`userConsentsRecommendationsDescription`,`userConsentsTargetedAdsTitle`,`userConsentsTargetedAdsDescription`,`enableRecommendationsMoreInfoAlertDescription`,`enableTargetedAdsMoreInfoAlertDescription`,`userSkoEnableTitle`,`userSkoEnableDescription`,`userSkoDisableTitle`,`userSkoDisableDescription`,`skoMoreInfoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  /**
   * Placeholders run from 1 to 30 in the insert's column order. Only placeholder 2 holds a number
   * besides the id.
   */
  @Override
  protected void bind(SupportSQLiteStatement stmt, UserConsentsResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // The flag goes in as 1 for true and 0 for false.
    stmt.bindLong(2, model.getEnableUserConsents() ? 1 : 0);
    // Placeholders 3 to 30 are all text, one per listed column in order.
    stmt.bindString(3, model.getEnableUserConsentsCancelButton());
    stmt.bindString(4, model.getEnableUserConsentsMoreInfoAlertCloseButton());
    stmt.bindString(5, model.getEnableUserConsentsMoreInfoAlertTitle());
    stmt.bindString(6, model.getEnableRecommendationsDescription());
    stmt.bindString(7, model.getEnableRecommendationsTitle());
    stmt.bindString(8, model.getEnableTargetedAdsDescription());
    stmt.bindString(9, model.getEnableTargetedAdsTitle());
    stmt.bindString(10, model.getEnableUserConsentsMoreInfoButton());
    stmt.bindString(11, model.getEnableUserConsentsOkButton());
    stmt.bindString(12, model.getUserConsentsChangeValueError());
    stmt.bindString(13, model.getUserConsentsDescription());
    stmt.bindString(14, model.getUserConsentsLabel());
    stmt.bindString(15, model.getTargetedAdsSwitchOffAlertDescription());
    stmt.bindString(16, model.getTargetedAdsSwitchOffAlertTitle());
    stmt.bindString(17, model.getRecommendationsSwitchOffAlertDescription());
    stmt.bindString(18, model.getRecommendationsSwitchOffAlertTitle());
    stmt.bindString(19, model.getUserConsentsSomethingSwitchOffAlertButton());
    stmt.bindString(20, model.getUserConsentsRecommendationsTitle());
    stmt.bindString(21, model.getUserConsentsRecommendationsDescription());
    stmt.bindString(22, model.getUserConsentsTargetedAdsTitle());
    stmt.bindString(23, model.getUserConsentsTargetedAdsDescription());
    stmt.bindString(24, model.getEnableRecommendationsMoreInfoAlertDescription());
    stmt.bindString(25, model.getEnableTargetedAdsMoreInfoAlertDescription());
    stmt.bindString(26, model.getUserSkoEnableTitle());
    stmt.bindString(27, model.getUserSkoEnableDescription());
    stmt.bindString(28, model.getUserSkoDisableTitle());
    stmt.bindString(29, model.getUserSkoDisableDescription());
    // Placeholder 30 matches the thirtieth and last column of the insert list.
    stmt.bindString(30, model.getSkoMoreInfoUrl());
  }

  /**
   * Reads by fixed index, so it relies on the cursor's columns coming in the insert's order.
   */
  @Override
  protected UserConsentsResourcesLocalModel read(Cursor _cursor) {
    // Index 1 is the only boolean, true when non-zero. Indices 2 to 29 are texts that match
    // placeholders 3 to 30, one lower each.
    return new UserConsentsResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1) != 0, _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18), _cursor.getString(19), _cursor.getString(20), _cursor.getString(21), _cursor.getString(22), _cursor.getString(23), _cursor.getString(24), _cursor.getString(25), _cursor.getString(26), _cursor.getString(27), _cursor.getString(28), _cursor.getString(29));
  }
}
