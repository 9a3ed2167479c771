/*
 * Writes and reads LoginScreenResourcesLocalModel in login_screen_resources, mixing text labels
 * with colour values stored as integers. bind walks the model fields in the order of the insert
 * column list. read takes the same fields back by cursor position, using getInt for the colour
 * columns and getString for the rest.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.LoginScreenResourcesLocalModel;

public final class LoginScreenResourcesDao_Impl extends ResourcesEntityDaoSupport<LoginScreenResourcesLocalModel> implements LoginScreenResourcesDao {
  public LoginScreenResourcesDao_Impl(RoomDatabase __db) {
    // OR REPLACE with the given id replaces any stored row that has the same id.
    super(__db, "login_screen_resources", "INSERT OR REPLACE INTO `login_screen_resources` (`id`,`checkmarkColor`,`focusedIndicatorColor`,`unfocusedIndicatorColor`,`placeholderPinLabel`,`placeholderTanLabel`,`saveCredentialsLabel`,`submitButtonActiveColor`,`titleLabel`,`submitButtonLabel`,`forgotCredentialsLabel`,`forgotCredentialsUrl`,`placeholderPasswordLabel`,`placeholderEmailLabel`,`kpnIdTitleLabel`,`emailInvalidErrorLabel`,`emailInvalidErrorColor`,`gdprTitle`,`gdprDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, LoginScreenResourcesLocalModel model) {
    stmt.bindLong(1, model.getId());
    // Colours at indexes 2, 3, 4, 8 and 17 are bound as longs and read with getInt. A value such
    // as -16711936 (0xFF00FF00) fits in 32 bits, so it comes back unchanged and keeps its sign.
    stmt.bindLong(2, model.getCheckmarkColor());
    stmt.bindLong(3, model.getFocusedIndicatorColor());
    stmt.bindLong(4, model.getUnfocusedIndicatorColor());
    // The PIN, TAN and save-credentials labels sit between the colour columns, so their indexes 5
    // to 7 must not shift when colours are added or removed.
    stmt.bindString(5, model.getPlaceholderPinLabel());
    stmt.bindString(6, model.getPlaceholderTanLabel());
    stmt.bindString(7, model.getSaveCredentialsLabel());
    stmt.bindLong(8, model.getSubmitButtonActiveColor());
    stmt.bindString(9, model.getTitleLabel());
    stmt.bindString(10, model.getSubmitButtonLabel());
    stmt.bindString(11, model.getForgotCredentialsLabel());
    stmt.bindString(12, model.getForgotCredentialsUrl());
    stmt.bindString(13, model.getPlaceholderPasswordLabel());
    stmt.bindString(14, model.getPlaceholderEmailLabel());
    stmt.bindString(15, model.getKpnIdTitleLabel());
    stmt.bindString(16, model.getEmailInvalidErrorLabel());
    stmt.bindLong(17, model.getEmailInvalidErrorColor());
    stmt.bindString(18, model.getGdprTitle());
    stmt.bindString(19, model.getGdprDescription());
  }

  @Override
  protected LoginScreenResourcesLocalModel read(Cursor _cursor) {
    // Positions 1, 2, 3, 7 and 16 are the colour columns; every other position after 0 is text.
    return new LoginScreenResourcesLocalModel(_cursor.getLong(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getInt(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getInt(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13), _cursor.getString(14), _cursor.getString(15), _cursor.getInt(16), _cursor.getString(17), _cursor.getString(18));
  }
}
