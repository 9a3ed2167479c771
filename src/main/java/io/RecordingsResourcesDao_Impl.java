/*
 * Persists RecordingsResourcesLocalModel in recordings_resources as a single wide row of fifty
 * columns. The row holds an id, forty-six text labels and messages for recorded, scheduled and
 * series recordings, two colours and a show flag. bind fills placeholders 1 to 50 in column-list
 * order, and read rebuilds the model from cursor positions 0 to 49. Any column added, removed or
 * moved must therefore change the SQL, bind and read together.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.RecordingsResourcesLocalModel;

public final class RecordingsResourcesDao_Impl extends ResourcesEntityDaoSupport<RecordingsResourcesLocalModel> implements RecordingsResourcesDao {
  public RecordingsResourcesDao_Impl(RoomDatabase __db) {
    // The fifty placeholders match the fifty columns one to one. With OR REPLACE and the id bound
    // unchanged, writing a model whose id is already stored replaces that row.
    super(__db, "recordings_resources", "INSERT OR REPLACE INTO `recordings_resources` (`id`,`recordedTabTitle`,`scheduledTabTitle`,`emptyStateGraphic`,`episodesLabel`,`episodeLabel`,`recordedItemsEmptyStateDescription`,`recordedItemsEmptyStateTitle`,`scheduledItemsEmptyStateTitle`,`scheduledItemsEmptyStateDescription`,`cancelRecordingErrorMessage`,`cancelRecordingLabel`,`cancelRecordingSuccessMessage`,`deleteRecordingBackgroundColor`,`deleteRecordingLabel`,`deleteRecordingLabelColor`,`planRecordingErrorMessage`,`planRecordingLabel`,`planRecordingSuccessMessage`,`recordLabel`,`startRecordingErrorMessage`,`startRecordingLabel`,`startRecordingSuccessMessage`,`startPastRecordingSuccessMessage`,`stopRecordingAlertTitle`,`stopRecordingAlertDescription`,`stopRecordingErrorMessage`,`stopRecordingLabel`,`stopRecordingSuccessMessage`,`deleteConfirmationDialogTitle`,`deleteConfirmationDialogSingleMessage`,`deleteConfirmationDialogMultipleMessage`,`deleteFinishedFailed`,`deletePlannedFailed`,`planSeriesRecordingLabel`,`planSeriesRecordingSuccessMessage`,`planSeriesRecordingErrorMessage`,`cancelSeriesRecordingLabel`,`deleteSeriesRecordingLabel`,`cancelSeriesRecordingSuccessMessage`,`cancelSeriesRecordingErrorMessage`,`recordingFailedLabel`,`recordingDetailFailedLabel`,`recordingAvailableOnlyOnStb`,`deleteFinishedSeriesFailed`,`savedFinishedRecordingsText`,`savedScheduledRecordingsText`,`programsLabel`,`movedLabel`,`showRecordings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, RecordingsResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // The labels from here on are bound with bindString and no null branch, so each getter is
    // expected to return a non-null string.
    stmt.bindString(2, model.getRecordedTabTitle());
    stmt.bindString(3, model.getScheduledTabTitle());
    stmt.bindString(4, model.getEmptyStateGraphic());
    stmt.bindString(5, model.getEpisodesLabel());
    stmt.bindString(6, model.getEpisodeLabel());
    stmt.bindString(7, model.getRecordedItemsEmptyStateDescription());
    stmt.bindString(8, model.getRecordedItemsEmptyStateTitle());
    stmt.bindString(9, model.getScheduledItemsEmptyStateTitle());
    stmt.bindString(10, model.getScheduledItemsEmptyStateDescription());
    stmt.bindString(11, model.getCancelRecordingErrorMessage());
    stmt.bindString(12, model.getCancelRecordingLabel());
    stmt.bindString(13, model.getCancelRecordingSuccessMessage());
    // deleteRecordingBackgroundColor is one of just two numeric values among the labels and is
    // read back with getInt at position 13. A colour such as -65536 (0xFFFF0000) fits in 32 bits,
    // so it keeps its sign.
    stmt.bindLong(14, model.getDeleteRecordingBackgroundColor());
    stmt.bindString(15, model.getDeleteRecordingLabel());
    // deleteRecordingLabelColor at index 16 pairs with getInt at position 15. Every index after it
    // up to the flag is a string.
    stmt.bindLong(16, model.getDeleteRecordingLabelColor());
    stmt.bindString(17, model.getPlanRecordingErrorMessage());
    stmt.bindString(18, model.getPlanRecordingLabel());
    stmt.bindString(19, model.getPlanRecordingSuccessMessage());
    stmt.bindString(20, model.getRecordLabel());
    stmt.bindString(21, model.getStartRecordingErrorMessage());
    stmt.bindString(22, model.getStartRecordingLabel());
    stmt.bindString(23, model.getStartRecordingSuccessMessage());
    // Index 24 holds the past-recording success message next to the regular one at 23. Both are
    // strings, so an order slip between them gives no error and only shows the wrong text.
    stmt.bindString(24, model.getStartPastRecordingSuccessMessage());
    stmt.bindString(25, model.getStopRecordingAlertTitle());
    stmt.bindString(26, model.getStopRecordingAlertDescription());
    stmt.bindString(27, model.getStopRecordingErrorMessage());
    stmt.bindString(28, model.getStopRecordingLabel());
    stmt.bindString(29, model.getStopRecordingSuccessMessage());
    stmt.bindString(30, model.getDeleteConfirmationDialogTitle());
    stmt.bindString(31, model.getDeleteConfirmationDialogSingleMessage());
    stmt.bindString(32, model.getDeleteConfirmationDialogMultipleMessage());
    stmt.bindString(33, model.getDeleteFinishedFailed());
    stmt.bindString(34, model.getDeletePlannedFailed());
    stmt.bindString(35, model.getPlanSeriesRecordingLabel());
    stmt.bindString(36, model.getPlanSeriesRecordingSuccessMessage());
    stmt.bindString(37, model.getPlanSeriesRecordingErrorMessage());
    stmt.bindString(38, model.getCancelSeriesRecordingLabel());
    // Index 39 is a delete action placed between the cancel texts at 38 and 40. All three are
    // strings, so a swap would pass unnoticed.
    stmt.bindString(39, model.getDeleteSeriesRecordingLabel());
    stmt.bindString(40, model.getCancelSeriesRecordingSuccessMessage());
    stmt.bindString(41, model.getCancelSeriesRecordingErrorMessage());
    stmt.bindString(42, model.getRecordingFailedLabel());
    stmt.bindString(43, model.getRecordingDetailFailedLabel());
    stmt.bindString(44, model.getRecordingAvailableOnlyOnStb());
    stmt.bindString(45, model.getDeleteFinishedSeriesFailed());
    stmt.bindString(46, model.getSavedFinishedRecordingsText());
    stmt.bindString(47, model.getSavedScheduledRecordingsText());
    stmt.bindString(48, model.getProgramsLabel());
    stmt.bindString(49, model.getMovedLabel());
    // showRecordings is the only boolean, stored as 1 for true and 0 for false.
    stmt.bindLong(50, model.getShowRecordings() ? 1 : 0);
  }

  @Override
  protected RecordingsResourcesLocalModel read(Cursor _cursor) {
    // Position 49 is turned back into a boolean with getInt(49) != 0, so any non-zero stored value
    // reads as true. Positions 13 and 15 use getInt for the colours, and every other position
    // after 0 uses getString.
    return new RecordingsResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getInt(13), _cursor.getString(14), _cursor.getInt(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18), _cursor.getString(19), _cursor.getString(20), _cursor.getString(21), _cursor.getString(22), _cursor.getString(23), _cursor.getString(24), _cursor.getString(25), _cursor.getString(26), _cursor.getString(27), _cursor.getString(28), _cursor.getString(29), _cursor.getString(30), _cursor.getString(31), _cursor.getString(32), _cursor.getString(33), _cursor.getString(34), _cursor.getString(35), _cursor.getString(36), _cursor.getString(37), _cursor.getString(38), _cursor.getString(39), _cursor.getString(40), _cursor.getString(41), _cursor.getString(42), _cursor.getString(43), _cursor.getString(44), _cursor.getString(45), _cursor.getString(46), _cursor.getString(47), _cursor.getString(48), _cursor.getInt(49) != 0);
  }
}
