/*
 * Keeps chat latest-message data in step across the Message and ChatInfo tables. Most write
 * methods run the base class logic inside a transaction, so whatever it does on insert, delete, a
 * content change or setLatestId either commits as one unit or rolls back. The field-by-field
 * updateLastMessageContent writes a message's content columns only when at least one differs from
 * what is stored, and returns the count of rows changed. Two lookups read a chat's
 * latestMessageLocalId and a message's index by local id, and both return null when nothing is
 * found.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageExistenceConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageStatusConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatLatestMessageLinkedListDao_Impl extends ChatLatestMessageLinkedListDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessageContent;

  // Turns a MessageExistence into the string kept in the existence column. It is called twice per
  // update, once for the SET value and once for the comparison value.
  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  // Turns a MessageStatus into the string kept in the status column, used for both the SET value
  // and the comparison value.
  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  public ChatLatestMessageLinkedListDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__preparedStmtOfUpdateLastMessageContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders are the 11 new values, then chatId and messageIndex, then the same
        // 11 values again for the IS NOT checks. IS NOT treats two NULLs as equal, so a row is
        // written only when some column really changes.
        final String _query = "UPDATE Message SET \n"
            + "        replaceHindex=?, \n"
            + "        existence=?,\n"
            + "        statusCode=?,\n"
            + "        status=?,\n"
            + "        bodyView=?,\n"
            + "        replaceUnixTimestampInMs=?,\n"
            + "        readUnixTimestampInMs=?,\n"
            + "        deliveredUnixTimestampInMs=?,\n"
            + "        sentUnixTimestampInMs=?,\n"
            + "        postUnixTimestampInMs=?,\n"
            + "        body=?        \n"
            + "    WHERE chatId=? AND messageIndex=? \n"
            + "        AND (\n"
            + "            replaceHindex IS NOT ? OR\n"
            + "            existence IS NOT ? OR\n"
            + "            statusCode IS NOT ? OR\n"
            + "            status IS NOT ? OR\n"
            + "            bodyView IS NOT ? OR\n"
            + "            replaceUnixTimestampInMs IS NOT ? OR\n"
            + "            readUnixTimestampInMs IS NOT ? OR\n"
            + "            deliveredUnixTimestampInMs IS NOT ? OR\n"
            + "            sentUnixTimestampInMs IS NOT ? OR\n"
            + "            postUnixTimestampInMs IS NOT ? OR\n"
            + "            body IS NOT ?        \n"
            + "        )";
        return _query;
      }
    };
  }

  @Override
  public void updateLinkOnInsert(final Message insertedMessage, final Message nextMessage) {
    // Wraps the base class logic in one transaction, so every statement it runs for this insert
    // commits together or, on an exception, is rolled back.
    __db.beginTransaction();
    try {
      super.updateLinkOnInsert(insertedMessage, nextMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLinkOnDelete(final Message deletedMessage) {
    // Uses the same transaction wrapping as updateLinkOnInsert, so a failure leaves the database
    // as it was before the call.
    __db.beginTransaction();
    try {
      super.updateLinkOnDelete(deletedMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLastMessageContent(final Message updatedMessage) {
    // The count from the base class is returned only after the transaction is marked successful.
    __db.beginTransaction();
    try {
      int _result = super.updateLastMessageContent(updatedMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setLatestId(final long chatId, final long latestMessageLocalId) {
    // The transaction makes whatever the base class writes for the new latest id land as a single
    // unit.
    __db.beginTransaction();
    try {
      super.setLatestId(chatId, latestMessageLocalId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLastMessageContent(final long chatId, final long messageIndex,
      final long replaceHindex, final MessageExistence existence, final Integer statusCode,
      final MessageStatus status, final Long replaceUnixTimestampInMs,
      final Long readUnixTimestampInMs, final Long deliveredUnixTimestampInMs,
      final Long sentUnixTimestampInMs, final Long postUnixTimestampInMs, final String bodyView,
      final String body) {
    // Bind order must match the placeholders in createQuery. Adding or moving a column means
    // changing the SET list, the IS NOT list and both bind blocks.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessageContent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, replaceHindex);
    _argIndex = 2;
    // A null converter result is bound as NULL, which the IS NOT check then counts as equal to a
    // stored NULL.
    final String _tmp = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (statusCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, statusCode);
    }
    _argIndex = 4;
    final String _tmp_1 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    if (bodyView == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bodyView);
    }
    _argIndex = 6;
    if (replaceUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, replaceUnixTimestampInMs);
    }
    _argIndex = 7;
    if (readUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, readUnixTimestampInMs);
    }
    _argIndex = 8;
    if (deliveredUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, deliveredUnixTimestampInMs);
    }
    _argIndex = 9;
    if (sentUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sentUnixTimestampInMs);
    }
    _argIndex = 10;
    if (postUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, postUnixTimestampInMs);
    }
    _argIndex = 11;
    if (body == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, body);
    }
    // Positions 12 and 13 pick the row. chatId and messageIndex are primitives, so these two
    // positions never bind NULL.
    _argIndex = 12;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex = 13;
    _stmt.bindLong(_argIndex, messageIndex);
    _argIndex = 14;
    // From here the same values are bound again for the change check. Example: if the stored row
    // equals every new value and both statusCode values are NULL, each IS NOT is false, no row
    // matches and the method returns 0.
    _stmt.bindLong(_argIndex, replaceHindex);
    _argIndex = 15;
    final String _tmp_2 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 16;
    if (statusCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, statusCode);
    }
    _argIndex = 17;
    final String _tmp_3 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_3);
    }
    _argIndex = 18;
    if (bodyView == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bodyView);
    }
    _argIndex = 19;
    if (replaceUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, replaceUnixTimestampInMs);
    }
    _argIndex = 20;
    if (readUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, readUnixTimestampInMs);
    }
    _argIndex = 21;
    if (deliveredUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, deliveredUnixTimestampInMs);
    }
    _argIndex = 22;
    if (sentUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sentUnixTimestampInMs);
    }
    _argIndex = 23;
    if (postUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, postUnixTimestampInMs);
    }
    _argIndex = 24;
    if (body == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, body);
    }
    // executeUpdateDelete gives the number of rows that matched the chat and index and differed in
    // at least one column. That number is 0 when the message is missing or unchanged.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released in finally so an exception does not keep it checked out.
      __preparedStmtOfUpdateLastMessageContent.release(_stmt);
    }
  }

  @Override
  public Long getLatestMessageLocalId(final long chatId) {
    // null is returned both when the chat has no ChatInfo row and when its latestMessageLocalId is
    // NULL, so callers cannot tell these two cases apart.
    final String _sql = "SELECT latestMessageLocalId FROM ChatInfo WHERE chatId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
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
  public Long getMessageIndexByLocalId(final long localId) {
    // IFNULL falls back to messageIdForSorting when messageIndex is NULL. Example: messageIndex
    // NULL and messageIdForSorting 42 gives 42. The method returns null only when no message has
    // this localId or both columns are NULL.
    final String _sql = "SELECT IFNULL(messageIndex, messageIdForSorting) AS messageIndex FROM Message WHERE localId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
