/*
 * Converts EpgScreenResourcesLocalModel to and from epg_screen_resources rows for the
 * ResourcesEntityDaoSupport base. The constructor passes a 26-column INSERT OR REPLACE. bind fills
 * placeholders 1 to 26 and read takes cursor columns 0 to 25 in the same order, so adding or
 * moving a column means editing the SQL, bind and read together.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.EpgScreenResourcesLocalModel;

public final class EpgScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<EpgScreenResourcesLocalModel> implements EpgScreenResourcesDao {
  public EpgScreenResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "epg_screen_resources", "INSERT OR REPLACE INTO `epg_screen_resources` (`id`,`daysAvailableFuture`,`daysAvailablePast`,`primetimeEndHour`,`primetimeEndMinute`,`primetimeStartHour`,`primetimeStartMinute`,`nowLabel`,`primetimeLabel`,`liveLabel`,`liveLabelColor`,`catchupLabelColor`,`catchupLabel`,`noDataLabel`,`primetimeTooltipBackgroundColor`,`primetimeTooltipFontColor`,`timelineSelectorColor`,`primetimeHighlightedColor`,`nowButtonBackgroundColor`,`nowButtonFontColor`,`checkmarkColor`,`alignmentRowSeparatorColor`,`timelineViewBackgroundColor`,`timelineViewFontColor`,`failedEpgSnackbarText`,`channelPickerLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, EpgScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // The day ranges and the primetime start and end hour and minute are bound as separate
    // integers; no combined time is built here.
    stmt.bindLong(2, model.getDaysAvailableFuture());
    stmt.bindLong(3, model.getDaysAvailablePast());
    stmt.bindLong(4, model.getPrimetimeEndHour());
    stmt.bindLong(5, model.getPrimetimeEndMinute());
    stmt.bindLong(6, model.getPrimetimeStartHour());
    stmt.bindLong(7, model.getPrimetimeStartMinute());
    // Labels 8 to 10 are strings, then two colours at 11 and 12 sit between liveLabel and
    // catchupLabel, so the types alternate here and in read.
    stmt.bindString(8, model.getNowLabel());
    stmt.bindString(9, model.getPrimetimeLabel());
    stmt.bindString(10, model.getLiveLabel());
    // Colour values are stored as plain integers through bindLong and read back with getInt.
    stmt.bindLong(11, model.getLiveLabelColor());
    stmt.bindLong(12, model.getCatchupLabelColor());
    stmt.bindString(13, model.getCatchupLabel());
    stmt.bindString(14, model.getNoDataLabel());
    stmt.bindLong(15, model.getPrimetimeTooltipBackgroundColor());
    stmt.bindLong(16, model.getPrimetimeTooltipFontColor());
    stmt.bindLong(17, model.getTimelineSelectorColor());
    stmt.bindLong(18, model.getPrimetimeHighlightedColor());
    stmt.bindLong(19, model.getNowButtonBackgroundColor());
    stmt.bindLong(20, model.getNowButtonFontColor());
    stmt.bindLong(21, model.getCheckmarkColor());
    stmt.bindLong(22, model.getAlignmentRowSeparatorColor());
    stmt.bindLong(23, model.getTimelineViewBackgroundColor());
    stmt.bindLong(24, model.getTimelineViewFontColor());
    stmt.bindString(25, model.getFailedEpgSnackbarText());
    stmt.bindString(26, model.getChannelPickerLabel());
  }

  @Override
  protected EpgScreenResourcesLocalModel read(Cursor _cursor) {
    // Positions mirror bind minus one: failedEpgSnackbarText is placeholder 25 and index 24,
    // channelPickerLabel 26 and 25; the constructor's argument order must equal the table's column
    // order.
    return new EpgScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getInt(3), _cursor.getInt(4), _cursor.getInt(5), _cursor.getInt(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getInt(10), _cursor.getInt(11), _cursor.getString(12), _cursor.getString(13), _cursor.getInt(14), _cursor.getInt(15), _cursor.getInt(16), _cursor.getInt(17), _cursor.getInt(18), _cursor.getInt(19), _cursor.getInt(20), _cursor.getInt(21), _cursor.getInt(22), _cursor.getInt(23), _cursor.getString(24), _cursor.getString(25));
  }
}
