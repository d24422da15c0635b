/*
 * Runs the contactx_remote_sync_queue table as a work queue, marking rows with an enqueued flag.
 * insert adds rows, and enqueueNextItems flags up to count rows whose action code exceeds 10,
 * ordered by action and then isImplicit. getEnqueuedItems reads the flagged rows back in that same
 * order. The dequeue methods delete flagged rows, either all of them or only those with a given
 * action and implicit flag, and clearEnqueued unflags every row. enqueueAndGetItems runs the
 * interface's default body inside a single transaction, and ContactXSyncActionConverter turns each
 * SyncAction into its stored integer and back.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.dao;

import android.database.Cursor;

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

import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.ContactXRemoteSyncQueue;
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.SyncAction;
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.converter.ContactXSyncActionConverter;
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactName;

public final class ContactXRemoteSyncQueueDao_Impl implements ContactXRemoteSyncQueueDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves the insert binding, the three action-filtered deletes and the
   * read mapping. fromScope produces the stored int and fromInt turns it back into a SyncAction.
   */
  private final ContactXSyncActionConverter contactXSyncActionConverter = new ContactXSyncActionConverter();

  /**
   * With INSERT OR ABORT, a constraint conflict throws. Inside insert's transaction that throw
   * leaves the transaction unmarked, so the whole batch is rolled back.
   */
  private final EntityInsertionAdapter<ContactXRemoteSyncQueue> __insertionAdapterOfContactXRemoteSyncQueue;

  private final SharedSQLiteStatement __preparedStmtOfEnqueueNextItems;

  private final SharedSQLiteStatement __preparedStmtOfClearEnqueued;

  private final SharedSQLiteStatement __preparedStmtOfDequeueItems;

  private final SharedSQLiteStatement __preparedStmtOfDequeueSentExplicitItems;

  private final SharedSQLiteStatement __preparedStmtOfDequeueDeletedItems;

  private final SharedSQLiteStatement __preparedStmtOfDequeueSentImplicitItems;

  public ContactXRemoteSyncQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactXRemoteSyncQueue = new EntityInsertionAdapter<ContactXRemoteSyncQueue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contactx_remote_sync_queue` (`action`,`msisdn`,`msisdnFormatted`,`acpContactId`,`isImplicit`,`enqueued`,`contact_display_name`,`contact_first_name`,`contact_last_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactXRemoteSyncQueue value) {
        // The action column holds the converter's integer code, not the SyncAction itself.
        stmt.bindLong(1, contactXSyncActionConverter.fromScope(value.getAction()));
        if (value.getMsisdn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsisdn());
        }
        if (value.getMsisdnFormatted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsisdnFormatted());
        }
        stmt.bindLong(4, value.getAcpContactId());
        // Both booleans are stored as 1 or 0. The read path turns any non-zero value back into
        // true.
        final int _tmp = value.isImplicit() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.getEnqueued() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The ContactName is spread over three columns. A null name writes NULL to all three, and
        // getEnqueuedItems turns three NULLs back into a null name.
        final ContactName _tmpName = value.getName();
        if (_tmpName != null) {
          if (_tmpName.getDisplayName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpName.getDisplayName());
          }
          if (_tmpName.getFirstName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpName.getFirstName());
          }
          if (_tmpName.getLastName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpName.getLastName());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__preparedStmtOfEnqueueNextItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery takes the first count eligible rows. Sorting isImplicit ascending puts rows
        // with 0 before rows with 1 within each action. The outer UPDATE flags every row whose
        // action and msisdn concatenate to a selected key: action 11 with msisdn "5" gives "115".
        // A NULL msisdn makes the key NULL, so such rows are never flagged. A negative count means
        // no limit in SQLite, so every eligible row is flagged.
        final String _query = "\n        UPDATE contactx_remote_sync_queue SET enqueued=1\n        WHERE `action`||msisdn IN (\n            SELECT `action`||msisdn FROM contactx_remote_sync_queue WHERE `action`>10 ORDER BY `action`, isImplicit ASC LIMIT ?\n        )\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfClearEnqueued = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unflags every row, returning any flagged but unsent rows to the unflagged pool for a
        // later enqueueNextItems.
        final String _query = "UPDATE contactx_remote_sync_queue SET enqueued=0";
        return _query;
      }
    };
    this.__preparedStmtOfDequeueItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every flagged row regardless of action or implicit flag.
        final String _query = "DELETE FROM contactx_remote_sync_queue WHERE enqueued=1";
        return _query;
      }
    };
    this.__preparedStmtOfDequeueSentExplicitItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes flagged rows with the given action whose isImplicit is 0.
        final String _query = "DELETE FROM contactx_remote_sync_queue WHERE enqueued=1 AND `action`=? AND isImplicit=0";
        return _query;
      }
    };
    this.__preparedStmtOfDequeueDeletedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes flagged rows with the given action, implicit or not.
        final String _query = "DELETE FROM contactx_remote_sync_queue WHERE enqueued=1 AND `action`=?";
        return _query;
      }
    };
    this.__preparedStmtOfDequeueSentImplicitItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes flagged rows with the given action whose isImplicit is 1.
        final String _query = "DELETE FROM contactx_remote_sync_queue WHERE enqueued=1 AND `action`=? AND isImplicit=1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ContactXRemoteSyncQueue> items) {
    // The whole list is inserted in one transaction, so a failure on any item discards the earlier
    // ones too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactXRemoteSyncQueue.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactXRemoteSyncQueue> enqueueAndGetItems(final int count) {
    // Wrapping the default body in one transaction makes everything it does with this DAO commit
    // together. Nested transactions opened by the other methods join this one.
    __db.beginTransaction();
    try {
      List<ContactXRemoteSyncQueue> _result = ContactXRemoteSyncQueueDao.DefaultImpls.enqueueAndGetItems(ContactXRemoteSyncQueueDao_Impl.this, count);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void enqueueNextItems(final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnqueueNextItems.acquire();
    int _argIndex = 1;
    // count fills the LIMIT placeholder in the subquery.
    _stmt.bindLong(_argIndex, count);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEnqueueNextItems.release(_stmt);
    }
  }

  @Override
  public void clearEnqueued() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEnqueued.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEnqueued.release(_stmt);
    }
  }

  @Override
  public void dequeueItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDequeueItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDequeueItems.release(_stmt);
    }
  }

  @Override
  public void dequeueSentExplicitItems(final SyncAction action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDequeueSentExplicitItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactXSyncActionConverter.fromScope(action));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDequeueSentExplicitItems.release(_stmt);
    }
  }

  @Override
  public void dequeueDeletedItems(final SyncAction action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDequeueDeletedItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactXSyncActionConverter.fromScope(action));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDequeueDeletedItems.release(_stmt);
    }
  }

  @Override
  public void dequeueSentImplicitItems(final SyncAction action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDequeueSentImplicitItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactXSyncActionConverter.fromScope(action));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDequeueSentImplicitItems.release(_stmt);
    }
  }

  @Override
  public List<ContactXRemoteSyncQueue> getEnqueuedItems() {
    // The ordering matches the one used in enqueueNextItems, so callers see rows in the order they
    // were selected.
    final String _sql = "SELECT * FROM contactx_remote_sync_queue WHERE enqueued=1 ORDER BY `action`, isImplicit ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfMsisdnFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdnFormatted");
      final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
      final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isImplicit");
      final int _cursorIndexOfEnqueued = CursorUtil.getColumnIndexOrThrow(_cursor, "enqueued");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_display_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_last_name");
      final List<ContactXRemoteSyncQueue> _result = new ArrayList<ContactXRemoteSyncQueue>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactXRemoteSyncQueue _item;
        final SyncAction _tmpAction;
        final int _tmp;
        // The action is stored as an integer and mapped back to a SyncAction through the
        // converter.
        _tmp = _cursor.getInt(_cursorIndexOfAction);
        _tmpAction = contactXSyncActionConverter.fromInt(_tmp);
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
        final long _tmpAcpContactId;
        _tmpAcpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
        final boolean _tmpIsImplicit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImplicit);
        _tmpIsImplicit = _tmp_1 != 0;
        final boolean _tmpEnqueued;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnqueued);
        _tmpEnqueued = _tmp_2 != 0;
        final ContactName _tmpName;
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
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
        // A ContactName is built when at least one part is present. For example, a first name
        // alone gives ContactName(null, "A", null), while three NULLs give a null name.
        if (_tmpDisplayName != null || _tmpFirstName != null || _tmpLastName != null) {
          _tmpName = new ContactName(_tmpDisplayName,_tmpFirstName,_tmpLastName);
        } else {
          _tmpName = null;
        }
        // The constructor takes name fourth, before acpContactId, which differs from the column
        // order.
        _item = new ContactXRemoteSyncQueue(_tmpAction,_tmpMsisdn,_tmpMsisdnFormatted,_tmpName,_tmpAcpContactId,_tmpIsImplicit,_tmpEnqueued);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so Room supplies no converters here. The SyncAction converter is
   * created directly as a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
