/*
 * Runs the chat-list ordering queries against one RoomDatabase. Reads give the timestamp of a
 * chat's latest ordinary message, the timestamp of its earliest service message, and the sort
 * timestamp of the neighbouring chat by history index; the write stores a chat's sort timestamp
 * together with its approximation flag. The synchronous methods query on the calling thread and
 * release their statement before returning. getLastMessageTimestamp defers its query into a Maybe,
 * so its statement stays alive until the callable is finalized.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the timestamps that order the chat list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatSortingDao_Impl implements ChatSortingDao {
  // Database shared by every query and the update in this DAO.
  private final RoomDatabase __db;

  public ChatSortingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Maybe<Long> getLastMessageTimestamp(final long chatId) {
    // IFNULL maps a null serviceMessageId to 255, so only rows with no service type or type 255
    // count. Incoming rows, and rows whose post time is null or 0, give their sent time; the
    // others give their post time. Example: an outgoing row with post 5000 and sent 4000 yields
    // 5000, and with post 0 it yields 4000.
    final String _sql = "SELECT CASE WHEN isIncoming = 1 OR IFNULL(postUnixTimestampInMs, 0) = 0 THEN sentUnixTimestampInMs ELSE postUnixTimestampInMs END\n"
            + "        FROM Message WHERE chatId = ? AND IFNULL(serviceMessageId, 255) = 255\n"
            + "        ORDER BY messageIdForSorting DESC, localId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    // The query runs only when the Maybe is subscribed, and it reuses the statement bound here.
    final Callable<Long> _callable = new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // A chat with no ordinary messages gives no row and so null, which Maybe.fromCallable
          // turns into an empty completion rather than an error.
          if (_cursor.moveToFirst()) {
            final Long _value;
            if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getLong(0); }
            _result = _value;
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
        // The statement must outlive this method because the callable runs later, so it is
        // released only when the callable is collected.
        _statement.release();
      }
    };
    return Maybe.fromCallable(_callable);
  }

  @Override
  public Long getFirstServiceMessageTimestamp(final long chatId) {
    // Picks the service row (type set and not 255) that sorts first by messageIdForSorting and
    // then localId. It returns its sent time, or its post time when sent is null. If there is no
    // such row, the result is null.
    final String _sql = "SELECT IFNULL(sentUnixTimestampInMs, postUnixTimestampInMs) FROM Message\n"
            + "        WHERE chatId = ? AND IFNULL(serviceMessageId, 255) <> 255\n"
            + "        ORDER BY messageIdForSorting ASC, localId ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    // Blocking query: Room asserts that the caller is not inside a coroutine-suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _value;
        if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getLong(0); }
        _result = _value;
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
  public void updateSortingTime(final long chatId, final long sortTimestamp, final boolean isSortTimestampApproximated) {
    final String _sql = "UPDATE ChatInfo SET sortTimestamp = ?, isSortTimestampApproximated = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, sortTimestamp);
    // The Boolean flag is stored as 1 or 0.
    _stmt.bindLong(2, isSortTimestampApproximated ? 1 : 0);
    _stmt.bindLong(3, chatId);
    // The UPDATE commits only after setTransactionSuccessful; an unknown chatId changes zero rows
    // and raises no error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public Long getLastMessageTimestampForNearestChat(final long historyIndex) {
    // Takes the chat with the highest history index that is strictly below the argument. Example:
    // with indices 3, 7 and 9, argument 8 gives the sortTimestamp of chat 7, and argument 3 gives
    // null.
    final String _sql = "SELECT sortTimestamp FROM ChatInfo WHERE historyIndex < ? ORDER BY historyIndex DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, historyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _value;
        if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getLong(0); }
        _result = _value;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters have to be supplied from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
