package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId;

/**
 * Room-backed access to the contactx_dcache table. Every list query maps rows into ContactXDCache
 * in the same way, and every cursor and pooled statement is released before returning.
 */
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ContactXDCacheDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        // One compiled DELETE is kept per DAO and shared between calls through acquire and
        // release, instead of compiling the SQL on every clear.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contactx_dcache";
                return _query;
            }
        };
    }

    @Override
    public ContactXDCache getProfileForMsisdn(final String msisdn) {
        // Whatever queries the inherited implementation runs share one transaction, so they see
        // one consistent state of the table. If it throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
            final ContactXDCache _result = ContactXDCacheDao_Impl.super.getProfileForMsisdn(msisdn);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ContactXDCache provideByMsisdn(final String msisdn) {
        // Same wrapping as getProfileForMsisdn: the inherited lookup runs inside one transaction
        // and rolls back if it throws.
        __db.beginTransaction();
        try {
            final ContactXDCache _result = ContactXDCacheDao_Impl.super.provideByMsisdn(msisdn);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // Room throws here if the calling thread is inside a coroutine-based transaction, where a
        // blocking call could deadlock.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends.
        // Between these two steps no other caller can use it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Removes every row. An already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement to the shared holder must happen even when the delete
            // throws, or later clears could not reuse it.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public List<ContactXDCache> get() {
        final String _sql = "SELECT * FROM contactx_dcache";
        // The query object comes from Room's pool. Its release in the finally block returns it, so
        // it must not be used after this method exits.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. The null is the cancellation
        // signal, so the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once per query, so the column order of the table does
            // not matter. A missing column throws before any row is read.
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
            // getCount sizes the list up front. An empty table gives an empty list, never null.
            final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContactXDCache _item;
                final String _tmpMsisdn;
                // Text columns keep NULL as Java null rather than an empty string, so callers must
                // handle null for every string field.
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
                // Flags are stored as integers and any non-zero value reads as true. A NULL flag
                // reads as 0, which is false.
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
                final ContactXContactId _tmpId;
                // A row yields a null id only when both id columns are NULL. If only srvContactId
                // is set, acpContactId is read through getLong, which SQLite converts from NULL to
                // 0.
                if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
                    _tmpId = null;
                } else {
                    final long _tmpContactId;
                    _tmpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
                    final String _tmpServerContactId;
                    if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                        _tmpServerContactId = null;
                    } else {
                        _tmpServerContactId = _cursor.getString(_cursorIndexOfSrvContactId);
                    }
                    _tmpId = new ContactXContactId(_tmpContactId,_tmpServerContactId);
                }
                // Argument order must follow the ContactXDCache constructor, which differs from
                // column order: the id comes second, after msisdn.
                _item = new ContactXDCache(_tmpMsisdn,_tmpId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on both the normal path and
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactXDCache> get(final long acpId, final String srvId) {
        // Each parenthesised group is one way to match. AND binds tighter than OR, so the first
        // group is really two alternatives: by acpContactId when acpId is non-zero, or by
        // srvContactId when srvId is non-empty. The last two groups cover one-sided keys. With
        // srvId '' only rows whose srvContactId is also '' and whose acpContactId equals acpId
        // match. With acpId 0 only rows whose acpContactId is 0 and whose srvContactId equals
        // srvId match. For example, (5, '') matches rows with acpContactId 5, (0, 'abc') matches
        // rows with srvContactId 'abc', and (0, '') matches only rows with acpContactId 0 and
        // srvContactId ''. A null srvId makes every comparison against it NULL, so only the
        // acpContactId alternative can match.
        final String _sql = "SELECT * FROM contactx_dcache \n"
                + "        WHERE \n"
                + "            (acpContactId=? AND ?<>0 OR srvContactId=? AND ?<>'')\n"
                + "            OR (?='' AND srvContactId='' AND acpContactId=?)\n"
                + "            OR (?=0 AND acpContactId=0 AND srvContactId=?)\n"
                + "    ";
        // The count of 8 must equal the number of placeholders in the SQL above; bindings past it
        // or placeholders left unbound break the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        // Placeholders are bound strictly in textual order: 1 and 2 take acpId, 3 to 5 take srvId,
        // 6 and 7 take acpId, 8 takes srvId. Reordering the SQL requires reordering these
        // bindings.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, acpId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, acpId);
        _argIndex = 3;
        // Each srvId slot is checked separately because bindString does not accept null; a null
        // srvId goes in as SQL NULL.
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        _argIndex = 4;
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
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
        _argIndex = 8;
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        __db.assertNotSuspendingTransaction();
        // Same mapping as the unfiltered get. No rows matching gives an empty list.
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
                // Flags are stored as integers and any non-zero value reads as true. A NULL flag
                // reads as 0, which is false.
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
                final ContactXContactId _tmpId;
                // A row yields a null id only when both id columns are NULL. If only srvContactId
                // is set, acpContactId is read through getLong, which SQLite converts from NULL to
                // 0.
                if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
                    _tmpId = null;
                } else {
                    final long _tmpContactId;
                    _tmpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
                    final String _tmpServerContactId;
                    if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                        _tmpServerContactId = null;
                    } else {
                        _tmpServerContactId = _cursor.getString(_cursorIndexOfSrvContactId);
                    }
                    _tmpId = new ContactXContactId(_tmpContactId,_tmpServerContactId);
                }
                _item = new ContactXDCache(_tmpMsisdn,_tmpId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactXDCache> debugContact(final long acpId, final String srvId) {
        // A row matches if any one of the three columns matches. The msisdn placeholder is bound
        // from srvId as well, so msisdn is compared against the same string as srvContactId.
        final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId=? OR srvContactId=? OR msisdn=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, acpId);
        _argIndex = 2;
        // A null srvId is bound as SQL NULL. Then both string comparisons are never true and only
        // acpContactId can match.
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        _argIndex = 3;
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        __db.assertNotSuspendingTransaction();
        // Same mapping as the unfiltered get. Duplicate rows are not merged, so a row that matches
        // on several columns still appears once, and distinct rows that each match appear
        // separately.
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
                // Flags are stored as integers and any non-zero value reads as true. A NULL flag
                // reads as 0, which is false.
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
                final ContactXContactId _tmpId;
                // A row yields a null id only when both id columns are NULL. If only srvContactId
                // is set, acpContactId is read through getLong, which SQLite converts from NULL to
                // 0.
                if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
                    _tmpId = null;
                } else {
                    final long _tmpContactId;
                    _tmpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
                    final String _tmpServerContactId;
                    if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                        _tmpServerContactId = null;
                    } else {
                        _tmpServerContactId = _cursor.getString(_cursorIndexOfSrvContactId);
                    }
                    _tmpId = new ContactXContactId(_tmpContactId,_tmpServerContactId);
                }
                _item = new ContactXDCache(_tmpMsisdn,_tmpId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
