/*
 * Saves and looks up the organization details (company, department, position) of a server contact.
 * insert writes one SrvOrganization with insert-or-replace inside a transaction. get runs a
 * single-row select by contact id and builds the object from the cursor, returning null when no
 * row matches. Each string column is mapped null to null in both directions.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization;

public final class SrvOrganizationDao_Impl implements SrvOrganizationDao {
  private final RoomDatabase __db;

  /**
   * Binds srvContactId, company, department and position to placeholders 1 to 4, in that order. A
   * null field becomes SQL NULL instead of failing the bind.
   */
  private final EntityInsertionAdapter<SrvOrganization> __insertionAdapterOfSrvOrganization;

  public SrvOrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvOrganization = new EntityInsertionAdapter<SrvOrganization>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contactx_srv_org` (`srvContactId`,`company`,`department`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SrvOrganization value) {
        if (value.getSrvContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSrvContactId());
        }
        if (value.getCompany() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCompany());
        }
        if (value.getDepartment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDepartment());
        }
        if (value.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPosition());
        }
      }
    };
  }

  @Override
  public void insert(final SrvOrganization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR REPLACE, saving a second organization that conflicts on
      // a key with an existing row overwrites that row rather than throwing.
      SrvOrganizationDao_Impl.this.__insertionAdapterOfSrvOrganization.insert(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SrvOrganization get(final String msisdn) {
    // LIMIT 1 keeps only the first matching row; if several rows share a contact id, SQLite
    // decides which one is returned.
    final String _sql = "SELECT * FROM contactx_srv_org WHERE srvContactId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn binds NULL, and srvContactId=NULL is never true in SQL, so get then returns
    // null.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name, so the column order of SELECT * does not matter;
      // getColumnIndexOrThrow throws if a column is absent.
      final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final SrvOrganization _result;
      // moveToFirst is false on an empty cursor, which is how a missing contact yields a null
      // result instead of an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpSrvContactId;
        if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpSrvContactId = null;
        } else {
          _tmpSrvContactId = _cursor.getString(_cursorIndexOfSrvContactId);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        }
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        _result = new SrvOrganization(_tmpSrvContactId,_tmpCompany,_tmpDepartment,_tmpPosition);
      } else {
        _result = null;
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
