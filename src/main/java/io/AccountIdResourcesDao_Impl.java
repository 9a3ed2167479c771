/*
 * Writes and reads rows of one resources table, moving a model's eleven fields to and from
 * statement parameters and cursor columns in one fixed order. The base class gets the table name
 * and the insert statement, while bind and read supply the mapping of each field.
 */
package io;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.briberel.data.database.resources.models.KpnIdResourcesLocalModel;

public final class AccountIdResourcesDao_Impl extends ResourcesEntityDaoSupport<KpnIdResourcesLocalModel> implements AccountIdResourcesDao {
  public AccountIdResourcesDao_Impl(RoomDatabase __db) {
    // With OR REPLACE, an insert whose row clashes on a unique key replaces the stored row instead
    // of failing.
    super(__db, "kpn_id_resources", "INSERT OR REPLACE INTO `kpn_id_resources` (`id`,`switchToKpnIdLogin`,`switchToTanLogin`,`forgotKpnIdLabel`,`registerKpnIdLabel`,`forgotKpnIdUrl`,`registerKpnIdUrl`,`noTanAttachedSpecialTan`,`attachTanUrl`,`switchLoginTextColor`,`rememberAccountLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, KpnIdResourcesLocalModel model) {
    // Parameters count from 1 while cursor columns in read count from 0, so field k binds at k and
    // is read at k-1; the text color binds as a long.
    stmt.bindLong(1, model.getId());
    stmt.bindString(2, model.getSwitchToKpnIdLogin());
    stmt.bindString(3, model.getSwitchToTanLogin());
    stmt.bindString(4, model.getForgotKpnIdLabel());
    stmt.bindString(5, model.getRegisterKpnIdLabel());
    stmt.bindString(6, model.getForgotKpnIdUrl());
    stmt.bindString(7, model.getRegisterKpnIdUrl());
    stmt.bindString(8, model.getNoTanAttachedSpecialTan());
    stmt.bindString(9, model.getAttachTanUrl());
    stmt.bindLong(10, model.getSwitchLoginTextColor());
    stmt.bindString(11, model.getRememberAccountLabel());
  }

  @Override
  protected KpnIdResourcesLocalModel read(Cursor _cursor) {
    return new KpnIdResourcesLocalModel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getInt(9), _cursor.getString(10));
  }
}
