package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId;

/**
 * Room implementation of ContactXDCacheDao: runs lookups against the contactx_dcache
 * table and maps the first matching row to a ContactXDCache.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  // Database whose statement pool and thread checks every lookup below goes through.
  private final RoomDatabase __db;

  // Returns the row whose msisdn equals the argument, or null when none does. LIMIT 1 keeps at
  // most one row even if msisdn holds duplicates. A null msisdn is bound as SQL NULL, and
  // msisdn=NULL is never true, so that call always yields null.
  @Override
  public ContactXDCache getProfileIdForMsisdn(final String msisdn) {
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=? LIMIT 1 ";
    // The argument count 1 must match the number of ? placeholders. The statement comes from a
    // shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // Throws if this thread is inside a suspending Room transaction, so this blocking lookup must
    // be called only from blocking code paths.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before any row is read. A renamed or dropped column
      // therefore throws IllegalArgumentException even when the query matches nothing.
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
      final ContactXDCache _result;
      // Only the first row is mapped, and any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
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
        // Flags are stored as integers, and any nonzero value reads as true. For example, 1 or 2
        // give true and 0 gives false.
        final boolean _tmpIsImplicit;
        final int _tmp;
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
        // The id object is null only when both id columns are NULL. If either column holds a
        // value, both parts are read.
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpAcp;
          // This is read with getLong even when acpContactId is NULL and srvContactId is set. In
          // that case the long depends on how the cursor reports NULL as a number.
          _tmpAcp = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmpSrv;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSrv = null;
          } else {
            _tmpSrv = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ContactXContactId(_tmpAcp,_tmpSrv);
        }
        // Arguments are positional and the contact id sits second, out of column order. Most of
        // the rest are Strings, so a swapped pair still compiles and silently mixes fields.
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        // A lookup with no matching row returns null rather than throwing, so callers must handle
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both the return path
      // and the exception path. The statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the primary row for an acp contact id. There is no LIMIT, so if several rows share
  // acpId with isPrimary=1, only the first one the cursor yields is mapped. With no ORDER BY,
  // which row comes first is not fixed.
  @Override
  public ContactXDCache getPrimaryByAcpId(final long acpId) {
    // isPrimary must hold exactly 1 to qualify here, even though the mapping below treats any
    // nonzero value as true. A row with 2 would read as primary but is never found by this query.
    final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId=? AND isPrimary=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, acpId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final ContactXDCache _result;
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpAcp;
          _tmpAcp = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmpSrv;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSrv = null;
          } else {
            _tmpSrv = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ContactXContactId(_tmpAcp,_tmpSrv);
        }
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the primary row for a server contact id, following the same first-row rule as
  // getPrimaryByAcpId. A null srvId binds SQL NULL, which srvContactId=? never matches, so the
  // result is then null.
  @Override
  public ContactXDCache getPrimaryBySrvId(final String srvId) {
    final String _sql = "SELECT * FROM contactx_dcache WHERE srvContactId=? AND isPrimary=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final ContactXDCache _result;
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpAcp;
          _tmpAcp = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmpSrv;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSrv = null;
          } else {
            _tmpSrv = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ContactXContactId(_tmpAcp,_tmpSrv);
        }
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the primary row by whichever ids are set. An empty srvId means no server id, and an
  // acpId of 0 means no acp id. With acpId 5 and srvId "", only acpContactId=5 is checked. With
  // acpId 0 and srvId "s1", only srvContactId='s1' is checked. With acpId 5 and "s1", both columns
  // must match. When both ids are unset, no branch applies and the result is null. A null srvId
  // also gives null, because every comparison against NULL is unknown rather than true.
  @Override
  public ContactXDCache getPrimary(final long acpId, final String srvId) {
    // The three branches exclude each other by the shape of the arguments, so at most one can
    // apply to any call. There is no LIMIT, so only the first matching row is mapped.
    final String _sql = "SELECT * FROM contactx_dcache \n"
            + "        WHERE \n"
            + "            isPrimary=1 AND ( \n"
            + "                (?<>'' AND ?<>0 AND acpContactId=? AND srvContactId=?)  \n"
            + "                OR (?='' AND ?<>0 AND acpContactId=?)\n"
            + "                OR (?<>'' AND ?=0 AND srvContactId=?)  \n"
            + "            )\n"
            + "    ";
    // There are ten placeholders, bound in the order they appear in the SQL text. srvId fills
    // positions 1, 4, 5, 8 and 10, and acpId fills 2, 3, 6, 7 and 9. Editing the query means
    // redoing both this mapping and the count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // Position 1 is the srvId<>'' test of the first branch.
    int _argIndex = 1;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    // Positions 2 and 3 are the acpId<>0 test and the acpContactId match of the first branch.
    _argIndex = 2;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, acpId);
    // Position 4 is the srvContactId match that closes the first branch.
    _argIndex = 4;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    // Positions 5 to 7 form the second branch: the srvId='' test, the acpId<>0 test and the
    // acpContactId match.
    _argIndex = 5;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, acpId);
    // Positions 8 to 10 form the third branch: the srvId<>'' test, the acpId=0 test and the
    // srvContactId match.
    _argIndex = 8;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 10;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    // Throws inside a suspending Room transaction, the same as the single-id lookups.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final ContactXDCache _result;
      // Only the first matching row is mapped, and its contact id is built from both id columns as
      // in the other lookups.
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpAcp;
          _tmpAcp = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmpSrv;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSrv = null;
          } else {
            _tmpSrv = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ContactXContactId(_tmpAcp,_tmpSrv);
        }
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
