/*
 * Gives the recording texts from one JSON object. Each getter drops "get" from its own name,
 * lowercases the next letter and passes the result as the key to the inherited s, so
 * getRecordLabel asks for "recordLabel". The getters keep no state and can be called in any order
 * after construction. The public key constant names the entry, so other code can use it rather
 * than repeating the literal.
 */
package zl;

import org.json.JSONObject;

/** The "recording" entry: texts of the recordings. */
public class RecordingEntry extends ContentEntry {
    /**
     * Holds the same name as the class comment's entry, "recording"; changing it changes what any
     * caller looks the entry up by.
     */
    public static final String key = "recording";

    /**
     * Only hands the fields to the superclass; keys are passed solely by the getters.
     */
    public RecordingEntry(JSONObject fields) {
        super(fields);
    }

    /**
     * Cancel keys come for a single recording and for a series, each as a label plus a success and
     * an error message.
     */
    public String getCancelRecordingErrorMessage() { return s("cancelRecordingErrorMessage"); }
    public String getCancelRecordingLabel() { return s("cancelRecordingLabel"); }
    public String getCancelRecordingSuccessMessage() { return s("cancelRecordingSuccessMessage"); }
    public String getCancelSeriesRecordingErrorMessage() { return s("cancelSeriesRecordingErrorMessage"); }
    public String getCancelSeriesRecordingLabel() { return s("cancelSeriesRecordingLabel"); }
    public String getCancelSeriesRecordingSuccessMessage() { return s("cancelSeriesRecordingSuccessMessage"); }
    /**
     * Used when more than one recording is deleted at once, going by its key.
     */
    public String getDeleteConfirmationMultipleMessage() { return s("deleteConfirmationMultipleMessage"); }
    public String getDeleteSeriesRecordingLabel() { return s("deleteSeriesRecordingLabel"); }
    /**
     * The empty-state keys give a title, description and graphic, the last typed as String too.
     */
    public String getEmptyStateDescription() { return s("emptyStateDescription"); }
    public String getEmptyStateGraphic() { return s("emptyStateGraphic"); }
    public String getEmptyStateTitle() { return s("emptyStateTitle"); }
    /**
     * Plan keys mirror the cancel ones: label, success and error, for single and series.
     */
    public String getPlanRecordingErrorMessage() { return s("planRecordingErrorMessage"); }
    public String getPlanRecordingLabel() { return s("planRecordingLabel"); }
    public String getPlanRecordingSuccessMessage() { return s("planRecordingSuccessMessage"); }
    public String getPlanSeriesRecordingErrorMessage() { return s("planSeriesRecordingErrorMessage"); }
    public String getPlanSeriesRecordingLabel() { return s("planSeriesRecordingLabel"); }
    public String getPlanSeriesRecordingSuccessMessage() { return s("planSeriesRecordingSuccessMessage"); }
    public String getRecordLabel() { return s("recordLabel"); }
    public String getRecordingAvailableOnlyOnStb() { return s("recordingAvailableOnlyOnStb"); }
    public String getSavedFinishedRecordingsText() { return s("savedFinishedRecordingsText"); }
    public String getSavedScheduledRecordingsText() { return s("savedScheduledRecordingsText"); }
    /**
     * The start keys include a separate success text for a recording of something already past.
     */
    public String getStartPastRecordingSuccessMessage() { return s("startPastRecordingSuccessMessage"); }
    public String getStartRecordingErrorMessage() { return s("startRecordingErrorMessage"); }
    public String getStartRecordingLabel() { return s("startRecordingLabel"); }
    public String getStartRecordingSuccessMessage() { return s("startRecordingSuccessMessage"); }
    /**
     * Stop has a title and description, for a confirmation, besides its success and error
     * messages.
     */
    public String getStopRecordingDescription() { return s("stopRecordingDescription"); }
    public String getStopRecordingErrorMessage() { return s("stopRecordingErrorMessage"); }
    public String getStopRecordingSuccessMessage() { return s("stopRecordingSuccessMessage"); }
    public String getStopRecordingTitle() { return s("stopRecordingTitle"); }
}
