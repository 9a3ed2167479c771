/*
 * A Room entity that stores one row of recording-screen text, colors and a visibility flag in the
 * table recordings_resources. Its companion factory takes content entries grouped by content type
 * and reads the first recording entry, the first feedback entry, the first general style entry and
 * one looked-up error entry. It copies their fields into the constructor. Every model the factory
 * builds has id 0, so they all share one primary key value. Fields the factory does not pass keep
 * their constructor defaults.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.FeedbackEntry
import zl.GeneralStyle
import zl.RecordingEntry

/**
 * Keep stops code shrinking from removing or renaming the class and its members. The defaulted
 * fields are empty strings, a delete label color of -1 and showRecordings set to false. These are
 * the values that fromContentful leaves unset, so a model built from content always has them.
 */
@Keep
@Entity(tableName = "recordings_resources")
data class RecordingsResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val recordedTabTitle: String = "",
    val scheduledTabTitle: String = "",
    val emptyStateGraphic: String,
    val episodesLabel: String,
    val episodeLabel: String,
    val recordedItemsEmptyStateDescription: String,
    val recordedItemsEmptyStateTitle: String,
    val scheduledItemsEmptyStateTitle: String = "",
    val scheduledItemsEmptyStateDescription: String,
    val cancelRecordingErrorMessage: String,
    val cancelRecordingLabel: String,
    val cancelRecordingSuccessMessage: String,
    val deleteRecordingBackgroundColor: Int,
    val deleteRecordingLabel: String = "",
    val deleteRecordingLabelColor: Int = -1,
    val planRecordingErrorMessage: String,
    val planRecordingLabel: String,
    val planRecordingSuccessMessage: String,
    val recordLabel: String,
    val startRecordingErrorMessage: String,
    val startRecordingLabel: String,
    val startRecordingSuccessMessage: String,
    val startPastRecordingSuccessMessage: String,
    val stopRecordingAlertTitle: String,
    val stopRecordingAlertDescription: String,
    val stopRecordingErrorMessage: String,
    val stopRecordingLabel: String,
    val stopRecordingSuccessMessage: String,
    val deleteConfirmationDialogTitle: String,
    val deleteConfirmationDialogSingleMessage: String,
    val deleteConfirmationDialogMultipleMessage: String,
    val deleteFinishedFailed: String = "",
    val deletePlannedFailed: String = "",
    val planSeriesRecordingLabel: String,
    val planSeriesRecordingSuccessMessage: String,
    val planSeriesRecordingErrorMessage: String,
    val cancelSeriesRecordingLabel: String,
    val deleteSeriesRecordingLabel: String,
    val cancelSeriesRecordingSuccessMessage: String,
    val cancelSeriesRecordingErrorMessage: String,
    val recordingFailedLabel: String,
    val recordingDetailFailedLabel: String,
    val recordingAvailableOnlyOnStb: String,
    val deleteFinishedSeriesFailed: String = "",
    val savedFinishedRecordingsText: String,
    val savedScheduledRecordingsText: String,
    val programsLabel: String,
    val movedLabel: String = "",
    val showRecordings: Boolean = false
) {

    // Holds the content-to-model conversion, so callers need no instance to build one.
    companion object {
        const val HALONAME = "RecordingsModule"

        // Builds the model from content entries grouped by their content type key.
        fun fromContentful(model: Map<String, List<ContentEntry>>): RecordingsResourcesLocalModel {
            // The map must have a non-empty list under RecordingEntry.key whose first element is a
            // RecordingEntry. A missing key fails the !! check, an empty list fails first() and a
            // different type fails the cast, and each of these throws. Only the first entry is
            // read, and later ones are ignored. This entry supplies most of the labels and
            // messages.
            val recordingListData =
                model[RecordingEntry.key]!!.first() as RecordingEntry
            // The same rules hold for FeedbackEntry.key, which must have a non-empty list whose
            // first element is a FeedbackEntry. Only the episode and program labels come from this
            // entry.
            val generalTitleAndListData =
                model[FeedbackEntry.key]!!.first() as FeedbackEntry
            // This lookup uses the literal key "generalStyle". It throws in the same ways if that
            // key is missing, its list is empty or its first element is not a GeneralStyle. Only
            // the delete background color is taken from it.
            val generalListData =
                model["generalStyle"]!!.first() as GeneralStyle
            // The "error" key must be present, or !! throws before the lookup runs. The whole
            // error list is searched with the text "recording failed", and the result supplies
            // both failed labels.
            val errorContentData = ContentLookup.findError(
                model["error"]!!,
                "recording failed"
            )

            // The id is fixed at 0L. The episode label is lowercased with Kotlin's
            // locale-independent lowercase(), so "Episode" becomes "episode". The same
            // emptyStateDescription fills both the recorded and the scheduled empty-state
            // descriptions. The delete background color comes from the general style, and every
            // other field not named here falls back to its default.
            return RecordingsResourcesLocalModel(
                id = 0L,
                emptyStateGraphic = recordingListData.emptyStateGraphic,
                episodesLabel = generalTitleAndListData.episodesLabel,
                episodeLabel = generalTitleAndListData.episodeLabel.lowercase(),
                recordedItemsEmptyStateDescription = recordingListData.emptyStateDescription,
                recordedItemsEmptyStateTitle = recordingListData.emptyStateTitle,
                scheduledItemsEmptyStateDescription = recordingListData.emptyStateDescription,
                cancelRecordingErrorMessage = recordingListData.cancelRecordingErrorMessage,
                cancelRecordingLabel = recordingListData.cancelRecordingLabel,
                cancelRecordingSuccessMessage = recordingListData.cancelRecordingSuccessMessage,
                deleteRecordingBackgroundColor = generalListData.deleteBackgroundColor,
                planRecordingErrorMessage = recordingListData.planRecordingErrorMessage,
                planRecordingLabel = recordingListData.planRecordingLabel,
                planRecordingSuccessMessage = recordingListData.planRecordingSuccessMessage,
                recordLabel = recordingListData.recordLabel,
                startRecordingErrorMessage = recordingListData.startRecordingErrorMessage,
                startRecordingLabel = recordingListData.startRecordingLabel,
                startRecordingSuccessMessage = recordingListData.startRecordingSuccessMessage,
                startPastRecordingSuccessMessage = recordingListData.startPastRecordingSuccessMessage,
                stopRecordingAlertTitle = recordingListData.stopRecordingTitle,
                stopRecordingAlertDescription = recordingListData.stopRecordingDescription,
                stopRecordingErrorMessage = recordingListData.stopRecordingErrorMessage,
                stopRecordingLabel = recordingListData.stopRecordingTitle,
                stopRecordingSuccessMessage = recordingListData.stopRecordingSuccessMessage,
                deleteConfirmationDialogTitle = recordingListData.stopRecordingTitle,
                deleteConfirmationDialogSingleMessage = recordingListData.stopRecordingDescription,
                deleteConfirmationDialogMultipleMessage = recordingListData.deleteConfirmationMultipleMessage,
                planSeriesRecordingLabel = recordingListData.planSeriesRecordingLabel,
                planSeriesRecordingSuccessMessage = recordingListData.planSeriesRecordingSuccessMessage,
                planSeriesRecordingErrorMessage = recordingListData.planSeriesRecordingErrorMessage,
                cancelSeriesRecordingLabel = recordingListData.cancelSeriesRecordingLabel,
                deleteSeriesRecordingLabel = recordingListData.deleteSeriesRecordingLabel,
                cancelSeriesRecordingSuccessMessage = recordingListData.cancelSeriesRecordingSuccessMessage,
                cancelSeriesRecordingErrorMessage = recordingListData.cancelSeriesRecordingErrorMessage,
                recordingFailedLabel = errorContentData.label,
                recordingDetailFailedLabel = errorContentData.detailLabel,
                recordingAvailableOnlyOnStb = recordingListData.recordingAvailableOnlyOnStb,
                savedFinishedRecordingsText = recordingListData.savedFinishedRecordingsText,
                savedScheduledRecordingsText = recordingListData.savedScheduledRecordingsText,
                programsLabel = generalTitleAndListData.programsLabel
            )
        }
    }
}
