/*
 * Implements SessionInfoDao on top of a RoomDatabase. Each write runs in its own transaction, and
 * each read turns cursor rows into SessionInfo objects through one private converter. Single-row
 * reads use LIMIT 1 and yield null, or nothing, when the table is empty. The Rx reads defer the
 * query until subscription, and the Observable ones run it again whenever Room reports that the
 * SessionInfo table changed. Updates and clear have no WHERE clause, so they touch every stored
 * row.
 */
package ru.mivitra.android.torronor.core.db.mod.core.session.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo;

/**
 * Room DAO for the SessionInfo table, which holds the one session of the user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionInfoDao_Impl implements SessionInfoDao {
  // The database that owns the connection and transactions; every query and statement in this
  // class runs against it.
  private final RoomDatabase __db;

  // Built once in the constructor, so its compiled INSERT statement is reused across
  // insertSessionInfo calls.
  private final EntityInsertionAdapter<SessionInfo> __insertionAdapterOfSessionInfo;

  public SessionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionInfo = new EntityInsertionAdapter<SessionInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as an existing key, fails the statement and
        // the insert throws instead of replacing the row.
        return "INSERT OR ABORT INTO `SessionInfo` (`id`,`msisdn`,`sessionId`,`deviceId`,`createdAt`,`userName`,`avatarId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionInfo value) {
        // Bind positions must follow the column order in createQuery. id, createdAt and avatarId
        // are primitives and are always bound as numbers, while each string field is bound as SQL
        // NULL when it is null.
        stmt.bindLong(1, value.getId());
        if (value.getMsisdn() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getMsisdn()); }
        if (value.getSessionId() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getSessionId()); }
        if (value.getDeviceId() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getDeviceId()); }
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getUserName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getUserName()); }
        stmt.bindLong(7, value.getAvatarId());
      }
    };
  }

  @Override
  public long insertSessionInfo(final SessionInfo sessionInfo) {
    // Room throws here if a blocking call is made while a coroutine-based transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row; a conflict throws before
      // setTransactionSuccessful, so the finally block rolls back.
      final long _result = __insertionAdapterOfSessionInfo.insertAndReturnId(sessionInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SessionInfo getSessionInfo() {
    // LIMIT 1 without ORDER BY: if several rows exist, SQL does not define which one comes back.
    final String _sql = "SELECT * FROM SessionInfo LIMIT 1";
    // Takes a pooled query object with zero arguments; it must be released (the finally below) so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SessionInfo _result;
      // An empty table leaves the cursor with no first row, so the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_SessionInfo(_cursor);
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
  public Maybe<SessionInfo> getSessionInfoAsMaybe() {
    final String _sql = "SELECT * FROM SessionInfo LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs only when a subscriber triggers call(); each call opens and closes its own
    // cursor.
    final Callable<SessionInfo> _callable = new Callable<SessionInfo>() {
      @Override
      public SessionInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SessionInfo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SessionInfo(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement lives as long as the callable, because the callable can run again on
      // each subscription; it is released only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // Maybe.fromCallable completes empty when call() returns null, so an empty table gives
    // completion without a value.
    return Maybe.fromCallable(_callable);
  }

  @Override
  public Observable<SessionInfo> getSessionInfoAsObservable() {
    final String _sql = "SELECT * FROM SessionInfo LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<SessionInfo> _callable = new Callable<SessionInfo>() {
      @Override
      public SessionInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SessionInfo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SessionInfo(_cursor);
          } else {
            _result = null;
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
    };
    // RxRoom runs the callable again after each invalidation of the SessionInfo table; a null
    // result (empty table) is skipped, so subscribers see no emission rather than an error.
    return RxRoom.createObservable(__db, false, new String[]{"SessionInfo"}, _callable);
  }

  @Override
  public Observable<List<SessionInfo>> getSessionInfoAsListObservable() {
    // No LIMIT here, so every row is returned; an empty table emits an empty list instead of being
    // skipped as in getSessionInfoAsObservable.
    final String _sql = "SELECT * FROM SessionInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<SessionInfo>> _callable = new Callable<List<SessionInfo>>() {
      @Override
      public List<SessionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list up front, e.g. one stored session gives capacity
          // 1.
          final List<SessionInfo> _result = new ArrayList<SessionInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionInfo _item = __entityCursorConverter_SessionInfo(_cursor);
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
    };
    return RxRoom.createObservable(__db, false, new String[]{"SessionInfo"}, _callable);
  }

  @Override
  public int updateUserAvatar(final long avatarId) {
    // No WHERE clause: every row gets the new avatarId. The returned count is 0 on an empty table
    // and 1 when one session is stored.
    final String _sql = "UPDATE SessionInfo SET avatarId = ?";
    __db.assertNotSuspendingTransaction();
    // A fresh statement is compiled on each call; it is not cached like the insertion adapter.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, avatarId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserName(final String userName) {
    final String _sql = "UPDATE SessionInfo SET userName = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // A null name stores SQL NULL in userName for all rows.
    if (userName == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, userName); }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clear() {
    // Deletes every row and returns how many were removed, e.g. 1 after a single insert and 0 when
    // called again.
    final String _sql = "DELETE FROM SessionInfo";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up each column by name. A column missing from the cursor (index -1) gives the default 0
  // for numbers or null for strings, so a narrower projection still builds an object.
  private SessionInfo __entityCursorConverter_SessionInfo(Cursor cursor) {
    final int _tmpId_i = CursorUtil.getColumnIndex(cursor, "id");
    final int _tmpId;
    if (_tmpId_i == -1) {
      _tmpId = 0;
    } else {
      final int _tmpId_v;
      _tmpId_v = cursor.getInt(_tmpId_i);
      _tmpId = _tmpId_v;
    }
    final int _tmpMsisdn_i = CursorUtil.getColumnIndex(cursor, "msisdn");
    final String _tmpMsisdn;
    if (_tmpMsisdn_i == -1) {
      _tmpMsisdn = null;
    } else {
      final String _tmpMsisdn_v;
      // SQL NULL is checked explicitly so that a null string is not read as an empty value.
      if (cursor.isNull(_tmpMsisdn_i)) { _tmpMsisdn_v = null; } else { _tmpMsisdn_v = cursor.getString(_tmpMsisdn_i); }
      _tmpMsisdn = _tmpMsisdn_v;
    }
    final int _tmpSessionId_i = CursorUtil.getColumnIndex(cursor, "sessionId");
    final String _tmpSessionId;
    if (_tmpSessionId_i == -1) {
      _tmpSessionId = null;
    } else {
      final String _tmpSessionId_v;
      if (cursor.isNull(_tmpSessionId_i)) { _tmpSessionId_v = null; } else { _tmpSessionId_v = cursor.getString(_tmpSessionId_i); }
      _tmpSessionId = _tmpSessionId_v;
    }
    final int _tmpDeviceId_i = CursorUtil.getColumnIndex(cursor, "deviceId");
    final String _tmpDeviceId;
    if (_tmpDeviceId_i == -1) {
      _tmpDeviceId = null;
    } else {
      final String _tmpDeviceId_v;
      if (cursor.isNull(_tmpDeviceId_i)) { _tmpDeviceId_v = null; } else { _tmpDeviceId_v = cursor.getString(_tmpDeviceId_i); }
      _tmpDeviceId = _tmpDeviceId_v;
    }
    final int _tmpCreatedAt_i = CursorUtil.getColumnIndex(cursor, "createdAt");
    final long _tmpCreatedAt;
    if (_tmpCreatedAt_i == -1) {
      _tmpCreatedAt = 0L;
    } else {
      final long _tmpCreatedAt_v;
      _tmpCreatedAt_v = cursor.getLong(_tmpCreatedAt_i);
      _tmpCreatedAt = _tmpCreatedAt_v;
    }
    final int _tmpUserName_i = CursorUtil.getColumnIndex(cursor, "userName");
    final String _tmpUserName;
    if (_tmpUserName_i == -1) {
      _tmpUserName = null;
    } else {
      final String _tmpUserName_v;
      if (cursor.isNull(_tmpUserName_i)) { _tmpUserName_v = null; } else { _tmpUserName_v = cursor.getString(_tmpUserName_i); }
      _tmpUserName = _tmpUserName_v;
    }
    final int _tmpAvatarId_i = CursorUtil.getColumnIndex(cursor, "avatarId");
    final long _tmpAvatarId;
    if (_tmpAvatarId_i == -1) {
      _tmpAvatarId = 0L;
    } else {
      final long _tmpAvatarId_v;
      _tmpAvatarId_v = cursor.getLong(_tmpAvatarId_i);
      _tmpAvatarId = _tmpAvatarId_v;
    }
    // The argument order here must match the SessionInfo constructor: id, msisdn, sessionId,
    // deviceId, createdAt, userName, avatarId.
    return new SessionInfo(_tmpId,_tmpMsisdn,_tmpSessionId,_tmpDeviceId,_tmpCreatedAt,_tmpUserName,_tmpAvatarId);
  }

  // Returns an empty list because none of these queries use a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
