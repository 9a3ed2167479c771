/*
 * Holds one cached set of the texts and colors for the profile and settings screens, stored as a
 * Room entity, and builds it from downloaded content entries. The caller passes fromMap a map from
 * content-type key to a list of entries. fromMap takes the first entry of some single-valued
 * types, looks up keyed items such as buttons, pages, settings, setting groups and dialogs with
 * the find helpers, and copies their titles, descriptions, links and colors into the constructor.
 * The usePrimaryColors flag decides which palette the colored controls use.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentCategory
import zl.ContentEntry
import zl.ContentType
import zl.FeedbackEntry
import zl.GeneralStyle
import zl.ProfileContent
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findDialog
import nl.briberel.contentful.findPage
import nl.briberel.contentful.findSetting
import nl.briberel.contentful.findSettingGroup

@Keep
@Entity(tableName = "profile_screen_resources")
data class ProfileScreenResourcesLocalModel(
  @PrimaryKey
  val id: Long,
  val cacheControlEnabled: Boolean,
  val kidsTitle: String,
  val kidsDescription: String,
  val kidsBackButton: String,
  val feedbackLabel: String,
  val helpSupportLabel: String,
  val logoutLabel: String,
  val myProfileLabel: String,
  val myRecordingsLabel: String,
  val settingsLabel: String,
  val enable3G4GStreamingOptionTitle: String,
  val enable3G4GStreamingOptionDescription: String,
  val streamQualityOptionTitle: String,
  val streamQualityOptionDescription: String = "",
  val wifiTabLabel: String = "",
  val celularNetworkTabLabel: String = "",
  val enable3G4GInfoMessage: String = "",
  val underlineColor: Int = -1,
  val tickColor: Int,
  val switchThumbActiveColor: Int,
  val switchThumbInactiveColor: Int,
  val switchTrackActiveColor: Int,
  val switchTrackInactiveColor: Int,
  val contentRestrictionsTitle: String,
  val parentalControlDisabledOptionDescription: String = "",
  val parentalControlDescription: String,
  val parentalControlNotOverruledOptionDescription: String = "",
  val parentalControlNotOverruledOptionTitle: String = "",
  val parentalControlOptionTitle: String,
  val parentalControlSettingsPageDescriptionMobile: String,
  val parentalControlDeviceSettingUnavailable: String,
  val parentalControlDeviceSettingEnabled: String,
  val parentalControlDeviceSettingDisabled: String,
  val parentalControlDeviceSettingTitle: String,
  val parentalControlOverruledOptionDescription: String,
  val parentalControlOverruledOptionTitle: String = "",
  val visitWebsiteOptionTitle: String,
  val visitWebsiteOptionDescription: String,
  val termsConditionsOptionTitle: String,
  val termsConditionsOptionDescription: String,
  val termsConditionsOptionContent: String,
  val privacyStatementOptionTitle: String,
  val privacyStatementOptionDescription: String,
  val privacyStatementOptionLink: String,
  val privacyStatementOptionContent: String,
  val privacyStatementLinkOptionTitle: String,
  val aboutOptionTitle: String,
  val aboutOptionVersion: String,
  val aboutOptionDescription: String,
  val contactGraphic: String,
  val contactOptionTitle: String,
  val contactOptionDescription: String,
  val contactOptionWebsiteTitle: String,
  val contactWebsiteOptionLink: String,
  val subtitlesOptionTitle: String,
  val subtitlesOptionDescription: String,
  val logoutAlertTitle: String,
  val logoutAlertDescription: String,
  val logoutAlertButtonOk: String,
  val logoutAlertButtonCancel: String,
  val contactUsTitle: String,
  val contactUsLink: String,
  val pincodeCurrentTitle: String,
  val pincodeCurrentText: String,
  val parentalControlUserSettingTitle: String,
  val parentalControlUserSettingDescription: String,
  val parentalControlUserSettingEnabled: String,
  val parentalControlUserSettingDisabled: String,
  val changeSettingFailMessage: String,
  val skoConsentSettingTitle: String,
  val skoConsentSettingDescription: String
) {

    // Holds the factory that turns content entries into a storable row.
    companion object {
        const val HALONAME = "ProfileModule"

        /**
         * Every lookup must succeed or the whole build fails with an exception: a missing map key
         * makes !! throw NullPointerException, an empty list makes first() throw
         * NoSuchElementException, and an entry of another class makes the as cast throw
         * ClassCastException. The id is always 0, so any two models made here share the same
         * primary key.
         */
        fun fromMap(entries: Map<String, List<ContentEntry>>, usePrimaryColors: Boolean): ProfileScreenResourcesLocalModel {
            // For these single-valued types, only the first entry in each list is read and any
            // further entries are ignored.
            val feedback = entries[FeedbackEntry.key]!!.first() as FeedbackEntry
            val resources = entries[ContentType.key]!!.first() as ContentType
            val generalStyle = entries["generalStyle"]!!.first() as GeneralStyle
            val profile = entries["profile"]!!.first() as ProfileContent
            val settings = entries[ContentCategory.key]!!.first() as ContentCategory
            // Buttons, pages, settings, setting groups and dialogs arrive as lists and are picked
            // out by a string key through the find extension helpers rather than by position.
            val buttons = entries["button"]!!
            val kidsMode = buttons.findButton("kidsReturnAndSave")
            val pages = entries["page"]!!
            val pageContent = pages.findPage("settings")
            val pageParentalControl = pages.findPage("parentalControl")
            val pagePrivacy = pages.findPage("privacy")
            val pageTerms = pages.findPage("terms")
            // This list is named settings2 because settings already holds the ContentCategory
            // entry read above.
            val settings2 = entries["setting"]!!
            // The device parental-control setting provides three strings: its title is the option
            // title, its description is the enabled label and its text is the disabled label.
            val settingDeviceParentalControl = settings2.findSetting("parentalControlDevice")
            val settingParentalControlDeviceDisabled = settings2.findSetting("parentalControlDeviceDisabled")
            val settingWebsite = settings2.findSetting("website")
            val settingTerms = settings2.findSetting("terms")
            val settingPrivacy = settings2.findSetting("privacy")
            // The account-level parental-control setting follows the same split: description for
            // the enabled label and text for the disabled label.
            val settingUserParentalControl = settings2.findSetting("parentalControlAccount")
            val settingsoConsent = settings2.findSetting("skoConsent")
            val settingGroups = entries["settingGroup"]!!
            // Each setting group used below supplies a title and a description pair for one
            // section of the screen.
            val settingGroupMobileData = settingGroups.findSettingGroup("mobileDataStreaming")
            val settingGroupContentRestriction = settingGroups.findSettingGroup("security")
            // This group shares its key with the device setting looked up above, but it comes from
            // the settingGroup list, so it is a separate entry.
            val settingGroupParental = settingGroups.findSettingGroup("parentalControlDevice")
            val settingGroupContact = settingGroups.findSettingGroup("contact")
            val settingUserParentalControlGroup = settingGroups.findSettingGroup("parentalControlAccount")
            val settingGroupKids = settingGroups.findSettingGroup("kids")
            val settingGroupAbout = settingGroups.findSettingGroup("about")
            val settingGroupSubtitles = settingGroups.findSettingGroup("subtitles")
            val settingGroupCurrentPincode = settingGroups.findSettingGroup("enterPincode")
            // Only the logout dialog is read; its title is a property, while its description and
            // button labels are read through methods.
            val dialogs = entries["dialog"]!!
            val logoutDialog = dialogs.findDialog("logout")
            // Several fields reuse one source value. The website setting title fills both
            // visitWebsiteOptionTitle and contactOptionWebsiteTitle. The contact group title fills
            // both contactOptionTitle and contactUsTitle. The privacy setting description fills
            // both privacyStatementOptionDescription and privacyStatementLinkOptionTitle. Worked
            // case for colors: with usePrimaryColors true, tickColor comes from
            // generalStyle.tickColor() and both active switch colors come from switchColor(). With
            // false, they come from alternateTickColor() and alternateSwitchColor(). The inactive
            // thumb and track colors come from inactiveSwitchColor() in both cases. The thumb and
            // track therefore always share the same active color and the same inactive color.
            return ProfileScreenResourcesLocalModel(
                id = 0,
                cacheControlEnabled = resources.cacheControlEnabled(),
                kidsTitle = settingGroupKids.title(),
                kidsDescription = settingGroupKids.description(),
                kidsBackButton = kidsMode.text,
                feedbackLabel = profile.feedbackLabel(),
                helpSupportLabel = feedback.helpSupportLabel(),
                logoutLabel = profile.logoutLabel(),
                myProfileLabel = profile.myProfileLabel(),
                myRecordingsLabel = settings.myRecordingsLabel(),
                settingsLabel = pageContent.title(),
                enable3G4GStreamingOptionTitle = settingGroupMobileData.title(),
                enable3G4GStreamingOptionDescription = settingGroupMobileData.description(),
                streamQualityOptionTitle = profile.streamQualityOptionTitle(),
                tickColor = if (usePrimaryColors) generalStyle.tickColor() else generalStyle.alternateTickColor(),
                switchThumbActiveColor = if (usePrimaryColors) generalStyle.switchColor() else generalStyle.alternateSwitchColor(),
                switchThumbInactiveColor = generalStyle.inactiveSwitchColor(),
                switchTrackActiveColor = if (usePrimaryColors) generalStyle.switchColor() else generalStyle.alternateSwitchColor(),
                switchTrackInactiveColor = generalStyle.inactiveSwitchColor(),
                contentRestrictionsTitle = settingGroupContentRestriction.title(),
                parentalControlDescription = settingGroupContentRestriction.description(),
                parentalControlOptionTitle = settingDeviceParentalControl.title(),
                parentalControlSettingsPageDescriptionMobile = pageParentalControl.description(),
                parentalControlDeviceSettingUnavailable = settingParentalControlDeviceDisabled.text(),
                parentalControlDeviceSettingEnabled = settingDeviceParentalControl.description(),
                parentalControlDeviceSettingDisabled = settingDeviceParentalControl.text(),
                parentalControlDeviceSettingTitle = settingGroupParental.title(),
                parentalControlOverruledOptionDescription = settingGroupParental.description(),
                visitWebsiteOptionTitle = settingWebsite.title(),
                visitWebsiteOptionDescription = settingWebsite.description(),
                termsConditionsOptionTitle = settingTerms.title(),
                termsConditionsOptionDescription = settingTerms.description(),
                termsConditionsOptionContent = pageTerms.description(),
                privacyStatementOptionTitle = pagePrivacy.title(),
                privacyStatementOptionDescription = settingPrivacy.description(),
                privacyStatementOptionLink = settingPrivacy.link(),
                privacyStatementOptionContent = pagePrivacy.description(),
                privacyStatementLinkOptionTitle = settingPrivacy.description(),
                aboutOptionTitle = settingGroupAbout.title(),
                aboutOptionVersion = profile.aboutOptionVersion(),
                aboutOptionDescription = settingGroupAbout.description(),
                contactGraphic = profile.contactGraphic(),
                contactOptionTitle = settingGroupContact.title(),
                contactOptionDescription = settingGroupContact.description(),
                contactOptionWebsiteTitle = settingWebsite.title(),
                contactWebsiteOptionLink = settingWebsite.link(),
                subtitlesOptionTitle = settingGroupSubtitles.title(),
                subtitlesOptionDescription = settingGroupSubtitles.description(),
                logoutAlertTitle = logoutDialog.title,
                logoutAlertDescription = logoutDialog.description(),
                logoutAlertButtonOk = logoutDialog.okText(),
                logoutAlertButtonCancel = logoutDialog.cancelText(),
                contactUsTitle = settingGroupContact.title(),
                contactUsLink = profile.contactUsLink(),
                pincodeCurrentTitle = settingGroupCurrentPincode.title(),
                pincodeCurrentText = settingGroupCurrentPincode.description(),
                parentalControlUserSettingTitle = settingUserParentalControlGroup.title(),
                parentalControlUserSettingDescription = settingUserParentalControlGroup.description(),
                parentalControlUserSettingEnabled = settingUserParentalControl.description(),
                parentalControlUserSettingDisabled = settingUserParentalControl.text(),
                changeSettingFailMessage = profile.changeSettingFailMessage(),
                skoConsentSettingTitle = settingsoConsent.title(),
                skoConsentSettingDescription = settingsoConsent.description()
            )
        }
    }
}
