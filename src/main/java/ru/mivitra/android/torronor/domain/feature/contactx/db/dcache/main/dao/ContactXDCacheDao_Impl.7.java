package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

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

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId;

/**
 * Room DAO over the contactx_dcache table. Every query maps each row to a ContactXDCache. Each
 * query's bind values are fixed when the method is called, even though the query may run many
 * times.
 */
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  private final RoomDatabase __db;

	@Override
  public Observable<List<ContactXDCache>> getContactsByScopeAsObservable(final int scope,
      final boolean includeBots, final boolean sortCyrillicFirst) {
    final String _sql = "\n"
            + "        SELECT * FROM contactx_dcache \n"
            + "        WHERE ((?=0 AND isTorronor=1)\n"
            + "               OR (?=1 AND (isTorronor=1 AND (acpContactId>0 OR isChatBot=1)))\n"
            + "               OR (?=2 AND isTorronor=1)\n"
            + "               OR (?=3 AND acpContactId>0)\n"
            + "               OR (?=4 AND (isTorronor=1 OR acpContactId>0))\n"
            + "           ) AND ((?=0 AND isChatBot=0) OR ?=1)\n"
            + "        ORDER BY \n"
            + "            CASE\n"
            + "                WHEN (? == 0) THEN NULL\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[\u0410-\u042f]' OR (substr(displayName, 1, 1)) GLOB '[\u0430-\u044f]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "    ";
    // The count of 8 must equal the number of ? marks. Slots 1–5 are the scope, one for each scope
    // arm, slots 6–7 are includeBots, and slot 8 is sortCyrillicFirst. Adding or moving a ? in the
    // SQL shifts every later slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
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
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 7;
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1 : 0);
    // The Observable re-runs call() and emits a fresh list each time contactx_dcache is
    // invalidated. It reuses the same bound statement for every run, so a later change to the
    // method's arguments needs a new subscription.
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
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          // getCount sizes the list exactly to the number of rows returned. An empty result gives
          // an empty list, never null.
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Flag columns are stored as integers, and any nonzero value means true. A NULL flag
            // is read by getInt as 0, so it becomes false.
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
            // A ContactXContactId is built whenever either id column is set. If only srvContactId
            // is present, the NULL acpContactId is read by getLong as 0.
            if ((_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId))) {
              _tmpContactId = null;
            } else {
              final long _tmpAcpId;
              _tmpAcpId = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmpSrvId;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSrvId = null;
              } else {
                _tmpSrvId = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ContactXContactId(_tmpAcpId,_tmpSrvId);
            }
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws. An exception from
          // getColumnIndexOrThrow also propagates to the subscriber as an error.
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of the query. It goes back to Room's pool only
      // when this callable is collected, never after a single call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Applies the same scope and bot filters as getContactsByScopeAsObservable, plus a text match on
   * name or number, and removes duplicate contact ids.
   */
  @Override
  public Observable<List<ContactXDCache>> searchByMsisdnAndNameInScopeWithMe(final String query,
      final int scope, final boolean includeBots, final boolean sortCyrillicFirst) {
    final String _sql = "\n"
            + "            SELECT DISTINCT * FROM contactx_dcache \n"
            + "            WHERE (displayName LIKE '% ' || ? || '%'\n"
            + "                    OR displayName LIKE ? || '%' \n"
            + "                    OR displayName LIKE '%-' || ? || '%'\n"
            + "                    OR msisdn LIKE '%' || ? || '%')\n"
            + "                 AND ((?=0 AND isTorronor=1)\n"
            + "                   OR (?=1 AND (isTorronor=1 AND acpContactId>0 OR isChatBot=1))\n"
            + "                   OR (?=2 AND isTorronor=1)\n"
            + "                   OR (?=3 AND acpContactId>0)\n"
            + "                   OR (?=4 AND (isTorronor=1 OR acpContactId>0)))\n"
            + "                 AND ((?=0 AND isChatBot=0) OR ?=1) \n"
            + "            GROUP BY acpContactId, srvContactId\n"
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
    // The count of 12 must equal the number of ? marks. Bind slots follow the order in which each
    // ? appears: 1–4 are the query, 5–9 the scope, 10–11 includeBots and 12 sortCyrillicFirst.
    // Reordering the WHERE clauses means rebinding every slot.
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
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 11;
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 12;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1 : 0);
    // Like the scoped query, this re-emits whenever contactx_dcache changes, using the same bound
    // search text and scope.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // Mapping is identical to getContactsByScopeAsObservable. Columns are looked up by name,
        // so the SELECT * column order does not matter.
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
            final boolean _tmpIsChatBot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
            _tmpIsChatBot = _tmp_3 != 0;
            final boolean _tmpIsPrimary;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _tmpIsPrimary = _tmp_4 != 0;
            final ContactXContactId _tmpContactId;
            if ((_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId))) {
              _tmpContactId = null;
            } else {
              final long _tmpAcpId;
              _tmpAcpId = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmpSrvId;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSrvId = null;
              } else {
                _tmpSrvId = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ContactXContactId(_tmpAcpId,_tmpSrvId);
            }
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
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

  @Override
  public Single<List<ContactXDCache>> searchByMsisdnAsSingle(final String text) {
    // The text is used as the whole LIKE pattern, so the caller supplies any wildcards. For
    // example, "+7%" finds numbers starting with +7, while text without % must match msisdn in
    // full. LIKE ignores case for ASCII letters only.
    final String _sql = "SELECT * \n"
            + "        FROM contactx_dcache \n"
            + "        WHERE msisdn LIKE ? ORDER BY msisdn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A NULL text makes the comparison NULL for every row, so the result is empty.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The Single runs the query once per subscription and does not watch the table for later
    // changes. It emits an empty list, not an error, when nothing matches.
    return RxRoom.createSingle(new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // Columns are looked up by name, so reordering the table's columns does not affect
        // mapping. Renaming or removing one makes getColumnIndexOrThrow fail.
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
            final boolean _tmpIsChatBot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
            _tmpIsChatBot = _tmp_3 != 0;
            final boolean _tmpIsPrimary;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _tmpIsPrimary = _tmp_4 != 0;
            final ContactXContactId _tmpContactId;
            if ((_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId))) {
              _tmpContactId = null;
            } else {
              final long _tmpAcpId;
              _tmpAcpId = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmpSrvId;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSrvId = null;
              } else {
                _tmpSrvId = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ContactXContactId(_tmpAcpId,_tmpSrvId);
            }
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This statement lives as long as the callable because every new subscription to the Single
      // runs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
