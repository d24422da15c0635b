/*
 * Keeps per-contact sync state in contactx_acp_meta_data: a timestamp ts, a lookup key, an isDirty
 * flag and a needSync flag. setAllDirty marks every row, the two clear methods unmark one
 * contact's row either when ts is unchanged or while storing a new ts and raising needSync, and
 * deleteAllDirty removes whatever is still marked. Calling them in that sequence therefore drops
 * rows of contacts that were never cleared. getIdsToUpdateExtras lists contacts with needSync
 * raised, clearNeedSync lowers it per contact, and getLookupById reads back the stored lookup key.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpId;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpLookupKey;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcpMetaDataDao_Impl extends AcpMetaDataDao {
  private final RoomDatabase __db;

  // OR IGNORE insert: a row that would break a constraint is skipped without an error, so an
  // existing row keeps its flags and ts.
  private final EntityInsertionAdapter<AcpMetaData> __insertionAdapterOfAcpMetaData;

  private final SharedSQLiteStatement __preparedStmtOfSetAllDirty;

  private final SharedSQLiteStatement __preparedStmtOfClearDirtyIfTsUnchangedAndNotNeedSync;

  private final SharedSQLiteStatement __preparedStmtOfClearDirtyAndSetNeedSyncIfTsChanged;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDirty;

  private final SharedSQLiteStatement __preparedStmtOfClearNeedSync;

  public AcpMetaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcpMetaData = new EntityInsertionAdapter<AcpMetaData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `contactx_acp_meta_data` (`needSync`,`ts`,`isDirty`,`acp_contactId`,`acp_lookupKey`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcpMetaData value) {
        // Booleans are stored as integers 1 and 0, which the queries below compare against
        // directly.
        final int _tmp;
        _tmp = value.getNeedSync() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getTs());
        final int _tmp_1;
        _tmp_1 = value.isDirty() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // The id is nested: with a null id both key columns are bound NULL, and with a null lookup
        // key object only column 5 is NULL.
        final AcpId _tmpId = value.getId();
        if (_tmpId != null) {
          stmt.bindLong(4, _tmpId.getContactId());
          final AcpLookupKey _tmpLookupKey = _tmpId.getLookupKey();
          if (_tmpLookupKey != null) {
            if (_tmpLookupKey.getLookupKey() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, _tmpLookupKey.getLookupKey());
            }
          } else {
            stmt.bindNull(5);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    this.__preparedStmtOfSetAllDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contactx_acp_meta_data SET isDirty=1";
        return _query;
      }
    };
    this.__preparedStmtOfClearDirtyIfTsUnchangedAndNotNeedSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isDirty is reset, and only when both contact id and ts match; needSync is neither
        // read nor changed. Example: stored ts 100 and call ts 100 clears the flag and returns 1;
        // call ts 150 returns 0.
        final String _query = "UPDATE contactx_acp_meta_data SET isDirty=0 WHERE acp_contactId=? AND ts=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDirtyAndSetNeedSyncIfTsChanged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches exactly the rows the previous statement skips for the same id and ts, so
        // for an existing row one of the two changes it. Example: stored ts 100, call ts 150
        // stores 150 and the new lookup key, raises needSync, clears isDirty and returns 1.
        final String _query = "UPDATE contactx_acp_meta_data SET ts=?, acp_lookupKey=?, needSync=1, isDirty=0\n"
                + "        WHERE acp_contactId=? AND ts<>? \n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contactx_acp_meta_data WHERE isDirty=1";
        return _query;
      }
    };
    this.__preparedStmtOfClearNeedSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contactx_acp_meta_data SET needSync=0 WHERE acp_contactId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<AcpMetaData> acpMetaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcpMetaData.insert(acpMetaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AcpMetaData> acpMetaData) {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so all of its writes commit or roll back
      // together.
      AcpMetaDataDao_Impl.super.update(acpMetaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatusByTs(final AcpMetaData acpMetaData) {
    __db.beginTransaction();
    try {
      // Same wrapping as update: the superclass logic for one row runs as a single unit.
      AcpMetaDataDao_Impl.super.updateStatusByTs(acpMetaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllDirty() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllDirty.acquire();
    __db.beginTransaction();
    try {
      // Every row becomes dirty, including rows already marked; the count is not needed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllDirty.release(_stmt);
    }
  }

  @Override
  public int clearDirtyIfTsUnchangedAndNotNeedSync(final long contactId, final long ts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDirtyIfTsUnchangedAndNotNeedSync.acquire();
    // Parameter 1 is the contact id and 2 the expected ts, matching the order of the WHERE clause.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ts);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDirtyIfTsUnchangedAndNotNeedSync.release(_stmt);
    }
  }

  @Override
  public int clearDirtyAndSetNeedSyncIfTsChanged(final long contactId, final String lookupKey,
      final long ts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDirtyAndSetNeedSyncIfTsChanged.acquire();
    // ts is bound twice: parameter 1 is the new value written by SET, parameter 4 is compared with
    // ts<>? to pick rows whose stored ts differs.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ts);
    _argIndex = 2;
    if (lookupKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lookupKey);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, contactId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, ts);
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this id or its ts already equals the given one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDirtyAndSetNeedSyncIfTsChanged.release(_stmt);
    }
  }

  @Override
  public void deleteAllDirty() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDirty.acquire();
    __db.beginTransaction();
    try {
      // Removes every row still flagged, whether it was flagged by setAllDirty or inserted with
      // isDirty set.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDirty.release(_stmt);
    }
  }

  @Override
  public void clearNeedSync(final long acpContactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNeedSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, acpContactId);
    __db.beginTransaction();
    try {
      // Lowers needSync for the one contact; an unknown id changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearNeedSync.release(_stmt);
    }
  }

  @Override
  public List<Long> getIdsToUpdateExtras() {
    final String _sql = "SELECT acp_contactId FROM contactx_acp_meta_data WHERE needSync=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; a NULL id is added as a null element rather than
      // skipped.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLookupById(final long acpContactId) {
    // Both parameters receive acpContactId: the ?>0 term makes the WHERE false for ids of zero or
    // below, so for example id 0 returns null without matching any row.
    final String _sql = "SELECT acp_lookupKey FROM contactx_acp_meta_data WHERE ?>0 AND acp_contactId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, acpContactId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, acpContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null results both when no row matches and when the stored lookup key is NULL, so a caller
      // cannot tell these apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  // No type converters are needed; booleans are mapped to integers inline in bind.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
