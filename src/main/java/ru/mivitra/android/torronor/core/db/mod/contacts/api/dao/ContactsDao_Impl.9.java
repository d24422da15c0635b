package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope;
import ru.mivitra.android.torronor.core.db.mod.contacts.impl.converters.ContactsScopeConverter;

public final class ContactsDao_Impl implements ContactsDao {

  private final RoomDatabase __db;

  private final ContactsScopeConverter __contactsScopeConverter = new ContactsScopeConverter();

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Observable<List<ContactsItem>> searchByMsisdnAndNameInScope(final String query,
      final ContactsScope scope, final boolean includeBots, final boolean sortCyrillicFirst) {
    // Any change to the placeholders must keep the binding order below: 1-4 are the query, 5-9 the
    // scope code, 10-11 includeBots and 12 the sort flag. The count passed to acquire must stay
    // 12.
    final String _sql = "\n"
            + "            SELECT DISTINCT c.* \n"
            + "            FROM ContactsItem AS c\n"
            + "                JOIN PhonesItem AS p ON (p.contactId = c.id)\n"
            + "                LEFT JOIN SessionInfo AS si ON (c.msisdn = si.msisdn AND si.id = 1 )\n"
            + "            WHERE (c.displayName LIKE '% ' || ? || '%'\n"
            + "                    OR c.displayName LIKE ? || '%' \n"
            + "                    OR c.displayName LIKE '%-' || ? || '%'\n"
            + "                    OR p.msisdn LIKE '%' || ? || '%')\n"
            + "                 AND ((?=0 AND c.isTorronorUser=1)\n"
            + "                   OR (?=1 AND (c.isTorronorUser=1 AND c.acpContactId IS NOT NULL OR c.isChatBot=1))\n"
            + "                   OR (?=2 AND c.isTorronorUser=1)\n"
            + "                   OR (?=3 AND c.acpContactId IS NOT NULL)\n"
            + "                   OR (?=4 AND (c.isTorronorUser=1 OR c.acpContactId IS NOT NULL)))\n"
            + "                 AND ((?=0 AND isChatBot=0) OR ?=1) \n"
            + "                 AND (si.msisdn IS NULL)\n"
            + "            GROUP BY c.id\n"
            + "            ORDER BY \n"
            + "            CASE\n"
            + "                WHEN (? == 0) THEN NULL\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[\u0410-\u042f]' OR (substr(displayName, 1, 1)) GLOB '[\u0430-\u044f]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    // Each placeholder is a separate parameter, so the same value has to be bound to each of 1-4.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    // The converter output is bound to five separate placeholders. It must yield the 0-4 codes
    // that the scope branches test.
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 6;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 7;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 8;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 9;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 10;
    // Booleans are bound as 1 or 0 to fit the "?=0" and "?=1" tests.
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 11;
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 12;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1 : 0);
    // The query runs again whenever one of these tables is invalidated. SessionInfo is listed
    // because the exclusion depends on it. The statement is bound once here, so every re-run uses
    // the same arguments.
    return RxRoom.createObservable(__db, false, new String[]{"ContactsItem","PhonesItem","SessionInfo"},
        new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        // Cursor rows are read outside a transaction, and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups are by name and throw if c.* lacks a column. Every ContactsItem column read
          // below must exist in the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHInd = CursorUtil.getColumnIndexOrThrow(_cursor, "hInd");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfBackendAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
          final int _cursorIndexOfActualAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAvatarUri");
          final int _cursorIndexOfIsTorronorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
          final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfAcpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "acpVersion");
          final int _cursorIndexOfAcpLastUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "acpLastUpdateTs");
          final int _cursorIndexOfAcpLookupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "acpLookupKey");
          final int _cursorIndexOfAcpPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpPhotoUri");
          final int _cursorIndexOfAcpPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpPhotoThumbUri");
          final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
          // The list is presized to the cursor's row count. An empty result yields an empty list,
          // never null.
          final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHInd;
            // hInd and id are read as primitives. A NULL in these columns would come back as 0.
            _tmpHInd = _cursor.getLong(_cursorIndexOfHInd);
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final boolean _tmpIsChatBot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChatBot);
            // Flags are stored as integers, and any non-zero value reads as true.
            _tmpIsChatBot = _tmp != 0;
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp_1 != 0;
            final boolean _tmpIsBlackListed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlackListed);
            _tmpIsBlackListed = _tmp_2 != 0;
            final Long _tmpAcpContactId;
            if (_cursor.isNull(_cursorIndexOfAcpContactId)) {
              _tmpAcpContactId = null;
            } else {
              _tmpAcpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
            }
            final Integer _tmpAcpVersion;
            if (_cursor.isNull(_cursorIndexOfAcpVersion)) {
              _tmpAcpVersion = null;
            } else {
              _tmpAcpVersion = _cursor.getInt(_cursorIndexOfAcpVersion);
            }
            final Long _tmpAcpLastUpdateTs;
            if (_cursor.isNull(_cursorIndexOfAcpLastUpdateTs)) {
              _tmpAcpLastUpdateTs = null;
            } else {
              _tmpAcpLastUpdateTs = _cursor.getLong(_cursorIndexOfAcpLastUpdateTs);
            }
            final String _tmpAcpLookupKey;
            if (_cursor.isNull(_cursorIndexOfAcpLookupKey)) {
              _tmpAcpLookupKey = null;
            } else {
              _tmpAcpLookupKey = _cursor.getString(_cursorIndexOfAcpLookupKey);
            }
            final String _tmpAcpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoUri)) {
              _tmpAcpPhotoUri = null;
            } else {
              _tmpAcpPhotoUri = _cursor.getString(_cursorIndexOfAcpPhotoUri);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpImplicit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfImplicit);
            _tmpImplicit = _tmp_3 != 0;
            // The constructor arguments are positional and must follow the ContactsItem parameter
            // order exactly.
            _item = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a read throws, so each emission leaves no cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's pool only when this callable is collected, because every
        // re-query reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ContactsItem>> searchByMsisdnAndNameInScopeWithMe(final String query,
      final ContactsScope scope, final boolean includeBots, final boolean sortCyrillicFirst) {
    // The search, scope, bot and ordering rules match searchByMsisdnAndNameInScope. The only
    // difference is that SessionInfo is not joined, so contacts matching session row 1 are
    // included.
    final String _sql = "\n"
            + "            SELECT DISTINCT c.* \n"
            + "            FROM ContactsItem AS c\n"
            + "                JOIN PhonesItem AS p ON (p.contactId = c.id)\n"
            + "            WHERE (c.displayName LIKE '% ' || ? || '%'\n"
            + "                    OR c.displayName LIKE ? || '%' \n"
            + "                    OR c.displayName LIKE '%-' || ? || '%'\n"
            + "                    OR p.msisdn LIKE '%' || ? || '%')\n"
            + "                 AND ((?=0 AND c.isTorronorUser=1)\n"
            + "                   OR (?=1 AND (c.isTorronorUser=1 AND c.acpContactId IS NOT NULL OR c.isChatBot=1))\n"
            + "                   OR (?=2 AND c.isTorronorUser=1)\n"
            + "                   OR (?=3 AND c.acpContactId IS NOT NULL)\n"
            + "                   OR (?=4 AND (c.isTorronorUser=1 OR c.acpContactId IS NOT NULL)))\n"
            + "                 AND ((?=0 AND isChatBot=0) OR ?=1) \n"
            + "            GROUP BY c.id\n"
            + "            ORDER BY \n"
            + "            CASE\n"
            + "                WHEN (? == 0) THEN NULL\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[\u0410-\u042f]' OR (substr(displayName, 1, 1)) GLOB '[\u0430-\u044f]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "        ";
    // There are still 12 placeholders in the same order as the other search. Removing the
    // SessionInfo join changed no bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 6;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 7;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 8;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 9;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 10;
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 11;
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 12;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1 : 0);
    // SessionInfo is not observed here, since this query does not read it.
    return RxRoom.createObservable(__db, false, new String[]{"ContactsItem","PhonesItem"},
        new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        // Rows are mapped exactly as in searchByMsisdnAndNameInScope. Any change to the column set
        // must be made in both.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHInd = CursorUtil.getColumnIndexOrThrow(_cursor, "hInd");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfBackendAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
          final int _cursorIndexOfActualAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAvatarUri");
          final int _cursorIndexOfIsTorronorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
          final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfAcpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "acpVersion");
          final int _cursorIndexOfAcpLastUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "acpLastUpdateTs");
          final int _cursorIndexOfAcpLookupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "acpLookupKey");
          final int _cursorIndexOfAcpPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpPhotoUri");
          final int _cursorIndexOfAcpPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpPhotoThumbUri");
          final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
          final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHInd;
            _tmpHInd = _cursor.getLong(_cursorIndexOfHInd);
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final boolean _tmpIsChatBot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChatBot);
            _tmpIsChatBot = _tmp != 0;
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp_1 != 0;
            final boolean _tmpIsBlackListed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlackListed);
            _tmpIsBlackListed = _tmp_2 != 0;
            final Long _tmpAcpContactId;
            if (_cursor.isNull(_cursorIndexOfAcpContactId)) {
              _tmpAcpContactId = null;
            } else {
              _tmpAcpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
            }
            final Integer _tmpAcpVersion;
            if (_cursor.isNull(_cursorIndexOfAcpVersion)) {
              _tmpAcpVersion = null;
            } else {
              _tmpAcpVersion = _cursor.getInt(_cursorIndexOfAcpVersion);
            }
            final Long _tmpAcpLastUpdateTs;
            if (_cursor.isNull(_cursorIndexOfAcpLastUpdateTs)) {
              _tmpAcpLastUpdateTs = null;
            } else {
              _tmpAcpLastUpdateTs = _cursor.getLong(_cursorIndexOfAcpLastUpdateTs);
            }
            final String _tmpAcpLookupKey;
            if (_cursor.isNull(_cursorIndexOfAcpLookupKey)) {
              _tmpAcpLookupKey = null;
            } else {
              _tmpAcpLookupKey = _cursor.getString(_cursorIndexOfAcpLookupKey);
            }
            final String _tmpAcpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoUri)) {
              _tmpAcpPhotoUri = null;
            } else {
              _tmpAcpPhotoUri = _cursor.getString(_cursorIndexOfAcpPhotoUri);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpImplicit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfImplicit);
            _tmpImplicit = _tmp_3 != 0;
            _item = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
