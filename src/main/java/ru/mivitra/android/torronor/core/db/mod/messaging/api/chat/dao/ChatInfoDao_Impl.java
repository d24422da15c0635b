/*
 * Stores and reads chat summaries in the ChatInfo table, and joins each chat to its latest Message
 * row for list screens. One insertion adapter writes whole ChatInfo rows, and many
 * single-statement UPDATE methods change one or a few columns inside their own transaction. The
 * SELECT methods turn cursor rows into ChatInfo, ChatInfoExtendedDto, ChatMessagesConsistencyDto
 * or Message through four private row converters that look columns up by name. Blocking methods
 * run on the caller's thread and release their pooled query before returning. Single, Observable
 * and Completable methods defer the work until subscription, and the Observables re-query whenever
 * a listed table changes. All methods share one RoomDatabase and one set of converter instances,
 * so text written by a converter on insert is read back by the same converter.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.calendar.impl.converters.EventExDatesConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatMessagesConsistencyDto;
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
import ru.mivitra.torronor.shared.android.bot.config.BotType;

/**
 * Room DAO for the ChatInfo table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatInfoDao_Impl implements ChatInfoDao {
  // The database that every method queries and writes. Insert and update methods open a
  // transaction on it, and the reactive methods pass it to RxRoom, which watches it for table
  // invalidation and re-runs the query when a write touches an observed table. The DAO holds no
  // other shared mutable state, so thread safety rests on this object and on the statements it
  // compiles.
  private final RoomDatabase __db;

  // Turns the stored text of a calendar record's exception dates back into a List of Long. It is
  // read-only here: it is used only while building CalRecord objects from Message rows (prefixed
  // m_calrec_ in the join, or calrec_ in plain Message queries). Nothing in this class writes that
  // column.
  private final EventExDatesConverter __eventExDatesConverter = new EventExDatesConverter();

  // Converts the bot type both ways. fromChatBotType produces the text bound at position 31 on
  // insert, and fromString turns that text back into a BotType when a row is read. The two
  // directions must stay inverse, or a chat written and read back would change type.
  private final BotTypeConverter __botTypeConverter = new BotTypeConverter();

  // Converts ChatType to and from the text stored in chatType. Besides insert and read,
  // getChatIdByMsisdnAsSingle binds a ChatType through it. That is why the SQL filter compares
  // against exactly the text stored on insert. getAllPrivateChatInfos instead hard-codes the text
  // 'private', so that literal must match what this converter writes.
  private final ChatTypeConverter __chatTypeConverter = new ChatTypeConverter();

  // Serializes a whole List of String into one text column and back. It is used for both
  // administratorsMsisdn and participantsMsisdn, on insert, in updateGroupParticipants and
  // setAdministrators, and in every ChatInfo read. Because each list is a single value, SQL can
  // only compare the whole serialized text, never individual numbers.
  private final MsisdnListConverter __msisdnListConverter = new MsisdnListConverter();

  // Read-only here: turns the stored domainMentionsScope text of a joined or selected Message into
  // a DomainMentionsScope. The mention count in the extended queries bypasses it and compares the
  // raw column with the literal 'none'.
  private final DomainMentionsScopeConverters __domainMentionsScopeConverters = new DomainMentionsScopeConverters();

  private final MessageChannelConverter __messageChannelConverter = new MessageChannelConverter();

  // Used in both directions for the last message's existence. It writes lastMessageexistence on
  // insert and in the last-message update methods, and reads it back for LastMessageDto and for
  // Message rows. A null from it is stored as SQL NULL.
  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  private final MessageFileDownloadStatusConverter __messageFileDownloadStatusConverter = new MessageFileDownloadStatusConverter();

  // Converts MessageFileType in both directions. It writes lastMessagefileType on insert and in
  // updateChatCounterAndLastMessageInfo, updateChatBotCounterAndLastMessageInfo and
  // updateChatLastMessageInfo. It reads the same values for LastMessageDto and for the fileType of
  // Message rows.
  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  private final MessageFileUploadStatusConverter __messageFileUploadStatusConverter = new MessageFileUploadStatusConverter();

  // Converts MessageStatus in both directions for lastMessagemessageStatus, and reads the status
  // of Message rows. The mention count in the extended SQL compares the raw status with the
  // literal 'read'. The text this converter writes for a read message must therefore be exactly
  // 'read' for that count to exclude it.
  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  // The only converter that works from an integer column. serviceMessageId is read with getInt and
  // passed to fromInt, with NULL passed through as a null Integer. All the other converters here
  // work on text columns.
  private final ServiceMessageTypeConverter __serviceMessageTypeConverter = new ServiceMessageTypeConverter();

  // A single adapter that writes an entire ChatInfo with INSERT OR REPLACE. insertChatInfos,
  // insertChatInfo and insertOrReplaceChatInfo all go through it, so all three resolve conflicts
  // the same way. It is final and built once in the constructor.
  private final EntityInsertionAdapter<ChatInfo> __insertionAdapterOfChatInfo_REPLACE;

  // Builds the insertion adapter against the given database. The adapter's bind callback uses the
  // converter fields, and those are set by their field initializers before this constructor body
  // runs, so they are never null when bind is called.
  public ChatInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatInfo_REPLACE = new EntityInsertionAdapter<ChatInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list and its forty placeholders must stay in the same order as the bindLong
        // and bindString indexes in bind below. With OR REPLACE, a new row that clashes with an
        // existing one on a unique or primary key removes the old row and inserts the new one
        // whole. No column keeps its previous value; every column takes the value from the passed
        // object.
        return "INSERT OR REPLACE INTO `ChatInfo` (`chatId`,`chatType`,`chatTitle`,`chatDescription`,`ownerMsisdn`,`administratorsMsisdn`,`historyIndex`,`readHindex`,`deletedHindex`,`finalHindex`,`replaceHindex`,`msgLastIndex`,`msgFirstUnreadIndex`,`msgStartIndex`,`lastMessageisIncoming`,`lastMessagebody`,`lastMessagefileType`,`lastMessagedeliveredDate`,`lastMessageexistence`,`lastMessagemessageStatus`,`lastCompletelyVisibleLocalId`,`unreadMessagesCount`,`isLeaved`,`isDeleted`,`isPinned`,`participantsMsisdn`,`participantsCount`,`avatarUri`,`backendAvatarId`,`isChatBot`,`chatBotType`,`chatBotInfo`,`isSortTimestampApproximated`,`sortTimestamp`,`lastTypingText`,`lastQuotedMessageId`,`lastEditMessageId`,`calendarUrl`,`latestMessageLocalId`,`isVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatInfo value) {
        // Bind positions start at 1 and follow the column list in createQuery. Position 1 is
        // chatId, which is a primitive and never NULL. Adding a column in the middle of the list
        // means renumbering every later bind.
        stmt.bindLong(1, value.getChatId());
        // Enum-like values pass through their converter first. When the converter returns null,
        // the column gets SQL NULL rather than an empty string, and the readers' isNull checks
        // depend on that.
        final String _tmp9 = __chatTypeConverter.fromChatType(value.getChatType());
        if (_tmp9 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp9); }
        if (value.getChatTitle() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getChatTitle()); }
        if (value.getChatDescription() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getChatDescription()); }
        if (value.getOwnerMsisdn() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getOwnerMsisdn()); }
        // The administrator list becomes a single text value. A null from the converter stores
        // NULL, which the reader hands back to the same converter's fromString.
        final String _tmp14 = __msisdnListConverter.fromMsisdnList(value.getAdministratorsMsisdn());
        if (_tmp14 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp14); }
        // historyIndex through msgLastIndex and msgStartIndex are primitive longs, so they are
        // always bound as numbers and never NULL. The guarded setters such as setChatHindex
        // compare against these values with a strict less-than.
        stmt.bindLong(7, value.getHistoryIndex());
        stmt.bindLong(8, value.getReadHindex());
        stmt.bindLong(9, value.getDeletedHindex());
        stmt.bindLong(10, value.getFinalHindex());
        stmt.bindLong(11, value.getReplaceHindex());
        stmt.bindLong(12, value.getMsgLastIndex());
        // msgFirstUnreadIndex is the only nullable index. NULL means no first-unread index yet,
        // and updateFirstUnreadIndexByMaxReadIndex explicitly treats NULL as replaceable.
        if (value.getMsgFirstUnreadIndex() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, value.getMsgFirstUnreadIndex()); }
        stmt.bindLong(14, value.getMsgStartIndex());
        // The embedded last message is flattened into columns 15 to 20, one check per column. When
        // the whole object is null, all six columns are bound NULL, and the row converter reads
        // that back as a null lastMessage.
        if (value.getLastMessage() == null) {
          stmt.bindNull(15);
        } else {
          // A nullable Boolean is stored as 1, 0 or NULL. Keeping three states lets readers tell
          // whether the direction is unknown or known to be outgoing. Reading uses getInt != 0, so
          // 1 comes back as true.
          final Integer _tmp27 = value.getLastMessage().isIncoming() == null ? null : (value.getLastMessage().isIncoming() ? 1 : 0);
          if (_tmp27 == null) { stmt.bindNull(15); } else { stmt.bindLong(15, _tmp27); }
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(16);
        } else {
          // The body text is stored as-is, with NULL for a null body. No converter is involved.
          if (value.getLastMessage().getBody() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getLastMessage().getBody()); }
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(17);
        } else {
          final String _tmp38 = __messageFileTypeConverter.fromMessageFileType(value.getLastMessage().getFileType());
          if (_tmp38 == null) { stmt.bindNull(17); } else { stmt.bindString(17, _tmp38); }
        }
        // deliveredDate is a primitive long, so any non-null last message writes a non-NULL column
        // 18. That alone makes the reader rebuild a non-null LastMessageDto, even when every other
        // last-message field is null. For example, a last message with only deliveredDate 1000 set
        // round-trips as a DTO holding 1000 and nulls.
        if (value.getLastMessage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLastMessage().getDeliveredDate());
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(19);
        } else {
          final String _tmp49 = __messageExistenceConverter.fromMessageExistence(value.getLastMessage().getExistence());
          if (_tmp49 == null) { stmt.bindNull(19); } else { stmt.bindString(19, _tmp49); }
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(20);
        } else {
          final String _tmp55 = __messageStatusConverter.fromMessageStatus(value.getLastMessage().getMessageStatus());
          if (_tmp55 == null) { stmt.bindNull(20); } else { stmt.bindString(20, _tmp55); }
        }
        // A nullable local id. NULL clears it, which is also how setLastCompletelyVisibleLocalId
        // stores a null argument.
        if (value.getLastCompletelyVisibleLocalId() == null) { stmt.bindNull(21); } else { stmt.bindLong(21, value.getLastCompletelyVisibleLocalId()); }
        stmt.bindLong(22, value.getUnreadMessagesCount());
        // Plain booleans are stored as exactly 1 or 0. The chat-list queries filter on isDeleted =
        // 0 and sort on isPinned DESC, so pinned (1) rows come before unpinned (0) rows.
        stmt.bindLong(23, value.isLeaved() ? 1 : 0);
        stmt.bindLong(24, value.isDeleted() ? 1 : 0);
        stmt.bindLong(25, value.isPinned() ? 1 : 0);
        // The participant list is serialized by the same converter as the administrators.
        // getChatIdByMsisdnAsSingle later compares this entire serialized text with each string it
        // is given, not with single list entries.
        final String _tmp63 = __msisdnListConverter.fromMsisdnList(value.getParticipantsMsisdn());
        if (_tmp63 == null) { stmt.bindNull(26); } else { stmt.bindString(26, _tmp63); }
        // participantsCount is stored independently of the list above. Nothing in this class
        // derives one from the other.
        stmt.bindLong(27, value.getParticipantsCount());
        if (value.getAvatarUri() == null) { stmt.bindNull(28); } else { stmt.bindString(28, value.getAvatarUri()); }
        if (value.getBackendAvatarId() == null) { stmt.bindNull(29); } else { stmt.bindLong(29, value.getBackendAvatarId()); }
        // isChatBot is tri-state. The chat-list SQL wraps it in IFNULL(isChatBot, 0), so NULL
        // sorts and filters like a human chat. getChatWithBot and containsChatBot test isChatBot =
        // 1, so NULL never counts as a bot there either.
        final Integer _tmp68 = value.isChatBot() == null ? null : (value.isChatBot() ? 1 : 0);
        if (_tmp68 == null) { stmt.bindNull(30); } else { stmt.bindLong(30, _tmp68); }
        final String _tmp70 = __botTypeConverter.fromChatBotType(value.getChatBotType());
        if (_tmp70 == null) { stmt.bindNull(31); } else { stmt.bindString(31, _tmp70); }
        if (value.getChatBotInfo() == null) { stmt.bindNull(32); } else { stmt.bindString(32, value.getChatBotInfo()); }
        // The approximation flag and the timestamp are always bound. sortTimestamp is the last
        // sort key of every ordered chat list in this class.
        stmt.bindLong(33, value.isSortTimestampApproximated() ? 1 : 0);
        stmt.bindLong(34, value.getSortTimestamp());
        if (value.getLastTypingText() == null) { stmt.bindNull(35); } else { stmt.bindString(35, value.getLastTypingText()); }
        if (value.getLastQuotedMessageId() == null) { stmt.bindNull(36); } else { stmt.bindLong(36, value.getLastQuotedMessageId()); }
        if (value.getLastEditMessageId() == null) { stmt.bindNull(37); } else { stmt.bindLong(37, value.getLastEditMessageId()); }
        if (value.getCalendarUrl() == null) { stmt.bindNull(38); } else { stmt.bindString(38, value.getCalendarUrl()); }
        // latestMessageLocalId is always bound. The extended queries LEFT JOIN Message on
        // m.localId equal to this value. If no message has that localId, the join yields NULL
        // message columns and the DTO gets a null Message.
        stmt.bindLong(39, value.getLatestMessageLocalId());
        // isVisible is bound here, but the ChatInfo constructor does not take it. The row
        // converters restore it afterwards through setVisible.
        stmt.bindLong(40, value.isVisible() ? 1 : 0);
      }
    };
  }

  // Writes every chat in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the whole batch back, so callers never see a partial list. An
  // empty list commits an empty transaction.
  @Override
  public void insertChatInfos(final List<ChatInfo> chats) {
    // Fails fast when called from inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatInfo_REPLACE.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one chat and returns the row id the insert produced. The transaction wraps a single
  // statement, so it commits or rolls back exactly that write.
  @Override
  public long insertChatInfo(final ChatInfo chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is kept in a local before commit. Returning from inside try still runs the finally
      // block, so endTransaction always follows, and commits because setTransactionSuccessful ran
      // first.
      final long _result = __insertionAdapterOfChatInfo_REPLACE.insertAndReturnId(chat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Performs the same REPLACE write as insertChatInfo but discards the row id. The conflict
  // handling is identical because both use the same adapter.
  @Override
  public void insertOrReplaceChatInfo(final ChatInfo chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatInfo_REPLACE.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup by chatId on the caller's thread. It returns null when no row matches. If
  // several rows matched, only the first is converted and the rest are ignored.
  @Override
  public ChatInfo getChatInfo(final long chatId) {
    final String _sql = "SELECT * FROM ChatInfo WHERE chatId = ?";
    // Takes a pooled RoomSQLiteQuery sized for one argument. The pool only gets it back when
    // release is called, which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread with no result copy and no cancellation
    // signal. The cursor stays live until closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatInfo _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatInfo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is reused only
      // after nothing still reads from it. This also runs when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The same lookup, deferred until subscription. A Single cannot carry null, so a missing chat
  // becomes an EmptyResultSetException error. The bound chatId is fixed when this method is
  // called, not when the Single is subscribed.
  @Override
  public Single<ChatInfo> getChatInfoAsSingle(final long chatId) {
    final String _sql = "SELECT * FROM ChatInfo WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    // The callable reuses the statement bound above on every subscription, so subscribing twice
    // runs the same query twice.
    final Callable<ChatInfo> _callable = new Callable<ChatInfo>() {
      @Override
      public ChatInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatInfo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChatInfo(_cursor);
          } else {
            _result = null;
          }
          // Turns "no row" into an error. The message contains the SQL text with its placeholder,
          // not the chatId that was bound.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is finalized by the garbage
      // collector, not after each call. That lets repeated subscriptions reuse the bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    return RxRoom.createSingle(_callable);
  }

  // The same query as getChatInfoAsSingle, but returned as a list. A missing chat gives an empty
  // list instead of an error, so callers can test for presence without handling
  // EmptyResultSetException.
  @Override
  public Single<List<ChatInfo>> getChatInfoAsSingleAsList(final long chatId) {
    final String _sql = "SELECT * FROM ChatInfo WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<ChatInfo>> _callable = new Callable<List<ChatInfo>>() {
      @Override
      public List<ChatInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. moveToNext from the position before the first row
          // visits each row exactly once.
          final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatInfo _item = __entityCursorConverter_ChatInfo(_cursor);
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

  // Emits the chat now and again after every invalidation of the ChatInfo table. A missing chat
  // makes the callable return null. RxRoom runs the callable through a Maybe, so that pass emits
  // nothing instead of ending the stream with an error.
  @Override
  public Observable<ChatInfo> getChatInfoAsObservable(final long chatId) {
    final String _sql = "SELECT * FROM ChatInfo WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<ChatInfo> _callable = new Callable<ChatInfo>() {
      @Override
      public ChatInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatInfo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChatInfo(_cursor);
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
    // The false argument means the re-query runs outside a transaction. Only ChatInfo is watched,
    // so writes to Message alone never cause a new emission here.
    return RxRoom.createObservable(__db, false, new String[]{"ChatInfo"}, _callable);
  }

  // Emits one chat together with its latest message and a count of unread mentions. It re-queries
  // whenever ChatInfo or Message changes. The list holds one element per ChatInfo row with that
  // chatId, or is empty when none exists.
  @Override
  public Observable<List<ChatInfoExtendedDto>> getChatInfoExtendedAsObservableAsList(final long chatId) {
    // unreadMentionsFlag is a correlated COUNT over Message rows of the same chat that are
    // incoming (isIncoming = 1), not read, and have a mention scope other than 'none'. A NULL
    // status counts as unread through IFNULL. A NULL domainMentionsScope makes the <> test
    // unknown, so such rows are not counted. Example: three incoming messages with status 'read',
    // NULL and any other text, each with a non-'none' scope, give 2.
    final String _sql = "SELECT c.*, (SELECT COUNT(*) FROM Message u WHERE u.chatId = c.chatId AND u.isIncoming = 1 AND IFNULL(u.status, '') <> 'read' AND u.domainMentionsScope <> 'none') AS unreadMentionsFlag, m.localId AS m_localId, m.chatId AS m_chatId, m.messageIndex AS m_messageIndex, m.replaceHindex AS m_replaceHindex, m.messageIdForSorting AS m_messageIdForSorting, m.smscMessageId AS m_smscMessageId, m.serviceMessageId AS m_serviceMessageId, m.senderUserMsisdn AS m_senderUserMsisdn, m.recipientUserMsisdn AS m_recipientUserMsisdn, m.isIncoming AS m_isIncoming, m.channel AS m_channel, m.status AS m_status, m.statusCode AS m_statusCode, m.existence AS m_existence, m.body AS m_body, m.fileType AS m_fileType, m.fileId AS m_fileId, m.fileName AS m_fileName, m.fileSize AS m_fileSize, m.fileUri AS m_fileUri, m.fileLocalPath AS m_fileLocalPath, m.filePreviewId AS m_filePreviewId, m.filePreviewUri AS m_filePreviewUri, m.filePreviewLocalPath AS m_filePreviewLocalPath, m.fileUploadStatus AS m_fileUploadStatus, m.fileDownloadStatus AS m_fileDownloadStatus, m.postUnixTimestampInMs AS m_postUnixTimestampInMs, m.sentUnixTimestampInMs AS m_sentUnixTimestampInMs, m.deliveredUnixTimestampInMs AS m_deliveredUnixTimestampInMs, m.readUnixTimestampInMs AS m_readUnixTimestampInMs, m.replaceUnixTimestampInMs AS m_replaceUnixTimestampInMs, m.prevMessageId AS m_prevMessageId, m.nextMessageId AS m_nextMessageId, m.firstBySameUser AS m_firstBySameUser, m.lastBySameUser AS m_lastBySameUser, m.firstInDay AS m_firstInDay, m.firstInUnread AS m_firstInUnread, m.bodyView AS m_bodyView, m.quotedChatId AS m_quotedChatId, m.quotedMessageId AS m_quotedMessageId, m.quotedSmscMessageId AS m_quotedSmscMessageId, m.quotedText AS m_quotedText, m.isForwardedMessage AS m_isForwardedMessage, m.forwardedSenderMsisdn AS m_forwardedSenderMsisdn, m.forwardedChatId AS m_forwardedChatId, m.forwardedMessageId AS m_forwardedMessageId, m.forwardedSmscMessageId AS m_forwardedSmscMessageId, m.domainMentionsScope AS m_domainMentionsScope, m.isVisible AS m_isVisible, m.showAvatar AS m_showAvatar, m.calrec_id AS m_calrec_id, m.calrec_chatId AS m_calrec_chatId, m.calrec_messageId AS m_calrec_messageId, m.calrec_calId AS m_calrec_calId, m.calrec_eventStart AS m_calrec_eventStart, m.calrec_eventEnd AS m_calrec_eventEnd, m.calrec_eventRemind AS m_calrec_eventRemind, m.calrec_eventTitle AS m_calrec_eventTitle, m.calrec_eventPlace AS m_calrec_eventPlace, m.calrec_eventDescription AS m_calrec_eventDescription, m.calrec_needSync AS m_calrec_needSync, m.calrec_eventUrl AS m_calrec_eventUrl, m.calrec_eventRRule AS m_calrec_eventRRule, m.calrec_eventParentCalId AS m_calrec_eventParentCalId, m.calrec_eventExDates AS m_calrec_eventExDates, m.calrec_eventRecurrence AS m_calrec_eventRecurrence, m.calrec_eventLastModified AS m_calrec_eventLastModified FROM ChatInfo c LEFT JOIN Message m ON m.localId = c.latestMessageLocalId WHERE c.chatId = ?";
    // Every Message column is aliased with an m_ prefix, so it cannot clash with the ChatInfo
    // column of the same name in the joined row, such as chatId, replaceHindex or isVisible. The
    // extended row converter reads the m_ names.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<ChatInfoExtendedDto>> _callable = new Callable<List<ChatInfoExtendedDto>>() {
      @Override
      public List<ChatInfoExtendedDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatInfoExtendedDto> _result = new ArrayList<ChatInfoExtendedDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatInfoExtendedDto _item = __entityCursorConverter_ChatInfoExtendedDto(_cursor);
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
    // Both tables are watched because the row depends on Message as well. A status change in
    // Message re-emits even if ChatInfo is untouched, which keeps the mention count and latest
    // message current.
    return RxRoom.createObservable(__db, false, new String[]{"ChatInfo","Message"}, _callable);
  }

  // Returns every chat, blocking. Pinned chats come first because isPinned 1 sorts before 0 under
  // DESC, then the highest sortTimestamp comes first within each group. There is no filter, so
  // deleted and left chats are included.
  @Override
  public List<ChatInfo> getAllChatInfos() {
    final String _sql = "SELECT * FROM ChatInfo ORDER BY isPinned DESC, sortTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, never null.
      final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatInfo _item = __entityCursorConverter_ChatInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the stored text 'private' exactly, so it finds only rows whose chatType the converter
  // wrote as that text. There is no ORDER BY, so the row order is whatever SQLite returns.
  @Override
  public List<ChatInfo> getAllPrivateChatInfos() {
    final String _sql = "SELECT * FROM ChatInfo WHERE chatType = 'private'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatInfo _item = __entityCursorConverter_ChatInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The observable form of getAllChatInfos. It re-emits the whole sorted list after every ChatInfo
  // change. The callable returns an empty list rather than null for an empty table, so a
  // subscriber still receives that emission.
  @Override
  public Observable<List<ChatInfo>> getAllChatInfosAsObservable() {
    final String _sql = "SELECT * FROM ChatInfo ORDER BY isPinned DESC, sortTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<ChatInfo>> _callable = new Callable<List<ChatInfo>>() {
      @Override
      public List<ChatInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatInfo _item = __entityCursorConverter_ChatInfo(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"ChatInfo"}, _callable);
  }

  // Adds a leading sort key. IFNULL(isChatBot, 0) DESC puts bot chats (1) ahead of human chats,
  // whether 0 or NULL, before pinned state and timestamp apply. Example order: an unpinned bot
  // chat, then a pinned human chat, then unpinned human chats newest first.
  @Override
  public Observable<List<ChatInfo>> getAllChatInfosChatBotFirstAsObservable2() {
    final String _sql = "SELECT * FROM ChatInfo ORDER BY IFNULL(isChatBot, 0) DESC, isPinned DESC, sortTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<ChatInfo>> _callable = new Callable<List<ChatInfo>>() {
      @Override
      public List<ChatInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatInfo _item = __entityCursorConverter_ChatInfo(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"ChatInfo"}, _callable);
  }

  // Blocking chat list using the same join and mention count as the extended observable, but it
  // skips rows with isDeleted = 1. showOnlyHumanChats true drops rows whose isChatBot is 1 and
  // keeps 0 and NULL. chatBotFirst true puts bots first. False turns the first sort key into the
  // constant 0, so only pinned state and timestamp decide the order.
  @Override
  public List<ChatInfoExtendedDto> getAllChatInfosWithMentionsChatBotFirstAsList(final boolean chatBotFirst, final boolean showOnlyHumanChats) {
    final String _sql = "SELECT c.*, (SELECT COUNT(*) FROM Message u WHERE u.chatId = c.chatId AND u.isIncoming = 1 AND IFNULL(u.status, '') <> 'read' AND u.domainMentionsScope <> 'none') AS unreadMentionsFlag, m.localId AS m_localId, m.chatId AS m_chatId, m.messageIndex AS m_messageIndex, m.replaceHindex AS m_replaceHindex, m.messageIdForSorting AS m_messageIdForSorting, m.smscMessageId AS m_smscMessageId, m.serviceMessageId AS m_serviceMessageId, m.senderUserMsisdn AS m_senderUserMsisdn, m.recipientUserMsisdn AS m_recipientUserMsisdn, m.isIncoming AS m_isIncoming, m.channel AS m_channel, m.status AS m_status, m.statusCode AS m_statusCode, m.existence AS m_existence, m.body AS m_body, m.fileType AS m_fileType, m.fileId AS m_fileId, m.fileName AS m_fileName, m.fileSize AS m_fileSize, m.fileUri AS m_fileUri, m.fileLocalPath AS m_fileLocalPath, m.filePreviewId AS m_filePreviewId, m.filePreviewUri AS m_filePreviewUri, m.filePreviewLocalPath AS m_filePreviewLocalPath, m.fileUploadStatus AS m_fileUploadStatus, m.fileDownloadStatus AS m_fileDownloadStatus, m.postUnixTimestampInMs AS m_postUnixTimestampInMs, m.sentUnixTimestampInMs AS m_sentUnixTimestampInMs, m.deliveredUnixTimestampInMs AS m_deliveredUnixTimestampInMs, m.readUnixTimestampInMs AS m_readUnixTimestampInMs, m.replaceUnixTimestampInMs AS m_replaceUnixTimestampInMs, m.prevMessageId AS m_prevMessageId, m.nextMessageId AS m_nextMessageId, m.firstBySameUser AS m_firstBySameUser, m.lastBySameUser AS m_lastBySameUser, m.firstInDay AS m_firstInDay, m.firstInUnread AS m_firstInUnread, m.bodyView AS m_bodyView, m.quotedChatId AS m_quotedChatId, m.quotedMessageId AS m_quotedMessageId, m.quotedSmscMessageId AS m_quotedSmscMessageId, m.quotedText AS m_quotedText, m.isForwardedMessage AS m_isForwardedMessage, m.forwardedSenderMsisdn AS m_forwardedSenderMsisdn, m.forwardedChatId AS m_forwardedChatId, m.forwardedMessageId AS m_forwardedMessageId, m.forwardedSmscMessageId AS m_forwardedSmscMessageId, m.domainMentionsScope AS m_domainMentionsScope, m.isVisible AS m_isVisible, m.showAvatar AS m_showAvatar, m.calrec_id AS m_calrec_id, m.calrec_chatId AS m_calrec_chatId, m.calrec_messageId AS m_calrec_messageId, m.calrec_calId AS m_calrec_calId, m.calrec_eventStart AS m_calrec_eventStart, m.calrec_eventEnd AS m_calrec_eventEnd, m.calrec_eventRemind AS m_calrec_eventRemind, m.calrec_eventTitle AS m_calrec_eventTitle, m.calrec_eventPlace AS m_calrec_eventPlace, m.calrec_eventDescription AS m_calrec_eventDescription, m.calrec_needSync AS m_calrec_needSync, m.calrec_eventUrl AS m_calrec_eventUrl, m.calrec_eventRRule AS m_calrec_eventRRule, m.calrec_eventParentCalId AS m_calrec_eventParentCalId, m.calrec_eventExDates AS m_calrec_eventExDates, m.calrec_eventRecurrence AS m_calrec_eventRecurrence, m.calrec_eventLastModified AS m_calrec_eventLastModified FROM ChatInfo c LEFT JOIN Message m ON m.localId = c.latestMessageLocalId\n"
            + "        WHERE c.isDeleted = 0 AND (? = 0 OR IFNULL(c.isChatBot, 0) = 0)\n"
            + "        ORDER BY CASE WHEN ? THEN IFNULL(c.isChatBot, 0) ELSE 0 END DESC, c.isPinned DESC, c.sortTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered in SQL-text order, not in the method's parameter order. The first
    // ? sits in WHERE and takes showOnlyHumanChats; the second sits in ORDER BY and takes
    // chatBotFirst. Swapping these two binds would filter by one flag and sort by the other
    // without any error.
    _statement.bindLong(1, showOnlyHumanChats ? 1 : 0);
    _statement.bindLong(2, chatBotFirst ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each joined row becomes one DTO. A chat whose latest message is missing still appears,
      // with a null Message, because the join is a LEFT JOIN.
      final List<ChatInfoExtendedDto> _result = new ArrayList<ChatInfoExtendedDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatInfoExtendedDto _item = __entityCursorConverter_ChatInfoExtendedDto(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one chat with isChatBot = 1. Rows with 0 or NULL never match. There is no ORDER BY, so
  // when several bot chats exist the query does not fix which one comes back. No match becomes an
  // EmptyResultSetException error on the Single.
  @Override
  public Single<ChatInfo> getChatWithBot() {
    final String _sql = "SELECT * FROM ChatInfo WHERE isChatBot = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<ChatInfo> _callable = new Callable<ChatInfo>() {
      @Override
      public ChatInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatInfo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChatInfo(_cursor);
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

  // Returns the number of chats with isChatBot = 1, which can be more than 1. COUNT(*) always
  // yields exactly one non-NULL row, so the empty-result error branch below cannot be reached;
  // with no bot chats the Single emits 0.
  @Override
  public Single<Integer> containsChatBot() {
    final String _sql = "SELECT COUNT(*) FROM ChatInfo WHERE isChatBot = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // The SQL is built per call because the length of the IN list depends on msisdns.size().
  // Example: two numbers produce "SELECT chatId FROM ChatInfo WHERE chatType = ? AND
  // participantsMsisdn IN (?,?) LIMIT 1" with three arguments. The first matching chatId is
  // returned, and no match becomes EmptyResultSetException.
  @Override
  public Single<Long> getChatIdByMsisdnAsSingle(final List<String> msisdns, final ChatType type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT chatId FROM ChatInfo WHERE chatType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND participantsMsisdn IN (");
    // Appends one '?' per list item, separated by commas, so the placeholder count always equals
    // msisdns.size().
    StringUtil.appendPlaceholders(_stringBuilder, msisdns.size());
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // The argument count is 1 for chatType plus one per list item. It must equal the number of '?'
    // in the built SQL, or binding would go out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + msisdns.size());
    int _argIndex = 1;
    // The type is converted by the same converter used on insert, so the text comparison matches
    // the stored form.
    final String _tmp1 = __chatTypeConverter.fromChatType(type);
    if (_tmp1 == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _tmp1); }
    _argIndex++;
    // Each item is compared with the whole participantsMsisdn column, which holds the converter's
    // serialization of the full participant list. A chat matches only when one item equals that
    // stored text exactly. Values are bound now, at call time, so later changes to the list do not
    // affect the Single.
    for (String _item : msisdns) {
      if (_item == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _item); }
      _argIndex++;
    }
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
          // No matching chat becomes an error rather than null, because the Single cannot emit
          // null.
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

  // Sums unreadMessagesCount over chats with isDeleted = 0. SUM over zero rows is NULL, and IFNULL
  // turns that into 0. That keeps the Long below from being null when it is unboxed into the
  // primitive return value. Example: counts 3, 0 and 5 where the 5 belongs to a deleted chat give
  // 3.
  @Override
  public long getTotalUnreadMessageCount() {
    final String _sql = "SELECT IFNULL(SUM(unreadMessagesCount), 0) FROM ChatInfo WHERE isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _value;
        if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getLong(0); }
        _result = _value;
      } else {
        // An aggregate query always returns one row, so this fallback only matters if the cursor
        // were empty; it still keeps the return a valid long.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest historyIndex across all chats. MAX over an empty table is NULL, so this
  // returns null rather than 0 when there are no chats, which is why the return type is the boxed
  // Long.
  @Override
  public Long getMaxHindex() {
    final String _sql = "SELECT MAX(historyIndex) FROM ChatInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // The observable form of getMaxHindex, re-queried on each ChatInfo change. While the table is
  // empty the callable returns null, and RxRoom skips that pass, so the first emission comes only
  // once a chat exists.
  @Override
  public Observable<Long> getMaxHindexObservable() {
    final String _sql = "SELECT MAX(historyIndex) FROM ChatInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
    return RxRoom.createObservable(__db, false, new String[]{"ChatInfo"}, _callable);
  }

  // Returns null in two cases: no chat with that id, or a NULL lastMessagedeliveredDate. The
  // column is NULL only when the chat was inserted with a null last message, since both the insert
  // path and the last-message updates write a primitive long there.
  @Override
  public Long getLastMessageTimestamp(final long chatId) {
    final String _sql = "SELECT lastMessagedeliveredDate FROM ChatInfo WHERE chatId = ?";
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

  // Reads only the three index columns needed for a consistency check. A missing chat yields null,
  // which produces no emission for that pass. Any later ChatInfo write re-queries.
  @Override
  public Observable<ChatMessagesConsistencyDto> getChatMessagesConsistency(final long chatId) {
    final String _sql = "SELECT msgLastIndex, replaceHindex, deletedHindex FROM ChatInfo WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<ChatMessagesConsistencyDto> _callable = new Callable<ChatMessagesConsistencyDto>() {
      @Override
      public ChatMessagesConsistencyDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatMessagesConsistencyDto _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChatMessagesConsistencyDto(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"ChatInfo"}, _callable);
  }

  // Replaces only avatarUri. A null path stores NULL. A missing chat changes zero rows, which is
  // not reported because the count from executeUpdateDelete is ignored.
  @Override
  public void updateChatAvatarPath(final long chatId, final String avatarPath) {
    final String _sql = "UPDATE ChatInfo SET avatarUri = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    // Each call compiles a new statement and runs it inside its own transaction. A failure before
    // setTransactionSuccessful makes endTransaction roll the write back.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (avatarPath == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, avatarPath); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the chat title, with NULL for a null title. Other columns keep their values because
  // only chatTitle appears in SET.
  @Override
  public void updateGroupName(final long chatId, final String chatTitle) {
    final String _sql = "UPDATE ChatInfo SET chatTitle = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (chatTitle == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, chatTitle); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Both avatar columns change in one statement, so a reader never sees the new backend id with
  // the old uri. backendAvatarId is a primitive here, so this method cannot clear it to NULL.
  @Override
  public void updateGroupAvatar(final long chatId, final long backendAvatarId, final String avatarUri) {
    final String _sql = "UPDATE ChatInfo SET backendAvatarId = ?, avatarUri = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, backendAvatarId);
    if (avatarUri == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, avatarUri); }
    _stmt.bindLong(3, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the serialized participant list and the stored count together. Nothing here checks
  // that participantsCount equals the list size; the count is stored exactly as passed.
  @Override
  public void updateGroupParticipants(final long chatId, final List<String> participantsMsisdn, final int participantsCount) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ChatInfo SET participantsMsisdn = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", participantsCount = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE chatId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // The index starts at 1 and advances after each bind, following the three placeholders in SQL
    // order: list, count, chatId.
    int _argIndex = 1;
    // The list is serialized by the same converter the row readers use, so it reads back as an
    // equivalent list. A null from the converter stores NULL.
    final String _tmpParticipants = __msisdnListConverter.fromMsisdnList(participantsMsisdn);
    if (_tmpParticipants == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, _tmpParticipants); }
    _argIndex++;
    _stmt.bindLong(_argIndex, participantsCount);
    _argIndex++;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the whole administrator list with one serialized value. There is no merge with the
  // previous list.
  @Override
  public void setAdministrators(final long chatId, final List<String> administratorsMsisdn) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ChatInfo SET administratorsMsisdn = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE chatId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmpAdministrators = __msisdnListConverter.fromMsisdnList(administratorsMsisdn);
    if (_tmpAdministrators == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, _tmpAdministrators); }
    _argIndex++;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the owner number, with NULL for a null argument.
  @Override
  public void setOwner(final long chatId, final String ownerMsisdn) {
    final String _sql = "UPDATE ChatInfo SET ownerMsisdn = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (ownerMsisdn == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, ownerMsisdn); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes pinned state, which is the first or second sort key of every ordered chat list, so the
  // chat moves at the next list emission.
  @Override
  public void setChatIsPinned(final long chatId, final boolean isPinned) {
    final String _sql = "UPDATE ChatInfo SET isPinned = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, isPinned ? 1 : 0);
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft-deletes a chat and hides it in one statement. The isDeleted = 0 guard makes it report 1
  // only the first time. A second call, or a missing chat, returns 0, so callers can tell whether
  // this call made the change.
  @Override
  public int setDeleted(final long chatId) {
    final String _sql = "UPDATE ChatInfo SET isDeleted = 1, isVisible = 0 WHERE chatId = ? AND isDeleted = 0";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, chatId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isLeaved with no guard. It returns 1 even when the chat was already left, and 0 only when
  // no chat has that id.
  @Override
  public int setLeaved(final long chatId) {
    final String _sql = "UPDATE ChatInfo SET isLeaved = 1 WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, chatId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Stores or clears (with null) the last completely visible local id and returns the number of
  // rows changed, 1 or 0.
  @Override
  public int setLastCompletelyVisibleLocalId(final long chatId, final Long localId) {
    final String _sql = "UPDATE ChatInfo SET lastCompletelyVisibleLocalId = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (localId == null) { _stmt.bindNull(1); } else { _stmt.bindLong(1, localId); }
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

  // Overwrites the unread counter, with no increment. getTotalUnreadMessageCount sums this column
  // over non-deleted chats.
  @Override
  public void updateChatCounterInfo(final long chatId, final long counter) {
    final String _sql = "UPDATE ChatInfo SET unreadMessagesCount = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, counter);
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same UPDATE as updateChatCounterInfo, but deferred in a Completable. Nothing is
  // written until a subscriber subscribes, and each subscription runs the write again.
  @Override
  public Completable updateChatCalendarCounterInfo(final long chatId, final int counter) {
    final String _sql = "UPDATE ChatInfo SET unreadMessagesCount = ? WHERE chatId = ?";
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The check, compilation and transaction all happen inside call, so they run on whatever
        // thread subscribes, not on the thread that built the Completable.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        _stmt.bindLong(1, counter);
        _stmt.bindLong(2, chatId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Updates the counter and all six last-message columns in one statement. A reader never sees new
  // message text paired with an old counter.
  @Override
  public void updateChatCounterAndLastMessageInfo(final long chatId, final long counter, final Boolean isIncoming, final String body, final MessageFileType fileType, final long deliveredDate, final MessageExistence existence, final MessageStatus messageStatus) {
    final String _sql = "UPDATE ChatInfo SET unreadMessagesCount = ?, lastMessageisIncoming = ?, lastMessagebody = ?,\n"
            + "        lastMessagefileType = ?, lastMessagedeliveredDate = ?, lastMessageexistence = ?,\n"
            + "        lastMessagemessageStatus = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, counter);
    // A null isIncoming stores NULL. Together with null text columns, a row can still yield a
    // LastMessageDto, because deliveredDate is always a number.
    final Integer _tmp1 = isIncoming == null ? null : (isIncoming ? 1 : 0);
    if (_tmp1 == null) { _stmt.bindNull(2); } else { _stmt.bindLong(2, _tmp1); }
    if (body == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, body); }
    final String _tmp4 = __messageFileTypeConverter.fromMessageFileType(fileType);
    if (_tmp4 == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, _tmp4); }
    _stmt.bindLong(5, deliveredDate);
    final String _tmp7 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp7 == null) { _stmt.bindNull(6); } else { _stmt.bindString(6, _tmp7); }
    final String _tmp9 = __messageStatusConverter.fromMessageStatus(messageStatus);
    if (_tmp9 == null) { _stmt.bindNull(7); } else { _stmt.bindString(7, _tmp9); }
    _stmt.bindLong(8, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A variant for bot chats. It writes chatBotInfo in place of messageStatus, so
  // lastMessagemessageStatus keeps its previous value. The binds follow SQL order: chatBotInfo is
  // position 6 and existence position 7.
  @Override
  public void updateChatBotCounterAndLastMessageInfo(final long chatId, final long counter, final Boolean isIncoming, final String body, final MessageFileType fileType, final long deliveredDate, final String chatBotInfo, final MessageExistence existence) {
    final String _sql = "UPDATE ChatInfo SET unreadMessagesCount = ?, lastMessageisIncoming = ?, lastMessagebody = ?,\n"
            + "        lastMessagefileType = ?, lastMessagedeliveredDate = ?, chatBotInfo = ?,\n"
            + "        lastMessageexistence = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, counter);
    final Integer _tmp1 = isIncoming == null ? null : (isIncoming ? 1 : 0);
    if (_tmp1 == null) { _stmt.bindNull(2); } else { _stmt.bindLong(2, _tmp1); }
    if (body == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, body); }
    final String _tmp4 = __messageFileTypeConverter.fromMessageFileType(fileType);
    if (_tmp4 == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, _tmp4); }
    _stmt.bindLong(5, deliveredDate);
    if (chatBotInfo == null) { _stmt.bindNull(6); } else { _stmt.bindString(6, chatBotInfo); }
    final String _tmp8 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp8 == null) { _stmt.bindNull(7); } else { _stmt.bindString(7, _tmp8); }
    _stmt.bindLong(8, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the six last-message columns without touching the unread counter, so the counter stays
  // whatever the last counter update stored.
  @Override
  public void updateChatLastMessageInfo(final long chatId, final Boolean isIncoming, final String body, final MessageFileType fileType, final long deliveredDate, final MessageExistence existence, final MessageStatus messageStatus) {
    final String _sql = "UPDATE ChatInfo SET lastMessageisIncoming = ?, lastMessagebody = ?, lastMessagefileType = ?,\n"
            + "        lastMessagedeliveredDate = ?, lastMessageexistence = ?, lastMessagemessageStatus = ?\n"
            + "        WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final Integer _tmp0 = isIncoming == null ? null : (isIncoming ? 1 : 0);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindLong(1, _tmp0); }
    if (body == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, body); }
    final String _tmp3 = __messageFileTypeConverter.fromMessageFileType(fileType);
    if (_tmp3 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp3); }
    _stmt.bindLong(4, deliveredDate);
    final String _tmp6 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp6 == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, _tmp6); }
    final String _tmp8 = __messageStatusConverter.fromMessageStatus(messageStatus);
    if (_tmp8 == null) { _stmt.bindNull(6); } else { _stmt.bindString(6, _tmp8); }
    _stmt.bindLong(7, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates last-message data only if the stored delivery time is not newer, with NULL treated as
  // 0. Example: stored 1000 and new 900 changes nothing and returns 0; new 1000 or 1200 updates
  // and returns 1. fileType and messageStatus are left untouched.
  @Override
  public int updateChatCalendarLastMessageInfo(final long chatId, final Boolean isIncoming, final String body, final long deliveredDate, final MessageExistence existence) {
    final String _sql = "UPDATE ChatInfo SET lastMessageisIncoming = ?, lastMessagebody = ?, lastMessagedeliveredDate = ?,\n"
            + "        lastMessageexistence = ? WHERE chatId = ? AND IFNULL(lastMessagedeliveredDate, 0) <= ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final Integer _tmp0 = isIncoming == null ? null : (isIncoming ? 1 : 0);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindLong(1, _tmp0); }
    if (body == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, body); }
    _stmt.bindLong(3, deliveredDate);
    final String _tmp4 = __messageExistenceConverter.fromMessageExistence(existence);
    if (_tmp4 == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, _tmp4); }
    // deliveredDate is bound twice, once as the new value at position 3 and once as the guard at
    // position 6. Both must receive the same number for the comparison to mean "not older".
    _stmt.bindLong(5, chatId);
    _stmt.bindLong(6, deliveredDate);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Only raises historyIndex, never lowers it. Example: stored 10 and argument 12 gives 12.
  // Arguments 10 or 8 leave 10, because the guard is strictly less-than. A missing chat is a
  // silent no-op.
  @Override
  public void setChatHindex(final long chatId, final long historyIndex) {
    final String _sql = "UPDATE ChatInfo SET historyIndex = ? WHERE chatId = ? AND historyIndex < ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, historyIndex);
    _stmt.bindLong(2, chatId);
    // The same value feeds both the new value and the guard; positions 1 and 3 must stay in step.
    _stmt.bindLong(3, historyIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only raises readHindex, under the same strict less-than rule. Example: stored 4 and argument 7
  // gives 7; argument 4 leaves 4.
  @Override
  public void setReadHindex(final long chatId, final long readHindex) {
    final String _sql = "UPDATE ChatInfo SET readHindex = ? WHERE chatId = ? AND readHindex < ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, readHindex);
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, readHindex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only raises finalHindex. An older or equal value is ignored, so out-of-order callers cannot
  // move it back.
  @Override
  public void setFinalHindex(final long chatId, final long finalHindex) {
    final String _sql = "UPDATE ChatInfo SET finalHindex = ? WHERE chatId = ? AND finalHindex < ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, finalHindex);
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, finalHindex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only raises deletedHindex, which getChatMessagesConsistency reads back.
  @Override
  public void setDeletedHindex(final long chatId, final long deletedHindex) {
    final String _sql = "UPDATE ChatInfo SET deletedHindex = ? WHERE chatId = ? AND deletedHindex < ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, deletedHindex);
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, deletedHindex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads replaceHindex as a Single. A missing chat becomes EmptyResultSetException, and so would
  // a NULL column value.
  @Override
  public Single<Long> getReplaceHindex(final long chatId) {
    final String _sql = "SELECT replaceHindex FROM ChatInfo WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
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

  // Unlike the other index setters, this one has no guard. It overwrites replaceHindex with any
  // value, including a smaller one.
  @Override
  public void setReplaceHindex(final long chatId, final long replaceHindex) {
    final String _sql = "UPDATE ChatInfo SET replaceHindex = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, replaceHindex);
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets msgFirstUnreadIndex to one past the given index when the stored value is NULL or not
  // greater than it. Example: stored 5 and argument 7 gives 8. Stored 8 or 9 with argument 7
  // leaves it unchanged. Stored NULL with argument 0 gives 1.
  @Override
  public void updateFirstUnreadIndexByMaxReadIndex(final long chatId, final long possibleNewIndex) {
    final String _sql = "UPDATE ChatInfo SET msgFirstUnreadIndex = ? + 1\n"
            + "        WHERE chatId = ? AND (msgFirstUnreadIndex IS NULL OR msgFirstUnreadIndex <= ?)";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // possibleNewIndex fills both the SET expression and the guard. The + 1 is computed by SQLite,
    // so the bound value is the index itself.
    _stmt.bindLong(1, possibleNewIndex);
    _stmt.bindLong(2, chatId);
    _stmt.bindLong(3, possibleNewIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the typing text. A null argument stores NULL, which makes a later getLastTypingText
  // fail rather than return null.
  @Override
  public void setLastTypingText(final long chatId, final String lastTypingText) {
    final String _sql = "UPDATE ChatInfo SET lastTypingText = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (lastTypingText == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, lastTypingText); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A Single of the stored typing text. It errors with EmptyResultSetException both when the chat
  // is missing and when the column is NULL, so a text cleared with null also comes back as an
  // error.
  @Override
  public Single<String> getLastTypingText(final long chatId) {
    final String _sql = "SELECT lastTypingText FROM ChatInfo WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<String> _callable = new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _value;
            if (_cursor.isNull(0)) { _value = null; } else { _value = _cursor.getString(0); }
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

  // Stores the id that getLastQuotedMessage compares with Message.smscMessageId. Null clears it.
  @Override
  public void setLastQuotedMessage(final long chatId, final Long lastQuotedMessageId) {
    final String _sql = "UPDATE ChatInfo SET lastQuotedMessageId = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (lastQuotedMessageId == null) { _stmt.bindNull(1); } else { _stmt.bindLong(1, lastQuotedMessageId); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Finds Message rows in this chat whose smscMessageId equals the chat's lastQuotedMessageId.
  // When that id is NULL the equality is never true, so the list is empty rather than an error.
  // Several messages sharing the id would all be returned.
  @Override
  public Single<List<Message>> getLastQuotedMessage(final long chatId) {
    final String _sql = "SELECT * FROM Message WHERE chatId = ? AND smscMessageId = (SELECT lastQuotedMessageId FROM ChatInfo WHERE chatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both placeholders take the same chatId: the outer one limits messages to the chat, the inner
    // one picks the ChatInfo row whose id is used.
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, chatId);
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

  // Stores the id that getLastEditMessage matches against Message.smscMessageId. Null clears it.
  @Override
  public void setLastEditMessage(final long chatId, final Long lastEditMessageId) {
    final String _sql = "UPDATE ChatInfo SET lastEditMessageId = ? WHERE chatId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (lastEditMessageId == null) { _stmt.bindNull(1); } else { _stmt.bindLong(1, lastEditMessageId); }
    _stmt.bindLong(2, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same lookup as getLastQuotedMessage using lastEditMessageId. A NULL id or no match gives
  // an empty list, never an error.
  @Override
  public Single<List<Message>> getLastEditMessage(final long chatId) {
    final String _sql = "SELECT * FROM Message WHERE chatId = ? AND smscMessageId = (SELECT lastEditMessageId FROM ChatInfo WHERE chatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, chatId);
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

  // Builds a ChatInfo from the cursor's current row by looking columns up by name, so it serves
  // every SELECT * FROM ChatInfo query here. An absent column falls back to 0, false or null.
  // isNull checks appear only for fields that can hold null. Column indexes are looked up again
  // for every row.
  private ChatInfo __entityCursorConverter_ChatInfo(Cursor cursor) {
    // CursorUtil.getColumnIndex returns -1 when no column has that name, which selects the default
    // branch.
    final int _tmpChatId_i = CursorUtil.getColumnIndex(cursor, "chatId");
    final long _tmpChatId;
    if (_tmpChatId_i == -1) {
      _tmpChatId = 0L;
    } else {
      final long _tmpChatId_v;
      // chatId is read without an isNull check because the field is a primitive and the insert
      // path always binds a number.
      _tmpChatId_v = cursor.getLong(_tmpChatId_i);
      _tmpChatId = _tmpChatId_v;
    }
    final int _tmpChatType_i = CursorUtil.getColumnIndex(cursor, "chatType");
    final ChatType _tmpChatType;
    if (_tmpChatType_i == -1) {
      _tmpChatType = null;
    } else {
      final ChatType _tmpChatType_v;
      final String _tmpChatType_v_db;
      // NULL text is passed to the converter as null, so what a NULL chat type becomes is decided
      // by the converter.
      if (cursor.isNull(_tmpChatType_i)) { _tmpChatType_v_db = null; } else { _tmpChatType_v_db = cursor.getString(_tmpChatType_i); }
      _tmpChatType_v = __chatTypeConverter.fromString(_tmpChatType_v_db);
      _tmpChatType = _tmpChatType_v;
    }
    final int _tmpChatTitle_i = CursorUtil.getColumnIndex(cursor, "chatTitle");
    final String _tmpChatTitle;
    if (_tmpChatTitle_i == -1) {
      _tmpChatTitle = null;
    } else {
      final String _tmpChatTitle_v;
      if (cursor.isNull(_tmpChatTitle_i)) { _tmpChatTitle_v = null; } else { _tmpChatTitle_v = cursor.getString(_tmpChatTitle_i); }
      _tmpChatTitle = _tmpChatTitle_v;
    }
    final int _tmpChatDescription_i = CursorUtil.getColumnIndex(cursor, "chatDescription");
    final String _tmpChatDescription;
    if (_tmpChatDescription_i == -1) {
      _tmpChatDescription = null;
    } else {
      final String _tmpChatDescription_v;
      if (cursor.isNull(_tmpChatDescription_i)) { _tmpChatDescription_v = null; } else { _tmpChatDescription_v = cursor.getString(_tmpChatDescription_i); }
      _tmpChatDescription = _tmpChatDescription_v;
    }
    final int _tmpOwnerMsisdn_i = CursorUtil.getColumnIndex(cursor, "ownerMsisdn");
    final String _tmpOwnerMsisdn;
    if (_tmpOwnerMsisdn_i == -1) {
      _tmpOwnerMsisdn = null;
    } else {
      final String _tmpOwnerMsisdn_v;
      if (cursor.isNull(_tmpOwnerMsisdn_i)) { _tmpOwnerMsisdn_v = null; } else { _tmpOwnerMsisdn_v = cursor.getString(_tmpOwnerMsisdn_i); }
      _tmpOwnerMsisdn = _tmpOwnerMsisdn_v;
    }
    final int _tmpAdministratorsMsisdn_i = CursorUtil.getColumnIndex(cursor, "administratorsMsisdn");
    final List<String> _tmpAdministratorsMsisdn;
    if (_tmpAdministratorsMsisdn_i == -1) {
      _tmpAdministratorsMsisdn = null;
    } else {
      final List<String> _tmpAdministratorsMsisdn_v;
      final String _tmpAdministratorsMsisdn_v_db;
      if (cursor.isNull(_tmpAdministratorsMsisdn_i)) { _tmpAdministratorsMsisdn_v_db = null; } else { _tmpAdministratorsMsisdn_v_db = cursor.getString(_tmpAdministratorsMsisdn_i); }
      // The stored text goes back through the list converter used on write, so the list
      // round-trips as one value.
      _tmpAdministratorsMsisdn_v = __msisdnListConverter.fromString(_tmpAdministratorsMsisdn_v_db);
      _tmpAdministratorsMsisdn = _tmpAdministratorsMsisdn_v;
    }
    final int _tmpHistoryIndex_i = CursorUtil.getColumnIndex(cursor, "historyIndex");
    final long _tmpHistoryIndex;
    if (_tmpHistoryIndex_i == -1) {
      _tmpHistoryIndex = 0L;
    } else {
      final long _tmpHistoryIndex_v;
      _tmpHistoryIndex_v = cursor.getLong(_tmpHistoryIndex_i);
      _tmpHistoryIndex = _tmpHistoryIndex_v;
    }
    final int _tmpReadHindex_i = CursorUtil.getColumnIndex(cursor, "readHindex");
    final long _tmpReadHindex;
    if (_tmpReadHindex_i == -1) {
      _tmpReadHindex = 0L;
    } else {
      final long _tmpReadHindex_v;
      _tmpReadHindex_v = cursor.getLong(_tmpReadHindex_i);
      _tmpReadHindex = _tmpReadHindex_v;
    }
    final int _tmpDeletedHindex_i = CursorUtil.getColumnIndex(cursor, "deletedHindex");
    final long _tmpDeletedHindex;
    if (_tmpDeletedHindex_i == -1) {
      _tmpDeletedHindex = 0L;
    } else {
      final long _tmpDeletedHindex_v;
      _tmpDeletedHindex_v = cursor.getLong(_tmpDeletedHindex_i);
      _tmpDeletedHindex = _tmpDeletedHindex_v;
    }
    final int _tmpFinalHindex_i = CursorUtil.getColumnIndex(cursor, "finalHindex");
    final long _tmpFinalHindex;
    if (_tmpFinalHindex_i == -1) {
      _tmpFinalHindex = 0L;
    } else {
      final long _tmpFinalHindex_v;
      _tmpFinalHindex_v = cursor.getLong(_tmpFinalHindex_i);
      _tmpFinalHindex = _tmpFinalHindex_v;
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
    final int _tmpMsgLastIndex_i = CursorUtil.getColumnIndex(cursor, "msgLastIndex");
    final long _tmpMsgLastIndex;
    if (_tmpMsgLastIndex_i == -1) {
      _tmpMsgLastIndex = 0L;
    } else {
      final long _tmpMsgLastIndex_v;
      _tmpMsgLastIndex_v = cursor.getLong(_tmpMsgLastIndex_i);
      _tmpMsgLastIndex = _tmpMsgLastIndex_v;
    }
    final int _tmpMsgFirstUnreadIndex_i = CursorUtil.getColumnIndex(cursor, "msgFirstUnreadIndex");
    final Long _tmpMsgFirstUnreadIndex;
    if (_tmpMsgFirstUnreadIndex_i == -1) {
      _tmpMsgFirstUnreadIndex = null;
    } else {
      final Long _tmpMsgFirstUnreadIndex_v;
      // msgFirstUnreadIndex keeps NULL as a null Long, matching the meaning
      // updateFirstUnreadIndexByMaxReadIndex gives it.
      if (cursor.isNull(_tmpMsgFirstUnreadIndex_i)) { _tmpMsgFirstUnreadIndex_v = null; } else { _tmpMsgFirstUnreadIndex_v = cursor.getLong(_tmpMsgFirstUnreadIndex_i); }
      _tmpMsgFirstUnreadIndex = _tmpMsgFirstUnreadIndex_v;
    }
    final int _tmpMsgStartIndex_i = CursorUtil.getColumnIndex(cursor, "msgStartIndex");
    final long _tmpMsgStartIndex;
    if (_tmpMsgStartIndex_i == -1) {
      _tmpMsgStartIndex = 0L;
    } else {
      final long _tmpMsgStartIndex_v;
      _tmpMsgStartIndex_v = cursor.getLong(_tmpMsgStartIndex_i);
      _tmpMsgStartIndex = _tmpMsgStartIndex_v;
    }
    final LastMessageDto _tmpLastMessage;
    // lastMessage is null only when all six last-message columns are absent or NULL. If any one
    // holds a value, the whole DTO is built. This mirrors bind, which writes six NULLs only for a
    // null last message.
    if ((CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagebody") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagebody"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagefileType") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagefileType"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate"))) && (CursorUtil.getColumnIndex(cursor, "lastMessageexistence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessageexistence"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus")))) {
      _tmpLastMessage = null;
    } else {
      final int _tmplastMessageIsIncoming_i = CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming");
      final Boolean _tmplastMessageIsIncoming;
      if (_tmplastMessageIsIncoming_i == -1) {
        _tmplastMessageIsIncoming = null;
      } else {
        final Boolean _tmplastMessageIsIncoming_v;
        // NULL stays null, and any non-zero integer reads as true, so 1 and 0 written by bind
        // round-trip exactly.
        if (cursor.isNull(_tmplastMessageIsIncoming_i)) { _tmplastMessageIsIncoming_v = null; } else { _tmplastMessageIsIncoming_v = cursor.getInt(_tmplastMessageIsIncoming_i) != 0; }
        _tmplastMessageIsIncoming = _tmplastMessageIsIncoming_v;
      }
      final int _tmplastMessageBody_i = CursorUtil.getColumnIndex(cursor, "lastMessagebody");
      final String _tmplastMessageBody;
      if (_tmplastMessageBody_i == -1) {
        _tmplastMessageBody = null;
      } else {
        final String _tmplastMessageBody_v;
        if (cursor.isNull(_tmplastMessageBody_i)) { _tmplastMessageBody_v = null; } else { _tmplastMessageBody_v = cursor.getString(_tmplastMessageBody_i); }
        _tmplastMessageBody = _tmplastMessageBody_v;
      }
      final int _tmplastMessageFileType_i = CursorUtil.getColumnIndex(cursor, "lastMessagefileType");
      final MessageFileType _tmplastMessageFileType;
      if (_tmplastMessageFileType_i == -1) {
        _tmplastMessageFileType = null;
      } else {
        final MessageFileType _tmplastMessageFileType_v;
        final String _tmplastMessageFileType_v_db;
        if (cursor.isNull(_tmplastMessageFileType_i)) { _tmplastMessageFileType_v_db = null; } else { _tmplastMessageFileType_v_db = cursor.getString(_tmplastMessageFileType_i); }
        _tmplastMessageFileType_v = __messageFileTypeConverter.fromString(_tmplastMessageFileType_v_db);
        _tmplastMessageFileType = _tmplastMessageFileType_v;
      }
      final int _tmplastMessageDeliveredDate_i = CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate");
      final long _tmplastMessageDeliveredDate;
      if (_tmplastMessageDeliveredDate_i == -1) {
        _tmplastMessageDeliveredDate = 0L;
      } else {
        final long _tmplastMessageDeliveredDate_v;
        // deliveredDate is read without an isNull check because the DTO field is a primitive, and
        // every write path binds a number here.
        _tmplastMessageDeliveredDate_v = cursor.getLong(_tmplastMessageDeliveredDate_i);
        _tmplastMessageDeliveredDate = _tmplastMessageDeliveredDate_v;
      }
      final int _tmplastMessageExistence_i = CursorUtil.getColumnIndex(cursor, "lastMessageexistence");
      final MessageExistence _tmplastMessageExistence;
      if (_tmplastMessageExistence_i == -1) {
        _tmplastMessageExistence = null;
      } else {
        final MessageExistence _tmplastMessageExistence_v;
        final String _tmplastMessageExistence_v_db;
        if (cursor.isNull(_tmplastMessageExistence_i)) { _tmplastMessageExistence_v_db = null; } else { _tmplastMessageExistence_v_db = cursor.getString(_tmplastMessageExistence_i); }
        _tmplastMessageExistence_v = __messageExistenceConverter.fromString(_tmplastMessageExistence_v_db);
        _tmplastMessageExistence = _tmplastMessageExistence_v;
      }
      final int _tmplastMessageMessageStatus_i = CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus");
      final MessageStatus _tmplastMessageMessageStatus;
      if (_tmplastMessageMessageStatus_i == -1) {
        _tmplastMessageMessageStatus = null;
      } else {
        final MessageStatus _tmplastMessageMessageStatus_v;
        final String _tmplastMessageMessageStatus_v_db;
        if (cursor.isNull(_tmplastMessageMessageStatus_i)) { _tmplastMessageMessageStatus_v_db = null; } else { _tmplastMessageMessageStatus_v_db = cursor.getString(_tmplastMessageMessageStatus_i); }
        _tmplastMessageMessageStatus_v = __messageStatusConverter.fromString(_tmplastMessageMessageStatus_v_db);
        _tmplastMessageMessageStatus = _tmplastMessageMessageStatus_v;
      }
      // The constructor arguments follow the DTO's field order: isIncoming, body, fileType,
      // deliveredDate, existence, messageStatus.
      _tmpLastMessage = new LastMessageDto(_tmplastMessageIsIncoming,_tmplastMessageBody,_tmplastMessageFileType,_tmplastMessageDeliveredDate,_tmplastMessageExistence,_tmplastMessageMessageStatus);
    }
    final int _tmpLastCompletelyVisibleLocalId_i = CursorUtil.getColumnIndex(cursor, "lastCompletelyVisibleLocalId");
    final Long _tmpLastCompletelyVisibleLocalId;
    if (_tmpLastCompletelyVisibleLocalId_i == -1) {
      _tmpLastCompletelyVisibleLocalId = null;
    } else {
      final Long _tmpLastCompletelyVisibleLocalId_v;
      if (cursor.isNull(_tmpLastCompletelyVisibleLocalId_i)) { _tmpLastCompletelyVisibleLocalId_v = null; } else { _tmpLastCompletelyVisibleLocalId_v = cursor.getLong(_tmpLastCompletelyVisibleLocalId_i); }
      _tmpLastCompletelyVisibleLocalId = _tmpLastCompletelyVisibleLocalId_v;
    }
    final int _tmpUnreadMessagesCount_i = CursorUtil.getColumnIndex(cursor, "unreadMessagesCount");
    final long _tmpUnreadMessagesCount;
    if (_tmpUnreadMessagesCount_i == -1) {
      _tmpUnreadMessagesCount = 0L;
    } else {
      final long _tmpUnreadMessagesCount_v;
      _tmpUnreadMessagesCount_v = cursor.getLong(_tmpUnreadMessagesCount_i);
      _tmpUnreadMessagesCount = _tmpUnreadMessagesCount_v;
    }
    final int _tmpIsLeaved_i = CursorUtil.getColumnIndex(cursor, "isLeaved");
    final boolean _tmpIsLeaved;
    if (_tmpIsLeaved_i == -1) {
      _tmpIsLeaved = false;
    } else {
      final boolean _tmpIsLeaved_v;
      // Plain boolean columns are read as getInt != 0, so any non-zero stored value counts as
      // true.
      _tmpIsLeaved_v = cursor.getInt(_tmpIsLeaved_i) != 0;
      _tmpIsLeaved = _tmpIsLeaved_v;
    }
    final int _tmpIsDeleted_i = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final boolean _tmpIsDeleted;
    if (_tmpIsDeleted_i == -1) {
      _tmpIsDeleted = false;
    } else {
      final boolean _tmpIsDeleted_v;
      _tmpIsDeleted_v = cursor.getInt(_tmpIsDeleted_i) != 0;
      _tmpIsDeleted = _tmpIsDeleted_v;
    }
    final int _tmpIsPinned_i = CursorUtil.getColumnIndex(cursor, "isPinned");
    final boolean _tmpIsPinned;
    if (_tmpIsPinned_i == -1) {
      _tmpIsPinned = false;
    } else {
      final boolean _tmpIsPinned_v;
      _tmpIsPinned_v = cursor.getInt(_tmpIsPinned_i) != 0;
      _tmpIsPinned = _tmpIsPinned_v;
    }
    final int _tmpParticipantsMsisdn_i = CursorUtil.getColumnIndex(cursor, "participantsMsisdn");
    final List<String> _tmpParticipantsMsisdn;
    if (_tmpParticipantsMsisdn_i == -1) {
      _tmpParticipantsMsisdn = null;
    } else {
      final List<String> _tmpParticipantsMsisdn_v;
      final String _tmpParticipantsMsisdn_v_db;
      if (cursor.isNull(_tmpParticipantsMsisdn_i)) { _tmpParticipantsMsisdn_v_db = null; } else { _tmpParticipantsMsisdn_v_db = cursor.getString(_tmpParticipantsMsisdn_i); }
      // The participant text is decoded by the same converter that wrote it on insert or in
      // updateGroupParticipants.
      _tmpParticipantsMsisdn_v = __msisdnListConverter.fromString(_tmpParticipantsMsisdn_v_db);
      _tmpParticipantsMsisdn = _tmpParticipantsMsisdn_v;
    }
    final int _tmpParticipantsCount_i = CursorUtil.getColumnIndex(cursor, "participantsCount");
    final int _tmpParticipantsCount;
    if (_tmpParticipantsCount_i == -1) {
      _tmpParticipantsCount = 0;
    } else {
      final int _tmpParticipantsCount_v;
      _tmpParticipantsCount_v = cursor.getInt(_tmpParticipantsCount_i);
      _tmpParticipantsCount = _tmpParticipantsCount_v;
    }
    final int _tmpAvatarUri_i = CursorUtil.getColumnIndex(cursor, "avatarUri");
    final String _tmpAvatarUri;
    if (_tmpAvatarUri_i == -1) {
      _tmpAvatarUri = null;
    } else {
      final String _tmpAvatarUri_v;
      if (cursor.isNull(_tmpAvatarUri_i)) { _tmpAvatarUri_v = null; } else { _tmpAvatarUri_v = cursor.getString(_tmpAvatarUri_i); }
      _tmpAvatarUri = _tmpAvatarUri_v;
    }
    final int _tmpBackendAvatarId_i = CursorUtil.getColumnIndex(cursor, "backendAvatarId");
    final Long _tmpBackendAvatarId;
    if (_tmpBackendAvatarId_i == -1) {
      _tmpBackendAvatarId = null;
    } else {
      final Long _tmpBackendAvatarId_v;
      if (cursor.isNull(_tmpBackendAvatarId_i)) { _tmpBackendAvatarId_v = null; } else { _tmpBackendAvatarId_v = cursor.getLong(_tmpBackendAvatarId_i); }
      _tmpBackendAvatarId = _tmpBackendAvatarId_v;
    }
    final int _tmpIsChatBot_i = CursorUtil.getColumnIndex(cursor, "isChatBot");
    final Boolean _tmpIsChatBot;
    if (_tmpIsChatBot_i == -1) {
      _tmpIsChatBot = null;
    } else {
      final Boolean _tmpIsChatBot_v;
      // isChatBot keeps its third state: a NULL column gives a null Boolean, not false.
      if (cursor.isNull(_tmpIsChatBot_i)) { _tmpIsChatBot_v = null; } else { _tmpIsChatBot_v = cursor.getInt(_tmpIsChatBot_i) != 0; }
      _tmpIsChatBot = _tmpIsChatBot_v;
    }
    final int _tmpChatBotType_i = CursorUtil.getColumnIndex(cursor, "chatBotType");
    final BotType _tmpChatBotType;
    if (_tmpChatBotType_i == -1) {
      _tmpChatBotType = null;
    } else {
      final BotType _tmpChatBotType_v;
      final String _tmpChatBotType_v_db;
      if (cursor.isNull(_tmpChatBotType_i)) { _tmpChatBotType_v_db = null; } else { _tmpChatBotType_v_db = cursor.getString(_tmpChatBotType_i); }
      // Bot type text is decoded by the converter that encoded it at bind position 31.
      _tmpChatBotType_v = __botTypeConverter.fromString(_tmpChatBotType_v_db);
      _tmpChatBotType = _tmpChatBotType_v;
    }
    final int _tmpChatBotInfo_i = CursorUtil.getColumnIndex(cursor, "chatBotInfo");
    final String _tmpChatBotInfo;
    if (_tmpChatBotInfo_i == -1) {
      _tmpChatBotInfo = null;
    } else {
      final String _tmpChatBotInfo_v;
      if (cursor.isNull(_tmpChatBotInfo_i)) { _tmpChatBotInfo_v = null; } else { _tmpChatBotInfo_v = cursor.getString(_tmpChatBotInfo_i); }
      _tmpChatBotInfo = _tmpChatBotInfo_v;
    }
    final int _tmpIsSortTimestampApproximated_i = CursorUtil.getColumnIndex(cursor, "isSortTimestampApproximated");
    final boolean _tmpIsSortTimestampApproximated;
    if (_tmpIsSortTimestampApproximated_i == -1) {
      _tmpIsSortTimestampApproximated = false;
    } else {
      final boolean _tmpIsSortTimestampApproximated_v;
      _tmpIsSortTimestampApproximated_v = cursor.getInt(_tmpIsSortTimestampApproximated_i) != 0;
      _tmpIsSortTimestampApproximated = _tmpIsSortTimestampApproximated_v;
    }
    final int _tmpSortTimestamp_i = CursorUtil.getColumnIndex(cursor, "sortTimestamp");
    final long _tmpSortTimestamp;
    if (_tmpSortTimestamp_i == -1) {
      _tmpSortTimestamp = 0L;
    } else {
      final long _tmpSortTimestamp_v;
      _tmpSortTimestamp_v = cursor.getLong(_tmpSortTimestamp_i);
      _tmpSortTimestamp = _tmpSortTimestamp_v;
    }
    final int _tmpLastTypingText_i = CursorUtil.getColumnIndex(cursor, "lastTypingText");
    final String _tmpLastTypingText;
    if (_tmpLastTypingText_i == -1) {
      _tmpLastTypingText = null;
    } else {
      final String _tmpLastTypingText_v;
      if (cursor.isNull(_tmpLastTypingText_i)) { _tmpLastTypingText_v = null; } else { _tmpLastTypingText_v = cursor.getString(_tmpLastTypingText_i); }
      _tmpLastTypingText = _tmpLastTypingText_v;
    }
    final int _tmpLastQuotedMessageId_i = CursorUtil.getColumnIndex(cursor, "lastQuotedMessageId");
    final Long _tmpLastQuotedMessageId;
    if (_tmpLastQuotedMessageId_i == -1) {
      _tmpLastQuotedMessageId = null;
    } else {
      final Long _tmpLastQuotedMessageId_v;
      if (cursor.isNull(_tmpLastQuotedMessageId_i)) { _tmpLastQuotedMessageId_v = null; } else { _tmpLastQuotedMessageId_v = cursor.getLong(_tmpLastQuotedMessageId_i); }
      _tmpLastQuotedMessageId = _tmpLastQuotedMessageId_v;
    }
    final int _tmpLastEditMessageId_i = CursorUtil.getColumnIndex(cursor, "lastEditMessageId");
    final Long _tmpLastEditMessageId;
    if (_tmpLastEditMessageId_i == -1) {
      _tmpLastEditMessageId = null;
    } else {
      final Long _tmpLastEditMessageId_v;
      if (cursor.isNull(_tmpLastEditMessageId_i)) { _tmpLastEditMessageId_v = null; } else { _tmpLastEditMessageId_v = cursor.getLong(_tmpLastEditMessageId_i); }
      _tmpLastEditMessageId = _tmpLastEditMessageId_v;
    }
    final int _tmpCalendarUrl_i = CursorUtil.getColumnIndex(cursor, "calendarUrl");
    final String _tmpCalendarUrl;
    if (_tmpCalendarUrl_i == -1) {
      _tmpCalendarUrl = null;
    } else {
      final String _tmpCalendarUrl_v;
      if (cursor.isNull(_tmpCalendarUrl_i)) { _tmpCalendarUrl_v = null; } else { _tmpCalendarUrl_v = cursor.getString(_tmpCalendarUrl_i); }
      _tmpCalendarUrl = _tmpCalendarUrl_v;
    }
    final int _tmpLatestMessageLocalId_i = CursorUtil.getColumnIndex(cursor, "latestMessageLocalId");
    final long _tmpLatestMessageLocalId;
    if (_tmpLatestMessageLocalId_i == -1) {
      _tmpLatestMessageLocalId = 0L;
    } else {
      final long _tmpLatestMessageLocalId_v;
      _tmpLatestMessageLocalId_v = cursor.getLong(_tmpLatestMessageLocalId_i);
      _tmpLatestMessageLocalId = _tmpLatestMessageLocalId_v;
    }
    final int _tmpIsVisible_i = CursorUtil.getColumnIndex(cursor, "isVisible");
    // The constructor takes 34 values. isVisible is not among them, so it is handled separately
    // below.
    final ChatInfo _objChatInfo = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpLastMessage,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpIsLeaved,_tmpIsDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantsCount,_tmpAvatarUri,_tmpBackendAvatarId,_tmpIsChatBot,_tmpChatBotType,_tmpChatBotInfo,_tmpIsSortTimestampApproximated,_tmpSortTimestamp,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
    // isVisible is applied only when the column exists. Otherwise the object keeps whatever the
    // constructor set, which this class does not control.
    if (_tmpIsVisible_i != -1) {
      final boolean _visVisible;
      _visVisible = cursor.getInt(_tmpIsVisible_i) != 0;
      _objChatInfo.setVisible(_visVisible);
    }
    return _objChatInfo;
  }

  // Splits one joined row into three parts: a ChatInfo from the c.* columns, the
  // unreadMentionsFlag count, and a Message from the m_ columns. Each part is decoded
  // independently, and the Message side can be null without affecting the chat.
  private ChatInfoExtendedDto __entityCursorConverter_ChatInfoExtendedDto(Cursor cursor) {
    final ChatInfo _tmpChatInfo;
    // The chat is null only when all forty ChatInfo columns are absent or NULL. A row written
    // through the adapter always has non-NULL primitive columns such as historyIndex, so such rows
    // take the else branch.
    if ((CursorUtil.getColumnIndex(cursor, "chatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "chatId"))) && (CursorUtil.getColumnIndex(cursor, "chatType") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "chatType"))) && (CursorUtil.getColumnIndex(cursor, "chatTitle") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "chatTitle"))) && (CursorUtil.getColumnIndex(cursor, "chatDescription") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "chatDescription"))) && (CursorUtil.getColumnIndex(cursor, "ownerMsisdn") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "ownerMsisdn"))) && (CursorUtil.getColumnIndex(cursor, "administratorsMsisdn") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "administratorsMsisdn"))) && (CursorUtil.getColumnIndex(cursor, "historyIndex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "historyIndex"))) && (CursorUtil.getColumnIndex(cursor, "readHindex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "readHindex"))) && (CursorUtil.getColumnIndex(cursor, "deletedHindex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "deletedHindex"))) && (CursorUtil.getColumnIndex(cursor, "finalHindex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "finalHindex"))) && (CursorUtil.getColumnIndex(cursor, "replaceHindex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "replaceHindex"))) && (CursorUtil.getColumnIndex(cursor, "msgLastIndex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "msgLastIndex"))) && (CursorUtil.getColumnIndex(cursor, "msgFirstUnreadIndex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "msgFirstUnreadIndex"))) && (CursorUtil.getColumnIndex(cursor, "msgStartIndex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "msgStartIndex"))) && (CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagebody") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagebody"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagefileType") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagefileType"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate"))) && (CursorUtil.getColumnIndex(cursor, "lastMessageexistence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessageexistence"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus"))) && (CursorUtil.getColumnIndex(cursor, "lastCompletelyVisibleLocalId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastCompletelyVisibleLocalId"))) && (CursorUtil.getColumnIndex(cursor, "unreadMessagesCount") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "unreadMessagesCount"))) && (CursorUtil.getColumnIndex(cursor, "isLeaved") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "isLeaved"))) && (CursorUtil.getColumnIndex(cursor, "isDeleted") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "isDeleted"))) && (CursorUtil.getColumnIndex(cursor, "isPinned") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "isPinned"))) && (CursorUtil.getColumnIndex(cursor, "participantsMsisdn") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "participantsMsisdn"))) && (CursorUtil.getColumnIndex(cursor, "participantsCount") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "participantsCount"))) && (CursorUtil.getColumnIndex(cursor, "avatarUri") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "avatarUri"))) && (CursorUtil.getColumnIndex(cursor, "backendAvatarId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "backendAvatarId"))) && (CursorUtil.getColumnIndex(cursor, "isChatBot") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "isChatBot"))) && (CursorUtil.getColumnIndex(cursor, "chatBotType") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "chatBotType"))) && (CursorUtil.getColumnIndex(cursor, "chatBotInfo") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "chatBotInfo"))) && (CursorUtil.getColumnIndex(cursor, "isSortTimestampApproximated") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "isSortTimestampApproximated"))) && (CursorUtil.getColumnIndex(cursor, "sortTimestamp") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "sortTimestamp"))) && (CursorUtil.getColumnIndex(cursor, "lastTypingText") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastTypingText"))) && (CursorUtil.getColumnIndex(cursor, "lastQuotedMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastQuotedMessageId"))) && (CursorUtil.getColumnIndex(cursor, "lastEditMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastEditMessageId"))) && (CursorUtil.getColumnIndex(cursor, "calendarUrl") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "calendarUrl"))) && (CursorUtil.getColumnIndex(cursor, "latestMessageLocalId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "latestMessageLocalId"))) && (CursorUtil.getColumnIndex(cursor, "isVisible") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "isVisible")))) {
      _tmpChatInfo = null;
    } else {
      // Inside this branch each column is decoded exactly as in the plain ChatInfo converter: same
      // names, same defaults, same converters.
      final int _tmpChatId_i = CursorUtil.getColumnIndex(cursor, "chatId");
      final long _tmpChatId;
      if (_tmpChatId_i == -1) {
        _tmpChatId = 0L;
      } else {
        final long _tmpChatId_v;
        _tmpChatId_v = cursor.getLong(_tmpChatId_i);
        _tmpChatId = _tmpChatId_v;
      }
      final int _tmpChatType_i = CursorUtil.getColumnIndex(cursor, "chatType");
      final ChatType _tmpChatType;
      if (_tmpChatType_i == -1) {
        _tmpChatType = null;
      } else {
        final ChatType _tmpChatType_v;
        final String _tmpChatType_v_db;
        if (cursor.isNull(_tmpChatType_i)) { _tmpChatType_v_db = null; } else { _tmpChatType_v_db = cursor.getString(_tmpChatType_i); }
        _tmpChatType_v = __chatTypeConverter.fromString(_tmpChatType_v_db);
        _tmpChatType = _tmpChatType_v;
      }
      final int _tmpChatTitle_i = CursorUtil.getColumnIndex(cursor, "chatTitle");
      final String _tmpChatTitle;
      if (_tmpChatTitle_i == -1) {
        _tmpChatTitle = null;
      } else {
        final String _tmpChatTitle_v;
        if (cursor.isNull(_tmpChatTitle_i)) { _tmpChatTitle_v = null; } else { _tmpChatTitle_v = cursor.getString(_tmpChatTitle_i); }
        _tmpChatTitle = _tmpChatTitle_v;
      }
      final int _tmpChatDescription_i = CursorUtil.getColumnIndex(cursor, "chatDescription");
      final String _tmpChatDescription;
      if (_tmpChatDescription_i == -1) {
        _tmpChatDescription = null;
      } else {
        final String _tmpChatDescription_v;
        if (cursor.isNull(_tmpChatDescription_i)) { _tmpChatDescription_v = null; } else { _tmpChatDescription_v = cursor.getString(_tmpChatDescription_i); }
        _tmpChatDescription = _tmpChatDescription_v;
      }
      final int _tmpOwnerMsisdn_i = CursorUtil.getColumnIndex(cursor, "ownerMsisdn");
      final String _tmpOwnerMsisdn;
      if (_tmpOwnerMsisdn_i == -1) {
        _tmpOwnerMsisdn = null;
      } else {
        final String _tmpOwnerMsisdn_v;
        if (cursor.isNull(_tmpOwnerMsisdn_i)) { _tmpOwnerMsisdn_v = null; } else { _tmpOwnerMsisdn_v = cursor.getString(_tmpOwnerMsisdn_i); }
        _tmpOwnerMsisdn = _tmpOwnerMsisdn_v;
      }
      final int _tmpAdministratorsMsisdn_i = CursorUtil.getColumnIndex(cursor, "administratorsMsisdn");
      final List<String> _tmpAdministratorsMsisdn;
      if (_tmpAdministratorsMsisdn_i == -1) {
        _tmpAdministratorsMsisdn = null;
      } else {
        final List<String> _tmpAdministratorsMsisdn_v;
        final String _tmpAdministratorsMsisdn_v_db;
        if (cursor.isNull(_tmpAdministratorsMsisdn_i)) { _tmpAdministratorsMsisdn_v_db = null; } else { _tmpAdministratorsMsisdn_v_db = cursor.getString(_tmpAdministratorsMsisdn_i); }
        _tmpAdministratorsMsisdn_v = __msisdnListConverter.fromString(_tmpAdministratorsMsisdn_v_db);
        _tmpAdministratorsMsisdn = _tmpAdministratorsMsisdn_v;
      }
      final int _tmpHistoryIndex_i = CursorUtil.getColumnIndex(cursor, "historyIndex");
      final long _tmpHistoryIndex;
      if (_tmpHistoryIndex_i == -1) {
        _tmpHistoryIndex = 0L;
      } else {
        final long _tmpHistoryIndex_v;
        _tmpHistoryIndex_v = cursor.getLong(_tmpHistoryIndex_i);
        _tmpHistoryIndex = _tmpHistoryIndex_v;
      }
      final int _tmpReadHindex_i = CursorUtil.getColumnIndex(cursor, "readHindex");
      final long _tmpReadHindex;
      if (_tmpReadHindex_i == -1) {
        _tmpReadHindex = 0L;
      } else {
        final long _tmpReadHindex_v;
        _tmpReadHindex_v = cursor.getLong(_tmpReadHindex_i);
        _tmpReadHindex = _tmpReadHindex_v;
      }
      final int _tmpDeletedHindex_i = CursorUtil.getColumnIndex(cursor, "deletedHindex");
      final long _tmpDeletedHindex;
      if (_tmpDeletedHindex_i == -1) {
        _tmpDeletedHindex = 0L;
      } else {
        final long _tmpDeletedHindex_v;
        _tmpDeletedHindex_v = cursor.getLong(_tmpDeletedHindex_i);
        _tmpDeletedHindex = _tmpDeletedHindex_v;
      }
      final int _tmpFinalHindex_i = CursorUtil.getColumnIndex(cursor, "finalHindex");
      final long _tmpFinalHindex;
      if (_tmpFinalHindex_i == -1) {
        _tmpFinalHindex = 0L;
      } else {
        final long _tmpFinalHindex_v;
        _tmpFinalHindex_v = cursor.getLong(_tmpFinalHindex_i);
        _tmpFinalHindex = _tmpFinalHindex_v;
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
      final int _tmpMsgLastIndex_i = CursorUtil.getColumnIndex(cursor, "msgLastIndex");
      final long _tmpMsgLastIndex;
      if (_tmpMsgLastIndex_i == -1) {
        _tmpMsgLastIndex = 0L;
      } else {
        final long _tmpMsgLastIndex_v;
        _tmpMsgLastIndex_v = cursor.getLong(_tmpMsgLastIndex_i);
        _tmpMsgLastIndex = _tmpMsgLastIndex_v;
      }
      final int _tmpMsgFirstUnreadIndex_i = CursorUtil.getColumnIndex(cursor, "msgFirstUnreadIndex");
      final Long _tmpMsgFirstUnreadIndex;
      if (_tmpMsgFirstUnreadIndex_i == -1) {
        _tmpMsgFirstUnreadIndex = null;
      } else {
        final Long _tmpMsgFirstUnreadIndex_v;
        if (cursor.isNull(_tmpMsgFirstUnreadIndex_i)) { _tmpMsgFirstUnreadIndex_v = null; } else { _tmpMsgFirstUnreadIndex_v = cursor.getLong(_tmpMsgFirstUnreadIndex_i); }
        _tmpMsgFirstUnreadIndex = _tmpMsgFirstUnreadIndex_v;
      }
      final int _tmpMsgStartIndex_i = CursorUtil.getColumnIndex(cursor, "msgStartIndex");
      final long _tmpMsgStartIndex;
      if (_tmpMsgStartIndex_i == -1) {
        _tmpMsgStartIndex = 0L;
      } else {
        final long _tmpMsgStartIndex_v;
        _tmpMsgStartIndex_v = cursor.getLong(_tmpMsgStartIndex_i);
        _tmpMsgStartIndex = _tmpMsgStartIndex_v;
      }
      final LastMessageDto _tmpLastMessage;
      // The same six-column rule for the embedded last message as in the plain ChatInfo converter.
      if ((CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagebody") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagebody"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagefileType") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagefileType"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate"))) && (CursorUtil.getColumnIndex(cursor, "lastMessageexistence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessageexistence"))) && (CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus")))) {
        _tmpLastMessage = null;
      } else {
        final int _tmplastMessageIsIncoming_i = CursorUtil.getColumnIndex(cursor, "lastMessageisIncoming");
        final Boolean _tmplastMessageIsIncoming;
        if (_tmplastMessageIsIncoming_i == -1) {
          _tmplastMessageIsIncoming = null;
        } else {
          final Boolean _tmplastMessageIsIncoming_v;
          if (cursor.isNull(_tmplastMessageIsIncoming_i)) { _tmplastMessageIsIncoming_v = null; } else { _tmplastMessageIsIncoming_v = cursor.getInt(_tmplastMessageIsIncoming_i) != 0; }
          _tmplastMessageIsIncoming = _tmplastMessageIsIncoming_v;
        }
        final int _tmplastMessageBody_i = CursorUtil.getColumnIndex(cursor, "lastMessagebody");
        final String _tmplastMessageBody;
        if (_tmplastMessageBody_i == -1) {
          _tmplastMessageBody = null;
        } else {
          final String _tmplastMessageBody_v;
          if (cursor.isNull(_tmplastMessageBody_i)) { _tmplastMessageBody_v = null; } else { _tmplastMessageBody_v = cursor.getString(_tmplastMessageBody_i); }
          _tmplastMessageBody = _tmplastMessageBody_v;
        }
        final int _tmplastMessageFileType_i = CursorUtil.getColumnIndex(cursor, "lastMessagefileType");
        final MessageFileType _tmplastMessageFileType;
        if (_tmplastMessageFileType_i == -1) {
          _tmplastMessageFileType = null;
        } else {
          final MessageFileType _tmplastMessageFileType_v;
          final String _tmplastMessageFileType_v_db;
          if (cursor.isNull(_tmplastMessageFileType_i)) { _tmplastMessageFileType_v_db = null; } else { _tmplastMessageFileType_v_db = cursor.getString(_tmplastMessageFileType_i); }
          _tmplastMessageFileType_v = __messageFileTypeConverter.fromString(_tmplastMessageFileType_v_db);
          _tmplastMessageFileType = _tmplastMessageFileType_v;
        }
        final int _tmplastMessageDeliveredDate_i = CursorUtil.getColumnIndex(cursor, "lastMessagedeliveredDate");
        final long _tmplastMessageDeliveredDate;
        if (_tmplastMessageDeliveredDate_i == -1) {
          _tmplastMessageDeliveredDate = 0L;
        } else {
          final long _tmplastMessageDeliveredDate_v;
          _tmplastMessageDeliveredDate_v = cursor.getLong(_tmplastMessageDeliveredDate_i);
          _tmplastMessageDeliveredDate = _tmplastMessageDeliveredDate_v;
        }
        final int _tmplastMessageExistence_i = CursorUtil.getColumnIndex(cursor, "lastMessageexistence");
        final MessageExistence _tmplastMessageExistence;
        if (_tmplastMessageExistence_i == -1) {
          _tmplastMessageExistence = null;
        } else {
          final MessageExistence _tmplastMessageExistence_v;
          final String _tmplastMessageExistence_v_db;
          if (cursor.isNull(_tmplastMessageExistence_i)) { _tmplastMessageExistence_v_db = null; } else { _tmplastMessageExistence_v_db = cursor.getString(_tmplastMessageExistence_i); }
          _tmplastMessageExistence_v = __messageExistenceConverter.fromString(_tmplastMessageExistence_v_db);
          _tmplastMessageExistence = _tmplastMessageExistence_v;
        }
        final int _tmplastMessageMessageStatus_i = CursorUtil.getColumnIndex(cursor, "lastMessagemessageStatus");
        final MessageStatus _tmplastMessageMessageStatus;
        if (_tmplastMessageMessageStatus_i == -1) {
          _tmplastMessageMessageStatus = null;
        } else {
          final MessageStatus _tmplastMessageMessageStatus_v;
          final String _tmplastMessageMessageStatus_v_db;
          if (cursor.isNull(_tmplastMessageMessageStatus_i)) { _tmplastMessageMessageStatus_v_db = null; } else { _tmplastMessageMessageStatus_v_db = cursor.getString(_tmplastMessageMessageStatus_i); }
          _tmplastMessageMessageStatus_v = __messageStatusConverter.fromString(_tmplastMessageMessageStatus_v_db);
          _tmplastMessageMessageStatus = _tmplastMessageMessageStatus_v;
        }
        _tmpLastMessage = new LastMessageDto(_tmplastMessageIsIncoming,_tmplastMessageBody,_tmplastMessageFileType,_tmplastMessageDeliveredDate,_tmplastMessageExistence,_tmplastMessageMessageStatus);
      }
      final int _tmpLastCompletelyVisibleLocalId_i = CursorUtil.getColumnIndex(cursor, "lastCompletelyVisibleLocalId");
      final Long _tmpLastCompletelyVisibleLocalId;
      if (_tmpLastCompletelyVisibleLocalId_i == -1) {
        _tmpLastCompletelyVisibleLocalId = null;
      } else {
        final Long _tmpLastCompletelyVisibleLocalId_v;
        if (cursor.isNull(_tmpLastCompletelyVisibleLocalId_i)) { _tmpLastCompletelyVisibleLocalId_v = null; } else { _tmpLastCompletelyVisibleLocalId_v = cursor.getLong(_tmpLastCompletelyVisibleLocalId_i); }
        _tmpLastCompletelyVisibleLocalId = _tmpLastCompletelyVisibleLocalId_v;
      }
      final int _tmpUnreadMessagesCount_i = CursorUtil.getColumnIndex(cursor, "unreadMessagesCount");
      final long _tmpUnreadMessagesCount;
      if (_tmpUnreadMessagesCount_i == -1) {
        _tmpUnreadMessagesCount = 0L;
      } else {
        final long _tmpUnreadMessagesCount_v;
        _tmpUnreadMessagesCount_v = cursor.getLong(_tmpUnreadMessagesCount_i);
        _tmpUnreadMessagesCount = _tmpUnreadMessagesCount_v;
      }
      final int _tmpIsLeaved_i = CursorUtil.getColumnIndex(cursor, "isLeaved");
      final boolean _tmpIsLeaved;
      if (_tmpIsLeaved_i == -1) {
        _tmpIsLeaved = false;
      } else {
        final boolean _tmpIsLeaved_v;
        _tmpIsLeaved_v = cursor.getInt(_tmpIsLeaved_i) != 0;
        _tmpIsLeaved = _tmpIsLeaved_v;
      }
      final int _tmpIsDeleted_i = CursorUtil.getColumnIndex(cursor, "isDeleted");
      final boolean _tmpIsDeleted;
      if (_tmpIsDeleted_i == -1) {
        _tmpIsDeleted = false;
      } else {
        final boolean _tmpIsDeleted_v;
        _tmpIsDeleted_v = cursor.getInt(_tmpIsDeleted_i) != 0;
        _tmpIsDeleted = _tmpIsDeleted_v;
      }
      final int _tmpIsPinned_i = CursorUtil.getColumnIndex(cursor, "isPinned");
      final boolean _tmpIsPinned;
      if (_tmpIsPinned_i == -1) {
        _tmpIsPinned = false;
      } else {
        final boolean _tmpIsPinned_v;
        _tmpIsPinned_v = cursor.getInt(_tmpIsPinned_i) != 0;
        _tmpIsPinned = _tmpIsPinned_v;
      }
      final int _tmpParticipantsMsisdn_i = CursorUtil.getColumnIndex(cursor, "participantsMsisdn");
      final List<String> _tmpParticipantsMsisdn;
      if (_tmpParticipantsMsisdn_i == -1) {
        _tmpParticipantsMsisdn = null;
      } else {
        final List<String> _tmpParticipantsMsisdn_v;
        final String _tmpParticipantsMsisdn_v_db;
        if (cursor.isNull(_tmpParticipantsMsisdn_i)) { _tmpParticipantsMsisdn_v_db = null; } else { _tmpParticipantsMsisdn_v_db = cursor.getString(_tmpParticipantsMsisdn_i); }
        _tmpParticipantsMsisdn_v = __msisdnListConverter.fromString(_tmpParticipantsMsisdn_v_db);
        _tmpParticipantsMsisdn = _tmpParticipantsMsisdn_v;
      }
      final int _tmpParticipantsCount_i = CursorUtil.getColumnIndex(cursor, "participantsCount");
      final int _tmpParticipantsCount;
      if (_tmpParticipantsCount_i == -1) {
        _tmpParticipantsCount = 0;
      } else {
        final int _tmpParticipantsCount_v;
        _tmpParticipantsCount_v = cursor.getInt(_tmpParticipantsCount_i);
        _tmpParticipantsCount = _tmpParticipantsCount_v;
      }
      final int _tmpAvatarUri_i = CursorUtil.getColumnIndex(cursor, "avatarUri");
      final String _tmpAvatarUri;
      if (_tmpAvatarUri_i == -1) {
        _tmpAvatarUri = null;
      } else {
        final String _tmpAvatarUri_v;
        if (cursor.isNull(_tmpAvatarUri_i)) { _tmpAvatarUri_v = null; } else { _tmpAvatarUri_v = cursor.getString(_tmpAvatarUri_i); }
        _tmpAvatarUri = _tmpAvatarUri_v;
      }
      final int _tmpBackendAvatarId_i = CursorUtil.getColumnIndex(cursor, "backendAvatarId");
      final Long _tmpBackendAvatarId;
      if (_tmpBackendAvatarId_i == -1) {
        _tmpBackendAvatarId = null;
      } else {
        final Long _tmpBackendAvatarId_v;
        if (cursor.isNull(_tmpBackendAvatarId_i)) { _tmpBackendAvatarId_v = null; } else { _tmpBackendAvatarId_v = cursor.getLong(_tmpBackendAvatarId_i); }
        _tmpBackendAvatarId = _tmpBackendAvatarId_v;
      }
      final int _tmpIsChatBot_i = CursorUtil.getColumnIndex(cursor, "isChatBot");
      final Boolean _tmpIsChatBot;
      if (_tmpIsChatBot_i == -1) {
        _tmpIsChatBot = null;
      } else {
        final Boolean _tmpIsChatBot_v;
        if (cursor.isNull(_tmpIsChatBot_i)) { _tmpIsChatBot_v = null; } else { _tmpIsChatBot_v = cursor.getInt(_tmpIsChatBot_i) != 0; }
        _tmpIsChatBot = _tmpIsChatBot_v;
      }
      final int _tmpChatBotType_i = CursorUtil.getColumnIndex(cursor, "chatBotType");
      final BotType _tmpChatBotType;
      if (_tmpChatBotType_i == -1) {
        _tmpChatBotType = null;
      } else {
        final BotType _tmpChatBotType_v;
        final String _tmpChatBotType_v_db;
        if (cursor.isNull(_tmpChatBotType_i)) { _tmpChatBotType_v_db = null; } else { _tmpChatBotType_v_db = cursor.getString(_tmpChatBotType_i); }
        _tmpChatBotType_v = __botTypeConverter.fromString(_tmpChatBotType_v_db);
        _tmpChatBotType = _tmpChatBotType_v;
      }
      final int _tmpChatBotInfo_i = CursorUtil.getColumnIndex(cursor, "chatBotInfo");
      final String _tmpChatBotInfo;
      if (_tmpChatBotInfo_i == -1) {
        _tmpChatBotInfo = null;
      } else {
        final String _tmpChatBotInfo_v;
        if (cursor.isNull(_tmpChatBotInfo_i)) { _tmpChatBotInfo_v = null; } else { _tmpChatBotInfo_v = cursor.getString(_tmpChatBotInfo_i); }
        _tmpChatBotInfo = _tmpChatBotInfo_v;
      }
      final int _tmpIsSortTimestampApproximated_i = CursorUtil.getColumnIndex(cursor, "isSortTimestampApproximated");
      final boolean _tmpIsSortTimestampApproximated;
      if (_tmpIsSortTimestampApproximated_i == -1) {
        _tmpIsSortTimestampApproximated = false;
      } else {
        final boolean _tmpIsSortTimestampApproximated_v;
        _tmpIsSortTimestampApproximated_v = cursor.getInt(_tmpIsSortTimestampApproximated_i) != 0;
        _tmpIsSortTimestampApproximated = _tmpIsSortTimestampApproximated_v;
      }
      final int _tmpSortTimestamp_i = CursorUtil.getColumnIndex(cursor, "sortTimestamp");
      final long _tmpSortTimestamp;
      if (_tmpSortTimestamp_i == -1) {
        _tmpSortTimestamp = 0L;
      } else {
        final long _tmpSortTimestamp_v;
        _tmpSortTimestamp_v = cursor.getLong(_tmpSortTimestamp_i);
        _tmpSortTimestamp = _tmpSortTimestamp_v;
      }
      final int _tmpLastTypingText_i = CursorUtil.getColumnIndex(cursor, "lastTypingText");
      final String _tmpLastTypingText;
      if (_tmpLastTypingText_i == -1) {
        _tmpLastTypingText = null;
      } else {
        final String _tmpLastTypingText_v;
        if (cursor.isNull(_tmpLastTypingText_i)) { _tmpLastTypingText_v = null; } else { _tmpLastTypingText_v = cursor.getString(_tmpLastTypingText_i); }
        _tmpLastTypingText = _tmpLastTypingText_v;
      }
      final int _tmpLastQuotedMessageId_i = CursorUtil.getColumnIndex(cursor, "lastQuotedMessageId");
      final Long _tmpLastQuotedMessageId;
      if (_tmpLastQuotedMessageId_i == -1) {
        _tmpLastQuotedMessageId = null;
      } else {
        final Long _tmpLastQuotedMessageId_v;
        if (cursor.isNull(_tmpLastQuotedMessageId_i)) { _tmpLastQuotedMessageId_v = null; } else { _tmpLastQuotedMessageId_v = cursor.getLong(_tmpLastQuotedMessageId_i); }
        _tmpLastQuotedMessageId = _tmpLastQuotedMessageId_v;
      }
      final int _tmpLastEditMessageId_i = CursorUtil.getColumnIndex(cursor, "lastEditMessageId");
      final Long _tmpLastEditMessageId;
      if (_tmpLastEditMessageId_i == -1) {
        _tmpLastEditMessageId = null;
      } else {
        final Long _tmpLastEditMessageId_v;
        if (cursor.isNull(_tmpLastEditMessageId_i)) { _tmpLastEditMessageId_v = null; } else { _tmpLastEditMessageId_v = cursor.getLong(_tmpLastEditMessageId_i); }
        _tmpLastEditMessageId = _tmpLastEditMessageId_v;
      }
      final int _tmpCalendarUrl_i = CursorUtil.getColumnIndex(cursor, "calendarUrl");
      final String _tmpCalendarUrl;
      if (_tmpCalendarUrl_i == -1) {
        _tmpCalendarUrl = null;
      } else {
        final String _tmpCalendarUrl_v;
        if (cursor.isNull(_tmpCalendarUrl_i)) { _tmpCalendarUrl_v = null; } else { _tmpCalendarUrl_v = cursor.getString(_tmpCalendarUrl_i); }
        _tmpCalendarUrl = _tmpCalendarUrl_v;
      }
      final int _tmpLatestMessageLocalId_i = CursorUtil.getColumnIndex(cursor, "latestMessageLocalId");
      final long _tmpLatestMessageLocalId;
      if (_tmpLatestMessageLocalId_i == -1) {
        _tmpLatestMessageLocalId = 0L;
      } else {
        final long _tmpLatestMessageLocalId_v;
        _tmpLatestMessageLocalId_v = cursor.getLong(_tmpLatestMessageLocalId_i);
        _tmpLatestMessageLocalId = _tmpLatestMessageLocalId_v;
      }
      // isVisible here is the chat's own column. The message's visibility comes from m_isVisible,
      // which the alias keeps distinct.
      final int _tmpIsVisible_i = CursorUtil.getColumnIndex(cursor, "isVisible");
      final ChatInfo _objChatInfo = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpLastMessage,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpIsLeaved,_tmpIsDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantsCount,_tmpAvatarUri,_tmpBackendAvatarId,_tmpIsChatBot,_tmpChatBotType,_tmpChatBotInfo,_tmpIsSortTimestampApproximated,_tmpSortTimestamp,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
      if (_tmpIsVisible_i != -1) {
        final boolean _visVisible;
        _visVisible = cursor.getInt(_tmpIsVisible_i) != 0;
        _objChatInfo.setVisible(_visVisible);
      }
      _tmpChatInfo = _objChatInfo;
    }
    // Holds the value of the COUNT subquery, so it can be any non-negative number, not just 0 or
    // 1. An absent column gives 0.
    final int _tmpUnreadMentionsFlag_i = CursorUtil.getColumnIndex(cursor, "unreadMentionsFlag");
    final long _tmpUnreadMentionsFlag;
    if (_tmpUnreadMentionsFlag_i == -1) {
      _tmpUnreadMentionsFlag = 0L;
    } else {
      final long _tmpUnreadMentionsFlag_v;
      _tmpUnreadMentionsFlag_v = cursor.getLong(_tmpUnreadMentionsFlag_i);
      _tmpUnreadMentionsFlag = _tmpUnreadMentionsFlag_v;
    }
    final Message _tmpMessage;
    // The Message is null when every m_ column is absent or NULL. That is what the LEFT JOIN
    // produces when no message has localId equal to latestMessageLocalId, for example a chat with
    // no messages saved yet.
    if ((CursorUtil.getColumnIndex(cursor, "m_localId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_localId"))) && (CursorUtil.getColumnIndex(cursor, "m_chatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_chatId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_id") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_id"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_chatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_chatId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_messageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_messageId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_calId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_calId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventStart") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventStart"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventEnd") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventEnd"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventRemind") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventRemind"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventTitle") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventTitle"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventPlace") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventPlace"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventDescription") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventDescription"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_needSync") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_needSync"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventUrl") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventUrl"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventRRule") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventRRule"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventParentCalId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventParentCalId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventExDates") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventExDates"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventRecurrence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventRecurrence"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventLastModified") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventLastModified"))) && (CursorUtil.getColumnIndex(cursor, "m_messageIndex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_messageIndex"))) && (CursorUtil.getColumnIndex(cursor, "m_replaceHindex") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_replaceHindex"))) && (CursorUtil.getColumnIndex(cursor, "m_messageIdForSorting") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_messageIdForSorting"))) && (CursorUtil.getColumnIndex(cursor, "m_smscMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_smscMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_serviceMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_serviceMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_senderUserMsisdn") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_senderUserMsisdn"))) && (CursorUtil.getColumnIndex(cursor, "m_recipientUserMsisdn") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_recipientUserMsisdn"))) && (CursorUtil.getColumnIndex(cursor, "m_isIncoming") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_isIncoming"))) && (CursorUtil.getColumnIndex(cursor, "m_channel") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_channel"))) && (CursorUtil.getColumnIndex(cursor, "m_status") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_status"))) && (CursorUtil.getColumnIndex(cursor, "m_statusCode") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_statusCode"))) && (CursorUtil.getColumnIndex(cursor, "m_existence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_existence"))) && (CursorUtil.getColumnIndex(cursor, "m_body") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_body"))) && (CursorUtil.getColumnIndex(cursor, "m_fileType") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileType"))) && (CursorUtil.getColumnIndex(cursor, "m_fileId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileId"))) && (CursorUtil.getColumnIndex(cursor, "m_fileName") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileName"))) && (CursorUtil.getColumnIndex(cursor, "m_fileSize") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileSize"))) && (CursorUtil.getColumnIndex(cursor, "m_fileUri") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileUri"))) && (CursorUtil.getColumnIndex(cursor, "m_fileLocalPath") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileLocalPath"))) && (CursorUtil.getColumnIndex(cursor, "m_filePreviewId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_filePreviewId"))) && (CursorUtil.getColumnIndex(cursor, "m_filePreviewUri") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_filePreviewUri"))) && (CursorUtil.getColumnIndex(cursor, "m_filePreviewLocalPath") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_filePreviewLocalPath"))) && (CursorUtil.getColumnIndex(cursor, "m_fileUploadStatus") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileUploadStatus"))) && (CursorUtil.getColumnIndex(cursor, "m_fileDownloadStatus") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_fileDownloadStatus"))) && (CursorUtil.getColumnIndex(cursor, "m_postUnixTimestampInMs") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_postUnixTimestampInMs"))) && (CursorUtil.getColumnIndex(cursor, "m_sentUnixTimestampInMs") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_sentUnixTimestampInMs"))) && (CursorUtil.getColumnIndex(cursor, "m_deliveredUnixTimestampInMs") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_deliveredUnixTimestampInMs"))) && (CursorUtil.getColumnIndex(cursor, "m_readUnixTimestampInMs") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_readUnixTimestampInMs"))) && (CursorUtil.getColumnIndex(cursor, "m_replaceUnixTimestampInMs") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_replaceUnixTimestampInMs"))) && (CursorUtil.getColumnIndex(cursor, "m_prevMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_prevMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_nextMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_nextMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_firstBySameUser") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_firstBySameUser"))) && (CursorUtil.getColumnIndex(cursor, "m_lastBySameUser") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_lastBySameUser"))) && (CursorUtil.getColumnIndex(cursor, "m_firstInDay") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_firstInDay"))) && (CursorUtil.getColumnIndex(cursor, "m_firstInUnread") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_firstInUnread"))) && (CursorUtil.getColumnIndex(cursor, "m_bodyView") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_bodyView"))) && (CursorUtil.getColumnIndex(cursor, "m_quotedChatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_quotedChatId"))) && (CursorUtil.getColumnIndex(cursor, "m_quotedMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_quotedMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_quotedSmscMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_quotedSmscMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_quotedText") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_quotedText"))) && (CursorUtil.getColumnIndex(cursor, "m_isForwardedMessage") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_isForwardedMessage"))) && (CursorUtil.getColumnIndex(cursor, "m_forwardedSenderMsisdn") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_forwardedSenderMsisdn"))) && (CursorUtil.getColumnIndex(cursor, "m_forwardedChatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_forwardedChatId"))) && (CursorUtil.getColumnIndex(cursor, "m_forwardedMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_forwardedMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_forwardedSmscMessageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_forwardedSmscMessageId"))) && (CursorUtil.getColumnIndex(cursor, "m_domainMentionsScope") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_domainMentionsScope"))) && (CursorUtil.getColumnIndex(cursor, "m_isVisible") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_isVisible"))) && (CursorUtil.getColumnIndex(cursor, "m_showAvatar") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_showAvatar")))) {
      _tmpMessage = null;
    } else {
      // m_localId is nullable, so a Message built here may carry a null local id.
      final int _tmpmLocalId_i = CursorUtil.getColumnIndex(cursor, "m_localId");
      final Long _tmpmLocalId;
      if (_tmpmLocalId_i == -1) {
        _tmpmLocalId = null;
      } else {
        final Long _tmpmLocalId_v;
        if (cursor.isNull(_tmpmLocalId_i)) { _tmpmLocalId_v = null; } else { _tmpmLocalId_v = cursor.getLong(_tmpmLocalId_i); }
        _tmpmLocalId = _tmpmLocalId_v;
      }
      // m_chatId is read as a primitive; because the message row exists in this branch, its own
      // chatId is used.
      final int _tmpmChatId_i = CursorUtil.getColumnIndex(cursor, "m_chatId");
      final long _tmpmChatId;
      if (_tmpmChatId_i == -1) {
        _tmpmChatId = 0L;
      } else {
        final long _tmpmChatId_v;
        _tmpmChatId_v = cursor.getLong(_tmpmChatId_i);
        _tmpmChatId = _tmpmChatId_v;
      }
      final CalRecord _tmpmCalRecord;
      // The embedded CalRecord is null when all seventeen m_calrec_ columns are absent or NULL, as
      // for a message without a calendar record.
      if ((CursorUtil.getColumnIndex(cursor, "m_calrec_id") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_id"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_chatId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_chatId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_messageId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_messageId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_calId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_calId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventStart") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventStart"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventEnd") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventEnd"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventRemind") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventRemind"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventTitle") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventTitle"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventPlace") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventPlace"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventDescription") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventDescription"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_needSync") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_needSync"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventUrl") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventUrl"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventRRule") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventRRule"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventParentCalId") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventParentCalId"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventExDates") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventExDates"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventRecurrence") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventRecurrence"))) && (CursorUtil.getColumnIndex(cursor, "m_calrec_eventLastModified") == -1 || cursor.isNull(CursorUtil.getColumnIndex(cursor, "m_calrec_eventLastModified")))) {
        _tmpmCalRecord = null;
      } else {
        final int _tmpmcalrecId_i = CursorUtil.getColumnIndex(cursor, "m_calrec_id");
        final Long _tmpmcalrecId;
        if (_tmpmcalrecId_i == -1) {
          _tmpmcalrecId = null;
        } else {
          final Long _tmpmcalrecId_v;
          if (cursor.isNull(_tmpmcalrecId_i)) { _tmpmcalrecId_v = null; } else { _tmpmcalrecId_v = cursor.getLong(_tmpmcalrecId_i); }
          _tmpmcalrecId = _tmpmcalrecId_v;
        }
        final int _tmpmcalrecChatId_i = CursorUtil.getColumnIndex(cursor, "m_calrec_chatId");
        final long _tmpmcalrecChatId;
        if (_tmpmcalrecChatId_i == -1) {
          _tmpmcalrecChatId = 0L;
        } else {
          final long _tmpmcalrecChatId_v;
          _tmpmcalrecChatId_v = cursor.getLong(_tmpmcalrecChatId_i);
          _tmpmcalrecChatId = _tmpmcalrecChatId_v;
        }
        final int _tmpmcalrecMessageId_i = CursorUtil.getColumnIndex(cursor, "m_calrec_messageId");
        final Long _tmpmcalrecMessageId;
        if (_tmpmcalrecMessageId_i == -1) {
          _tmpmcalrecMessageId = null;
        } else {
          final Long _tmpmcalrecMessageId_v;
          if (cursor.isNull(_tmpmcalrecMessageId_i)) { _tmpmcalrecMessageId_v = null; } else { _tmpmcalrecMessageId_v = cursor.getLong(_tmpmcalrecMessageId_i); }
          _tmpmcalrecMessageId = _tmpmcalrecMessageId_v;
        }
        final int _tmpmcalrecCalId_i = CursorUtil.getColumnIndex(cursor, "m_calrec_calId");
        final Long _tmpmcalrecCalId;
        if (_tmpmcalrecCalId_i == -1) {
          _tmpmcalrecCalId = null;
        } else {
          final Long _tmpmcalrecCalId_v;
          if (cursor.isNull(_tmpmcalrecCalId_i)) { _tmpmcalrecCalId_v = null; } else { _tmpmcalrecCalId_v = cursor.getLong(_tmpmcalrecCalId_i); }
          _tmpmcalrecCalId = _tmpmcalrecCalId_v;
        }
        final int _tmpmcalrecEventStart_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventStart");
        final long _tmpmcalrecEventStart;
        if (_tmpmcalrecEventStart_i == -1) {
          _tmpmcalrecEventStart = 0L;
        } else {
          final long _tmpmcalrecEventStart_v;
          _tmpmcalrecEventStart_v = cursor.getLong(_tmpmcalrecEventStart_i);
          _tmpmcalrecEventStart = _tmpmcalrecEventStart_v;
        }
        final int _tmpmcalrecEventEnd_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventEnd");
        final long _tmpmcalrecEventEnd;
        if (_tmpmcalrecEventEnd_i == -1) {
          _tmpmcalrecEventEnd = 0L;
        } else {
          final long _tmpmcalrecEventEnd_v;
          _tmpmcalrecEventEnd_v = cursor.getLong(_tmpmcalrecEventEnd_i);
          _tmpmcalrecEventEnd = _tmpmcalrecEventEnd_v;
        }
        final int _tmpmcalrecEventRemind_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventRemind");
        final long _tmpmcalrecEventRemind;
        if (_tmpmcalrecEventRemind_i == -1) {
          _tmpmcalrecEventRemind = 0L;
        } else {
          final long _tmpmcalrecEventRemind_v;
          _tmpmcalrecEventRemind_v = cursor.getLong(_tmpmcalrecEventRemind_i);
          _tmpmcalrecEventRemind = _tmpmcalrecEventRemind_v;
        }
        final int _tmpmcalrecEventTitle_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventTitle");
        final String _tmpmcalrecEventTitle;
        if (_tmpmcalrecEventTitle_i == -1) {
          _tmpmcalrecEventTitle = null;
        } else {
          final String _tmpmcalrecEventTitle_v;
          if (cursor.isNull(_tmpmcalrecEventTitle_i)) { _tmpmcalrecEventTitle_v = null; } else { _tmpmcalrecEventTitle_v = cursor.getString(_tmpmcalrecEventTitle_i); }
          _tmpmcalrecEventTitle = _tmpmcalrecEventTitle_v;
        }
        final int _tmpmcalrecEventPlace_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventPlace");
        final String _tmpmcalrecEventPlace;
        if (_tmpmcalrecEventPlace_i == -1) {
          _tmpmcalrecEventPlace = null;
        } else {
          final String _tmpmcalrecEventPlace_v;
          if (cursor.isNull(_tmpmcalrecEventPlace_i)) { _tmpmcalrecEventPlace_v = null; } else { _tmpmcalrecEventPlace_v = cursor.getString(_tmpmcalrecEventPlace_i); }
          _tmpmcalrecEventPlace = _tmpmcalrecEventPlace_v;
        }
        final int _tmpmcalrecEventDescription_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventDescription");
        final String _tmpmcalrecEventDescription;
        if (_tmpmcalrecEventDescription_i == -1) {
          _tmpmcalrecEventDescription = null;
        } else {
          final String _tmpmcalrecEventDescription_v;
          if (cursor.isNull(_tmpmcalrecEventDescription_i)) { _tmpmcalrecEventDescription_v = null; } else { _tmpmcalrecEventDescription_v = cursor.getString(_tmpmcalrecEventDescription_i); }
          _tmpmcalrecEventDescription = _tmpmcalrecEventDescription_v;
        }
        final int _tmpmcalrecNeedSync_i = CursorUtil.getColumnIndex(cursor, "m_calrec_needSync");
        final boolean _tmpmcalrecNeedSync;
        if (_tmpmcalrecNeedSync_i == -1) {
          _tmpmcalrecNeedSync = false;
        } else {
          final boolean _tmpmcalrecNeedSync_v;
          _tmpmcalrecNeedSync_v = cursor.getInt(_tmpmcalrecNeedSync_i) != 0;
          _tmpmcalrecNeedSync = _tmpmcalrecNeedSync_v;
        }
        final int _tmpmcalrecEventUrl_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventUrl");
        final String _tmpmcalrecEventUrl;
        if (_tmpmcalrecEventUrl_i == -1) {
          _tmpmcalrecEventUrl = null;
        } else {
          final String _tmpmcalrecEventUrl_v;
          if (cursor.isNull(_tmpmcalrecEventUrl_i)) { _tmpmcalrecEventUrl_v = null; } else { _tmpmcalrecEventUrl_v = cursor.getString(_tmpmcalrecEventUrl_i); }
          _tmpmcalrecEventUrl = _tmpmcalrecEventUrl_v;
        }
        final int _tmpmcalrecEventRRule_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventRRule");
        final String _tmpmcalrecEventRRule;
        if (_tmpmcalrecEventRRule_i == -1) {
          _tmpmcalrecEventRRule = null;
        } else {
          final String _tmpmcalrecEventRRule_v;
          if (cursor.isNull(_tmpmcalrecEventRRule_i)) { _tmpmcalrecEventRRule_v = null; } else { _tmpmcalrecEventRRule_v = cursor.getString(_tmpmcalrecEventRRule_i); }
          _tmpmcalrecEventRRule = _tmpmcalrecEventRRule_v;
        }
        final int _tmpmcalrecEventParentCalId_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventParentCalId");
        final Long _tmpmcalrecEventParentCalId;
        if (_tmpmcalrecEventParentCalId_i == -1) {
          _tmpmcalrecEventParentCalId = null;
        } else {
          final Long _tmpmcalrecEventParentCalId_v;
          if (cursor.isNull(_tmpmcalrecEventParentCalId_i)) { _tmpmcalrecEventParentCalId_v = null; } else { _tmpmcalrecEventParentCalId_v = cursor.getLong(_tmpmcalrecEventParentCalId_i); }
          _tmpmcalrecEventParentCalId = _tmpmcalrecEventParentCalId_v;
        }
        final int _tmpmcalrecEventExDates_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventExDates");
        final List<Long> _tmpmcalrecEventExDates;
        if (_tmpmcalrecEventExDates_i == -1) {
          _tmpmcalrecEventExDates = null;
        } else {
          final List<Long> _tmpmcalrecEventExDates_v;
          final String _tmpmcalrecEventExDates_v_db;
          if (cursor.isNull(_tmpmcalrecEventExDates_i)) { _tmpmcalrecEventExDates_v_db = null; } else { _tmpmcalrecEventExDates_v_db = cursor.getString(_tmpmcalrecEventExDates_i); }
          // The exception dates pass from text to a List of Long through the dedicated converter.
          // NULL text is handed over as null.
          _tmpmcalrecEventExDates_v = __eventExDatesConverter.fromString(_tmpmcalrecEventExDates_v_db);
          _tmpmcalrecEventExDates = _tmpmcalrecEventExDates_v;
        }
        final int _tmpmcalrecEventRecurrence_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventRecurrence");
        final Long _tmpmcalrecEventRecurrence;
        if (_tmpmcalrecEventRecurrence_i == -1) {
          _tmpmcalrecEventRecurrence = null;
        } else {
          final Long _tmpmcalrecEventRecurrence_v;
          if (cursor.isNull(_tmpmcalrecEventRecurrence_i)) { _tmpmcalrecEventRecurrence_v = null; } else { _tmpmcalrecEventRecurrence_v = cursor.getLong(_tmpmcalrecEventRecurrence_i); }
          _tmpmcalrecEventRecurrence = _tmpmcalrecEventRecurrence_v;
        }
        final int _tmpmcalrecEventLastModified_i = CursorUtil.getColumnIndex(cursor, "m_calrec_eventLastModified");
        final Long _tmpmcalrecEventLastModified;
        if (_tmpmcalrecEventLastModified_i == -1) {
          _tmpmcalrecEventLastModified = null;
        } else {
          final Long _tmpmcalrecEventLastModified_v;
          if (cursor.isNull(_tmpmcalrecEventLastModified_i)) { _tmpmcalrecEventLastModified_v = null; } else { _tmpmcalrecEventLastModified_v = cursor.getLong(_tmpmcalrecEventLastModified_i); }
          _tmpmcalrecEventLastModified = _tmpmcalrecEventLastModified_v;
        }
        _tmpmCalRecord = new CalRecord(_tmpmcalrecId,_tmpmcalrecChatId,_tmpmcalrecMessageId,_tmpmcalrecCalId,_tmpmcalrecEventStart,_tmpmcalrecEventEnd,_tmpmcalrecEventRemind,_tmpmcalrecEventTitle,_tmpmcalrecEventPlace,_tmpmcalrecEventDescription,_tmpmcalrecNeedSync,_tmpmcalrecEventUrl,_tmpmcalrecEventRRule,_tmpmcalrecEventParentCalId,_tmpmcalrecEventExDates,_tmpmcalrecEventRecurrence,_tmpmcalrecEventLastModified);
      }
      final int _tmpmMessageIndex_i = CursorUtil.getColumnIndex(cursor, "m_messageIndex");
      final Long _tmpmMessageIndex;
      if (_tmpmMessageIndex_i == -1) {
        _tmpmMessageIndex = null;
      } else {
        final Long _tmpmMessageIndex_v;
        if (cursor.isNull(_tmpmMessageIndex_i)) { _tmpmMessageIndex_v = null; } else { _tmpmMessageIndex_v = cursor.getLong(_tmpmMessageIndex_i); }
        _tmpmMessageIndex = _tmpmMessageIndex_v;
      }
      final int _tmpmReplaceHindex_i = CursorUtil.getColumnIndex(cursor, "m_replaceHindex");
      final long _tmpmReplaceHindex;
      if (_tmpmReplaceHindex_i == -1) {
        _tmpmReplaceHindex = 0L;
      } else {
        final long _tmpmReplaceHindex_v;
        _tmpmReplaceHindex_v = cursor.getLong(_tmpmReplaceHindex_i);
        _tmpmReplaceHindex = _tmpmReplaceHindex_v;
      }
      final int _tmpmMessageIdForSorting_i = CursorUtil.getColumnIndex(cursor, "m_messageIdForSorting");
      final Long _tmpmMessageIdForSorting;
      if (_tmpmMessageIdForSorting_i == -1) {
        _tmpmMessageIdForSorting = null;
      } else {
        final Long _tmpmMessageIdForSorting_v;
        if (cursor.isNull(_tmpmMessageIdForSorting_i)) { _tmpmMessageIdForSorting_v = null; } else { _tmpmMessageIdForSorting_v = cursor.getLong(_tmpmMessageIdForSorting_i); }
        _tmpmMessageIdForSorting = _tmpmMessageIdForSorting_v;
      }
      final int _tmpmSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "m_smscMessageId");
      final Long _tmpmSmscMessageId;
      if (_tmpmSmscMessageId_i == -1) {
        _tmpmSmscMessageId = null;
      } else {
        final Long _tmpmSmscMessageId_v;
        if (cursor.isNull(_tmpmSmscMessageId_i)) { _tmpmSmscMessageId_v = null; } else { _tmpmSmscMessageId_v = cursor.getLong(_tmpmSmscMessageId_i); }
        _tmpmSmscMessageId = _tmpmSmscMessageId_v;
      }
      final int _tmpmServiceMessageId_i = CursorUtil.getColumnIndex(cursor, "m_serviceMessageId");
      final ServiceMessageType _tmpmServiceMessageId;
      if (_tmpmServiceMessageId_i == -1) {
        _tmpmServiceMessageId = null;
      } else {
        final ServiceMessageType _tmpmServiceMessageId_v;
        final Integer _tmpmServiceMessageId_v_db;
        if (cursor.isNull(_tmpmServiceMessageId_i)) { _tmpmServiceMessageId_v_db = null; } else { _tmpmServiceMessageId_v_db = cursor.getInt(_tmpmServiceMessageId_i); }
        // The service message type is stored as an integer and decoded with fromInt, unlike the
        // text-based enums around it.
        _tmpmServiceMessageId_v = __serviceMessageTypeConverter.fromInt(_tmpmServiceMessageId_v_db);
        _tmpmServiceMessageId = _tmpmServiceMessageId_v;
      }
      final int _tmpmSenderUserMsisdn_i = CursorUtil.getColumnIndex(cursor, "m_senderUserMsisdn");
      final String _tmpmSenderUserMsisdn;
      if (_tmpmSenderUserMsisdn_i == -1) {
        _tmpmSenderUserMsisdn = null;
      } else {
        final String _tmpmSenderUserMsisdn_v;
        if (cursor.isNull(_tmpmSenderUserMsisdn_i)) { _tmpmSenderUserMsisdn_v = null; } else { _tmpmSenderUserMsisdn_v = cursor.getString(_tmpmSenderUserMsisdn_i); }
        _tmpmSenderUserMsisdn = _tmpmSenderUserMsisdn_v;
      }
      final int _tmpmRecipientUserMsisdn_i = CursorUtil.getColumnIndex(cursor, "m_recipientUserMsisdn");
      final String _tmpmRecipientUserMsisdn;
      if (_tmpmRecipientUserMsisdn_i == -1) {
        _tmpmRecipientUserMsisdn = null;
      } else {
        final String _tmpmRecipientUserMsisdn_v;
        if (cursor.isNull(_tmpmRecipientUserMsisdn_i)) { _tmpmRecipientUserMsisdn_v = null; } else { _tmpmRecipientUserMsisdn_v = cursor.getString(_tmpmRecipientUserMsisdn_i); }
        _tmpmRecipientUserMsisdn = _tmpmRecipientUserMsisdn_v;
      }
      final int _tmpmIsIncoming_i = CursorUtil.getColumnIndex(cursor, "m_isIncoming");
      final Boolean _tmpmIsIncoming;
      if (_tmpmIsIncoming_i == -1) {
        _tmpmIsIncoming = null;
      } else {
        final Boolean _tmpmIsIncoming_v;
        if (cursor.isNull(_tmpmIsIncoming_i)) { _tmpmIsIncoming_v = null; } else { _tmpmIsIncoming_v = cursor.getInt(_tmpmIsIncoming_i) != 0; }
        _tmpmIsIncoming = _tmpmIsIncoming_v;
      }
      final int _tmpmChannel_i = CursorUtil.getColumnIndex(cursor, "m_channel");
      final MessageChannel _tmpmChannel;
      if (_tmpmChannel_i == -1) {
        _tmpmChannel = null;
      } else {
        final MessageChannel _tmpmChannel_v;
        final String _tmpmChannel_v_db;
        if (cursor.isNull(_tmpmChannel_i)) { _tmpmChannel_v_db = null; } else { _tmpmChannel_v_db = cursor.getString(_tmpmChannel_i); }
        _tmpmChannel_v = __messageChannelConverter.fromString(_tmpmChannel_v_db);
        _tmpmChannel = _tmpmChannel_v;
      }
      final int _tmpmStatus_i = CursorUtil.getColumnIndex(cursor, "m_status");
      final MessageStatus _tmpmStatus;
      if (_tmpmStatus_i == -1) {
        _tmpmStatus = null;
      } else {
        final MessageStatus _tmpmStatus_v;
        final String _tmpmStatus_v_db;
        if (cursor.isNull(_tmpmStatus_i)) { _tmpmStatus_v_db = null; } else { _tmpmStatus_v_db = cursor.getString(_tmpmStatus_i); }
        _tmpmStatus_v = __messageStatusConverter.fromString(_tmpmStatus_v_db);
        _tmpmStatus = _tmpmStatus_v;
      }
      final int _tmpmStatusCode_i = CursorUtil.getColumnIndex(cursor, "m_statusCode");
      final Integer _tmpmStatusCode;
      if (_tmpmStatusCode_i == -1) {
        _tmpmStatusCode = null;
      } else {
        final Integer _tmpmStatusCode_v;
        if (cursor.isNull(_tmpmStatusCode_i)) { _tmpmStatusCode_v = null; } else { _tmpmStatusCode_v = cursor.getInt(_tmpmStatusCode_i); }
        _tmpmStatusCode = _tmpmStatusCode_v;
      }
      final int _tmpmExistence_i = CursorUtil.getColumnIndex(cursor, "m_existence");
      final MessageExistence _tmpmExistence;
      if (_tmpmExistence_i == -1) {
        _tmpmExistence = null;
      } else {
        final MessageExistence _tmpmExistence_v;
        final String _tmpmExistence_v_db;
        if (cursor.isNull(_tmpmExistence_i)) { _tmpmExistence_v_db = null; } else { _tmpmExistence_v_db = cursor.getString(_tmpmExistence_i); }
        _tmpmExistence_v = __messageExistenceConverter.fromString(_tmpmExistence_v_db);
        _tmpmExistence = _tmpmExistence_v;
      }
      final int _tmpmBody_i = CursorUtil.getColumnIndex(cursor, "m_body");
      final String _tmpmBody;
      if (_tmpmBody_i == -1) {
        _tmpmBody = null;
      } else {
        final String _tmpmBody_v;
        if (cursor.isNull(_tmpmBody_i)) { _tmpmBody_v = null; } else { _tmpmBody_v = cursor.getString(_tmpmBody_i); }
        _tmpmBody = _tmpmBody_v;
      }
      final int _tmpmFileType_i = CursorUtil.getColumnIndex(cursor, "m_fileType");
      final MessageFileType _tmpmFileType;
      if (_tmpmFileType_i == -1) {
        _tmpmFileType = null;
      } else {
        final MessageFileType _tmpmFileType_v;
        final String _tmpmFileType_v_db;
        if (cursor.isNull(_tmpmFileType_i)) { _tmpmFileType_v_db = null; } else { _tmpmFileType_v_db = cursor.getString(_tmpmFileType_i); }
        _tmpmFileType_v = __messageFileTypeConverter.fromString(_tmpmFileType_v_db);
        _tmpmFileType = _tmpmFileType_v;
      }
      final int _tmpmFileId_i = CursorUtil.getColumnIndex(cursor, "m_fileId");
      final Long _tmpmFileId;
      if (_tmpmFileId_i == -1) {
        _tmpmFileId = null;
      } else {
        final Long _tmpmFileId_v;
        if (cursor.isNull(_tmpmFileId_i)) { _tmpmFileId_v = null; } else { _tmpmFileId_v = cursor.getLong(_tmpmFileId_i); }
        _tmpmFileId = _tmpmFileId_v;
      }
      final int _tmpmFileName_i = CursorUtil.getColumnIndex(cursor, "m_fileName");
      final String _tmpmFileName;
      if (_tmpmFileName_i == -1) {
        _tmpmFileName = null;
      } else {
        final String _tmpmFileName_v;
        if (cursor.isNull(_tmpmFileName_i)) { _tmpmFileName_v = null; } else { _tmpmFileName_v = cursor.getString(_tmpmFileName_i); }
        _tmpmFileName = _tmpmFileName_v;
      }
      final int _tmpmFileSize_i = CursorUtil.getColumnIndex(cursor, "m_fileSize");
      final Long _tmpmFileSize;
      if (_tmpmFileSize_i == -1) {
        _tmpmFileSize = null;
      } else {
        final Long _tmpmFileSize_v;
        if (cursor.isNull(_tmpmFileSize_i)) { _tmpmFileSize_v = null; } else { _tmpmFileSize_v = cursor.getLong(_tmpmFileSize_i); }
        _tmpmFileSize = _tmpmFileSize_v;
      }
      final int _tmpmFileUri_i = CursorUtil.getColumnIndex(cursor, "m_fileUri");
      final String _tmpmFileUri;
      if (_tmpmFileUri_i == -1) {
        _tmpmFileUri = null;
      } else {
        final String _tmpmFileUri_v;
        if (cursor.isNull(_tmpmFileUri_i)) { _tmpmFileUri_v = null; } else { _tmpmFileUri_v = cursor.getString(_tmpmFileUri_i); }
        _tmpmFileUri = _tmpmFileUri_v;
      }
      final int _tmpmFileLocalPath_i = CursorUtil.getColumnIndex(cursor, "m_fileLocalPath");
      final String _tmpmFileLocalPath;
      if (_tmpmFileLocalPath_i == -1) {
        _tmpmFileLocalPath = null;
      } else {
        final String _tmpmFileLocalPath_v;
        if (cursor.isNull(_tmpmFileLocalPath_i)) { _tmpmFileLocalPath_v = null; } else { _tmpmFileLocalPath_v = cursor.getString(_tmpmFileLocalPath_i); }
        _tmpmFileLocalPath = _tmpmFileLocalPath_v;
      }
      final int _tmpmFilePreviewId_i = CursorUtil.getColumnIndex(cursor, "m_filePreviewId");
      final Long _tmpmFilePreviewId;
      if (_tmpmFilePreviewId_i == -1) {
        _tmpmFilePreviewId = null;
      } else {
        final Long _tmpmFilePreviewId_v;
        if (cursor.isNull(_tmpmFilePreviewId_i)) { _tmpmFilePreviewId_v = null; } else { _tmpmFilePreviewId_v = cursor.getLong(_tmpmFilePreviewId_i); }
        _tmpmFilePreviewId = _tmpmFilePreviewId_v;
      }
      final int _tmpmFilePreviewUri_i = CursorUtil.getColumnIndex(cursor, "m_filePreviewUri");
      final String _tmpmFilePreviewUri;
      if (_tmpmFilePreviewUri_i == -1) {
        _tmpmFilePreviewUri = null;
      } else {
        final String _tmpmFilePreviewUri_v;
        if (cursor.isNull(_tmpmFilePreviewUri_i)) { _tmpmFilePreviewUri_v = null; } else { _tmpmFilePreviewUri_v = cursor.getString(_tmpmFilePreviewUri_i); }
        _tmpmFilePreviewUri = _tmpmFilePreviewUri_v;
      }
      final int _tmpmFilePreviewLocalPath_i = CursorUtil.getColumnIndex(cursor, "m_filePreviewLocalPath");
      final String _tmpmFilePreviewLocalPath;
      if (_tmpmFilePreviewLocalPath_i == -1) {
        _tmpmFilePreviewLocalPath = null;
      } else {
        final String _tmpmFilePreviewLocalPath_v;
        if (cursor.isNull(_tmpmFilePreviewLocalPath_i)) { _tmpmFilePreviewLocalPath_v = null; } else { _tmpmFilePreviewLocalPath_v = cursor.getString(_tmpmFilePreviewLocalPath_i); }
        _tmpmFilePreviewLocalPath = _tmpmFilePreviewLocalPath_v;
      }
      final int _tmpmFileUploadStatus_i = CursorUtil.getColumnIndex(cursor, "m_fileUploadStatus");
      final MessageFileUploadStatus _tmpmFileUploadStatus;
      if (_tmpmFileUploadStatus_i == -1) {
        _tmpmFileUploadStatus = null;
      } else {
        final MessageFileUploadStatus _tmpmFileUploadStatus_v;
        final String _tmpmFileUploadStatus_v_db;
        if (cursor.isNull(_tmpmFileUploadStatus_i)) { _tmpmFileUploadStatus_v_db = null; } else { _tmpmFileUploadStatus_v_db = cursor.getString(_tmpmFileUploadStatus_i); }
        _tmpmFileUploadStatus_v = __messageFileUploadStatusConverter.fromString(_tmpmFileUploadStatus_v_db);
        _tmpmFileUploadStatus = _tmpmFileUploadStatus_v;
      }
      final int _tmpmFileDownloadStatus_i = CursorUtil.getColumnIndex(cursor, "m_fileDownloadStatus");
      final MessageFileDownloadStatus _tmpmFileDownloadStatus;
      if (_tmpmFileDownloadStatus_i == -1) {
        _tmpmFileDownloadStatus = null;
      } else {
        final MessageFileDownloadStatus _tmpmFileDownloadStatus_v;
        final String _tmpmFileDownloadStatus_v_db;
        if (cursor.isNull(_tmpmFileDownloadStatus_i)) { _tmpmFileDownloadStatus_v_db = null; } else { _tmpmFileDownloadStatus_v_db = cursor.getString(_tmpmFileDownloadStatus_i); }
        _tmpmFileDownloadStatus_v = __messageFileDownloadStatusConverter.fromString(_tmpmFileDownloadStatus_v_db);
        _tmpmFileDownloadStatus = _tmpmFileDownloadStatus_v;
      }
      final int _tmpmPostUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "m_postUnixTimestampInMs");
      final Long _tmpmPostUnixTimestampInMs;
      if (_tmpmPostUnixTimestampInMs_i == -1) {
        _tmpmPostUnixTimestampInMs = null;
      } else {
        final Long _tmpmPostUnixTimestampInMs_v;
        if (cursor.isNull(_tmpmPostUnixTimestampInMs_i)) { _tmpmPostUnixTimestampInMs_v = null; } else { _tmpmPostUnixTimestampInMs_v = cursor.getLong(_tmpmPostUnixTimestampInMs_i); }
        _tmpmPostUnixTimestampInMs = _tmpmPostUnixTimestampInMs_v;
      }
      final int _tmpmSentUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "m_sentUnixTimestampInMs");
      final Long _tmpmSentUnixTimestampInMs;
      if (_tmpmSentUnixTimestampInMs_i == -1) {
        _tmpmSentUnixTimestampInMs = null;
      } else {
        final Long _tmpmSentUnixTimestampInMs_v;
        if (cursor.isNull(_tmpmSentUnixTimestampInMs_i)) { _tmpmSentUnixTimestampInMs_v = null; } else { _tmpmSentUnixTimestampInMs_v = cursor.getLong(_tmpmSentUnixTimestampInMs_i); }
        _tmpmSentUnixTimestampInMs = _tmpmSentUnixTimestampInMs_v;
      }
      final int _tmpmDeliveredUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "m_deliveredUnixTimestampInMs");
      final Long _tmpmDeliveredUnixTimestampInMs;
      if (_tmpmDeliveredUnixTimestampInMs_i == -1) {
        _tmpmDeliveredUnixTimestampInMs = null;
      } else {
        final Long _tmpmDeliveredUnixTimestampInMs_v;
        if (cursor.isNull(_tmpmDeliveredUnixTimestampInMs_i)) { _tmpmDeliveredUnixTimestampInMs_v = null; } else { _tmpmDeliveredUnixTimestampInMs_v = cursor.getLong(_tmpmDeliveredUnixTimestampInMs_i); }
        _tmpmDeliveredUnixTimestampInMs = _tmpmDeliveredUnixTimestampInMs_v;
      }
      final int _tmpmReadUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "m_readUnixTimestampInMs");
      final Long _tmpmReadUnixTimestampInMs;
      if (_tmpmReadUnixTimestampInMs_i == -1) {
        _tmpmReadUnixTimestampInMs = null;
      } else {
        final Long _tmpmReadUnixTimestampInMs_v;
        if (cursor.isNull(_tmpmReadUnixTimestampInMs_i)) { _tmpmReadUnixTimestampInMs_v = null; } else { _tmpmReadUnixTimestampInMs_v = cursor.getLong(_tmpmReadUnixTimestampInMs_i); }
        _tmpmReadUnixTimestampInMs = _tmpmReadUnixTimestampInMs_v;
      }
      final int _tmpmReplaceUnixTimestampInMs_i = CursorUtil.getColumnIndex(cursor, "m_replaceUnixTimestampInMs");
      final Long _tmpmReplaceUnixTimestampInMs;
      if (_tmpmReplaceUnixTimestampInMs_i == -1) {
        _tmpmReplaceUnixTimestampInMs = null;
      } else {
        final Long _tmpmReplaceUnixTimestampInMs_v;
        if (cursor.isNull(_tmpmReplaceUnixTimestampInMs_i)) { _tmpmReplaceUnixTimestampInMs_v = null; } else { _tmpmReplaceUnixTimestampInMs_v = cursor.getLong(_tmpmReplaceUnixTimestampInMs_i); }
        _tmpmReplaceUnixTimestampInMs = _tmpmReplaceUnixTimestampInMs_v;
      }
      final int _tmpmPrevMessageId_i = CursorUtil.getColumnIndex(cursor, "m_prevMessageId");
      final Long _tmpmPrevMessageId;
      if (_tmpmPrevMessageId_i == -1) {
        _tmpmPrevMessageId = null;
      } else {
        final Long _tmpmPrevMessageId_v;
        if (cursor.isNull(_tmpmPrevMessageId_i)) { _tmpmPrevMessageId_v = null; } else { _tmpmPrevMessageId_v = cursor.getLong(_tmpmPrevMessageId_i); }
        _tmpmPrevMessageId = _tmpmPrevMessageId_v;
      }
      final int _tmpmNextMessageId_i = CursorUtil.getColumnIndex(cursor, "m_nextMessageId");
      final Long _tmpmNextMessageId;
      if (_tmpmNextMessageId_i == -1) {
        _tmpmNextMessageId = null;
      } else {
        final Long _tmpmNextMessageId_v;
        if (cursor.isNull(_tmpmNextMessageId_i)) { _tmpmNextMessageId_v = null; } else { _tmpmNextMessageId_v = cursor.getLong(_tmpmNextMessageId_i); }
        _tmpmNextMessageId = _tmpmNextMessageId_v;
      }
      final int _tmpmFirstBySameUser_i = CursorUtil.getColumnIndex(cursor, "m_firstBySameUser");
      final boolean _tmpmFirstBySameUser;
      if (_tmpmFirstBySameUser_i == -1) {
        _tmpmFirstBySameUser = false;
      } else {
        final boolean _tmpmFirstBySameUser_v;
        _tmpmFirstBySameUser_v = cursor.getInt(_tmpmFirstBySameUser_i) != 0;
        _tmpmFirstBySameUser = _tmpmFirstBySameUser_v;
      }
      final int _tmpmLastBySameUser_i = CursorUtil.getColumnIndex(cursor, "m_lastBySameUser");
      final boolean _tmpmLastBySameUser;
      if (_tmpmLastBySameUser_i == -1) {
        _tmpmLastBySameUser = false;
      } else {
        final boolean _tmpmLastBySameUser_v;
        _tmpmLastBySameUser_v = cursor.getInt(_tmpmLastBySameUser_i) != 0;
        _tmpmLastBySameUser = _tmpmLastBySameUser_v;
      }
      final int _tmpmFirstInDay_i = CursorUtil.getColumnIndex(cursor, "m_firstInDay");
      final boolean _tmpmFirstInDay;
      if (_tmpmFirstInDay_i == -1) {
        _tmpmFirstInDay = false;
      } else {
        final boolean _tmpmFirstInDay_v;
        _tmpmFirstInDay_v = cursor.getInt(_tmpmFirstInDay_i) != 0;
        _tmpmFirstInDay = _tmpmFirstInDay_v;
      }
      final int _tmpmFirstInUnread_i = CursorUtil.getColumnIndex(cursor, "m_firstInUnread");
      final boolean _tmpmFirstInUnread;
      if (_tmpmFirstInUnread_i == -1) {
        _tmpmFirstInUnread = false;
      } else {
        final boolean _tmpmFirstInUnread_v;
        _tmpmFirstInUnread_v = cursor.getInt(_tmpmFirstInUnread_i) != 0;
        _tmpmFirstInUnread = _tmpmFirstInUnread_v;
      }
      final int _tmpmBodyView_i = CursorUtil.getColumnIndex(cursor, "m_bodyView");
      final String _tmpmBodyView;
      if (_tmpmBodyView_i == -1) {
        _tmpmBodyView = null;
      } else {
        final String _tmpmBodyView_v;
        if (cursor.isNull(_tmpmBodyView_i)) { _tmpmBodyView_v = null; } else { _tmpmBodyView_v = cursor.getString(_tmpmBodyView_i); }
        _tmpmBodyView = _tmpmBodyView_v;
      }
      final int _tmpmQuotedChatId_i = CursorUtil.getColumnIndex(cursor, "m_quotedChatId");
      final Long _tmpmQuotedChatId;
      if (_tmpmQuotedChatId_i == -1) {
        _tmpmQuotedChatId = null;
      } else {
        final Long _tmpmQuotedChatId_v;
        if (cursor.isNull(_tmpmQuotedChatId_i)) { _tmpmQuotedChatId_v = null; } else { _tmpmQuotedChatId_v = cursor.getLong(_tmpmQuotedChatId_i); }
        _tmpmQuotedChatId = _tmpmQuotedChatId_v;
      }
      final int _tmpmQuotedMessageId_i = CursorUtil.getColumnIndex(cursor, "m_quotedMessageId");
      final Long _tmpmQuotedMessageId;
      if (_tmpmQuotedMessageId_i == -1) {
        _tmpmQuotedMessageId = null;
      } else {
        final Long _tmpmQuotedMessageId_v;
        if (cursor.isNull(_tmpmQuotedMessageId_i)) { _tmpmQuotedMessageId_v = null; } else { _tmpmQuotedMessageId_v = cursor.getLong(_tmpmQuotedMessageId_i); }
        _tmpmQuotedMessageId = _tmpmQuotedMessageId_v;
      }
      final int _tmpmQuotedSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "m_quotedSmscMessageId");
      final Long _tmpmQuotedSmscMessageId;
      if (_tmpmQuotedSmscMessageId_i == -1) {
        _tmpmQuotedSmscMessageId = null;
      } else {
        final Long _tmpmQuotedSmscMessageId_v;
        if (cursor.isNull(_tmpmQuotedSmscMessageId_i)) { _tmpmQuotedSmscMessageId_v = null; } else { _tmpmQuotedSmscMessageId_v = cursor.getLong(_tmpmQuotedSmscMessageId_i); }
        _tmpmQuotedSmscMessageId = _tmpmQuotedSmscMessageId_v;
      }
      final int _tmpmQuotedText_i = CursorUtil.getColumnIndex(cursor, "m_quotedText");
      final String _tmpmQuotedText;
      if (_tmpmQuotedText_i == -1) {
        _tmpmQuotedText = null;
      } else {
        final String _tmpmQuotedText_v;
        if (cursor.isNull(_tmpmQuotedText_i)) { _tmpmQuotedText_v = null; } else { _tmpmQuotedText_v = cursor.getString(_tmpmQuotedText_i); }
        _tmpmQuotedText = _tmpmQuotedText_v;
      }
      final int _tmpmIsForwardedMessage_i = CursorUtil.getColumnIndex(cursor, "m_isForwardedMessage");
      final boolean _tmpmIsForwardedMessage;
      if (_tmpmIsForwardedMessage_i == -1) {
        _tmpmIsForwardedMessage = false;
      } else {
        final boolean _tmpmIsForwardedMessage_v;
        _tmpmIsForwardedMessage_v = cursor.getInt(_tmpmIsForwardedMessage_i) != 0;
        _tmpmIsForwardedMessage = _tmpmIsForwardedMessage_v;
      }
      final int _tmpmForwardedSenderMsisdn_i = CursorUtil.getColumnIndex(cursor, "m_forwardedSenderMsisdn");
      final String _tmpmForwardedSenderMsisdn;
      if (_tmpmForwardedSenderMsisdn_i == -1) {
        _tmpmForwardedSenderMsisdn = null;
      } else {
        final String _tmpmForwardedSenderMsisdn_v;
        if (cursor.isNull(_tmpmForwardedSenderMsisdn_i)) { _tmpmForwardedSenderMsisdn_v = null; } else { _tmpmForwardedSenderMsisdn_v = cursor.getString(_tmpmForwardedSenderMsisdn_i); }
        _tmpmForwardedSenderMsisdn = _tmpmForwardedSenderMsisdn_v;
      }
      final int _tmpmForwardedChatId_i = CursorUtil.getColumnIndex(cursor, "m_forwardedChatId");
      final Long _tmpmForwardedChatId;
      if (_tmpmForwardedChatId_i == -1) {
        _tmpmForwardedChatId = null;
      } else {
        final Long _tmpmForwardedChatId_v;
        if (cursor.isNull(_tmpmForwardedChatId_i)) { _tmpmForwardedChatId_v = null; } else { _tmpmForwardedChatId_v = cursor.getLong(_tmpmForwardedChatId_i); }
        _tmpmForwardedChatId = _tmpmForwardedChatId_v;
      }
      final int _tmpmForwardedMessageId_i = CursorUtil.getColumnIndex(cursor, "m_forwardedMessageId");
      final Long _tmpmForwardedMessageId;
      if (_tmpmForwardedMessageId_i == -1) {
        _tmpmForwardedMessageId = null;
      } else {
        final Long _tmpmForwardedMessageId_v;
        if (cursor.isNull(_tmpmForwardedMessageId_i)) { _tmpmForwardedMessageId_v = null; } else { _tmpmForwardedMessageId_v = cursor.getLong(_tmpmForwardedMessageId_i); }
        _tmpmForwardedMessageId = _tmpmForwardedMessageId_v;
      }
      final int _tmpmForwardedSmscMessageId_i = CursorUtil.getColumnIndex(cursor, "m_forwardedSmscMessageId");
      final Long _tmpmForwardedSmscMessageId;
      if (_tmpmForwardedSmscMessageId_i == -1) {
        _tmpmForwardedSmscMessageId = null;
      } else {
        final Long _tmpmForwardedSmscMessageId_v;
        if (cursor.isNull(_tmpmForwardedSmscMessageId_i)) { _tmpmForwardedSmscMessageId_v = null; } else { _tmpmForwardedSmscMessageId_v = cursor.getLong(_tmpmForwardedSmscMessageId_i); }
        _tmpmForwardedSmscMessageId = _tmpmForwardedSmscMessageId_v;
      }
      final int _tmpmDomainMentionsScope_i = CursorUtil.getColumnIndex(cursor, "m_domainMentionsScope");
      final DomainMentionsScope _tmpmDomainMentionsScope;
      if (_tmpmDomainMentionsScope_i == -1) {
        _tmpmDomainMentionsScope = null;
      } else {
        final DomainMentionsScope _tmpmDomainMentionsScope_v;
        final String _tmpmDomainMentionsScope_v_db;
        if (cursor.isNull(_tmpmDomainMentionsScope_i)) { _tmpmDomainMentionsScope_v_db = null; } else { _tmpmDomainMentionsScope_v_db = cursor.getString(_tmpmDomainMentionsScope_i); }
        // The mention scope is decoded from its stored text. The mention COUNT in the SQL compares
        // the same raw text with 'none'.
        _tmpmDomainMentionsScope_v = __domainMentionsScopeConverters.fromString(_tmpmDomainMentionsScope_v_db);
        _tmpmDomainMentionsScope = _tmpmDomainMentionsScope_v;
      }
      // Both indexes are taken before construction because these two values are set through
      // setters, not passed to the constructor.
      final int _tmpmIsVisible_i = CursorUtil.getColumnIndex(cursor, "m_isVisible");
      final int _tmpmShowAvatar_i = CursorUtil.getColumnIndex(cursor, "m_showAvatar");
      final Message _objMessagem = new Message(_tmpmLocalId,_tmpmChatId,_tmpmCalRecord,_tmpmMessageIndex,_tmpmReplaceHindex,_tmpmMessageIdForSorting,_tmpmSmscMessageId,_tmpmServiceMessageId,_tmpmSenderUserMsisdn,_tmpmRecipientUserMsisdn,_tmpmIsIncoming,_tmpmChannel,_tmpmStatus,_tmpmStatusCode,_tmpmExistence,_tmpmBody,_tmpmFileType,_tmpmFileId,_tmpmFileName,_tmpmFileSize,_tmpmFileUri,_tmpmFileLocalPath,_tmpmFilePreviewId,_tmpmFilePreviewUri,_tmpmFilePreviewLocalPath,_tmpmFileUploadStatus,_tmpmFileDownloadStatus,_tmpmPostUnixTimestampInMs,_tmpmSentUnixTimestampInMs,_tmpmDeliveredUnixTimestampInMs,_tmpmReadUnixTimestampInMs,_tmpmReplaceUnixTimestampInMs,_tmpmPrevMessageId,_tmpmNextMessageId,_tmpmFirstBySameUser,_tmpmLastBySameUser,_tmpmFirstInDay,_tmpmFirstInUnread,_tmpmBodyView,_tmpmQuotedChatId,_tmpmQuotedMessageId,_tmpmQuotedSmscMessageId,_tmpmQuotedText,_tmpmIsForwardedMessage,_tmpmForwardedSenderMsisdn,_tmpmForwardedChatId,_tmpmForwardedMessageId,_tmpmForwardedSmscMessageId,_tmpmDomainMentionsScope);
      // m_isVisible is applied only when present. For a message that exists it comes from that
      // message's row.
      if (_tmpmIsVisible_i != -1) {
        final boolean _visVisible;
        _visVisible = cursor.getInt(_tmpmIsVisible_i) != 0;
        _objMessagem.setVisible(_visVisible);
      }
      // m_showAvatar is likewise applied afterwards and only when the column exists, so an absent
      // column leaves the constructor's value.
      if (_tmpmShowAvatar_i != -1) {
        final boolean _vshowAvatar;
        _vshowAvatar = cursor.getInt(_tmpmShowAvatar_i) != 0;
        _objMessagem.setShowAvatar(_vshowAvatar);
      }
      _tmpMessage = _objMessagem;
    }
    // The DTO is always built. Either the chat or the message may be null, and the count defaults
    // to 0.
    return new ChatInfoExtendedDto(_tmpChatInfo,_tmpUnreadMentionsFlag,_tmpMessage);
  }

  // Reads the three index columns as nullable Longs even though inserts always write numbers. An
  // absent column or a NULL value simply becomes null here.
  private ChatMessagesConsistencyDto __entityCursorConverter_ChatMessagesConsistencyDto(Cursor cursor) {
    final int _tmpMsgLastIndex_i = CursorUtil.getColumnIndex(cursor, "msgLastIndex");
    final Long _tmpMsgLastIndex;
    if (_tmpMsgLastIndex_i == -1) {
      _tmpMsgLastIndex = null;
    } else {
      final Long _tmpMsgLastIndex_v;
      if (cursor.isNull(_tmpMsgLastIndex_i)) { _tmpMsgLastIndex_v = null; } else { _tmpMsgLastIndex_v = cursor.getLong(_tmpMsgLastIndex_i); }
      _tmpMsgLastIndex = _tmpMsgLastIndex_v;
    }
    final int _tmpReplaceHindex_i = CursorUtil.getColumnIndex(cursor, "replaceHindex");
    final Long _tmpReplaceHindex;
    if (_tmpReplaceHindex_i == -1) {
      _tmpReplaceHindex = null;
    } else {
      final Long _tmpReplaceHindex_v;
      if (cursor.isNull(_tmpReplaceHindex_i)) { _tmpReplaceHindex_v = null; } else { _tmpReplaceHindex_v = cursor.getLong(_tmpReplaceHindex_i); }
      _tmpReplaceHindex = _tmpReplaceHindex_v;
    }
    final int _tmpDeletedHindex_i = CursorUtil.getColumnIndex(cursor, "deletedHindex");
    final Long _tmpDeletedHindex;
    if (_tmpDeletedHindex_i == -1) {
      _tmpDeletedHindex = null;
    } else {
      final Long _tmpDeletedHindex_v;
      if (cursor.isNull(_tmpDeletedHindex_i)) { _tmpDeletedHindex_v = null; } else { _tmpDeletedHindex_v = cursor.getLong(_tmpDeletedHindex_i); }
      _tmpDeletedHindex = _tmpDeletedHindex_v;
    }
    return new ChatMessagesConsistencyDto(_tmpMsgLastIndex,_tmpReplaceHindex,_tmpDeletedHindex);
  }

  // Decodes a plain SELECT * FROM Message row. It uses unprefixed names and calrec_-prefixed names
  // for the embedded calendar record, so it cannot read the m_-aliased join. Only
  // getLastQuotedMessage and getLastEditMessage use it.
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
      _tmpChatId = 0L;
    } else {
      final long _tmpChatId_v;
      _tmpChatId_v = cursor.getLong(_tmpChatId_i);
      _tmpChatId = _tmpChatId_v;
    }
    final CalRecord _tmpCalRecord;
    // CalRecord is null when all seventeen calrec_ columns are absent or NULL. Any single value
    // builds the record.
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
      // The integer service type is decoded with fromInt, and NULL is passed through as a null
      // Integer.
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
    final int _tmpIsVisible_i = CursorUtil.getColumnIndex(cursor, "isVisible");
    final int _tmpShowAvatar_i = CursorUtil.getColumnIndex(cursor, "showAvatar");
    // The Message constructor gets 49 values in its declared order. isVisible and showAvatar are
    // applied afterwards when their columns exist.
    final Message _objMessage = new Message(_tmpLocalId,_tmpChatId,_tmpCalRecord,_tmpMessageIndex,_tmpReplaceHindex,_tmpMessageIdForSorting,_tmpSmscMessageId,_tmpServiceMessageId,_tmpSenderUserMsisdn,_tmpRecipientUserMsisdn,_tmpIsIncoming,_tmpChannel,_tmpStatus,_tmpStatusCode,_tmpExistence,_tmpBody,_tmpFileType,_tmpFileId,_tmpFileName,_tmpFileSize,_tmpFileUri,_tmpFileLocalPath,_tmpFilePreviewId,_tmpFilePreviewUri,_tmpFilePreviewLocalPath,_tmpFileUploadStatus,_tmpFileDownloadStatus,_tmpPostUnixTimestampInMs,_tmpSentUnixTimestampInMs,_tmpDeliveredUnixTimestampInMs,_tmpReadUnixTimestampInMs,_tmpReplaceUnixTimestampInMs,_tmpPrevMessageId,_tmpNextMessageId,_tmpFirstBySameUser,_tmpLastBySameUser,_tmpFirstInDay,_tmpFirstInUnread,_tmpBodyView,_tmpQuotedChatId,_tmpQuotedMessageId,_tmpQuotedSmscMessageId,_tmpQuotedText,_tmpIsForwardedMessage,_tmpForwardedSenderMsisdn,_tmpForwardedChatId,_tmpForwardedMessageId,_tmpForwardedSmscMessageId,_tmpDomainMentionsScope);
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

  // Returns an empty list because every converter this class uses is created directly as a field,
  // so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
