/*
 * Stores and reads PhonesItem rows in the PhonesItem table through a Room database. Updates find a
 * row by its contactId and msisdn together. The constructor builds three statement adapters and
 * two shared delete statements once, and every write later reuses them. Each write runs inside its
 * own begin, setTransactionSuccessful and end sequence, so an exception rolls that write back.
 * Reads build a RoomSQLiteQuery, run it through DBUtil.query, turn each cursor row into a new
 * PhonesItem by looking up columns by name, and close the cursor and release the query in a
 * finally block. Booleans go through the table as integers 1 and 0, and the nullable acpType goes
 * through as NULL or an integer.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem;

public final class PhonesDao_Impl implements PhonesDao {
    /**
     * Database that every adapter, shared statement and query below runs against. Each operation
     * calls assertNotSuspendingTransaction on it before doing any database work.
     */
    private final RoomDatabase db;

    /**
     * Used only by insertPhone. With OR ABORT, a row that breaks a table constraint makes the
     * statement fail with an exception, so insertPhone's transaction is never marked successful.
     */
    private final EntityInsertionAdapter<PhonesItem> insertionAdapterOfPhonesItem;

    /**
     * Used only by bulkInsertPhone. With OR REPLACE, SQLite deletes an existing row that conflicts
     * on a uniqueness constraint and then inserts the new one, instead of failing.
     */
    private final EntityInsertionAdapter<PhonesItem> bulkInsertionAdapterOfPhonesItem;

    /**
     * Used by updatePhone and bulkUpdatePhone. It rewrites every column of the row whose contactId
     * and msisdn equal the item's own values.
     */
    private final EntityDeletionOrUpdateAdapter<PhonesItem> updateAdapterOfPhonesItem;

    /**
     * Acquired before each deletePhonesByContactId call and released after it, so the compiled
     * DELETE can be reused instead of rebuilt.
     */
    private final SharedSQLiteStatement deleteByContactIdStatement;

    /**
     * Same acquire and release pattern as the delete-by-contact statement, but with no parameters.
     */
    private final SharedSQLiteStatement clearStatement;

    public PhonesDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfPhonesItem = new EntityInsertionAdapter<PhonesItem>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PhonesItem value) {
                // Parameter indexes 1 to 10 must follow the column order in createQuery.
                // Reordering one side without the other would write values into the wrong columns.
                stmt.bindLong(1, value.getContactId());
                // A null msisdn is stored as SQL NULL rather than as a string.
                if (value.getMsisdn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsisdn());
                }
                if (value.getOriginalMsisdn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOriginalMsisdn());
                }
                // Booleans are stored as 1 or 0. The readers below treat any nonzero value as
                // true.
                final int _tmp = value.isPrimary() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1 = value.isTorronorUser() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2 = value.isBlackListed() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                // acpType is an Integer, so null is kept as NULL rather than turned into 0.
                if (value.getAcpType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getAcpType());
                }
                final int _tmp_3 = value.isDirty() ? 1 : 0;
                stmt.bindLong(8, _tmp_3);
                final int _tmp_4 = value.getToDelete() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                final int _tmp_5 = value.getImplicit() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
            }

            @Override
            public String createQuery() {
                // There are ten placeholders, one for each bind call in bind above.
                return "INSERT OR ABORT INTO `PhonesItem` (`contactId`,`msisdn`,`originalMsisdn`,`isPrimary`,`isTorronorUser`,`isBlackListed`,`acpType`,`isDirty`,`toDelete`,`implicit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The binding is the same as the single-item adapter. Only the conflict clause in
        // createQuery differs.
        this.bulkInsertionAdapterOfPhonesItem = new EntityInsertionAdapter<PhonesItem>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PhonesItem value) {
                stmt.bindLong(1, value.getContactId());
                if (value.getMsisdn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsisdn());
                }
                if (value.getOriginalMsisdn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOriginalMsisdn());
                }
                final int _tmp = value.isPrimary() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1 = value.isTorronorUser() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2 = value.isBlackListed() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                if (value.getAcpType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getAcpType());
                }
                final int _tmp_3 = value.isDirty() ? 1 : 0;
                stmt.bindLong(8, _tmp_3);
                final int _tmp_4 = value.getToDelete() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                final int _tmp_5 = value.getImplicit() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PhonesItem` (`contactId`,`msisdn`,`originalMsisdn`,`isPrimary`,`isTorronorUser`,`isBlackListed`,`acpType`,`isDirty`,`toDelete`,`implicit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapterOfPhonesItem = new EntityDeletionOrUpdateAdapter<PhonesItem>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PhonesItem value) {
                // Parameters 1 to 10 fill the SET list, in the same order as the insert adapters.
                stmt.bindLong(1, value.getContactId());
                if (value.getMsisdn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsisdn());
                }
                if (value.getOriginalMsisdn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOriginalMsisdn());
                }
                final int _tmp = value.isPrimary() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1 = value.isTorronorUser() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2 = value.isBlackListed() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                if (value.getAcpType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getAcpType());
                }
                final int _tmp_3 = value.isDirty() ? 1 : 0;
                stmt.bindLong(8, _tmp_3);
                final int _tmp_4 = value.getToDelete() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                final int _tmp_5 = value.getImplicit() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
                // Parameters 11 and 12 fill the WHERE clause from the same item, so SET writes the
                // same contactId and msisdn back. The update cannot move a row to a different key.
                // In SQL, msisdn = NULL is never true, so an item with a null msisdn matches no
                // row and changes nothing.
                stmt.bindLong(11, value.getContactId());
                if (value.getMsisdn() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMsisdn());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation during the update throw, rather than skip
                // or replace the row.
                return "UPDATE OR ABORT `PhonesItem` SET `contactId` = ?,`msisdn` = ?,`originalMsisdn` = ?,`isPrimary` = ?,`isTorronorUser` = ?,`isBlackListed` = ?,`acpType` = ?,`isDirty` = ?,`toDelete` = ?,`implicit` = ? WHERE `contactId` = ? AND `msisdn` = ?";
            }
        };
        this.deleteByContactIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The table is written in lower case here. SQLite compares table names without
                // regard to case, so this is the same PhonesItem table.
                final String _query = "DELETE FROM phonesitem WHERE contactId = ?";
                return _query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this removes every row in the table.
                final String _query = "DELETE FROM PhonesItem";
                return _query;
            }
        };
    }

    @Override
    public void insertPhone(final PhonesItem item) {
        // Room throws here if the calling thread is inside a suspending transaction. That check
        // comes before any database work.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls the insert back.
            insertionAdapterOfPhonesItem.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void bulkInsertPhone(final List<PhonesItem> items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction. If any row throws, none of the
            // list is kept. An empty list commits an empty transaction.
            bulkInsertionAdapterOfPhonesItem.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updatePhone(final PhonesItem item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows changed, but that count is dropped here. An item
            // that matches no row is not an error.
            updateAdapterOfPhonesItem.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int bulkUpdatePhone(final List<PhonesItem> items) {
        db.assertNotSuspendingTransaction();
        int _total = 0;
        db.beginTransaction();
        try {
            _total +=updateAdapterOfPhonesItem.handleMultiple(items);
            db.setTransactionSuccessful();
            // The return sits inside try, but finally still runs endTransaction after
            // setTransactionSuccessful. The commit therefore happens before the caller receives
            // the count.
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deletePhonesByContactId(final long contactId) {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction. It is released in finally, so
        // it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByContactIdStatement.acquire();
        // The contact id is bound on every call, because the shared statement keeps no value from
        // one call to the next.
        _stmt.bindLong(1, contactId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByContactIdStatement.release(_stmt);
        }
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            // Deletes all rows in one statement. Any failure rolls it back.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public List<PhonesItem> getAllPhones() {
        // Columns are found by name below, so the physical column order of the table does not
        // matter. A missing column makes getColumnIndexOrThrow throw.
        final String _sql = "SELECT * from PhonesItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
            final int _cursorIndexOfOriginalMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMsisdn");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfIsTorronorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
            final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
            final int _cursorIndexOfAcpType = CursorUtil.getColumnIndexOrThrow(_cursor, "acpType");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
            final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
            // The list is sized from the row count. A table with no rows gives an empty list,
            // never null.
            final List<PhonesItem> _result = new ArrayList<PhonesItem>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext moves to row one. It
            // returns false once the rows run out.
            while (_cursor.moveToNext()) {
                final PhonesItem _item;
                final long _tmpContactId;
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                final String _tmpMsisdn;
                // A NULL msisdn is checked with isNull so it becomes a Java null, not an empty
                // string.
                if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                    _tmpMsisdn = null;
                } else {
                    _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                }
                final String _tmpOriginalMsisdn;
                if (_cursor.isNull(_cursorIndexOfOriginalMsisdn)) {
                    _tmpOriginalMsisdn = null;
                } else {
                    _tmpOriginalMsisdn = _cursor.getString(_cursorIndexOfOriginalMsisdn);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                // Any nonzero stored integer reads as true, which mirrors the 1 and 0 written by
                // the adapters.
                _tmpIsPrimary = _tmp != 0;
                final boolean _tmpIsTorronorUser;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
                _tmpIsTorronorUser = _tmp_1 != 0;
                final boolean _tmpIsBlackListed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlackListed);
                _tmpIsBlackListed = _tmp_2 != 0;
                final Integer _tmpAcpType;
                // A NULL acpType stays null, and other values are boxed to an Integer.
                if (_cursor.isNull(_cursorIndexOfAcpType)) {
                    _tmpAcpType = null;
                } else {
                    _tmpAcpType = _cursor.getInt(_cursorIndexOfAcpType);
                }
                final boolean _tmpIsDirty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = _tmp_3 != 0;
                final boolean _tmpToDelete;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfToDelete);
                _tmpToDelete = _tmp_4 != 0;
                final boolean _tmpImplicit;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfImplicit);
                _tmpImplicit = _tmp_5 != 0;
                // The constructor arguments follow the same field order the adapters bind.
                // Changing PhonesItem's constructor means changing this call in every reader.
                _item = new PhonesItem(_tmpContactId,_tmpMsisdn,_tmpOriginalMsisdn,_tmpIsPrimary,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpType,_tmpIsDirty,_tmpToDelete,_tmpImplicit);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so neither is left
            // open when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long getContactByMsisdn(final String msisdn) {
        // This query has no ORDER BY or LIMIT. If several rows share the msisdn, the result is the
        // contactId of whichever row SQLite returns first.
        final String _sql = "Select contactId from PhonesItem where msisdn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null msisdn is bound as NULL. Since msisdn = NULL is never true, the method then
        // returns null.
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Long _result;
            // If no row matched, the result is null, so callers must handle a null Long.
            if(_cursor.moveToFirst()) {
                // Column 0 is contactId, the only selected column.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PhonesItem> getPhones(final long id) {
        // "isTorronorUser = 1" and "isBlackListed = 0" evaluate to 1 or 0, and DESC puts the 1s
        // first. Rows sort into these groups: torronor users before others, then non-blacklisted
        // before blacklisted, then msisdn ascending. For example, (user, blacklisted, "7001")
        // comes before (non-user, not blacklisted, "7000").
        final String _sql = "SELECT * FROM phonesitem WHERE contactId = ? ORDER BY isTorronorUser = 1 DESC, isBlackListed = 0 DESC, msisdn ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only rows for this contact id are returned, in the order given by the ORDER BY comment
        // above. An unknown id gives an empty list.
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
            final int _cursorIndexOfOriginalMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMsisdn");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfIsTorronorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
            final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
            final int _cursorIndexOfAcpType = CursorUtil.getColumnIndexOrThrow(_cursor, "acpType");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
            final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
            // Row mapping is the same as in getAllPhones. Only the SQL filter and the order
            // differ.
            final List<PhonesItem> _result = new ArrayList<PhonesItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhonesItem _item;
                final long _tmpContactId;
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                final String _tmpMsisdn;
                if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                    _tmpMsisdn = null;
                } else {
                    _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                }
                final String _tmpOriginalMsisdn;
                if (_cursor.isNull(_cursorIndexOfOriginalMsisdn)) {
                    _tmpOriginalMsisdn = null;
                } else {
                    _tmpOriginalMsisdn = _cursor.getString(_cursorIndexOfOriginalMsisdn);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp != 0;
                final boolean _tmpIsTorronorUser;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
                _tmpIsTorronorUser = _tmp_1 != 0;
                final boolean _tmpIsBlackListed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlackListed);
                _tmpIsBlackListed = _tmp_2 != 0;
                final Integer _tmpAcpType;
                if (_cursor.isNull(_cursorIndexOfAcpType)) {
                    _tmpAcpType = null;
                } else {
                    _tmpAcpType = _cursor.getInt(_cursorIndexOfAcpType);
                }
                final boolean _tmpIsDirty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = _tmp_3 != 0;
                final boolean _tmpToDelete;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfToDelete);
                _tmpToDelete = _tmp_4 != 0;
                final boolean _tmpImplicit;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfImplicit);
                _tmpImplicit = _tmp_5 != 0;
                _item = new PhonesItem(_tmpContactId,_tmpMsisdn,_tmpOriginalMsisdn,_tmpIsPrimary,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpType,_tmpIsDirty,_tmpToDelete,_tmpImplicit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PhonesItem> getAllPolyphones() {
        // Keeps only rows whose isTorronorUser column holds exactly 1. The order of the returned
        // list is whatever SQLite produces.
        final String _sql = "SELECT * FROM phonesitem WHERE isTorronorUser = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
            final int _cursorIndexOfOriginalMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMsisdn");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfIsTorronorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
            final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
            final int _cursorIndexOfAcpType = CursorUtil.getColumnIndexOrThrow(_cursor, "acpType");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
            final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
            // An empty list is returned when no row matches.
            final List<PhonesItem> _result = new ArrayList<PhonesItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhonesItem _item;
                final long _tmpContactId;
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                final String _tmpMsisdn;
                if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                    _tmpMsisdn = null;
                } else {
                    _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                }
                final String _tmpOriginalMsisdn;
                if (_cursor.isNull(_cursorIndexOfOriginalMsisdn)) {
                    _tmpOriginalMsisdn = null;
                } else {
                    _tmpOriginalMsisdn = _cursor.getString(_cursorIndexOfOriginalMsisdn);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp != 0;
                final boolean _tmpIsTorronorUser;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
                _tmpIsTorronorUser = _tmp_1 != 0;
                final boolean _tmpIsBlackListed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlackListed);
                _tmpIsBlackListed = _tmp_2 != 0;
                final Integer _tmpAcpType;
                if (_cursor.isNull(_cursorIndexOfAcpType)) {
                    _tmpAcpType = null;
                } else {
                    _tmpAcpType = _cursor.getInt(_cursorIndexOfAcpType);
                }
                final boolean _tmpIsDirty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = _tmp_3 != 0;
                final boolean _tmpToDelete;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfToDelete);
                _tmpToDelete = _tmp_4 != 0;
                final boolean _tmpImplicit;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfImplicit);
                _tmpImplicit = _tmp_5 != 0;
                _item = new PhonesItem(_tmpContactId,_tmpMsisdn,_tmpOriginalMsisdn,_tmpIsPrimary,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpType,_tmpIsDirty,_tmpToDelete,_tmpImplicit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Boolean> getIsTorronorUserByMsisdn(final String msisdn) {
        // Returns one entry per row with this msisdn. The list has several entries when the same
        // msisdn appears under several contacts, and it is empty when there is none.
        final String _sql = "SELECT isTorronorUser FROM phonesitem WHERE msisdn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in getContactByMsisdn, a null msisdn binds NULL, matches no row, and yields an empty
        // list.
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<Boolean> _result = new ArrayList<Boolean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Boolean _item;
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // A NULL column gives a null Boolean, and any other value follows the nonzero
                // rule. For example, stored values 1, 0 and NULL give true, false and null.
                _item = _tmp == null ? null : _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, because every field maps directly to a SQLite type and no type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
