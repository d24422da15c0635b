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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  private final RoomDatabase __db;

  @Override
  public List<ContactXDCache> searchByMsisdn2(final String prefixWithSpaces) {
    // Each of the four placeholders gets the same prefix, so the name matches at its start, after
    // a space or after a hyphen, and the server id matches anywhere. For "An", the names "Anna",
    // "Mary Ann" and "Jean-Anne" all match. A '%' or '_' inside the prefix is not escaped, so it
    // acts as a wildcard, and SQLite's LIKE ignores case only for ASCII letters.
    final String _sql = "\n            SELECT DISTINCT c.* \n            FROM contactx_dcache AS c\n"
            + "            WHERE (c.displayName LIKE '% ' || ? || '%'\n"
            + "                    OR c.displayName LIKE ? || '%' \n"
            + "                    OR c.displayName LIKE '%-' || ? || '%'\n"
            + "                    OR c.srvContactId LIKE '%' || ? || '%')\n"
            + "                 AND c.isTorronor=1\n"
            + "                 AND isChatBot=0 \n"
            + "                 AND srvContactId=msisdn\n"
            + "                 AND isImplicit=0\n            ORDER BY displayName\n        ";
    // The count given here must equal the number of '?' in the query text; adding a condition with
    // a placeholder means raising it and adding a bind with the next index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null prefix is bound as SQL NULL, which makes every concatenated pattern NULL and every
    // LIKE unknown, so no row passes and the result is an empty list.
    if (prefixWithSpaces == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefixWithSpaces);
    }
    _argIndex = 2;
    if (prefixWithSpaces == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefixWithSpaces);
    }
    _argIndex = 3;
    if (prefixWithSpaces == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefixWithSpaces);
    }
    _argIndex = 4;
    if (prefixWithSpaces == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefixWithSpaces);
    }
    // Blocking queries must not run inside a suspending transaction; Room throws here instead of
    // deadlocking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws at
      // once rather than misreading data, and SELECT * keeps every mapped column present.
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
      // The row count only presizes the list; an empty cursor yields an empty list, never null.
      final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfMsisdnFormatted);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfAcpDisplayName);
        }
        final String _item_4;
        if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfSrvDisplayName);
        }
        final String _item_5;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfAvatarThumbUri);
        }
        final String _item_7;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getString(_cursorIndexOfAcpAvatarUri);
        }
        final String _item_8;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
        }
        final String _item_9;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getString(_cursorIndexOfSrvAvatarUri);
        }
        final String _item_10;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
        }
        // Flags are stored as integers and any non-zero value reads as true; a NULL reads as 0 and
        // therefore false.
        final boolean _item_11;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImplicit);
        _item_11 = _tmp != 0;
        final boolean _item_12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _item_12 = _tmp_1 != 0;
        final boolean _item_13;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTorronor);
        _item_13 = _tmp_2 != 0;
        final boolean _item_14;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
        _item_14 = _tmp_3 != 0;
        final boolean _item_15;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _item_15 = _tmp_4 != 0;
        final ContactXContactId _item_16;
        // The id object is null only when both id columns are NULL. If only acpContactId is NULL,
        // getLong on an Android SQLite cursor reads it as 0, so the id carries 0 with the server
        // id.
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _item_16 = null;
        } else {
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _item_16 = new ContactXContactId(_tmp_5,_tmp_6);
        }
        // The argument order follows the ContactXDCache constructor, not the column order; the id
        // object goes second. Reordering the constructor parameters needs the same change here and
        // in the other two readers.
        final ContactXDCache _entity = new ContactXDCache(_item,_item_16,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactXDCache> searchByMsisdn3(final String msisdnWithWildCards) {
    // The caller supplies its own wildcards; the argument is used as the whole pattern. A null
    // argument matches no row.
    final String _sql = "SELECT * FROM contactx_dcache c WHERE msisdn LIKE ? ORDER BY msisdn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdnWithWildCards == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdnWithWildCards);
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
      final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfMsisdnFormatted);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfAcpDisplayName);
        }
        final String _item_4;
        if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfSrvDisplayName);
        }
        final String _item_5;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfAvatarThumbUri);
        }
        final String _item_7;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getString(_cursorIndexOfAcpAvatarUri);
        }
        final String _item_8;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
        }
        final String _item_9;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getString(_cursorIndexOfSrvAvatarUri);
        }
        final String _item_10;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
        }
        final boolean _item_11;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImplicit);
        _item_11 = _tmp != 0;
        final boolean _item_12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _item_12 = _tmp_1 != 0;
        final boolean _item_13;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTorronor);
        _item_13 = _tmp_2 != 0;
        final boolean _item_14;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
        _item_14 = _tmp_3 != 0;
        final boolean _item_15;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _item_15 = _tmp_4 != 0;
        final ContactXContactId _item_16;
        if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _item_16 = null;
        } else {
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfAcpContactId);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _item_16 = new ContactXContactId(_tmp_5,_tmp_6);
        }
        final ContactXDCache _entity = new ContactXDCache(_item,_item_16,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<ContactXDCache>> getAllContactsByChatBotAsObservable(
      final boolean withChatBot, final boolean sortByCyrillicAtFirst) {
    // When the second flag is 0 every row gets NULL in the CASE, so the order falls through to
    // LOWER(displayName) alone. Otherwise names starting with a digit come first, then Cyrillic,
    // then Latin, then everything else. GLOB is case-sensitive, which is why each alphabet is
    // tested in both cases. A NULL or empty displayName fails every GLOB and lands in group 4.
    final String _sql = "SELECT * FROM contactx_dcache \n        WHERE isChatBot = ?\n        ORDER BY \n            CASE\n                WHEN (? == 0) THEN NULL\n                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n                ELSE 4\n            END,\n            LOWER(displayName)\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // Booleans are bound as 1 or 0 to match the integer isChatBot column and the "? == 0" test.
    _tmp = withChatBot ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = sortByCyrillicAtFirst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The statement is bound once here and re-run on every emission; the observable re-queries
    // whenever Room reports a change to contactx_dcache, so a query that reads another table must
    // list it in this array.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // This runs on each emission, off the caller's thread, so the cursor is opened and closed
        // per run while the bound statement is shared.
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
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _item_1;
            if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfMsisdnFormatted);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _item_3;
            if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getString(_cursorIndexOfAcpDisplayName);
            }
            final String _item_4;
            if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
              _item_4 = null;
            } else {
              _item_4 = _cursor.getString(_cursorIndexOfSrvDisplayName);
            }
            final String _item_5;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _item_5 = null;
            } else {
              _item_5 = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final String _item_6;
            if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
              _item_6 = null;
            } else {
              _item_6 = _cursor.getString(_cursorIndexOfAvatarThumbUri);
            }
            final String _item_7;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
              _item_7 = null;
            } else {
              _item_7 = _cursor.getString(_cursorIndexOfAcpAvatarUri);
            }
            final String _item_8;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
              _item_8 = null;
            } else {
              _item_8 = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
            }
            final String _item_9;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
              _item_9 = null;
            } else {
              _item_9 = _cursor.getString(_cursorIndexOfSrvAvatarUri);
            }
            final String _item_10;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
              _item_10 = null;
            } else {
              _item_10 = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
            }
            final boolean _item_11;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsImplicit);
            _item_11 = _tmp_2 != 0;
            final boolean _item_12;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _item_12 = _tmp_3 != 0;
            final boolean _item_13;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTorronor);
            _item_13 = _tmp_4 != 0;
            final boolean _item_14;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsChatBot);
            _item_14 = _tmp_5 != 0;
            final boolean _item_15;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _item_15 = _tmp_6 != 0;
            final ContactXContactId _item_16;
            if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _item_16 = null;
            } else {
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _item_16 = new ContactXContactId(_tmp_7,_tmp_8);
            }
            final ContactXDCache _entity = new ContactXDCache(_item,_item_16,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15);
            _result.add(_entity);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; releasing the statement here would break the next
          // re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each query run, so it is returned to the pool only when the
        // callable is finalized, never in the per-run finally block.
        _statement.release();
      }
    });
  }
}
