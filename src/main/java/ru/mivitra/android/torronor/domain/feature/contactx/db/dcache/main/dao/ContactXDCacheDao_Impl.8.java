package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId;

/**
 * Room DAO implementation for the contact cache table.
 * Reads cached contact rows by MSISDN, either as an observable list,
 * as a single row, or as a list of torronor flags, and lists the converters it requires.
 */
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  /**
   * The database that every query in this DAO runs against and that the reactive queries observe
   * for invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Emits the cached rows for the given MSISDNs, and emits again after every change to
   * contactx_dcache. The list is empty when nothing matches, and an msisdn with no row is simply
   * absent rather than represented by null.
   */
  @Override
  public Observable<List<ContactXDCache>> getByMsisdnsAsObservable(final List<String> msisdns) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM contactx_dcache ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE msisdn in (");
    final int _inputSize = msisdns.size();
    // Appends one "?" for each element of msisdns, so the placeholder count always equals the list
    // size. An empty list gives no placeholders and binds no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY");
    _stringBuilder.append("\n");
    _stringBuilder.append("            CASE");
    _stringBuilder.append("\n");
    // Rows are ordered in three steps. Chat-bot rows whose msisdn equals this literal come first.
    // Next come torronor users, since isTorronor DESC puts 1 before 0. Ties are broken by msisdn
    // in ascending text order.
    _stringBuilder.append("                WHEN (isChatBot AND msisdn == '000000000000') THEN 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ELSE 2");
    _stringBuilder.append("\n");
    _stringBuilder.append("            END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            isTorronor DESC, msisdn");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The argument count must match the placeholder count, or binding below would run past the
    // statement's slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based, and arguments are bound in the list's order.
    int _argIndex = 1;
    for (String _item : msisdns) {
      // A null element is bound as SQL NULL. Because "msisdn IN (NULL)" never matches, null
      // entries add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room re-runs this callable whenever contactx_dcache is invalidated, so the same bound
    // statement serves every emission. For that reason it cannot be released after one query; it
    // is released only in finalize below.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // Each emission opens a fresh cursor. The finally block closes it even if reading a column
        // throws, so no cursor leaks between re-queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than once per row. A
          // missing column throws here, before any row is read.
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
          // The row count is only a capacity hint. Rows are still read one by one until the cursor
          // is exhausted.
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactXDCache _item_1;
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
            // Booleans are stored as integers, and any nonzero value reads as true.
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
            final ContactXContactId _tmpAppCache;
            // The embedded id is null only when both acpContactId and srvContactId are NULL. If
            // either column holds a value, a ContactXContactId is built from both columns, and
            // srvContactId may still be null inside it.
            if ((_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId))) {
              _tmpAppCache = null;
            } else {
              final long _tmpContactId;
              _tmpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmpAppId;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpAppId = null;
              } else {
                _tmpAppId = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpAppCache = new ContactXContactId(_tmpContactId,_tmpAppId);
            }
            // The constructor takes the embedded id second, out of column order. Keep this
            // argument order in step with the ContactXDCache constructor.
            _item_1 = new ContactXDCache(_tmpMsisdn,_tmpAppCache,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when the callable is garbage-collected, because every
      // re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<ContactXDCache> getContactNameByMsisdn(final String msisdn) {
    // When several rows share an msisdn, the one with the lowest displayName is returned. A null
    // msisdn gives "msisdn=NULL", which never matches, so the Single always fails in that case.
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=? ORDER BY displayName LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // The query runs once per subscription. Unlike the observable above, it does not re-emit when
    // the table changes.
    return RxRoom.createSingle(new Callable<ContactXDCache>() {
      @Override
      public ContactXDCache call() throws Exception {
        // Each subscription queries again on its own cursor, which is closed in finally whether a
        // row was found or an exception was thrown.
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
          // Only the first row is read. LIMIT 1 already caps the result at one row.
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
            final ContactXContactId _tmpAppCache;
            if ((_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId))) {
              _tmpAppCache = null;
            } else {
              final long _tmpContactId;
              _tmpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
              final String _tmpAppId;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpAppId = null;
              } else {
                _tmpAppId = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpAppCache = new ContactXContactId(_tmpContactId,_tmpAppId);
            }
            _result = new ContactXDCache(_tmpMsisdn,_tmpAppCache,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
          } else {
            _result = null;
          }
          // An empty result does not emit null. The Single fails with EmptyResultSetException,
          // whose message carries the SQL text, so callers must handle that error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only on garbage collection, since every subscription to the
      // returned Single reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking query that runs on the caller's thread and returns one element per matching row. The
   * list is empty when no row matches, and it can hold several elements when the msisdn appears
   * more than once.
   */
  @Override
  public List<Boolean> getIsTorronorUserByMsisdn(final String msisdn) {
    final String _sql = "SELECT isTorronor FROM contactx_dcache WHERE msisdn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // Room's guard against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Boolean> _result = new ArrayList<Boolean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Boolean _item;
        final Integer _tmp;
        // A NULL isTorronor becomes a null element rather than false, so consumers must handle
        // null entries.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _item = null;
        } else {
          _item = _tmp != 0;
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first. The statement is then released right away, because this
      // synchronous query never reuses it, unlike the reactive methods above.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters. Every column maps directly to a String, long or int-backed
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
