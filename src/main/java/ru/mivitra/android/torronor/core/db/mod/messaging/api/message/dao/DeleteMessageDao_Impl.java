/*
 * Deletes or soft-deletes rows in the Message table through a Room database. Four reusable
 * statements are built once in the constructor. Each single-statement method acquires its
 * statement, binds values in placeholder order, runs it in a transaction and then releases it.
 * deleteMessageFromList and dequeueAndRemoveOutgoingMessage run the superclass logic inside one
 * transaction, so all of its steps commit or roll back together. The other methods return the row
 * count reported by the update or delete.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageExistenceConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteMessageDao_Impl extends DeleteMessageDao {
  // The same database handed to the superclass, so the superclass logic and the statements here
  // act on one connection and one transaction.
  private final RoomDatabase __db;

  // Reusable compiled statement: each acquire must be matched by a release in a finally block, or
  // the next caller gets a fresh statement instead of this one.
  private final SharedSQLiteStatement __preparedStmtOfRemoveMessageByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfMarkMessageDeleted;

  private final SharedSQLiteStatement __preparedStmtOfMarkMessageDeletedAndHiddenAndUnlink;

  private final SharedSQLiteStatement __preparedStmtOfMarkMessageDeletedAndUnlinkForCalendar;

  // Turns a MessageExistence into the text stored in the existence column; it is used for both the
  // new value and the guard value.
  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  public DeleteMessageDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__preparedStmtOfRemoveMessageByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message WHERE localId=?";
        return _query;
      }
    };
    // Soft delete by chat and index. It sets existence and clears the body and every file field,
    // but only where existence differs from the new value. Calling it again on an already marked
    // row therefore returns 0. Placeholders in order: existence, chatId, messageIndex, existence.
    this.__preparedStmtOfMarkMessageDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE Message\n"
                + "                SET existence=?, body=NULL,\n"
                + "                 fileId=NULL, fileUri=NULL, fileLocalPath=NULL,\n"
                + "                 filePreviewId=NULL, filePreviewUri=NULL, filePreviewLocalPath=NULL, \n"
                + "                 fileDownloadStatus=\"no_file\", fileUploadStatus=\"no_need_to_upload\"\n"
                + "        WHERE chatId = ?\n"
                + "        AND messageIndex = ?\n"
                + "        AND existence <> ?\n"
                + "        ";
        return _query;
      }
    };
    // Soft delete by localId that also clears prevMessageId and nextMessageId and sets isVisible
    // to 0. It has the same existence guard, so placeholders are existence, localId, existence.
    this.__preparedStmtOfMarkMessageDeletedAndHiddenAndUnlink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE Message\n"
                + "                SET existence=?, body=NULL,\n"
                + "                 fileId=NULL, fileUri=NULL, fileLocalPath=NULL,\n"
                + "                 filePreviewId=NULL, filePreviewUri=NULL, filePreviewLocalPath=NULL, \n"
                + "                 fileDownloadStatus=\"no_file\", fileUploadStatus=\"no_need_to_upload\",\n"
                + "                 prevMessageId=NULL, nextMessageId=NULL,\n"
                + "                 isVisible=0\n"
                + "        WHERE localId = ?\n"
                + "        AND existence <> ?\n"
                + "        ";
        return _query;
      }
    };
    // Like the statement above, but isVisible is left as it is and there is no existence guard.
    // Rows already marked are rewritten and still counted.
    this.__preparedStmtOfMarkMessageDeletedAndUnlinkForCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE Message\n"
                + "                SET existence=?, body=NULL,\n"
                + "                 fileId=NULL, fileUri=NULL, fileLocalPath=NULL,\n"
                + "                 filePreviewId=NULL, filePreviewUri=NULL, filePreviewLocalPath=NULL, \n"
                + "                 fileDownloadStatus=\"no_file\", fileUploadStatus=\"no_need_to_upload\",\n"
                + "                 prevMessageId=NULL, nextMessageId=NULL\n"
                + "        WHERE localId = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public int deleteMessageFromList(final long chatId, final long messageIndex) {
    // setTransactionSuccessful is reached only if the superclass call returns normally. If it
    // throws, endTransaction rolls back everything that call wrote.
    __db.beginTransaction();
    try {
      int _result = super.deleteMessageFromList(chatId, messageIndex);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int dequeueAndRemoveOutgoingMessage(final long localId) {
    // Same wrapping as deleteMessageFromList: the superclass steps for this localId commit
    // together or not at all.
    __db.beginTransaction();
    try {
      int _result = super.dequeueAndRemoveOutgoingMessage(localId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeMessageByLocalId(final long localId) {
    // Room's guard against running this blocking call while a suspending transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMessageByLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 when no message has this localId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMessageByLocalId.release(_stmt);
    }
  }

  @Override
  public int markMessageDeleted(final long chatId, final long messageIndex,
      final MessageExistence deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageDeleted.acquire();
    int _argIndex = 1;
    // The same converted value is bound twice: once as the new existence and once in the guard. A
    // null result binds SQL NULL, and "existence <> NULL" is never true, so no row is updated in
    // that case.
    final String _tmp = __messageExistenceConverter.fromMessageExistence(deleted);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, messageIndex);
    _argIndex = 4;
    // Fourth placeholder: the guard that skips rows already holding this existence value.
    final String _tmp_1 = __messageExistenceConverter.fromMessageExistence(deleted);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMessageDeleted.release(_stmt);
    }
  }

  @Override
  public int markMessageDeletedAndHiddenAndUnlink(final long localId,
      final MessageExistence deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageDeletedAndHiddenAndUnlink.acquire();
    int _argIndex = 1;
    // Binds the new existence; a null conversion becomes SQL NULL.
    final String _tmp = __messageExistenceConverter.fromMessageExistence(deleted);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 3;
    // Third placeholder: the existence guard. With NULL bound here no row matches and the result
    // is 0.
    final String _tmp_1 = __messageExistenceConverter.fromMessageExistence(deleted);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMessageDeletedAndHiddenAndUnlink.release(_stmt);
    }
  }

  @Override
  public int markMessageDeletedAndUnlinkForCalendar(final long localId,
      final MessageExistence deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageDeletedAndUnlinkForCalendar.acquire();
    int _argIndex = 1;
    // This statement has only two placeholders, the new existence and the localId, because it has
    // no guard.
    final String _tmp = __messageExistenceConverter.fromMessageExistence(deleted);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // Counts every row with this localId, including ones whose existence was already the bound
      // value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMessageDeletedAndUnlinkForCalendar.release(_stmt);
    }
  }

  // No extra type converter classes are needed beyond the converter field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
