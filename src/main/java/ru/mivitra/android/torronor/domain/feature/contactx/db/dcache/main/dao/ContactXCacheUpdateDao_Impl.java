/*
 * Reads and rewrites rows of the contactx_dcache table through the RoomDatabase given to the
 * constructor, which is also passed to the superclass. getContactsToFormatNameAndPhone selects
 * rows whose formatted number is empty, or whose display name equals either the raw or the
 * formatted number, and maps each row to a ContactXDCache. updateItem writes a new msisdnFormatted
 * and displayName to rows matched on msisdn, acpContactId and srvContactId. update runs the
 * superclass's handling of a list inside one transaction, so its work commits or rolls back as a
 * unit.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId;

public final class ContactXCacheUpdateDao_Impl extends ContactXCacheUpdateDao {
  /**
   * Single database handle used for every query, statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Reusable compiled UPDATE. It is taken with acquire and must be handed back with release after
   * each use so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItem;

  public ContactXCacheUpdateDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__preparedStmtOfUpdateItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three key columns must match, so a call changes only rows whose msisdn, acpContactId
        // and srvContactId all equal the bound values.
        final String _query = "UPDATE contactx_dcache SET msisdnFormatted=?, displayName=? \n        WHERE msisdn=? AND acpContactId=? AND srvContactId=?\n    ";
        return _query;
      }
    };
  }

  @Override
  public void update(final List<Update> updList) {
    // If super.update throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // everything the superclass changed. Any updateItem calls made inside it start nested
    // transactions that join this outer one.
    __db.beginTransaction();
    try {
      super.update(updList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final String msisdnFormatted, final String displayName, final String msisdn,
      final long acpContactId, final String srvContactId) {
    // Room guard that stops this blocking call from running while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItem.acquire();
    // Indices 1 to 5 follow the placeholder order in the query: formatted number, display name,
    // msisdn, acpContactId, srvContactId.
    int _argIndex = 1;
    if (msisdnFormatted == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msisdnFormatted);
    }
    _argIndex = 2;
    if (displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayName);
    }
    _argIndex = 3;
    if (msisdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msisdn);
    }
    _argIndex = 4;
    // acpContactId is a primitive long, so unlike the string arguments it has no null branch.
    _stmt.bindLong(_argIndex, acpContactId);
    _argIndex = 5;
    // Binding NULL for msisdn or srvContactId matches no row, because an SQL equality test against
    // NULL is never true. Such a call updates nothing.
    if (srvContactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, srvContactId);
    }
    // A failure in executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block, so the shared statement is returned for reuse even when
      // execution throws.
      __preparedStmtOfUpdateItem.release(_stmt);
    }
  }

  @Override
  public List<ContactXDCache> getContactsToFormatNameAndPhone() {
    // The query matches, for example, a row with msisdn "123" and displayName "123" through
    // displayName=msisdn. A row whose msisdnFormatted is NULL rather than '' does not pass the
    // first test, because NULL='' is not true.
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdnFormatted='' OR displayName=msisdn OR msisdnFormatted=displayName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and the lookup throws if a column is absent.
      // The loop then reads every row by index.
      final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfMsisdnFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdnFormatted");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfAcpDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "acpDisplayName");
      final int _cursorIndexOfSrvDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "srvDisplayName");
      final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
      final int _cursorIndexOfAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbUri");
      final int _cursorIndexOfAcpAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarUri");
      final int _cursorIndexOfAcpAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarThumbUri");
      final int _cursorIndexOfSrvAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarUri");
      final int _cursorIndexOfSrvAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarThumbUri");
      final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isImplicit");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfIsTorronor = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronor");
      final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
      final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
      // The list is sized up front to the cursor's row count.
      final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMsisdn;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _tmpMsisdnFormatted;
        if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
          _tmpMsisdnFormatted = null;
        } else {
          _tmpMsisdnFormatted = _cursor.getString(_cursorIndexOfMsisdnFormatted);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpAcpDisplayName;
        if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
          _tmpAcpDisplayName = null;
        } else {
          _tmpAcpDisplayName = _cursor.getString(_cursorIndexOfAcpDisplayName);
        }
        final String _tmpSrvDisplayName;
        if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
          _tmpSrvDisplayName = null;
        } else {
          _tmpSrvDisplayName = _cursor.getString(_cursorIndexOfSrvDisplayName);
        }
        final String _tmpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final String _tmpAvatarThumbUri;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
          _tmpAvatarThumbUri = null;
        } else {
          _tmpAvatarThumbUri = _cursor.getString(_cursorIndexOfAvatarThumbUri);
        }
        final String _tmpAcpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
          _tmpAcpAvatarUri = null;
        } else {
          _tmpAcpAvatarUri = _cursor.getString(_cursorIndexOfAcpAvatarUri);
        }
        final String _tmpAcpAvatarThumbUri;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
          _tmpAcpAvatarThumbUri = null;
        } else {
          _tmpAcpAvatarThumbUri = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
        }
        final String _tmpSrvAvatarUri;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
          _tmpSrvAvatarUri = null;
        } else {
          _tmpSrvAvatarUri = _cursor.getString(_cursorIndexOfSrvAvatarUri);
        }
        final String _tmpSrvAvatarThumbUri;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
          _tmpSrvAvatarThumbUri = null;
        } else {
          _tmpSrvAvatarThumbUri = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
        }
        final boolean _tmpIsImplicit;
        final int _tmp;
        // Flags are stored as integers, and any non-zero value reads as true, so 2 becomes true as
        // well as 1.
        _tmp = _cursor.getInt(_cursorIndexOfIsImplicit);
        _tmpIsImplicit = _tmp != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_1 != 0;
        final boolean _tmpIsTorronor;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTorronor);
        _tmpIsTorronor = _tmp_2 != 0;
        final boolean _tmpIsChatBot;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
        _tmpIsChatBot = _tmp_3 != 0;
        final boolean _tmpIsPrimary;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_4 != 0;
        final ContactXContactId _tmpContactId;
        // The composite contact id is null only when both id columns are NULL. If srvContactId
        // alone is present, acpContactId is still read with getLong rather than left empty.
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpAcpContactId;
          _tmpAcpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmpSrvContactId;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSrvContactId = null;
          } else {
            _tmpSrvContactId = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ContactXContactId(_tmpAcpContactId,_tmpSrvContactId);
        }
        // The constructor takes the contact id second, right after msisdn, which differs from the
        // order in which the columns are read.
        final ContactXDCache _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so Room is asked to supply no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
