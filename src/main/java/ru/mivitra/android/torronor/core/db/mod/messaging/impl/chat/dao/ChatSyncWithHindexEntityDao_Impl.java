/*
 * Stores per-chat sync indices in the ChatSyncIndices table and finds the chats whose local
 * ChatInfo record is behind them. New rows come in through insert. updateChatSyncHistoryIndex can
 * only raise historyIndex, never lower it. getNotSyncedChatList compares each stored row with
 * ChatInfo to list the chats that still need syncing. Every write runs inside a database
 * transaction, and the one shared update statement is acquired, bound and released on each call.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.dao;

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

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatSyncIndices;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatSyncWithHindexEntityDao_Impl extends ChatSyncWithHindexEntityDao {
  private final RoomDatabase __db;

  // Builds the INSERT OR IGNORE statement and binds one ChatSyncIndices per row. A row that would
  // break a uniqueness constraint is skipped rather than replaced, so the values already stored
  // stay as they are.
  private final EntityInsertionAdapter<ChatSyncIndices> __insertionAdapterOfChatSyncIndices;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatSyncHistoryIndex;

  public ChatSyncWithHindexEntityDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfChatSyncIndices = new EntityInsertionAdapter<ChatSyncIndices>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ChatSyncIndices` (`chatId`,`historyIndex`,`readHindex`,`deletedHindex`,`finalHindex`,`replaceHindex`,`msgLastIndex`,`msgStartIndex`,`firstUnreadMessageIndex`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSyncIndices value) {
        stmt.bindLong(1, value.getChatId());
        stmt.bindLong(2, value.getHistoryIndex());
        stmt.bindLong(3, value.getReadHindex());
        stmt.bindLong(4, value.getDeletedHindex());
        stmt.bindLong(5, value.getFinalHindex());
        stmt.bindLong(6, value.getReplaceHindex());
        stmt.bindLong(7, value.getMsgLastIndex());
        stmt.bindLong(8, value.getMsgStartIndex());
        // firstUnreadMessageIndex is the only nullable value here, and unboxing a null Long for
        // bindLong would throw, so a NULL is bound in its place.
        if (value.getFirstUnreadMessageIndex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFirstUnreadMessageIndex());
        }
      }
    };
    this.__preparedStmtOfUpdateChatSyncHistoryIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The historyIndex<? guard makes this a raise-only update. With 5 stored, passing 7 sets
        // 7, while passing 3 or 5 matches no row and changes nothing.
        final String _query = "UPDATE ChatSyncIndices SET historyIndex=? WHERE chatId=? AND historyIndex<?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ChatSyncIndices> indices) {
    // The whole list goes in under one transaction, so an exception partway through rolls back
    // every row of the batch. An empty list commits with no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatSyncIndices.insert(indices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatSyncIndices> updateAndGetNotSyncedChatList(final List<ChatSyncIndices> hindices) {
    // Runs the base class logic inside one transaction so all its reads and writes commit
    // together. The result is returned only after the transaction is marked successful, and an
    // exception rolls everything back.
    __db.beginTransaction();
    try {
      List<ChatSyncIndices> _result = super.updateAndGetNotSyncedChatList(hindices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatSyncHistoryIndex(final long chatId, final long historyIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatSyncHistoryIndex.acquire();
    // historyIndex is bound twice, once as the new value and once for the less-than guard,
    // following the placeholder order.
    _stmt.bindLong(1, historyIndex);
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, historyIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the update throws, so later
      // calls can reuse it.
      __preparedStmtOfUpdateChatSyncHistoryIndex.release(_stmt);
    }
  }

  @Override
  public List<ChatSyncIndices> getNotSyncedChatList() {
    // The LEFT JOIN keeps chats that have no ChatInfo row; for those, local.historyIndex reads as
    // NULL. Example: remote 10 with local 8, or with no local row, is returned, while remote 10
    // with local 10 is not. Rows come back with the highest remote historyIndex first.
    final String _sql = "SELECT remote.* FROM ChatSyncIndices remote LEFT JOIN ChatInfo local ON remote.chatId=local.chatId \n"
            + "        WHERE local.historyIndex IS NULL OR local.historyIndex<remote.historyIndex\n"
            + "        ORDER BY remote.historyIndex DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and getColumnIndexOrThrow throws if the result lacks one,
      // so the select must keep every ChatSyncIndices column.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfHistoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIndex");
      final int _cursorIndexOfReadHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "readHindex");
      final int _cursorIndexOfDeletedHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedHindex");
      final int _cursorIndexOfFinalHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "finalHindex");
      final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
      final int _cursorIndexOfMsgLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLastIndex");
      final int _cursorIndexOfMsgStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStartIndex");
      final int _cursorIndexOfFirstUnreadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "firstUnreadMessageIndex");
      final List<ChatSyncIndices> _result = new ArrayList<ChatSyncIndices>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatSyncIndices _item;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpHistoryIndex;
        _tmpHistoryIndex = _cursor.getLong(_cursorIndexOfHistoryIndex);
        final long _tmpReadHindex;
        _tmpReadHindex = _cursor.getLong(_cursorIndexOfReadHindex);
        final long _tmpDeletedHindex;
        _tmpDeletedHindex = _cursor.getLong(_cursorIndexOfDeletedHindex);
        final long _tmpFinalHindex;
        _tmpFinalHindex = _cursor.getLong(_cursorIndexOfFinalHindex);
        final long _tmpReplaceHindex;
        _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
        final long _tmpMsgLastIndex;
        _tmpMsgLastIndex = _cursor.getLong(_cursorIndexOfMsgLastIndex);
        final long _tmpMsgStartIndex;
        _tmpMsgStartIndex = _cursor.getLong(_cursorIndexOfMsgStartIndex);
        final Long _tmpFirstUnreadMessageIndex;
        // isNull is checked first so the entity gets null, not a number read from a NULL cell.
        if (_cursor.isNull(_cursorIndexOfFirstUnreadMessageIndex)) {
          _tmpFirstUnreadMessageIndex = null;
        } else {
          _tmpFirstUnreadMessageIndex = _cursor.getLong(_cursorIndexOfFirstUnreadMessageIndex);
        }
        _item = new ChatSyncIndices(_tmpChatId,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgStartIndex,_tmpFirstUnreadMessageIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both on the normal path and on
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
