/*
 * Keeps a queue of outgoing messages in SQLite alongside the Message table that holds their
 * content. Queue rows are added to QueuedMessage, read back either alone or joined with their
 * Message row, moved between statuses, retried with a growing counter and possibly a new request
 * id, and finally deleted. Single statements are built once in the constructor and reused through
 * acquire and release. The compound operations run the parent class's code and only add a
 * surrounding transaction here. Enum columns pass through the converter fields in both directions,
 * and a null converter result is stored as SQL NULL.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao;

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

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessage;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.ChatTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.DomainMentionsScopeConverters;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageChannelConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageExistenceConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.QueuedMessageStatusConverter;

/**
 * Implements the abstract MessageSendingDao against one RoomDatabase, and every write opens and
 * closes a transaction on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSendingDao_Impl extends MessageSendingDao {
  // Database used by every method; it is also passed to super, so the parent's methods work on the
  // same database and can share these transactions.
  private final RoomDatabase __db;

  // Converter instances are created once with the DAO and shared by the insert adapter, the update
  // statements and the two readers.
  private final ChatTypeConverter __chatTypeConverter = new ChatTypeConverter();

  private final QueuedMessageStatusConverter __queuedMessageStatusConverter = new QueuedMessageStatusConverter();

  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  private final MessageChannelConverter __messageChannelConverter = new MessageChannelConverter();

  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  private final DomainMentionsScopeConverters __domainMentionsScopeConverters = new DomainMentionsScopeConverters();

  // Writes whole QueuedMessage rows; the conflict rule is in its query in the constructor.
  private final EntityInsertionAdapter<QueuedMessage> __insertionAdapterOfQueuedMessage;

  // Each SharedSQLiteStatement field holds a reusable compiled statement; it is handed out by
  // acquire and must be handed back by release after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQueuedMessageStatus;

  private final SharedSQLiteStatement __preparedStmtOfRemoveMessageFromQueue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageByMessageSendResult;

  private final SharedSQLiteStatement __preparedStmtOfIncrementRetryCounter;

  private final SharedSQLiteStatement __preparedStmtOfIncrementRetryCounterAndChangeRequestId;

  // Builds the insert adapter and the five shared statements; each one's SQL comes from its
  // createQuery.
  public MessageSendingDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfQueuedMessage = new EntityInsertionAdapter<QueuedMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing row on a unique or primary key
        // removes the old row and writes this one, so enqueueing a clashing row twice leaves a
        // single row holding the latest values.
        return "INSERT OR REPLACE INTO `QueuedMessage` (`messageLocalId`,`chatId`,`chatType`,`status`,`requestId`,`retryCounter`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueuedMessage value) {
        // Placeholder positions follow the column list: 1 messageLocalId, 2 chatId, 3 chatType, 4
        // status, 5 requestId, 6 retryCounter.
        stmt.bindLong(1, value.getMessageLocalId());
        stmt.bindLong(2, value.getChatId());
        // Converter output is bound as text, and when the converter returns null the column is
        // bound as SQL NULL instead.
        final String _tmp = __chatTypeConverter.fromChatType(value.getChatType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __queuedMessageStatusConverter.toString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getRequestId());
        stmt.bindLong(6, value.getRetryCounter());
      }
    };
    // Sets only the status of one queue row; status text is bound at 1 and messageLocalId at 2.
    this.__preparedStmtOfUpdateQueuedMessageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE QueuedMessage\n"
                + "            SET status = ?\n"
                + "            WHERE messageLocalId == ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes only the queue row for one message; the matching Message row is left in place.
    this.__preparedStmtOfRemoveMessageFromQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QueuedMessage WHERE messageLocalId == ?";
        return _query;
      }
    };
    // OR REPLACE also applies to this update: if the new values clash with a unique constraint
    // held by another Message row, SQLite deletes that other row and then applies the update.
    // Placeholders 1 to 7 are the SET values in order, and 8 is localId.
    this.__preparedStmtOfUpdateMessageByMessageSendResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE OR REPLACE Message\n"
                + "            SET\n"
                + "                messageIndex = ?,\n"
                + "                messageIdForSorting = ?,\n"
                + "                smscMessageId = ?,\n"
                + "                status = ?,\n"
                + "                statusCode = ?,\n"
                + "                sentUnixTimestampInMs = ?,\n"
                + "                existence = ?\n"
                + "            WHERE localId = ?\n"
                + "        ";
        return _query;
      }
    };
    // Counts one more attempt and puts the row back into IN_PROCESS in one statement; for example,
    // retryCounter 2 becomes 3.
    this.__preparedStmtOfIncrementRetryCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "                UPDATE QueuedMessage\n"
                + "                SET\n"
                + "                    retryCounter = retryCounter + 1,\n"
                + "                    status = \"IN_PROCESS\"\n"
                + "                WHERE\n"
                + "                    messageLocalId = ?\n"
                + "    ";
        return _query;
      }
    };
    // Works like the retry statement above but also replaces requestId; placeholder 1 is the new
    // request id and 2 is messageLocalId.
    this.__preparedStmtOfIncrementRetryCounterAndChangeRequestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "                UPDATE QueuedMessage\n"
                + "                SET\n"
                + "                    retryCounter = retryCounter + 1,\n"
                + "                    requestId = ?,\n"
                + "                    status = \"IN_PROCESS\"\n"
                + "                WHERE\n"
                + "                    messageLocalId = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Inserts or replaces one queue row inside its own transaction.
  @Override
  public void insertQueuedMessage(final QueuedMessage queuedMessage) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueuedMessage.insert(queuedMessage);
      // Without this mark, endTransaction in the finally block rolls the work back, which is what
      // happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The body is the parent's; wrapping it here makes all of its writes commit together or not at
  // all.
  @Override
  public void updateMessageByMessageSendResultAndLinkedLists(final long localId,
      final Long messageIndex, final Long messageIdForSorting, final Long smscMessageId,
      final MessageStatus status, final Integer statusCode, final Long sentUnixTimestampInMs,
      final MessageExistence existence) {
    __db.beginTransaction();
    try {
      super.updateMessageByMessageSendResultAndLinkedLists(localId, messageIndex, messageIdForSorting, smscMessageId, status, statusCode, sentUnixTimestampInMs, existence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's implementation in one transaction, so if it throws part way, none of its
  // writes remain.
  @Override
  public void saveAndEnqueueMessage(final Message message, final Message quotedMessage,
      final Message forwardedMessage, final ChatType chatType,
      final long requestId) {
    __db.beginTransaction();
    try {
      super.saveAndEnqueueMessage(message, quotedMessage, forwardedMessage, chatType, requestId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper, here around the parent's handling of a successful send.
  @Override
  public void updateMessageAndQueueOnSendSucceed(final long messageLocalId, final long smscMessageId,
      final long messageIndex, final long sentUnixTimestampInMs) {
    __db.beginTransaction();
    try {
      super.updateMessageAndQueueOnSendSucceed(messageLocalId, smscMessageId, messageIndex, sentUnixTimestampInMs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper around the parent's handling of a failed send, so an exception there
  // undoes every write the parent had already made.
  @Override
  public void updateMessageAndQueueOnSendFailed(final long messageLocalId, final Long smscMessageId,
      final Long messageId, final Long sentUnixTimestampInMs, final MessageExistence existence,
      final int statusCode, final long chatId) {
    __db.beginTransaction();
    try {
      super.updateMessageAndQueueOnSendFailed(messageLocalId, smscMessageId, messageId, sentUnixTimestampInMs, existence, statusCode, chatId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only the queue row's status; the Message row keeps its own status column.
  @Override
  public void updateQueuedMessageStatus(final long messageLocalId,
      final QueuedMessageStatus status) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after
    // endTransaction, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQueuedMessageStatus.acquire();
    int _argIndex = 1;
    final String _tmp = __queuedMessageStatusConverter.toString(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, messageLocalId);
    // A transaction around a single statement; when a caller already holds an open transaction,
    // this one nests inside it and commits only when the outer one does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQueuedMessageStatus.release(_stmt);
    }
  }

  // Removing a messageLocalId that is not queued changes no rows and raises no error.
  @Override
  public void removeMessageFromQueue(final long messageLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMessageFromQueue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMessageFromQueue.release(_stmt);
    }
  }

  // Returns the row count from executeUpdateDelete, which is 0 when no Message has this localId.
  // Null arguments are written as SQL NULL, so a null clears that column instead of keeping its
  // old value.
  @Override
  public int updateMessageByMessageSendResult(final long localId, final Long messageIndex,
      final Long messageIdForSorting, final Long smscMessageId, final MessageStatus status,
      final Integer statusCode, final Long sentUnixTimestampInMs,
      final MessageExistence existence) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageByMessageSendResult.acquire();
    // Each boxed argument is bound either as NULL or as its long value; statusCode is widened from
    // Integer to long.
    int _argIndex = 1;
    if (messageIndex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageIndex);
    }
    _argIndex = 2;
    if (messageIdForSorting == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageIdForSorting);
    }
    _argIndex = 3;
    if (smscMessageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, smscMessageId);
    }
    _argIndex = 4;
    final String _tmp = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 5;
    if (statusCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, statusCode);
    }
    _argIndex = 6;
    if (sentUnixTimestampInMs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sentUnixTimestampInMs);
    }
    _argIndex = 7;
    final String _tmp_1 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 8;
    // The WHERE key is bound last because it is the last placeholder in the SQL.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // The count is captured before the commit mark and returned once the finally block has run.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageByMessageSendResult.release(_stmt);
    }
  }

  // Affects only the row with this messageLocalId; if no such row exists, nothing changes.
  @Override
  public void incrementRetryCounter(final long messageLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementRetryCounter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementRetryCounter.release(_stmt);
    }
  }

  // Counts one retry and stores newRequestId; calling this twice adds 2 to retryCounter and keeps
  // the second id.
  @Override
  public void incrementRetryCounterAndChangeRequestId(final long messageLocalId,
      final long newRequestId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementRetryCounterAndChangeRequestId.acquire();
    int _argIndex = 1;
    // Order matters because requestId comes before messageLocalId in the SQL; swapping these binds
    // would store the local id as the request id and match the wrong row.
    _stmt.bindLong(_argIndex, newRequestId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, messageLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementRetryCounterAndChangeRequestId.release(_stmt);
    }
  }

  // Returns the queue row for one message, or null when there is none.
  @Override
  public QueuedMessage getQueuedMessage(final long messageLocalId) {
    final String _sql = "SELECT * FROM QueuedMessage WHERE messageLocalId == ?";
    // RoomSQLiteQuery objects are pooled; acquire takes one sized for a single argument, and
    // release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageLocalId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * fixes no order here; a missing column
      // throws at this point.
      final int _cursorIndexOfMessageLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageLocalId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfRetryCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCounter");
      final QueuedMessage _result;
      // Only the first row is read; with no row the result is null.
      if (_cursor.moveToFirst()) {
        final long _tmpMessageLocalId;
        _tmpMessageLocalId = _cursor.getLong(_cursorIndexOfMessageLocalId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final ChatType _tmpChatType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChatType);
        }
        // A NULL chatType column reaches the converter as null, and what that maps to is up to the
        // converter.
        _tmpChatType = __chatTypeConverter.fromString(_tmp);
        final QueuedMessageStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __queuedMessageStatusConverter.fromString(_tmp_1);
        final long _tmpRequestId;
        _tmpRequestId = _cursor.getLong(_cursorIndexOfRequestId);
        final int _tmpRetryCounter;
        _tmpRetryCounter = _cursor.getInt(_cursorIndexOfRetryCounter);
        _result = new QueuedMessage(_tmpMessageLocalId,_tmpChatId,_tmpChatType,_tmpStatus,_tmpRequestId,_tmpRetryCounter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one send record per pending queue row by joining it with its message content.
  @Override
  public List<QueuedMessageDto> getQueuedMessages() {
    // The inner JOIN drops queue rows whose Message row is gone. The filter drops ERROR rows, and
    // it also drops rows whose status is NULL, because NULL != "ERROR" is not true. Rows come back
    // in ascending rowid.
    final String _sql = "\n"
            + "        SELECT\n"
            + "          q.messageLocalId,\n"
            + "          q.chatId,\n"
            + "          q.requestId,\n"
            + "          q.chatType,\n"
            + "          q.status,\n"
            + "          q.retryCounter,\n"
            + "          m.senderUserMsisdn,\n"
            + "          m.recipientUserMsisdn,\n"
            + "          m.channel,\n"
            + "          m.body,\n"
            + "          m.fileId,\n"
            + "          m.fileType,\n"
            + "          m.quotedChatId,\n"
            + "          m.quotedMessageId,\n"
            + "          m.quotedSmscMessageId,\n"
            + "          m.isForwardedMessage,\n"
            + "          m.forwardedSenderMsisdn,\n"
            + "          m.forwardedChatId,\n"
            + "          m.forwardedMessageId,\n"
            + "          m.forwardedSmscMessageId,\n"
            + "          m.domainMentionsScope\n"
            + "            FROM Message m\n"
            + "            JOIN QueuedMessage q ON (m.localId == q.messageLocalId)\n"
            + "        WHERE q.status != \"ERROR\"\n"
            + "        ORDER BY q.rowid ASC\n"
            + "        ";
    // The SQL has no placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front; no matching rows gives an empty list, never
      // null.
      final List<QueuedMessageDto> _result = new ArrayList<QueuedMessageDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QueuedMessageDto _item;
        final long _tmpMessageLocalId;
        // Columns are read by position, following the SELECT list from 0 (q.messageLocalId) to 20
        // (m.domainMentionsScope); reordering that list means renumbering every index below.
        _tmpMessageLocalId = _cursor.getLong(0);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(1);
        final long _tmpRequestId;
        _tmpRequestId = _cursor.getLong(2);
        final ChatType _tmpChatType;
        final String _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(3);
        }
        _tmpChatType = __chatTypeConverter.fromString(_tmp);
        final QueuedMessageStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(4)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(4);
        }
        _tmpStatus = __queuedMessageStatusConverter.fromString(_tmp_1);
        final int _tmpRetryCounter;
        _tmpRetryCounter = _cursor.getInt(5);
        final String _tmpSender;
        if (_cursor.isNull(6)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(6);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(7)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(7);
        }
        final MessageChannel _tmpChannel;
        final String _tmp_2;
        if (_cursor.isNull(8)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(8);
        }
        _tmpChannel = __messageChannelConverter.fromString(_tmp_2);
        final String _tmpBody;
        if (_cursor.isNull(9)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(9);
        }
        final Long _tmpFileId;
        if (_cursor.isNull(10)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getLong(10);
        }
        final MessageFileType _tmpFileType;
        final String _tmp_3;
        if (_cursor.isNull(11)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(11);
        }
        _tmpFileType = __messageFileTypeConverter.fromString(_tmp_3);
        final Long _tmpQuotedChatId;
        if (_cursor.isNull(12)) {
          _tmpQuotedChatId = null;
        } else {
          _tmpQuotedChatId = _cursor.getLong(12);
        }
        final Long _tmpQuotedMessageId;
        if (_cursor.isNull(13)) {
          _tmpQuotedMessageId = null;
        } else {
          _tmpQuotedMessageId = _cursor.getLong(13);
        }
        final Long _tmpQuotedSmscMessageId;
        if (_cursor.isNull(14)) {
          _tmpQuotedSmscMessageId = null;
        } else {
          _tmpQuotedSmscMessageId = _cursor.getLong(14);
        }
        // isForwardedMessage is stored as an integer; any non-zero value reads as true and 0 reads
        // as false.
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(15);
        _tmpIsForwarded = _tmp_4 != 0;
        final String _tmpForwardedSender;
        if (_cursor.isNull(16)) {
          _tmpForwardedSender = null;
        } else {
          _tmpForwardedSender = _cursor.getString(16);
        }
        final Long _tmpForwardedChatId;
        if (_cursor.isNull(17)) {
          _tmpForwardedChatId = null;
        } else {
          _tmpForwardedChatId = _cursor.getLong(17);
        }
        final Long _tmpForwardedMessageId;
        if (_cursor.isNull(18)) {
          _tmpForwardedMessageId = null;
        } else {
          _tmpForwardedMessageId = _cursor.getLong(18);
        }
        final Long _tmpForwardedSmscMessageId;
        if (_cursor.isNull(19)) {
          _tmpForwardedSmscMessageId = null;
        } else {
          _tmpForwardedSmscMessageId = _cursor.getLong(19);
        }
        final DomainMentionsScope _tmpDomainMentionsScope;
        final String _tmp_5;
        if (_cursor.isNull(20)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(20);
        }
        _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_5);
        // Each row becomes one QueuedMessageDto, appended in cursor order.
        _item = new QueuedMessageDto(_tmpMessageLocalId,_tmpChatId,_tmpRequestId,_tmpChatType,_tmpStatus,_tmpRetryCounter,_tmpSender,_tmpRecipient,_tmpChannel,_tmpBody,_tmpFileId,_tmpFileType,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,null,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpIsForwarded,_tmpForwardedSender,_tmpDomainMentionsScope);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters need to be supplied from outside, because every converter this DAO uses is
  // created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
