package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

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
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem;

/**
 * Room DAO over ContactsItem joined with PhonesItem. Each query binds its arguments by 1-based
 * position, so the binding order must follow the order of the ? placeholders in its SQL text.
 */
public final class ContactsDao_Impl implements ContactsDao {
  private final RoomDatabase __db;

  /**
   * Returns the contacts whose isChatBot flag equals the argument and whose displayName or any
   * phone msisdn matches searchQuery. The result is never null and is empty when nothing matches.
   */
  @Override
  public List<ContactsItem> getAllContactsByChatBot(final boolean isChatBot,
      final String searchQuery, final boolean sortCyrillicFirst) {
    // searchQuery goes into LIKE unchanged, so the caller supplies any % wildcards. The inner JOIN
    // drops contacts with no PhonesItem row, and GROUP BY contact.id keeps one row per contact
    // even when several of its phones match. The CASE sorts by first character: a digit gives 1,
    // Cyrillic А-Я/а-я gives 2, Latin gives 3, anything else gives 4. For example "1Line", "Сеть",
    // "Cab" and "_x" order as 1, 2, 3, 4. A NULL displayName makes every GLOB NULL and lands in 4.
    // Within a bucket LOWER(displayName) decides the order.
    final String _sql = "\n            SELECT DISTINCT * FROM ContactsItem contact\n                JOIN PhonesItem phone ON (phone.contactId = contact.id)\n            WHERE\n                isChatBot = ? AND \n                (contact.displayName LIKE ? OR phone.msisdn LIKE ?)\n            GROUP BY contact.id\n            ORDER BY \n            CASE\n                WHEN (? == 0) THEN NULL\n                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n                ELSE 4\n            END,\n            LOWER(displayName)\n        \n        ";
    // The 4 must equal the number of ? in _sql. The statement comes from a shared pool and must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    // Booleans are stored as integers, so true binds as 1 and false as 0.
    _tmp = isChatBot ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null query binds NULL. "x LIKE NULL" is NULL, never true, so no row matches and the list
    // comes back empty.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Placeholder 3 is the msisdn LIKE and gets the same text as the displayName LIKE.
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    final int _tmp_1;
    // With 0 the first WHEN yields NULL for every row, so the buckets tie and only
    // LOWER(displayName) orders the result.
    _tmp_1 = sortCyrillicFirst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Room throws here if called inside a suspending transaction, because this blocking query
    // would run outside it.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent, so renaming a
      // ContactsItem column requires matching changes here.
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
      final int _cursorIndexOfMsisdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfIsTorronorUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
      final int _cursorIndexOfIsBlackListed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
      final int _cursorIndexOfImplicit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
      // Sized to the row count so the list does not regrow, and an empty cursor yields an empty
      // list.
      final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpHInd;
        _tmpHInd = _cursor.getLong(_cursorIndexOfHInd);
        final String _tmpMsisdn;
        // Nullable columns are checked with isNull first; reading them directly would turn NULL
        // into 0 or lose it, while the boxed Long or Integer keeps null.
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChatBot);
        // Any nonzero stored value reads as true.
        _tmpIsChatBot = _tmp_2 != 0;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
        _tmpIsTorronorUser = _tmp_3 != 0;
        final boolean _tmpIsBlackListed;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBlackListed);
        _tmpIsBlackListed = _tmp_4 != 0;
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfImplicit);
        _tmpImplicit = _tmp_5 != 0;
        // Arguments are positional and must follow the ContactsItem constructor's parameter order.
        _item = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
        final String _tmpMsisdn_1;
        if (!_cursor.isNull(_cursorIndexOfMsisdn_1)) {
          _tmpMsisdn_1 = _cursor.getString(_cursorIndexOfMsisdn_1);
        }
        final boolean _tmpIsTorronorUser_1;
        _tmpIsTorronorUser_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser_1) != 0;
        final boolean _tmpIsBlackListed_1;
        _tmpIsBlackListed_1 = _cursor.getInt(_cursorIndexOfIsBlackListed_1) != 0;
        final boolean _tmpImplicit_1;
        _tmpImplicit_1 = _cursor.getInt(_cursorIndexOfImplicit_1) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, so the cursor is closed and the pooled statement goes
      // back even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One-shot search by name word prefix or by phone substring, limited to contacts with an
   * acpContactId. The list is unsorted and never null.
   */
  @Override
  public List<ContactsItem> searchByMsisdnAndName(final String query) {
    // query is wrapped in wildcards here, so callers pass plain text. With "cab", "Red Cab"
    // matches after a space, "Cabin" as a prefix, "Blue-Cab" after a hyphen, and a msisdn
    // containing the digits anywhere matches too. "Scab" does not match by name. LIKE ignores
    // ASCII case, and a % or _ inside query still acts as a wildcard.
    final String _sql = "\n            SELECT DISTINCT * FROM ContactsItem contact\n                JOIN PhonesItem phone ON (phone.contactId = contact.id)\n            WHERE (contact.displayName LIKE '% ' || ? || '%'\n                    OR contact.displayName LIKE ? || '%' \n                    OR contact.displayName LIKE '%-' || ? || '%'\n                    OR phone.msisdn LIKE '%' || ? || '%')\n                AND contact.acpContactId IS NOT NULL \n            GROUP BY contact.id\n        ";
    // All four placeholders get the same query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null query makes every concatenation NULL, so nothing matches and the list is empty.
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
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfMsisdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfIsTorronorUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
      final int _cursorIndexOfIsBlackListed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
      final int _cursorIndexOfImplicit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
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
        final String _tmpMsisdn_1;
        if (!_cursor.isNull(_cursorIndexOfMsisdn_1)) {
          _tmpMsisdn_1 = _cursor.getString(_cursorIndexOfMsisdn_1);
        }
        final boolean _tmpIsTorronorUser_1;
        _tmpIsTorronorUser_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser_1) != 0;
        final boolean _tmpIsBlackListed_1;
        _tmpIsBlackListed_1 = _cursor.getInt(_cursorIndexOfIsBlackListed_1) != 0;
        final boolean _tmpImplicit_1;
        _tmpImplicit_1 = _cursor.getInt(_cursorIndexOfImplicit_1) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live search: emits a fresh sorted list every time ContactsItem or PhonesItem changes, not only
   * once.
   */
  @Override
  public Observable<List<ContactsItem>> searchByMsisdnAndName(final String query,
      final boolean sortCyrillicFirst) {
    // Unlike the one-shot search, chat bots pass even without an acpContactId. query is bound
    // unchanged, so the caller adds any wildcards. Sorting follows the same bucket scheme as
    // getAllContactsByChatBot.
    final String _sql = "\n            SELECT DISTINCT * FROM ContactsItem contact\n                JOIN PhonesItem phone ON (phone.contactId = contact.id)\n            WHERE (contact.displayName LIKE ? OR phone.msisdn LIKE ?)\n                AND (contact.acpContactId IS NOT NULL OR contact.isChatBot = 1)\n            GROUP BY contact.id\n            ORDER BY \n            CASE\n                WHEN (? == 0) THEN NULL\n                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n                ELSE 4\n            END,\n            LOWER(displayName)\n        \n        ";
    // Two query placeholders plus the sort flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // 0 disables the digit/Cyrillic/Latin buckets, leaving only the case-folded name order.
    _argIndex = 3;
    final int _tmp;
    _tmp = sortCyrillicFirst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Arguments are bound once, up front. Every re-run after a table invalidation reuses this same
    // statement, so later emissions see the same query and flag.
    return RxRoom.createObservable(__db, false, new String[]{"ContactsItem","PhonesItem"}, new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        // Runs on each subscription and after each change to either observed table.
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
          final int _cursorIndexOfMsisdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfIsTorronorUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
          final int _cursorIndexOfIsBlackListed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
          final int _cursorIndexOfImplicit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatBot);
            _tmpIsChatBot = _tmp_1 != 0;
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp_2 != 0;
            final boolean _tmpIsBlackListed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlackListed);
            _tmpIsBlackListed = _tmp_3 != 0;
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfImplicit);
            _tmpImplicit = _tmp_4 != 0;
            _item = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
            final String _tmpMsisdn_1;
            if (!_cursor.isNull(_cursorIndexOfMsisdn_1)) {
              _tmpMsisdn_1 = _cursor.getString(_cursorIndexOfMsisdn_1);
            }
            final boolean _tmpIsTorronorUser_1;
            _tmpIsTorronorUser_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser_1) != 0;
            final boolean _tmpIsBlackListed_1;
            _tmpIsBlackListed_1 = _cursor.getInt(_cursorIndexOfIsBlackListed_1) != 0;
            final boolean _tmpImplicit_1;
            _tmpImplicit_1 = _cursor.getInt(_cursorIndexOfImplicit_1) != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay usable for the next re-query.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is collected, because it cannot
      // be known which emission is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
