package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId;

/**
 * Room DAO implementation for the contact cache table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  // All three queries run against this database, and the observable registers its
  // table-invalidation tracking on it.
  private final RoomDatabase __db;

  // Emits the blocked entries as a list with one entry per phone number and emits again after any
  // change to the table.
  @Override
  public Observable<List<ContactXDCache>> observeBlockedContacts() {
    // One row comes back per msisdn, so two blocked rows for the same number yield a single item.
    // No aggregate is used, so SQLite alone decides which row's other columns represent each
    // group. The inner ORDER BY sorts each number's rows by srvContactId and then acpContactId,
    // highest first.
    final String _sql = "SELECT * FROM (\n"
            + "            SELECT * FROM contactx_dcache WHERE isBlocked=1 ORDER BY srvContactId DESC, acpContactId DESC\n"
            + "        ) GROUP BY msisdn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() and emits a fresh list each time contactx_dcache is invalidated. The
    // query itself does not run until something subscribes.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once before the loop, so the column order in the table
          // does not matter. A column missing from the result throws before any row is read.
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
          // Sized to the row count, so an empty table gives an empty list rather than null.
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
            // The flags are stored as integers, and any non-zero value reads as true. A NULL flag
            // reads as 0 and therefore false.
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
            // The id object is null only when both id columns are NULL. If only srvContactId is
            // set, acpContactId is still read as a long and comes back as 0.
            if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpAcpContactId;
              // A NULL acpContactId reads as 0 here, because the enclosing check allows this
              // branch when only srvContactId is present.
              _tmpAcpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmpSrvContactId;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSrvContactId = null;
              } else {
                _tmpSrvContactId = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ContactXContactId(_tmpAcpContactId,_tmpSrvContactId);
            }
            final ContactXDCache _item;
            // Argument order must match the ContactXDCache constructor. The id object goes second,
            // even though its columns are read last.
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every call, including when mapping throws, because the observable opens a
          // new cursor on each re-run.
          _cursor.close();
        }
      }

      // The statement is acquired once and reused by every re-run of call(), so it is released
      // only when the callable is finalized. Releasing it inside call() would break the next
      // emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the single best-ranked cache entry for the exact number, or null when nothing matches.
  @Override
  public ContactXDCache getContactByNumber(final String phoneNumber) {
    // The phone number fills both placeholders, so the second CASE branch compares srvContactId
    // with the number. Scores run 3 for isTorronor, then 2 for a srvContactId equal to the
    // number, then 1 for isPrimary, then 0. Example: a primary row (score 1) and a row whose
    // srvContactId equals the number (score 2) both match, and the second one is returned. Among
    // rows with equal scores, LIMIT 1 keeps whichever row SQLite yields first.
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=?\n"
            + "            ORDER BY\n"
            + "                CASE \n"
            + "                    WHEN isTorronor=1 THEN 3\n"
            + "                    WHEN srvContactId=? THEN 2\n"
            + "                    WHEN isPrimary=1 THEN 1\n"
            + "                    ELSE 0\n"
            + "                END\n"
            + "            DESC\n"
            + "            LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null number binds NULL, and msisdn=NULL is never true in SQL, so the method then returns
    // null.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Same value as placeholder 1, because the ranking compares srvContactId against the number.
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // This is a blocking read, so it must not run inside a transaction that suspends a coroutine.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, and a missing column throws before the first row is
      // mapped.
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
      // Only the first row is mapped, which is the top-ranked one after ORDER BY ... LIMIT 1.
      if(_cursor.moveToFirst()) {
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
        // Same id rule as in the observable: null only when both id columns are NULL, otherwise a
        // NULL acpContactId becomes 0.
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
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        // No row matched the number, so the caller receives null and no exception is thrown.
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed even if mapping throws. This statement is used only once, unlike the shared
      // one in the observable.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every entry whose msisdn starts with the query, running synchronously on the calling
  // thread.
  @Override
  public List<ContactXDCache> searchByMsisdn(final String query) {
    // The bound text is a prefix, so query "7912" matches msisdn "79121234567". A % or _ inside
    // query acts as a LIKE wildcard. An empty query becomes '%' and matches every non-null msisdn.
    // A null query makes the whole pattern NULL, which matches nothing. DISTINCT drops only rows
    // whose every column is identical.
    final String _sql = "\n"
            + "            SELECT DISTINCT * FROM contactx_dcache \n"
            + "            WHERE msisdn LIKE ? || '%'\n"
            + "                    --msisdn LIKE '%' || :query || '%')\n"
            + "            --GROUP BY acpContactId, srvContactId\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // This is a blocking read and must not run inside a transaction that suspends a coroutine.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, and a missing column throws before the first row is
      // mapped.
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
      // Sized to the row count. No matches give an empty list, never null.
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
        // Same id rule as above: null only when both id columns are NULL, otherwise a NULL
        // acpContactId becomes 0.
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
        final ContactXDCache _item;
        _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed even when mapping throws, since the statement is not
      // reused.
      _cursor.close();
      _statement.release();
    }
  }
}
