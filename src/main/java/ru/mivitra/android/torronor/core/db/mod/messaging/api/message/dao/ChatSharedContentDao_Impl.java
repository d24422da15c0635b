/*
 * Reads one chat's Message rows from a Room database and turns each cursor row into a Message,
 * which may carry an embedded CalRecord. It offers five views of shared content: every message,
 * text-only messages whose body matches a search, binary or audio files matched by name, image or
 * video files matched by name, and an explicit selection by messageIndex. The four list views
 * return RxJava Observables, which Room re-runs whenever the Message table changes. The selection
 * returns a Single that queries once per subscription. Every method binds its arguments into a
 * pooled RoomSQLiteQuery and runs it through DBUtil. It maps columns by name through the same
 * converter fields and closes the cursor in a finally block. The statement goes back to the pool
 * only when its Callable is finalized.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.core.db.mod.calendar.impl.converters.EventExDatesConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus;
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
 * Implements ChatSharedContentDao over a single RoomDatabase and only reads from it. The converter
 * fields are created once per DAO instance and reused for every row of every query this instance
 * runs. The Observable callbacks run on Room's query executor, and the Single runs wherever its
 * caller subscribes. So the same converter objects can be called from more than one thread over
 * the DAO's lifetime.
 */
@SuppressWarnings("unchecked")
public final class ChatSharedContentDao_Impl implements ChatSharedContentDao {
  /**
   * Database that every query runs against. The four Observables also register with its
   * invalidation tracker for the Message table. It is set once by the constructor and never
   * replaced, so all queries of one instance share the same database.
   */
  private final RoomDatabase __db;

  /**
   * Turns the integer serviceMessageId column into a ServiceMessageType through fromInt. It
   * receives a primitive int, not a nullable value, so a NULL cell reaches it as 0 rather than
   * null, and the converter alone decides what 0 means.
   */
  private final ServiceMessageTypeConverter __serviceMessageTypeConverter = new ServiceMessageTypeConverter();

  /**
   * Maps the stored channel text to a MessageChannel. The mapping code passes null when the column
   * is NULL, so this converter decides how a missing or unrecognised channel string is represented
   * on the Message.
   */
  private final MessageChannelConverter __messageChannelConverter = new MessageChannelConverter();

  /**
   * Maps the status text column to a MessageStatus. The raw string or null goes in unchanged, and
   * any normalisation or default lives inside the converter, not in the query code.
   */
  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  /**
   * Maps the existence text column to a MessageExistence. The SQL of three queries compares the
   * stored string with 'deleted' directly, so that filter depends on the text this converter's
   * counterpart writes, not on the enum.
   */
  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  /**
   * Maps the fileType text column to a MessageFileType for the object. The document and media
   * queries compare the raw stored text with fixed lowercase words before this converter ever
   * runs.
   */
  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  /**
   * Maps the fileUploadStatus text column to a MessageFileUploadStatus. It receives null when the
   * cell is NULL, so messages without a file normally reach it with null.
   */
  private final MessageFileUploadStatusConverter __messageFileUploadStatusConverter = new MessageFileUploadStatusConverter();

  /**
   * Maps the fileDownloadStatus text column to a MessageFileDownloadStatus, with the same null
   * pass-through as the upload status converter above.
   */
  private final MessageFileDownloadStatusConverter __messageFileDownloadStatusConverter = new MessageFileDownloadStatusConverter();

  /**
   * Maps the domainMentionsScope text column to a DomainMentionsScope value. It is the last
   * converter applied to a Message's own columns, before the embedded calendar columns are read.
   */
  private final DomainMentionsScopeConverters __domainMentionsScopeConverters = new DomainMentionsScopeConverters();

  /**
   * Turns the text in calrec_eventExDates into a List of Long values for the CalRecord. It is only
   * called when the row has at least one non-NULL calendar column.
   */
  private final EventExDatesConverter __eventExDatesConverter = new EventExDatesConverter();

