/*
 * Implements the call log DAO over a Room database. It writes CallLogEntry rows with INSERT OR
 * REPLACE, runs fixed delete and update statements, and reads rows back into CallLogEntry objects
 * either directly or through an RxJava Single. Channel, direction and media type pass through
 * three converter instances, booleans are stored as 1 or 0, and nullable columns map to SQL NULL
 * in both directions. Every write runs between beginTransaction and endTransaction, so an
 * exception before setTransactionSuccessful rolls it back. The four methods that delegate to
 * CallLogDao.DefaultImpls wrap that interface body in one transaction opened here.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.api.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType;
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters.CallChannelConverter;
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters.CallDirectionConverter;
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters.MediaTypeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDao_Impl implements CallLogDao {
  // Database that every statement, query and transaction in this class runs against; it is set
  // once by the constructor and shared by all methods.
  private final RoomDatabase __db;

  // Built once per DAO instance, so the INSERT text is compiled once and reused for every
  // insertOrReplace call.
  private final EntityInsertionAdapter<CallLogEntry> __insertionAdapterOfCallLogEntry;

  // Converters are plain instances held by this DAO and used both ways: enum to text in bind, and
  // text back to enum when a cursor row is read.
  private final CallChannelConverter __callChannelConverter = new CallChannelConverter();

  private final CallDirectionConverter __callDirectionConverter = new CallDirectionConverter();

  private final MediaTypeConverter __mediaTypeConverter = new MediaTypeConverter();

  // Shared statements are taken with acquire and returned with release, so each fixed query is
  // compiled once and reused; every user releases in a finally block so the statement is handed
  // back even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCallLog;

  private final SharedSQLiteStatement __preparedStmtOfSetCallIsMissed;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CallLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogEntry = new EntityInsertionAdapter<CallLogEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique key is removed and
        // the new one written, so insertOrReplace also overwrites. The column order here fixes the
        // bind indexes 1 to 11 used below.
        return "INSERT OR REPLACE INTO `CallLogEntry` (`callId`,`msisdn`,`calleeTitle`,`contactId`,`avatarUri`,`startTimestamp`,`duration`,`channel`,`direction`,`missedCall`,`mediaType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CallLogEntry value) {
        if (value.getCallId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCallId());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsisdn());
        }
        if (value.getCalleeTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalleeTitle());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getContactId());
        }
        if (value.getAvatarUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarUri());
        }
        // startTimestamp and duration are primitives, so they are always bound and never NULL.
        stmt.bindLong(6, value.getStartTimestamp());
        stmt.bindLong(7, value.getDuration());
        // The converter may return null, which is then stored as NULL instead of text.
        final String _tmp = __callChannelConverter.fromCallChannel(value.getChannel());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __callDirectionConverter.fromDirection(value.getDirection());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // missedCall is stored as an integer, 1 for true and 0 for false; the readers below treat
        // any nonzero value as true.
        final int _tmp_2 = value.getMissedCall() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final String _tmp_3 = __mediaTypeConverter.fromMediaType(value.getMediaType());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteCallLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CallLogEntry WHERE callId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCallIsMissed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The missedCall<>? guard skips rows that already hold the target value, so the returned
        // count covers only rows whose flag actually changed.
        final String _query = "UPDATE CallLogEntry SET missedCall=? WHERE callId = ? AND missedCall<>? ";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CallLogEntry";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final CallLogEntry callLogEntry) {
    // Room rejects this blocking call while a suspending transaction is in progress on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the cached INSERT OR REPLACE with the bind mapping defined in the constructor.
      __insertionAdapterOfCallLogEntry.insert(callLogEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCallLogs(final List<CallLogEntry> callLogs) {
    // The interface's default body runs inside this transaction, so everything it writes commits
    // together at endTransaction or is rolled back if it throws. If that body calls other methods
    // of this DAO, their own begin/end pairs nest inside this one.
    __db.beginTransaction();
    try {
      CallLogDao.DefaultImpls.insertCallLogs(CallLogDao_Impl.this, callLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCallLog(final CallLogEntry callLog) {
    __db.beginTransaction();
    try {
      // Same wrapping as insertCallLogs, for a single entry.
      CallLogDao.DefaultImpls.insertCallLog(CallLogDao_Impl.this, callLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final CallLogEntry newCallLogEntry) {
    __db.beginTransaction();
    try {
      // Same wrapping; the decision between inserting and updating belongs to the default body,
      // which runs inside this one transaction.
      CallLogDao.DefaultImpls.insertOrUpdate(CallLogDao_Impl.this, newCallLogEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByCompare(final CallLogEntry oldCallLogEntry,
      final CallLogEntry newCallLogEntry) {
    __db.beginTransaction();
    try {
      // Both the old and new entries go to the default body unchanged; this method only supplies
      // the transaction around it.
      CallLogDao.DefaultImpls.updateByCompare(CallLogDao_Impl.this, oldCallLogEntry, newCallLogEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCallLog(final String callId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCallLog.acquire();
    int _argIndex = 1;
    // A null callId binds NULL, and callId = NULL matches no row in SQL, so the delete then
    // returns 0.
    if (callId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement to the pool whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteCallLog.release(_stmt);
    }
  }

  @Override
  public int setCallIsMissed(final String callId, final boolean isMissed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCallIsMissed.acquire();
    int _argIndex = 1;
    // The flag is bound twice, as the new value at index 1 and as the compared value at index 3.
    // Example: a row already at missedCall=1 with setCallIsMissed(id, true) gives SET 1 WHERE
    // missedCall<>1, so the row is untouched and the result is 0.
    final int _tmp = isMissed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (callId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // As in deleteCallLog, a null callId matches nothing and leaves the count at 0.
      _stmt.bindString(_argIndex, callId);
    }
    _argIndex = 3;
    final int _tmp_1 = isMissed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCallIsMissed.release(_stmt);
    }
  }

  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    // Removes all rows without a WHERE clause and returns how many were deleted, which is 0 on an
    // empty table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public CallLogEntry getCallLogEntry(final String callId) {
    final String _sql = "SELECT * FROM CallLogEntry WHERE callId=?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (callId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callId);
    }
    // The query runs synchronously on the caller's thread, so this method blocks until the row is
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * depends on the table's current columns; getColumnIndexOrThrow fails at once if an
      // expected column is absent, rather than reading a wrong index.
      final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
      final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfCalleeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calleeTitle");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMissedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCall");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final CallLogEntry _result;
      // Only the first row is read. The result is null when the id matches no row, so callers must
      // handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpCallId;
        if (_cursor.isNull(_cursorIndexOfCallId)) {
          _tmpCallId = null;
        } else {
          _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
        }
        final String _tmpMsisdn;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _tmpCalleeTitle;
        if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
          _tmpCalleeTitle = null;
        } else {
          _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
        }
        // contactId is read into a boxed Long so that a NULL column stays null instead of becoming
        // 0.
        final Long _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        }
        final String _tmpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final CallChannel _tmpChannel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannel);
        }
        // A NULL channel column reaches the converter as null; what enum value, if any, that
        // yields depends on the converter.
        _tmpChannel = __callChannelConverter.fromString(_tmp);
        final CallDirection _tmpDirection;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDirection);
        }
        _tmpDirection = __callDirectionConverter.fromString(_tmp_1);
        final boolean _tmpMissedCall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMissedCall);
        // Any nonzero stored value counts as missed, matching the 1/0 written by the insert
        // adapter.
        _tmpMissedCall = _tmp_2 != 0;
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        _tmpMediaType = __mediaTypeConverter.fromString(_tmp_3);
        _result = new CallLogEntry(_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpAvatarUri,_tmpStartTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<CallLogEntry>> getCallLogsByMissingAsSingle(final boolean missing) {
    // Rows come back newest first by startTimestamp, filtered on the stored 1/0 flag.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM CallLogEntry call\n"
            + "        WHERE missedCall = ?\n"
            + "        ORDER BY startTimestamp DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = missing ? 1 : 0;
    // The flag is bound once, when this method is called; every subscription to the returned
    // Single reuses that binding.
    _statement.bindLong(_argIndex, _tmp);
    // The Callable runs when the Single is subscribed, not when this method returns, so the query
    // runs on whatever thread performs the subscription.
    return RxRoom.createSingle(new Callable<List<CallLogEntry>>() {
      @Override
      public List<CallLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfCalleeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calleeTitle");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfMissedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCall");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          // The list is pre-sized to the cursor's row count to avoid growing it while rows are
          // added.
          final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
          // With no matching rows the loop never runs and an empty list is returned rather than
          // null.
          while(_cursor.moveToNext()) {
            final CallLogEntry _item;
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpCalleeTitle;
            if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
              _tmpCalleeTitle = null;
            } else {
              _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
            }
            final Long _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final CallChannel _tmpChannel;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            _tmpChannel = __callChannelConverter.fromString(_tmp_1);
            final CallDirection _tmpDirection;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDirection);
            }
            _tmpDirection = __callDirectionConverter.fromString(_tmp_2);
            final boolean _tmpMissedCall;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMissedCall);
            _tmpMissedCall = _tmp_3 != 0;
            final MediaType _tmpMediaType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMediaType);
            }
            _tmpMediaType = __mediaTypeConverter.fromString(_tmp_4);
            _item = new CallLogEntry(_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpAvatarUri,_tmpStartTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is finalized, not after each call, so
      // the same bound query stays usable for repeated subscriptions to the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int deleteCallLogList(final List<String> callIdList) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built with one placeholder per id; for example three ids give DELETE FROM
    // CallLogEntry WHERE callId IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CallLogEntry WHERE callId IN (");
    final int _inputSize = callIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so this statement is compiled on each call instead
    // of being held as a shared prepared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind to positions 1, 2, 3 and so on in list order. A null id binds NULL, which matches
    // no row, so only non-null ids can delete anything.
    for (String _item : callIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The result is the total number of rows removed. Ids that match no row, including
      // duplicates of an id already removed, add nothing to it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because the three converters are instantiated directly as fields of this
  // class instead of being supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
