/*
 * Writes and reads per-recipient delivery reports for messages. Reports are saved with
 * insert-or-replace through an insertion adapter and read back either plain or joined with a
 * contact cache for a display name and avatar. DomainReportScopeConverter maps the status between
 * its enum and stored text in both directions. Reads come back as a blocking list, an RxJava
 * Observable that re-runs when MessageReport or contactx_dcache change, or a Single. For the Rx
 * reads the bound statement is held by the callable and released only in finalize, so it stays
 * bound for every re-run.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.DomainReportScopeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageReportDao_Impl implements MessageReportDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts on a unique key of MessageReport replaces the
  // stored one instead of failing the insert.
  private final EntityInsertionAdapter<MessageReport> __insertionAdapterOfMessageReport;

  private final DomainReportScopeConverter __domainReportScopeConverter = new DomainReportScopeConverter();

  public MessageReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageReport = new EntityInsertionAdapter<MessageReport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MessageReport` (`chatId`,`messageId`,`msisdn`,`status`,`statusUnixTimestampInMs`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageReport value) {
        // Bind indexes follow the column list in createQuery. msisdn and the converted status may
        // be null and are bound as SQL NULL; chatId, messageId and the timestamp are primitive
        // longs.
        stmt.bindLong(1, value.getChatId());
        stmt.bindLong(2, value.getMessageId());
        if (value.getMsisdn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsisdn());
        }
        final String _tmp = __domainReportScopeConverter.fromDomainReportScope(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getStatusUnixTimestampInMs());
      }
    };
  }

  @Override
  public void updateMessageReports(final List<MessageReport> reports) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row fails, none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageReport.insert(reports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the Message table, not MessageReport, and returns which of the given indexes exist in
  // the chat. For example, with chatId 7 and indexes [3, 5, 9], where only 3 and 9 exist, it
  // returns 3 and 9. There is no ORDER BY, so the order of the result is not fixed.
  @Override
  public List<Long> getMessageReportValid(final long chatId, final List<Long> messageIndexes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("            m.messageIndex");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM Message m");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE m.chatId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (m.messageIndex IN (");
    // One placeholder per list element. For three indexes this appends "?,?,?" and _argCount
    // becomes 4, counting the chatId.
    final int _inputSize = messageIndexes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // Binding starts at index 2 because index 1 holds chatId. A null element binds NULL, which
    // never matches in IN.
    for (Long _item : messageIndexes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // A NULL messageIndex becomes a null list element instead of throwing.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports for one message joined with contactx_dcache on msisdn, keeping only the contact row
  // with isPrimary=1. Because this is an inner join, reports with no primary contact entry are
  // left out. DISTINCT removes rows that repeat exactly.
  @Override
  public Observable<List<MessageReportRefDto>> getMessageReportsForMessage(final long chatId,
      final long messageId) {
    // Column 7, backendAvatarId, is the literal 0, so the Long read from it is never null for this
    // query.
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "           m.chatId,\n"
            + "           m.messageId,\n"
            + "           m.msisdn,\n"
            + "           m.status,\n"
            + "           m.statusUnixTimestampInMs,\n"
            + "           c.displayName,\n"
            + "           c.avatarThumbUri as actualAvatarUri,\n"
            + "           0 as backendAvatarId\n"
            + "        FROM MessageReport m\n"
            + "        JOIN contactx_dcache c ON m.msisdn = c.msisdn and c.isPrimary=1\n"
            + "        WHERE m.chatId = ?\n"
            + "        AND m.messageId = ?\n"
            + "     ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, messageId);
    // Observable re-runs the callable whenever either listed table is invalidated. The query must
    // name both tables, or a changed contact name would not refresh the list.
    return RxRoom.createObservable(__db, false, new String[] {"MessageReport","contactx_dcache"}, new Callable<List<MessageReportRefDto>>() {
      @Override
      public List<MessageReportRefDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageReportRefDto> _result = new ArrayList<MessageReportRefDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(0);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(1);
            final String _tmpMsisdn;
            if (_cursor.isNull(2)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(2);
            }
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // Status text is mapped back through the same converter used on insert. A NULL column
            // passes null to fromString.
            final DomainReportScope _tmpStatus = __domainReportScopeConverter.fromString(_tmp);
            final long _tmpStatusUnixTimestampInMs;
            _tmpStatusUnixTimestampInMs = _cursor.getLong(4);
            final String _tmpDisplayName;
            if (_cursor.isNull(5)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(5);
            }
            final String _tmpActualAvatarUrl;
            if (_cursor.isNull(6)) {
              _tmpActualAvatarUrl = null;
            } else {
              _tmpActualAvatarUrl = _cursor.getString(6);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(7)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(7);
            }
            // The constructor order differs from the column order: backendAvatarId is passed
            // before actualAvatarUri.
            _result.add(new MessageReportRefDto(_tmpChatId,_tmpMessageId,_tmpMsisdn,_tmpStatus,_tmpStatusUnixTimestampInMs,_tmpDisplayName,_tmpBackendAvatarId,_tmpActualAvatarUrl));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because each
      // re-run of the Observable reuses the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same join and row mapping as getMessageReportsForMessage, but for every message in the chat
  // and without the messageId filter.
  @Override
  public Single<List<MessageReportRefDto>> getMessageReportsForChat(final long chatId) {
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "           m.chatId,\n"
            + "           m.messageId,\n"
            + "           m.msisdn,\n"
            + "           m.status,\n"
            + "           m.statusUnixTimestampInMs,\n"
            + "           c.displayName,\n"
            + "           c.avatarThumbUri as actualAvatarUri,\n"
            + "           0 as backendAvatarId\n"
            + "        FROM MessageReport m\n"
            + "        JOIN contactx_dcache c ON m.msisdn = c.msisdn and c.isPrimary=1\n"
            + "        WHERE m.chatId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // createSingle is given no table list, so the query runs once per subscription and does not
    // re-run when the data changes.
    return RxRoom.createSingle(new Callable<List<MessageReportRefDto>>() {
      @Override
      public List<MessageReportRefDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageReportRefDto> _result = new ArrayList<MessageReportRefDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(0);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(1);
            final String _tmpMsisdn;
            if (_cursor.isNull(2)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(2);
            }
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            final DomainReportScope _tmpStatus = __domainReportScopeConverter.fromString(_tmp);
            final long _tmpStatusUnixTimestampInMs;
            _tmpStatusUnixTimestampInMs = _cursor.getLong(4);
            final String _tmpDisplayName;
            if (_cursor.isNull(5)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(5);
            }
            final String _tmpActualAvatarUrl;
            if (_cursor.isNull(6)) {
              _tmpActualAvatarUrl = null;
            } else {
              _tmpActualAvatarUrl = _cursor.getString(6);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(7)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(7);
            }
            _result.add(new MessageReportRefDto(_tmpChatId,_tmpMessageId,_tmpMsisdn,_tmpStatus,_tmpStatusUnixTimestampInMs,_tmpDisplayName,_tmpBackendAvatarId,_tmpActualAvatarUrl));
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

  // Reports for a chat read without the contact join, so unlike the two methods above it keeps
  // reports whose msisdn has no primary contact.
  @Override
  public Single<List<MessageReport>> getMessageReports(final long chatId) {
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "           m.chatId,\n"
            + "           m.messageId,\n"
            + "           m.msisdn,\n"
            + "           m.status,\n"
            + "           m.statusUnixTimestampInMs\n"
            + "        FROM MessageReport m\n"
            + "        WHERE m.chatId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    return RxRoom.createSingle(new Callable<List<MessageReport>>() {
      @Override
      public List<MessageReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageReport> _result = new ArrayList<MessageReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(0);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(1);
            final String _tmpMsisdn;
            if (_cursor.isNull(2)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(2);
            }
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // A NULL status column passes null to fromString; what that returns depends on the
            // converter.
            final DomainReportScope _tmpStatus = __domainReportScopeConverter.fromString(_tmp);
            final long _tmpStatusUnixTimestampInMs;
            _tmpStatusUnixTimestampInMs = _cursor.getLong(4);
            // The five columns map to the MessageReport constructor in column order, the same
            // order the insertion adapter binds them.
            _result.add(new MessageReport(_tmpChatId,_tmpMessageId,_tmpMsisdn,_tmpStatus,_tmpStatusUnixTimestampInMs));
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

  // This class needs no type converter classes beyond its own DomainReportScopeConverter field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