  /**
   * Only stores the database handle. Nothing is queried here; each method acquires and binds its
   * own statement when it is called.
   */
  public ChatSharedContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Streams every Message row whose chatId equals the argument, with no filter on existence, file
   * type or body. Unlike the three search queries below, it therefore includes rows whose
   * existence text is 'deleted'. The Observable runs the query when subscribed and again after
   * each change to the Message table, emitting a new list each time. The SQL has no ORDER BY, so
   * callers that need a sequence must sort the list themselves.
   */
  @Override
  public Observable<List<Message>> getSharedContents(final long chatId) {
    // SQLite ignores the surrounding newlines and spaces. The only placeholder is the chat id, and
    // m.* pulls every column of the Message table, including the calrec_-prefixed ones read below.
    final String _sql = "\n"
            + "        SELECT m.*\n"
            + "        FROM Message m\n"
            + "        WHERE m.chatId = ?\n"
            + "        ";
    // Takes a statement from Room's pool sized for exactly one bound argument. The count must
    // match the placeholders in _sql; binding index 2 on this statement would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, so the chat id fills the first and only placeholder.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // Passing false runs each execution outside a transaction. The table list names only Message,
    // so writes to other tables never re-run this query, even though calendar data is read from
    // the Message row itself.
    return RxRoom.createObservable(__db, false, new String[]{"Message"}, new Callable<List<Message>>() {
      // Runs once when subscribed and again on each Message table invalidation. Each run builds a
      // brand new list and reuses the same bound statement.
      public List<Message> call() throws Exception {
        // Executes the bound statement with maybeCopy set to false, so the live cursor is read
        // directly, and with no cancellation signal. The cursor must be closed in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the row loop, so the loop
          // reads by index only. A missing column throws here, and the Observable then emits an
          // error instead of a partial list.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIndex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMessageIdForSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdForSorting");
          final int _cursorIndexOfSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smscMessageId");
          final int _cursorIndexOfServiceMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceMessageId");
          final int _cursorIndexOfSenderUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserMsisdn");
          final int _cursorIndexOfRecipientUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientUserMsisdn");
          final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncoming");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "existence");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
          final int _cursorIndexOfFilePreviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewId");
          final int _cursorIndexOfFilePreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewUri");
          final int _cursorIndexOfFilePreviewLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewLocalPath");
          final int _cursorIndexOfFileUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUploadStatus");
          final int _cursorIndexOfFileDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownloadStatus");
          final int _cursorIndexOfPostUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "postUnixTimestampInMs");
          final int _cursorIndexOfSentUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sentUnixTimestampInMs");
          final int _cursorIndexOfDeliveredUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredUnixTimestampInMs");
          final int _cursorIndexOfReadUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "readUnixTimestampInMs");
          final int _cursorIndexOfReplaceUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceUnixTimestampInMs");
          final int _cursorIndexOfPrevMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMessageId");
          final int _cursorIndexOfNextMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMessageId");
          final int _cursorIndexOfFirstBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "firstBySameUser");
          final int _cursorIndexOfLastBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBySameUser");
          final int _cursorIndexOfFirstInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInDay");
          final int _cursorIndexOfFirstInUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInUnread");
          final int _cursorIndexOfBodyView = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyView");
          final int _cursorIndexOfQuotedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedChatId");
          final int _cursorIndexOfQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedMessageId");
          final int _cursorIndexOfQuotedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedSmscMessageId");
          final int _cursorIndexOfQuotedText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedText");
          final int _cursorIndexOfIsForwardedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardedMessage");
          final int _cursorIndexOfForwardedSenderMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSenderMsisdn");
          final int _cursorIndexOfForwardedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedChatId");
          final int _cursorIndexOfForwardedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedMessageId");
          final int _cursorIndexOfForwardedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSmscMessageId");
          final int _cursorIndexOfDomainMentionsScope = CursorUtil.getColumnIndexOrThrow(_cursor, "domainMentionsScope");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          // These calrec_ columns hold the calendar record stored inside the same Message row. The
          // _1 suffix on the chat id index only separates calrec_chatId from the message's own
          // chatId column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // Pre-sizes the list to the cursor's row count. A chat with no matching rows yields an
          // empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last one.
          while(_cursor.moveToNext()) {
            final Message _item;
            final Long _tmpLocalId;
            // Nullable numeric columns are tested with isNull first, because getLong on a NULL
            // cell returns 0. Without the test, a missing localId would be indistinguishable from
            // a stored 0.
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final long _tmpChatId;
            // chatId is read into a primitive long with no null check. A NULL there would silently
            // become 0; for rows of this query it always equals the bound chat id.
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Long _tmpMessageIndex;
            // messageIndex is kept as a nullable Long. It is the column getSelectedSharedContent
            // filters on, and a row whose messageIndex is NULL can never be picked there.
            if (_cursor.isNull(_cursorIndexOfMessageIndex)) {
              _tmpMessageIndex = null;
            } else {
              _tmpMessageIndex = _cursor.getLong(_cursorIndexOfMessageIndex);
            }
            final long _tmpReplaceHindex;
            // replaceHindex is a primitive long, so a NULL cell reads as 0 rather than null.
            _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
            final Long _tmpMessageIdForSorting;
            // The id used for sorting stays null when absent. This query applies no ORDER BY, so
            // any sorting by it happens after the list is emitted.
            if (_cursor.isNull(_cursorIndexOfMessageIdForSorting)) {
              _tmpMessageIdForSorting = null;
            } else {
              _tmpMessageIdForSorting = _cursor.getLong(_cursorIndexOfMessageIdForSorting);
            }
            final Long _tmpSmscMessageId;
            // The smsc message id is nullable, so a message without one keeps null instead of 0.
            if (_cursor.isNull(_cursorIndexOfSmscMessageId)) {
              _tmpSmscMessageId = null;
            } else {
              _tmpSmscMessageId = _cursor.getLong(_cursorIndexOfSmscMessageId);
            }
            final ServiceMessageType _tmpServiceMessageType;
            final int _tmp;
            // serviceMessageId is read as a plain int with no null check. A NULL cell therefore
            // reaches fromInt as 0.
            _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
            _tmpServiceMessageType = __serviceMessageTypeConverter.fromInt(_tmp);
            final String _tmpSenderUserMsisdn;
            // The sender and recipient text columns are copied as-is, or as null when NULL; no
            // normalisation happens here.
            if (_cursor.isNull(_cursorIndexOfSenderUserMsisdn)) {
              _tmpSenderUserMsisdn = null;
            } else {
              _tmpSenderUserMsisdn = _cursor.getString(_cursorIndexOfSenderUserMsisdn);
            }
            final String _tmpRecipientUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfRecipientUserMsisdn)) {
              _tmpRecipientUserMsisdn = null;
            } else {
              _tmpRecipientUserMsisdn = _cursor.getString(_cursorIndexOfRecipientUserMsisdn);
            }
            final Boolean _tmpIsIncoming;
            final Integer _tmp_1;
            // isIncoming keeps three states: NULL stays null, 0 becomes false, and any other
            // integer becomes true. For example, 1 and 2 both yield true.
            if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIncoming);
            }
            _tmpIsIncoming = _tmp_1 == null ? null : _tmp_1 != 0;
            final MessageChannel _tmpChannel;
            final String _tmp_2;
            // The raw channel text, or null, goes straight to the converter, so NULL handling for
            // this field sits in MessageChannelConverter.
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChannel);
            }
            _tmpChannel = __messageChannelConverter.fromString(_tmp_2);
            final MessageStatus _tmpStatus;
            final String _tmp_3;
            // Status text is read the same way and converted after the null check. A NULL status
            // reaches the converter as null.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __messageStatusConverter.fromString(_tmp_3);
            final Integer _tmpStatusCode;
            // statusCode is a nullable Integer. The null check keeps a missing code distinct from
            // a stored code of 0.
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final MessageExistence _tmpExistence;
            final String _tmp_4;
            // Existence text is converted, not filtered: this query returns rows of every
            // existence value, including 'deleted'.
            if (_cursor.isNull(_cursorIndexOfExistence)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExistence);
            }
            _tmpExistence = __messageExistenceConverter.fromString(_tmp_4);
            final String _tmpBody;
            // The body is copied unchanged. For media or document messages it may be NULL, and the
            // Message then receives null.
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final MessageFileType _tmpFileType;
            final String _tmp_5;
            // fileType text is converted after the null check. Rows without a file usually pass
            // null to the converter.
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __messageFileTypeConverter.fromString(_tmp_5);
            final Long _tmpFileId;
            // fileId stays null when absent. getLinkContents relies on the same column but treats
            // NULL and 0 alike through COALESCE.
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            // fileName is the column the document and media searches match against. It is copied
            // here without change.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpFileSize;
            // fileSize is nullable, so a message without a file keeps null rather than a size of
            // 0.
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileUri;
            // The four file location and preview fields are plain nullable strings and a nullable
            // id. None of them is checked against the others, so a row may carry a preview without
            // a local path.
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            final Long _tmpFilePreviewId;
            if (_cursor.isNull(_cursorIndexOfFilePreviewId)) {
              _tmpFilePreviewId = null;
            } else {
              _tmpFilePreviewId = _cursor.getLong(_cursorIndexOfFilePreviewId);
            }
            final String _tmpFilePreviewUri;
            if (_cursor.isNull(_cursorIndexOfFilePreviewUri)) {
              _tmpFilePreviewUri = null;
            } else {
              _tmpFilePreviewUri = _cursor.getString(_cursorIndexOfFilePreviewUri);
            }
            final String _tmpFilePreviewLocalPath;
            if (_cursor.isNull(_cursorIndexOfFilePreviewLocalPath)) {
              _tmpFilePreviewLocalPath = null;
            } else {
              _tmpFilePreviewLocalPath = _cursor.getString(_cursorIndexOfFilePreviewLocalPath);
            }
            final MessageFileUploadStatus _tmpFileUploadStatus;
            final String _tmp_6;
            // The upload and download status texts follow the same read-then-convert pattern as
            // the other enum-like columns.
            if (_cursor.isNull(_cursorIndexOfFileUploadStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFileUploadStatus);
            }
            _tmpFileUploadStatus = __messageFileUploadStatusConverter.fromString(_tmp_6);
            final MessageFileDownloadStatus _tmpFileDownloadStatus;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFileDownloadStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFileDownloadStatus);
            }
            _tmpFileDownloadStatus = __messageFileDownloadStatusConverter.fromString(_tmp_7);
            final Long _tmpPostUnixTimestampInMs;
            // Each of the five millisecond timestamps stays null when its column is NULL, rather
            // than reading as epoch 0.
            if (_cursor.isNull(_cursorIndexOfPostUnixTimestampInMs)) {
              _tmpPostUnixTimestampInMs = null;
            } else {
              _tmpPostUnixTimestampInMs = _cursor.getLong(_cursorIndexOfPostUnixTimestampInMs);
            }
            final Long _tmpSentUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfSentUnixTimestampInMs)) {
              _tmpSentUnixTimestampInMs = null;
            } else {
              _tmpSentUnixTimestampInMs = _cursor.getLong(_cursorIndexOfSentUnixTimestampInMs);
            }
            final Long _tmpDeliveredUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs)) {
              _tmpDeliveredUnixTimestampInMs = null;
            } else {
              _tmpDeliveredUnixTimestampInMs = _cursor.getLong(_cursorIndexOfDeliveredUnixTimestampInMs);
            }
            final Long _tmpReadUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReadUnixTimestampInMs)) {
              _tmpReadUnixTimestampInMs = null;
            } else {
              _tmpReadUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReadUnixTimestampInMs);
            }
            final Long _tmpReplaceUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs)) {
              _tmpReplaceUnixTimestampInMs = null;
            } else {
              _tmpReplaceUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReplaceUnixTimestampInMs);
            }
            final Long _tmpPrevMessageId;
            // The previous and next message ids are nullable links. A message at either end of its
            // chat would keep null on that side.
            if (_cursor.isNull(_cursorIndexOfPrevMessageId)) {
              _tmpPrevMessageId = null;
            } else {
              _tmpPrevMessageId = _cursor.getLong(_cursorIndexOfPrevMessageId);
            }
            final Long _tmpNextMessageId;
            if (_cursor.isNull(_cursorIndexOfNextMessageId)) {
              _tmpNextMessageId = null;
            } else {
              _tmpNextMessageId = _cursor.getLong(_cursorIndexOfNextMessageId);
            }
            final boolean _tmpFirstBySameUser;
            // The four layout flags are non-null booleans stored as integers. 0 reads as false and
            // any non-zero value as true; a NULL cell reads as 0 and so as false.
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFirstBySameUser);
            _tmpFirstBySameUser = _tmp_8 != 0;
            final boolean _tmpLastBySameUser;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLastBySameUser);
            _tmpLastBySameUser = _tmp_9 != 0;
            final boolean _tmpFirstInDay;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFirstInDay);
            _tmpFirstInDay = _tmp_10 != 0;
            final boolean _tmpFirstInUnread;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFirstInUnread);
            _tmpFirstInUnread = _tmp_11 != 0;
            final String _tmpBodyView;
            // bodyView is copied as text without any parsing in this class.
            if (_cursor.isNull(_cursorIndexOfBodyView)) {
              _tmpBodyView = null;
            } else {
              _tmpBodyView = _cursor.getString(_cursorIndexOfBodyView);
            }
            final Long _tmpQuotedChatId;
            // The quoted chat, message and smsc ids and the quoted text are each nullable on their
            // own. A message can carry some of them and not others.
            if (_cursor.isNull(_cursorIndexOfQuotedChatId)) {
              _tmpQuotedChatId = null;
            } else {
              _tmpQuotedChatId = _cursor.getLong(_cursorIndexOfQuotedChatId);
            }
            final Long _tmpQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedMessageId)) {
              _tmpQuotedMessageId = null;
            } else {
              _tmpQuotedMessageId = _cursor.getLong(_cursorIndexOfQuotedMessageId);
            }
            final Long _tmpQuotedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedSmscMessageId)) {
              _tmpQuotedSmscMessageId = null;
            } else {
              _tmpQuotedSmscMessageId = _cursor.getLong(_cursorIndexOfQuotedSmscMessageId);
            }
            final String _tmpQuotedText;
            if (_cursor.isNull(_cursorIndexOfQuotedText)) {
              _tmpQuotedText = null;
            } else {
              _tmpQuotedText = _cursor.getString(_cursorIndexOfQuotedText);
            }
            final boolean _tmpIsForwardedMessage;
            final int _tmp_12;
            // isForwardedMessage has no null state, unlike isIncoming. Any non-zero integer means
            // forwarded, and NULL reads as not forwarded.
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsForwardedMessage);
            _tmpIsForwardedMessage = _tmp_12 != 0;
            final String _tmpForwardedSenderMsisdn;
            // The forwarded sender and the three forwarded ids are independent nullable fields,
            // read the same way as the quoted ones.
            if (_cursor.isNull(_cursorIndexOfForwardedSenderMsisdn)) {
              _tmpForwardedSenderMsisdn = null;
            } else {
              _tmpForwardedSenderMsisdn = _cursor.getString(_cursorIndexOfForwardedSenderMsisdn);
            }
            final Long _tmpForwardedChatId;
            if (_cursor.isNull(_cursorIndexOfForwardedChatId)) {
              _tmpForwardedChatId = null;
            } else {
              _tmpForwardedChatId = _cursor.getLong(_cursorIndexOfForwardedChatId);
            }
            final Long _tmpForwardedMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedMessageId)) {
              _tmpForwardedMessageId = null;
            } else {
              _tmpForwardedMessageId = _cursor.getLong(_cursorIndexOfForwardedMessageId);
            }
            final Long _tmpForwardedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedSmscMessageId)) {
              _tmpForwardedSmscMessageId = null;
            } else {
              _tmpForwardedSmscMessageId = _cursor.getLong(_cursorIndexOfForwardedSmscMessageId);
            }
            final DomainMentionsScope _tmpDomainMentionsScope;
            final String _tmp_13;
            // The domain mentions scope text goes through its converter like the other enum-like
            // columns.
            if (_cursor.isNull(_cursorIndexOfDomainMentionsScope)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDomainMentionsScope);
            }
            _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_13);
            // the embedded calendar record is absent when all of its columns are null
            final CalRecord _tmpCalRecord;
            // Even one non-NULL calendar column, such as only calrec_eventTitle, is enough to
            // build a CalRecord. In that case eventStart, eventEnd, eventRemind and needSync,
            // which have no null check, read as 0 or false.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCalId) && _cursor.isNull(_cursorIndexOfEventStart) && _cursor.isNull(_cursorIndexOfEventEnd) && _cursor.isNull(_cursorIndexOfEventRemind) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlace) && _cursor.isNull(_cursorIndexOfEventDescription) && _cursor.isNull(_cursorIndexOfNeedSync) && _cursor.isNull(_cursorIndexOfEventUrl) && _cursor.isNull(_cursorIndexOfEventRRule) && _cursor.isNull(_cursorIndexOfEventParentCalId) && _cursor.isNull(_cursorIndexOfEventExDates) && _cursor.isNull(_cursorIndexOfEventRecurrence) && _cursor.isNull(_cursorIndexOfEventLastModified)) {
              _tmpCalRecord = null;
            } else {
              final Long _tmpId;
              // The calendar record's own id is nullable and is read only after the all-NULL test
              // has failed.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpChatId_1;
              // calrec_chatId is a primitive long, so it becomes 0 when NULL even though the
              // record itself exists.
              _tmpChatId_1 = _cursor.getLong(_cursorIndexOfChatId_1);
              final Long _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
              }
              final Long _tmpCalId;
              // The calendar id is nullable and independent of the record id above.
              if (_cursor.isNull(_cursorIndexOfCalId)) {
                _tmpCalId = null;
              } else {
                _tmpCalId = _cursor.getLong(_cursorIndexOfCalId);
              }
              final long _tmpEventStart;
              // Start, end and reminder times are primitive longs. A NULL in any of them becomes
              // 0, so 0 cannot be told apart from missing here.
              _tmpEventStart = _cursor.getLong(_cursorIndexOfEventStart);
              final long _tmpEventEnd;
              _tmpEventEnd = _cursor.getLong(_cursorIndexOfEventEnd);
              final long _tmpEventRemind;
              _tmpEventRemind = _cursor.getLong(_cursorIndexOfEventRemind);
              final String _tmpEventTitle;
              // Title, place and description are nullable strings, copied without trimming.
              if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                _tmpEventTitle = null;
              } else {
                _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
              }
              final String _tmpEventPlace;
              if (_cursor.isNull(_cursorIndexOfEventPlace)) {
                _tmpEventPlace = null;
              } else {
                _tmpEventPlace = _cursor.getString(_cursorIndexOfEventPlace);
              }
              final String _tmpEventDescription;
              if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                _tmpEventDescription = null;
              } else {
                _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
              }
              final boolean _tmpNeedSync;
              final int _tmp_16;
              // needSync is an integer flag: 0 means false, and any non-zero value or a NULL read
              // as 0 gives false or true accordingly.
              _tmp_16 = _cursor.getInt(_cursorIndexOfNeedSync);
              _tmpNeedSync = _tmp_16 != 0;
              final String _tmpEventUrl;
              // The URL and recurrence rule are nullable strings. The rule text is passed on
              // unparsed.
              if (_cursor.isNull(_cursorIndexOfEventUrl)) {
                _tmpEventUrl = null;
              } else {
                _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
              }
              final String _tmpEventRRule;
              if (_cursor.isNull(_cursorIndexOfEventRRule)) {
                _tmpEventRRule = null;
              } else {
                _tmpEventRRule = _cursor.getString(_cursorIndexOfEventRRule);
              }
              final Long _tmpEventParentCalId;
              // The parent calendar id stays null when the event has no parent.
              if (_cursor.isNull(_cursorIndexOfEventParentCalId)) {
                _tmpEventParentCalId = null;
              } else {
                _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfEventParentCalId);
              }
              final List<Long> _tmpEventExDates;
              final String _tmp_17;
              // The exclusion dates column is text that the converter turns into a List of Long
              // values. A NULL cell passes null to the converter.
              if (_cursor.isNull(_cursorIndexOfEventExDates)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfEventExDates);
              }
              _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_17);
              final Long _tmpEventRecurrence;
              // Recurrence and last-modified are nullable Longs and keep null rather than 0 when
              // absent.
              if (_cursor.isNull(_cursorIndexOfEventRecurrence)) {
                _tmpEventRecurrence = null;
              } else {
                _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfEventRecurrence);
              }
              final Long _tmpEventLastModified;
              if (_cursor.isNull(_cursorIndexOfEventLastModified)) {
                _tmpEventLastModified = null;
              } else {
                _tmpEventLastModified = _cursor.getLong(_cursorIndexOfEventLastModified);
              }
              // Arguments follow CalRecord's constructor order. Several neighbours share a type,
              // for example eventStart, eventEnd and eventRemind are all long, so a reordering on
              // either side would silently swap values.
              _tmpCalRecord = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
            }
            // The calendar record is the third argument, after localId and chatId. Many adjacent
            // parameters share types, such as runs of nullable Longs and Strings, so this list
            // must match Message's constructor exactly. Visibility and avatar are not constructor
            // arguments.
            _item = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageType,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
            final boolean _tmpVisible;
            final int _tmp_14;
            // isVisible is applied through a setter after construction. It has to happen before
            // the item is added, so every listed Message carries the stored flag.
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpVisible = _tmp_14 != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpShowAvatar;
            final int _tmp_15;
            // showAvatar follows the same pattern. NULL or 0 gives false, and any other integer
            // gives true.
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowAvatar);
            _tmpShowAvatar = _tmp_15 != 0;
            _item.setShowAvatar(_tmpShowAvatar);
            // Rows are appended in cursor order. Without an ORDER BY, that order is whatever
            // SQLite produces.
            _result.add(_item);
          }
          // Each run returns a new list, which the Observable emits as its next value.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or converter throws, so
          // repeated runs do not accumulate open cursors.
          _cursor.close();
        }
      }

      // The statement stays bound for the Callable's whole life because the Observable re-executes
      // it on each table change. It returns to Room's pool only when this Callable is
      // garbage-collected, not when a subscriber disposes.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the chat's messages that are not marked deleted, have no file id and whose body
   * contains the search text. COALESCE turns a NULL fileId into 0, so NULL and a stored 0 both
   * count as no file, and any other value such as 17 excludes the row. Like getSharedContents, it
   * re-emits on every Message table change.
   */
  @Override
  public Observable<List<Message>> getLinkContents(final long chatId, final String search) {
    // For example, search "abc" builds the pattern "%abc%", which matches a body "xabcx". SQLite's
    // LIKE ignores ASCII case by default, so "ABC" matches too. Rows with NULL existence also drop
    // out, because NULL != 'deleted' is not true, and a NULL body never matches LIKE.
    final String _sql = "\n"
            + "        SELECT m.*\n"
            + "        FROM Message m\n"
            + "        WHERE m.chatId = ?\n"
            + "        AND m.existence != 'deleted'\n"
            + "        AND COALESCE(m.fileId,0) = 0 \n"
            + "        AND m.body LIKE \"%\" || ? || \"%\" \n"
            + "        ";
    // Two arguments: the chat id at index 1 and the search text at index 2, in the order their
    // placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // A null search is bound as SQL NULL. The concatenation then yields NULL and LIKE matches
    // nothing, so the result is an empty list, not an unfiltered one. An empty string instead
    // gives "%%", which matches every non-NULL body.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The text is bound as a value, not spliced into the SQL. A percent or underscore inside it
      // still acts as a LIKE wildcard, though.
      _statement.bindString(_argIndex, search);
    }
    // Watches only the Message table, like the other Observables, and emits a new filtered list
    // after each change there.
    return RxRoom.createObservable(__db, false, new String[]{"Message"}, new Callable<List<Message>>() {
      public List<Message> call() throws Exception {
        // The cursor and column handling below repeat getSharedContents exactly. Any change to the
        // Message columns has to be made in all five mapping blocks of this class.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIndex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMessageIdForSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdForSorting");
          final int _cursorIndexOfSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smscMessageId");
          final int _cursorIndexOfServiceMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceMessageId");
          final int _cursorIndexOfSenderUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserMsisdn");
          final int _cursorIndexOfRecipientUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientUserMsisdn");
          final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncoming");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "existence");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
          final int _cursorIndexOfFilePreviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewId");
          final int _cursorIndexOfFilePreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewUri");
          final int _cursorIndexOfFilePreviewLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewLocalPath");
          final int _cursorIndexOfFileUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUploadStatus");
          final int _cursorIndexOfFileDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownloadStatus");
          final int _cursorIndexOfPostUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "postUnixTimestampInMs");
          final int _cursorIndexOfSentUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sentUnixTimestampInMs");
          final int _cursorIndexOfDeliveredUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredUnixTimestampInMs");
          final int _cursorIndexOfReadUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "readUnixTimestampInMs");
          final int _cursorIndexOfReplaceUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceUnixTimestampInMs");
          final int _cursorIndexOfPrevMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMessageId");
          final int _cursorIndexOfNextMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMessageId");
          final int _cursorIndexOfFirstBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "firstBySameUser");
          final int _cursorIndexOfLastBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBySameUser");
          final int _cursorIndexOfFirstInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInDay");
          final int _cursorIndexOfFirstInUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInUnread");
          final int _cursorIndexOfBodyView = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyView");
          final int _cursorIndexOfQuotedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedChatId");
          final int _cursorIndexOfQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedMessageId");
          final int _cursorIndexOfQuotedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedSmscMessageId");
          final int _cursorIndexOfQuotedText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedText");
          final int _cursorIndexOfIsForwardedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardedMessage");
          final int _cursorIndexOfForwardedSenderMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSenderMsisdn");
          final int _cursorIndexOfForwardedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedChatId");
          final int _cursorIndexOfForwardedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedMessageId");
          final int _cursorIndexOfForwardedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSmscMessageId");
          final int _cursorIndexOfDomainMentionsScope = CursorUtil.getColumnIndexOrThrow(_cursor, "domainMentionsScope");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // Sized to the matching rows only. If the search text is found in no body, the
          // Observable still emits, with an empty list.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Long _tmpMessageIndex;
            if (_cursor.isNull(_cursorIndexOfMessageIndex)) {
              _tmpMessageIndex = null;
            } else {
              _tmpMessageIndex = _cursor.getLong(_cursorIndexOfMessageIndex);
            }
            final long _tmpReplaceHindex;
            _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
            final Long _tmpMessageIdForSorting;
            if (_cursor.isNull(_cursorIndexOfMessageIdForSorting)) {
              _tmpMessageIdForSorting = null;
            } else {
              _tmpMessageIdForSorting = _cursor.getLong(_cursorIndexOfMessageIdForSorting);
            }
            final Long _tmpSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfSmscMessageId)) {
              _tmpSmscMessageId = null;
            } else {
              _tmpSmscMessageId = _cursor.getLong(_cursorIndexOfSmscMessageId);
            }
            final ServiceMessageType _tmpServiceMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
            _tmpServiceMessageType = __serviceMessageTypeConverter.fromInt(_tmp);
            final String _tmpSenderUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfSenderUserMsisdn)) {
              _tmpSenderUserMsisdn = null;
            } else {
              _tmpSenderUserMsisdn = _cursor.getString(_cursorIndexOfSenderUserMsisdn);
            }
            final String _tmpRecipientUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfRecipientUserMsisdn)) {
              _tmpRecipientUserMsisdn = null;
            } else {
              _tmpRecipientUserMsisdn = _cursor.getString(_cursorIndexOfRecipientUserMsisdn);
            }
            final Boolean _tmpIsIncoming;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIncoming);
            }
            _tmpIsIncoming = _tmp_1 == null ? null : _tmp_1 != 0;
            final MessageChannel _tmpChannel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChannel);
            }
            _tmpChannel = __messageChannelConverter.fromString(_tmp_2);
            final MessageStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __messageStatusConverter.fromString(_tmp_3);
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final MessageExistence _tmpExistence;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExistence)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExistence);
            }
            // Because of the SQL filter, the stored existence text of every row here differs from
            // 'deleted' and is not NULL.
            _tmpExistence = __messageExistenceConverter.fromString(_tmp_4);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              // The LIKE clause cannot match a NULL body, so in this query the null branch for
              // body is never taken, although the shared mapping still checks.
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final MessageFileType _tmpFileType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __messageFileTypeConverter.fromString(_tmp_5);
            final Long _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              // Every row returned here has fileId NULL or 0. A stored 0 arrives as 0L, not null,
              // because only a NULL cell maps to null.
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            final Long _tmpFilePreviewId;
            if (_cursor.isNull(_cursorIndexOfFilePreviewId)) {
              _tmpFilePreviewId = null;
            } else {
              _tmpFilePreviewId = _cursor.getLong(_cursorIndexOfFilePreviewId);
            }
            final String _tmpFilePreviewUri;
            if (_cursor.isNull(_cursorIndexOfFilePreviewUri)) {
              _tmpFilePreviewUri = null;
            } else {
              _tmpFilePreviewUri = _cursor.getString(_cursorIndexOfFilePreviewUri);
            }
            final String _tmpFilePreviewLocalPath;
            if (_cursor.isNull(_cursorIndexOfFilePreviewLocalPath)) {
              _tmpFilePreviewLocalPath = null;
            } else {
              _tmpFilePreviewLocalPath = _cursor.getString(_cursorIndexOfFilePreviewLocalPath);
            }
            final MessageFileUploadStatus _tmpFileUploadStatus;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFileUploadStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFileUploadStatus);
            }
            _tmpFileUploadStatus = __messageFileUploadStatusConverter.fromString(_tmp_6);
            final MessageFileDownloadStatus _tmpFileDownloadStatus;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFileDownloadStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFileDownloadStatus);
            }
            _tmpFileDownloadStatus = __messageFileDownloadStatusConverter.fromString(_tmp_7);
            final Long _tmpPostUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfPostUnixTimestampInMs)) {
              _tmpPostUnixTimestampInMs = null;
            } else {
              _tmpPostUnixTimestampInMs = _cursor.getLong(_cursorIndexOfPostUnixTimestampInMs);
            }
            final Long _tmpSentUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfSentUnixTimestampInMs)) {
              _tmpSentUnixTimestampInMs = null;
            } else {
              _tmpSentUnixTimestampInMs = _cursor.getLong(_cursorIndexOfSentUnixTimestampInMs);
            }
            final Long _tmpDeliveredUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs)) {
              _tmpDeliveredUnixTimestampInMs = null;
            } else {
              _tmpDeliveredUnixTimestampInMs = _cursor.getLong(_cursorIndexOfDeliveredUnixTimestampInMs);
            }
            final Long _tmpReadUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReadUnixTimestampInMs)) {
              _tmpReadUnixTimestampInMs = null;
            } else {
              _tmpReadUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReadUnixTimestampInMs);
            }
            final Long _tmpReplaceUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs)) {
              _tmpReplaceUnixTimestampInMs = null;
            } else {
              _tmpReplaceUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReplaceUnixTimestampInMs);
            }
            final Long _tmpPrevMessageId;
            if (_cursor.isNull(_cursorIndexOfPrevMessageId)) {
              _tmpPrevMessageId = null;
            } else {
              _tmpPrevMessageId = _cursor.getLong(_cursorIndexOfPrevMessageId);
            }
            final Long _tmpNextMessageId;
            if (_cursor.isNull(_cursorIndexOfNextMessageId)) {
              _tmpNextMessageId = null;
            } else {
              _tmpNextMessageId = _cursor.getLong(_cursorIndexOfNextMessageId);
            }
            final boolean _tmpFirstBySameUser;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFirstBySameUser);
            _tmpFirstBySameUser = _tmp_8 != 0;
            final boolean _tmpLastBySameUser;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLastBySameUser);
            _tmpLastBySameUser = _tmp_9 != 0;
            final boolean _tmpFirstInDay;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFirstInDay);
            _tmpFirstInDay = _tmp_10 != 0;
            final boolean _tmpFirstInUnread;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFirstInUnread);
            _tmpFirstInUnread = _tmp_11 != 0;
            final String _tmpBodyView;
            if (_cursor.isNull(_cursorIndexOfBodyView)) {
              _tmpBodyView = null;
            } else {
              _tmpBodyView = _cursor.getString(_cursorIndexOfBodyView);
            }
            final Long _tmpQuotedChatId;
            if (_cursor.isNull(_cursorIndexOfQuotedChatId)) {
              _tmpQuotedChatId = null;
            } else {
              _tmpQuotedChatId = _cursor.getLong(_cursorIndexOfQuotedChatId);
            }
            final Long _tmpQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedMessageId)) {
              _tmpQuotedMessageId = null;
            } else {
              _tmpQuotedMessageId = _cursor.getLong(_cursorIndexOfQuotedMessageId);
            }
            final Long _tmpQuotedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedSmscMessageId)) {
              _tmpQuotedSmscMessageId = null;
            } else {
              _tmpQuotedSmscMessageId = _cursor.getLong(_cursorIndexOfQuotedSmscMessageId);
            }
            final String _tmpQuotedText;
            if (_cursor.isNull(_cursorIndexOfQuotedText)) {
              _tmpQuotedText = null;
            } else {
              _tmpQuotedText = _cursor.getString(_cursorIndexOfQuotedText);
            }
            final boolean _tmpIsForwardedMessage;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsForwardedMessage);
            _tmpIsForwardedMessage = _tmp_12 != 0;
            final String _tmpForwardedSenderMsisdn;
            if (_cursor.isNull(_cursorIndexOfForwardedSenderMsisdn)) {
              _tmpForwardedSenderMsisdn = null;
            } else {
              _tmpForwardedSenderMsisdn = _cursor.getString(_cursorIndexOfForwardedSenderMsisdn);
            }
            final Long _tmpForwardedChatId;
            if (_cursor.isNull(_cursorIndexOfForwardedChatId)) {
              _tmpForwardedChatId = null;
            } else {
              _tmpForwardedChatId = _cursor.getLong(_cursorIndexOfForwardedChatId);
            }
            final Long _tmpForwardedMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedMessageId)) {
              _tmpForwardedMessageId = null;
            } else {
              _tmpForwardedMessageId = _cursor.getLong(_cursorIndexOfForwardedMessageId);
            }
            final Long _tmpForwardedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedSmscMessageId)) {
              _tmpForwardedSmscMessageId = null;
            } else {
              _tmpForwardedSmscMessageId = _cursor.getLong(_cursorIndexOfForwardedSmscMessageId);
            }
            final DomainMentionsScope _tmpDomainMentionsScope;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDomainMentionsScope)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDomainMentionsScope);
            }
            _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_13);
            // the embedded calendar record is absent when all of its columns are null
            final CalRecord _tmpCalRecord;
            // The calendar record is decoded the same way as in getSharedContents. The link filter
            // does not look at calrec_ columns, so text messages with calendar data are returned
            // too.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCalId) && _cursor.isNull(_cursorIndexOfEventStart) && _cursor.isNull(_cursorIndexOfEventEnd) && _cursor.isNull(_cursorIndexOfEventRemind) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlace) && _cursor.isNull(_cursorIndexOfEventDescription) && _cursor.isNull(_cursorIndexOfNeedSync) && _cursor.isNull(_cursorIndexOfEventUrl) && _cursor.isNull(_cursorIndexOfEventRRule) && _cursor.isNull(_cursorIndexOfEventParentCalId) && _cursor.isNull(_cursorIndexOfEventExDates) && _cursor.isNull(_cursorIndexOfEventRecurrence) && _cursor.isNull(_cursorIndexOfEventLastModified)) {
              _tmpCalRecord = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpChatId_1;
              _tmpChatId_1 = _cursor.getLong(_cursorIndexOfChatId_1);
              final Long _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
              }
              final Long _tmpCalId;
              if (_cursor.isNull(_cursorIndexOfCalId)) {
                _tmpCalId = null;
              } else {
                _tmpCalId = _cursor.getLong(_cursorIndexOfCalId);
              }
              final long _tmpEventStart;
              _tmpEventStart = _cursor.getLong(_cursorIndexOfEventStart);
              final long _tmpEventEnd;
              _tmpEventEnd = _cursor.getLong(_cursorIndexOfEventEnd);
              final long _tmpEventRemind;
              _tmpEventRemind = _cursor.getLong(_cursorIndexOfEventRemind);
              final String _tmpEventTitle;
              if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                _tmpEventTitle = null;
              } else {
                _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
              }
              final String _tmpEventPlace;
              if (_cursor.isNull(_cursorIndexOfEventPlace)) {
                _tmpEventPlace = null;
              } else {
                _tmpEventPlace = _cursor.getString(_cursorIndexOfEventPlace);
              }
              final String _tmpEventDescription;
              if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                _tmpEventDescription = null;
              } else {
                _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
              }
              final boolean _tmpNeedSync;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfNeedSync);
              _tmpNeedSync = _tmp_16 != 0;
              final String _tmpEventUrl;
              if (_cursor.isNull(_cursorIndexOfEventUrl)) {
                _tmpEventUrl = null;
              } else {
                _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
              }
              final String _tmpEventRRule;
              if (_cursor.isNull(_cursorIndexOfEventRRule)) {
                _tmpEventRRule = null;
              } else {
                _tmpEventRRule = _cursor.getString(_cursorIndexOfEventRRule);
              }
              final Long _tmpEventParentCalId;
              if (_cursor.isNull(_cursorIndexOfEventParentCalId)) {
                _tmpEventParentCalId = null;
              } else {
                _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfEventParentCalId);
              }
              final List<Long> _tmpEventExDates;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfEventExDates)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfEventExDates);
              }
              _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_17);
              final Long _tmpEventRecurrence;
              if (_cursor.isNull(_cursorIndexOfEventRecurrence)) {
                _tmpEventRecurrence = null;
              } else {
                _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfEventRecurrence);
              }
              final Long _tmpEventLastModified;
              if (_cursor.isNull(_cursorIndexOfEventLastModified)) {
                _tmpEventLastModified = null;
              } else {
                _tmpEventLastModified = _cursor.getLong(_cursorIndexOfEventLastModified);
              }
              _tmpCalRecord = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
            }
            // Built with the same argument order as the other blocks. The constructor signature
            // must stay in step with all five copies.
            _item = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageType,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
            final boolean _tmpVisible;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpVisible = _tmp_14 != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpShowAvatar;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowAvatar);
            _tmpShowAvatar = _tmp_15 != 0;
            _item.setShowAvatar(_tmpShowAvatar);
            _result.add(_item);
          }
          // One list per run, emitted to subscribers as the next value of the stream.
          return _result;
        } finally {
          // The cursor is closed on every run, while the statement itself stays open for later
          // runs.
          _cursor.close();
        }
      }

      // Releases the pooled two-argument statement only when this Callable is collected, as with
      // the other Observables.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the chat's messages that are not marked deleted, whose stored fileType text is binary
   * or audio, and whose fileName contains the search text. The comparison uses the stored string
   * before MessageFileTypeConverter runs. SQLite's = is case-sensitive, so a stored "Audio" would
   * not match. Results re-emit on every Message table change.
   */
  @Override
  public Observable<List<Message>> getDocContents(final long chatId, final String search) {
    // The parentheses keep the OR inside the other AND conditions. Without them, every audio row
    // of any chat, deleted or not, would match. A NULL fileName never satisfies LIKE, so such rows
    // are left out.
    final String _sql = "\n"
            + "        SELECT m.* \n"
            + "        FROM Message m \n"
            + "        WHERE m.chatId = ? \n"
            + "        AND m.existence != 'deleted'\n"
            + "        AND (m.fileType = \"binary\" OR m.fileType = \"audio\")\n"
            + "        AND m.fileName LIKE \"%\" || ? || \"%\"\n"
            + "        ";
    // Two bound arguments, in the order the placeholders appear: chat id first, then the file name
    // search text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // A null search binds NULL, and the name pattern then matches no row. An empty search matches
    // every row with a non-NULL fileName.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Same table list and non-transactional mode as the other Observables.
    return RxRoom.createObservable(__db, false, new String[]{"Message"}, new Callable<List<Message>>() {
      public List<Message> call() throws Exception {
        // Each run executes the statement bound once above; the arguments cannot change between
        // emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping from here on is the shared one. Only the SQL filter differs between this
          // method and the other queries.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIndex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMessageIdForSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdForSorting");
          final int _cursorIndexOfSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smscMessageId");
          final int _cursorIndexOfServiceMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceMessageId");
          final int _cursorIndexOfSenderUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserMsisdn");
          final int _cursorIndexOfRecipientUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientUserMsisdn");
          final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncoming");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "existence");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
          final int _cursorIndexOfFilePreviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewId");
          final int _cursorIndexOfFilePreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewUri");
          final int _cursorIndexOfFilePreviewLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewLocalPath");
          final int _cursorIndexOfFileUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUploadStatus");
          final int _cursorIndexOfFileDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownloadStatus");
          final int _cursorIndexOfPostUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "postUnixTimestampInMs");
          final int _cursorIndexOfSentUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sentUnixTimestampInMs");
          final int _cursorIndexOfDeliveredUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredUnixTimestampInMs");
          final int _cursorIndexOfReadUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "readUnixTimestampInMs");
          final int _cursorIndexOfReplaceUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceUnixTimestampInMs");
          final int _cursorIndexOfPrevMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMessageId");
          final int _cursorIndexOfNextMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMessageId");
          final int _cursorIndexOfFirstBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "firstBySameUser");
          final int _cursorIndexOfLastBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBySameUser");
          final int _cursorIndexOfFirstInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInDay");
          final int _cursorIndexOfFirstInUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInUnread");
          final int _cursorIndexOfBodyView = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyView");
          final int _cursorIndexOfQuotedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedChatId");
          final int _cursorIndexOfQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedMessageId");
          final int _cursorIndexOfQuotedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedSmscMessageId");
          final int _cursorIndexOfQuotedText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedText");
          final int _cursorIndexOfIsForwardedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardedMessage");
          final int _cursorIndexOfForwardedSenderMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSenderMsisdn");
          final int _cursorIndexOfForwardedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedChatId");
          final int _cursorIndexOfForwardedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedMessageId");
          final int _cursorIndexOfForwardedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSmscMessageId");
          final int _cursorIndexOfDomainMentionsScope = CursorUtil.getColumnIndexOrThrow(_cursor, "domainMentionsScope");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // An empty list is emitted when the chat has no matching binary or audio files.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Long _tmpMessageIndex;
            if (_cursor.isNull(_cursorIndexOfMessageIndex)) {
              _tmpMessageIndex = null;
            } else {
              _tmpMessageIndex = _cursor.getLong(_cursorIndexOfMessageIndex);
            }
            final long _tmpReplaceHindex;
            _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
            final Long _tmpMessageIdForSorting;
            if (_cursor.isNull(_cursorIndexOfMessageIdForSorting)) {
              _tmpMessageIdForSorting = null;
            } else {
              _tmpMessageIdForSorting = _cursor.getLong(_cursorIndexOfMessageIdForSorting);
            }
            final Long _tmpSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfSmscMessageId)) {
              _tmpSmscMessageId = null;
            } else {
              _tmpSmscMessageId = _cursor.getLong(_cursorIndexOfSmscMessageId);
            }
            final ServiceMessageType _tmpServiceMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
            _tmpServiceMessageType = __serviceMessageTypeConverter.fromInt(_tmp);
            final String _tmpSenderUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfSenderUserMsisdn)) {
              _tmpSenderUserMsisdn = null;
            } else {
              _tmpSenderUserMsisdn = _cursor.getString(_cursorIndexOfSenderUserMsisdn);
            }
            final String _tmpRecipientUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfRecipientUserMsisdn)) {
              _tmpRecipientUserMsisdn = null;
            } else {
              _tmpRecipientUserMsisdn = _cursor.getString(_cursorIndexOfRecipientUserMsisdn);
            }
            final Boolean _tmpIsIncoming;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIncoming);
            }
            _tmpIsIncoming = _tmp_1 == null ? null : _tmp_1 != 0;
            final MessageChannel _tmpChannel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChannel);
            }
            _tmpChannel = __messageChannelConverter.fromString(_tmp_2);
            final MessageStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __messageStatusConverter.fromString(_tmp_3);
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final MessageExistence _tmpExistence;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExistence)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExistence);
            }
            _tmpExistence = __messageExistenceConverter.fromString(_tmp_4);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final MessageFileType _tmpFileType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
            }
            // In this query's rows the stored fileType text is either binary or audio. How those
            // strings become MessageFileType values is decided by the converter.
            _tmpFileType = __messageFileTypeConverter.fromString(_tmp_5);
            final Long _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              // fileName is never NULL in this query's rows, since LIKE cannot match NULL.
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            final Long _tmpFilePreviewId;
            if (_cursor.isNull(_cursorIndexOfFilePreviewId)) {
              _tmpFilePreviewId = null;
            } else {
              _tmpFilePreviewId = _cursor.getLong(_cursorIndexOfFilePreviewId);
            }
            final String _tmpFilePreviewUri;
            if (_cursor.isNull(_cursorIndexOfFilePreviewUri)) {
              _tmpFilePreviewUri = null;
            } else {
              _tmpFilePreviewUri = _cursor.getString(_cursorIndexOfFilePreviewUri);
            }
            final String _tmpFilePreviewLocalPath;
            if (_cursor.isNull(_cursorIndexOfFilePreviewLocalPath)) {
              _tmpFilePreviewLocalPath = null;
            } else {
              _tmpFilePreviewLocalPath = _cursor.getString(_cursorIndexOfFilePreviewLocalPath);
            }
            final MessageFileUploadStatus _tmpFileUploadStatus;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFileUploadStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFileUploadStatus);
            }
            _tmpFileUploadStatus = __messageFileUploadStatusConverter.fromString(_tmp_6);
            final MessageFileDownloadStatus _tmpFileDownloadStatus;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFileDownloadStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFileDownloadStatus);
            }
            _tmpFileDownloadStatus = __messageFileDownloadStatusConverter.fromString(_tmp_7);
            final Long _tmpPostUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfPostUnixTimestampInMs)) {
              _tmpPostUnixTimestampInMs = null;
            } else {
              _tmpPostUnixTimestampInMs = _cursor.getLong(_cursorIndexOfPostUnixTimestampInMs);
            }
            final Long _tmpSentUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfSentUnixTimestampInMs)) {
              _tmpSentUnixTimestampInMs = null;
            } else {
              _tmpSentUnixTimestampInMs = _cursor.getLong(_cursorIndexOfSentUnixTimestampInMs);
            }
            final Long _tmpDeliveredUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs)) {
              _tmpDeliveredUnixTimestampInMs = null;
            } else {
              _tmpDeliveredUnixTimestampInMs = _cursor.getLong(_cursorIndexOfDeliveredUnixTimestampInMs);
            }
            final Long _tmpReadUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReadUnixTimestampInMs)) {
              _tmpReadUnixTimestampInMs = null;
            } else {
              _tmpReadUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReadUnixTimestampInMs);
            }
            final Long _tmpReplaceUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs)) {
              _tmpReplaceUnixTimestampInMs = null;
            } else {
              _tmpReplaceUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReplaceUnixTimestampInMs);
            }
            final Long _tmpPrevMessageId;
            if (_cursor.isNull(_cursorIndexOfPrevMessageId)) {
              _tmpPrevMessageId = null;
            } else {
              _tmpPrevMessageId = _cursor.getLong(_cursorIndexOfPrevMessageId);
            }
            final Long _tmpNextMessageId;
            if (_cursor.isNull(_cursorIndexOfNextMessageId)) {
              _tmpNextMessageId = null;
            } else {
              _tmpNextMessageId = _cursor.getLong(_cursorIndexOfNextMessageId);
            }
            final boolean _tmpFirstBySameUser;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFirstBySameUser);
            _tmpFirstBySameUser = _tmp_8 != 0;
            final boolean _tmpLastBySameUser;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLastBySameUser);
            _tmpLastBySameUser = _tmp_9 != 0;
            final boolean _tmpFirstInDay;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFirstInDay);
            _tmpFirstInDay = _tmp_10 != 0;
            final boolean _tmpFirstInUnread;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFirstInUnread);
            _tmpFirstInUnread = _tmp_11 != 0;
            final String _tmpBodyView;
            if (_cursor.isNull(_cursorIndexOfBodyView)) {
              _tmpBodyView = null;
            } else {
              _tmpBodyView = _cursor.getString(_cursorIndexOfBodyView);
            }
            final Long _tmpQuotedChatId;
            if (_cursor.isNull(_cursorIndexOfQuotedChatId)) {
              _tmpQuotedChatId = null;
            } else {
              _tmpQuotedChatId = _cursor.getLong(_cursorIndexOfQuotedChatId);
            }
            final Long _tmpQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedMessageId)) {
              _tmpQuotedMessageId = null;
            } else {
              _tmpQuotedMessageId = _cursor.getLong(_cursorIndexOfQuotedMessageId);
            }
            final Long _tmpQuotedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedSmscMessageId)) {
              _tmpQuotedSmscMessageId = null;
            } else {
              _tmpQuotedSmscMessageId = _cursor.getLong(_cursorIndexOfQuotedSmscMessageId);
            }
            final String _tmpQuotedText;
            if (_cursor.isNull(_cursorIndexOfQuotedText)) {
              _tmpQuotedText = null;
            } else {
              _tmpQuotedText = _cursor.getString(_cursorIndexOfQuotedText);
            }
            final boolean _tmpIsForwardedMessage;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsForwardedMessage);
            _tmpIsForwardedMessage = _tmp_12 != 0;
            final String _tmpForwardedSenderMsisdn;
            if (_cursor.isNull(_cursorIndexOfForwardedSenderMsisdn)) {
              _tmpForwardedSenderMsisdn = null;
            } else {
              _tmpForwardedSenderMsisdn = _cursor.getString(_cursorIndexOfForwardedSenderMsisdn);
            }
            final Long _tmpForwardedChatId;
            if (_cursor.isNull(_cursorIndexOfForwardedChatId)) {
              _tmpForwardedChatId = null;
            } else {
              _tmpForwardedChatId = _cursor.getLong(_cursorIndexOfForwardedChatId);
            }
            final Long _tmpForwardedMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedMessageId)) {
              _tmpForwardedMessageId = null;
            } else {
              _tmpForwardedMessageId = _cursor.getLong(_cursorIndexOfForwardedMessageId);
            }
            final Long _tmpForwardedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedSmscMessageId)) {
              _tmpForwardedSmscMessageId = null;
            } else {
              _tmpForwardedSmscMessageId = _cursor.getLong(_cursorIndexOfForwardedSmscMessageId);
            }
            final DomainMentionsScope _tmpDomainMentionsScope;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDomainMentionsScope)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDomainMentionsScope);
            }
            _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_13);
            // the embedded calendar record is absent when all of its columns are null
            final CalRecord _tmpCalRecord;
            // Calendar columns are decoded as elsewhere, so a file message carrying calendar data
            // comes back with a non-null CalRecord.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCalId) && _cursor.isNull(_cursorIndexOfEventStart) && _cursor.isNull(_cursorIndexOfEventEnd) && _cursor.isNull(_cursorIndexOfEventRemind) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlace) && _cursor.isNull(_cursorIndexOfEventDescription) && _cursor.isNull(_cursorIndexOfNeedSync) && _cursor.isNull(_cursorIndexOfEventUrl) && _cursor.isNull(_cursorIndexOfEventRRule) && _cursor.isNull(_cursorIndexOfEventParentCalId) && _cursor.isNull(_cursorIndexOfEventExDates) && _cursor.isNull(_cursorIndexOfEventRecurrence) && _cursor.isNull(_cursorIndexOfEventLastModified)) {
              _tmpCalRecord = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpChatId_1;
              _tmpChatId_1 = _cursor.getLong(_cursorIndexOfChatId_1);
              final Long _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
              }
              final Long _tmpCalId;
              if (_cursor.isNull(_cursorIndexOfCalId)) {
                _tmpCalId = null;
              } else {
                _tmpCalId = _cursor.getLong(_cursorIndexOfCalId);
              }
              final long _tmpEventStart;
              _tmpEventStart = _cursor.getLong(_cursorIndexOfEventStart);
              final long _tmpEventEnd;
              _tmpEventEnd = _cursor.getLong(_cursorIndexOfEventEnd);
              final long _tmpEventRemind;
              _tmpEventRemind = _cursor.getLong(_cursorIndexOfEventRemind);
              final String _tmpEventTitle;
              if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                _tmpEventTitle = null;
              } else {
                _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
              }
              final String _tmpEventPlace;
              if (_cursor.isNull(_cursorIndexOfEventPlace)) {
                _tmpEventPlace = null;
              } else {
                _tmpEventPlace = _cursor.getString(_cursorIndexOfEventPlace);
              }
              final String _tmpEventDescription;
              if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                _tmpEventDescription = null;
              } else {
                _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
              }
              final boolean _tmpNeedSync;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfNeedSync);
              _tmpNeedSync = _tmp_16 != 0;
              final String _tmpEventUrl;
              if (_cursor.isNull(_cursorIndexOfEventUrl)) {
                _tmpEventUrl = null;
              } else {
                _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
              }
              final String _tmpEventRRule;
              if (_cursor.isNull(_cursorIndexOfEventRRule)) {
                _tmpEventRRule = null;
              } else {
                _tmpEventRRule = _cursor.getString(_cursorIndexOfEventRRule);
              }
              final Long _tmpEventParentCalId;
              if (_cursor.isNull(_cursorIndexOfEventParentCalId)) {
                _tmpEventParentCalId = null;
              } else {
                _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfEventParentCalId);
              }
              final List<Long> _tmpEventExDates;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfEventExDates)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfEventExDates);
              }
              _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_17);
              final Long _tmpEventRecurrence;
              if (_cursor.isNull(_cursorIndexOfEventRecurrence)) {
                _tmpEventRecurrence = null;
              } else {
                _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfEventRecurrence);
              }
              final Long _tmpEventLastModified;
              if (_cursor.isNull(_cursorIndexOfEventLastModified)) {
                _tmpEventLastModified = null;
              } else {
                _tmpEventLastModified = _cursor.getLong(_cursorIndexOfEventLastModified);
              }
              _tmpCalRecord = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
            }
            // Argument order must stay identical to the other four construction sites.
            _item = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageType,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
            final boolean _tmpVisible;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpVisible = _tmp_14 != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpShowAvatar;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowAvatar);
            _tmpShowAvatar = _tmp_15 != 0;
            _item.setShowAvatar(_tmpShowAvatar);
            _result.add(_item);
          }
          // Rows are in SQLite's own order; this query sorts neither by time nor by name.
          return _result;
        } finally {
          // Closed each run, after all rows have been read into objects that no longer depend on
          // the cursor.
          _cursor.close();
        }
      }

      // The pooled statement returns to Room only on garbage collection of this Callable.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the chat's messages that are not marked deleted, whose stored fileType text is image
   * or video, and whose fileName contains the search text. It differs from getDocContents only in
   * the two file type words. The same case-sensitive comparison and NULL rules apply, and the list
   * re-emits on each Message table change.
   */
  @Override
  public Observable<List<Message>> getMediaContents(final long chatId, final String search) {
    // The parentheses group the two type tests so the OR does not escape the chat and existence
    // conditions. For example, search "jpg" becomes "%jpg%" and matches a fileName "a.JPG",
    // because LIKE ignores ASCII case.
    final String _sql = "\n"
            + "        SELECT m.* \n"
            + "        FROM Message m\n"
            + "        WHERE m.chatId = ? \n"
            + "        AND m.existence != 'deleted'\n"
            + "        AND ( m.fileType = \"image\" OR m.fileType = \"video\")\n"
            + "        AND m.fileName LIKE \"%\" || ? || \"%\"\n"
            + "        ";
    // The chat id is bound at index 1 and the search text at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // A null search binds NULL and yields no rows. An empty string yields every non-deleted image
    // or video with a non-NULL fileName.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Like the other list queries, it emits on subscription and after each Message table
    // invalidation.
    return RxRoom.createObservable(__db, false, new String[]{"Message"}, new Callable<List<Message>>() {
      public List<Message> call() throws Exception {
        // Queried with the same non-copying cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping below matches the other four blocks field for field.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIndex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMessageIdForSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdForSorting");
          final int _cursorIndexOfSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smscMessageId");
          final int _cursorIndexOfServiceMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceMessageId");
          final int _cursorIndexOfSenderUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserMsisdn");
          final int _cursorIndexOfRecipientUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientUserMsisdn");
          final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncoming");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "existence");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
          final int _cursorIndexOfFilePreviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewId");
          final int _cursorIndexOfFilePreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewUri");
          final int _cursorIndexOfFilePreviewLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewLocalPath");
          final int _cursorIndexOfFileUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUploadStatus");
          final int _cursorIndexOfFileDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownloadStatus");
          final int _cursorIndexOfPostUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "postUnixTimestampInMs");
          final int _cursorIndexOfSentUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sentUnixTimestampInMs");
          final int _cursorIndexOfDeliveredUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredUnixTimestampInMs");
          final int _cursorIndexOfReadUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "readUnixTimestampInMs");
          final int _cursorIndexOfReplaceUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceUnixTimestampInMs");
          final int _cursorIndexOfPrevMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMessageId");
          final int _cursorIndexOfNextMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMessageId");
          final int _cursorIndexOfFirstBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "firstBySameUser");
          final int _cursorIndexOfLastBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBySameUser");
          final int _cursorIndexOfFirstInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInDay");
          final int _cursorIndexOfFirstInUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInUnread");
          final int _cursorIndexOfBodyView = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyView");
          final int _cursorIndexOfQuotedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedChatId");
          final int _cursorIndexOfQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedMessageId");
          final int _cursorIndexOfQuotedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedSmscMessageId");
          final int _cursorIndexOfQuotedText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedText");
          final int _cursorIndexOfIsForwardedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardedMessage");
          final int _cursorIndexOfForwardedSenderMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSenderMsisdn");
          final int _cursorIndexOfForwardedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedChatId");
          final int _cursorIndexOfForwardedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedMessageId");
          final int _cursorIndexOfForwardedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSmscMessageId");
          final int _cursorIndexOfDomainMentionsScope = CursorUtil.getColumnIndexOrThrow(_cursor, "domainMentionsScope");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // The list may be empty, for example when no media file name contains the search text.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Long _tmpMessageIndex;
            if (_cursor.isNull(_cursorIndexOfMessageIndex)) {
              _tmpMessageIndex = null;
            } else {
              _tmpMessageIndex = _cursor.getLong(_cursorIndexOfMessageIndex);
            }
            final long _tmpReplaceHindex;
            _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
            final Long _tmpMessageIdForSorting;
            if (_cursor.isNull(_cursorIndexOfMessageIdForSorting)) {
              _tmpMessageIdForSorting = null;
            } else {
              _tmpMessageIdForSorting = _cursor.getLong(_cursorIndexOfMessageIdForSorting);
            }
            final Long _tmpSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfSmscMessageId)) {
              _tmpSmscMessageId = null;
            } else {
              _tmpSmscMessageId = _cursor.getLong(_cursorIndexOfSmscMessageId);
            }
            final ServiceMessageType _tmpServiceMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
            _tmpServiceMessageType = __serviceMessageTypeConverter.fromInt(_tmp);
            final String _tmpSenderUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfSenderUserMsisdn)) {
              _tmpSenderUserMsisdn = null;
            } else {
              _tmpSenderUserMsisdn = _cursor.getString(_cursorIndexOfSenderUserMsisdn);
            }
            final String _tmpRecipientUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfRecipientUserMsisdn)) {
              _tmpRecipientUserMsisdn = null;
            } else {
              _tmpRecipientUserMsisdn = _cursor.getString(_cursorIndexOfRecipientUserMsisdn);
            }
            final Boolean _tmpIsIncoming;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIncoming);
            }
            _tmpIsIncoming = _tmp_1 == null ? null : _tmp_1 != 0;
            final MessageChannel _tmpChannel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChannel);
            }
            _tmpChannel = __messageChannelConverter.fromString(_tmp_2);
            final MessageStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __messageStatusConverter.fromString(_tmp_3);
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final MessageExistence _tmpExistence;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExistence)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExistence);
            }
            _tmpExistence = __messageExistenceConverter.fromString(_tmp_4);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final MessageFileType _tmpFileType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
            }
            // The stored fileType text of rows here is image or video; the converter turns it into
            // the enum.
            _tmpFileType = __messageFileTypeConverter.fromString(_tmp_5);
            final Long _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              // fileName is never NULL in these rows, because the search clause excludes NULL
              // names.
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            final Long _tmpFilePreviewId;
            if (_cursor.isNull(_cursorIndexOfFilePreviewId)) {
              _tmpFilePreviewId = null;
            } else {
              _tmpFilePreviewId = _cursor.getLong(_cursorIndexOfFilePreviewId);
            }
            final String _tmpFilePreviewUri;
            if (_cursor.isNull(_cursorIndexOfFilePreviewUri)) {
              _tmpFilePreviewUri = null;
            } else {
              _tmpFilePreviewUri = _cursor.getString(_cursorIndexOfFilePreviewUri);
            }
            final String _tmpFilePreviewLocalPath;
            if (_cursor.isNull(_cursorIndexOfFilePreviewLocalPath)) {
              _tmpFilePreviewLocalPath = null;
            } else {
              _tmpFilePreviewLocalPath = _cursor.getString(_cursorIndexOfFilePreviewLocalPath);
            }
            final MessageFileUploadStatus _tmpFileUploadStatus;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFileUploadStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFileUploadStatus);
            }
            _tmpFileUploadStatus = __messageFileUploadStatusConverter.fromString(_tmp_6);
            final MessageFileDownloadStatus _tmpFileDownloadStatus;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFileDownloadStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFileDownloadStatus);
            }
            _tmpFileDownloadStatus = __messageFileDownloadStatusConverter.fromString(_tmp_7);
            final Long _tmpPostUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfPostUnixTimestampInMs)) {
              _tmpPostUnixTimestampInMs = null;
            } else {
              _tmpPostUnixTimestampInMs = _cursor.getLong(_cursorIndexOfPostUnixTimestampInMs);
            }
            final Long _tmpSentUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfSentUnixTimestampInMs)) {
              _tmpSentUnixTimestampInMs = null;
            } else {
              _tmpSentUnixTimestampInMs = _cursor.getLong(_cursorIndexOfSentUnixTimestampInMs);
            }
            final Long _tmpDeliveredUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs)) {
              _tmpDeliveredUnixTimestampInMs = null;
            } else {
              _tmpDeliveredUnixTimestampInMs = _cursor.getLong(_cursorIndexOfDeliveredUnixTimestampInMs);
            }
            final Long _tmpReadUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReadUnixTimestampInMs)) {
              _tmpReadUnixTimestampInMs = null;
            } else {
              _tmpReadUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReadUnixTimestampInMs);
            }
            final Long _tmpReplaceUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs)) {
              _tmpReplaceUnixTimestampInMs = null;
            } else {
              _tmpReplaceUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReplaceUnixTimestampInMs);
            }
            final Long _tmpPrevMessageId;
            if (_cursor.isNull(_cursorIndexOfPrevMessageId)) {
              _tmpPrevMessageId = null;
            } else {
              _tmpPrevMessageId = _cursor.getLong(_cursorIndexOfPrevMessageId);
            }
            final Long _tmpNextMessageId;
            if (_cursor.isNull(_cursorIndexOfNextMessageId)) {
              _tmpNextMessageId = null;
            } else {
              _tmpNextMessageId = _cursor.getLong(_cursorIndexOfNextMessageId);
            }
            final boolean _tmpFirstBySameUser;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFirstBySameUser);
            _tmpFirstBySameUser = _tmp_8 != 0;
            final boolean _tmpLastBySameUser;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLastBySameUser);
            _tmpLastBySameUser = _tmp_9 != 0;
            final boolean _tmpFirstInDay;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFirstInDay);
            _tmpFirstInDay = _tmp_10 != 0;
            final boolean _tmpFirstInUnread;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFirstInUnread);
            _tmpFirstInUnread = _tmp_11 != 0;
            final String _tmpBodyView;
            if (_cursor.isNull(_cursorIndexOfBodyView)) {
              _tmpBodyView = null;
            } else {
              _tmpBodyView = _cursor.getString(_cursorIndexOfBodyView);
            }
            final Long _tmpQuotedChatId;
            if (_cursor.isNull(_cursorIndexOfQuotedChatId)) {
              _tmpQuotedChatId = null;
            } else {
              _tmpQuotedChatId = _cursor.getLong(_cursorIndexOfQuotedChatId);
            }
            final Long _tmpQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedMessageId)) {
              _tmpQuotedMessageId = null;
            } else {
              _tmpQuotedMessageId = _cursor.getLong(_cursorIndexOfQuotedMessageId);
            }
            final Long _tmpQuotedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedSmscMessageId)) {
              _tmpQuotedSmscMessageId = null;
            } else {
              _tmpQuotedSmscMessageId = _cursor.getLong(_cursorIndexOfQuotedSmscMessageId);
            }
            final String _tmpQuotedText;
            if (_cursor.isNull(_cursorIndexOfQuotedText)) {
              _tmpQuotedText = null;
            } else {
              _tmpQuotedText = _cursor.getString(_cursorIndexOfQuotedText);
            }
            final boolean _tmpIsForwardedMessage;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsForwardedMessage);
            _tmpIsForwardedMessage = _tmp_12 != 0;
            final String _tmpForwardedSenderMsisdn;
            if (_cursor.isNull(_cursorIndexOfForwardedSenderMsisdn)) {
              _tmpForwardedSenderMsisdn = null;
            } else {
              _tmpForwardedSenderMsisdn = _cursor.getString(_cursorIndexOfForwardedSenderMsisdn);
            }
            final Long _tmpForwardedChatId;
            if (_cursor.isNull(_cursorIndexOfForwardedChatId)) {
              _tmpForwardedChatId = null;
            } else {
              _tmpForwardedChatId = _cursor.getLong(_cursorIndexOfForwardedChatId);
            }
            final Long _tmpForwardedMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedMessageId)) {
              _tmpForwardedMessageId = null;
            } else {
              _tmpForwardedMessageId = _cursor.getLong(_cursorIndexOfForwardedMessageId);
            }
            final Long _tmpForwardedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedSmscMessageId)) {
              _tmpForwardedSmscMessageId = null;
            } else {
              _tmpForwardedSmscMessageId = _cursor.getLong(_cursorIndexOfForwardedSmscMessageId);
            }
            final DomainMentionsScope _tmpDomainMentionsScope;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDomainMentionsScope)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDomainMentionsScope);
            }
            _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_13);
            // the embedded calendar record is absent when all of its columns are null
            final CalRecord _tmpCalRecord;
            // The calendar columns are checked and decoded exactly as in the other queries.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCalId) && _cursor.isNull(_cursorIndexOfEventStart) && _cursor.isNull(_cursorIndexOfEventEnd) && _cursor.isNull(_cursorIndexOfEventRemind) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlace) && _cursor.isNull(_cursorIndexOfEventDescription) && _cursor.isNull(_cursorIndexOfNeedSync) && _cursor.isNull(_cursorIndexOfEventUrl) && _cursor.isNull(_cursorIndexOfEventRRule) && _cursor.isNull(_cursorIndexOfEventParentCalId) && _cursor.isNull(_cursorIndexOfEventExDates) && _cursor.isNull(_cursorIndexOfEventRecurrence) && _cursor.isNull(_cursorIndexOfEventLastModified)) {
              _tmpCalRecord = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpChatId_1;
              _tmpChatId_1 = _cursor.getLong(_cursorIndexOfChatId_1);
              final Long _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
              }
              final Long _tmpCalId;
              if (_cursor.isNull(_cursorIndexOfCalId)) {
                _tmpCalId = null;
              } else {
                _tmpCalId = _cursor.getLong(_cursorIndexOfCalId);
              }
              final long _tmpEventStart;
              _tmpEventStart = _cursor.getLong(_cursorIndexOfEventStart);
              final long _tmpEventEnd;
              _tmpEventEnd = _cursor.getLong(_cursorIndexOfEventEnd);
              final long _tmpEventRemind;
              _tmpEventRemind = _cursor.getLong(_cursorIndexOfEventRemind);
              final String _tmpEventTitle;
              if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                _tmpEventTitle = null;
              } else {
                _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
              }
              final String _tmpEventPlace;
              if (_cursor.isNull(_cursorIndexOfEventPlace)) {
                _tmpEventPlace = null;
              } else {
                _tmpEventPlace = _cursor.getString(_cursorIndexOfEventPlace);
              }
              final String _tmpEventDescription;
              if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                _tmpEventDescription = null;
              } else {
                _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
              }
              final boolean _tmpNeedSync;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfNeedSync);
              _tmpNeedSync = _tmp_16 != 0;
              final String _tmpEventUrl;
              if (_cursor.isNull(_cursorIndexOfEventUrl)) {
                _tmpEventUrl = null;
              } else {
                _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
              }
              final String _tmpEventRRule;
              if (_cursor.isNull(_cursorIndexOfEventRRule)) {
                _tmpEventRRule = null;
              } else {
                _tmpEventRRule = _cursor.getString(_cursorIndexOfEventRRule);
              }
              final Long _tmpEventParentCalId;
              if (_cursor.isNull(_cursorIndexOfEventParentCalId)) {
                _tmpEventParentCalId = null;
              } else {
                _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfEventParentCalId);
              }
              final List<Long> _tmpEventExDates;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfEventExDates)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfEventExDates);
              }
              _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_17);
              final Long _tmpEventRecurrence;
              if (_cursor.isNull(_cursorIndexOfEventRecurrence)) {
                _tmpEventRecurrence = null;
              } else {
                _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfEventRecurrence);
              }
              final Long _tmpEventLastModified;
              if (_cursor.isNull(_cursorIndexOfEventLastModified)) {
                _tmpEventLastModified = null;
              } else {
                _tmpEventLastModified = _cursor.getLong(_cursorIndexOfEventLastModified);
              }
              _tmpCalRecord = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
            }
            // Same argument order as the other Message construction sites.
            _item = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageType,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
            final boolean _tmpVisible;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpVisible = _tmp_14 != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpShowAvatar;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowAvatar);
            _tmpShowAvatar = _tmp_15 != 0;
            _item.setShowAvatar(_tmpShowAvatar);
            _result.add(_item);
          }
          // Emitted as the next value of the media stream.
          return _result;
        } finally {
          // The cursor is closed in finally, so a failing converter does not leave it open.
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when this Callable is collected.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads, once, the chat's messages whose messageIndex is in selectedIds, with no existence or
   * file type filter. Deleted rows can therefore be returned. The Single runs the query on each
   * subscription and does not watch the table, unlike the four Observables. Ids with no matching
   * row are simply absent from the list, and duplicates cannot occur in a Set.
   */
  @Override
  public Single<List<Message>> getSelectedSharedContent(final long chatId,
      final Set<Long> selectedIds) {
    // The SQL is assembled at call time because the number of placeholders depends on the size of
    // the set.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT m.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM Message m");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE m.chatId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND ( m.messageIndex IN (");
    // The size is read once and used for both the placeholder count and the argument count. The
    // set must not change size before the binding loop, or placeholders and bindings would fall
    // out of step.
    final int _inputSize = selectedIds.size();
    // Appends _inputSize question marks separated by commas. For example, 3 ids give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes both the IN list and the parenthesis opened before it, so the condition stays grouped
    // after the chat id test.
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // One extra slot is reserved for the chat id, so a set of 3 ids needs 4 bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // Ids start at index 2 because index 1 holds the chat id. A 3-element set fills indices 2, 3
    // and 4.
    _argIndex = 2;
    // The set's iteration order decides which id lands on which placeholder, which makes no
    // difference to an IN test.
    for (Long _item : selectedIds) {
      // A null element is bound as SQL NULL. messageIndex IN (NULL) is never true, so a null id
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Advances once per element, so after the loop _argIndex equals _inputSize + 2.
      _argIndex++;
    }
    // createSingle runs the Callable when subscribed, on the subscriber's scheduler, and emits
    // exactly one list or an error. It does not re-run on later table changes.
    return RxRoom.createSingle(new Callable<List<Message>>() {
      public List<Message> call() throws Exception {
        // Queried like the other methods, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same column mapping as the Observables; the selection changes only which rows come
          // back.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIndex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMessageIdForSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdForSorting");
          final int _cursorIndexOfSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smscMessageId");
          final int _cursorIndexOfServiceMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceMessageId");
          final int _cursorIndexOfSenderUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserMsisdn");
          final int _cursorIndexOfRecipientUserMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientUserMsisdn");
          final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncoming");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "existence");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
          final int _cursorIndexOfFilePreviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewId");
          final int _cursorIndexOfFilePreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewUri");
          final int _cursorIndexOfFilePreviewLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePreviewLocalPath");
          final int _cursorIndexOfFileUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUploadStatus");
          final int _cursorIndexOfFileDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownloadStatus");
          final int _cursorIndexOfPostUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "postUnixTimestampInMs");
          final int _cursorIndexOfSentUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sentUnixTimestampInMs");
          final int _cursorIndexOfDeliveredUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredUnixTimestampInMs");
          final int _cursorIndexOfReadUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "readUnixTimestampInMs");
          final int _cursorIndexOfReplaceUnixTimestampInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceUnixTimestampInMs");
          final int _cursorIndexOfPrevMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMessageId");
          final int _cursorIndexOfNextMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMessageId");
          final int _cursorIndexOfFirstBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "firstBySameUser");
          final int _cursorIndexOfLastBySameUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBySameUser");
          final int _cursorIndexOfFirstInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInDay");
          final int _cursorIndexOfFirstInUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInUnread");
          final int _cursorIndexOfBodyView = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyView");
          final int _cursorIndexOfQuotedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedChatId");
          final int _cursorIndexOfQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedMessageId");
          final int _cursorIndexOfQuotedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedSmscMessageId");
          final int _cursorIndexOfQuotedText = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedText");
          final int _cursorIndexOfIsForwardedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardedMessage");
          final int _cursorIndexOfForwardedSenderMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSenderMsisdn");
          final int _cursorIndexOfForwardedChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedChatId");
          final int _cursorIndexOfForwardedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedMessageId");
          final int _cursorIndexOfForwardedSmscMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedSmscMessageId");
          final int _cursorIndexOfDomainMentionsScope = CursorUtil.getColumnIndexOrThrow(_cursor, "domainMentionsScope");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvatar");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // An empty list is emitted when none of the ids exist in the chat.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            // Every returned row matched the IN list, so messageIndex is never NULL here, though
            // the shared null check stays.
            final Long _tmpMessageIndex;
            if (_cursor.isNull(_cursorIndexOfMessageIndex)) {
              _tmpMessageIndex = null;
            } else {
              _tmpMessageIndex = _cursor.getLong(_cursorIndexOfMessageIndex);
            }
            final long _tmpReplaceHindex;
            _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
            final Long _tmpMessageIdForSorting;
            if (_cursor.isNull(_cursorIndexOfMessageIdForSorting)) {
              _tmpMessageIdForSorting = null;
            } else {
              _tmpMessageIdForSorting = _cursor.getLong(_cursorIndexOfMessageIdForSorting);
            }
            final Long _tmpSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfSmscMessageId)) {
              _tmpSmscMessageId = null;
            } else {
              _tmpSmscMessageId = _cursor.getLong(_cursorIndexOfSmscMessageId);
            }
            final ServiceMessageType _tmpServiceMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
            _tmpServiceMessageType = __serviceMessageTypeConverter.fromInt(_tmp);
            final String _tmpSenderUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfSenderUserMsisdn)) {
              _tmpSenderUserMsisdn = null;
            } else {
              _tmpSenderUserMsisdn = _cursor.getString(_cursorIndexOfSenderUserMsisdn);
            }
            final String _tmpRecipientUserMsisdn;
            if (_cursor.isNull(_cursorIndexOfRecipientUserMsisdn)) {
              _tmpRecipientUserMsisdn = null;
            } else {
              _tmpRecipientUserMsisdn = _cursor.getString(_cursorIndexOfRecipientUserMsisdn);
            }
            final Boolean _tmpIsIncoming;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIncoming);
            }
            _tmpIsIncoming = _tmp_1 == null ? null : _tmp_1 != 0;
            final MessageChannel _tmpChannel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChannel);
            }
            _tmpChannel = __messageChannelConverter.fromString(_tmp_2);
            final MessageStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __messageStatusConverter.fromString(_tmp_3);
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final MessageExistence _tmpExistence;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExistence)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExistence);
            }
            // Existence is not filtered in this query, so a selected message whose stored
            // existence is 'deleted' is returned like any other.
            _tmpExistence = __messageExistenceConverter.fromString(_tmp_4);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final MessageFileType _tmpFileType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __messageFileTypeConverter.fromString(_tmp_5);
            final Long _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            final Long _tmpFilePreviewId;
            if (_cursor.isNull(_cursorIndexOfFilePreviewId)) {
              _tmpFilePreviewId = null;
            } else {
              _tmpFilePreviewId = _cursor.getLong(_cursorIndexOfFilePreviewId);
            }
            final String _tmpFilePreviewUri;
            if (_cursor.isNull(_cursorIndexOfFilePreviewUri)) {
              _tmpFilePreviewUri = null;
            } else {
              _tmpFilePreviewUri = _cursor.getString(_cursorIndexOfFilePreviewUri);
            }
            final String _tmpFilePreviewLocalPath;
            if (_cursor.isNull(_cursorIndexOfFilePreviewLocalPath)) {
              _tmpFilePreviewLocalPath = null;
            } else {
              _tmpFilePreviewLocalPath = _cursor.getString(_cursorIndexOfFilePreviewLocalPath);
            }
            final MessageFileUploadStatus _tmpFileUploadStatus;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFileUploadStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFileUploadStatus);
            }
            _tmpFileUploadStatus = __messageFileUploadStatusConverter.fromString(_tmp_6);
            final MessageFileDownloadStatus _tmpFileDownloadStatus;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFileDownloadStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFileDownloadStatus);
            }
            _tmpFileDownloadStatus = __messageFileDownloadStatusConverter.fromString(_tmp_7);
            final Long _tmpPostUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfPostUnixTimestampInMs)) {
              _tmpPostUnixTimestampInMs = null;
            } else {
              _tmpPostUnixTimestampInMs = _cursor.getLong(_cursorIndexOfPostUnixTimestampInMs);
            }
            final Long _tmpSentUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfSentUnixTimestampInMs)) {
              _tmpSentUnixTimestampInMs = null;
            } else {
              _tmpSentUnixTimestampInMs = _cursor.getLong(_cursorIndexOfSentUnixTimestampInMs);
            }
            final Long _tmpDeliveredUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs)) {
              _tmpDeliveredUnixTimestampInMs = null;
            } else {
              _tmpDeliveredUnixTimestampInMs = _cursor.getLong(_cursorIndexOfDeliveredUnixTimestampInMs);
            }
            final Long _tmpReadUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReadUnixTimestampInMs)) {
              _tmpReadUnixTimestampInMs = null;
            } else {
              _tmpReadUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReadUnixTimestampInMs);
            }
            final Long _tmpReplaceUnixTimestampInMs;
            if (_cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs)) {
              _tmpReplaceUnixTimestampInMs = null;
            } else {
              _tmpReplaceUnixTimestampInMs = _cursor.getLong(_cursorIndexOfReplaceUnixTimestampInMs);
            }
            final Long _tmpPrevMessageId;
            if (_cursor.isNull(_cursorIndexOfPrevMessageId)) {
              _tmpPrevMessageId = null;
            } else {
              _tmpPrevMessageId = _cursor.getLong(_cursorIndexOfPrevMessageId);
            }
            final Long _tmpNextMessageId;
            if (_cursor.isNull(_cursorIndexOfNextMessageId)) {
              _tmpNextMessageId = null;
            } else {
              _tmpNextMessageId = _cursor.getLong(_cursorIndexOfNextMessageId);
            }
            final boolean _tmpFirstBySameUser;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFirstBySameUser);
            _tmpFirstBySameUser = _tmp_8 != 0;
            final boolean _tmpLastBySameUser;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLastBySameUser);
            _tmpLastBySameUser = _tmp_9 != 0;
            final boolean _tmpFirstInDay;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFirstInDay);
            _tmpFirstInDay = _tmp_10 != 0;
            final boolean _tmpFirstInUnread;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFirstInUnread);
            _tmpFirstInUnread = _tmp_11 != 0;
            final String _tmpBodyView;
            if (_cursor.isNull(_cursorIndexOfBodyView)) {
              _tmpBodyView = null;
            } else {
              _tmpBodyView = _cursor.getString(_cursorIndexOfBodyView);
            }
            final Long _tmpQuotedChatId;
            if (_cursor.isNull(_cursorIndexOfQuotedChatId)) {
              _tmpQuotedChatId = null;
            } else {
              _tmpQuotedChatId = _cursor.getLong(_cursorIndexOfQuotedChatId);
            }
            final Long _tmpQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedMessageId)) {
              _tmpQuotedMessageId = null;
            } else {
              _tmpQuotedMessageId = _cursor.getLong(_cursorIndexOfQuotedMessageId);
            }
            final Long _tmpQuotedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfQuotedSmscMessageId)) {
              _tmpQuotedSmscMessageId = null;
            } else {
              _tmpQuotedSmscMessageId = _cursor.getLong(_cursorIndexOfQuotedSmscMessageId);
            }
            final String _tmpQuotedText;
            if (_cursor.isNull(_cursorIndexOfQuotedText)) {
              _tmpQuotedText = null;
            } else {
              _tmpQuotedText = _cursor.getString(_cursorIndexOfQuotedText);
            }
            final boolean _tmpIsForwardedMessage;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsForwardedMessage);
            _tmpIsForwardedMessage = _tmp_12 != 0;
            final String _tmpForwardedSenderMsisdn;
            if (_cursor.isNull(_cursorIndexOfForwardedSenderMsisdn)) {
              _tmpForwardedSenderMsisdn = null;
            } else {
              _tmpForwardedSenderMsisdn = _cursor.getString(_cursorIndexOfForwardedSenderMsisdn);
            }
            final Long _tmpForwardedChatId;
            if (_cursor.isNull(_cursorIndexOfForwardedChatId)) {
              _tmpForwardedChatId = null;
            } else {
              _tmpForwardedChatId = _cursor.getLong(_cursorIndexOfForwardedChatId);
            }
            final Long _tmpForwardedMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedMessageId)) {
              _tmpForwardedMessageId = null;
            } else {
              _tmpForwardedMessageId = _cursor.getLong(_cursorIndexOfForwardedMessageId);
            }
            final Long _tmpForwardedSmscMessageId;
            if (_cursor.isNull(_cursorIndexOfForwardedSmscMessageId)) {
              _tmpForwardedSmscMessageId = null;
            } else {
              _tmpForwardedSmscMessageId = _cursor.getLong(_cursorIndexOfForwardedSmscMessageId);
            }
            final DomainMentionsScope _tmpDomainMentionsScope;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDomainMentionsScope)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDomainMentionsScope);
            }
            _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_13);
            // the embedded calendar record is absent when all of its columns are null
            final CalRecord _tmpCalRecord;
            // The calendar record is decoded with the same all-NULL rule as the other queries.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCalId) && _cursor.isNull(_cursorIndexOfEventStart) && _cursor.isNull(_cursorIndexOfEventEnd) && _cursor.isNull(_cursorIndexOfEventRemind) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlace) && _cursor.isNull(_cursorIndexOfEventDescription) && _cursor.isNull(_cursorIndexOfNeedSync) && _cursor.isNull(_cursorIndexOfEventUrl) && _cursor.isNull(_cursorIndexOfEventRRule) && _cursor.isNull(_cursorIndexOfEventParentCalId) && _cursor.isNull(_cursorIndexOfEventExDates) && _cursor.isNull(_cursorIndexOfEventRecurrence) && _cursor.isNull(_cursorIndexOfEventLastModified)) {
              _tmpCalRecord = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpChatId_1;
              _tmpChatId_1 = _cursor.getLong(_cursorIndexOfChatId_1);
              final Long _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
              }
              final Long _tmpCalId;
              if (_cursor.isNull(_cursorIndexOfCalId)) {
                _tmpCalId = null;
              } else {
                _tmpCalId = _cursor.getLong(_cursorIndexOfCalId);
              }
              final long _tmpEventStart;
              _tmpEventStart = _cursor.getLong(_cursorIndexOfEventStart);
              final long _tmpEventEnd;
              _tmpEventEnd = _cursor.getLong(_cursorIndexOfEventEnd);
              final long _tmpEventRemind;
              _tmpEventRemind = _cursor.getLong(_cursorIndexOfEventRemind);
              final String _tmpEventTitle;
              if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                _tmpEventTitle = null;
              } else {
                _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
              }
              final String _tmpEventPlace;
              if (_cursor.isNull(_cursorIndexOfEventPlace)) {
                _tmpEventPlace = null;
              } else {
                _tmpEventPlace = _cursor.getString(_cursorIndexOfEventPlace);
              }
              final String _tmpEventDescription;
              if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                _tmpEventDescription = null;
              } else {
                _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
              }
              final boolean _tmpNeedSync;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfNeedSync);
              _tmpNeedSync = _tmp_16 != 0;
              final String _tmpEventUrl;
              if (_cursor.isNull(_cursorIndexOfEventUrl)) {
                _tmpEventUrl = null;
              } else {
                _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
              }
              final String _tmpEventRRule;
              if (_cursor.isNull(_cursorIndexOfEventRRule)) {
                _tmpEventRRule = null;
              } else {
                _tmpEventRRule = _cursor.getString(_cursorIndexOfEventRRule);
              }
              final Long _tmpEventParentCalId;
              if (_cursor.isNull(_cursorIndexOfEventParentCalId)) {
                _tmpEventParentCalId = null;
              } else {
                _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfEventParentCalId);
              }
              final List<Long> _tmpEventExDates;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfEventExDates)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfEventExDates);
              }
              _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_17);
              final Long _tmpEventRecurrence;
              if (_cursor.isNull(_cursorIndexOfEventRecurrence)) {
                _tmpEventRecurrence = null;
              } else {
                _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfEventRecurrence);
              }
              final Long _tmpEventLastModified;
              if (_cursor.isNull(_cursorIndexOfEventLastModified)) {
                _tmpEventLastModified = null;
              } else {
                _tmpEventLastModified = _cursor.getLong(_cursorIndexOfEventLastModified);
              }
              _tmpCalRecord = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
            }
            // Same constructor order as the other Message construction sites.
            _item = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageType,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
            final boolean _tmpVisible;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpVisible = _tmp_14 != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpShowAvatar;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowAvatar);
            _tmpShowAvatar = _tmp_15 != 0;
            _item.setShowAvatar(_tmpShowAvatar);
            _result.add(_item);
          }
          // A new list is built per subscription, since each subscription re-runs the Callable.
          return _result;
        } finally {
          // Closing the cursor here does not release the statement, so a second subscription can
          // reuse the same bound arguments.
          _cursor.close();
        }
      }

      // Although the Single may run only once, the statement is still returned to the pool only
      // when this Callable is garbage-collected.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters that must be supplied from outside. Every converter used here is created
   * directly in this class's fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
