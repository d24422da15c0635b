/*
 * Stores and reads the email addresses kept for each server contact id. insert writes a list of
 * SrvEmail rows with insert-or-replace inside one transaction. get selects every row for a contact
 * id and maps each cursor row back into a SrvEmail, keeping null columns as null.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity.SrvEmail;

public final class SrvEmailDao_Impl implements SrvEmailDao {
  private final RoomDatabase __db;

  /**
   * Binds srvContactId to placeholder 1 and email to placeholder 2, turning null strings into SQL
   * NULL.
   */
  private final EntityInsertionAdapter<SrvEmail> __insertionAdapterOfSrvEmail;

  public SrvEmailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvEmail = new EntityInsertionAdapter<SrvEmail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contactx_srv_email` (`srvContactId`,`email`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SrvEmail value) {
        if (value.getSrvContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSrvContactId());
        }
        if (value.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEmail());
        }
      }
    };
  }

  @Override
  public void insert(final List<SrvEmail> email) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      SrvEmailDao_Impl.this.__insertionAdapterOfSrvEmail.insert(email);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SrvEmail> get(final String msisdn) {
    final String _sql = "SELECT * FROM contactx_srv_email WHERE srvContactId=?";
    // The query is taken from Room's pool with one argument slot. It is returned in the finally
    // block along with the cursor, even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn binds NULL, and srvContactId=NULL matches nothing in SQL, so the result is an
    // empty list rather than null.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order in which SELECT * returns them does not matter; a
      // missing column throws.
      final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // The list is sized from the row count; with no rows the empty list is returned.
      final List<SrvEmail> _result = new ArrayList<SrvEmail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SrvEmail _item;
        final String _tmpSrvContactId;
        if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpSrvContactId = null;
        } else {
          _tmpSrvContactId = _cursor.getString(_cursorIndexOfSrvContactId);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item = new SrvEmail(_tmpSrvContactId,_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
