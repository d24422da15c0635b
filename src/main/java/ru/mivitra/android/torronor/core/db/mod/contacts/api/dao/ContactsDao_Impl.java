package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.MsisdnContactIdDto;
import ru.mivitra.android.torronor.core.db.mod.contacts.impl.converters.ContactsScopeConverter;

/**
 * Room DAO for the ContactsItem table. It also runs raw updates on PhonesItem and read-only
 * lookups on PhonesItem and CallLogEntry. Every write runs in its own transaction, which is
 * committed only if no exception escapes.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ContactsDao_Impl implements ContactsDao {
    private final RoomDatabase __db;

    private final ContactsScopeConverter __contactsScopeConverter = new ContactsScopeConverter();

    private final EntityInsertionAdapter<ContactsItem> __insertionAdapterOfContactsItem;

    private final EntityDeletionOrUpdateAdapter<ContactsItem> __deletionAdapterOfContactsItem;

    private final EntityDeletionOrUpdateAdapter<ContactsItem> __updateAdapterOfContactsItem;

    // Each shared statement is compiled once and reused. Every acquire must be paired with a
    // release in finally, or later calls cannot reuse the compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfSetBlackListed;

    private final SharedSQLiteStatement __preparedStmtOfSetContactPhonesBlackListed;

    public ContactsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactsItem = new EntityInsertionAdapter<ContactsItem>(__db) {
            @Override
            public String createQuery() {
                // A bound id of 0 becomes NULL through nullif, so SQLite assigns the next rowid.
                // For example, an item built with id 0 is stored under a fresh id, while an item
                // with id 42 is stored as 42. If a row with that id already exists, OR ABORT
                // throws and nothing from this statement is kept.
                return "INSERT OR ABORT INTO `ContactsItem` (`id`,`hInd`,`msisdn`,`displayName`,`isChatBot`,`firstName`,`lastName`,`backendAvatarId`,`actualAvatarUri`,`isTorronorUser`,`isBlackListed`,`acpContactId`,`acpVersion`,`acpLastUpdateTs`,`acpLookupKey`,`acpPhotoUri`,`acpPhotoThumbUri`,`implicit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContactsItem value) {
                // Position 1 feeds nullif(?, 0) in the INSERT, so an id of 0 means "assign one".
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getHInd());
                if (value.getMsisdn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMsisdn());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDisplayName());
                }
                final int _tmp;
                // Booleans are stored as 1/0 and read back as "!= 0", so any nonzero stored value
                // reads as true.
                _tmp = value.isChatBot() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getFirstName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastName());
                }
                if (value.getBackendAvatarId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getBackendAvatarId());
                }
                if (value.getActualAvatarUri() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getActualAvatarUri());
                }
                final int _tmp_1;
                _tmp_1 = value.isTorronorUser() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isBlackListed() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                // Nullable numeric fields bind SQL NULL instead of a number, so an absent value
                // stays NULL in the row.
                if (value.getAcpContactId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getAcpContactId());
                }
                if (value.getAcpVersion() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getAcpVersion());
                }
                if (value.getAcpLastUpdateTs() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getAcpLastUpdateTs());
                }
                if (value.getAcpLookupKey() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAcpLookupKey());
                }
                if (value.getAcpPhotoUri() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAcpPhotoUri());
                }
                if (value.getAcpPhotoThumbUri() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAcpPhotoThumbUri());
                }
                final int _tmp_3;
                _tmp_3 = value.getImplicit() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
            }
        };
        this.__deletionAdapterOfContactsItem = new EntityDeletionOrUpdateAdapter<ContactsItem>(__db) {
            @Override
            public String createQuery() {
                // Only the id is used. The other fields of the passed item are ignored, and an
                // item whose id has no row deletes nothing.
                return "DELETE FROM `ContactsItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContactsItem value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfContactsItem = new EntityDeletionOrUpdateAdapter<ContactsItem>(__db) {
            @Override
            public String createQuery() {
                // The WHERE id comes from the same getter as the SET id, so the row's id never
                // changes. An item whose id has no row updates nothing and returns 0.
                return "UPDATE OR ABORT `ContactsItem` SET `id` = ?,`hInd` = ?,`msisdn` = ?,`displayName` = ?,`isChatBot` = ?,`firstName` = ?,`lastName` = ?,`backendAvatarId` = ?,`actualAvatarUri` = ?,`isTorronorUser` = ?,`isBlackListed` = ?,`acpContactId` = ?,`acpVersion` = ?,`acpLastUpdateTs` = ?,`acpLookupKey` = ?,`acpPhotoUri` = ?,`acpPhotoThumbUri` = ?,`implicit` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContactsItem value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getHInd());
                if (value.getMsisdn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMsisdn());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDisplayName());
                }
                final int _tmp;
                _tmp = value.isChatBot() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getFirstName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastName());
                }
                if (value.getBackendAvatarId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getBackendAvatarId());
                }
                if (value.getActualAvatarUri() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getActualAvatarUri());
                }
                final int _tmp_1;
                _tmp_1 = value.isTorronorUser() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isBlackListed() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getAcpContactId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getAcpContactId());
                }
                if (value.getAcpVersion() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getAcpVersion());
                }
                if (value.getAcpLastUpdateTs() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getAcpLastUpdateTs());
                }
                if (value.getAcpLookupKey() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAcpLookupKey());
                }
                if (value.getAcpPhotoUri() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAcpPhotoUri());
                }
                if (value.getAcpPhotoThumbUri() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAcpPhotoThumbUri());
                }
                final int _tmp_3;
                _tmp_3 = value.getImplicit() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                // The 19th parameter is the WHERE id. It must stay in step with the first SET
                // value.
                stmt.bindLong(19, value.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ContactsItem";
                return _query;
            }
        };
        this.__preparedStmtOfSetBlackListed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ContactsItem SET isBlackListed = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetContactPhonesBlackListed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE PhonesItem SET isBlackListed = ? WHERE contactId = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertContact(final ContactsItem item) {
        // Room throws here if a suspending transaction is open, because this is a blocking call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This returns the rowid of the new row. A constraint failure throws out of the try,
            // so endTransaction rolls back.
            long _result = __insertionAdapterOfContactsItem.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> bulkInsertContact(final List<ContactsItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items go in one transaction. If one of them fails, none are kept. Ids come back
            // in input order, and an empty input yields an empty list.
            List<Long> _result = __insertionAdapterOfContactsItem.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteContact(final ContactsItem item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted: 0 when the id is absent, and at most 1
            // for an id that is the row key.
            _total += __deletionAdapterOfContactsItem.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateContact(final ContactsItem item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The result is the number of rows updated, with 0 meaning no row had this item's id.
            _total += __updateAdapterOfContactsItem.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // The default interface logic runs inside one transaction, so all its writes commit together
    // or not at all. The inner methods open their own transactions, which nest inside this one. If
    // any of them throws, setTransactionSuccessful is skipped and everything rolls back.
    @Override
    public void setBlackListedWithPhones(final long contactId, final boolean isBlackListed) {
        __db.beginTransaction();
        try {
            ContactsDao.DefaultImpls.setBlackListedWithPhones(ContactsDao_Impl.this, contactId, isBlackListed);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // This removes every ContactsItem row. The statement itself does not touch PhonesItem
            // or CallLogEntry.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release comes after endTransaction, so the statement is returned even when the
            // delete throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public int setBlackListed(final String id, final boolean isBlackListed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetBlackListed.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isBlackListed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null id binds NULL, and "id = NULL" is never true in SQL. The update then matches no
        // rows and returns 0.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetBlackListed.release(_stmt);
        }
    }

    @Override
    public int setContactPhonesBlackListed(final long contactId, final boolean blackListed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetContactPhonesBlackListed.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = blackListed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // All PhonesItem rows with this contactId get the same flag. The return value is how many
        // rows changed, which is 0 if the contact has no phones.
        _stmt.bindLong(_argIndex, contactId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetContactPhonesBlackListed.release(_stmt);
        }
    }

    @Override
    public Single<List<MsisdnContactIdDto>> phoneWithContactId(final String msisdn) {
        // An argument of exactly "+" turns off the prefix branch and returns rows whose msisdn
        // starts with the literal '992' or '7'. Any other value is a prefix match, so "123"
        // matches "123%". A '%' or '_' in the argument acts as a wildcard. A null argument makes
        // every comparison NULL, so the result is empty.
        final String _sql = "\n"
                + "            SELECT DISTINCT msisdn, contactId FROM PhonesItem phone\n"
                + "            WHERE ((phone.msisdn LIKE ? || '%') AND ?<>'+')\n"
                + "            OR (?='+' AND (phone.msisdn LIKE '992%' OR phone.msisdn LIKE '7%'))\n"
                + "        ";
        // The same msisdn fills all three placeholders in order: the LIKE prefix, the "<> '+'"
        // test and the "= '+'" test. The count of 3 must match the number of '?' marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        _argIndex = 2;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        _argIndex = 3;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        return RxRoom.createSingle(new Callable<List<MsisdnContactIdDto>>() {
            @Override
            public List<MsisdnContactIdDto> call() throws Exception {
                // Columns are read by position, with 0 as msisdn and 1 as contactId. Reordering
                // the SELECT list would swap the values silently.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<MsisdnContactIdDto> _result = new ArrayList<MsisdnContactIdDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        final Long _tmpContactId;
                        if (_cursor.isNull(1)) {
                            _tmpContactId = null;
                        } else {
                            _tmpContactId = _cursor.getLong(1);
                        }
                        // The constructor takes contactId first and msisdn second, the reverse of
                        // the column order.
                        _result.add(new MsisdnContactIdDto(_tmpContactId, _item));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is collected, not after call().
            // Each subscription to the returned Single therefore re-runs the query with the same
            // bound msisdn.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<MsisdnContactIdDto>> logWithContactId(final String msisdn) {
        // The matching rules are the same as in phoneWithContactId, but the rows come from
        // CallLogEntry instead of PhonesItem.
        final String _sql = "\n"
                + "            SELECT DISTINCT msisdn, contactId FROM CallLogEntry phone\n"
                + "            WHERE ((phone.msisdn LIKE ? || '%') AND ?<>'+')\n"
                + "            OR (?='+' AND (phone.msisdn LIKE '992%' OR phone.msisdn LIKE '7%'))\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        _argIndex = 2;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        _argIndex = 3;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        return RxRoom.createSingle(new Callable<List<MsisdnContactIdDto>>() {
            @Override
            public List<MsisdnContactIdDto> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<MsisdnContactIdDto> _result = new ArrayList<MsisdnContactIdDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        final Long _tmpContactId;
                        if (_cursor.isNull(1)) {
                            _tmpContactId = null;
                        } else {
                            _tmpContactId = _cursor.getLong(1);
                        }
                        _result.add(new MsisdnContactIdDto(_tmpContactId, _item));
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
    public Single<List<MsisdnContactIdDto>> logWithContactId() {
        // This query has no arguments and returns newest entries first by startTimestamp.
        final String _sql = "\n"
                + "            SELECT DISTINCT msisdn, contactId FROM CallLogEntry ORDER BY startTimestamp DESC            \n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<MsisdnContactIdDto>>() {
            @Override
            public List<MsisdnContactIdDto> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<MsisdnContactIdDto> _result = new ArrayList<MsisdnContactIdDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        final Long _tmpContactId;
                        if (_cursor.isNull(1)) {
                            _tmpContactId = null;
                        } else {
                            _tmpContactId = _cursor.getLong(1);
                        }
                        _result.add(new MsisdnContactIdDto(_tmpContactId, _item));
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
    public ContactsItem getContact(final long id) {
        // This returns null when no row has this id. If several rows matched, only the first would
        // be read.
        final String _sql = "SELECT * FROM ContactsItem WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the table's column order does not matter. A
            // missing column throws IllegalArgumentException before any row is read.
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
            final ContactsItem _result;
            if (_cursor.moveToFirst()) {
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
                    // acpVersion is bound with bindLong on write but read with getInt here. Values
                    // survive the round trip only if they fit in an int.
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
                // The arguments must follow the ContactsItem constructor order, which matches the
                // insert column list from id through implicit.
                _result = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed first, then the pooled query object is returned. Both happen
            // even if reading a column throws.
            _statement.release();
        }
    }
}
