/*
 * Converts FirstTimeExperienceResourcesLocalModel to and from first_time_experience_resources rows
 * for the ResourcesEntityDaoSupport base. The constructor passes a 26-column INSERT OR REPLACE.
 * bind fills placeholders 1 to 26 from the model, and read rebuilds the model from cursor columns
 * 0 to 25 in the same order. Every column after the id is a string, so the types give no check
 * against a misordered index.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.FirstTimeExperienceResourcesLocalModel;

public final class FirstTimeExperienceResourcesDao_Impl extends ResourcesEntityDaoSupport<FirstTimeExperienceResourcesLocalModel> implements FirstTimeExperienceResourcesDao {
  public FirstTimeExperienceResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE overwrites a row that conflicts on a key instead of failing the insert.
    super(__db, "first_time_experience_resources", "INSERT OR REPLACE INTO `first_time_experience_resources` (`id`,`catchUpIntroductionImageTabletLandscape`,`catchUpIntroductionImageTabletPortrait`,`catchUpIntroductionImagePhone`,`kidsIntroductionImageTablet`,`startoverIntroductionImagePhone`,`startoverIntroductionImageTablet`,`vodIntroductionImageTabletLandscape`,`vodIntroductionImageTabletPortrait`,`vodIntroductionImagePhone`,`catchupIntroductionHighlight`,`catchupIntroductionText`,`kidsIntroductionHighlight`,`kidsIntroductionText`,`startoverIntroductionHighlight`,`startoverIntroductionText`,`vodIntroductionHighlight`,`vodIntroductionText`,`skip`,`previous`,`next`,`finish`,`favouritesFTEDescription`,`favouritesFTETitle`,`savedFTETitle`,`savedFTEDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, FirstTimeExperienceResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // Placeholders 2 to 10 hold the image fields; the getters spell CatchUp here but Catchup at 11
    // and 12, so names must be copied exactly.
    stmt.bindString(2, model.getCatchUpIntroductionImageTabletLandscape());
    stmt.bindString(3, model.getCatchUpIntroductionImageTabletPortrait());
    stmt.bindString(4, model.getCatchUpIntroductionImagePhone());
    stmt.bindString(5, model.getKidsIntroductionImageTablet());
    stmt.bindString(6, model.getStartoverIntroductionImagePhone());
    stmt.bindString(7, model.getStartoverIntroductionImageTablet());
    stmt.bindString(8, model.getVodIntroductionImageTabletLandscape());
    stmt.bindString(9, model.getVodIntroductionImageTabletPortrait());
    stmt.bindString(10, model.getVodIntroductionImagePhone());
    // Placeholders 11 to 18 pair a highlight with a text for each introduction, highlight first.
    stmt.bindString(11, model.getCatchupIntroductionHighlight());
    stmt.bindString(12, model.getCatchupIntroductionText());
    stmt.bindString(13, model.getKidsIntroductionHighlight());
    stmt.bindString(14, model.getKidsIntroductionText());
    stmt.bindString(15, model.getStartoverIntroductionHighlight());
    stmt.bindString(16, model.getStartoverIntroductionText());
    stmt.bindString(17, model.getVodIntroductionHighlight());
    stmt.bindString(18, model.getVodIntroductionText());
    // Navigation labels 19 to 22 follow, then the favourites pair with description before title
    // and the saved pair with title before description, so the two pairs are in opposite orders.
    stmt.bindString(19, model.getSkip());
    stmt.bindString(20, model.getPrevious());
    stmt.bindString(21, model.getNext());
    stmt.bindString(22, model.getFinish());
    stmt.bindString(23, model.getFavouritesFTEDescription());
    stmt.bindString(24, model.getFavouritesFTETitle());
    stmt.bindString(25, model.getSavedFTETitle());
    stmt.bindString(26, model.getSavedFTEDescription());
  }

  @Override
  protected FirstTimeExperienceResourcesLocalModel read(Cursor _cursor) {
    // Index n here is placeholder n+1 in bind: savedFTEDescription goes in at 26 and is read at
    // 25.
    return new FirstTimeExperienceResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getString(16), _cursor.getString(17), _cursor.getString(18), _cursor.getString(19), _cursor.getString(20), _cursor.getString(21), _cursor.getString(22), _cursor.getString(23), _cursor.getString(24), _cursor.getString(25));
  }
}
