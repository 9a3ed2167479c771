/*
 * Keeps the update-prompt configuration as one Room row in update_mechanism_resources: version
 * thresholds, dialog texts, button labels and links. fromContentful reads the version fields from
 * the first entry under the ContentType.UPDATE_MECHANISM key and finds three dialog entries in the
 * "dialog" list. It then resolves button texts from the "button" list, using button ids held by
 * those dialogs. This is why each dialog must be looked up before its buttons.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findEntry
import zl.ContentEntry
import zl.ContentType

@Keep
@Entity(tableName = "update_mechanism_resources")
data class UpdateMechanismResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val minMandatoryVersion: String,
    val updateLabel: String,
    val minRecommendedVersion: String,
    val mandatoryMessage: String,
    val mandatoryTitle: String,
    val recommendCancelButton: String,
    val recommendMessage: String,
    val recommendTitle: String,
    val playStoreUrl: String,
    val apiLevelSupportTitle: String,
    val apiLevelSupportMessage: String,
    val apiLevelSupportPrimaryButton: String,
    val apiLevelSupportSecondaryButton: String,
    val apiLevelSupportSecondaryLink: String,
    val minSupportedOsVersion: String,
) {
    companion object {
        const val HALONAME = "UpdateMechanismModule"

        /**
         * A missing update-mechanism, "button" or "dialog" key fails at the !! operator, and an
         * empty update-mechanism list fails at first().
         */
        fun fromContentful(map: Map<String, List<ContentEntry>>): UpdateMechanismResourcesLocalModel {
            val contentful = map[ContentType.UPDATE_MECHANISM]!!
                .first() as ContentType

            val buttonEntries = map["button"]!!
            val downloadButton = buttonEntries.findButton("download")

            val dialogEntries = map["dialog"]!!
            val recommendContentful =
                dialogEntries.findEntry("recommendedUpdate")
            val mandatoryContentful =
                dialogEntries.findEntry("mandatoryUpdate")

            val apiLevelContentful =
                dialogEntries.findEntry("androidApiLevelSupport")

            // Only the download label uses a fixed id. The cancel and api-level labels are looked
            // up through the buttonId or secondaryButtonId stored on the matching dialog, so these
            // results depend on the ids that the dialogs carry.
            val recommendUpdateCancelButton = buttonEntries.findButton(recommendContentful.buttonId)
            val buttonApiLevelPrimary = buttonEntries.findButton(apiLevelContentful.buttonId)
            val buttonApiLevelSecondary =
                buttonEntries.findButton(apiLevelContentful.secondaryButtonId)


            // Values come from several sources: playStoreUrl is taken from the mandatory-update
            // dialog, and updateLabel from the download button. The id is always 0, so only one
            // row fits under the primary key.
            return UpdateMechanismResourcesLocalModel(
                id = 0,
                minMandatoryVersion = contentful.minMandatoryVersion,
                updateLabel = downloadButton.text,
                minRecommendedVersion = contentful.minRecommendedVersion,
                mandatoryTitle = mandatoryContentful.title,
                mandatoryMessage = mandatoryContentful.message,
                recommendCancelButton = recommendUpdateCancelButton.text,
                recommendMessage = recommendContentful.message,
                recommendTitle = recommendContentful.title,
                playStoreUrl = mandatoryContentful.playStoreUrl,
                apiLevelSupportTitle = apiLevelContentful.title,
                apiLevelSupportMessage = apiLevelContentful.message,
                apiLevelSupportPrimaryButton = buttonApiLevelPrimary.text,
                apiLevelSupportSecondaryButton = buttonApiLevelSecondary.text,
                apiLevelSupportSecondaryLink = apiLevelContentful.secondaryLink,
                minSupportedOsVersion = contentful.minSupportedOsVersion

            )
        }
    }
}
