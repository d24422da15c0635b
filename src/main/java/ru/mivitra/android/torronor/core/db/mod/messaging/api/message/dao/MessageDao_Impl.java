/*
 * Reads and writes Message rows through Room. Writes go through an INSERT OR IGNORE adapter over
 * all 67 columns, a delete-by-localId adapter, and UPDATE/DELETE statements that each run in their
 * own transaction and return the affected row count. Reads run in three forms. Blocking methods
 * query on the caller's thread and release the statement in finally. Rx methods wrap a Callable
 * that runs at subscription and releases its statement when finalized. Paging methods give a bound
 * statement to LimitOffsetDataSource, which re-reads when the Message table changes. Rows become
 * objects through four cursor converters, which look columns up by name, with the converter fields
 * translating enum-like values both ways.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.calendar.impl.converters.EventExDatesConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.AttachmentsWithoutFileInfoDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ChatCountersDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageMinMaxIndexDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.DomainMentionsScopeConverters;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageChannelConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageExistenceConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileDownloadStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileUploadStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.ServiceMessageTypeConverter;

/**
 * Room DAO for the Message table. Column names of the queries are those of the Message table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database shared by every statement, transaction and data source created here.
  private final RoomDatabase __db;

  // Converters are built once per DAO and shared by all binds and reads. This one packs a
  // CalRecord's ex-dates list into one string column and unpacks it on read.
  private final EventExDatesConverter __eventExDatesConverter = new EventExDatesConverter();

  private final DomainMentionsScopeConverters __domainMentionsScopeConverters = new DomainMentionsScopeConverters();

  private final MessageChannelConverter __messageChannelConverter = new MessageChannelConverter();

  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  // Download status is written and read as a string; the same converter binds the status arguments
  // of the file queries below.
  private final MessageFileDownloadStatusConverter __messageFileDownloadStatusConverter = new MessageFileDownloadStatusConverter();

  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  // Upload status goes to its string column through this converter's fromMessageChannel method and
  // comes back through fromString.
  private final MessageFileUploadStatusConverter __messageFileUploadStatusConverter = new MessageFileUploadStatusConverter();

  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  // Service message type is stored as an Integer column, not a string, and read back with fromInt.
  private final ServiceMessageTypeConverter __serviceMessageTypeConverter = new ServiceMessageTypeConverter();

  // Deletes match on localId alone. A Message whose localId is null binds NULL, and `localId =
  // NULL` is never true in SQL, so such a message deletes nothing.
  private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  // With OR IGNORE, a row that collides with an existing key or unique constraint is skipped
  // without an exception, and the insert reports -1 for it instead of a row id.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage_IGNORE;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Message` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // A null localId is bound as NULL rather than throwing.
        if (value.getLocalId() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getLocalId()); }
      }
    };
    this.__insertionAdapterOfMessage_IGNORE = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions used by bind; column n here is bound at
        // index n below, so adding a column means changing both together.
        return "INSERT OR IGNORE INTO `Message` (`localId`,`chatId`,`calrec_id`,`calrec_chatId`,`calrec_messageId`,`calrec_calId`,`calrec_eventStart`,`calrec_eventEnd`,`calrec_eventRemind`,`calrec_eventTitle`,`calrec_eventPlace`,`calrec_eventDescription`,`calrec_needSync`,`calrec_eventUrl`,`calrec_eventRRule`,`calrec_eventParentCalId`,`calrec_eventExDates`,`calrec_eventRecurrence`,`calrec_eventLastModified`,`messageIndex`,`replaceHindex`,`messageIdForSorting`,`smscMessageId`,`serviceMessageId`,`senderUserMsisdn`,`recipientUserMsisdn`,`isIncoming`,`channel`,`status`,`statusCode`,`existence`,`body`,`fileType`,`fileId`,`fileName`,`fileSize`,`fileUri`,`fileLocalPath`,`filePreviewId`,`filePreviewUri`,`filePreviewLocalPath`,`fileUploadStatus`,`fileDownloadStatus`,`postUnixTimestampInMs`,`sentUnixTimestampInMs`,`deliveredUnixTimestampInMs`,`readUnixTimestampInMs`,`replaceUnixTimestampInMs`,`prevMessageId`,`nextMessageId`,`firstBySameUser`,`lastBySameUser`,`firstInDay`,`firstInUnread`,`bodyView`,`quotedChatId`,`quotedMessageId`,`quotedSmscMessageId`,`quotedText`,`isForwardedMessage`,`forwardedSenderMsisdn`,`forwardedChatId`,`forwardedMessageId`,`forwardedSmscMessageId`,`domainMentionsScope`,`isVisible`,`showAvatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The indices 1 to 67 follow the column list one to one.
        if (value.getLocalId() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getLocalId()); }
        stmt.bindLong(2, value.getChatId());
        // The embedded CalRecord fills columns 3 to 19 under the calrec_ prefix. With no
        // CalRecord, all 17 of them are NULL, which is exactly the state the reader maps back to a
        // null CalRecord.
        if (value.getCalRecord() == null) {
          stmt.bindNull(3);
        } else {
          if (value.getCalRecord().getId() == null) { stmt.bindNull(3); } else { stmt.bindLong(3, value.getCalRecord().getId()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(4);
        } else {
          // Primitive CalRecord fields are bound without a null check, so a message stored with a
          // CalRecord always has non-null calrec_chatId, eventStart, eventEnd, eventRemind and
          // needSync, and always reads back with a CalRecord.
          stmt.bindLong(4, value.getCalRecord().getChatId());
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(5);
        } else {
          if (value.getCalRecord().getMessageId() == null) { stmt.bindNull(5); } else { stmt.bindLong(5, value.getCalRecord().getMessageId()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(6);
        } else {
          if (value.getCalRecord().getCalId() == null) { stmt.bindNull(6); } else { stmt.bindLong(6, value.getCalRecord().getCalId()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCalRecord().getEventStart());
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCalRecord().getEventEnd());
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCalRecord().getEventRemind());
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(10);
        } else {
          if (value.getCalRecord().getEventTitle() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getCalRecord().getEventTitle()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(11);
        } else {
          if (value.getCalRecord().getEventPlace() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getCalRecord().getEventPlace()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(12);
        } else {
          if (value.getCalRecord().getEventDescription() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getCalRecord().getEventDescription()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCalRecord().getNeedSync() ? 1 : 0);
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(14);
        } else {
          if (value.getCalRecord().getEventUrl() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getCalRecord().getEventUrl()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(15);
        } else {
          if (value.getCalRecord().getEventRRule() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getCalRecord().getEventRRule()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(16);
        } else {
          if (value.getCalRecord().getEventParentCalId() == null) { stmt.bindNull(16); } else { stmt.bindLong(16, value.getCalRecord().getEventParentCalId()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(17);
        } else {
          // The ex-dates list is turned into a single string; a null result from the converter is
          // stored as NULL.
          final String _tmp83 = __eventExDatesConverter.fromExDatesList(value.getCalRecord().getEventExDates());
          if (_tmp83 == null) { stmt.bindNull(17); } else { stmt.bindString(17, _tmp83); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(18);
        } else {
          if (value.getCalRecord().getEventRecurrence() == null) { stmt.bindNull(18); } else { stmt.bindLong(18, value.getCalRecord().getEventRecurrence()); }
        }
        if (value.getCalRecord() == null) {
          stmt.bindNull(19);
        } else {
          if (value.getCalRecord().getEventLastModified() == null) { stmt.bindNull(19); } else { stmt.bindLong(19, value.getCalRecord().getEventLastModified()); }
        }
        if (value.getMessageIndex() == null) { stmt.bindNull(20); } else { stmt.bindLong(20, value.getMessageIndex()); }
        stmt.bindLong(21, value.getReplaceHindex());
        if (value.getMessageIdForSorting() == null) { stmt.bindNull(22); } else { stmt.bindLong(22, value.getMessageIdForSorting()); }
        if (value.getSmscMessageId() == null) { stmt.bindNull(23); } else { stmt.bindLong(23, value.getSmscMessageId()); }
        // The converter returns a nullable Integer; a null result leaves the column NULL, which
        // ChatSortingDao's queries treat like type 255 through IFNULL.
        final Integer _tmp100 = __serviceMessageTypeConverter.fromServiceMessageType(value.getServiceMessageId());
        if (_tmp100 == null) { stmt.bindNull(24); } else { stmt.bindLong(24, _tmp100); }
        if (value.getSenderUserMsisdn() == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.getSenderUserMsisdn()); }
        if (value.getRecipientUserMsisdn() == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.getRecipientUserMsisdn()); }
        // isIncoming keeps three states: null stays NULL, true becomes 1 and false 0, so the
        // `isIncoming = 1` filters below skip both false and unknown rows.
        final Integer _tmp104 = value.isIncoming() == null ? null : (value.isIncoming() ? 1 : 0);
        if (_tmp104 == null) { stmt.bindNull(27); } else { stmt.bindLong(27, _tmp104); }
        final String _tmp106 = __messageChannelConverter.fromMessageChannel(value.getChannel());
        if (_tmp106 == null) { stmt.bindNull(28); } else { stmt.bindString(28, _tmp106); }
        final String _tmp108 = __messageStatusConverter.fromMessageStatus(value.getStatus());
        if (_tmp108 == null) { stmt.bindNull(29); } else { stmt.bindString(29, _tmp108); }
        if (value.getStatusCode() == null) { stmt.bindNull(30); } else { stmt.bindLong(30, value.getStatusCode()); }
        final String _tmp111 = __messageExistenceConverter.fromMessageExistence(value.getExistence());
        if (_tmp111 == null) { stmt.bindNull(31); } else { stmt.bindString(31, _tmp111); }
        if (value.getBody() == null) { stmt.bindNull(32); } else { stmt.bindString(32, value.getBody()); }
        final String _tmp114 = __messageFileTypeConverter.fromMessageFileType(value.getFileType());
        if (_tmp114 == null) { stmt.bindNull(33); } else { stmt.bindString(33, _tmp114); }
        if (value.getFileId() == null) { stmt.bindNull(34); } else { stmt.bindLong(34, value.getFileId()); }
        if (value.getFileName() == null) { stmt.bindNull(35); } else { stmt.bindString(35, value.getFileName()); }
        if (value.getFileSize() == null) { stmt.bindNull(36); } else { stmt.bindLong(36, value.getFileSize()); }
        if (value.getFileUri() == null) { stmt.bindNull(37); } else { stmt.bindString(37, value.getFileUri()); }
        if (value.getFileLocalPath() == null) { stmt.bindNull(38); } else { stmt.bindString(38, value.getFileLocalPath()); }
        if (value.getFilePreviewId() == null) { stmt.bindNull(39); } else { stmt.bindLong(39, value.getFilePreviewId()); }
        if (value.getFilePreviewUri() == null) { stmt.bindNull(40); } else { stmt.bindString(40, value.getFilePreviewUri()); }
        if (value.getFilePreviewLocalPath() == null) { stmt.bindNull(41); } else { stmt.bindString(41, value.getFilePreviewLocalPath()); }
        // The upload status converter's writing method is the one named fromMessageChannel.
        final String _tmp124 = __messageFileUploadStatusConverter.fromMessageChannel(value.getFileUploadStatus());
        if (_tmp124 == null) { stmt.bindNull(42); } else { stmt.bindString(42, _tmp124); }
        final String _tmp126 = __messageFileDownloadStatusConverter.fromMessageFileDownloadStatus(value.getFileDownloadStatus());
        if (_tmp126 == null) { stmt.bindNull(43); } else { stmt.bindString(43, _tmp126); }
        if (value.getPostUnixTimestampInMs() == null) { stmt.bindNull(44); } else { stmt.bindLong(44, value.getPostUnixTimestampInMs()); }
        if (value.getSentUnixTimestampInMs() == null) { stmt.bindNull(45); } else { stmt.bindLong(45, value.getSentUnixTimestampInMs()); }
        if (value.getDeliveredUnixTimestampInMs() == null) { stmt.bindNull(46); } else { stmt.bindLong(46, value.getDeliveredUnixTimestampInMs()); }
        if (value.getReadUnixTimestampInMs() == null) { stmt.bindNull(47); } else { stmt.bindLong(47, value.getReadUnixTimestampInMs()); }
        if (value.getReplaceUnixTimestampInMs() == null) { stmt.bindNull(48); } else { stmt.bindLong(48, value.getReplaceUnixTimestampInMs()); }
        if (value.getPrevMessageId() == null) { stmt.bindNull(49); } else { stmt.bindLong(49, value.getPrevMessageId()); }
        if (value.getNextMessageId() == null) { stmt.bindNull(50); } else { stmt.bindLong(50, value.getNextMessageId()); }
        // Primitive flags are always written as 1 or 0 and are never NULL.
        stmt.bindLong(51, value.getFirstBySameUser() ? 1 : 0);
        stmt.bindLong(52, value.getLastBySameUser() ? 1 : 0);
        stmt.bindLong(53, value.getFirstInDay() ? 1 : 0);
        stmt.bindLong(54, value.getFirstInUnread() ? 1 : 0);
        if (value.getBodyView() == null) { stmt.bindNull(55); } else { stmt.bindString(55, value.getBodyView()); }
        if (value.getQuotedChatId() == null) { stmt.bindNull(56); } else { stmt.bindLong(56, value.getQuotedChatId()); }
        if (value.getQuotedMessageId() == null) { stmt.bindNull(57); } else { stmt.bindLong(57, value.getQuotedMessageId()); }
        if (value.getQuotedSmscMessageId() == null) { stmt.bindNull(58); } else { stmt.bindLong(58, value.getQuotedSmscMessageId()); }
        if (value.getQuotedText() == null) { stmt.bindNull(59); } else { stmt.bindString(59, value.getQuotedText()); }
        stmt.bindLong(60, value.isForwardedMessage() ? 1 : 0);
        if (value.getForwardedSenderMsisdn() == null) { stmt.bindNull(61); } else { stmt.bindString(61, value.getForwardedSenderMsisdn()); }
        if (value.getForwardedChatId() == null) { stmt.bindNull(62); } else { stmt.bindLong(62, value.getForwardedChatId()); }
        if (value.getForwardedMessageId() == null) { stmt.bindNull(63); } else { stmt.bindLong(63, value.getForwardedMessageId()); }
        if (value.getForwardedSmscMessageId() == null) { stmt.bindNull(64); } else { stmt.bindLong(64, value.getForwardedSmscMessageId()); }
        final String _tmp149 = __domainMentionsScopeConverters.fromDomainMentionsScope(value.getDomainMentionsScope());
        if (_tmp149 == null) { stmt.bindNull(65); } else { stmt.bindString(65, _tmp149); }
        // isVisible and showAvatar are written here, but on reading they are not passed to the
        // Message constructor; they are set afterwards.
        stmt.bindLong(66, value.isVisible() ? 1 : 0);
        stmt.bindLong(67, value.getShowAvatar() ? 1 : 0);
      }
    };
  }

  // Returns every row of the chat whose existence differs from the given string. Rows with NULL
  // existence are left out too, because `<>` against NULL is never true. An unknown chat gives an
  // empty list.
  @Override
  public List<Message> getVisibleMessages(final long chatId) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? AND existence <> 'OBJECT_NOT_EXISTS'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    // Blocking read: Room asserts that the caller is not inside a coroutine-suspending transaction
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so no growth is needed while filling it.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item = __entityCursorConverter_Message(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(*) always yields exactly one row, so the result is true when at least one row with this
  // localId has existence 'exists', and false otherwise. A null localId binds NULL, matches
  // nothing, and gives false; the EmptyResultSetException branch is not reached for a COUNT.
  @Override
  public Single<Boolean> isMessageVisible(final Long localId) {
    final String _sql = "SELECT COUNT(*) FROM message WHERE localId = ? AND existence = 'exists'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (localId == null) { _statement.bindNull(1); } else { _statement.bindLong(1, localId); }
    final Callable<Boolean> _callable = new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Boolean _value;
            // Any count above zero reads as true; a count of 0 reads as false.
            if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getInt(0) != 0; }
            _result = _value;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    // createSingle runs the callable when subscribed, and any exception it throws, including
    // EmptyResultSetException, reaches the subscriber as onError.
    return RxRoom.createSingle(_callable);
  }

  // Looks up one row by localId; null when no row has it.
  @Override
  public Message getMessage(final long localId) {
    final String _sql = "SELECT * FROM message WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Message _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Message(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lookup by the message's index within a chat. If several rows share the pair, the first row the
  // cursor returns wins, since the query has no ORDER BY; null when none.
  @Override
  public Message getMessage(final long chatId, final long messageIndex) {
    final String _sql = "SELECT * FROM message WHERE messageIndex = ? AND chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, messageIndex);
    _statement.bindLong(2, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Message _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Message(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getMessage by localId, but a missing row signals EmptyResultSetException
  // through the Single instead of returning null.
  @Override
  public Single<Message> getMessageAsSingle(final long id) {
    final String _sql = "SELECT * FROM message WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so an empty result becomes this exception.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // Matches the row with this chat and message index only when its stored fileType is exactly
  // 'image'. The `=` comparison is case-sensitive, unlike the LIKE used by the next/previous image
  // queries. A missing row errors with EmptyResultSetException.
  @Override
  public Single<Message> getImageMessage(final long chatId, final long messageId, final MessageFileType type) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? AND messageIndex = ? AND fileType = 'image'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, messageId);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // Like getMessage(chatId, messageIndex), but only rows with existence 'exists' qualify, and
  // absence is an EmptyResultSetException rather than null.
  @Override
  public Single<Message> getMessageWithChatMessageId(final long chatId, final long messageIndex) {
    final String _sql = "SELECT * FROM message WHERE messageIndex = ? AND chatId = ? AND existence = 'exists'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, messageIndex);
    _statement.bindLong(2, chatId);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // Watches one message of a chat in a given status. The Observable runs the query once at
  // subscription and again on every change to the Message table. Status is bound through the
  // converter, and a null status binds NULL, which `status = ?` never matches.
  @Override
  public Observable<Message> getMessageWithStatus(final long chatId, final long messageIndex, final MessageStatus expectedStatus) {
    final String _sql = "SELECT * FROM message WHERE status = ? AND chatId = ? AND messageIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(expectedStatus);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    _statement.bindLong(2, chatId);
    _statement.bindLong(3, messageIndex);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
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
    // The table list names what to observe; false means the callable is not wrapped in a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"Message"}, _callable);
  }

  // All rows linked to one calendar record in message-index order. `IS NOT 'deleted'` keeps rows
  // whose existence is NULL, unlike the `<>` used in getVisibleMessages. A null id binds NULL and
  // matches nothing, giving an empty list; that is still a successful Single, not an error.
  @Override
  public Single<List<Message>> getMessagesWithCalRecAsSingle(final Long id) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE message.calrec_id = ? \n"
            + "        AND existence IS NOT 'deleted'\n"
            + "        ORDER BY messageIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) { _statement.bindNull(1); } else { _statement.bindLong(1, id); }
    final Callable<List<Message>> _callable = new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item = __entityCursorConverter_Message(_cursor);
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
    return RxRoom.createSingle(_callable);
  }

  // Walks by localId, not messageIndex. It returns the chat's row with the smallest localId above
  // prevMessageId that is not marked deleted. Example: localIds 10, 12 (deleted) and 15 with
  // prevMessageId 10 give 15; prevMessageId 15 gives null.
  @Override
  public Message getNextMessage(final long chatId, final long prevMessageId) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE message.chatId = ? \n"
            + "        AND localId > ? AND existence IS NOT 'deleted'\n"
            + "        ORDER BY localId ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, prevMessageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Message _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Message(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Mirror of getNextMessage: the largest localId below the given one in the chat that is not
  // marked deleted, or null when none.
  @Override
  public Message getPrevMessage(final long chatId, final long localId) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE message.chatId = ? \n"
            + "        AND localId < ? AND existence IS NOT 'deleted'\n"
            + "        ORDER BY localId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Message _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Message(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every row of the chat with this message index and returns how many were removed, 0
  // when none matched.
  @Override
  public int deleteMessage(final long messageIndex, final long chatId) {
    final String _sql = "DELETE FROM message WHERE messageIndex = ? AND chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, messageIndex);
    _stmt.bindLong(2, chatId);
    // The statement commits only if setTransactionSuccessful is reached. An exception skips it,
    // and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the message's localId through the deletion adapter and returns 0 or 1.
  @Override
  public int deleteMessage(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // All deletions share one transaction, so either every row is removed or none is; the total
  // counts rows actually removed, so messages with no stored localId add 0.
  @Override
  public int deleteMessages(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the whole table into memory in storage order.
  @Override
  public List<Message> getAllMessages() {
    final String _sql = "SELECT * FROM message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item = __entityCursorConverter_Message(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the localId for a chat and message index, or null when there is no such row.
  @Override
  public Long getMessageId(final long chatId, final long messageIndex) {
    final String _sql = "SELECT localId FROM message WHERE messageIndex = ? AND chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, messageIndex);
    _statement.bindLong(2, chatId);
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

  // Paged chat feed without deleted rows. `messageIdForSorting IS NULL` is 1 for null rows, so
  // DESC puts rows without a sorting id first, then sorting id descending, then localId
  // descending. Example: sorting ids 5, null and 9 come out as null, 9, 5.
  @Override
  public DataSource.Factory<Integer, Message> getMessagesAsDataSourceWithoutDeleted(final long chatId) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? AND existence IS NOT 'deleted' ORDER BY messageIdForSorting IS NULL DESC, messageIdForSorting DESC, localId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    // Each create builds a fresh data source over the same bound statement, because the paging
    // library asks for a new source after each invalidation.
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // LimitOffsetDataSource pages the statement with LIMIT/OFFSET and invalidates itself when
        // the Message table changes.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Same ordering as getMessagesAsDataSourceWithoutDeleted, but rows of every existence are
  // included.
  @Override
  public DataSource.Factory<Integer, Message> getMessagesAsDataSourceWithDeleted(final long chatId) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? ORDER BY messageIdForSorting IS NULL DESC, messageIdForSorting DESC, localId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // The IN list is built with one placeholder per id, then chatId is bound first and the ids after
  // it in list order. LIKE is case-insensitive for ASCII and `_` matches any single character, so
  // '%DELIVERY_EVENT' also excludes a status such as 'delivery-event'. An empty ids list produces
  // `IN ()`, which SQLite accepts and which matches no row.
  @Override
  public DataSource.Factory<Integer, Message> getMessagesWithCalRecAsDataSource(final long chatId, final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message \n"
            + "        WHERE chatId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND existence IS NOT 'deleted' AND (NOT (status LIKE '%DELIVERY_EVENT')) AND calrec_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(") ORDER BY messageIndex ASC\n"
            + "    ");
    final String _sql = _stringBuilder.toString();
    // The argument count is 1 for chatId plus one per id, matching the placeholders appended
    // above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + ids.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex++;
    for (Long _item : ids) {
      // Each id is unboxed, so a null element in ids throws NullPointerException here.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Paged rows of a chat that are deleted: existence exactly 'deleted' or a status ending in
  // 'DELETED' in any letter case, in message-index order.
  @Override
  public DataSource.Factory<Integer, Message> getMessagesWithCalRecAsDataSourceWithDeleted(final long chatId) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE chatId = ? AND (existence = 'deleted' OR (status LIKE '%DELETED')) ORDER BY messageIndex ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Keeps non-deleted rows whose status neither ends in some character followed by 'EVENT' (the
  // `_` is a wildcard) nor equals 'PLANNED' in any case. Rows with NULL status are dropped too,
  // since NOT of a NULL LIKE is NULL.
  @Override
  public DataSource.Factory<Integer, Message> getMessagesWithCalRecAsDataSourceWithoutDeleted(final long chatId) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE chatId = ? AND existence IS NOT 'deleted' AND (NOT (status LIKE '%_EVENT')) AND (NOT (status LIKE 'PLANNED')) ORDER BY messageIndex ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Planned, non-deleted rows of a chat whose calrec_eventStart lies in the range. BETWEEN
  // includes both ends: firstDate 100 and lastDate 200 take events starting at 100 and at 200. If
  // firstDate exceeds lastDate, nothing matches. Rows without a calendar record have NULL
  // eventStart and never match.
  @Override
  public DataSource.Factory<Integer, Message> getPlannedMessagesWithCalRecForPeriodAsDataSource(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE chatId = ? AND calrec_eventStart BETWEEN ? AND ?\n"
            + "        AND existence IS NOT 'deleted' AND status LIKE 'PLANNED'\n"
            + "        ORDER BY messageIndex ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Same date window as the planned query, but a row also qualifies when its type is 'EVENT' or
  // 'TASK', compared case-insensitively by LIKE.
  @Override
  public DataSource.Factory<Integer, Message> getAllMessagesWithCalRecForPeriodAsDataSource(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE chatId = ? AND calrec_eventStart BETWEEN ? AND ?\n"
            + "        AND existence IS NOT 'deleted'\n"
            + "        AND (status LIKE 'PLANNED' OR type LIKE 'EVENT' OR type LIKE 'TASK')\n"
            + "        ORDER BY messageIndex ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Events and tasks in the date window that already happened: not planned, not a
  // '%DELIVERY_EVENT' status, and not deleted.
  @Override
  public DataSource.Factory<Integer, Message> getHapennedMessagesWithCalRecForPeriodAsDataSource(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE chatId = ? AND calrec_eventStart BETWEEN ? AND ?\n"
            + "        AND existence IS NOT 'deleted'\n"
            + "        AND NOT (status LIKE 'PLANNED')\n"
            + "        AND NOT (status LIKE '%DELIVERY_EVENT')\n"
            + "        AND (type LIKE 'EVENT' OR type LIKE 'TASK')\n"
            + "        ORDER BY messageIndex ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Calendar rows in the window with type 'REG', under the same status and existence exclusions as
  // getHapennedMessagesWithCalRecForPeriodAsDataSource.
  @Override
  public DataSource.Factory<Integer, Message> getCalRecForPeriod(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM message \n"
            + "        WHERE chatId = ? AND calrec_eventStart BETWEEN ? AND ?\n"
            + "        AND existence IS NOT 'deleted'\n"
            + "        AND NOT (status LIKE 'PLANNED')\n"
            + "        AND NOT (status LIKE '%DELIVERY_EVENT')\n"
            + "        AND type LIKE 'REG'\n"
            + "        ORDER BY messageIndex ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true , "Message") {
          @Override
          protected List<Message> convertRows(Cursor _cursor) {
            final List<Message> _res = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_Message(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  // Overwrites status and three timestamps on one message and returns the rows changed. Binding
  // order differs from parameter order: status, sent, read, delivered. Any null argument
  // overwrites its column with NULL, so callers must pass the current value to keep it.
  @Override
  public int update1(final long chatId, final long messageIndex, final Long readUnixTimestampInMs, final Long deliveredUnixTimestampInMs, final Long sentUnixTimestampInMs, final MessageStatus status) {
    final String _sql = "UPDATE message SET status = ?, sentUnixTimestampInMs = ?, readUnixTimestampInMs = ?, deliveredUnixTimestampInMs = ?\n"
            + "                WHERE chatId = ? AND messageIndex = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    if (sentUnixTimestampInMs == null) { _stmt.bindNull(2); } else { _stmt.bindLong(2, sentUnixTimestampInMs); }
    if (readUnixTimestampInMs == null) { _stmt.bindNull(3); } else { _stmt.bindLong(3, readUnixTimestampInMs); }
    if (deliveredUnixTimestampInMs == null) { _stmt.bindNull(4); } else { _stmt.bindLong(4, deliveredUnixTimestampInMs); }
    _stmt.bindLong(5, chatId);
    _stmt.bindLong(6, messageIndex);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets existence on one message unless it already equals exExists. Example: exExists 'deleted'
  // leaves an already deleted row untouched and returns 0. Rows with NULL existence are never
  // updated, and a null exExists binds NULL so nothing is updated.
  @Override
  public int updateExistence(final long chatId, final long messageIndex, final MessageExistence existence, final MessageExistence exExists) {
    final String _sql = "UPDATE message SET existence = ?\n"
            + "                WHERE chatId = ? AND messageIndex = ? AND existence <> ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, messageIndex);
    final String _tmp4 = __messageExistenceConverter.fromMessageExistence(exExists);
    if (_tmp4 == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, _tmp4); }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The messageId argument is matched against calrec_id, the calendar record's id, so every
  // message of the chat linked to that record receives the status.
  @Override
  public int updateMessageCalRecStatus(final long chatId, final long messageId, final MessageStatus status) {
    final String _sql = "UPDATE message SET status = ?\n"
            + "        WHERE  chatId = ? AND calrec_id = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, messageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Builds `messageIndex IN (...)` with one placeholder per index, then binds status, chatId and
  // the indexes in that order. An empty list matches no row and returns 0. A null element throws
  // on unboxing.
  @Override
  public int updateMessagesStatusQuery(final long chatId, final List<Long> indexes, final MessageStatus status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE message SET status = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n"
            + "            WHERE chatId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND messageIndex IN (");
    StringUtil.appendPlaceholders(_stringBuilder, indexes.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmp1 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp1 == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, _tmp1); }
    _argIndex++;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex++;
    for (Long _item : indexes) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the interface's default body, passing this DAO so that body can call the other
  // methods here.
  @Override
  public int updateMessagesStatus(final long chatId, final List<Long> ids, final MessageStatus status) {
    return MessageDao.DefaultImpls.updateMessagesStatus(MessageDao_Impl.this, chatId, ids, status);
  }

  @Override
  public int updateMessageStatus(final long chatId, final long messageIndex, final MessageStatus status) {
    final String _sql = "UPDATE message SET status = ?\n"
            + "                        WHERE chatId = ? AND messageIndex = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, messageIndex);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the interface's default body with this DAO; the returned long is whatever that
  // body computes.
  @Override
  public long updateMessagesMetaData(final List<Message> messages) {
    return MessageDao.DefaultImpls.updateMessagesMetaData(MessageDao_Impl.this, messages);
  }

  // Delegates to the interface's default body with this DAO.
  @Override
  public int setStatusRead(final long chatId, final long messageIndex) {
    return MessageDao.DefaultImpls.setStatusRead(MessageDao_Impl.this, chatId, messageIndex);
  }

  // Sets the status on non-deleted rows of the chat up to and including messageIndex that are
  // incoming and not 'read', or are exactly 'DELIVERED'. `IS NOT 'read'` is true for a NULL
  // status, so such incoming rows change too. Example: indexes 1 to 5 with messageIndex 3 touch
  // only rows 1 to 3. Returns the rows changed.
  @Override
  public int updateStatusReadForMessages(final long chatId, final long messageIndex, final MessageStatus status) {
    final String _sql = "UPDATE message SET status = ?\n"
            + "                        WHERE chatId = ? AND existence IS NOT 'deleted' AND messageIndex <= ? AND ((isIncoming = 1 AND status IS NOT 'read') OR status = 'DELIVERED')";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, messageIndex);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Finds the messageIndex of the row with localId prevMessageId in the chat, then the smallest
  // larger index among incoming, unread, non-deleted rows, and sets firstInUnread on the rows with
  // that index. If prevMessageId is not in the chat, the subquery is NULL, every comparison fails,
  // and 0 is returned. Flags set earlier on other rows are not cleared.
  @Override
  public int updateFirstInUnreadForNextMessage(final long chatId, final long prevMessageId, final MessageStatus status) {
    final String _sql = "UPDATE message SET firstInUnread = 1\n"
            + "            WHERE chatId = ? AND messageIndex = (SELECT MIN(messageIndex) FROM message\n"
            + "            WHERE chatId = ? AND messageIndex > (SELECT messageIndex FROM message WHERE localId = ? AND chatId = ?)\n"
            + "                AND existence IS NOT 'deleted' AND (isIncoming = 1 AND status IS NOT 'read'))\n"
            + "        ";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // chatId is bound three times, once for each level of the nested query.
    _stmt.bindLong(1, chatId);
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, prevMessageId);
    _stmt.bindLong(4, chatId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same row rule as updateStatusReadForMessages, but across the whole chat with no index bound.
  @Override
  public int setAllMessagesStatusRead(final long chatId, final MessageStatus status) {
    final String _sql = "UPDATE message SET status = ?\n"
            + "                        WHERE chatId = ? AND existence IS NOT 'deleted' AND ((isIncoming = 1 AND status IS NOT 'read') OR status = 'DELIVERED')";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(status);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // messageId is compared with calrec_messageId. Matching planned rows of the chat (status LIKE
  // 'PLANNED', so any case) get the literal status 'READ'.
  @Override
  public int updateReadMessageWithCalRecAsRead(final long chatId, final long messageId) {
    final String _sql = "UPDATE message SET  status = 'READ'\n"
            + "            WHERE calrec_messageId = ? AND chatId = ? AND status LIKE 'PLANNED'";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, messageId);
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row because it conflicted.
  @Override
  public long insertMessage(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessage_IGNORE.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list; the ids come back in input order, with -1 for each skipped
  // row.
  @Override
  public List<Long> insertMessages(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMessage_IGNORE.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The transaction opens only when the Single is subscribed, and on that subscriber's thread.
  @Override
  public Single<List<Long>> insertMessagesAsSingle(final List<Message> messages) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMessage_IGNORE.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Messages waiting to go out: the given status, or exactly 'LOADING' or 'PLANNED', in
  // message-index order across all chats. A null status binds NULL, and then only the two literal
  // statuses match.
  @Override
  public Single<List<Message>> getOutgoingMessages(final MessageStatus defaultMessageStatus) {
    final String _sql = "SELECT * FROM message WHERE status = ?\n"
            + "          OR status = 'LOADING' OR status = 'PLANNED' ORDER BY messageIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp0 = __messageStatusConverter.fromMessageStatus(defaultMessageStatus);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    final Callable<List<Message>> _callable = new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item = __entityCursorConverter_Message(_cursor);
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
    return RxRoom.createSingle(_callable);
  }

  // Message indexes of the chat within the inclusive range [start, end], excluding the given
  // channel. Rows with NULL channel also drop out, since `<>` against NULL fails; a null
  // pushChannel matches nothing. Example: indexes 1 to 6, start 2 and end 4 give 2, 3, 4 when none
  // is on that channel.
  @Override
  public List<Long> getMessagesIdsInRange(final long chatId, final long start, final long end, final MessageChannel pushChannel) {
    final String _sql = "SELECT messageIndex FROM message WHERE chatId = ?\n"
            + "          AND (channel <> ?\n"
            + "          AND messageIndex >= ? AND messageIndex <= ?) ORDER BY messageIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, chatId);
    final String _tmp1 = __messageChannelConverter.fromMessageChannel(pushChannel);
    if (_tmp1 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp1); }
    _statement.bindLong(3, start);
    _statement.bindLong(4, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) { _item = null; } else { _item = _cursor.getLong(0); }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One DELETE with a placeholder per chat id; an empty list deletes nothing and returns 0.
  @Override
  public int deleteAllMessagesInChatsQuery(final List<Long> chatIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM message WHERE chatId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, chatIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : chatIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the interface's default body with this DAO.
  @Override
  public int deleteAllMessagesInChats(final List<Long> chatIds) {
    return MessageDao.DefaultImpls.deleteAllMessagesInChats(MessageDao_Impl.this, chatIds);
  }

  // Indexes of the chat's 'image' rows with the given existence, newest index first. An empty
  // result is an empty list inside a successful Single.
  @Override
  public Single<List<Long>> getImageMessageIndexList(final long chatId, final MessageFileType type, final MessageExistence existence) {
    final String _sql = "SELECT messageIndex FROM message WHERE fileType = 'image' AND chatId = ? AND existence = ? ORDER BY messageIndex DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    final String _tmp1 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp1 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp1); }
    final Callable<List<Long>> _callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) { _item = null; } else { _item = _cursor.getLong(0); }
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
    return RxRoom.createSingle(_callable);
  }

  // The nearest image after messageId: the smallest larger messageIndex whose fileType is 'image'
  // in any case. Example: images at 4, 9 and 12 with messageId 9 give 12; with messageId 12 the
  // Single fails with EmptyResultSetException.
  @Override
  public Single<Message> getImageMessageNext(final long chatId, final long messageId, final MessageFileType type) {
    final String _sql = "SELECT * FROM message WHERE messageIndex > ? AND chatId = ? AND fileType LIKE 'image' ORDER BY messageIndex ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, messageId);
    _statement.bindLong(2, chatId);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // The nearest image before messageId, by the largest smaller messageIndex; the same example with
  // messageId 9 gives 4, and with 4 it fails.
  @Override
  public Single<Message> getImageMessagePrev(final long chatId, final long messageId, final MessageFileType type) {
    final String _sql = "SELECT * FROM message WHERE messageIndex < ? AND chatId = ? AND fileType LIKE 'image' ORDER BY messageIndex DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, messageId);
    _statement.bindLong(2, chatId);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // Counts incoming rows of the chat whose status is not 'read', NULL status included. COUNT
  // always returns one row, so the 0 fallback is not reached for an existing table.
  @Override
  public int getChatUnreadMessagesCount(final long chatId) {
    final String _sql = "SELECT COUNT(*) FROM message WHERE chatId = ? AND (isIncoming = 1 AND status IS NOT 'read')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _value;
        if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getInt(0); }
        _result = _value;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Indexes of rows marked 'deleted'. A list is never null, so the Maybe always emits, possibly an
  // empty list, and never completes empty.
  @Override
  public Maybe<List<Long>> getChatDeletedMessages(final long chatId) {
    final String _sql = "SELECT messageIndex FROM message WHERE chatId = ? AND existence = 'deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<Long>> _callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) { _item = null; } else { _item = _cursor.getLong(0); }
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
    return Maybe.fromCallable(_callable);
  }

  // Indexes of the chat's rows with status 'DELIVERED' in any case, skipping index 0; rows with
  // NULL messageIndex fall out as well because `<>` with NULL fails.
  @Override
  public Maybe<List<Long>> getChatFinalMessages(final long chatId) {
    final String _sql = "SELECT messageIndex FROM message WHERE messageIndex <> 0 AND chatId = ? AND status LIKE 'DELIVERED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<Long>> _callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) { _item = null; } else { _item = _cursor.getLong(0); }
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
    return Maybe.fromCallable(_callable);
  }

  // Unread incoming rows that carry a calendar event with a start above 0. A row without a
  // calendar record has NULL eventStart and is not counted.
  @Override
  public Single<Integer> getChatUnreadCalRecMessagesCount(final long chatId) {
    final String _sql = "SELECT COUNT(*) FROM message WHERE chatId = ? AND (isIncoming = 1 AND status IS NOT 'read') AND calrec_eventStart > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<Integer> _callable = new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _value;
            if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getInt(0); }
            _result = _value;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // Counts the chat's rows whose unread_mention column equals 1; COUNT always gives one row.
  @Override
  public int getChatUnreadMentionsMessagesCount(final long chatId) {
    final String _sql = "SELECT COUNT(*) FROM message WHERE chatId = ? AND unread_mention = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _value;
        if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getInt(0); }
        _result = _value;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LIKE 'IN' has no wildcard, so it is an exact but case-insensitive match on the status.
  @Override
  public Maybe<List<Long>> getChatUnreadMessages(final long chatId) {
    final String _sql = "SELECT messageIndex FROM message WHERE chatId = ? AND status LIKE 'IN'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<Long>> _callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) { _item = null; } else { _item = _cursor.getLong(0); }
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
    return Maybe.fromCallable(_callable);
  }

  // The index of the row flagged firstInUnread; if several are flagged, the first row the cursor
  // returns wins, and null is returned when none is.
  @Override
  public Long getFirstUnreadMessageIndex(final long chatId) {
    final String _sql = "SELECT messageIndex FROM message WHERE chatId = ? AND firstInUnread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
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

  // The index of a row whose last_in_unread is 1, or null when none is.
  @Override
  public Long getLastUnreadMessageIndex(final long chatId) {
    final String _sql = "SELECT messageIndex FROM message WHERE chatId = ? AND last_in_unread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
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

  // An aggregate without GROUP BY always yields one row, so the Maybe always emits. With no
  // matching rows, MAX, MIN and chatId are NULL and are read into the converter's primitive
  // fields.
  @Override
  public Maybe<MessageMinMaxIndexDto> getMinMaxIndex(final long chatId) {
    final String _sql = "SELECT COUNT(messageIndex) as messagesCount, MAX(messageIndex) as max, MIN(messageIndex) as min, chatId FROM message WHERE chatId = ? AND existence = 'exists'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<MessageMinMaxIndexDto> _callable = new Callable<MessageMinMaxIndexDto>() {
      @Override
      public MessageMinMaxIndexDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MessageMinMaxIndexDto _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MessageMinMaxIndexDto(_cursor);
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
    return Maybe.fromCallable(_callable);
  }

  // Highest message index of the chat outside the excluded channel. MAX gives a NULL row when
  // nothing matches, which becomes null and makes the Maybe complete empty.
  @Override
  public Maybe<Long> getMaxBackendMessageIndex(final long chatId, final MessageChannel excludedChannel) {
    final String _sql = "SELECT MAX(messageIndex) FROM message WHERE chatId = ? AND channel <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    final String _tmp1 = __messageChannelConverter.fromMessageChannel(excludedChannel);
    if (_tmp1 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp1); }
    final Callable<Long> _callable = new Callable<Long>() {
      @Override
      public Long call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    return Maybe.fromCallable(_callable);
  }

  // The chat's row with the highest messageIndex among those with the given existence;
  // EmptyResultSetException when none.
  @Override
  public Single<Message> getLastExistsMessage(final long chatId, final MessageExistence existence) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? AND existence = ? ORDER BY messageIndex DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    final String _tmp1 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp1 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp1); }
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // The latest row whose existence is 'PROCESSED' in any letter case, by highest message index;
  // errors with EmptyResultSetException when the chat has none.
  @Override
  public Single<Message> getLastExistsOrDeletedMessage(final long chatId) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? AND existence LIKE 'PROCESSED' ORDER BY messageIndex DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    return RxRoom.createSingle(_callable);
  }

  // Latest row by messageIndex whatever its existence or status; the Maybe completes empty for a
  // chat with no rows.
  @Override
  public Maybe<Message> getLastMessage(final long chatId) {
    final String _sql = "SELECT * FROM message WHERE chatId = ? ORDER BY messageIndex DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<Message> _callable = new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Message(_cursor);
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
    return Maybe.fromCallable(_callable);
  }

  // Keyed by smscMessageId rather than localId, so every row sharing that id is updated; the count
  // tells how many.
  @Override
  public int updateMessageFileLocalPath(final long smscMessageId, final String fileOriginalLocalPath) {
    final String _sql = "UPDATE message SET fileLocalPath = ? WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (fileOriginalLocalPath == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, fileOriginalLocalPath); }
    _stmt.bindLong(2, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This overload sets both local paths; a null argument clears its column.
  @Override
  public int updateMessageFileInfo(final long smscMessageId, final String fileOriginalLocalPath, final String filePreviewLocalPath) {
    final String _sql = "UPDATE message SET fileLocalPath = ?,\n"
            + "            filePreviewLocalPath = ?\n"
            + "            WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (fileOriginalLocalPath == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, fileOriginalLocalPath); }
    if (filePreviewLocalPath == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, filePreviewLocalPath); }
    _stmt.bindLong(3, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overloads differ only in parameter list. This one sets name, size and local path, and clears
  // any of them passed as null.
  @Override
  public int updateMessageFileInfo(final long smscMessageId, final String fileName, final Long fileSize, final String fileLocalPath) {
    final String _sql = "UPDATE message SET fileName = ?, fileSize = ?,\n"
            + "            fileLocalPath = ? WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (fileName == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, fileName); }
    if (fileSize == null) { _stmt.bindNull(2); } else { _stmt.bindLong(2, fileSize); }
    if (fileLocalPath == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, fileLocalPath); }
    _stmt.bindLong(4, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Touches only the preview's local path.
  @Override
  public int updateMessageFileInfo(final long smscMessageId, final String filePreviewLocalPath) {
    final String _sql = "UPDATE message SET filePreviewLocalPath = ? WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (filePreviewLocalPath == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, filePreviewLocalPath); }
    _stmt.bindLong(2, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all six file fields at once; nulls are written as NULL, so partial data replaces what
  // was stored.
  @Override
  public int updateMessageFileInfo(final long smscMessageId, final String fileName, final Long fileSize, final String fileUri, final String fileLocalPath, final String filePreviewUri, final String filePreviewLocalPath) {
    final String _sql = "UPDATE message SET fileName = ?, fileSize = ?, fileUri = ?,\n"
            + "            fileLocalPath = ?, filePreviewUri = ?,\n"
            + "            filePreviewLocalPath = ? WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (fileName == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, fileName); }
    if (fileSize == null) { _stmt.bindNull(2); } else { _stmt.bindLong(2, fileSize); }
    if (fileUri == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, fileUri); }
    if (fileLocalPath == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, fileLocalPath); }
    if (filePreviewUri == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, filePreviewUri); }
    if (filePreviewLocalPath == null) { _stmt.bindNull(6); } else { _stmt.bindString(6, filePreviewLocalPath); }
    _stmt.bindLong(7, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The status is converted with the converter's method named fromMessageChannel before binding.
  @Override
  public int setMessageFileUploadStatus(final long smscMessageId, final MessageFileUploadStatus fileUploadStatus) {
    final String _sql = "UPDATE message SET fileUploadStatus = ? WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __messageFileUploadStatusConverter.fromMessageChannel(fileUploadStatus);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    _stmt.bindLong(2, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // fileId and download status change together for every row with this smscMessageId.
  @Override
  public int setMessageFileDownloadStatus(final long smscMessageId, final long fileId, final MessageFileDownloadStatus newDownloadStatus) {
    final String _sql = "UPDATE message SET fileId = ?, fileDownloadStatus = ? WHERE smscMessageId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, fileId);
    final String _tmp1 = __messageFileDownloadStatusConverter.fromMessageFileDownloadStatus(newDownloadStatus);
    if (_tmp1 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp1); }
    _stmt.bindLong(3, smscMessageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A row qualifies when latitude is null and it has a missing local copy, meaning a preview URI
  // without a preview path or a file URI without a file path; the two fileId clauses together
  // leave only that case. Its download status must also be available, unavailable for longer than
  // expireThresholdMs since downloadTimestamp, or uploading that long since insertTimestamp. Now
  // is strftime('%s','now') times 1000 in UTC milliseconds. Example: threshold 60000,
  // downloadTimestamp 1000000 and now 1070000 qualify, since 1060000 < 1070000.
  @Override
  public List<AttachmentsWithoutFileInfoDto> getMessagesWithoutFileInfo(final long expireThresholdMs, final MessageFileDownloadStatus available, final MessageFileDownloadStatus unavailable, final MessageFileDownloadStatus uploading) {
    final String _sql = "SELECT message.localId,\n"
            + "            message.messageId,\n"
            + "            message.chatId,\n"
            + "            message.messageIndex,\n"
            + "            message.text,\n"
            + "            message.datetime as date,\n"
            + "            message.contact as contactPhone,\n"
            + "            message.status,\n"
            + "            message.statusCode\n"
            + "        FROM message\n"
            + "        WHERE message.latitude is null AND (message.fileId > 0\n"
            + "        OR (message.filePreviewUri IS NOT NULL AND message.filePreviewLocalPath IS NULL)\n"
            + "        OR (message.fileUri IS NOT NULL AND message.fileLocalPath IS NULL))\n"
            + "        AND (message.fileId = 0\n"
            + "        OR message.fileId IS NULL\n"
            + "        OR (message.filePreviewUri IS NOT NULL AND message.filePreviewLocalPath IS NULL)\n"
            + "        OR (message.fileUri IS NOT NULL AND message.fileLocalPath IS NULL))\n"
            + "        AND (message.fileDownloadStatus = ?\n"
            + "        OR (message.fileDownloadStatus = ?\n"
            + "            AND message.downloadTimestamp IS NOT NULL\n"
            + "            AND (message.downloadTimestamp + ? < strftime('%s', 'now') * 1000))\n"
            + "            OR (message.fileDownloadStatus = ?\n"
            + "            AND message.insertTimestamp IS NOT NULL\n"
            + "            AND (message.insertTimestamp + ? < strftime('%s', 'now') * 1000)))";
    // Five arguments: the three statuses, with the threshold bound twice after the status it
    // applies to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    final String _tmp0 = __messageFileDownloadStatusConverter.fromMessageFileDownloadStatus(available);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    final String _tmp2 = __messageFileDownloadStatusConverter.fromMessageFileDownloadStatus(unavailable);
    if (_tmp2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp2); }
    _statement.bindLong(3, expireThresholdMs);
    final String _tmp5 = __messageFileDownloadStatusConverter.fromMessageFileDownloadStatus(uploading);
    if (_tmp5 == null) { _statement.bindNull(4); } else { _statement.bindString(4, _tmp5); }
    _statement.bindLong(5, expireThresholdMs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AttachmentsWithoutFileInfoDto> _result = new ArrayList<AttachmentsWithoutFileInfoDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentsWithoutFileInfoDto _item = __entityCursorConverter_AttachmentsWithoutFileInfoDto(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Re-emits the full list of rows in the given upload status whenever the Message table changes,
  // starting with one read at subscription; an empty list is emitted too.
  @Override
  public Observable<List<Message>> getMessagesWithFilesToUpload(final MessageFileUploadStatus forFileUploadStatus) {
    final String _sql = "SELECT * FROM message WHERE fileUploadStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp0 = __messageFileUploadStatusConverter.fromMessageChannel(forFileUploadStatus);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    final Callable<List<Message>> _callable = new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item = __entityCursorConverter_Message(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"Message"}, _callable);
  }

  // Returns the flags of one row, and only if unread or unread_mention is 1. That row's localId
  // must equal the value kept by the nested select, which unions the largest localId among the
  // chat's 'OUTGOING' or '%SEND_ERROR' rows with -1 and takes the first after descending order. No
  // qualifying row completes the Maybe empty.
  @Override
  public Maybe<ChatCountersDto> getChatMessageCounters(final long chatId) {
    final String _sql = "SELECT unread, unread_mention FROM message WHERE chatId = ? AND (unread = 1 OR unread_mention = 1) AND localId = (SELECT * FROM \n"
            + "    (SELECT MAX(localId) FROM message WHERE chatId = ?  AND (status = 'OUTGOING' OR status LIKE '%SEND_ERROR'))\n"
            + "        UNION SELECT -1 ORDER BY localId DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // chatId is bound twice, for the outer row filter and for the nested MAX.
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, chatId);
    final Callable<ChatCountersDto> _callable = new Callable<ChatCountersDto>() {
      @Override
      public ChatCountersDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatCountersDto _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChatCountersDto(_cursor);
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
    return Maybe.fromCallable(_callable);
  }

  // Rewrites the feed-layout flags and neighbour links of one row. Binding order differs from
  // parameter order: firstInDay comes first. Null neighbour ids are stored as NULL, and an unknown
  // localId changes nothing without error.
  @Override
  public void updateFeedFlags(final long messageLocalId, final boolean firstBySameUser, final boolean lastBySameUser, final boolean firstInDay, final Long prevMessageId, final Long nextMessageId) {
    final String _sql = "UPDATE message SET firstInDay = ?, firstBySameUser = ?, lastBySameUser = ?,  prevMessageId= ?, nextMessageId= ? WHERE localId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, firstInDay ? 1 : 0);
    _stmt.bindLong(2, firstBySameUser ? 1 : 0);
    _stmt.bindLong(3, lastBySameUser ? 1 : 0);
    if (prevMessageId == null) { _stmt.bindNull(4); } else { _stmt.bindLong(4, prevMessageId); }
    if (nextMessageId == null) { _stmt.bindNull(5); } else { _stmt.bindLong(5, nextMessageId); }
    _stmt.bindLong(6, messageLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds a Message from whatever columns the cursor has, looking each up by name so partial
  // projections work. An absent column gives null for boxed fields and 0 or false for primitive
  // ones. Enum-like fields pass through their converters, which receive null when the column is
  // NULL.
  private Message __entityCursorConverter_Message(Cursor cursor) {
    final int _tmpLocalId_i = CursorUtil.getColumnIndex(cursor, "localId");
    final Long _tmpLocalId;
    if (_tmpLocalId_i == -1) {
      _tmpLocalId = null;
    } else {
      final Long _tmpLocalId_v;
      if (cursor.isNull(_tmpLocalId_i)) { _tmpLocalId_v = null; } else { _tmpLocalId_v = cursor.getLong(_tmpLocalId_i); }
      _tmpLocalId = _tmpLocalId_v;
    }
    final int _tmpChatId_i = CursorUtil.getColumnIndex(cursor, "chatId");
    final long _tmpChatId;
    if (_tmpChatId_i == -1) {
      // chatId is primitive, so when the column is absent it becomes 0.
      _tmpChatId = 0L;
    } else {
      final long _tmpChatId_v;
      _tmpChatId_v = cursor.getLong(_tmpChatId_i);
      _tmpChatId = _tmpChatId_v;
    }
    final CalRecord _tmpCalRecord;
    // CalRecord is null only when every calrec_ column is absent or NULL. A single non-null
    // calrec_ column builds a CalRecord, with its absent or NULL boxed fields left null. This
    // matches bind, which writes all 17 as NULL when a message has no record.
    if ((CursorUtil.getColumnIndex(cursor, "calrec_id") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_id"))) && (CursorUtil.getColumnIndex(cursor, "calrec_chatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_chatId"))) && (CursorUtil.getColumnIndex(cursor, "calrec_messageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_messageId"))) && (CursorUtil.getColumnIndex(cursor, "calrec_calId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_calId"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventStart") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventStart"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventEnd") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventEnd"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventRemind") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventRemind"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventTitle") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventTitle"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventPlace") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventPlace"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventDescription") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventDescription"))) && (CursorUtil.getColumnIndex(cursor, "calrec_needSync") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_needSync"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventUrl") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventUrl"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventRRule") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventRRule"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventParentCalId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventParentCalId"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventExDates") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventExDates"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventRecurrence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventRecurrence"))) && (CursorUtil.getColumnIndex(cursor, "calrec_eventLastModified") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calrec_eventLastModified")))) {
      _tmpCalRecord = null;
    } else {
      final int _tmpcalrecId_i = CursorUtil.getColumnIndex(cursor, "calrec_id");
      final Long _tmpcalrecId;
      if (_tmpcalrecId_i == -1) {
        _tmpcalrecId = null;
      } else {
        final Long _tmpcalrecId_v;
        if (cursor.isNull(_tmpcalrecId_i)) { _tmpcalrecId_v = null; } else { _tmpcalrecId_v = cursor.getLong(_tmpcalrecId_i); }
        _tmpcalrecId = _tmpcalrecId_v;
      }
      final int _tmpcalrecChatId_i = CursorUtil.getColumnIndex(cursor, "calrec_chatId");
      final long _tmpcalrecChatId;
      if (_tmpcalrecChatId_i == -1) {
        _tmpcalrecChatId = 0L;
      } else {
        final long _tmpcalrecChatId_v;
        _tmpcalrecChatId_v = cursor.getLong(_tmpcalrecChatId_i);
        _tmpcalrecChatId = _tmpcalrecChatId_v;
      }
      final int _tmpcalrecMessageId_i = CursorUtil.getColumnIndex(cursor, "calrec_messageId");
      final Long _tmpcalrecMessageId;
      if (_tmpcalrecMessageId_i == -1) {
        _tmpcalrecMessageId = null;
      } else {
        final Long _tmpcalrecMessageId_v;
        if (cursor.isNull(_tmpcalrecMessageId_i)) { _tmpcalrecMessageId_v = null; } else { _tmpcalrecMessageId_v = cursor.getLong(_tmpcalrecMessageId_i); }
        _tmpcalrecMessageId = _tmpcalrecMessageId_v;
      }
      final int _tmpcalrecCalId_i = CursorUtil.getColumnIndex(cursor, "calrec_calId");
      final Long _tmpcalrecCalId;
      if (_tmpcalrecCalId_i == -1) {
        _tmpcalrecCalId = null;
      } else {
        final Long _tmpcalrecCalId_v;
        if (cursor.isNull(_tmpcalrecCalId_i)) { _tmpcalrecCalId_v = null; } else { _tmpcalrecCalId_v = cursor.getLong(_tmpcalrecCalId_i); }
        _tmpcalrecCalId = _tmpcalrecCalId_v;
      }
      final int _tmpcalrecEventStart_i = CursorUtil.getColumnIndex(cursor, "calrec_eventStart");
      final long _tmpcalrecEventStart;
      if (_tmpcalrecEventStart_i == -1) {
        _tmpcalrecEventStart = 0L;
      } else {
        final long _tmpcalrecEventStart_v;
        _tmpcalrecEventStart_v = cursor.getLong(_tmpcalrecEventStart_i);
        _tmpcalrecEventStart = _tmpcalrecEventStart_v;
      }
      final int _tmpcalrecEventEnd_i = CursorUtil.getColumnIndex(cursor, "calrec_eventEnd");
      final long _tmpcalrecEventEnd;
      if (_tmpcalrecEventEnd_i == -1) {
        _tmpcalrecEventEnd = 0L;
      } else {
        final long _tmpcalrecEventEnd_v;
        _tmpcalrecEventEnd_v = cursor.getLong(_tmpcalrecEventEnd_i);
        _tmpcalrecEventEnd = _tmpcalrecEventEnd_v;
      }
      final int _tmpcalrecEventRemind_i = CursorUtil.getColumnIndex(cursor, "calrec_eventRemind");
      final long _tmpcalrecEventRemind;
      if (_tmpcalrecEventRemind_i == -1) {
        _tmpcalrecEventRemind = 0L;
      } else {
        final long _tmpcalrecEventRemind_v;
        _tmpcalrecEventRemind_v = cursor.getLong(_tmpcalrecEventRemind_i);
        _tmpcalrecEventRemind = _tmpcalrecEventRemind_v;
      }
      final int _tmpcalrecEventTitle_i = CursorUtil.getColumnIndex(cursor, "calrec_eventTitle");
      final String _tmpcalrecEventTitle;
      if (_tmpcalrecEventTitle_i == -1) {
        _tmpcalrecEventTitle = null;
      } else {
        final String _tmpcalrecEventTitle_v;
        if (cursor.isNull(_tmpcalrecEventTitle_i)) { _tmpcalrecEventTitle_v = null; } else { _tmpcalrecEventTitle_v = cursor.getString(_tmpcalrecEventTitle_i); }
        _tmpcalrecEventTitle = _tmpcalrecEventTitle_v;
      }
      final int _tmpcalrecEventPlace_i = CursorUtil.getColumnIndex(cursor, "calrec_eventPlace");
      final String _tmpcalrecEventPlace;
      if (_tmpcalrecEventPlace_i == -1) {
        _tmpcalrecEventPlace = null;
      } else {
        final String _tmpcalrecEventPlace_v;
        if (cursor.isNull(_tmpcalrecEventPlace_i)) { _tmpcalrecEventPlace_v = null; } else { _tmpcalrecEventPlace_v = cursor.getString(_tmpcalrecEventPlace_i); }
        _tmpcalrecEventPlace = _tmpcalrecEventPlace_v;
      }
      final int _tmpcalrecEventDescription_i = CursorUtil.getColumnIndex(cursor, "calrec_eventDescription");
      final String _tmpcalrecEventDescription;
      if (_tmpcalrecEventDescription_i == -1) {
        _tmpcalrecEventDescription = null;
      } else {
        final String _tmpcalrecEventDescription_v;
        if (cursor.isNull(_tmpcalrecEventDescription_i)) { _tmpcalrecEventDescription_v = null; } else { _tmpcalrecEventDescription_v = cursor.getString(_tmpcalrecEventDescription_i); }
        _tmpcalrecEventDescription = _tmpcalrecEventDescription_v;
      }
      final int _tmpcalrecNeedSync_i = CursorUtil.getColumnIndex(cursor, "calrec_needSync");
      final boolean _tmpcalrecNeedSync;
      if (_tmpcalrecNeedSync_i == -1) {
        _tmpcalrecNeedSync = false;
      } else {
        final boolean _tmpcalrecNeedSync_v;
        _tmpcalrecNeedSync_v = cursor.getInt(_tmpcalrecNeedSync_i) != 0;
        _tmpcalrecNeedSync = _tmpcalrecNeedSync_v;
      }
      final int _tmpcalrecEventUrl_i = CursorUtil.getColumnIndex(cursor, "calrec_eventUrl");
      final String _tmpcalrecEventUrl;
      if (_tmpcalrecEventUrl_i == -1) {
        _tmpcalrecEventUrl = null;
      } else {
        final String _tmpcalrecEventUrl_v;
        if (cursor.isNull(_tmpcalrecEventUrl_i)) { _tmpcalrecEventUrl_v = null; } else { _tmpcalrecEventUrl_v = cursor.getString(_tmpcalrecEventUrl_i); }
        _tmpcalrecEventUrl = _tmpcalrecEventUrl_v;
      }
      final int _tmpcalrecEventRRule_i = CursorUtil.getColumnIndex(cursor, "calrec_eventRRule");
      final String _tmpcalrecEventRRule;
      if (_tmpcalrecEventRRule_i == -1) {
        _tmpcalrecEventRRule = null;
      } else {
        final String _tmpcalrecEventRRule_v;
        if (cursor.isNull(_tmpcalrecEventRRule_i)) { _tmpcalrecEventRRule_v = null; } else { _tmpcalrecEventRRule_v = cursor.getString(_tmpcalrecEventRRule_i); }
        _tmpcalrecEventRRule = _tmpcalrecEventRRule_v;
      }
      final int _tmpcalrecEventParentCalId_i = CursorUtil.getColumnIndex(cursor, "calrec_eventParentCalId");
      final Long _tmpcalrecEventParentCalId;
      if (_tmpcalrecEventParentCalId_i == -1) {
        _tmpcalrecEventParentCalId = null;
      } else {
        final Long _tmpcalrecEventParentCalId_v;
        if (cursor.isNull(_tmpcalrecEventParentCalId_i)) { _tmpcalrecEventParentCalId_v = null; } else { _tmpcalrecEventParentCalId_v = cursor.getLong(_tmpcalrecEventParentCalId_i); }
        _tmpcalrecEventParentCalId = _tmpcalrecEventParentCalId_v;
      }
      final int _tmpcalrecEventExDates_i = CursorUtil.getColumnIndex(cursor, "calrec_eventExDates");
      final List<Long> _tmpcalrecEventExDates;
      if (_tmpcalrecEventExDates_i == -1) {
        _tmpcalrecEventExDates = null;
      } else {
        final List<Long> _tmpcalrecEventExDates_v;
        final String _tmpcalrecEventExDates_v_db;
        if (cursor.isNull(_tmpcalrecEventExDates_i)) { _tmpcalrecEventExDates_v_db = null; } else { _tmpcalrecEventExDates_v_db = cursor.getString(_tmpcalrecEventExDates_i); }
        // The string column goes through the ex-dates converter, which receives null when the
        // column is NULL.
        _tmpcalrecEventExDates_v = __eventExDatesConverter.fromString(_tmpcalrecEventExDates_v_db);
        _tmpcalrecEventExDates = _tmpcalrecEventExDates_v;
      }
      final int _tmpcalrecEventRecurrence_i = CursorUtil.getColumnIndex(cursor, "calrec_eventRecurrence");
      final Long _tmpcalrecEventRecurrence;
      if (_tmpcalrecEventRecurrence_i == -1) {
        _tmpcalrecEventRecurrence = null;
      } else {
        final Long _tmpcalrecEventRecurrence_v;
        if (cursor.isNull(_tmpcalrecEventRecurrence_i)) { _tmpcalrecEventRecurrence_v = null; } else { _tmpcalrecEventRecurrence_v = cursor.getLong(_tmpcalrecEventRecurrence_i); }
        _tmpcalrecEventRecurrence = _tmpcalrecEventRecurrence_v;
      }
      final int _tmpcalrecEventLastModified_i = CursorUtil.getColumnIndex(cursor, "calrec_eventLastModified");
      final Long _tmpcalrecEventLastModified;
      if (_tmpcalrecEventLastModified_i == -1) {
        _tmpcalrecEventLastModified = null;
      } else {
        final Long _tmpcalrecEventLastModified_v;
        if (cursor.isNull(_tmpcalrecEventLastModified_i)) { _tmpcalrecEventLastModified_v = null; } else { _tmpcalrecEventLastModified_v = cursor.getLong(_tmpcalrecEventLastModified_i); }
        _tmpcalrecEventLastModified = _tmpcalrecEventLastModified_v;
      }
      _tmpCalRecord = new CalRecord(_tmpcalrecId,_tmpcalrecChatId,_tmpcalrecMessageId,_tmpcalrecCalId,_tmpcalrecEventStart,_tmpcalrecEventEnd,_tmpcalrecEventRemind,_tmpcalrecEventTitle,_tmpcalrecEventPlace,_tmpcalrecEventDescription,_tmpcalrecNeedSync,_tmpcalrecEventUrl,_tmpcalrecEventRRule,_tmpcalrecEventParentCalId,_tmpcalrecEventExDates,_tmpcalrecEventRecurrence,_tmpcalrecEventLastModified);
    }
    final int _tmpMessageIndex_i = CursorUtil.getColumnIndex(cursor, "messageIndex");
    final Long _tmpMessageIndex;
    if (_tmpMessageIndex_i == -1) {
      _tmpMessageIndex = null;
    } else {
      final Long _tmpMessageIndex_v;
      if (cursor.isNull(_tmpMessageIndex_i)) { _tmpMessageIndex_v = null; } else { _tmpMessageIndex_v = cursor.getLong(_tmpMessageIndex_i); }
      _tmpMessageIndex = _tmpMessageIndex_v;
    }
    final int _tmpReplaceHindex_i = CursorUtil.getColumnIndex(cursor, "replaceHindex");
    final long _tmpReplaceHindex;
    if (_tmpReplaceHindex_i == -1) {
      _tmpReplaceHindex = 0L;
    } else {
      final long _tmpReplaceHindex_v;
      _tmpReplaceHindex_v = cursor.getLong(_tmpReplaceHindex_i);
      _tmpReplaceHindex = _tmpReplaceHindex_v;
    }
    final int _tmpMessageIdForSorting_i = CursorUtil.getColumnIndex(cursor, "messageIdForSorting");
    final Long _tmpMessageIdForSorting;
    if (_tmpMessageIdForSorting_i == -1) {
      _tmpMessageIdForSorting = null;
    } else {
      final Long _tmpMessageIdForSorting_v;
      if (cursor.isNull(_tmpMessageIdForSorting_i)) { _tmpMessageIdForSorting_v = null; } else { _tmpMessageIdForSorting_v = cursor.getLong(_tmpMessageIdForSorting_i); }
      _tmpMessageIdForSorting = _tmpMessageIdForSorting_v;
    }
    final int _tmpSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "smscMessageId");
    final Long _tmpSmscMessageId;
    if (_tmpSmscMessageId_i == -1) {
      _tmpSmscMessageId = null;
    } else {
      final Long _tmpSmscMessageId_v;
      if (cursor.isNull(_tmpSmscMessageId_i)) { _tmpSmscMessageId_v = null; } else { _tmpSmscMessageId_v = cursor.getLong(_tmpSmscMessageId_i); }
      _tmpSmscMessageId = _tmpSmscMessageId_v;
    }
    final int _tmpServiceMessageId_i = CursorUtil.getColumnIndex(cursor, "serviceMessageId");
    final ServiceMessageType _tmpServiceMessageId;
    if (_tmpServiceMessageId_i == -1) {
      _tmpServiceMessageId = null;
    } else {
      final ServiceMessageType _tmpServiceMessageId_v;
      final Integer _tmpServiceMessageId_v_db;
      if (cursor.isNull(_tmpServiceMessageId_i)) { _tmpServiceMessageId_v_db = null; } else { _tmpServiceMessageId_v_db = cursor.getInt(_tmpServiceMessageId_i); }
      // The type is read as a nullable Integer and mapped by fromInt.
      _tmpServiceMessageId_v = __serviceMessageTypeConverter.fromInt(_tmpServiceMessageId_v_db);
      _tmpServiceMessageId = _tmpServiceMessageId_v;
    }
    final int _tmpSenderUserMsisdn_i = CursorUtil.getColumnIndex(cursor, "senderUserMsisdn");
    final String _tmpSenderUserMsisdn;
    if (_tmpSenderUserMsisdn_i == -1) {
      _tmpSenderUserMsisdn = null;
    } else {
      final String _tmpSenderUserMsisdn_v;
      if (cursor.isNull(_tmpSenderUserMsisdn_i)) { _tmpSenderUserMsisdn_v = null; } else { _tmpSenderUserMsisdn_v = cursor.getString(_tmpSenderUserMsisdn_i); }
      _tmpSenderUserMsisdn = _tmpSenderUserMsisdn_v;
    }
    final int _tmpRecipientUserMsisdn_i = CursorUtil.getColumnIndex(cursor, "recipientUserMsisdn");
    final String _tmpRecipientUserMsisdn;
    if (_tmpRecipientUserMsisdn_i == -1) {
      _tmpRecipientUserMsisdn = null;
    } else {
      final String _tmpRecipientUserMsisdn_v;
      if (cursor.isNull(_tmpRecipientUserMsisdn_i)) { _tmpRecipientUserMsisdn_v = null; } else { _tmpRecipientUserMsisdn_v = cursor.getString(_tmpRecipientUserMsisdn_i); }
      _tmpRecipientUserMsisdn = _tmpRecipientUserMsisdn_v;
    }
    final int _tmpIsIncoming_i = CursorUtil.getColumnIndex(cursor, "isIncoming");
    final Boolean _tmpIsIncoming;
    if (_tmpIsIncoming_i == -1) {
      _tmpIsIncoming = null;
    } else {
      final Boolean _tmpIsIncoming_v;
      // Non-zero reads as true, 0 as false, and NULL keeps the Boolean null.
      if (cursor.isNull(_tmpIsIncoming_i)) { _tmpIsIncoming_v = null; } else { _tmpIsIncoming_v = cursor.getInt(_tmpIsIncoming_i) != 0; }
      _tmpIsIncoming = _tmpIsIncoming_v;
    }
    final int _tmpChannel_i = CursorUtil.getColumnIndex(cursor, "channel");
    final MessageChannel _tmpChannel;
    if (_tmpChannel_i == -1) {
      _tmpChannel = null;
    } else {
      final MessageChannel _tmpChannel_v;
      final String _tmpChannel_v_db;
      if (cursor.isNull(_tmpChannel_i)) { _tmpChannel_v_db = null; } else { _tmpChannel_v_db = cursor.getString(_tmpChannel_i); }
      _tmpChannel_v = __messageChannelConverter.fromString(_tmpChannel_v_db);
      _tmpChannel = _tmpChannel_v;
    }
    final int _tmpStatus_i = CursorUtil.getColumnIndex(cursor, "status");
    final MessageStatus _tmpStatus;
    if (_tmpStatus_i == -1) {
      _tmpStatus = null;
    } else {
      final MessageStatus _tmpStatus_v;
      final String _tmpStatus_v_db;
      if (cursor.isNull(_tmpStatus_i)) { _tmpStatus_v_db = null; } else { _tmpStatus_v_db = cursor.getString(_tmpStatus_i); }
      _tmpStatus_v = __messageStatusConverter.fromString(_tmpStatus_v_db);
      _tmpStatus = _tmpStatus_v;
    }
    final int _tmpStatusCode_i = CursorUtil.getColumnIndex(cursor, "statusCode");
    final Integer _tmpStatusCode;
    if (_tmpStatusCode_i == -1) {
      _tmpStatusCode = null;
    } else {
      final Integer _tmpStatusCode_v;
      if (cursor.isNull(_tmpStatusCode_i)) { _tmpStatusCode_v = null; } else { _tmpStatusCode_v = cursor.getInt(_tmpStatusCode_i); }
      _tmpStatusCode = _tmpStatusCode_v;
    }
    final int _tmpExistence_i = CursorUtil.getColumnIndex(cursor, "existence");
    final MessageExistence _tmpExistence;
    if (_tmpExistence_i == -1) {
      _tmpExistence = null;
    } else {
      final MessageExistence _tmpExistence_v;
      final String _tmpExistence_v_db;
      if (cursor.isNull(_tmpExistence_i)) { _tmpExistence_v_db = null; } else { _tmpExistence_v_db = cursor.getString(_tmpExistence_i); }
      _tmpExistence_v = __messageExistenceConverter.fromString(_tmpExistence_v_db);
      _tmpExistence = _tmpExistence_v;
    }
    final int _tmpBody_i = CursorUtil.getColumnIndex(cursor, "body");
    final String _tmpBody;
    if (_tmpBody_i == -1) {
      _tmpBody = null;
    } else {
      final String _tmpBody_v;
      if (cursor.isNull(_tmpBody_i)) { _tmpBody_v = null; } else { _tmpBody_v = cursor.getString(_tmpBody_i); }
      _tmpBody = _tmpBody_v;
    }
    final int _tmpFileType_i = CursorUtil.getColumnIndex(cursor, "fileType");
    final MessageFileType _tmpFileType;
    if (_tmpFileType_i == -1) {
      _tmpFileType = null;
    } else {
      final MessageFileType _tmpFileType_v;
      final String _tmpFileType_v_db;
      if (cursor.isNull(_tmpFileType_i)) { _tmpFileType_v_db = null; } else { _tmpFileType_v_db = cursor.getString(_tmpFileType_i); }
      _tmpFileType_v = __messageFileTypeConverter.fromString(_tmpFileType_v_db);
      _tmpFileType = _tmpFileType_v;
    }
    final int _tmpFileId_i = CursorUtil.getColumnIndex(cursor, "fileId");
    final Long _tmpFileId;
    if (_tmpFileId_i == -1) {
      _tmpFileId = null;
    } else {
      final Long _tmpFileId_v;
      if (cursor.isNull(_tmpFileId_i)) { _tmpFileId_v = null; } else { _tmpFileId_v = cursor.getLong(_tmpFileId_i); }
      _tmpFileId = _tmpFileId_v;
    }
    final int _tmpFileName_i = CursorUtil.getColumnIndex(cursor, "fileName");
    final String _tmpFileName;
    if (_tmpFileName_i == -1) {
      _tmpFileName = null;
    } else {
      final String _tmpFileName_v;
      if (cursor.isNull(_tmpFileName_i)) { _tmpFileName_v = null; } else { _tmpFileName_v = cursor.getString(_tmpFileName_i); }
      _tmpFileName = _tmpFileName_v;
    }
    final int _tmpFileSize_i = CursorUtil.getColumnIndex(cursor, "fileSize");
    final Long _tmpFileSize;
    if (_tmpFileSize_i == -1) {
      _tmpFileSize = null;
    } else {
      final Long _tmpFileSize_v;
      if (cursor.isNull(_tmpFileSize_i)) { _tmpFileSize_v = null; } else { _tmpFileSize_v = cursor.getLong(_tmpFileSize_i); }
      _tmpFileSize = _tmpFileSize_v;
    }
    final int _tmpFileUri_i = CursorUtil.getColumnIndex(cursor, "fileUri");
    final String _tmpFileUri;
    if (_tmpFileUri_i == -1) {
      _tmpFileUri = null;
    } else {
      final String _tmpFileUri_v;
      if (cursor.isNull(_tmpFileUri_i)) { _tmpFileUri_v = null; } else { _tmpFileUri_v = cursor.getString(_tmpFileUri_i); }
      _tmpFileUri = _tmpFileUri_v;
    }
    final int _tmpFileLocalPath_i = CursorUtil.getColumnIndex(cursor, "fileLocalPath");
    final String _tmpFileLocalPath;
    if (_tmpFileLocalPath_i == -1) {
      _tmpFileLocalPath = null;
    } else {
      final String _tmpFileLocalPath_v;
      if (cursor.isNull(_tmpFileLocalPath_i)) { _tmpFileLocalPath_v = null; } else { _tmpFileLocalPath_v = cursor.getString(_tmpFileLocalPath_i); }
      _tmpFileLocalPath = _tmpFileLocalPath_v;
    }
    final int _tmpFilePreviewId_i = CursorUtil.getColumnIndex(cursor, "filePreviewId");
    final Long _tmpFilePreviewId;
    if (_tmpFilePreviewId_i == -1) {
      _tmpFilePreviewId = null;
    } else {
      final Long _tmpFilePreviewId_v;
      if (cursor.isNull(_tmpFilePreviewId_i)) { _tmpFilePreviewId_v = null; } else { _tmpFilePreviewId_v = cursor.getLong(_tmpFilePreviewId_i); }
      _tmpFilePreviewId = _tmpFilePreviewId_v;
    }
    final int _tmpFilePreviewUri_i = CursorUtil.getColumnIndex(cursor, "filePreviewUri");
    final String _tmpFilePreviewUri;
    if (_tmpFilePreviewUri_i == -1) {
      _tmpFilePreviewUri = null;
    } else {
      final String _tmpFilePreviewUri_v;
      if (cursor.isNull(_tmpFilePreviewUri_i)) { _tmpFilePreviewUri_v = null; } else { _tmpFilePreviewUri_v = cursor.getString(_tmpFilePreviewUri_i); }
      _tmpFilePreviewUri = _tmpFilePreviewUri_v;
    }
    final int _tmpFilePreviewLocalPath_i = CursorUtil.getColumnIndex(cursor, "filePreviewLocalPath");
    final String _tmpFilePreviewLocalPath;
    if (_tmpFilePreviewLocalPath_i == -1) {
      _tmpFilePreviewLocalPath = null;
    } else {
      final String _tmpFilePreviewLocalPath_v;
      if (cursor.isNull(_tmpFilePreviewLocalPath_i)) { _tmpFilePreviewLocalPath_v = null; } else { _tmpFilePreviewLocalPath_v = cursor.getString(_tmpFilePreviewLocalPath_i); }
      _tmpFilePreviewLocalPath = _tmpFilePreviewLocalPath_v;
    }
    final int _tmpFileUploadStatus_i = CursorUtil.getColumnIndex(cursor, "fileUploadStatus");
    final MessageFileUploadStatus _tmpFileUploadStatus;
    if (_tmpFileUploadStatus_i == -1) {
      _tmpFileUploadStatus = null;
    } else {
      final MessageFileUploadStatus _tmpFileUploadStatus_v;
      final String _tmpFileUploadStatus_v_db;
      if (cursor.isNull(_tmpFileUploadStatus_i)) { _tmpFileUploadStatus_v_db = null; } else { _tmpFileUploadStatus_v_db = cursor.getString(_tmpFileUploadStatus_i); }
      _tmpFileUploadStatus_v = __messageFileUploadStatusConverter.fromString(_tmpFileUploadStatus_v_db);
      _tmpFileUploadStatus = _tmpFileUploadStatus_v;
    }
    final int _tmpFileDownloadStatus_i = CursorUtil.getColumnIndex(cursor, "fileDownloadStatus");
    final MessageFileDownloadStatus _tmpFileDownloadStatus;
    if (_tmpFileDownloadStatus_i == -1) {
      _tmpFileDownloadStatus = null;
    } else {
      final MessageFileDownloadStatus _tmpFileDownloadStatus_v;
      final String _tmpFileDownloadStatus_v_db;
      if (cursor.isNull(_tmpFileDownloadStatus_i)) { _tmpFileDownloadStatus_v_db = null; } else { _tmpFileDownloadStatus_v_db = cursor.getString(_tmpFileDownloadStatus_i); }
      _tmpFileDownloadStatus_v = __messageFileDownloadStatusConverter.fromString(_tmpFileDownloadStatus_v_db);
      _tmpFileDownloadStatus = _tmpFileDownloadStatus_v;
    }
    final int _tmpPostUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "postUnixTimestampInMs");
    final Long _tmpPostUnixTimestampInMs;
    if (_tmpPostUnixTimestampInMs_i == -1) {
      _tmpPostUnixTimestampInMs = null;
    } else {
      final Long _tmpPostUnixTimestampInMs_v;
      if (cursor.isNull(_tmpPostUnixTimestampInMs_i)) { _tmpPostUnixTimestampInMs_v = null; } else { _tmpPostUnixTimestampInMs_v = cursor.getLong(_tmpPostUnixTimestampInMs_i); }
      _tmpPostUnixTimestampInMs = _tmpPostUnixTimestampInMs_v;
    }
    final int _tmpSentUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "sentUnixTimestampInMs");
    final Long _tmpSentUnixTimestampInMs;
    if (_tmpSentUnixTimestampInMs_i == -1) {
      _tmpSentUnixTimestampInMs = null;
    } else {
      final Long _tmpSentUnixTimestampInMs_v;
      if (cursor.isNull(_tmpSentUnixTimestampInMs_i)) { _tmpSentUnixTimestampInMs_v = null; } else { _tmpSentUnixTimestampInMs_v = cursor.getLong(_tmpSentUnixTimestampInMs_i); }
      _tmpSentUnixTimestampInMs = _tmpSentUnixTimestampInMs_v;
    }
    final int _tmpDeliveredUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "deliveredUnixTimestampInMs");
    final Long _tmpDeliveredUnixTimestampInMs;
    if (_tmpDeliveredUnixTimestampInMs_i == -1) {
      _tmpDeliveredUnixTimestampInMs = null;
    } else {
      final Long _tmpDeliveredUnixTimestampInMs_v;
      if (cursor.isNull(_tmpDeliveredUnixTimestampInMs_i)) { _tmpDeliveredUnixTimestampInMs_v = null; } else { _tmpDeliveredUnixTimestampInMs_v = cursor.getLong(_tmpDeliveredUnixTimestampInMs_i); }
      _tmpDeliveredUnixTimestampInMs = _tmpDeliveredUnixTimestampInMs_v;
    }
    final int _tmpReadUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "readUnixTimestampInMs");
    final Long _tmpReadUnixTimestampInMs;
    if (_tmpReadUnixTimestampInMs_i == -1) {
      _tmpReadUnixTimestampInMs = null;
    } else {
      final Long _tmpReadUnixTimestampInMs_v;
      if (cursor.isNull(_tmpReadUnixTimestampInMs_i)) { _tmpReadUnixTimestampInMs_v = null; } else { _tmpReadUnixTimestampInMs_v = cursor.getLong(_tmpReadUnixTimestampInMs_i); }
      _tmpReadUnixTimestampInMs = _tmpReadUnixTimestampInMs_v;
    }
    final int _tmpReplaceUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "replaceUnixTimestampInMs");
    final Long _tmpReplaceUnixTimestampInMs;
    if (_tmpReplaceUnixTimestampInMs_i == -1) {
      _tmpReplaceUnixTimestampInMs = null;
    } else {
      final Long _tmpReplaceUnixTimestampInMs_v;
      if (cursor.isNull(_tmpReplaceUnixTimestampInMs_i)) { _tmpReplaceUnixTimestampInMs_v = null; } else { _tmpReplaceUnixTimestampInMs_v = cursor.getLong(_tmpReplaceUnixTimestampInMs_i); }
      _tmpReplaceUnixTimestampInMs = _tmpReplaceUnixTimestampInMs_v;
    }
    final int _tmpPrevMessageId_i = CursorUtil.getColumnIndex(cursor, "prevMessageId");
    final Long _tmpPrevMessageId;
    if (_tmpPrevMessageId_i == -1) {
      _tmpPrevMessageId = null;
    } else {
      final Long _tmpPrevMessageId_v;
      if (cursor.isNull(_tmpPrevMessageId_i)) { _tmpPrevMessageId_v = null; } else { _tmpPrevMessageId_v = cursor.getLong(_tmpPrevMessageId_i); }
      _tmpPrevMessageId = _tmpPrevMessageId_v;
    }
    final int _tmpNextMessageId_i = CursorUtil.getColumnIndex(cursor, "nextMessageId");
    final Long _tmpNextMessageId;
    if (_tmpNextMessageId_i == -1) {
      _tmpNextMessageId = null;
    } else {
      final Long _tmpNextMessageId_v;
      if (cursor.isNull(_tmpNextMessageId_i)) { _tmpNextMessageId_v = null; } else { _tmpNextMessageId_v = cursor.getLong(_tmpNextMessageId_i); }
      _tmpNextMessageId = _tmpNextMessageId_v;
    }
    final int _tmpFirstBySameUser_i = CursorUtil.getColumnIndex(cursor, "firstBySameUser");
    final boolean _tmpFirstBySameUser;
    if (_tmpFirstBySameUser_i == -1) {
      _tmpFirstBySameUser = false;
    } else {
      final boolean _tmpFirstBySameUser_v;
      // Primitive flags are read with getInt and compared to 0; an absent column leaves false.
      _tmpFirstBySameUser_v = cursor.getInt(_tmpFirstBySameUser_i) != 0;
      _tmpFirstBySameUser = _tmpFirstBySameUser_v;
    }
    final int _tmpLastBySameUser_i = CursorUtil.getColumnIndex(cursor, "lastBySameUser");
    final boolean _tmpLastBySameUser;
    if (_tmpLastBySameUser_i == -1) {
      _tmpLastBySameUser = false;
    } else {
      final boolean _tmpLastBySameUser_v;
      _tmpLastBySameUser_v = cursor.getInt(_tmpLastBySameUser_i) != 0;
      _tmpLastBySameUser = _tmpLastBySameUser_v;
    }
    final int _tmpFirstInDay_i = CursorUtil.getColumnIndex(cursor, "firstInDay");
    final boolean _tmpFirstInDay;
    if (_tmpFirstInDay_i == -1) {
      _tmpFirstInDay = false;
    } else {
      final boolean _tmpFirstInDay_v;
      _tmpFirstInDay_v = cursor.getInt(_tmpFirstInDay_i) != 0;
      _tmpFirstInDay = _tmpFirstInDay_v;
    }
    final int _tmpFirstInUnread_i = CursorUtil.getColumnIndex(cursor, "firstInUnread");
    final boolean _tmpFirstInUnread;
    if (_tmpFirstInUnread_i == -1) {
      _tmpFirstInUnread = false;
    } else {
      final boolean _tmpFirstInUnread_v;
      _tmpFirstInUnread_v = cursor.getInt(_tmpFirstInUnread_i) != 0;
      _tmpFirstInUnread = _tmpFirstInUnread_v;
    }
    final int _tmpBodyView_i = CursorUtil.getColumnIndex(cursor, "bodyView");
    final String _tmpBodyView;
    if (_tmpBodyView_i == -1) {
      _tmpBodyView = null;
    } else {
      final String _tmpBodyView_v;
      if (cursor.isNull(_tmpBodyView_i)) { _tmpBodyView_v = null; } else { _tmpBodyView_v = cursor.getString(_tmpBodyView_i); }
      _tmpBodyView = _tmpBodyView_v;
    }
    final int _tmpQuotedChatId_i = CursorUtil.getColumnIndex(cursor, "quotedChatId");
    final Long _tmpQuotedChatId;
    if (_tmpQuotedChatId_i == -1) {
      _tmpQuotedChatId = null;
    } else {
      final Long _tmpQuotedChatId_v;
      if (cursor.isNull(_tmpQuotedChatId_i)) { _tmpQuotedChatId_v = null; } else { _tmpQuotedChatId_v = cursor.getLong(_tmpQuotedChatId_i); }
      _tmpQuotedChatId = _tmpQuotedChatId_v;
    }
    final int _tmpQuotedMessageId_i = CursorUtil.getColumnIndex(cursor, "quotedMessageId");
    final Long _tmpQuotedMessageId;
    if (_tmpQuotedMessageId_i == -1) {
      _tmpQuotedMessageId = null;
    } else {
      final Long _tmpQuotedMessageId_v;
      if (cursor.isNull(_tmpQuotedMessageId_i)) { _tmpQuotedMessageId_v = null; } else { _tmpQuotedMessageId_v = cursor.getLong(_tmpQuotedMessageId_i); }
      _tmpQuotedMessageId = _tmpQuotedMessageId_v;
    }
    final int _tmpQuotedSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "quotedSmscMessageId");
    final Long _tmpQuotedSmscMessageId;
    if (_tmpQuotedSmscMessageId_i == -1) {
      _tmpQuotedSmscMessageId = null;
    } else {
      final Long _tmpQuotedSmscMessageId_v;
      if (cursor.isNull(_tmpQuotedSmscMessageId_i)) { _tmpQuotedSmscMessageId_v = null; } else { _tmpQuotedSmscMessageId_v = cursor.getLong(_tmpQuotedSmscMessageId_i); }
      _tmpQuotedSmscMessageId = _tmpQuotedSmscMessageId_v;
    }
    final int _tmpQuotedText_i = CursorUtil.getColumnIndex(cursor, "quotedText");
    final String _tmpQuotedText;
    if (_tmpQuotedText_i == -1) {
      _tmpQuotedText = null;
    } else {
      final String _tmpQuotedText_v;
      if (cursor.isNull(_tmpQuotedText_i)) { _tmpQuotedText_v = null; } else { _tmpQuotedText_v = cursor.getString(_tmpQuotedText_i); }
      _tmpQuotedText = _tmpQuotedText_v;
    }
    final int _tmpIsForwardedMessage_i = CursorUtil.getColumnIndex(cursor, "isForwardedMessage");
    final boolean _tmpIsForwardedMessage;
    if (_tmpIsForwardedMessage_i == -1) {
      _tmpIsForwardedMessage = false;
    } else {
      final boolean _tmpIsForwardedMessage_v;
      _tmpIsForwardedMessage_v = cursor.getInt(_tmpIsForwardedMessage_i) != 0;
      _tmpIsForwardedMessage = _tmpIsForwardedMessage_v;
    }
    final int _tmpForwardedSenderMsisdn_i = CursorUtil.getColumnIndex(cursor, "forwardedSenderMsisdn");
    final String _tmpForwardedSenderMsisdn;
    if (_tmpForwardedSenderMsisdn_i == -1) {
      _tmpForwardedSenderMsisdn = null;
    } else {
      final String _tmpForwardedSenderMsisdn_v;
      if (cursor.isNull(_tmpForwardedSenderMsisdn_i)) { _tmpForwardedSenderMsisdn_v = null; } else { _tmpForwardedSenderMsisdn_v = cursor.getString(_tmpForwardedSenderMsisdn_i); }
      _tmpForwardedSenderMsisdn = _tmpForwardedSenderMsisdn_v;
    }
    final int _tmpForwardedChatId_i = CursorUtil.getColumnIndex(cursor, "forwardedChatId");
    final Long _tmpForwardedChatId;
    if (_tmpForwardedChatId_i == -1) {
      _tmpForwardedChatId = null;
    } else {
      final Long _tmpForwardedChatId_v;
      if (cursor.isNull(_tmpForwardedChatId_i)) { _tmpForwardedChatId_v = null; } else { _tmpForwardedChatId_v = cursor.getLong(_tmpForwardedChatId_i); }
      _tmpForwardedChatId = _tmpForwardedChatId_v;
    }
    final int _tmpForwardedMessageId_i = CursorUtil.getColumnIndex(cursor, "forwardedMessageId");
    final Long _tmpForwardedMessageId;
    if (_tmpForwardedMessageId_i == -1) {
      _tmpForwardedMessageId = null;
    } else {
      final Long _tmpForwardedMessageId_v;
      if (cursor.isNull(_tmpForwardedMessageId_i)) { _tmpForwardedMessageId_v = null; } else { _tmpForwardedMessageId_v = cursor.getLong(_tmpForwardedMessageId_i); }
      _tmpForwardedMessageId = _tmpForwardedMessageId_v;
    }
    final int _tmpForwardedSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "forwardedSmscMessageId");
    final Long _tmpForwardedSmscMessageId;
    if (_tmpForwardedSmscMessageId_i == -1) {
      _tmpForwardedSmscMessageId = null;
    } else {
      final Long _tmpForwardedSmscMessageId_v;
      if (cursor.isNull(_tmpForwardedSmscMessageId_i)) { _tmpForwardedSmscMessageId_v = null; } else { _tmpForwardedSmscMessageId_v = cursor.getLong(_tmpForwardedSmscMessageId_i); }
      _tmpForwardedSmscMessageId = _tmpForwardedSmscMessageId_v;
    }
    final int _tmpDomainMentionsScope_i = CursorUtil.getColumnIndex(cursor, "domainMentionsScope");
    final DomainMentionsScope _tmpDomainMentionsScope;
    if (_tmpDomainMentionsScope_i == -1) {
      _tmpDomainMentionsScope = null;
    } else {
      final DomainMentionsScope _tmpDomainMentionsScope_v;
      final String _tmpDomainMentionsScope_v_db;
      if (cursor.isNull(_tmpDomainMentionsScope_i)) { _tmpDomainMentionsScope_v_db = null; } else { _tmpDomainMentionsScope_v_db = cursor.getString(_tmpDomainMentionsScope_i); }
      _tmpDomainMentionsScope_v = __domainMentionsScopeConverters.fromString(_tmpDomainMentionsScope_v_db);
      _tmpDomainMentionsScope = _tmpDomainMentionsScope_v;
    }
    // isVisible and showAvatar are not constructor arguments, so their indexes are taken here and
    // applied after construction.
    final int _tmpIsVisible_i = CursorUtil.getColumnIndex(cursor, "isVisible");
    final int _tmpShowAvatar_i = CursorUtil.getColumnIndex(cursor, "showAvatar");
    // Argument order must follow the Message constructor exactly; many neighbours share a type, so
    // a swap would compile and silently mix values.
    final Message _objMessage = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageId,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
    // Only a present column overrides the value the constructor gave; an absent column leaves that
    // value as it is.
    if (_tmpIsVisible_i != -1) {
      final boolean _visVisible;
      _visVisible = cursor.getInt(_tmpIsVisible_i) != 0;
      _objMessage.setVisible(_visVisible);
    }
    if (_tmpShowAvatar_i != -1) {
      final boolean _vshowAvatar;
      _vshowAvatar = cursor.getInt(_tmpShowAvatar_i) != 0;
      _objMessage.setShowAvatar(_vshowAvatar);
    }
    return _objMessage;
  }

  // Reads only min, max and chatId by name; each absent column gives 0.
  private MessageMinMaxIndexDto __entityCursorConverter_MessageMinMaxIndexDto(Cursor cursor) {
    final int _tmpMin_i = CursorUtil.getColumnIndex(cursor, "min");
    final long _tmpMin;
    if (_tmpMin_i == -1) {
      _tmpMin = 0L;
    } else {
      final long _tmpMin_v;
      _tmpMin_v = cursor.getLong(_tmpMin_i);
      _tmpMin = _tmpMin_v;
    }
    final int _tmpMax_i = CursorUtil.getColumnIndex(cursor, "max");
    final long _tmpMax;
    if (_tmpMax_i == -1) {
      _tmpMax = 0L;
    } else {
      final long _tmpMax_v;
      _tmpMax_v = cursor.getLong(_tmpMax_i);
      _tmpMax = _tmpMax_v;
    }
    final int _tmpChatId_i = CursorUtil.getColumnIndex(cursor, "chatId");
    final long _tmpChatId;
    if (_tmpChatId_i == -1) {
      _tmpChatId = 0L;
    } else {
      final long _tmpChatId_v;
      _tmpChatId_v = cursor.getLong(_tmpChatId_i);
      _tmpChatId = _tmpChatId_v;
    }
    return new MessageMinMaxIndexDto(_tmpMin,_tmpMax,_tmpChatId);
  }

  // Builds the attachment DTO from smscMessageId, fileId, fileDownloadStatus and
  // sentUnixTimestampInMs by name; absent primitive columns give 0, and absent nullable ones give
  // null.
  private AttachmentsWithoutFileInfoDto __entityCursorConverter_AttachmentsWithoutFileInfoDto(Cursor cursor) {
    final int _tmpSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "smscMessageId");
    final long _tmpSmscMessageId;
    if (_tmpSmscMessageId_i == -1) {
      _tmpSmscMessageId = 0L;
    } else {
      final long _tmpSmscMessageId_v;
      _tmpSmscMessageId_v = cursor.getLong(_tmpSmscMessageId_i);
      _tmpSmscMessageId = _tmpSmscMessageId_v;
    }
    final int _tmpFileId_i = CursorUtil.getColumnIndex(cursor, "fileId");
    final long _tmpFileId;
    if (_tmpFileId_i == -1) {
      _tmpFileId = 0L;
    } else {
      final long _tmpFileId_v;
      _tmpFileId_v = cursor.getLong(_tmpFileId_i);
      _tmpFileId = _tmpFileId_v;
    }
    final int _tmpFileDownloadStatus_i = CursorUtil.getColumnIndex(cursor, "fileDownloadStatus");
    final MessageFileDownloadStatus _tmpFileDownloadStatus;
    if (_tmpFileDownloadStatus_i == -1) {
      _tmpFileDownloadStatus = null;
    } else {
      final MessageFileDownloadStatus _tmpFileDownloadStatus_v;
      final String _tmpFileDownloadStatus_v_db;
      if (cursor.isNull(_tmpFileDownloadStatus_i)) { _tmpFileDownloadStatus_v_db = null; } else { _tmpFileDownloadStatus_v_db = cursor.getString(_tmpFileDownloadStatus_i); }
      _tmpFileDownloadStatus_v = __messageFileDownloadStatusConverter.fromString(_tmpFileDownloadStatus_v_db);
      _tmpFileDownloadStatus = _tmpFileDownloadStatus_v;
    }
    final int _tmpSentUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "sentUnixTimestampInMs");
    final Long _tmpSentUnixTimestampInMs;
    if (_tmpSentUnixTimestampInMs_i == -1) {
      _tmpSentUnixTimestampInMs = null;
    } else {
      final Long _tmpSentUnixTimestampInMs_v;
      if (cursor.isNull(_tmpSentUnixTimestampInMs_i)) { _tmpSentUnixTimestampInMs_v = null; } else { _tmpSentUnixTimestampInMs_v = cursor.getLong(_tmpSentUnixTimestampInMs_i); }
      _tmpSentUnixTimestampInMs = _tmpSentUnixTimestampInMs_v;
    }
    return new AttachmentsWithoutFileInfoDto(_tmpSmscMessageId,_tmpFileId,_tmpFileDownloadStatus,_tmpSentUnixTimestampInMs);
  }

  // Reads cntDeleted, cntFinal and cntRead by name, each falling back to 0 when the cursor lacks
  // the column.
  private ChatCountersDto __entityCursorConverter_ChatCountersDto(Cursor cursor) {
    final int _tmpCntDeleted_i = CursorUtil.getColumnIndex(cursor, "cntDeleted");
    final long _tmpCntDeleted;
    if (_tmpCntDeleted_i == -1) {
      _tmpCntDeleted = 0L;
    } else {
      final long _tmpCntDeleted_v;
      _tmpCntDeleted_v = cursor.getLong(_tmpCntDeleted_i);
      _tmpCntDeleted = _tmpCntDeleted_v;
    }
    final int _tmpCntFinal_i = CursorUtil.getColumnIndex(cursor, "cntFinal");
    final long _tmpCntFinal;
    if (_tmpCntFinal_i == -1) {
      _tmpCntFinal = 0L;
    } else {
      final long _tmpCntFinal_v;
      _tmpCntFinal_v = cursor.getLong(_tmpCntFinal_i);
      _tmpCntFinal = _tmpCntFinal_v;
    }
    final int _tmpCntRead_i = CursorUtil.getColumnIndex(cursor, "cntRead");
    final long _tmpCntRead;
    if (_tmpCntRead_i == -1) {
      _tmpCntRead = 0L;
    } else {
      final long _tmpCntRead_v;
      _tmpCntRead_v = cursor.getLong(_tmpCntRead_i);
      _tmpCntRead = _tmpCntRead_v;
    }
    return new ChatCountersDto(_tmpCntDeleted,_tmpCntFinal,_tmpCntRead);
  }

  // No type converters have to be supplied from outside; the ones used here are created as fields
  // of this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
