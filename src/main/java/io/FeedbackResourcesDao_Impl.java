/*
 * Converts FeedbackResourcesLocalModel to and from feedback_resources rows for the
 * ResourcesEntityDaoSupport base. The constructor passes a 19-column INSERT OR REPLACE. bind
 * writes placeholders 1 to 19 and read takes cursor columns 0 to 18 in that same order, with
 * daysBetweenDialogs the only integer besides the id.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.FeedbackResourcesLocalModel;

public final class FeedbackResourcesDao_Impl extends ResourcesEntityDaoSupport<FeedbackResourcesLocalModel> implements FeedbackResourcesDao {
  public FeedbackResourcesDao_Impl(RoomDatabase __db) {
    super(__db, "feedback_resources", "INSERT OR REPLACE INTO `feedback_resources` (`id`,`titleText`,`bodyText`,`positiveButtonText`,`negativeButtonText`,`daysBetweenDialogs`,`badFeedbackCancelTitle`,`badFeedbackOkTitle`,`badFeedbackImage`,`badFeedbackSubtitle`,`badFeedbackTitle`,`goodFeedbackOkTitle`,`goodFeedbackImage`,`goodFeedbackSubtitle`,`goodFeedbackTitle`,`headerImage`,`title`,`goodFeedback`,`badFeedback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, FeedbackResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getTitleText());
    stmt.bindString(3, model.getBodyText());
    stmt.bindString(4, model.getPositiveButtonText());
    stmt.bindString(5, model.getNegativeButtonText());
    // Placeholder 6 is numeric, so read must use getInt at index 5 to match.
    stmt.bindLong(6, model.getDaysBetweenDialogs());
    // The bad-feedback fields 7 to 11 and good-feedback fields 12 to 15 do not line up one to one,
    // since only the bad block has a cancel title, so they can't be copied block for block.
    stmt.bindString(7, model.getBadFeedbackCancelTitle());
    stmt.bindString(8, model.getBadFeedbackOkTitle());
    stmt.bindString(9, model.getBadFeedbackImage());
    stmt.bindString(10, model.getBadFeedbackSubtitle());
    stmt.bindString(11, model.getBadFeedbackTitle());
    stmt.bindString(12, model.getGoodFeedbackOkTitle());
    stmt.bindString(13, model.getGoodFeedbackImage());
    stmt.bindString(14, model.getGoodFeedbackSubtitle());
    stmt.bindString(15, model.getGoodFeedbackTitle());
    stmt.bindString(16, model.getHeaderImage());
    stmt.bindString(17, model.getTitle());
    stmt.bindString(18, model.getGoodFeedback());
    stmt.bindString(19, model.getBadFeedback());
  }

  @Override
  protected FeedbackResourcesLocalModel read(Cursor _cursor) {
    // Strings at indices 6 to 18 must keep bind's order exactly, since swapping two would compile
    // and silently exchange texts.
    return new FeedbackResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getInt(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18));
  }
}
