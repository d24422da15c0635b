/*
 * Runs four read-only search queries against a Room database and returns each result as an RxJava
 * Single that does its database work only when subscribed. Two queries use the MessageFts
 * full-text table: one returns the newest visible matching message for each chat, with that chat's
 * title, avatar and unread count; the other returns every visible matching message in one chat.
 * The other two filter ChatInfo rows of one chat type by a LIKE substring, either on the title or
 * on the owner and participant numbers. Each query method takes the same path: build the SQL,
 * acquire a pooled RoomSQLiteQuery and bind arguments in placeholder order. A Callable then opens
 * a cursor, resolves column positions by name, maps each row through the shared converter fields
 * into Message, CalRecord, ChatInfo or LastMessageDto objects, and closes the cursor. The methods
 * share only the database handle and the converters, so they can be called in any order.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.core.db.mod.calendar.impl.converters.EventExDatesConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.BotTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.ChatTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.MsisdnListConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.DomainMentionsScopeConverters;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageChannelConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageExistenceConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileDownloadStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileUploadStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageStatusConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.ServiceMessageTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto;
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultWithChatInfoDto;
import ru.mivitra.torronor.shared.android.bot.config.BotType;

/**
 * SmartSearchDao implementation whose instance state is the database handle and one instance of
 * each column converter. The converters are created once with the object and reused by every query
 * and every row, not created for each call or row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartSearchDao_Impl implements SmartSearchDao {
  // Database that every query opens its cursor on through DBUtil.query. It is assigned once in the
  // constructor and never replaced, so all four Singles read from the database instance the DAO
  // was built with.
  private final RoomDatabase __db;

  // Turns the integer stored in serviceMessageId into a ServiceMessageType. Both message-returning
  // queries read that column with getInt, with no null branch, before handing the value to this
  // converter.
  private final ServiceMessageTypeConverter __serviceMessageTypeConverter = new ServiceMessageTypeConverter();

  // Turns the stored channel text into a MessageChannel while a Message row is mapped. It receives
  // null when the column is NULL.
  private final MessageChannelConverter __messageChannelConverter = new MessageChannelConverter();

  // Turns stored status text into a MessageStatus. It is shared by the Message mapping and by the
  // lastMessagemessageStatus column of the two ChatInfo queries.
  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  // Turns stored existence text into a MessageExistence, both for Message rows and for the
  // embedded last-message part of ChatInfo rows.
  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  // Turns stored file-type text into a MessageFileType. It serves Message.fileType in the message
  // queries and the lastMessagefileType column in the chat queries.
  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  // Turns the fileUploadStatus text into a MessageFileUploadStatus. It receives null when the
  // column is NULL.
  private final MessageFileUploadStatusConverter __messageFileUploadStatusConverter = new MessageFileUploadStatusConverter();

  // Turns the fileDownloadStatus text into a MessageFileDownloadStatus. It receives null when the
  // column is NULL.
  private final MessageFileDownloadStatusConverter __messageFileDownloadStatusConverter = new MessageFileDownloadStatusConverter();

  // Turns domainMentionsScope text into the DomainMentionsScope that is passed as the last Message
  // constructor argument. It receives null when the column is NULL.
  private final DomainMentionsScopeConverters __domainMentionsScopeConverters = new DomainMentionsScopeConverters();

  // Turns the calrec_eventExDates text into a List<Long> for the embedded CalRecord. It is called
  // only when at least one calrec_ column of the row is non-NULL.
  private final EventExDatesConverter __eventExDatesConverter = new EventExDatesConverter();

  // Works in both directions. fromChatType turns the ChatType argument into the text bound to the
  // chatType placeholder, and fromString turns each row's chatType text back into a ChatType.
  // Because both directions use one encoding, the SQL equality test compares like with like.
  private final ChatTypeConverter __chatTypeConverter = new ChatTypeConverter();

  // Turns the administratorsMsisdn and participantsMsisdn text columns into List<String>. The
  // participant search runs LIKE against the raw stored text in SQL, before this conversion is
  // applied to the returned rows.
  private final MsisdnListConverter __msisdnListConverter = new MsisdnListConverter();

  // Turns chatBotType text into a BotType while ChatInfo rows are mapped. It receives null when
  // the column is NULL.
  private final BotTypeConverter __botTypeConverter = new BotTypeConverter();

  // Stores the database that every query runs against. No statement is prepared and no query is
  // run here, so construction does no database work.
  public SmartSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Finds the newest visible message matching a full-text expression in each chat and pairs it
  // with that chat's title, avatar URI, unread count and the match offsets. The returned Single
  // does nothing until it is subscribed, and each subscription runs the query again with the same
  // bound statement. Example: chat A has hits sent at 1000 and 3000 and chat B has one hit at
  // 2000. The list then holds A's message from 3000 first and B's message from 2000 second.
  @Override
  public Single<List<SmartSearchResultWithChatInfoDto>> getNewestMatchingMessageForEachChat(
      final String substring) {
    // The inner subquery scans MessageFts with MATCH and returns each hit's docid together with
    // offsets(). In an FTS table the docid equals the Message rowid, and the outer join uses that
    // to reach the Message row. LIMIT -1 places no cap on rows. Because the subquery has a LIMIT
    // and the outer query is a join, SQLite keeps it as a separate subquery instead of flattening
    // it, so offsets() is computed during the full-text scan itself.
    final String _sql = "\n"
        + "            SELECT m.*, ci.avatarUri, ci.chatTitle, ci.unreadMessagesCount, MAX(m.sentUnixTimestampInMs), searchOffsets \n"
        + "            FROM (\n"
        + "                SELECT docid, offsets(MessageFts) searchOffsets \n"
        + "                FROM MessageFts fts \n"
        + "                WHERE MessageFts MATCH ? \n"
        + "                LIMIT -1 OFFSET 0\n"
        + "            ) JOIN Message m ON docid=m.rowid \n"
        + "            JOIN ChatInfo ci ON m.chatId = ci.chatId\n"
        + "            WHERE m.isVisible=1\n"
        + "            GROUP BY m.chatId \n"
        + "            ORDER BY sentUnixTimestampInMs DESC\n"
        + "        ";
    // Takes a statement from Room's pool sized for one bound argument, the placeholder after
    // MATCH. This count must equal the number of ? marks in the SQL, or binding index 1 would not
    // line up with the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The substring reaches SQLite as a full-text query expression, not as literal text, so FTS
    // query syntax applies. For example, "hel*" matches tokens that start with hel, and two plain
    // words must both occur in a message. A null argument is bound as SQL NULL instead of failing
    // here.
    if (substring == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, substring);
    }
    // Wraps the query in a Callable. RxRoom runs it when the Single is subscribed and emits either
    // the list or the thrown exception as an error. Nothing is read before subscription, so the
    // database work happens on the subscribing thread unless the caller applies a scheduler.
    return RxRoom.createSingle(new Callable<List<SmartSearchResultWithChatInfoDto>>() {
      @Override
      public List<SmartSearchResultWithChatInfoDto> call() throws Exception {
        // Opens the cursor directly, passing false so it is not copied into memory first and null
        // so no cancellation signal is used. The cursor starts positioned before the first row,
        // which is why the loop below begins with moveToNext.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The try block guarantees that the finally clause closes the cursor even when a column
        // lookup or a converter throws partway through the rows.
        try {
          // Column positions are resolved once by name before the loop, not for every row.
          // getColumnIndexOrThrow throws when a name is absent, which fails the Single; this is
          // what happens if the Message table loses or renames a column that these lookups expect.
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
          // The calrec_ columns are the flattened fields of the CalRecord embedded in Message,
          // stored in the Message row under a calrec_ prefix. They arrive through m.*, with no
          // join to a calendar table.
          final int _cursorIndexOfcalrecId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfcalrecChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfcalrecMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfcalrecCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfcalrecEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfcalrecEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfcalrecEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfcalrecEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfcalrecEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfcalrecEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfcalrecNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfcalrecEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfcalrecEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfcalrecEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfcalrecEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfcalrecEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfcalrecEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // These four columns come from outside m.*: three ChatInfo columns reached through the
          // join on chatId, and the searchOffsets alias from the subquery. The query also returns
          // a MAX(...) column, but no position is looked up for it and mapping ignores it.
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfSearchOffsets = CursorUtil.getColumnIndexOrThrow(_cursor, "searchOffsets");
          // Presized to the cursor's row count. GROUP BY chatId keeps at most one row per chat,
          // and the inner join drops hits whose chat has no ChatInfo row, so the size is the
          // number of chats that have both a visible hit and a ChatInfo row.
          final List<SmartSearchResultWithChatInfoDto> _result = new ArrayList<SmartSearchResultWithChatInfoDto>(_cursor.getCount());
          // moveToNext advances one row at a time and returns false after the last row. A search
          // with no hits therefore yields an empty list, not an error.
          while(_cursor.moveToNext()) {
            final SmartSearchResultWithChatInfoDto _item;
            // The chat fields are read before the Message because the result object receives them
            // as separate constructor arguments. A chat with no stored avatar or title gets null
            // in that field.
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final String _tmpChatTitle;
            if (_cursor.isNull(_cursorIndexOfChatTitle)) {
              _tmpChatTitle = null;
            } else {
              _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle);
            }
            // unreadMessagesCount is read as a primitive long with no null check, unlike the text
            // columns around it.
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            // searchOffsets holds the offsets() text for the chosen hit: groups of four integers
            // giving column number, term number, byte offset and byte length. For example, "0 0 6
            // 5" means the first query term matched in column 0, starting at byte 6 and running 5
            // bytes. A NULL value is kept as null.
            final String _tmpSearchOffsets;
            if (_cursor.isNull(_cursorIndexOfSearchOffsets)) {
              _tmpSearchOffsets = null;
            } else {
              _tmpSearchOffsets = _cursor.getString(_cursorIndexOfSearchOffsets);
            }
            // The Message is null only when every one of its columns is NULL, the embedded calrec_
            // ones included. One non-NULL column is enough to build the object, and each remaining
            // column then follows its own null rule below.
            final Message _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfChatId) && _cursor.isNull(_cursorIndexOfMessageIndex) && _cursor.isNull(_cursorIndexOfReplaceHindex) && _cursor.isNull(_cursorIndexOfMessageIdForSorting) && _cursor.isNull(_cursorIndexOfSmscMessageId) && _cursor.isNull(_cursorIndexOfServiceMessageId) && _cursor.isNull(_cursorIndexOfSenderUserMsisdn) && _cursor.isNull(_cursorIndexOfRecipientUserMsisdn) && _cursor.isNull(_cursorIndexOfIsIncoming) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfExistence) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfFileType) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileUri) && _cursor.isNull(_cursorIndexOfFileLocalPath) && _cursor.isNull(_cursorIndexOfFilePreviewId) && _cursor.isNull(_cursorIndexOfFilePreviewUri) && _cursor.isNull(_cursorIndexOfFilePreviewLocalPath) && _cursor.isNull(_cursorIndexOfFileUploadStatus) && _cursor.isNull(_cursorIndexOfFileDownloadStatus) && _cursor.isNull(_cursorIndexOfPostUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfSentUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfReadUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfPrevMessageId) && _cursor.isNull(_cursorIndexOfNextMessageId) && _cursor.isNull(_cursorIndexOfFirstBySameUser) && _cursor.isNull(_cursorIndexOfLastBySameUser) && _cursor.isNull(_cursorIndexOfFirstInDay) && _cursor.isNull(_cursorIndexOfFirstInUnread) && _cursor.isNull(_cursorIndexOfBodyView) && _cursor.isNull(_cursorIndexOfQuotedChatId) && _cursor.isNull(_cursorIndexOfQuotedMessageId) && _cursor.isNull(_cursorIndexOfQuotedSmscMessageId) && _cursor.isNull(_cursorIndexOfQuotedText) && _cursor.isNull(_cursorIndexOfIsForwardedMessage) && _cursor.isNull(_cursorIndexOfForwardedSenderMsisdn) && _cursor.isNull(_cursorIndexOfForwardedChatId) && _cursor.isNull(_cursorIndexOfForwardedMessageId) && _cursor.isNull(_cursorIndexOfForwardedSmscMessageId) && _cursor.isNull(_cursorIndexOfDomainMentionsScope) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfShowAvatar) && _cursor.isNull(_cursorIndexOfcalrecId) && _cursor.isNull(_cursorIndexOfcalrecChatId) && _cursor.isNull(_cursorIndexOfcalrecMessageId) && _cursor.isNull(_cursorIndexOfcalrecCalId) && _cursor.isNull(_cursorIndexOfcalrecEventStart) && _cursor.isNull(_cursorIndexOfcalrecEventEnd) && _cursor.isNull(_cursorIndexOfcalrecEventRemind) && _cursor.isNull(_cursorIndexOfcalrecEventTitle) && _cursor.isNull(_cursorIndexOfcalrecEventPlace) && _cursor.isNull(_cursorIndexOfcalrecEventDescription) && _cursor.isNull(_cursorIndexOfcalrecNeedSync) && _cursor.isNull(_cursorIndexOfcalrecEventUrl) && _cursor.isNull(_cursorIndexOfcalrecEventRRule) && _cursor.isNull(_cursorIndexOfcalrecEventParentCalId) && _cursor.isNull(_cursorIndexOfcalrecEventExDates) && _cursor.isNull(_cursorIndexOfcalrecEventRecurrence) && _cursor.isNull(_cursorIndexOfcalrecEventLastModified)) {
              _tmpMessage = null;
            } else {
              // localId is nullable, so it is read into a Long. The chatId that follows is a
              // primitive and is read with no null branch.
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
              // replaceHindex is a primitive long, read directly like chatId.
              final long _tmpReplaceHindex;
              _tmpReplaceHindex = _cursor.getLong(_cursorIndexOfReplaceHindex);
              final Long _tmpMessageIdForSorting;
              if (_cursor.isNull(_cursorIndexOfMessageIdForSorting)) {
                _tmpMessageIdForSorting = null;
              } else {
                _tmpMessageIdForSorting = _cursor.getLong(_cursorIndexOfMessageIdForSorting);
              }
              // smscMessageId is another nullable Long identifier that keeps NULL as null.
              final Long _tmpSmscMessageId;
              if (_cursor.isNull(_cursorIndexOfSmscMessageId)) {
                _tmpSmscMessageId = null;
              } else {
                _tmpSmscMessageId = _cursor.getLong(_cursorIndexOfSmscMessageId);
              }
              // serviceMessageId is read as a plain int and always passed to the converter, so the
              // converter alone decides which ServiceMessageType a stored number becomes. This
              // column has no null branch.
              final ServiceMessageType _tmpServiceMessageId;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
              _tmpServiceMessageId = __serviceMessageTypeConverter.fromInt(_tmp);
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
              // isIncoming has three states. NULL stays null, 0 becomes false and any other
              // integer becomes true, so a stored 2 reads as true.
              final Boolean _tmpIsIncoming;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsIncoming);
              }
              _tmpIsIncoming = _tmp_1 == null ? null : _tmp_1 != 0;
              // Enum-like text columns are first read into a String that may be null and then
              // converted. The converter result, whatever it returns for null, becomes the field
              // value.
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
              // statusCode is an Integer that keeps NULL as null, unlike the primitive int used
              // for serviceMessageId above.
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
              _tmpFileType = __messageFileTypeConverter.fromString(_tmp_5);
              // The file identifiers and size are nullable Longs, so a message without an
              // attachment keeps these as null.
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
              // The five timestamp columns are nullable Longs. sentUnixTimestampInMs is the column
              // that the per-chat MAX and the outer ORDER BY depend on.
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
              // The previous and next message ids are nullable links. They are copied into the
              // Message as stored, without checking whether the linked rows exist.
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
              // These four flags are non-null booleans taken from an integer compared with zero: 0
              // gives false and any other value gives true. No null check is made on them.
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
              // The quoted-message references are nullable, so a message that quotes nothing keeps
              // all four quoted fields null.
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
              // isForwardedMessage uses the same rule as the other flags: nonzero means true. The
              // forwarded-source fields that follow stay nullable.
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
              // domainMentionsScope is read as text, and the converter receives null when the
              // column is NULL.
              final DomainMentionsScope _tmpDomainMentionsScope;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfDomainMentionsScope)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfDomainMentionsScope);
              }
              _tmpDomainMentionsScope = __domainMentionsScopeConverters.fromString(_tmp_13);
              // The embedded CalRecord is null only when all seventeen calrec_ columns are NULL. A
              // message without a calendar record therefore becomes a Message whose calendar
              // argument is null.
              final CalRecord _tmpCalrec;
              if (_cursor.isNull(_cursorIndexOfcalrecId) && _cursor.isNull(_cursorIndexOfcalrecChatId) && _cursor.isNull(_cursorIndexOfcalrecMessageId) && _cursor.isNull(_cursorIndexOfcalrecCalId) && _cursor.isNull(_cursorIndexOfcalrecEventStart) && _cursor.isNull(_cursorIndexOfcalrecEventEnd) && _cursor.isNull(_cursorIndexOfcalrecEventRemind) && _cursor.isNull(_cursorIndexOfcalrecEventTitle) && _cursor.isNull(_cursorIndexOfcalrecEventPlace) && _cursor.isNull(_cursorIndexOfcalrecEventDescription) && _cursor.isNull(_cursorIndexOfcalrecNeedSync) && _cursor.isNull(_cursorIndexOfcalrecEventUrl) && _cursor.isNull(_cursorIndexOfcalrecEventRRule) && _cursor.isNull(_cursorIndexOfcalrecEventParentCalId) && _cursor.isNull(_cursorIndexOfcalrecEventExDates) && _cursor.isNull(_cursorIndexOfcalrecEventRecurrence) && _cursor.isNull(_cursorIndexOfcalrecEventLastModified)) {
                _tmpCalrec = null;
              } else {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfcalrecId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfcalrecId);
                }
                // The calendar record carries its own chatId. It is read into a separately named
                // local so that it does not clash with the Message chatId read earlier.
                final long _tmpChatId_1;
                _tmpChatId_1 = _cursor.getLong(_cursorIndexOfcalrecChatId);
                final Long _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfcalrecMessageId)) {
                  _tmpMessageId = null;
                } else {
                  _tmpMessageId = _cursor.getLong(_cursorIndexOfcalrecMessageId);
                }
                final Long _tmpCalId;
                if (_cursor.isNull(_cursorIndexOfcalrecCalId)) {
                  _tmpCalId = null;
                } else {
                  _tmpCalId = _cursor.getLong(_cursorIndexOfcalrecCalId);
                }
                // Event start, end and reminder are primitive longs read without null checks, once
                // the record is known to have at least one non-NULL column.
                final long _tmpEventStart;
                _tmpEventStart = _cursor.getLong(_cursorIndexOfcalrecEventStart);
                final long _tmpEventEnd;
                _tmpEventEnd = _cursor.getLong(_cursorIndexOfcalrecEventEnd);
                final long _tmpEventRemind;
                _tmpEventRemind = _cursor.getLong(_cursorIndexOfcalrecEventRemind);
                final String _tmpEventTitle;
                if (_cursor.isNull(_cursorIndexOfcalrecEventTitle)) {
                  _tmpEventTitle = null;
                } else {
                  _tmpEventTitle = _cursor.getString(_cursorIndexOfcalrecEventTitle);
                }
                final String _tmpEventPlace;
                if (_cursor.isNull(_cursorIndexOfcalrecEventPlace)) {
                  _tmpEventPlace = null;
                } else {
                  _tmpEventPlace = _cursor.getString(_cursorIndexOfcalrecEventPlace);
                }
                final String _tmpEventDescription;
                if (_cursor.isNull(_cursorIndexOfcalrecEventDescription)) {
                  _tmpEventDescription = null;
                } else {
                  _tmpEventDescription = _cursor.getString(_cursorIndexOfcalrecEventDescription);
                }
                // needSync is a non-null boolean: nonzero becomes true.
                final boolean _tmpNeedSync;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfcalrecNeedSync);
                _tmpNeedSync = _tmp_14 != 0;
                final String _tmpEventUrl;
                if (_cursor.isNull(_cursorIndexOfcalrecEventUrl)) {
                  _tmpEventUrl = null;
                } else {
                  _tmpEventUrl = _cursor.getString(_cursorIndexOfcalrecEventUrl);
                }
                final String _tmpEventRRule;
                if (_cursor.isNull(_cursorIndexOfcalrecEventRRule)) {
                  _tmpEventRRule = null;
                } else {
                  _tmpEventRRule = _cursor.getString(_cursorIndexOfcalrecEventRRule);
                }
                final Long _tmpEventParentCalId;
                if (_cursor.isNull(_cursorIndexOfcalrecEventParentCalId)) {
                  _tmpEventParentCalId = null;
                } else {
                  _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfcalrecEventParentCalId);
                }
                // The ex-dates text, or null, goes through the converter and becomes the record's
                // List<Long>.
                final List<Long> _tmpEventExDates;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfcalrecEventExDates)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfcalrecEventExDates);
                }
                _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_15);
                final Long _tmpEventRecurrence;
                if (_cursor.isNull(_cursorIndexOfcalrecEventRecurrence)) {
                  _tmpEventRecurrence = null;
                } else {
                  _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfcalrecEventRecurrence);
                }
                final Long _tmpEventLastModified;
                if (_cursor.isNull(_cursorIndexOfcalrecEventLastModified)) {
                  _tmpEventLastModified = null;
                } else {
                  _tmpEventLastModified = _cursor.getLong(_cursorIndexOfcalrecEventLastModified);
                }
                // The arguments are positional and must follow CalRecord's parameter order.
                // Swapping two long arguments, such as start and end, would still compile but
                // would silently exchange the values.
                _tmpCalrec = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
              }
              // The calendar record is passed as the third argument. The order follows the Message
              // constructor, not the cursor's column order, so a new Message column has to be
              // added here at its constructor position.
              _tmpMessage = new Message(_tmpLocalId,_tmpChatId,_tmpCalrec,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageId,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
              // isVisible and showAvatar are not constructor parameters, so they are applied
              // through setters after construction. Because the query keeps only rows with
              // m.isVisible=1, the flag set here is true for every returned row.
              final boolean _tmpIsVisible;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsVisible);
              _tmpIsVisible = _tmp_16 != 0;
              _tmpMessage.setVisible(_tmpIsVisible);
              // showAvatar is set through its setter after construction. A stored nonzero value
              // means true.
              final boolean _tmpShowAvatar;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfShowAvatar);
              _tmpShowAvatar = _tmp_17 != 0;
              _tmpMessage.setShowAvatar(_tmpShowAvatar);
            }
            // The result object takes the message, title, unread count, avatar URI and offsets in
            // that order, which is not the order in which they were read above.
            _item = new SmartSearchResultWithChatInfoDto(_tmpMessage,_tmpChatTitle,_tmpUnreadMessagesCount,_tmpAvatarUri,_tmpSearchOffsets);
            _result.add(_item);
          }
          // The list keeps the SQL ORDER BY on the chosen hit's sentUnixTimestampInMs, descending,
          // so the chat with the most recent hit comes first.
          return _result;
        } finally {
          // Closing the cursor here frees its resources. The statement is not released here; it
          // stays held until the finalize override below.
          _cursor.close();
        }
      }

      // Returns the pooled statement to Room's pool only when the Callable is garbage collected.
      // Until then, the bound statement stays ready for every resubscription of the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every visible message in one chat whose text matches the full-text expression, each
  // paired with its offsets() string. There is no grouping and no ORDER BY, so list order is
  // whatever SQLite produces and callers that need a sort must apply it themselves.
  @Override
  public Single<List<SmartSearchResultDto>> getMatchingMessagesForChat(final long chatId,
      final String substring) {
    // Joins Message to MessageFts on rowid = docid and filters by chat, visibility and MATCH in
    // one WHERE clause. offsets() is taken directly in this query, without a subquery. Each
    // matching visible message appears once, so a chat with three matching visible messages yields
    // three entries.
    final String _sql = " \n"
        + "            SELECT m.*, \n"
        + "                   offsets(MessageFts) searchOffsets\n"
        + "            FROM Message m\n"
        + "            JOIN MessageFts fts ON m.rowid = fts.docid\n"
        + "            WHERE (m.chatId = ?) \n"
        + "            AND (m.isVisible = 1)\n"
        + "            AND (MessageFts MATCH ?)\n"
        + "        ";
    // Two placeholders: chatId first, then the full-text expression. _argIndex steps through them
    // in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // chatId is a primitive, so it is bound with bindLong and has no null branch.
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // The expression is handled as in the per-chat search: it is bound as FTS query text, and a
    // null becomes SQL NULL.
    if (substring == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, substring);
    }
    // Like the first query, nothing touches the database until the Single is subscribed, and every
    // subscription reruns the Callable.
    return RxRoom.createSingle(new Callable<List<SmartSearchResultDto>>() {
      @Override
      public List<SmartSearchResultDto> call() throws Exception {
        // Opens the cursor on the same database handle, without a copy and without cancellation
        // support.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups match the Message lookups of the per-chat search, but without the three
          // chat columns, because this query has no ChatInfo join.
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
          final int _cursorIndexOfcalrecId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_id");
          final int _cursorIndexOfcalrecChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_chatId");
          final int _cursorIndexOfcalrecMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_messageId");
          final int _cursorIndexOfcalrecCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_calId");
          final int _cursorIndexOfcalrecEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventStart");
          final int _cursorIndexOfcalrecEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventEnd");
          final int _cursorIndexOfcalrecEventRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRemind");
          final int _cursorIndexOfcalrecEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventTitle");
          final int _cursorIndexOfcalrecEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventPlace");
          final int _cursorIndexOfcalrecEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventDescription");
          final int _cursorIndexOfcalrecNeedSync = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_needSync");
          final int _cursorIndexOfcalrecEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventUrl");
          final int _cursorIndexOfcalrecEventRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRRule");
          final int _cursorIndexOfcalrecEventParentCalId = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventParentCalId");
          final int _cursorIndexOfcalrecEventExDates = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventExDates");
          final int _cursorIndexOfcalrecEventRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventRecurrence");
          final int _cursorIndexOfcalrecEventLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "calrec_eventLastModified");
          // searchOffsets is the only non-Message column looked up. If the alias were dropped from
          // the SQL, this lookup would throw and fail the Single.
          final int _cursorIndexOfSearchOffsets = CursorUtil.getColumnIndexOrThrow(_cursor, "searchOffsets");
          // Presized to the row count, which here is one row per matching visible message in the
          // chat.
          final List<SmartSearchResultDto> _result = new ArrayList<SmartSearchResultDto>(_cursor.getCount());
          // An empty match set skips the loop and returns an empty list.
          while(_cursor.moveToNext()) {
            final SmartSearchResultDto _item;
            // The offsets string is read before the Message because it is passed as a separate
            // constructor argument.
            final String _tmpSearchOffsets;
            if (_cursor.isNull(_cursorIndexOfSearchOffsets)) {
              _tmpSearchOffsets = null;
            } else {
              _tmpSearchOffsets = _cursor.getString(_cursorIndexOfSearchOffsets);
            }
            final Message _tmpMessage;
            // The same all-NULL rule applies: the Message becomes null only if every Message and
            // calrec_ column is NULL.
            if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfChatId) && _cursor.isNull(_cursorIndexOfMessageIndex) && _cursor.isNull(_cursorIndexOfReplaceHindex) && _cursor.isNull(_cursorIndexOfMessageIdForSorting) && _cursor.isNull(_cursorIndexOfSmscMessageId) && _cursor.isNull(_cursorIndexOfServiceMessageId) && _cursor.isNull(_cursorIndexOfSenderUserMsisdn) && _cursor.isNull(_cursorIndexOfRecipientUserMsisdn) && _cursor.isNull(_cursorIndexOfIsIncoming) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfExistence) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfFileType) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileUri) && _cursor.isNull(_cursorIndexOfFileLocalPath) && _cursor.isNull(_cursorIndexOfFilePreviewId) && _cursor.isNull(_cursorIndexOfFilePreviewUri) && _cursor.isNull(_cursorIndexOfFilePreviewLocalPath) && _cursor.isNull(_cursorIndexOfFileUploadStatus) && _cursor.isNull(_cursorIndexOfFileDownloadStatus) && _cursor.isNull(_cursorIndexOfPostUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfSentUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfDeliveredUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfReadUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfReplaceUnixTimestampInMs) && _cursor.isNull(_cursorIndexOfPrevMessageId) && _cursor.isNull(_cursorIndexOfNextMessageId) && _cursor.isNull(_cursorIndexOfFirstBySameUser) && _cursor.isNull(_cursorIndexOfLastBySameUser) && _cursor.isNull(_cursorIndexOfFirstInDay) && _cursor.isNull(_cursorIndexOfFirstInUnread) && _cursor.isNull(_cursorIndexOfBodyView) && _cursor.isNull(_cursorIndexOfQuotedChatId) && _cursor.isNull(_cursorIndexOfQuotedMessageId) && _cursor.isNull(_cursorIndexOfQuotedSmscMessageId) && _cursor.isNull(_cursorIndexOfQuotedText) && _cursor.isNull(_cursorIndexOfIsForwardedMessage) && _cursor.isNull(_cursorIndexOfForwardedSenderMsisdn) && _cursor.isNull(_cursorIndexOfForwardedChatId) && _cursor.isNull(_cursorIndexOfForwardedMessageId) && _cursor.isNull(_cursorIndexOfForwardedSmscMessageId) && _cursor.isNull(_cursorIndexOfDomainMentionsScope) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfShowAvatar) && _cursor.isNull(_cursorIndexOfcalrecId) && _cursor.isNull(_cursorIndexOfcalrecChatId) && _cursor.isNull(_cursorIndexOfcalrecMessageId) && _cursor.isNull(_cursorIndexOfcalrecCalId) && _cursor.isNull(_cursorIndexOfcalrecEventStart) && _cursor.isNull(_cursorIndexOfcalrecEventEnd) && _cursor.isNull(_cursorIndexOfcalrecEventRemind) && _cursor.isNull(_cursorIndexOfcalrecEventTitle) && _cursor.isNull(_cursorIndexOfcalrecEventPlace) && _cursor.isNull(_cursorIndexOfcalrecEventDescription) && _cursor.isNull(_cursorIndexOfcalrecNeedSync) && _cursor.isNull(_cursorIndexOfcalrecEventUrl) && _cursor.isNull(_cursorIndexOfcalrecEventRRule) && _cursor.isNull(_cursorIndexOfcalrecEventParentCalId) && _cursor.isNull(_cursorIndexOfcalrecEventExDates) && _cursor.isNull(_cursorIndexOfcalrecEventRecurrence) && _cursor.isNull(_cursorIndexOfcalrecEventLastModified)) {
              _tmpMessage = null;
            } else {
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
              // The service message type is again read with getInt and converted without a null
              // branch.
              final ServiceMessageType _tmpServiceMessageId;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfServiceMessageId);
              _tmpServiceMessageId = __serviceMessageTypeConverter.fromInt(_tmp);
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
              // NULL isIncoming stays null; 0 becomes false and any other value becomes true.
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
              // The grouping flags follow the zero/nonzero rule, with no null branch.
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
              // The CalRecord rule is the same as in the per-chat search: it is null only when all
              // calrec_ columns are NULL.
              final CalRecord _tmpCalrec;
              if (_cursor.isNull(_cursorIndexOfcalrecId) && _cursor.isNull(_cursorIndexOfcalrecChatId) && _cursor.isNull(_cursorIndexOfcalrecMessageId) && _cursor.isNull(_cursorIndexOfcalrecCalId) && _cursor.isNull(_cursorIndexOfcalrecEventStart) && _cursor.isNull(_cursorIndexOfcalrecEventEnd) && _cursor.isNull(_cursorIndexOfcalrecEventRemind) && _cursor.isNull(_cursorIndexOfcalrecEventTitle) && _cursor.isNull(_cursorIndexOfcalrecEventPlace) && _cursor.isNull(_cursorIndexOfcalrecEventDescription) && _cursor.isNull(_cursorIndexOfcalrecNeedSync) && _cursor.isNull(_cursorIndexOfcalrecEventUrl) && _cursor.isNull(_cursorIndexOfcalrecEventRRule) && _cursor.isNull(_cursorIndexOfcalrecEventParentCalId) && _cursor.isNull(_cursorIndexOfcalrecEventExDates) && _cursor.isNull(_cursorIndexOfcalrecEventRecurrence) && _cursor.isNull(_cursorIndexOfcalrecEventLastModified)) {
                _tmpCalrec = null;
              } else {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfcalrecId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfcalrecId);
                }
                final long _tmpChatId_1;
                _tmpChatId_1 = _cursor.getLong(_cursorIndexOfcalrecChatId);
                final Long _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfcalrecMessageId)) {
                  _tmpMessageId = null;
                } else {
                  _tmpMessageId = _cursor.getLong(_cursorIndexOfcalrecMessageId);
                }
                final Long _tmpCalId;
                if (_cursor.isNull(_cursorIndexOfcalrecCalId)) {
                  _tmpCalId = null;
                } else {
                  _tmpCalId = _cursor.getLong(_cursorIndexOfcalrecCalId);
                }
                final long _tmpEventStart;
                _tmpEventStart = _cursor.getLong(_cursorIndexOfcalrecEventStart);
                final long _tmpEventEnd;
                _tmpEventEnd = _cursor.getLong(_cursorIndexOfcalrecEventEnd);
                final long _tmpEventRemind;
                _tmpEventRemind = _cursor.getLong(_cursorIndexOfcalrecEventRemind);
                final String _tmpEventTitle;
                if (_cursor.isNull(_cursorIndexOfcalrecEventTitle)) {
                  _tmpEventTitle = null;
                } else {
                  _tmpEventTitle = _cursor.getString(_cursorIndexOfcalrecEventTitle);
                }
                final String _tmpEventPlace;
                if (_cursor.isNull(_cursorIndexOfcalrecEventPlace)) {
                  _tmpEventPlace = null;
                } else {
                  _tmpEventPlace = _cursor.getString(_cursorIndexOfcalrecEventPlace);
                }
                final String _tmpEventDescription;
                if (_cursor.isNull(_cursorIndexOfcalrecEventDescription)) {
                  _tmpEventDescription = null;
                } else {
                  _tmpEventDescription = _cursor.getString(_cursorIndexOfcalrecEventDescription);
                }
                final boolean _tmpNeedSync;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfcalrecNeedSync);
                _tmpNeedSync = _tmp_14 != 0;
                final String _tmpEventUrl;
                if (_cursor.isNull(_cursorIndexOfcalrecEventUrl)) {
                  _tmpEventUrl = null;
                } else {
                  _tmpEventUrl = _cursor.getString(_cursorIndexOfcalrecEventUrl);
                }
                final String _tmpEventRRule;
                if (_cursor.isNull(_cursorIndexOfcalrecEventRRule)) {
                  _tmpEventRRule = null;
                } else {
                  _tmpEventRRule = _cursor.getString(_cursorIndexOfcalrecEventRRule);
                }
                final Long _tmpEventParentCalId;
                if (_cursor.isNull(_cursorIndexOfcalrecEventParentCalId)) {
                  _tmpEventParentCalId = null;
                } else {
                  _tmpEventParentCalId = _cursor.getLong(_cursorIndexOfcalrecEventParentCalId);
                }
                final List<Long> _tmpEventExDates;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfcalrecEventExDates)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfcalrecEventExDates);
                }
                _tmpEventExDates = __eventExDatesConverter.fromString(_tmp_15);
                final Long _tmpEventRecurrence;
                if (_cursor.isNull(_cursorIndexOfcalrecEventRecurrence)) {
                  _tmpEventRecurrence = null;
                } else {
                  _tmpEventRecurrence = _cursor.getLong(_cursorIndexOfcalrecEventRecurrence);
                }
                final Long _tmpEventLastModified;
                if (_cursor.isNull(_cursorIndexOfcalrecEventLastModified)) {
                  _tmpEventLastModified = null;
                } else {
                  _tmpEventLastModified = _cursor.getLong(_cursorIndexOfcalrecEventLastModified);
                }
                // Positional CalRecord construction, in the same argument order as in the first
                // query.
                _tmpCalrec = new CalRecord(_tmpId,_tmpChatId_1,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
              }
              // The Message is built in constructor order, with the calendar record third.
              _tmpMessage = new Message(_tmpLocalId,_tmpChatId,_tmpCalrec,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageId,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
              final boolean _tmpIsVisible;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsVisible);
              _tmpIsVisible = _tmp_16 != 0;
              // The WHERE clause keeps only m.isVisible = 1, so this setter receives true for
              // every row returned here.
              _tmpMessage.setVisible(_tmpIsVisible);
              final boolean _tmpShowAvatar;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfShowAvatar);
              _tmpShowAvatar = _tmp_17 != 0;
              // showAvatar is read from the row like any other flag and applied after
              // construction.
              _tmpMessage.setShowAvatar(_tmpShowAvatar);
            }
            // SmartSearchResultDto pairs the Message with its offsets string. The Message is
            // non-null whenever any of its columns has a value.
            _item = new SmartSearchResultDto(_tmpMessage,_tmpSearchOffsets);
            _result.add(_item);
          }
          // Returns the matches in the unspecified order the query yielded them.
          return _result;
        } finally {
          // Closes the cursor whether mapping finished or threw.
          _cursor.close();
        }
      }

      // Releases the two-argument statement to the pool when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns ChatInfo rows of the given type whose title contains the substring, sorted by title.
  // Both arguments reach SQL as bound values. A null substring makes the LIKE test NULL, so the
  // list is empty, and the same holds if the chat type converts to null.
  @Override
  public Single<List<ChatInfo>> getChatsWithMatchingTitles(final ChatType chatType,
      final String substring) {
    // '%' || ? || '%' builds a contains pattern. For example, "ann" becomes "%ann%" and matches
    // both "Anna" and "Joanna", because SQLite's default LIKE ignores case for ASCII letters. %
    // and _ inside the substring are not escaped and act as wildcards. ORDER BY chatTitle uses
    // binary collation and puts NULL titles first.
    final String _sql = " \n"
        + "            SELECT * \n"
        + "            FROM ChatInfo \n"
        + "            WHERE (chatType = ?) AND (chatTitle LIKE '%' || ? || '%')\n"
        + "            ORDER BY chatTitle\n"
        + "        ";
    // Two placeholders: the chat type text first, then the substring.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The ChatType is converted with the converter that also reads chatType back from rows, so the
    // bound text has the stored format. If the converter returns null, the NULL binding makes
    // chatType = ? false for every row.
    final String _tmp = __chatTypeConverter.fromChatType(chatType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null substring turns the whole concatenated pattern into NULL, so no title matches.
    if (substring == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, substring);
    }
    // Deferred until subscription, like the message queries.
    return RxRoom.createSingle(new Callable<List<ChatInfo>>() {
      @Override
      public List<ChatInfo> call() throws Exception {
        // Opens the cursor for the title search.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns every ChatInfo column, and each lookup throws if one of these names
          // is missing. The names must therefore keep following the fields stored in ChatInfo.
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
          final int _cursorIndexOfChatDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDescription");
          final int _cursorIndexOfOwnerMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerMsisdn");
          final int _cursorIndexOfAdministratorsMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "administratorsMsisdn");
          final int _cursorIndexOfHistoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIndex");
          final int _cursorIndexOfReadHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "readHindex");
          final int _cursorIndexOfDeletedHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedHindex");
          final int _cursorIndexOfFinalHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "finalHindex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMsgLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLastIndex");
          final int _cursorIndexOfMsgFirstUnreadIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgFirstUnreadIndex");
          final int _cursorIndexOfMsgStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStartIndex");
          final int _cursorIndexOfLastCompletelyVisibleLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletelyVisibleLocalId");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfIsLeaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeaved");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfParticipantsMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsMsisdn");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfBackendAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfChatBotType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotType");
          final int _cursorIndexOfChatBotInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotInfo");
          final int _cursorIndexOfIsSortTimestampApproximated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortTimestampApproximated");
          final int _cursorIndexOfSortTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTimestamp");
          final int _cursorIndexOfLastTypingText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTypingText");
          final int _cursorIndexOfLastQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuotedMessageId");
          final int _cursorIndexOfLastEditMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditMessageId");
          final int _cursorIndexOfCalendarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUrl");
          final int _cursorIndexOfLatestMessageLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessageLocalId");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          // The lastMessage-prefixed columns are the flattened fields of the LastMessageDto
          // embedded in ChatInfo, stored in the same row.
          final int _cursorIndexOflastMessageisIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageisIncoming");
          final int _cursorIndexOflastMessagebody = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagebody");
          final int _cursorIndexOflastMessagefileType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagefileType");
          final int _cursorIndexOflastMessagedeliveredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagedeliveredDate");
          final int _cursorIndexOflastMessageexistence = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageexistence");
          final int _cursorIndexOflastMessagemessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagemessageStatus");
          // Presized to the number of matching chats.
          final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatInfo _item;
            final long _tmpChatId;
            // chatId is a primitive long read without a null branch.
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final ChatType _tmpChatType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChatType);
            }
            // The stored chatType text is turned back into a ChatType. Every row here matched the
            // bound type, so they all share one value.
            _tmpChatType = __chatTypeConverter.fromString(_tmp_1);
            final String _tmpChatTitle;
            if (_cursor.isNull(_cursorIndexOfChatTitle)) {
              _tmpChatTitle = null;
            } else {
              _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle);
            }
            final String _tmpChatDescription;
            if (_cursor.isNull(_cursorIndexOfChatDescription)) {
              _tmpChatDescription = null;
            } else {
              _tmpChatDescription = _cursor.getString(_cursorIndexOfChatDescription);
            }
            final String _tmpOwnerMsisdn;
            if (_cursor.isNull(_cursorIndexOfOwnerMsisdn)) {
              _tmpOwnerMsisdn = null;
            } else {
              _tmpOwnerMsisdn = _cursor.getString(_cursorIndexOfOwnerMsisdn);
            }
            // The administrator list is stored as text. NULL reaches the converter as null, and
            // the converter decides what list results.
            final List<String> _tmpAdministratorsMsisdn;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdministratorsMsisdn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdministratorsMsisdn);
            }
            _tmpAdministratorsMsisdn = __msisdnListConverter.fromString(_tmp_2);
            // historyIndex and the following hindex and index fields are primitive longs.
            // msgFirstUnreadIndex is the only nullable one among them.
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
            final Long _tmpMsgFirstUnreadIndex;
            if (_cursor.isNull(_cursorIndexOfMsgFirstUnreadIndex)) {
              _tmpMsgFirstUnreadIndex = null;
            } else {
              _tmpMsgFirstUnreadIndex = _cursor.getLong(_cursorIndexOfMsgFirstUnreadIndex);
            }
            final long _tmpMsgStartIndex;
            _tmpMsgStartIndex = _cursor.getLong(_cursorIndexOfMsgStartIndex);
            // lastCompletelyVisibleLocalId is nullable and keeps NULL as null.
            final Long _tmpLastCompletelyVisibleLocalId;
            if (_cursor.isNull(_cursorIndexOfLastCompletelyVisibleLocalId)) {
              _tmpLastCompletelyVisibleLocalId = null;
            } else {
              _tmpLastCompletelyVisibleLocalId = _cursor.getLong(_cursorIndexOfLastCompletelyVisibleLocalId);
            }
            // The unread count is a primitive long, the same column the per-chat message search
            // reads through its join.
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            // isLeaved, isDeleted and isPinned follow the nonzero-is-true rule. The SQL does not
            // filter on them, so left or deleted chats can appear in results with these flags set.
            final boolean _tmpIsLeaved;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeaved);
            _tmpIsLeaved = _tmp_3 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_5 != 0;
            // The participant list goes through the same converter as the administrator list.
            final List<String> _tmpParticipantsMsisdn;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfParticipantsMsisdn)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfParticipantsMsisdn);
            }
            _tmpParticipantsMsisdn = __msisdnListConverter.fromString(_tmp_6);
            // participantsCount is a separate stored int. The code does not check it against the
            // size of the participant list.
            final int _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getInt(_cursorIndexOfParticipantsCount);
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            // isChatBot has three states: NULL stays null, 0 becomes false and other values become
            // true.
            final Boolean _tmpIsChatBot;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsChatBot);
            }
            _tmpIsChatBot = _tmp_7 == null ? null : _tmp_7 != 0;
            final BotType _tmpChatBotType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChatBotType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChatBotType);
            }
            // The bot type text, or null, is converted into a BotType.
            _tmpChatBotType = __botTypeConverter.fromString(_tmp_8);
            final String _tmpChatBotInfo;
            if (_cursor.isNull(_cursorIndexOfChatBotInfo)) {
              _tmpChatBotInfo = null;
            } else {
              _tmpChatBotInfo = _cursor.getString(_cursorIndexOfChatBotInfo);
            }
            // The approximation flag is nonzero-is-true, and sortTimestamp is read as a primitive
            // long.
            final boolean _tmpIsSortTimestampApproximated;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSortTimestampApproximated);
            _tmpIsSortTimestampApproximated = _tmp_9 != 0;
            final long _tmpSortTimestamp;
            _tmpSortTimestamp = _cursor.getLong(_cursorIndexOfSortTimestamp);
            final String _tmpLastTypingText;
            if (_cursor.isNull(_cursorIndexOfLastTypingText)) {
              _tmpLastTypingText = null;
            } else {
              _tmpLastTypingText = _cursor.getString(_cursorIndexOfLastTypingText);
            }
            final Long _tmpLastQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfLastQuotedMessageId)) {
              _tmpLastQuotedMessageId = null;
            } else {
              _tmpLastQuotedMessageId = _cursor.getLong(_cursorIndexOfLastQuotedMessageId);
            }
            final Long _tmpLastEditMessageId;
            if (_cursor.isNull(_cursorIndexOfLastEditMessageId)) {
              _tmpLastEditMessageId = null;
            } else {
              _tmpLastEditMessageId = _cursor.getLong(_cursorIndexOfLastEditMessageId);
            }
            final String _tmpCalendarUrl;
            if (_cursor.isNull(_cursorIndexOfCalendarUrl)) {
              _tmpCalendarUrl = null;
            } else {
              _tmpCalendarUrl = _cursor.getString(_cursorIndexOfCalendarUrl);
            }
            // latestMessageLocalId is a primitive long read without a null check.
            final long _tmpLatestMessageLocalId;
            _tmpLatestMessageLocalId = _cursor.getLong(_cursorIndexOfLatestMessageLocalId);
            // The LastMessageDto is null only when all six lastMessage columns are NULL. Any
            // non-NULL one causes it to be built.
            final LastMessageDto _tmpLastMessageDto;
            if (_cursor.isNull(_cursorIndexOflastMessageisIncoming) && _cursor.isNull(_cursorIndexOflastMessagebody) && _cursor.isNull(_cursorIndexOflastMessagefileType) && _cursor.isNull(_cursorIndexOflastMessagedeliveredDate) && _cursor.isNull(_cursorIndexOflastMessageexistence) && _cursor.isNull(_cursorIndexOflastMessagemessageStatus)) {
              _tmpLastMessageDto = null;
            } else {
              // The last message's isIncoming follows the same three-state rule as
              // Message.isIncoming.
              final Boolean _tmpLastMessageIsIncoming;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOflastMessageisIncoming)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOflastMessageisIncoming);
              }
              _tmpLastMessageIsIncoming = _tmp_10 == null ? null : _tmp_10 != 0;
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOflastMessagebody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOflastMessagebody);
              }
              final MessageFileType _tmpFileType;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOflastMessagefileType)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOflastMessagefileType);
              }
              _tmpFileType = __messageFileTypeConverter.fromString(_tmp_11);
              // deliveredDate is a primitive long read without a null check, even though it
              // belongs to an object that is otherwise nullable.
              final long _tmpDeliveredDate;
              _tmpDeliveredDate = _cursor.getLong(_cursorIndexOflastMessagedeliveredDate);
              final MessageExistence _tmpExistence;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOflastMessageexistence)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOflastMessageexistence);
              }
              _tmpExistence = __messageExistenceConverter.fromString(_tmp_12);
              final MessageStatus _tmpMessageStatus;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOflastMessagemessageStatus)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOflastMessagemessageStatus);
              }
              _tmpMessageStatus = __messageStatusConverter.fromString(_tmp_13);
              // The LastMessageDto arguments are positional: isIncoming, body, file type,
              // delivered date, existence and status.
              _tmpLastMessageDto = new LastMessageDto(_tmpLastMessageIsIncoming,_tmpBody,_tmpFileType,_tmpDeliveredDate,_tmpExistence,_tmpMessageStatus);
            }
            // The embedded LastMessageDto is the 15th argument, placed between msgStartIndex and
            // lastCompletelyVisibleLocalId. ChatInfo's constructor order, not the cursor order,
            // decides where each value goes.
            _item = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpLastMessageDto,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpIsLeaved,_tmpIsDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantsCount,_tmpAvatarUri,_tmpBackendAvatarId,_tmpIsChatBot,_tmpChatBotType,_tmpChatBotInfo,_tmpIsSortTimestampApproximated,_tmpSortTimestamp,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
            // isVisible is applied after construction. This query has no visibility filter, so the
            // flag can be false here, unlike in the message searches.
            final boolean _tmpIsVisible;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_14 != 0;
            _item.setVisible(_tmpIsVisible);
            // Rows are added in the SQL's title order.
            _result.add(_item);
          }
          // Returns the chats sorted by title, NULL titles first.
          return _result;
        } finally {
          // The cursor is always closed, even if a converter throws.
          _cursor.close();
        }
      }

      // Releases the statement when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns ChatInfo rows of the given type where the substring occurs in the owner number or
  // anywhere in the stored participant text, sorted by title. Rows are mapped exactly as in
  // getChatsWithMatchingTitles.
  @Override
  public Single<List<ChatInfo>> getChatsWithMatchingParticipants(final ChatType chatType,
      final String substring) {
    // OR means a match in either column is enough. Each chat is returned once, however many of its
    // participants match, because the query reads ChatInfo alone with no join. Example: "4567"
    // matches a chat whose ownerMsisdn is "79001234567". Participant matching runs against the
    // converter's stored text, not against the list.
    final String _sql = " \n"
        + "            SELECT * \n"
        + "            FROM ChatInfo \n"
        + "            WHERE (chatType = ?) \n"
        + "            AND ((ownerMsisdn LIKE '%' || ? || '%') OR (participantsMsisdn LIKE '%' || ? || '%'))\n"
        + "            ORDER BY chatTitle\n"
        + "        ";
    // Three placeholders: the chat type, then the substring once for each LIKE test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The chat type is bound through the same converter as in the title search. A null result
    // binds NULL and matches nothing.
    final String _tmp = __chatTypeConverter.fromChatType(chatType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The substring is bound at both index 2 and index 3, so both LIKE tests use the same value. A
    // null makes both tests NULL, so no row matches.
    _argIndex = 2;
    if (substring == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, substring);
    }
    // The second binding of the substring, for the participantsMsisdn test.
    _argIndex = 3;
    if (substring == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, substring);
    }
    // Deferred until subscription; each subscription queries the database again.
    return RxRoom.createSingle(new Callable<List<ChatInfo>>() {
      @Override
      public List<ChatInfo> call() throws Exception {
        // Opens the cursor for the participant search.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column set is identical to the title search because both select * from ChatInfo. A
          // change to ChatInfo's columns has to be made in both mapping blocks.
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
          final int _cursorIndexOfChatDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDescription");
          final int _cursorIndexOfOwnerMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerMsisdn");
          final int _cursorIndexOfAdministratorsMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "administratorsMsisdn");
          final int _cursorIndexOfHistoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIndex");
          final int _cursorIndexOfReadHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "readHindex");
          final int _cursorIndexOfDeletedHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedHindex");
          final int _cursorIndexOfFinalHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "finalHindex");
          final int _cursorIndexOfReplaceHindex = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHindex");
          final int _cursorIndexOfMsgLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLastIndex");
          final int _cursorIndexOfMsgFirstUnreadIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgFirstUnreadIndex");
          final int _cursorIndexOfMsgStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStartIndex");
          final int _cursorIndexOfLastCompletelyVisibleLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletelyVisibleLocalId");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfIsLeaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeaved");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfParticipantsMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsMsisdn");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfBackendAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfChatBotType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotType");
          final int _cursorIndexOfChatBotInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotInfo");
          final int _cursorIndexOfIsSortTimestampApproximated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortTimestampApproximated");
          final int _cursorIndexOfSortTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTimestamp");
          final int _cursorIndexOfLastTypingText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTypingText");
          final int _cursorIndexOfLastQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuotedMessageId");
          final int _cursorIndexOfLastEditMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditMessageId");
          final int _cursorIndexOfCalendarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUrl");
          final int _cursorIndexOfLatestMessageLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessageLocalId");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOflastMessageisIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageisIncoming");
          final int _cursorIndexOflastMessagebody = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagebody");
          final int _cursorIndexOflastMessagefileType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagefileType");
          final int _cursorIndexOflastMessagedeliveredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagedeliveredDate");
          final int _cursorIndexOflastMessageexistence = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageexistence");
          final int _cursorIndexOflastMessagemessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagemessageStatus");
          // Presized to the number of chats that matched.
          final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
          // No matching chats means no iterations and an empty list.
          while(_cursor.moveToNext()) {
            final ChatInfo _item;
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final ChatType _tmpChatType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChatType);
            }
            // chatType text is turned back into a ChatType with fromString.
            _tmpChatType = __chatTypeConverter.fromString(_tmp_1);
            final String _tmpChatTitle;
            if (_cursor.isNull(_cursorIndexOfChatTitle)) {
              _tmpChatTitle = null;
            } else {
              _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle);
            }
            final String _tmpChatDescription;
            if (_cursor.isNull(_cursorIndexOfChatDescription)) {
              _tmpChatDescription = null;
            } else {
              _tmpChatDescription = _cursor.getString(_cursorIndexOfChatDescription);
            }
            final String _tmpOwnerMsisdn;
            if (_cursor.isNull(_cursorIndexOfOwnerMsisdn)) {
              _tmpOwnerMsisdn = null;
            } else {
              _tmpOwnerMsisdn = _cursor.getString(_cursorIndexOfOwnerMsisdn);
            }
            final List<String> _tmpAdministratorsMsisdn;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdministratorsMsisdn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdministratorsMsisdn);
            }
            // Administrators are converted from their stored text.
            _tmpAdministratorsMsisdn = __msisdnListConverter.fromString(_tmp_2);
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
            final Long _tmpMsgFirstUnreadIndex;
            if (_cursor.isNull(_cursorIndexOfMsgFirstUnreadIndex)) {
              _tmpMsgFirstUnreadIndex = null;
            } else {
              _tmpMsgFirstUnreadIndex = _cursor.getLong(_cursorIndexOfMsgFirstUnreadIndex);
            }
            final long _tmpMsgStartIndex;
            _tmpMsgStartIndex = _cursor.getLong(_cursorIndexOfMsgStartIndex);
            final Long _tmpLastCompletelyVisibleLocalId;
            if (_cursor.isNull(_cursorIndexOfLastCompletelyVisibleLocalId)) {
              _tmpLastCompletelyVisibleLocalId = null;
            } else {
              _tmpLastCompletelyVisibleLocalId = _cursor.getLong(_cursorIndexOfLastCompletelyVisibleLocalId);
            }
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            final boolean _tmpIsLeaved;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeaved);
            _tmpIsLeaved = _tmp_3 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_5 != 0;
            final List<String> _tmpParticipantsMsisdn;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfParticipantsMsisdn)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfParticipantsMsisdn);
            }
            // The participant text that the LIKE tested in SQL is converted into a list only here,
            // after the row has already matched.
            _tmpParticipantsMsisdn = __msisdnListConverter.fromString(_tmp_6);
            final int _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getInt(_cursorIndexOfParticipantsCount);
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final Boolean _tmpIsChatBot;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsChatBot);
            }
            // The chatbot flag keeps NULL as null.
            _tmpIsChatBot = _tmp_7 == null ? null : _tmp_7 != 0;
            final BotType _tmpChatBotType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChatBotType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChatBotType);
            }
            _tmpChatBotType = __botTypeConverter.fromString(_tmp_8);
            final String _tmpChatBotInfo;
            if (_cursor.isNull(_cursorIndexOfChatBotInfo)) {
              _tmpChatBotInfo = null;
            } else {
              _tmpChatBotInfo = _cursor.getString(_cursorIndexOfChatBotInfo);
            }
            final boolean _tmpIsSortTimestampApproximated;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSortTimestampApproximated);
            _tmpIsSortTimestampApproximated = _tmp_9 != 0;
            final long _tmpSortTimestamp;
            _tmpSortTimestamp = _cursor.getLong(_cursorIndexOfSortTimestamp);
            final String _tmpLastTypingText;
            if (_cursor.isNull(_cursorIndexOfLastTypingText)) {
              _tmpLastTypingText = null;
            } else {
              _tmpLastTypingText = _cursor.getString(_cursorIndexOfLastTypingText);
            }
            final Long _tmpLastQuotedMessageId;
            if (_cursor.isNull(_cursorIndexOfLastQuotedMessageId)) {
              _tmpLastQuotedMessageId = null;
            } else {
              _tmpLastQuotedMessageId = _cursor.getLong(_cursorIndexOfLastQuotedMessageId);
            }
            final Long _tmpLastEditMessageId;
            if (_cursor.isNull(_cursorIndexOfLastEditMessageId)) {
              _tmpLastEditMessageId = null;
            } else {
              _tmpLastEditMessageId = _cursor.getLong(_cursorIndexOfLastEditMessageId);
            }
            final String _tmpCalendarUrl;
            if (_cursor.isNull(_cursorIndexOfCalendarUrl)) {
              _tmpCalendarUrl = null;
            } else {
              _tmpCalendarUrl = _cursor.getString(_cursorIndexOfCalendarUrl);
            }
            final long _tmpLatestMessageLocalId;
            _tmpLatestMessageLocalId = _cursor.getLong(_cursorIndexOfLatestMessageLocalId);
            // LastMessageDto is null only when all six of its columns are NULL.
            final LastMessageDto _tmpLastMessageDto;
            if (_cursor.isNull(_cursorIndexOflastMessageisIncoming) && _cursor.isNull(_cursorIndexOflastMessagebody) && _cursor.isNull(_cursorIndexOflastMessagefileType) && _cursor.isNull(_cursorIndexOflastMessagedeliveredDate) && _cursor.isNull(_cursorIndexOflastMessageexistence) && _cursor.isNull(_cursorIndexOflastMessagemessageStatus)) {
              _tmpLastMessageDto = null;
            } else {
              final Boolean _tmpLastMessageIsIncoming;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOflastMessageisIncoming)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOflastMessageisIncoming);
              }
              _tmpLastMessageIsIncoming = _tmp_10 == null ? null : _tmp_10 != 0;
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOflastMessagebody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOflastMessagebody);
              }
              final MessageFileType _tmpFileType;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOflastMessagefileType)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOflastMessagefileType);
              }
              _tmpFileType = __messageFileTypeConverter.fromString(_tmp_11);
              final long _tmpDeliveredDate;
              // The delivered date is a primitive long read without a null branch.
              _tmpDeliveredDate = _cursor.getLong(_cursorIndexOflastMessagedeliveredDate);
              final MessageExistence _tmpExistence;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOflastMessageexistence)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOflastMessageexistence);
              }
              _tmpExistence = __messageExistenceConverter.fromString(_tmp_12);
              final MessageStatus _tmpMessageStatus;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOflastMessagemessageStatus)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOflastMessagemessageStatus);
              }
              _tmpMessageStatus = __messageStatusConverter.fromString(_tmp_13);
              // Positional LastMessageDto construction, in the same order as in the title search.
              _tmpLastMessageDto = new LastMessageDto(_tmpLastMessageIsIncoming,_tmpBody,_tmpFileType,_tmpDeliveredDate,_tmpExistence,_tmpMessageStatus);
            }
            // ChatInfo is built with the embedded last message as the 15th argument.
            _item = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpLastMessageDto,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpIsLeaved,_tmpIsDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantsCount,_tmpAvatarUri,_tmpBackendAvatarId,_tmpIsChatBot,_tmpChatBotType,_tmpChatBotInfo,_tmpIsSortTimestampApproximated,_tmpSortTimestamp,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
            final boolean _tmpIsVisible;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_14 != 0;
            // The visibility flag is not filtered in SQL, so it can be false here.
            _item.setVisible(_tmpIsVisible);
            _result.add(_item);
          }
          // Returns the matching chats ordered by title.
          return _result;
        } finally {
          // The cursor is closed on success and on exception.
          _cursor.close();
        }
      }

      // Releases the three-argument statement when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: this DAO creates its converters itself as fields, so it requires no
  // converter instances to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
