/*
 * Holds the user-consents screen texts and the consents on/off flag as one Room row in the
 * "user_consents_resources" table. The companion's fromMap takes content entries grouped by type
 * name. It picks out the buttons, setting group, setting, profile, dialog, consents entry and
 * error it needs, and copies their texts into a new model. Every group is looked up before the
 * constructor call, so a missing group key throws before any model exists.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findContentfulEntry
import nl.briberel.contentful.findError
import nl.briberel.contentful.findSetting
import nl.briberel.contentful.findSettingGroup
import zl.ContentEntry
import zl.ContentType
import zl.ProfileContent

@Keep
@Entity(tableName = "user_consents_resources")
data class UserConsentsResourcesLocalModel(@PrimaryKey val id: Long,
                                           val enableUserConsents: Boolean,
                                           val enableUserConsentsCancelButton: String,
                                           val enableUserConsentsMoreInfoAlertCloseButton: String,
                                           val enableUserConsentsMoreInfoAlertTitle: String,
                                           val enableRecommendationsDescription: String,
                                           val enableRecommendationsTitle: String,
                                           val enableTargetedAdsDescription: String = "",
                                           val enableTargetedAdsTitle: String = "",
                                           val enableUserConsentsMoreInfoButton: String,
                                           val enableUserConsentsOkButton: String,
                                           val userConsentsChangeValueError: String,
                                           val userConsentsDescription: String,
                                           val userConsentsLabel: String,
                                           val targetedAdsSwitchOffAlertDescription: String,
                                           val targetedAdsSwitchOffAlertTitle: String,
                                           val recommendationsSwitchOffAlertDescription: String,
                                           val recommendationsSwitchOffAlertTitle: String,
                                           val userConsentsSomethingSwitchOffAlertButton: String,
                                           val userConsentsRecommendationsTitle: String,
                                           val userConsentsRecommendationsDescription: String,
                                           val userConsentsTargetedAdsTitle: String,
                                           val userConsentsTargetedAdsDescription: String,
                                           val enableRecommendationsMoreInfoAlertDescription: String,
                                           val enableTargetedAdsMoreInfoAlertDescription: String,
                                           val userSkoEnableTitle: String,
                                           val userSkoEnableDescription: String,
                                           val userSkoDisableTitle: String,
                                           val userSkoDisableDescription: String,
                                           val skoMoreInfoUrl: String) {
    companion object {

        /**
         * Each group is read with !!, so a map without "button", "settingGroup", "setting",
         * "profile", "dialog", "error" or the consents key throws NullPointerException. An empty
         * "profile" or consents list throws NoSuchElementException from first().
         */
        fun fromMap(map: Map<String, List<ContentEntry?>>): UserConsentsResourcesLocalModel {

            // These are button entries. The one found as "moreInfo" feeds two columns: the alert
            // title as is and the button label upper-cased.
            val button = map["button"]!!
            val decline = button.findButton("decline")
            val close = button.findButton("close")
            val moreInfo = button.findButton("moreInfo")
            val agree = button.findButton("agree")
            val disable = button.findButton("disable")

            val settingGroup = map["settingGroup"]!!
            val personalData = settingGroup.findSettingGroup("personalData")

            val setting = map["setting"]!!
            val personalRecommendations = setting.findSetting("personalRecommendations")

            // Only the first profile entry is used, and the cast throws ClassCastException if it
            // is not a ProfileContent. Most of the recommendation, targeted-ads and sko texts come
            // from this one object.
            val profile = map["profile"]!!.first() as ProfileContent

            val dialog = map["dialog"]!!
            val disableTargetedAdvertisements = dialog.findContentfulEntry("disableTargetedAdvertisements")

            // The consents entry is keyed by ContentType.USER_CONSENTS rather than a string
            // literal, and it supplies only the enabled flag. The error found under "user consents
            // save" provides the message stored as the change-value error text.
            val userConsents = map[ContentType.USER_CONSENTS]!!.first() as ContentType
            val error = map["error"]!!.findError("user consents save")

            // id is fixed at 0, so every model built here has the same primary key.
            // enableTargetedAdsDescription and enableTargetedAdsTitle are not passed and keep
            // their empty-string defaults. For example, a moreInfo text of "More info" gives "MORE
            // INFO" for the button while the alert title stays "More info".
            return UserConsentsResourcesLocalModel(
                    id = 0,
                    enableUserConsents = userConsents.isEnabled,
                    enableUserConsentsCancelButton = decline.text,
                    enableUserConsentsMoreInfoAlertCloseButton = close.text,
                    enableUserConsentsMoreInfoAlertTitle = moreInfo.text,
                    enableRecommendationsDescription = profile.recommendationsDescription(),
                    enableRecommendationsTitle = profile.recommendationsTitle(),
                    enableUserConsentsMoreInfoButton = moreInfo.text.uppercase(),
                    enableUserConsentsOkButton = agree.text,

                    userConsentsChangeValueError = error.message,
                    userConsentsDescription = personalData.description(),
                    userConsentsLabel = personalData.label(),

                    targetedAdsSwitchOffAlertDescription = disableTargetedAdvertisements.description(),
                    targetedAdsSwitchOffAlertTitle = disableTargetedAdvertisements.title,
                    recommendationsSwitchOffAlertDescription = profile.recommendationsSwitchOffDescription(),
                    recommendationsSwitchOffAlertTitle = profile.recommendationsSwitchOffTitle(),
                    userConsentsSomethingSwitchOffAlertButton = disable.text,
                    userConsentsRecommendationsTitle = personalRecommendations.title(),
                    userConsentsRecommendationsDescription = personalRecommendations.description(),
                    userConsentsTargetedAdsTitle = profile.targetedAdsTitle(),
                    userConsentsTargetedAdsDescription = profile.targetedAdsDescription(),

                    enableRecommendationsMoreInfoAlertDescription = profile.enableRecommendationsMoreInfoDescription(),
                    enableTargetedAdsMoreInfoAlertDescription = profile.enableTargetedAdsMoreInfoDescription(),

                    userSkoEnableTitle = profile.skoEnableTitle(),
                    userSkoEnableDescription = profile.skoEnableDescription(),
                    userSkoDisableTitle = profile.skoDisableTitle(),
                    userSkoDisableDescription = profile.skoDisableDescription(),
                    skoMoreInfoUrl = profile.skoMoreInfoUrl()
            )
        }

        /**
         * A compile-time constant on the companion, readable as
         * UserConsentsResourcesLocalModel.HALONAME without an instance; nothing in this class
         * reads it.
         */
        const val HALONAME = "UserConsentsModule"
    }
}
