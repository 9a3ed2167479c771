/*
 * Maps the profile and settings screen's resources to and from the profile_screen_resources table:
 * 72 fields of labels, links, option texts, six colors and one flag. The constructor gives the
 * base class the table name and an insert-or-replace statement listing the 72 columns. bind fills
 * its placeholders from a model, and read builds a model from a row. Both go purely by position,
 * so the column list, the binds and the read must stay in one order.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.ResourcesEntityDaoSupport;
import nl.briberel.data.database.resources.models.ProfileScreenResourcesLocalModel;

public final class ProfileScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<ProfileScreenResourcesLocalModel> implements ProfileScreenResourcesDao {
  public ProfileScreenResourcesDao_Impl(RoomDatabase __db) {
    // The column list is the single order the whole class keeps: the n-th name here is placeholder
    // n in bind and cursor index n - 1 in read. A column added or moved needs the same change in
    // all three places, and in the argument order read passes to the model's constructor.
    super(__db, "profile_screen_resources", "INSERT OR REPLACE INTO `profile_screen_resources` (`id`,`cacheControlEnabled`,`kidsTitle`,`kidsDescription`,`kidsBackButton`,`feedbackLabel`,`helpSupportLabel`,`logoutLabel`,`myProfileLabel`,`myRecordingsLabel`,`settingsLabel`,`enable3G4GStreamingOptionTitle`,`enable3G4GStreamingOptionDescription`,`streamQualityOptionTitle`,`streamQualityOptionDescription`,`wifiTabLabel`,`celularNetworkTabLabel`,`enable3G4GInfoMessage`,`underlineColor`,`tickColor`,`switchThumbActiveColor`,`switchThumbInactiveColor`,`switchTrackActiveColor`,`switchTrackInactiveColor`,`contentRestrictionsTitle`,`parentalControlDisabledOptionDescription`,`parentalControlDescription`,`parentalControlNotOverruledOptionDescription`,`parentalControlNotOverruledOptionTitle`,`parentalControlOptionTitle`,`parentalControlSettingsPageDescriptionMobile`,`parentalControlDeviceSettingUnavailable`,`parentalControlDeviceSettingEnabled`,`parentalControlDeviceSettingDisabled`,`parentalControlDeviceSettingTitle`,`parentalControlOverruledOptionDescription`,`parentalControlOverruledOptionTitle`,`visitWebsiteOptionTitle`,`visitWebsiteOptionDescription`,`termsConditionsOptionTitle`,`termsConditionsOptionDescription`,`termsConditionsOptionContent`,`privacyStatementOptionTitle`,`privacyStatementOptionDescription`,`privacyStatementOptionLink`,`privacyStatementOptionContent`,`privacyStatementLinkOptionTitle`,`aboutOptionTitle`,`aboutOptionVersion`,`aboutOptionDescription`,`contactGraphic`,`contactOptionTitle`,`contactOptionDescription`,`contactOptionWebsiteTitle`,`contactWebsiteOptionLink`,`subtitlesOptionTitle`,`subtitlesOptionDescription`,`logoutAlertTitle`,`logoutAlertDescription`,`logoutAlertButtonOk`,`logoutAlertButtonCancel`,`contactUsTitle`,`contactUsLink`,`pincodeCurrentTitle`,`pincodeCurrentText`,`parentalControlUserSettingTitle`,`parentalControlUserSettingDescription`,`parentalControlUserSettingEnabled`,`parentalControlUserSettingDisabled`,`changeSettingFailMessage`,`skoConsentSettingTitle`,`skoConsentSettingDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  /**
   * Each bind uses the getter whose column shares the placeholder's position. Strings use
   * bindString; the id and colors use bindLong, and the flag goes through bindLong as 1 or 0.
   */
  @Override
  protected void bind(SupportSQLiteStatement stmt, ProfileScreenResourcesLocalModel model) {
    // The id takes placeholder 1 and is read back with getLong(0). As the statement replaces on
    // conflict, a written row that conflicts with a stored one on a unique key replaces the stored
    // row.
    stmt.bindLong(1, model.getId());
    // cacheControlEnabled, the only flag, is stored as 1 or 0 and comes back as getInt(1) != 0, so
    // any nonzero value reads as true.
    stmt.bindLong(2, model.getCacheControlEnabled() ? 1 : 0);
    // From here to placeholder 18 all fields are strings, read back by getString at indexes 2 to
    // 17.
    stmt.bindString(3, model.getKidsTitle());
    stmt.bindString(4, model.getKidsDescription());
    stmt.bindString(5, model.getKidsBackButton());
    stmt.bindString(6, model.getFeedbackLabel());
    stmt.bindString(7, model.getHelpSupportLabel());
    stmt.bindString(8, model.getLogoutLabel());
    stmt.bindString(9, model.getMyProfileLabel());
    stmt.bindString(10, model.getMyRecordingsLabel());
    stmt.bindString(11, model.getSettingsLabel());
    stmt.bindString(12, model.getEnable3G4GStreamingOptionTitle());
    stmt.bindString(13, model.getEnable3G4GStreamingOptionDescription());
    stmt.bindString(14, model.getStreamQualityOptionTitle());
    stmt.bindString(15, model.getStreamQualityOptionDescription());
    stmt.bindString(16, model.getWifiTabLabel());
    stmt.bindString(17, model.getCelularNetworkTabLabel());
    stmt.bindString(18, model.getEnable3G4GInfoMessage());
    // Placeholders 19 to 24 hold the six colors, bound with bindLong and read back with getInt at
    // indexes 18 to 23. For example, tickColor, bound at 20, is read from index 19.
    stmt.bindLong(19, model.getUnderlineColor());
    stmt.bindLong(20, model.getTickColor());
    stmt.bindLong(21, model.getSwitchThumbActiveColor());
    stmt.bindLong(22, model.getSwitchThumbInactiveColor());
    stmt.bindLong(23, model.getSwitchTrackActiveColor());
    stmt.bindLong(24, model.getSwitchTrackInactiveColor());
    // From contentRestrictionsTitle at 25 to the end every field is a string again, read by
    // getString at indexes 24 to 71.
    stmt.bindString(25, model.getContentRestrictionsTitle());
    stmt.bindString(26, model.getParentalControlDisabledOptionDescription());
    stmt.bindString(27, model.getParentalControlDescription());
    stmt.bindString(28, model.getParentalControlNotOverruledOptionDescription());
    stmt.bindString(29, model.getParentalControlNotOverruledOptionTitle());
    stmt.bindString(30, model.getParentalControlOptionTitle());
    stmt.bindString(31, model.getParentalControlSettingsPageDescriptionMobile());
    stmt.bindString(32, model.getParentalControlDeviceSettingUnavailable());
    // Swapping two neighbouring string binds such as these raises no error, as both columns take
    // text. The texts would simply be stored in each other's columns, so the order must be checked
    // against the column list.
    stmt.bindString(33, model.getParentalControlDeviceSettingEnabled());
    stmt.bindString(34, model.getParentalControlDeviceSettingDisabled());
    stmt.bindString(35, model.getParentalControlDeviceSettingTitle());
    stmt.bindString(36, model.getParentalControlOverruledOptionDescription());
    stmt.bindString(37, model.getParentalControlOverruledOptionTitle());
    stmt.bindString(38, model.getVisitWebsiteOptionTitle());
    stmt.bindString(39, model.getVisitWebsiteOptionDescription());
    stmt.bindString(40, model.getTermsConditionsOptionTitle());
    stmt.bindString(41, model.getTermsConditionsOptionDescription());
    stmt.bindString(42, model.getTermsConditionsOptionContent());
    stmt.bindString(43, model.getPrivacyStatementOptionTitle());
    stmt.bindString(44, model.getPrivacyStatementOptionDescription());
    stmt.bindString(45, model.getPrivacyStatementOptionLink());
    stmt.bindString(46, model.getPrivacyStatementOptionContent());
    stmt.bindString(47, model.getPrivacyStatementLinkOptionTitle());
    stmt.bindString(48, model.getAboutOptionTitle());
    stmt.bindString(49, model.getAboutOptionVersion());
    stmt.bindString(50, model.getAboutOptionDescription());
    stmt.bindString(51, model.getContactGraphic());
    stmt.bindString(52, model.getContactOptionTitle());
    stmt.bindString(53, model.getContactOptionDescription());
    stmt.bindString(54, model.getContactOptionWebsiteTitle());
    stmt.bindString(55, model.getContactWebsiteOptionLink());
    stmt.bindString(56, model.getSubtitlesOptionTitle());
    stmt.bindString(57, model.getSubtitlesOptionDescription());
    stmt.bindString(58, model.getLogoutAlertTitle());
    stmt.bindString(59, model.getLogoutAlertDescription());
    stmt.bindString(60, model.getLogoutAlertButtonOk());
    stmt.bindString(61, model.getLogoutAlertButtonCancel());
    stmt.bindString(62, model.getContactUsTitle());
    stmt.bindString(63, model.getContactUsLink());
    stmt.bindString(64, model.getPincodeCurrentTitle());
    stmt.bindString(65, model.getPincodeCurrentText());
    stmt.bindString(66, model.getParentalControlUserSettingTitle());
    stmt.bindString(67, model.getParentalControlUserSettingDescription());
    stmt.bindString(68, model.getParentalControlUserSettingEnabled());
    stmt.bindString(69, model.getParentalControlUserSettingDisabled());
    stmt.bindString(70, model.getChangeSettingFailMessage());
    stmt.bindString(71, model.getSkoConsentSettingTitle());
    // The last column, skoConsentSettingDescription, takes placeholder 72 and is read from index
    // 71, which read passes as the final constructor argument.
    stmt.bindString(72, model.getSkoConsentSettingDescription());
  }

  @Override
  protected ProfileScreenResourcesLocalModel read(Cursor _cursor) {
    // Reads by fixed position rather than by column name, so it relies on the cursor's columns
    // coming in the insert's order: index 0 is the id, 1 the flag, 18 to 23 the colors, and the
    // rest strings.
    return new ProfileScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1) != 0, _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getInt(18), _cursor.getInt(19), _cursor.getInt(20), _cursor.getInt(21), _cursor.getInt(22), _cursor.getInt(23), _cursor.getString(24), _cursor.getString(25), _cursor.getString(26), _cursor.getString(27), _cursor.getString(28), _cursor.getString(29), _cursor.getString(30), _cursor.getString(31), _cursor.getString(32), _cursor.getString(33), _cursor.getString(34), _cursor.getString(35), _cursor.getString(36), _cursor.getString(37), _cursor.getString(38), _cursor.getString(39), _cursor.getString(40), _cursor.getString(41), _cursor.getString(42), _cursor.getString(43), _cursor.getString(44), _cursor.getString(45), _cursor.getString(46), _cursor.getString(47), _cursor.getString(48), _cursor.getString(49), _cursor.getString(50), _cursor.getString(51), _cursor.getString(52), _cursor.getString(53), _cursor.getString(54), _cursor.getString(55), _cursor.getString(56), _cursor.getString(57), _cursor.getString(58), _cursor.getString(59), _cursor.getString(60), _cursor.getString(61), _cursor.getString(62), _cursor.getString(63), _cursor.getString(64), _cursor.getString(65), _cursor.getString(66), _cursor.getString(67), _cursor.getString(68), _cursor.getString(69), _cursor.getString(70), _cursor.getString(71));
  }
}
