package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem;

/**
 * Maps ContactsItem rows to ContactsItem objects for ContactsDao. Every query reads rows through
 * the same column-by-column pattern, so a column renamed in the table must be renamed in every
 * lookup below.
 */
public final class ContactsDao_Impl implements ContactsDao {
  /**
   * All queries run against this database, and the observable variants register their table
   * invalidation through it.
   */
  private final RoomDatabase __db;

  @Override
  public Single<List<ContactsItem>> getAllContactsByChatBotAsSingle(final boolean isChatBot,
      final boolean sortCyrillicFirst) {
    // With the second argument 0 the CASE yields NULL for every row, so that key ties and rows are
    // ordered by LOWER(displayName) alone. With it nonzero the first character picks a bucket: "7
    // Days" gets 1, "Анна" gets 2, "bob" gets 3, and "+Office" or "" gets 4. GLOB is
    // case-sensitive, which is why upper and lower ranges are both listed. Ё and ё lie outside the
    // ranges А-Я and а-я, so names starting with them fall into bucket 4. A NULL displayName also
    // falls through to ELSE 4, and within a bucket SQLite sorts NULL keys first.
    final String _sql = "SELECT * FROM ContactsItem \n        WHERE (isChatBot = ?)\n        ORDER BY \n            CASE\n                WHEN (? == 0) THEN NULL\n                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n                ELSE 4\n            END,\n            LOWER(displayName)\n        ";
    // The argument count must equal the number of ? placeholders in _sql, which is 2 here. Binding
    // indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Booleans are stored as 0/1, so the filter matches only rows holding exactly 0 or exactly 1.
    // When rows are read back, any nonzero value counts as true.
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 2;
    // Binds the CASE switch; only 0 disables the bucket ordering.
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    return RxRoom.createSingle(new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        // The cursor is opened on whatever scheduler subscribes. Room's Rx wrappers do not move
        // this work off the calling thread by themselves.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor on every exit, including a failed column lookup or a
        // constructor exception.
        try {
          // Indices are resolved once per query, not per row. getColumnIndexOrThrow fails the
          // whole emission if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hInd");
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
          // Pre-sizing to the row count avoids regrowing the list. An empty result yields an empty
          // list, never null.
          final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsItem _item;
            final long _tmpId;
            // id and hInd are read as primitive longs with no null check, so a NULL in either
            // column would come back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHIndex;
            _tmpHIndex = _cursor.getLong(_cursorIndexOfHIndex);
            final String _tmpMsisdn20;
            // Nullable columns are checked with isNull first, because getString/getLong on NULL
            // would not give a Java null. Boxed Long and Integer keep "absent" apart from 0.
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn20 = null;
            } else {
              _tmpMsisdn20 = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final boolean _tmpIsChatBot;
            final int _tmp;
            // Boolean columns are read as ints; any nonzero value becomes true.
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
              // acpVersion is read as an int, so only values within int range round-trip
              // unchanged.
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
            // Constructor arguments are positional and follow ContactsItem's field order.
            // Reordering the columns here silently swaps same-typed values.
            _item = new ContactsItem(_tmpId,_tmpHIndex,_tmpMsisdn20,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound while the callable is alive, because the callable is the only
      // holder. It goes back to the pool only once the callable itself is collected. Releasing it
      // after the first call would break nothing here, since this callable runs once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ContactsItem>> getAllContactsByChatBotAsObservable(final boolean isChatBot,
      final boolean sortCyrillicFirst) {
    final String _sql = "SELECT * FROM ContactsItem \n        WHERE isChatBot = ?\n        ORDER BY \n            CASE\n                WHEN (? == 0) THEN NULL\n                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n                ELSE 4\n            END,\n            LOWER(displayName)\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    final Callable<List<ContactsItem>> _callable = new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hInd");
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
          // Each emission builds a new list, so earlier emissions are not mutated by later ones.
          final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHIndex;
            _tmpHIndex = _cursor.getLong(_cursorIndexOfHIndex);
            final String _tmpMsisdn20;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn20 = null;
            } else {
              _tmpMsisdn20 = _cursor.getString(_cursorIndexOfMsisdn);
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
            _item = new ContactsItem(_tmpId,_tmpHIndex,_tmpMsisdn20,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released at the end of call(): the observable runs call() again on
      // every invalidation of ContactsItem and needs the bound arguments each time. It is returned
      // to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // Subscribers get a fresh list whenever ContactsItem is invalidated. Changes to other tables
    // do not trigger a re-query.
    return RxRoom.createObservable(__db, false, new String[]{"ContactsItem"}, _callable);
  }

  @Override
  public Observable<List<ContactsItem>> getAllContactsByChatBotAsObservable(final boolean isChatBot,
      final String searchQuery, final boolean sortCyrillicFirst) {
    // Same bucket ordering as the unfiltered queries. The inner JOIN means a contact with no
    // PhonesItem row is never returned, even if its displayName matches. GROUP BY contact.id
    // collapses several matching phones into one row per contact.
    final String _sql = "\n"
            + "            SELECT DISTINCT * FROM ContactsItem contact\n"
            + "                JOIN PhonesItem phone ON (phone.contactId = contact.id)\n"
            + "            WHERE\n"
            + "                isChatBot = ? AND \n"
            + "                (contact.displayName LIKE ? OR phone.msisdn LIKE ?)\n"
            + "            GROUP BY contact.id\n"
            + "            ORDER BY \n"
            + "            CASE\n"
            + "                WHEN (? == 0) THEN NULL\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "        ";
    // Four placeholders: isChatBot, the two LIKE patterns, then the sort switch, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 2;
    // The same searchQuery fills both LIKE placeholders, so the caller supplies any % wildcards.
    // Without them LIKE matches the whole value only. A null query binds NULL, and LIKE NULL is
    // never true, so the result is an empty list rather than every contact.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    final Callable<List<ContactsItem>> _callable = new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        // Runs once per emission. Each table invalidation repeats the full join and scan.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hInd");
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
          // SELECT * over the join returns columns from both tables, and some names occur twice.
          // These lookups resolve those names separately from the ones above.
          final int _cursorIndexOfMsisdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfIsTorronorUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
          final int _cursorIndexOfIsBlackListed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
          final int _cursorIndexOfImplicit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
          final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHIndex;
            _tmpHIndex = _cursor.getLong(_cursorIndexOfHIndex);
            final String _tmpMsisdn20;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn20 = null;
            } else {
              _tmpMsisdn20 = _cursor.getString(_cursorIndexOfMsisdn);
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
            final String _tmpMsisdn20_1;
            if (_cursor.isNull(_cursorIndexOfMsisdn_1)) {
              _tmpMsisdn20_1 = null;
            } else {
              _tmpMsisdn20_1 = _cursor.getString(_cursorIndexOfMsisdn_1);
            }
            final boolean _tmpIsTorronorUser_1;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTorronorUser_1);
            _tmpIsTorronorUser_1 = _tmp_4 != 0;
            final boolean _tmpIsBlackListed_1;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlackListed_1);
            _tmpIsBlackListed_1 = _tmp_5 != 0;
            final boolean _tmpImplicit_1;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfImplicit_1);
            _tmpImplicit_1 = _tmp_6 != 0;
            _item = new ContactsItem(_tmpId,_tmpHIndex,_tmpMsisdn20,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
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
    };
    // Both joined tables are watched, so adding or removing a phone number re-runs the search even
    // when no ContactsItem row changed.
    return RxRoom.createObservable(__db, false, new String[]{"ContactsItem","PhonesItem"}, _callable);
  }
}
