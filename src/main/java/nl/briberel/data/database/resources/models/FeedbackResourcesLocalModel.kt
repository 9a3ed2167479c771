/*
 * Gathers the text, images and timing for a feedback prompt and its follow-up dialogs into one
 * Room row. The companion's fromEntries takes content entries grouped by key and reads the
 * feedback entry, content type, three dialogs, their buttons and a profile. It then copies their
 * fields into the model. Buttons are found only through ids held by the dialogs, so each dialog
 * must be looked up before its buttons.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findEntry
import zl.ContentEntry
import zl.ContentType
import zl.FeedbackEntry
import zl.ProfileContent

/**
 * Room entity for table feedback_resources; titleText and title default to empty strings, and
 * fromEntries never sets them.
 */
@Keep @Entity(tableName = "feedback_resources") data class FeedbackResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val titleText: String = "",
    val bodyText: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val daysBetweenDialogs: Int,
    val badFeedbackCancelTitle: String,
    val badFeedbackOkTitle: String,
    val badFeedbackImage: String,
    val badFeedbackSubtitle: String,
    val badFeedbackTitle: String,
    val goodFeedbackOkTitle: String,
    val goodFeedbackImage: String,
    val goodFeedbackSubtitle: String,
    val goodFeedbackTitle: String,
    val headerImage: String,
    val title: String = "",
    val goodFeedback: String,
    val badFeedback: String
) {
    companion object {
        const val HALONAME = "FeedbackModule"

        /**
         * Needs the keys for FeedbackEntry, ContentType, "dialog", "button" and "profile". A
         * missing key throws via !!, an empty list throws from first(), and a first element of
         * another type throws ClassCastException.
         */
        fun fromEntries(map: Map<String, List<ContentEntry>>): FeedbackResourcesLocalModel {
            val feedbackEntry = map[FeedbackEntry.key]!!.first() as FeedbackEntry
            val contentType = map[ContentType.key]!!.first() as ContentType
            val dialogEntries = map["dialog"]!!
            val badFeedbackEntry = dialogEntries.findEntry("confirmNegativeFeedback")
            val goodFeedbackEntry = dialogEntries.findEntry("confirmPositiveFeedback")
            val internalFeedbackEntry = dialogEntries.findEntry("androidFeedback")
            val buttonEntries = map["button"]!!
            // In both confirm dialogs the first button id gives the OK text and the second gives
            // the cancel text.
            val badFeedbackOkButton = buttonEntries.findButton(badFeedbackEntry.firstButtonId())
            val badFeedbackCancelButton = buttonEntries.findButton(badFeedbackEntry.secondButtonId())
            val goodFeedbackOkButton = buttonEntries.findButton(goodFeedbackEntry.firstButtonId())
            // In the androidFeedback dialog the order is swapped: the first button gives the
            // negative text and the second the positive.
            val internalNegativeButton = buttonEntries.findButton(internalFeedbackEntry.firstButtonId())
            val internalPositiveButton = buttonEntries.findButton(internalFeedbackEntry.secondButtonId())
            val profileEntry = map["profile"]!!.first() as ProfileContent
            // Every model built here has primary key 0; bodyText comes from the androidFeedback
            // dialog's subtitle.
            return FeedbackResourcesLocalModel(
                id = 0,
                bodyText = internalFeedbackEntry.subtitle(),
                positiveButtonText = internalPositiveButton.text,
                negativeButtonText = internalNegativeButton.text,
                daysBetweenDialogs = contentType.days(),
                badFeedbackCancelTitle = badFeedbackCancelButton.text,
                badFeedbackOkTitle = badFeedbackOkButton.text,
                badFeedbackImage = badFeedbackEntry.imageUrl(),
                badFeedbackSubtitle = badFeedbackEntry.subtitle(),
                badFeedbackTitle = badFeedbackEntry.title,
                goodFeedbackOkTitle = goodFeedbackOkButton.text,
                goodFeedbackImage = goodFeedbackEntry.imageUrl(),
                goodFeedbackSubtitle = goodFeedbackEntry.subtitle(),
                goodFeedbackTitle = goodFeedbackEntry.title,
                headerImage = profileEntry.headerImage(),
                goodFeedback = feedbackEntry.goodFeedback(),
                badFeedback = feedbackEntry.badFeedback()
            )
        }
    }
}
