/*
 * Builds a Room row of EPG screen settings from content entries grouped by key. The companion's
 * create reads the day windows and prime-time bounds from the ContentType entry. It takes label
 * texts from the feedback, button and error entries, and colors from GeneralStyle. A boolean
 * passed to create chooses, for most color fields, between the style's alternate colors and its
 * regular ones.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findError
import zl.ContentEntry
import zl.ContentType
import zl.FeedbackEntry
import zl.GeneralStyle

/**
 * Room table row. The day counts and the prime-time hour and minute fields are stored exactly as
 * create receives them, with no range check here.
 */
@Keep
@Entity(tableName = "epg_screen_resources")
data class EpgScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val daysAvailableFuture: Int,
    val daysAvailablePast: Int,
    val primetimeEndHour: Int,
    val primetimeEndMinute: Int,
    val primetimeStartHour: Int,
    val primetimeStartMinute: Int,
    val nowLabel: String,
    val primetimeLabel: String,
    val liveLabel: String,
    val liveLabelColor: Int,
    val catchupLabelColor: Int,
    val catchupLabel: String,
    val noDataLabel: String,
    val primetimeTooltipBackgroundColor: Int,
    val primetimeTooltipFontColor: Int,
    val timelineSelectorColor: Int,
    val primetimeHighlightedColor: Int,
    val nowButtonBackgroundColor: Int,
    val nowButtonFontColor: Int,
    val checkmarkColor: Int,
    val alignmentRowSeparatorColor: Int,
    val timelineViewBackgroundColor: Int,
    val timelineViewFontColor: Int,
    val failedEpgSnackbarText: String,
    val channelPickerLabel: String,
) {
    companion object {
        const val HALONAME = "EPGScreenModule"

        /**
         * Every entry is read before the constructor runs, so a missing or malformed group fails
         * the whole call and no partially filled model is returned.
         */
        fun create(
            map: Map<String, List<ContentEntry>>,
            implicitFilterFlag: Boolean
        ) : EpgScreenResourcesLocalModel {
            // Each required content group must be present in the map
            val generalStyle = map["generalStyle"]!!.first() as GeneralStyle
            val buttons = map["button"]!!
            // A missing key makes !! throw NullPointerException, an empty list makes first() throw
            // NoSuchElementException, and an entry of another type makes the cast throw
            // ClassCastException; any of these ends create with that exception.
            val epgContent = map[ContentType.key]!!.first() as ContentType
            val errors = map["error"]!!
            val feedbackEntry = map[FeedbackEntry.key]!!.first() as FeedbackEntry
            // The button and error texts are looked up by these fixed strings, so the labels
            // depend on whatever entries those lookups return.
            val nowButton = buttons.findButton("now")
            val noDataError = errors.findError("no information available")
            val snackbarError = errors.findError("epg snackbar")
            // id is always 0, so every model built here has the same primary key. When
            // implicitFilterFlag is true, most colors switch to alternate ones:
            // timelineSelectorColor becomes alternateHighlightColor instead of catchupColor, and
            // timelineViewFontColor becomes primaryColor instead of textColor.
            // primetimeTooltipFontColor, primetimeHighlightedColor and nowButtonBackgroundColor
            // stay primaryColor either way. catchupLabel is uppercased, while the other texts are
            // copied unchanged.
            return EpgScreenResourcesLocalModel(
                id = 0,
                daysAvailableFuture = epgContent.daysAvailableFuture,
                daysAvailablePast = epgContent.daysAvailablePast,
                primetimeEndHour = epgContent.primetimeEndHour,
                primetimeEndMinute = epgContent.primetimeEndMinute,
                primetimeStartHour = epgContent.primetimeStartHour,
                primetimeStartMinute = epgContent.primetimeStartMinute,
                nowLabel = nowButton.text,
                primetimeLabel = feedbackEntry.primetimeLabel,
                liveLabel = feedbackEntry.liveLabel,
                liveLabelColor = if (implicitFilterFlag) generalStyle.alternateTextColor else
                    generalStyle.liveColor,
                catchupLabelColor = if (implicitFilterFlag) generalStyle.alternateCatchupColor else
                    generalStyle.catchupColor,
                catchupLabel = feedbackEntry.catchupLabel.uppercase(),
                noDataLabel = noDataError.message,
                primetimeTooltipBackgroundColor = if (implicitFilterFlag) generalStyle.alternateHighlightColor else
                    generalStyle.catchupColor,
                primetimeTooltipFontColor = generalStyle.primaryColor,
                timelineSelectorColor = if (implicitFilterFlag) generalStyle.alternateHighlightColor else
                    generalStyle.catchupColor,
                primetimeHighlightedColor = generalStyle.primaryColor,
                nowButtonBackgroundColor = generalStyle.primaryColor,
                nowButtonFontColor = if (implicitFilterFlag) generalStyle.alternateTextColor else
                    generalStyle.textColor,
                checkmarkColor = if (implicitFilterFlag) generalStyle.alternateHighlightColor else
                    generalStyle.checkmarkColor,
                alignmentRowSeparatorColor = if (implicitFilterFlag) generalStyle.alternateHighlightColor else
                    generalStyle.primaryColor,
                timelineViewBackgroundColor = if (implicitFilterFlag) generalStyle.alternateTextColor else
                    generalStyle.timelineBackgroundColor,
                timelineViewFontColor =  if (implicitFilterFlag) generalStyle.primaryColor else
                    generalStyle.textColor,
                failedEpgSnackbarText = snackbarError.message,
                channelPickerLabel = feedbackEntry.channelPickerLabel,
            )
        }
    }
}
