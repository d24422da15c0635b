/*
 * Reads and deletes rows of the contactx_dcache table: each query method binds its arguments to a
 * pooled RoomSQLiteQuery, walks the cursor and turns every row into a ContactXDCache, with a
 * nested ContactXContactId built from the two id columns. Blocking methods close the cursor and
 * release the statement in finally. Observable and Single methods bind once and hand a Callable to
 * RxRoom, which runs it again (for Observables, after each contactx_dcache change); they release
 * the statement only in finalize. Two methods run superclass logic inside a transaction, and
 * clear() deletes through one shared statement. An argument that appears several times is bound
 * once per placeholder.
 */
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
import androidx.room.RxRoom;
import io.reactivex.Observable;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import androidx.room.EmptyResultSetException;
import androidx.room.util.StringUtil;
import java.util.Collections;

/**
 * Concrete ContactXDCacheDao bound to one RoomDatabase. Every query reads only contactx_dcache,
 * and each method spells out its own row-to-object mapping rather than sharing a helper. Column
 * positions are found by name through getColumnIndexOrThrow, so a renamed or dropped column makes
 * every method that reads it throw before the first row is mapped. A new column only reaches
 * ContactXDCache through the mapping blocks and constructor calls, which repeat in every method.
 */
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
    /**
     * The single database handle used for transactions, cursors and table invalidation. The same
     * instance goes to the superclass constructor, so superclass code and the methods here work on
     * the same connection pool and share any open transaction.
     */
    private final RoomDatabase __db;

    /**
     * Compiled DELETE reused by clear(). SharedSQLiteStatement hands out one cached statement; if
     * it is already held when another caller asks, acquire builds a separate one. Every acquire
     * therefore has to be matched by a release, as clear() does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * The superclass receives the database first, then the shared DELETE is set up. createQuery
     * runs only when the statement is first acquired, so building the DAO compiles no SQL.
     */
    public ContactXDCacheDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unconditional delete with no WHERE clause and no placeholders. Nothing needs
                // rebinding between uses, which lets the same compiled statement serve every call
                // to clear().
                final String _query = "DELETE FROM contactx_dcache";
                return _query;
            }
        };
    }

    /**
     * Runs the inherited getProfileForMsisdn inside one database transaction. The result comes
     * entirely from the superclass body; this override only adds the begin, commit and end around
     * it, so any queries the superclass makes on this database from this thread share the
     * transaction.
     */
    @Override
    public ContactXDCache getProfileForMsisdn(final String msisdn) {
        __db.beginTransaction();
        try {
            // The qualified super call runs the inherited body. An unqualified call to
            // getProfileForMsisdn here would dispatch back into this override and recurse until
            // the stack overflows.
            final ContactXDCache _result = ContactXDCacheDao_Impl.super.getProfileForMsisdn(msisdn);
            // Marked successful only after the superclass returns normally. If it throws, this
            // line is skipped, and endTransaction in the finally block rolls back whatever the
            // transaction wrote.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal and the exception path, so the transaction never stays open.
            // An exception from the superclass still reaches the caller after the rollback.
            __db.endTransaction();
        }
    }

    /**
     * Same transaction wrapper as getProfileForMsisdn, here around the inherited provideByMsisdn.
     * Whatever the superclass returns, including null, passes through unchanged once the
     * transaction commits.
     */
    @Override
    public ContactXDCache provideByMsisdn(final String msisdn) {
        __db.beginTransaction();
        try {
            // DAO calls that the inherited method makes on this database from the same thread run
            // inside the transaction opened just above and commit or roll back together.
            final ContactXDCache _result = ContactXDCacheDao_Impl.super.provideByMsisdn(msisdn);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row in one write transaction. When the transaction ends, Room's invalidation
     * tracker marks contactx_dcache as changed, so each live Observable from this class queries
     * again and emits its new result, which after a full delete is an empty list.
     */
    @Override
    public void clear() {
        // Throws if the current thread is inside a suspending Room transaction that runs on a
        // different context. The check comes before the statement is acquired, so a failure leaves
        // nothing held.
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only after it ends. No other caller
        // can be handed this same compiled statement while the delete is running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were deleted, and that count is thrown
            // away. clear() returns void, so callers cannot tell an empty table from a full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released last, after endTransaction. The statement goes back for reuse even when the
            // delete or the commit throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Loads every row of the table, with no filter and no ORDER BY, so rows arrive in whatever
     * order SQLite scans them. An empty table gives an empty list, never null. This is a blocking
     * call and runs on the calling thread.
     */
    @Override
    public List<ContactXDCache> get() {
        // SELECT * returns the columns in table order, but nothing below relies on that order,
        // because each index is looked up by column name.
        final String _sql = "SELECT * FROM contactx_dcache";
        // A pooled query object with room for zero arguments. It has to reach the release in the
        // finally block; otherwise it never returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the cursor opens. A misuse throws here without leaving a cursor behind to
        // close.
        __db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first. Rows are read
        // straight from the open cursor, which is why the mapping loop sits inside try and the
        // cursor closes in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved once, before the loop, instead of on every row. A
            // column name missing from the result throws IllegalArgumentException here, before any
            // row has been read.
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
            // Pre-sized to the cursor's row count, so adding rows never reallocates. getCount
            // makes the cursor count its rows up front, and for an empty table the capacity is
            // zero.
            final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
            // The cursor starts before the first row. The first moveToNext lands on row 0, and the
            // loop stops when moveToNext returns false after the last row, so an empty result
            // never enters the body.
            while (_cursor.moveToNext()) {
                final ContactXDCache _item;
                final String _tmpMsisdn;
                // Every text column is checked with isNull before it is read, so a SQL NULL
                // becomes Java null rather than depending on what getString returns for a NULL
                // cell. The same guard repeats for all eleven text columns.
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
                // The five flags are stored as integers, and any non-zero value maps to true: 1
                // gives true, 0 gives false, and 2 also gives true. These flag columns get no
                // isNull check, unlike the text columns.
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
                // The id object is null only when acpContactId and srvContactId are both NULL. If
                // either one holds a value, a ContactXContactId is built from both columns.
                if (_cursor.isNull(_cursorIndexOfAcpContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
                    _tmpId = null;
                } else {
                    final long _tmpContactId;
                    // acpContactId is read with getLong and has no null check of its own.
                    // srvContactId, read just below, keeps a NULL as Java null.
                    _tmpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
                    final String _tmpServerContactId;
                    if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                        _tmpServerContactId = null;
                    } else {
                        _tmpServerContactId = _cursor.getString(_cursorIndexOfSrvContactId);
                    }
                    _tmpId = new ContactXContactId(_tmpContactId,_tmpServerContactId);
                }
                // The constructor's argument order differs from the column order. The id object
                // comes second, right after msisdn, then msisdnFormatted, the three display names,
                // the six avatar URIs, and the flags isImplicit, isBlocked, isTorronor, isChatBot
                // and isPrimary, in that order.
                _item = new ContactXDCache(_tmpMsisdn,_tmpId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
                _result.add(_item);
            }
            // The caller gets a new ArrayList; this class keeps no reference to it, so callers may
            // change it freely.
            return _result;
        } finally {
            // The cursor is closed and the query object released on every path, including a throw
            // from a column lookup. The release puts the object back in Room's shared pool for
            // later queries.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds rows by local id, server id or both. A zero acpId or an empty srvId normally means
     * "not given", but two fallback branches match rows whose other id is also empty or zero. The
     * result is a blocking list in no fixed order.
     */
    @Override
    public List<ContactXDCache> get(final long acpId, final String srvId) {
        // AND binds tighter than OR, so the first line reads (acpContactId=acpId AND acpId<>0) OR
        // (srvContactId=srvId AND srvId<>''). Example: acpId 5 with srvId '' returns rows whose
        // acpContactId is 5. acpId 0 with srvId 'abc' returns rows whose srvContactId is 'abc'.
        // acpId 0 with srvId '' returns rows holding acpContactId 0 and an empty srvContactId,
        // through both fallback branches.
        final String _sql = "SELECT * FROM contactx_dcache \n"
                + "        WHERE \n"
                + "            (acpContactId=? AND ?<>0 OR srvContactId=? AND ?<>'')\n"
                + "            OR (?='' AND srvContactId='' AND acpContactId=?)\n"
                + "            OR (?=0 AND acpContactId=0 AND srvContactId=?)\n"
                + "    ";
        // Eight placeholders, because every ? is bound separately. acpId fills positions 1, 2, 6
        // and 7 and srvId fills 3, 4, 5 and 8, in the order they appear in the WHERE text. Moving
        // a term in the SQL means renumbering these binds.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        // Positions 1 and 2 both get acpId. The first is compared with the column, the second is
        // the acpId<>0 guard that stops 0 from matching rows through this branch.
        _statement.bindLong(_argIndex, acpId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, acpId);
        _argIndex = 3;
        // A null srvId binds SQL NULL at every string position. Each comparison with NULL is not
        // true, so the server-id branches and both fallbacks drop out, and only acpContactId=acpId
        // with a non-zero acpId can match.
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
        // Position 5 is the ?='' test that opens the second branch. It lets a row with an empty
        // srvContactId match on acpId only when the caller passed an empty server id.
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
        // Position 8 closes the third branch. With acpId 0, that branch matches rows whose
        // acpContactId is 0 and whose srvContactId equals srvId.
        _argIndex = 8;
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        __db.assertNotSuspendingTransaction();
        // Same non-copying query as get(); the list below is built while this cursor is still
        // open.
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
            // A row that satisfies several OR branches still appears once, because WHERE is tested
            // per row. The list holds each matching row a single time.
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
                final boolean _tmpIsChatBot;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
                _tmpIsChatBot = _tmp_3 != 0;
                final boolean _tmpIsPrimary;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp_4 != 0;
                final ContactXContactId _tmpId;
                // The id rule is the same as in get(): a null ContactXContactId only when both id
                // columns are NULL.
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
            // An empty list when no branch matched. Example: acpId 0 with a null srvId makes every
            // branch false or NULL.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches any row that shares acpId or srvId, with no zero or empty guards. acpId 0 therefore
     * also returns every row whose acpContactId is 0. msisdn is compared as well, against the same
     * srvId value.
     */
    @Override
    public List<ContactXDCache> debugContact(final long acpId, final String srvId) {
        // Three placeholders. Position 1 takes acpId; positions 2 and 3 both take srvId, so
        // srvContactId and msisdn are tested against the same string. Example: srvId '123' returns
        // rows whose srvContactId or msisdn is '123', plus any row whose acpContactId equals
        // acpId.
        final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId=? OR srvContactId=? OR msisdn=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, acpId);
        _argIndex = 2;
        // A null srvId binds NULL at positions 2 and 3. Those two tests can then never be true,
        // and only acpContactId=acpId can select rows.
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
            // Pre-sized to the match count. Result order is not fixed because the query has no
            // ORDER BY.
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
                final boolean _tmpIsChatBot;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatBot);
                _tmpIsChatBot = _tmp_3 != 0;
                final boolean _tmpIsPrimary;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp_4 != 0;
                final ContactXContactId _tmpId;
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
            // A row matching several of the three tests appears once. Callers get a fresh list
            // even when it is empty.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Returns the full row for the first exact msisdn match, or null when there is none. A blocking
   * call with no transaction of its own.
   */
  @Override
  public ContactXDCache getProfileIdForMsisdn(final String msisdn) {
    // LIMIT 1 stops SQLite at the first match. With no ORDER BY, which row comes back when one
    // msisdn has several rows is not specified.
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn binds NULL. msisdn=NULL is never true, so the method returns null quietly
    // instead of throwing.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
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
      // moveToFirst returns false for an empty cursor. Control then goes to the null branch below,
      // and no column is read.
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
        // Even for a matched msisdn, a row whose two id columns are both NULL gets a null id
        // object.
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
        // No matching row: the caller receives null, not an exception. getContactNameByMsisdn, in
        // contrast, fails its Single in this case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the primary row for a local contact id, or null. The SQL has no LIMIT, so when several
   * primary rows share acpId, only the first one the cursor yields is mapped and the rest are
   * skipped.
   */
  @Override
  public ContactXDCache getPrimaryByAcpId(final long acpId) {
    // isPrimary=1 compares the stored integer exactly. A row stored with another non-zero value
    // maps to true in the Java object but does not match this filter.
    final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId=? AND isPrimary=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // acpId is bound as a long and needs no null handling. Passing 0 finds primary rows whose
    // stored acpContactId is 0.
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
      // Only the first row is read. The finally block closes the cursor without visiting any later
      // rows.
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
      // Null when no primary row exists for this acpId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Server-id counterpart of getPrimaryByAcpId: the first primary row whose srvContactId equals
   * srvId, or null. An empty srvId matches primary rows whose srvContactId is the empty string.
   */
  @Override
  public ContactXDCache getPrimaryBySrvId(final String srvId) {
    final String _sql = "SELECT * FROM contactx_dcache WHERE srvContactId=? AND isPrimary=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null srvId binds NULL. srvContactId=NULL is never true, so the method returns null.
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
      // Null both when nothing matched and when srvId was null; the caller cannot tell the two
      // cases apart.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one primary row using whichever ids are set. When both are given, both must match. When
   * srvId is empty, only acpContactId is checked; when acpId is 0, only srvContactId. With srvId
   * empty and acpId 0 no branch applies, and the result is null.
   */
  @Override
  public ContactXDCache getPrimary(final long acpId, final String srvId) {
    // Each branch tests srvId for empty and acpId for zero in its own combination, so at most one
    // branch can be active for a given input. Example: acpId 7 with srvId '' passes only the
    // middle branch and returns the primary row whose acpContactId is 7. acpId 7 with srvId 'x'
    // needs a row holding both 7 and 'x'.
    final String _sql = "SELECT * FROM contactx_dcache \n"
            + "        WHERE \n"
            + "            isPrimary=1 AND ( \n"
            + "                (?<>'' AND ?<>0 AND acpContactId=? AND srvContactId=?)  \n"
            + "                OR (?='' AND ?<>0 AND acpContactId=?)\n"
            + "                OR (?<>'' AND ?=0 AND srvContactId=?)  \n"
            + "            )\n"
            + "    ";
    // Ten placeholders in text order: srvId at positions 1, 4, 5, 8 and 10, acpId at 2, 3, 6, 7
    // and 9. Reordering the SQL requires reordering these binds to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // A null srvId makes every branch evaluate to NULL, because each one compares srvId with ''
    // before anything else. The method then returns null whatever acpId is.
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, acpId);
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
    _argIndex = 9;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 10;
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
      // Without LIMIT, extra matches, such as two primary rows with the same id pair, are ignored;
      // only the first row is mapped.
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

  /**
   * One row for the msisdn, preferring a primary one. ORDER BY isPrimary DESC puts 1 before 0, and
   * LIMIT 1 keeps the top row. Example: rows with isPrimary 0 and 1 for the same number return the
   * isPrimary 1 row. If none is primary, a non-primary row is returned rather than null.
   */
  @Override
  public ContactXDCache getPrimary(final String msisdn) {
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=? ORDER BY isPrimary DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn matches no row, and the method returns null.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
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
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
      final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
      final ContactXDCache _result;
      // Reached only when at least one row exists. The ordering has already put a primary row
      // first if the number has one.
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
        // Flags are converted inline here, with the same rule as the other methods: non-zero is
        // true.
        _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
        final boolean _tmpIsBlocked;
        _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
        final boolean _tmpIsTorronor;
        _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
        final boolean _tmpIsChatBot;
        _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
        final boolean _tmpIsPrimary;
        _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
        final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
        // The index named _cursorIndexOfContactId points at acpContactId. The id object is built
        // from acpContactId and srvContactId, as in the other methods.
        if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpCid;
          _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpSid;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSid = null;
          } else {
            _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
        }
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        _result = null;
      }
      // Null only when no row has this msisdn.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the rows with isPrimary=1, isTorronor=1, isImplicit=0 and a non-empty srvContactId,
  // sorted by displayName. It emits again after every write to contactx_dcache.
  @Override
  public Observable<List<ContactXDCache>> getPolyphones() {
    // No placeholders, so the statement is complete as written and is re-run unchanged on every
    // emission. Rows whose srvContactId is NULL are excluded, because <> with NULL is not true.
    final String _sql = "SELECT * FROM contactx_dcache WHERE srvContactId<>\"\" and isTorronor=1 and isPrimary=1 and isImplicit=0 ORDER BY displayName";
    // Acquired once per call to getPolyphones and reused by every run of the callable below. It is
    // not released in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the listed table. The callable runs when a subscriber arrives and again after
    // each committed change to contactx_dcache, and each run emits a complete new list. Changes to
    // other tables do not trigger it.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // Each run opens a new cursor on the same prepared statement. The list is rebuilt from
        // scratch, so subscribers always get a full snapshot, not a diff.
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
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          // When no rows pass the filters, an empty list is still emitted, so subscribers see the
          // change to empty.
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
            _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            final boolean _tmpIsChatBot;
            _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
            final boolean _tmpIsPrimary;
            _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
            final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
              final String _tmpSid;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSid = null;
              } else {
                _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
            }
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          // A new list for every emission; subscribers do not share a mutable list between runs.
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement has to stay usable for the next run
          // after a table change.
          _cursor.close();
        }
      }

      // finalize puts the statement back in the pool only when the garbage collector reclaims this
      // callable, after the Observable and its subscribers have let go of it. When that happens is
      // not predictable, and it runs on the collector's finalizer thread.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same stream as getPolyphones with one extra filter, acpContactId<>0. Only rows that also carry
   * a non-zero local contact id are listed, still sorted by displayName.
   */
  @Override
  public Observable<List<ContactXDCache>> getLocalPolyphones() {
    // acpContactId<>0 also excludes rows whose acpContactId is NULL. Example: a row with
    // srvContactId 'x', isTorronor 1, isPrimary 1, isImplicit 0 and acpContactId 0 appears in
    // getPolyphones but not here.
    final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId<>0 and  srvContactId<>\"\" and isTorronor=1 and isPrimary=1 and isImplicit=0 ORDER BY displayName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs again after every change to contactx_dcache, including changes to rows outside the
    // filter. The same list can therefore be emitted twice in a row.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // No assertNotSuspendingTransaction here, unlike the blocking methods; the callable runs
        // on whatever thread RxRoom schedules it on.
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
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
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
            _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            final boolean _tmpIsChatBot;
            _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
            final boolean _tmpIsPrimary;
            _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
            final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
              final String _tmpSid;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSid = null;
              } else {
                _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
            }
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in getPolyphones. Until the callable is collected, the prepared
      // statement stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every primary row with a non-zero acpContactId, including implicit rows and rows without
  // isTorronor. It emits again on each table change.
  @Override
  public Observable<List<ContactXDCache>> getLocalContacts() {
    // Unlike the two queries above, nothing here filters on srvContactId, isTorronor or
    // isImplicit. A NULL acpContactId is still excluded, because the comparison with NULL is not
    // true.
    final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId<>0 and isPrimary=1 ORDER BY displayName";
    // Nothing is bound to this zero-argument statement, so each run after a change needs no
    // rebinding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only contactx_dcache is watched, so the list refreshes after any insert, update or delete
    // there and after clear().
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
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          // ORDER BY displayName puts rows with a NULL displayName first, because SQLite sorts
          // NULL before any text in ascending order.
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
            _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            final boolean _tmpIsChatBot;
            _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
            final boolean _tmpIsPrimary;
            _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
            final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
              final String _tmpSid;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSid = null;
              } else {
                _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
            }
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          // Emitted as is. Rows with several entries for one contact are not merged here, because
          // this query has no GROUP BY.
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
   * Streams the blocked rows, one entry per msisdn, and emits again after each change to
   * contactx_dcache. Unblocking the last blocked row for a number drops that number from the next
   * list.
   */
  @Override
  public Observable<List<ContactXDCache>> observeBlockedContacts() {
    // The inner SELECT keeps rows with isBlocked=1, sorted by srvContactId then acpContactId, both
    // descending. The outer GROUP BY msisdn has no aggregate: it yields one row per distinct
    // msisdn, with the other columns taken from one of that group's rows. Blocked rows with a NULL
    // msisdn form one group together.
    final String _sql = "SELECT * FROM (\n"
            + "            SELECT * FROM contactx_dcache WHERE isBlocked=1 ORDER BY srvContactId DESC, acpContactId DESC\n"
            + "        ) GROUP BY msisdn";
    // No placeholders; the same prepared statement serves every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
          // The outer query has no ORDER BY, so SQL guarantees no particular order for this list.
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
            // The entity is built only after every column has been read, then appended in cursor
            // order.
            final ContactXDCache _item;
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

  /**
   * Blocking single-row lookup by exact msisdn, with the ranking described inside. It returns
   * null, not an exception, when the number is absent.
   */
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
    // Two placeholders, both bound to phoneNumber. The first filters msisdn; the second feeds the
    // ranking expression.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null phoneNumber binds NULL to both positions. msisdn=NULL matches nothing, so the result
    // is null.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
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
      // LIMIT 1 leaves at most one row in the cursor; this branch maps the top-ranked one.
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
        _result = null;
      }
      // Null means no row has that msisdn.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Prefix search on msisdn: every row whose msisdn starts with query, in no fixed order. Example:
   * query '7916' matches '79161234567' but not '87916'. Blocking, with no grouping, so several
   * rows for one number all appear.
   */
  @Override
  public List<ContactXDCache> searchByMsisdn(final String query) {
    // The lines starting with -- are SQL comments and are ignored, so the only condition is the
    // prefix LIKE. The pattern is query || '%'. A '%' or '_' inside query also acts as a wildcard,
    // since nothing escapes it. DISTINCT * drops only rows that are identical in every column.
    final String _sql = "\n"
            + "            SELECT DISTINCT * FROM contactx_dcache \n"
            + "            WHERE msisdn LIKE ? || '%'\n"
            + "                    --msisdn LIKE '%' || :query || '%')\n"
            + "            --GROUP BY acpContactId, srvContactId\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query makes the pattern NULL || '%', which is NULL, so LIKE is never true and the
    // list is empty. An empty query gives the pattern '%', which matches every non-NULL msisdn.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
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
      // Pre-sized to the number of prefix matches; empty when nothing starts with the prefix.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Name search among rows flagged isTorronor that are neither bots nor implicit and whose
   * srvContactId equals their msisdn, sorted by displayName. One string is matched against the
   * start of displayName, the start of any word after a space or hyphen, and anywhere in
   * srvContactId.
   */
  @Override
  public List<ContactXDCache> searchByMsisdn2(final String prefixWithSpaces) {
    // Four LIKE tests joined by OR. Example: with 'sm' and displayName 'Anna Smith', '% sm%'
    // matches the word after the space. LIKE ignores ASCII case by default, so 'SM' works too.
    // 'Asmara' fails the name tests, because 'sm' is neither at its start nor after a space or
    // hyphen.
    final String _sql = "\n            SELECT DISTINCT c.* \n            FROM contactx_dcache AS c\n"
            + "            WHERE (c.displayName LIKE '% ' || ? || '%'\n"
            + "                    OR c.displayName LIKE ? || '%' \n"
            + "                    OR c.displayName LIKE '%-' || ? || '%'\n"
            + "                    OR c.srvContactId LIKE '%' || ? || '%')\n"
            + "                 AND c.isTorronor=1\n"
            + "                 AND isChatBot=0 \n"
            + "                 AND srvContactId=msisdn\n"
            + "                 AND isImplicit=0\n            ORDER BY displayName\n        ";
    // Four placeholders, all bound to prefixWithSpaces. The value is used exactly as given, with
    // no trimming, so any spaces it carries become part of each pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null value turns all four patterns into NULL, so no row passes and the list is empty.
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
      // Locals _item to _item_16 hold column values, not list items. _item is msisdn and _item_16
      // is the id object, which become the constructor's first two arguments below.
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
        // Constructor order is msisdn, the id object, msisdnFormatted, then the names, avatar URIs
        // and flags, the same as every other constructor call in this class.
        final ContactXDCache _entity = new ContactXDCache(_item,_item_16,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * msisdn LIKE with a pattern the caller builds, sorted by msisdn. Unlike searchByMsisdn, no '%'
   * is added, so the caller supplies every wildcard. Example: '%123%' finds 123 anywhere in the
   * number, while '123' alone matches only an msisdn equal to '123'.
   */
  @Override
  public List<ContactXDCache> searchByMsisdn3(final String msisdnWithWildCards) {
    // The alias c is declared but never used in the columns. ORDER BY msisdn sorts ascending, with
    // NULL msisdn values first.
    final String _sql = "SELECT * FROM contactx_dcache c WHERE msisdn LIKE ? ORDER BY msisdn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL; LIKE NULL is never true, so the list is empty.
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
      // A new list, possibly empty, in msisdn order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Streams every row whose isChatBot equals withChatBot, ordered by an optional script bucket and
   * then by LOWER(displayName). No isPrimary or isImplicit filter applies, so several rows for the
   * same contact can appear.
   */
  @Override
  public Observable<List<ContactXDCache>> getAllContactsByChatBotAsObservable(
      final boolean withChatBot, final boolean sortByCyrillicAtFirst) {
    // With the sort switch at 0, the CASE gives NULL for every row, so only LOWER(displayName)
    // decides the order. With it set, names are bucketed by first character: digit 1, Cyrillic 2,
    // Latin 3, anything else, including NULL or empty names, 4. Example: '7-Eleven', 'Борис',
    // 'Zoe' sort in that order. GLOB is case-sensitive, hence the separate upper and lower ranges.
    final String _sql = "SELECT * FROM contactx_dcache \n        WHERE isChatBot = ?\n        ORDER BY \n            CASE\n                WHEN (? == 0) THEN NULL\n                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n                WHEN (substr(displayName, 1, 1)) GLOB '[А-ЯЁ]' OR (substr(displayName, 1, 1)) GLOB '[а-яё]' THEN 2\n                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n                ELSE 4\n            END,\n            LOWER(displayName)\n        ";
    // Two placeholders: the isChatBot value to match, and the sort switch read by the first WHEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // Booleans are bound as 1 or 0, the same form the flags are stored in. isChatBot = 1 selects
    // bot rows and 0 selects non-bot rows.
    _tmp = withChatBot ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = sortByCyrillicAtFirst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The bound values stay fixed for the life of this Observable. A different filter or sort
    // needs a new call and a new Observable.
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
          // Each emission is a new list in the order the ORDER BY produced.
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
   * With isChatBot true, streams bot rows. With false, streams rows whose isImplicit is 0, which
   * includes bots that are not implicit. Both are filtered by a LIKE on displayName or msisdn and
   * reduced to one row per id pair.
   */
  @Override
  public Observable<List<ContactXDCache>> getAllContactsByChatBotAsObservable(final boolean isChatBot,
      final String searchQuery, final boolean sortCyrillicFirst) {
    // isChatBot is bound twice because each branch tests its own ?, and only one branch can be
    // active. searchQuery is the entire LIKE pattern for both columns, so the caller adds any '%'.
    // GROUP BY acpContactId, srvContactId keeps one row per id pair, taken from one of the grouped
    // rows; rows with both ids NULL form one group.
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
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[А-ЯЁ]' OR (substr(displayName, 1, 1)) GLOB '[а-яё]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // true binds 1 at both positions and turns on the bot branch; false binds 0 and turns on the
    // isImplicit=0 branch.
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isChatBot ? 1L : 0L);
    _argIndex = 3;
    // A null searchQuery makes both LIKE tests NULL, so every emission is an empty list.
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
    // The fifth placeholder drives the same script-bucket ordering as the two-argument overload.
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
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
          // Emitted as built. Grouping has already cut this to one entry per id pair.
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
   * Streams explicit primary rows in the chosen scope, leaving out the account's own msisdn, with
   * optional bots and optional script ordering. A change to contactx_dcache runs the query again
   * with the same bound values.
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
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[А-ЯЁ]' OR (substr(displayName, 1, 1)) GLOB '[а-яё]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "    ";
    // Nine placeholders: scope at 1 to 5, includeBots at 6 and 7, accountMsisdn at 8, and the sort
    // switch at 9.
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
    // includeBots false binds 0 at both positions, so only (0=0 AND isChatBot=0) can hold and bot
    // rows are dropped. true binds 1, making ?=1 true and letting in every row the scope allows.
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 7;
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 8;
    // msisdn<>? is never true when either side is NULL. A null accountMsisdn therefore empties
    // every emitted list, and rows with a NULL msisdn are always left out.
    if (accountMsisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountMsisdn);
    }
    _argIndex = 9;
    // The sort switch changes only the ORDER BY, never which rows appear.
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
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
          // A new list on every run; an unknown scope value yields empty lists.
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
   * Live search over names and numbers within a scope, grouped to one row per id pair. Here scopes
   * 0, 2 and 3 do not require isPrimary while 1 and 4 do, and there is no isImplicit or own-msisdn
   * filter, so its scopes differ from getContactsWithoutMeByScopeAsObservable.
   */
  @Override
  public Observable<List<ContactXDCache>> searchByMsisdnAndNameInScope(final String query,
      final int scope, final boolean includeBots, final boolean sortCyrillicFirst) {
    // The query string is tested four ways: after a space in displayName, at its start, after a
    // hyphen, and anywhere in msisdn. Example: query '12' finds msisdn '5550123' through the last
    // test even when no name contains '12'.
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
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[А-ЯЁ]' OR (substr(displayName, 1, 1)) GLOB '[а-яё]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "        ";
    // Twelve placeholders: query at 1 to 4, scope at 5 to 9, includeBots at 10 and 11, the sort
    // switch at 12. A scope value outside 0 to 4 matches no branch, so the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    // A null query turns each pattern into NULL, so no row passes the search part and every
    // emission is empty.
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
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 11;
    _statement.bindLong(_argIndex, includeBots ? 1L : 0L);
    _argIndex = 12;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1L : 0L);
    // Emissions use the query and scope bound above. A new search text means a new call and a new
    // Observable.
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
          // One entry per id pair, ordered by the optional bucket and then the lower-cased name.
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
	 * Streams every row in the chosen scope with no isPrimary, isImplicit or own-msisdn filter.
	 * Unlike the WithoutMe variant, it can list several rows per contact as well as the account's
	 * own number.
	 */
	@Override
  public Observable<List<ContactXDCache>> getContactsByScopeAsObservable(final int scope,
      final boolean includeBots, final boolean sortCyrillicFirst) {
    // Scope branches: 0 and 2 both mean isTorronor=1; 1 adds acpContactId>0 or isChatBot=1; 3 is
    // acpContactId>0 alone; 4 accepts either. The rank-2 GLOB ranges are written as Unicode
    // escapes, but otherwise the CASE has the same shape as in the other scope queries.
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
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[\u0410-\u042f\u0401]' OR (substr(displayName, 1, 1)) GLOB '[\u0430-\u044f\u0451]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "    ";
    // Eight placeholders: scope at 1 to 5, includeBots at 6 and 7, the sort switch at 8. The int
    // results of the ternaries widen to long when bound.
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
    // 0 keeps only rows with isChatBot 0; 1 makes the bot test always true.
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 7;
    _statement.bindLong(_argIndex, includeBots ? 1 : 0);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sortCyrillicFirst ? 1 : 0);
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
            // The extra parentheses do not change the test: the id object is null only when both
            // id columns are NULL.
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
          // May hold several rows with the same msisdn, since nothing here groups or filters on
          // isPrimary.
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
   * Search counterpart of getContactsByScopeAsObservable. It uses the same four-way match on
   * displayName and msisdn as searchByMsisdnAndNameInScope, but its scopes never require
   * isPrimary, and nothing excludes the account's own row.
   */
  @Override
  public Observable<List<ContactXDCache>> searchByMsisdnAndNameInScopeWithMe(final String query,
      final int scope, final boolean includeBots, final boolean sortCyrillicFirst) {
    // GROUP BY acpContactId, srvContactId merges rows that share an id pair. Grouped rows always
    // differ in those two columns, so DISTINCT removes nothing further. Example: two rows with the
    // same id pair but different msisdn values produce one entry.
    final String _sql = "\n"
            + "            SELECT DISTINCT * FROM contactx_dcache \n"
            + "            WHERE (displayName LIKE '% ' || ? || '%'\n"
            + "                    OR displayName LIKE ? || '%' \n"
            + "                    OR displayName LIKE '%-' || ? || '%'\n"
            + "                    OR msisdn LIKE '%' || ? || '%')\n"
            + "                 AND ((?=0 AND isTorronor=1)\n"
            + "                   OR (?=1 AND (isTorronor=1 AND (acpContactId>0 OR isChatBot=1)))\n"
            + "                   OR (?=2 AND isTorronor=1)\n"
            + "                   OR (?=3 AND acpContactId>0)\n"
            + "                   OR (?=4 AND (isTorronor=1 OR acpContactId>0)))\n"
            + "                 AND ((?=0 AND isChatBot=0) OR ?=1) \n"
            + "            GROUP BY acpContactId, srvContactId\n"
            + "            ORDER BY \n"
            + "            CASE\n"
            + "                WHEN (? == 0) THEN NULL\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[0-9]' THEN 1\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[\u0410-\u042f\u0401]' OR (substr(displayName, 1, 1)) GLOB '[\u0430-\u044f\u0451]' THEN 2\n"
            + "                WHEN (substr(displayName, 1, 1)) GLOB '[A-Z]' OR (substr(displayName, 1, 1)) GLOB '[a-z]' THEN 3\n"
            + "                ELSE 4\n"
            + "            END,\n"
            + "            LOWER(displayName)\n"
            + "        \n"
            + "        ";
    // Twelve placeholders in the same layout as searchByMsisdnAndNameInScope: query 1 to 4, scope
    // 5 to 9, includeBots 10 and 11, sort 12.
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
    // Runs again on each table change with the values bound above; the pattern and scope cannot
    // change afterwards.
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
          // A new list per run, one entry per id pair.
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
   * One-shot version of searchByMsisdn3. The caller-built LIKE pattern runs on subscription and
   * the list is emitted once; later table changes do not emit again. No match gives an empty list
   * rather than an error.
   */
  @Override
  public Single<List<ContactXDCache>> searchByMsisdnAsSingle(final String text) {
    final String _sql = "SELECT * \n"
            + "        FROM contactx_dcache \n"
            + "        WHERE msisdn LIKE ? ORDER BY msisdn";
    // Bound at call time, before any subscription, so the pattern stays fixed however late or how
    // often the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // createSingle takes no table names, so nothing is watched; each subscription runs the
    // callable once.
    return RxRoom.createSingle(new Callable<List<ContactXDCache>>() {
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
          // Never null, so the Single always succeeds unless the query itself throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when this callable is collected, so repeated subscriptions to the same
      // Single reuse the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the rows for a set of numbers fixed at call time, emitting again after changes to
   * contactx_dcache. Rows are ordered by the CASE described below, then isTorronor and msisdn.
   */
  @Override
  public Observable<List<ContactXDCache>> getByMsisdnsAsObservable(final List<String> msisdns) {
    // The SQL is built on each call because the placeholder count depends on the list size. A null
    // list throws NullPointerException at size() below, before any query is prepared.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM contactx_dcache ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE msisdn in (");
    // Example: three numbers produce 'IN (?,?,?)'. An empty list produces 'IN ()', which SQLite
    // accepts and which matches no row, so the stream emits empty lists.
    final int _inputSize = msisdns.size();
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
    // No fixed parameters come before the list, hence zero plus the element count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order from position 1. A null element binds NULL, which no msisdn can equal. A
    // duplicate number is bound twice but still returns each matching row only once.
    for (String _item : msisdns) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement keeps the values bound here. The list itself is not read again when the table
    // changes, so later edits to it have no effect.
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
            // _tmpAppCache is the id object, _tmpContactId holds acpContactId, and _tmpAppId holds
            // srvContactId.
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
            _item_1 = new ContactXDCache(_tmpMsisdn,_tmpAppCache,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item_1);
          }
          // A new list per emission; empty when none of the numbers has a row.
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
   * A Single that emits the row with the alphabetically first displayName for an exact msisdn. It
   * fails with EmptyResultSetException when there is no such row. The whole row is returned, not
   * just the name.
   */
  @Override
  public Single<ContactXDCache> getContactNameByMsisdn(final String msisdn) {
    // ORDER BY displayName puts NULL names first, so for the same msisdn a row with no name beats
    // a named one.
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=? ORDER BY displayName LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // Runs on each subscription. No table is watched, so a later name change is not pushed to the
    // subscriber.
    return RxRoom.createSingle(new Callable<ContactXDCache>() {
      @Override
      public ContactXDCache call() throws Exception {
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
          // A Single cannot emit null, so a missing row becomes an error carrying the SQL text.
          // Subscribers have to handle onError for unknown numbers, and a null msisdn always ends
          // up here.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Blocking lookup of just the isTorronor flag for every row with this msisdn, one element per
   * row. An unknown number yields an empty list; a number with several rows yields several flags,
   * in no fixed order.
   */
  @Override
  public List<Boolean> getIsTorronorUserByMsisdn(final String msisdn) {
    // Only one column is selected, which is why the cursor is read at index 0 rather than by name.
    final String _sql = "SELECT isTorronor FROM contactx_dcache WHERE msisdn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the number of matching rows.
      final List<Boolean> _result = new ArrayList<Boolean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Boolean _item;
        final Integer _tmp;
        // A NULL isTorronor becomes a null element rather than false, so consumers must handle
        // null entries.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Read as an Integer so that NULL stays separate from zero; below, any non-zero value
          // becomes TRUE and zero becomes FALSE.
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _item = null;
        } else {
          _item = _tmp != 0;
        }
        _result.add(_item);
      }
      // Each element corresponds to one row. Callers that need a single answer have to combine the
      // elements themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters. Every column maps straight to a String, long
   * or boolean through the plain cursor accessors.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
