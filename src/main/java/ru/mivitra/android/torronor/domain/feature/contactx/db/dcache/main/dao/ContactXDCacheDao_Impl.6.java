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
 * Room DAO over the contactx_dcache table. Every query returns an Observable that runs once on
 * subscription and again whenever contactx_dcache is invalidated, so each emission is a full fresh
 * list.
 */
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  /**
   * Database that runs the queries. Its invalidation tracker drives the re-emissions of every
   * returned Observable.
   */
  private final RoomDatabase __db;



  /**
   * Placeholders are positional: isChatBot fills the first two, searchQuery the next two,
   * sortCyrillicFirst the last. Changing the SQL means renumbering the binds to match.
   */
  @Override
  public Observable<List<ContactXDCache>> getAllContactsByChatBotAsObservable(final boolean isChatBot,
      final String searchQuery, final boolean sortCyrillicFirst) {
    // isChatBot=true keeps only chatbot rows, implicit or not. false keeps every non-implicit row,
    // chatbots included. searchQuery goes into LIKE unwrapped, so callers must supply their own %
    // or _ wildcards; with none it is an exact, ASCII-case-insensitive match.
    final String _sql = "\n"
            + "            SELECT DISTINCT * FROM contactx_dcache \n"
            + "            WHERE\n"
            + "                (\n"
            + "                    (?=1 AND isChatBot=1) OR \n"
            + "                    (?=0 AND isImplicit=0)  \n"
            + "                ) AND\n"
            + "                (displayName LIKE ? OR msisdn LIKE ?)\n"
            + "            GROUP BY acpContactId, srvContactId\n"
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
    // Five placeholders: the isChatBot flag twice, searchQuery twice and the sort flag once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 3;
    // A null searchQuery makes both LIKE tests NULL, so the query emits an empty list rather than
    // every contact.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 5;
    // With 0 the CASE key is NULL for every row, so only LOWER(displayName) orders. With 1 names
    // go digits, then Cyrillic, then Latin, then anything else; e.g. "2GIS", "Анна", "Bob", "#x"
    // sort as 1, 2, 3, 4. GLOB is case-sensitive, which is why both letter cases are listed.
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    // false means the query does not run in a transaction. The table list is what triggers
    // re-queries; a query that joins another table would need that table listed too, or its
    // changes would not re-emit.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // The same bound statement is reused on every re-emission, so it is released only in
        // finalize, not after this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name, so column order in the table does not matter. A missing
          // column throws IllegalArgumentException and the Observable errors.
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
          final int _cursorIndexOfIsChatbot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          // Capacity is the row count, so the list never grows while filling.
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactXDCache _item;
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
            // Flags are stored as integers: any non-zero is true. A NULL flag reads as 0 and so as
            // false.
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
            final boolean _tmpIsChatbot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatbot);
            _tmpIsChatbot = _tmp_3 != 0;
            final boolean _tmpIsPrimary;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _tmpIsPrimary = _tmp_4 != 0;
            // GROUP BY acpContactId, srvContactId yields one row per id pair. SQLite takes the
            // other columns from one unspecified row of that group.
            final ContactXContactId _tmpContactId;
            // The id is null only when both parts are NULL. If only acpContactId is NULL, getLong
            // does not signal it and the id is still built with whatever long the cursor returns.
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
            // Argument order follows the ContactXDCache constructor, not the column order above;
            // swapping same-typed arguments compiles silently.
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatbot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception does not leak the cursor.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the Callable is collected, after the Observable can no
      // longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists primary contacts in a scope, excluding the account's own number. Unlike the other
   * queries there is no GROUP BY, so every matching row is emitted.
   */
  @Override
  public Observable<List<ContactXDCache>> getContactsWithoutMeByScopeAsObservable(final int scope,
      final String accountMsisdn, final boolean includeBots, final boolean sortCyrillicFirst) {
    // Each ?=N branch needs its own placeholder, so scope is bound five times. Scopes 0 and 2
    // select the same rows; 1 also requires a local id or chatbot; 3 needs only a local id; 4
    // takes either Torronor or a local id. Any other scope matches nothing. isImplicit=0 and
    // isPrimary=1 hold in every branch.
    final String _sql = "\n"
            + "        SELECT c.* \n"
            + "        FROM contactx_dcache AS c \n"
            + "        WHERE isImplicit=0 \n"
            + "               AND ((?=0 AND isTorronor=1 AND isPrimary=1)\n"
            + "               OR (?=1 AND (isTorronor=1 AND isPrimary=1 AND (acpContactId>0 OR isChatBot=1)))\n"
            + "               OR (?=2 AND isTorronor=1 AND isPrimary=1)\n"
            + "               OR (?=3 AND acpContactId>0 AND isPrimary=1)\n"
            + "               OR (?=4 AND (isTorronor=1 OR acpContactId>0) AND isPrimary=1)\n"
            + "           ) AND ((?=0 AND isChatBot=0) OR ?=1)\n"
            + "           AND (msisdn<>?)\n"
            + "        ORDER BY \n"
            + "            CASE\n"
            + "                WHEN (? == 0) THEN NULL\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[А-Я]' OR (substr(displayName, 1, 1)) GLOB '[а-я]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "    ";
    // Nine placeholders: scope five times, includeBots twice, accountMsisdn, then the sort flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 3;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 4;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 5;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 6;
    // includeBots fills both halves of ((?=0 AND isChatBot=0) OR ?=1): false drops chatbots, true
    // keeps everything.
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 7;
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 8;
    // msisdn<>NULL is NULL for every row, so a null accountMsisdn empties the result. Rows whose
    // own msisdn is NULL are never returned either.
    if (accountMsisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountMsisdn);
    }
    _argIndex = 9;
    // Same ordering rule as the other queries: 0 sorts by LOWER(displayName) only, 1 groups by
    // first character class first.
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    // Re-runs on every contactx_dcache change; the bound arguments stay fixed for the lifetime of
    // this Observable.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Mapping matches the other queries: name-based indices, flags as non-zero ints, id null
          // only when both parts are NULL.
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
          final int _cursorIndexOfIsChatbot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactXDCache _item;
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
            final boolean _tmpIsChatbot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatbot);
            _tmpIsChatbot = _tmp_3 != 0;
            final boolean _tmpIsPrimary;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _tmpIsPrimary = _tmp_4 != 0;
            // A row with a NULL acpContactId and a set srvContactId still gets an id object.
            final ContactXContactId _tmpContactId;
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
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatbot,_tmpIsPrimary);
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

  /**
   * Searches names and numbers within a scope. Scope rules here are looser than in
   * getContactsWithoutMeByScopeAsObservable: scopes 0, 2 and 3 skip the isPrimary test and no
   * branch excludes implicit rows.
   */
  @Override
  public Observable<List<ContactXDCache>> searchByMsisdnAndNameInScope(final String query,
      final int scope, final boolean includeBots, final boolean sortCyrillicFirst) {
    // The query is wrapped four ways: a word start after a space, the name start, a part after a
    // hyphen, and any substring of msisdn. For "ann" this matches "Mary Ann", "Anna", "Jean-Anne"
    // and no name with "ann" only mid-word, such as "Joann". % or _ typed in the query act as
    // wildcards since there is no ESCAPE.
    final String _sql = "\n"
            + "            SELECT DISTINCT c.* \n"
            + "            FROM contactx_dcache AS c\n"
            + "            WHERE (c.displayName LIKE '% ' || ? || '%'\n"
            + "                    OR c.displayName LIKE ? || '%' \n"
            + "                    OR c.displayName LIKE '%-' || ? || '%'\n"
            + "                    OR c.msisdn LIKE '%' || ? || '%')\n"
            + "                 AND ((?=0 AND c.isTorronor=1)\n"
            + "                   OR (?=1 AND (isTorronor=1 AND isPrimary=1 AND (acpContactId>0 OR isChatBot=1)))\n"
            + "                   OR (?=2 AND c.isTorronor=1)\n"
            + "                   OR (?=3 AND c.acpContactId>0)\n"
            + "                   OR (?=4 AND (isTorronor=1 OR acpContactId>0) AND isPrimary=1)\n"
            + "                 ) AND ((?=0 AND isChatBot=0) OR ?=1) \n"
            + "            GROUP BY c.acpContactId, c.srvContactId\n"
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
    // Twelve placeholders: query four times, scope five, includeBots two, sort flag one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    // Concatenating NULL gives NULL, so a null query matches no row in any of the four patterns.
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
    // Scope is bound once per ?=N branch; a value outside 0..4 yields an empty list.
    _statement.bindLong(_argIndex, scope);
    _argIndex = 6;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 7;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 8;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 9;
    _statement.bindLong(_argIndex, scope);
    _argIndex = 10;
    // Both placeholders of the chatbot filter take the same value: false excludes chatbots, true
    // keeps all.
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 11;
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 12;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    // Grouping by the id pair collapses duplicate matches for one contact into a single row.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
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
          final int _cursorIndexOfIsChatbot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactXDCache _item;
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
            final boolean _tmpIsChatbot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatbot);
            _tmpIsChatbot = _tmp_3 != 0;
            final boolean _tmpIsPrimary;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _tmpIsPrimary = _tmp_4 != 0;
            // Same id rule as above: null only when both id columns are NULL.
            final ContactXContactId _tmpContactId;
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
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatbot,_tmpIsPrimary);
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
