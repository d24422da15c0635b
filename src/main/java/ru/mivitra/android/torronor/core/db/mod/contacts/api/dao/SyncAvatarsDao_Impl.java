/*
 * Implements SyncAvatarsDao against a Room database. It reads avatar, title and participant data
 * from ChatInfo, contactx_srv_avatar and contactx_dcache, and writes avatar URIs, avatar ids and
 * titles back into ChatInfo. The three writes use shared prepared statements built in the
 * constructor: each is bound, run inside a transaction, then released. Two more methods run the
 * interface's own default bodies inside a transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, map the cursor into DTOs or ChatInfo objects, and close the cursor and release
 * the query in a finally block, with enum and list columns passing through the converter fields.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ChatsForSyncDto;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ProfilesForSyncDto;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.TopChatsForSyncDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.BotTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.ChatTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters.MsisdnListConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageExistenceConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageFileTypeConverter;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters.MessageStatusConverter;
import ru.mivitra.torronor.shared.android.bot.config.BotType;

/**
 * All fields are final and set at construction. Each method acquires and releases its own cursor,
 * query or statement, so no other state is shared between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncAvatarsDao_Impl implements SyncAvatarsDao {
  // Maps ChatType both ways. fromChatType turns a query argument into its stored text, and
  // fromString turns the chatType column back into an enum when ChatInfo rows are read.
  private final ChatTypeConverter __chatTypeConverter = new ChatTypeConverter();

  // Decodes the administratorsMsisdn and participantsMsisdn text columns into List<String>. It is
  // used only on reads here, so SQL comparisons on participantsMsisdn work on the stored text, not
  // on a list.
  private final MsisdnListConverter __msisdnListConverter = new MsisdnListConverter();

  // Turns the chatBotType column text into a BotType when a ChatInfo row is read.
  private final BotTypeConverter __botTypeConverter = new BotTypeConverter();

  // This converter and the next two decode the three enum-valued columns of the embedded last
  // message (file type, existence and status) while ChatInfo rows are read.
  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  // Every query runs against this database, and its transaction calls bracket each write. It is
  // also the owner handed to the three shared statements.
  private final RoomDatabase __db;

  // Reusable statement that sets avatarUri for one chat. Acquire it before binding and hand it
  // back with release once the transaction has ended.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatAvatar;

  // Reusable statement that overwrites the title, the backend avatar id and the avatar URI of one
  // chat in a single UPDATE, so the three columns change together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChat;

  // Reusable statement that writes a new title only when it differs from the stored one, so an
  // unchanged title causes no write.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatTitle;

  // Stores the database and builds the three shared statements. Each anonymous subclass supplies
  // only its SQL text, which the shared statement compiles when it is acquired.
  public SyncAvatarsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateChatAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new URI and placeholder 2 is the chat id, matching the bind order
        // in updateChatAvatar.
        final String _query = "UPDATE ChatInfo SET avatarUri=? WHERE chatId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The four-argument updateChat binds the placeholders in this order: title, avatar id,
        // URI, then chat id. The embedded newline and spaces are only whitespace inside the SQL.
        final String _query = "UPDATE ChatInfo SET chatTitle = ?, backendAvatarId = ?, avatarUri = ? \n"
                + "        WHERE chatId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 3 repeats the new title so that the row is skipped when it already holds it.
        // A comparison with NULL is never true in SQL, so a NULL new title or a NULL stored title
        // also leaves the row untouched.
        final String _query = "UPDATE ChatInfo SET chatTitle=? WHERE chatId=? AND chatTitle<>?";
        return _query;
      }
    };
  }

  // Runs the interface's default body inside one transaction. Every write it makes for the given
  // chat ids then commits together, or none does if the body throws.
  @Override
  public void clearChatsAvatarUri(final List<Long> chats) {
    __db.beginTransaction();
    try {
      SyncAvatarsDao.DefaultImpls.clearChatsAvatarUri(SyncAvatarsDao_Impl.this, chats);
      // Reached only when the body returned normally. If it threw, endTransaction runs without
      // this mark and the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both success and exception, so no transaction is left open on this
      // thread.
      __db.endTransaction();
    }
  }

  // The same transactional wrapper as clearChatsAvatarUri, applied to the interface's default body
  // for the given msisdn.
  @Override
  public void denormalizePrivateChat(final String msisdn) {
    __db.beginTransaction();
    try {
      SyncAvatarsDao.DefaultImpls.denormalizePrivateChat(SyncAvatarsDao_Impl.this, msisdn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets avatarUri for the chat with chatId, storing NULL when actualAvatar is null. An unknown
  // chatId changes no row and raises no error, because the affected-row count is not checked.
  @Override
  public void updateChatAvatar(final long chatId, final String actualAvatar) {
    // Room check that this blocking call is not made from inside a suspending transaction. It
    // throws instead of running there.
    __db.assertNotSuspendingTransaction();
    // Must be paired with the release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatAvatar.acquire();
    int _argIndex = 1;
    // A null value goes through bindNull, and bindString is used only for a non-null value.
    if (actualAvatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actualAvatar);
    }
    _argIndex = 2;
    // The chat id fills placeholder 2, the one in the WHERE clause.
    _stmt.bindLong(_argIndex, chatId);
    // Both values are bound before the transaction opens, so only the execute step runs inside it.
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement stays held until the write has been
      // committed or rolled back.
      __preparedStmtOfUpdateChatAvatar.release(_stmt);
    }
  }

  // Overwrites the title, backendAvatarId and avatarUri of one chat in a single statement, and
  // each null argument writes NULL. For example, updateChat(7, null, 42L, null) clears the title
  // and the URI of chat 7 and sets its avatar id to 42.
  @Override
  public void updateChat(final long chatId, final String newChatTitle, final Long newUrlId,
      final String avatarUri) {
    __db.assertNotSuspendingTransaction();
    // Acquired before any binding. The finally block releases it after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChat.acquire();
    int _argIndex = 1;
    if (newChatTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newChatTitle);
    }
    _argIndex = 2;
    // newUrlId is boxed, and a null clears backendAvatarId. That removes the chat from
    // getChatsForSync's result, and from getTopChatsForSync's result unless the chat is private.
    if (newUrlId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newUrlId);
    }
    _argIndex = 3;
    // A null avatarUri stores NULL, so one call can clear a chat's local URI while setting its
    // avatar id.
    if (avatarUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarUri);
    }
    _argIndex = 4;
    // The chat id is bound last because it fills the fourth placeholder, the one in the WHERE
    // clause.
    _stmt.bindLong(_argIndex, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChat.release(_stmt);
    }
  }

  // Changes the title of one chat only when the stored title differs. With a stored title 'Team',
  // a new title 'Team' changes nothing, while 'Team A' is written.
  @Override
  public void updateChat(final long chatId, final String newChatTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatTitle.acquire();
    int _argIndex = 1;
    if (newChatTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newChatTitle);
    }
    _argIndex = 2;
    // Placeholder 2 is the chat id. Placeholders 1 and 3 both carry the title, once as the new
    // value and once for the inequality check.
    _stmt.bindLong(_argIndex, chatId);
    _argIndex = 3;
    // Same null handling as placeholder 1. With a null title the inequality is never true, so
    // nothing is written.
    if (newChatTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newChatTitle);
    }
    __db.beginTransaction();
    try {
      // The affected-row count, which is 0 when the title was already equal, is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChatTitle.release(_stmt);
    }
  }

  // Lists every distinct (msisdn, avatarId, avatarUri, avatarThumbUri) combination in
  // contactx_srv_avatar. Only rows equal in all four columns collapse, so one contact with two
  // different avatar ids gives two items.
  @Override
  public List<ProfilesForSyncDto> getProfilesForSync() {
    // srvContactId is renamed to msisdn. The loop reads columns by position 0 to 3, so changing
    // the select order means changing those reads too. The trailing newline and spaces are only
    // whitespace.
    final String _sql = "SELECT DISTINCT srvContactId as msisdn, avatarId, avatarUri, avatarThumbUri FROM contactx_srv_avatar\n        ";
    // No bind arguments. The pooled query object goes back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table yields an empty list, not
      // null.
      final List<ProfilesForSyncDto> _result = new ArrayList<ProfilesForSyncDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfilesForSyncDto _item;
        final String _tmpMsisdn;
        // Each string column is checked with isNull first, so a SQL NULL becomes a Java null.
        if (_cursor.isNull(0)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(0);
        }
        final long _tmpAvatarId;
        // avatarId is read as a primitive long, so this column gets no null check, unlike the
        // three string columns.
        _tmpAvatarId = _cursor.getLong(1);
        final String _tmpAvatarUri;
        if (_cursor.isNull(2)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(2);
        }
        final String _tmpAvatarThumbUri;
        if (_cursor.isNull(3)) {
          _tmpAvatarThumbUri = null;
        } else {
          _tmpAvatarThumbUri = _cursor.getString(3);
        }
        // The constructor takes msisdn, avatarId, avatarUri and avatarThumbUri, matching the
        // column positions 0 to 3.
        _item = new ProfilesForSyncDto(_tmpMsisdn,_tmpAvatarId,_tmpAvatarUri,_tmpAvatarThumbUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every chat that has a backend avatar id, together with its current local avatarUri,
  // which may be NULL.
  @Override
  public List<ChatsForSyncDto> getChatsForSync() {
    // The IS NOT NULL filter is what keeps reading avatarId as a primitive long below consistent
    // with the stored data.
    final String _sql = "SELECT chatId, backendAvatarId as avatarId, avatarUri from ChatInfo WHERE backendAvatarId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count sizes the list, and no matching chats gives an empty list.
      final List<ChatsForSyncDto> _result = new ArrayList<ChatsForSyncDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatsForSyncDto _item;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(0);
        final long _tmpAvatarId;
        _tmpAvatarId = _cursor.getLong(1);
        final String _tmpAvatarUri;
        if (_cursor.isNull(2)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(2);
        }
        // ChatsForSyncDto receives chatId, avatarId and avatarUri in the order of the select.
        _item = new ChatsForSyncDto(_tmpChatId,_tmpAvatarId,_tmpAvatarUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 14 chats that either have a backend avatar id or are private, ordered by
  // historyIndex from highest to lowest.
  @Override
  public List<TopChatsForSyncDto> getTopChatsForSync() {
    // ORDER BY historyIndex DESC followed by LIMIT 14 keeps the 14 highest history indexes. The
    // CASE exposes participantsMsisdn only for private chats. For example, a private chat without
    // an avatar gives avatarId null and its participant text, while a group with an avatar gives
    // its avatarId and privateMsisdn null.
    final String _sql = "SELECT chatId, backendAvatarId as avatarId, avatarUri, CASE WHEN chatType='private' THEN participantsMsisdn ELSE NULL END as privateMsisdn FROM ChatInfo WHERE backendAvatarId IS NOT NULL OR chatType='private' ORDER BY historyIndex DESC LIMIT 14";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TopChatsForSyncDto> _result = new ArrayList<TopChatsForSyncDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopChatsForSyncDto _item;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(0);
        final Long _tmpAvatarId;
        // avatarId is a nullable Long here because private chats are included even when their
        // backendAvatarId is NULL.
        if (_cursor.isNull(1)) {
          _tmpAvatarId = null;
        } else {
          _tmpAvatarId = _cursor.getLong(1);
        }
        final String _tmpAvatarUri;
        if (_cursor.isNull(2)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(2);
        }
        final String _tmpPrivateMsisdn;
        // privateMsisdn holds the stored column text and is not decoded through
        // MsisdnListConverter, so callers see it in its stored form.
        if (_cursor.isNull(3)) {
          _tmpPrivateMsisdn = null;
        } else {
          _tmpPrivateMsisdn = _cursor.getString(3);
        }
        _item = new TopChatsForSyncDto(_tmpChatId,_tmpAvatarId,_tmpAvatarUri,_tmpPrivateMsisdn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full ChatInfo rows whose chatType column equals the stored form of the given type.
  @Override
  public List<ChatInfo> getChatMsisdnByType(final ChatType type) {
    // SELECT * makes the code below locate columns by name rather than by position, so the order
    // of columns in the table does not matter.
    final String _sql = "SELECT * FROM ChatInfo WHERE chatType == ?";
    // One bind argument, the converted chat type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum goes through the same converter that reads chatType back. If the converter yields
    // null, the bound NULL makes chatType == NULL never true, and the list comes back empty.
    final String _tmp = __chatTypeConverter.fromChatType(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException when its named column is missing, so a table
      // lacking any of these columns fails before any row is read.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
      final int _cursorIndexOfChatDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDescription");
      final int _cursorIndexOfOwnerMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerMsisdn");
      final int _cursorIndexOfAdministratorsMsisdnMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "administratorsMsisdn");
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
      final int _cursorIndexOfLeaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeaved");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfParticipantsMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsMsisdn");
      final int _cursorIndexOfParticipantCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
      final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
      // The backendAvatarId column fills the avatarId argument of ChatInfo.
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
      final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
      final int _cursorIndexOfBotType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotType");
      final int _cursorIndexOfChatBotData = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotInfo");
      final int _cursorIndexOfIsSortTsApproximated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortTimestampApproximated");
      final int _cursorIndexOfSortTs = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTimestamp");
      final int _cursorIndexOfLastTypingText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTypingText");
      final int _cursorIndexOfLastQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuotedMessageId");
      final int _cursorIndexOfLastEditMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditMessageId");
      final int _cursorIndexOfCalendarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUrl");
      final int _cursorIndexOfLatestMessageLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessageLocalId");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      // The six columns prefixed with lastMessage belong to the embedded LastMessageDto, which is
      // assembled separately below.
      final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageisIncoming");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagebody");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagefileType");
      final int _cursorIndexOfDeliveredDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagedeliveredDate");
      final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageexistence");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagemessageStatus");
      // One ChatInfo per row, in cursor order. The query has no ORDER BY, so that order is
      // whatever SQLite returns.
      final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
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
        // NULL column text reaches the converter as null, and the converter's result is used as it
        // is.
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
        final List<String> _tmpAdministratorsMsisdnMsisdn;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAdministratorsMsisdnMsisdn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAdministratorsMsisdnMsisdn);
        }
        // The stored administrators text becomes a List<String> through the converter, and NULL
        // text is passed to it as null.
        _tmpAdministratorsMsisdnMsisdn = __msisdnListConverter.fromString(_tmp_2);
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
        final boolean _tmpLeaved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeaved);
        // Flags are stored as integers: any non-zero value reads as true and 0 reads as false.
        _tmpLeaved = _tmp_3 != 0;
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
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
        // participantsMsisdn, the column that getPrivateChatByMsisdn compares as raw text, is
        // decoded into a list here.
        _tmpParticipantsMsisdn = __msisdnListConverter.fromString(_tmp_6);
        final int _tmpParticipantCount;
        _tmpParticipantCount = _cursor.getInt(_cursorIndexOfParticipantCount);
        final String _tmpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final Long _tmpAvatarId;
        if (_cursor.isNull(_cursorIndexOfAvatarId)) {
          _tmpAvatarId = null;
        } else {
          _tmpAvatarId = _cursor.getLong(_cursorIndexOfAvatarId);
        }
        final Boolean _tmpIsChatBot;
        final Integer _tmp_7;
        // isChatBot is nullable. A NULL column gives a null Boolean, otherwise any non-zero value
        // means true, so NULL stays distinct from false.
        if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsChatBot);
        }
        if (_tmp_7 == null) {
          _tmpIsChatBot = null;
        } else {
          _tmpIsChatBot = _tmp_7 != 0;
        }
        final BotType _tmpBotType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBotType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBotType);
        }
        _tmpBotType = __botTypeConverter.fromString(_tmp_8);
        final String _tmpChatBotData;
        if (_cursor.isNull(_cursorIndexOfChatBotData)) {
          _tmpChatBotData = null;
        } else {
          _tmpChatBotData = _cursor.getString(_cursorIndexOfChatBotData);
        }
        final boolean _tmpIsSortTsApproximated;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSortTsApproximated);
        _tmpIsSortTsApproximated = _tmp_9 != 0;
        final long _tmpSortTs;
        _tmpSortTs = _cursor.getLong(_cursorIndexOfSortTs);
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
        final LastMessageDto _tmpMessage;
        // The embedded last message is null only when all six of its columns are NULL. If any one
        // has a value, a LastMessageDto is built, and its other fields may still be null.
        if (_cursor.isNull(_cursorIndexOfIsIncoming) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfFileType) && _cursor.isNull(_cursorIndexOfDeliveredDateTs) && _cursor.isNull(_cursorIndexOfExistence) && _cursor.isNull(_cursorIndexOfMessageStatus)) {
          _tmpMessage = null;
        } else {
          final Boolean _tmpIsIncoming;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsIncoming);
          }
          if (_tmp_10 == null) {
            _tmpIsIncoming = null;
          } else {
            _tmpIsIncoming = _tmp_10 != 0;
          }
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
          }
          final MessageFileType _tmpFileType;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfFileType)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfFileType);
          }
          _tmpFileType = __messageFileTypeConverter.fromString(_tmp_11);
          final long _tmpDeliveredDateTs;
          // deliveredDate is read as a primitive long, without the null check that the other
          // embedded columns get.
          _tmpDeliveredDateTs = _cursor.getLong(_cursorIndexOfDeliveredDateTs);
          final MessageExistence _tmpExistence;
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfExistence)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfExistence);
          }
          _tmpExistence = __messageExistenceConverter.fromString(_tmp_12);
          final MessageStatus _tmpMessageStatus;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfMessageStatus)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfMessageStatus);
          }
          _tmpMessageStatus = __messageStatusConverter.fromString(_tmp_13);
          // Built only in this branch. Each embedded field keeps its own null handling.
          _tmpMessage = new LastMessageDto(_tmpIsIncoming,_tmpBody,_tmpFileType,_tmpDeliveredDateTs,_tmpExistence,_tmpMessageStatus);
        }
        // Arguments follow the ChatInfo constructor, not the column order. The last message object
        // sits between msgStartIndex and lastCompletelyVisibleLocalId.
        _item = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdnMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpMessage,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpLeaved,_tmpDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantCount,_tmpAvatarUri,_tmpAvatarId,_tmpIsChatBot,_tmpBotType,_tmpChatBotData,_tmpIsSortTsApproximated,_tmpSortTs,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
        final boolean _tmpIsVisible;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_14 != 0;
        // isVisible is not a constructor argument, so it is applied through the setter after
        // construction and before the item is added.
        _item.setVisible(_tmpIsVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns ChatInfo rows of the given type whose participantsMsisdn column equals msisdn exactly.
  // The comparison is against the stored text, so msisdn must match the whole encoded column
  // value, not just one entry of the decoded list.
  @Override
  public List<ChatInfo> getPrivateChatByMsisdn(final String msisdn, final ChatType type) {
    // Placeholder 1 is the converted type and placeholder 2 is the msisdn text.
    final String _sql = "SELECT * FROM ChatInfo WHERE chatType == ? AND participantsMsisdn = ?";
    // Two bind arguments: the chat type and the msisdn.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __chatTypeConverter.fromChatType(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null msisdn binds NULL. participantsMsisdn = NULL is never true, so the result is then
    // empty.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here the row mapping matches getChatMsisdnByType: columns are found by name, flags
      // are true when non-zero, and lists and enums pass through the converters.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
      final int _cursorIndexOfChatDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDescription");
      final int _cursorIndexOfOwnerMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerMsisdn");
      final int _cursorIndexOfAdministratorsMsisdnMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "administratorsMsisdn");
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
      final int _cursorIndexOfLeaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeaved");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfParticipantsMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsMsisdn");
      final int _cursorIndexOfParticipantCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
      final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
      final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
      final int _cursorIndexOfBotType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotType");
      final int _cursorIndexOfChatBotData = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBotInfo");
      final int _cursorIndexOfIsSortTsApproximated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortTimestampApproximated");
      final int _cursorIndexOfSortTs = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTimestamp");
      final int _cursorIndexOfLastTypingText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTypingText");
      final int _cursorIndexOfLastQuotedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuotedMessageId");
      final int _cursorIndexOfLastEditMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditMessageId");
      final int _cursorIndexOfCalendarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUrl");
      final int _cursorIndexOfLatestMessageLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessageLocalId");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageisIncoming");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagebody");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagefileType");
      final int _cursorIndexOfDeliveredDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagedeliveredDate");
      final int _cursorIndexOfExistence = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageexistence");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessagemessageStatus");
      final List<ChatInfo> _result = new ArrayList<ChatInfo>(_cursor.getCount());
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
        final List<String> _tmpAdministratorsMsisdnMsisdn;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAdministratorsMsisdnMsisdn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAdministratorsMsisdnMsisdn);
        }
        _tmpAdministratorsMsisdnMsisdn = __msisdnListConverter.fromString(_tmp_2);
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
        final boolean _tmpLeaved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeaved);
        _tmpLeaved = _tmp_3 != 0;
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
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
        _tmpParticipantsMsisdn = __msisdnListConverter.fromString(_tmp_6);
        final int _tmpParticipantCount;
        _tmpParticipantCount = _cursor.getInt(_cursorIndexOfParticipantCount);
        final String _tmpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final Long _tmpAvatarId;
        if (_cursor.isNull(_cursorIndexOfAvatarId)) {
          _tmpAvatarId = null;
        } else {
          _tmpAvatarId = _cursor.getLong(_cursorIndexOfAvatarId);
        }
        final Boolean _tmpIsChatBot;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsChatBot);
        }
        if (_tmp_7 == null) {
          _tmpIsChatBot = null;
        } else {
          _tmpIsChatBot = _tmp_7 != 0;
        }
        final BotType _tmpBotType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBotType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBotType);
        }
        _tmpBotType = __botTypeConverter.fromString(_tmp_8);
        final String _tmpChatBotData;
        if (_cursor.isNull(_cursorIndexOfChatBotData)) {
          _tmpChatBotData = null;
        } else {
          _tmpChatBotData = _cursor.getString(_cursorIndexOfChatBotData);
        }
        final boolean _tmpIsSortTsApproximated;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSortTsApproximated);
        _tmpIsSortTsApproximated = _tmp_9 != 0;
        final long _tmpSortTs;
        _tmpSortTs = _cursor.getLong(_cursorIndexOfSortTs);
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
        final LastMessageDto _tmpMessage;
        // The same all-NULL rule as before: the last message is null only when all six embedded
        // columns are NULL.
        if (_cursor.isNull(_cursorIndexOfIsIncoming) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfFileType) && _cursor.isNull(_cursorIndexOfDeliveredDateTs) && _cursor.isNull(_cursorIndexOfExistence) && _cursor.isNull(_cursorIndexOfMessageStatus)) {
          _tmpMessage = null;
        } else {
          final Boolean _tmpIsIncoming;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfIsIncoming)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsIncoming);
          }
          if (_tmp_10 == null) {
            _tmpIsIncoming = null;
          } else {
            _tmpIsIncoming = _tmp_10 != 0;
          }
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
          }
          final MessageFileType _tmpFileType;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfFileType)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfFileType);
          }
          _tmpFileType = __messageFileTypeConverter.fromString(_tmp_11);
          final long _tmpDeliveredDateTs;
          _tmpDeliveredDateTs = _cursor.getLong(_cursorIndexOfDeliveredDateTs);
          final MessageExistence _tmpExistence;
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfExistence)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfExistence);
          }
          _tmpExistence = __messageExistenceConverter.fromString(_tmp_12);
          final MessageStatus _tmpMessageStatus;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfMessageStatus)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfMessageStatus);
          }
          _tmpMessageStatus = __messageStatusConverter.fromString(_tmp_13);
          _tmpMessage = new LastMessageDto(_tmpIsIncoming,_tmpBody,_tmpFileType,_tmpDeliveredDateTs,_tmpExistence,_tmpMessageStatus);
        }
        _item = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdnMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpMessage,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpLeaved,_tmpDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantCount,_tmpAvatarUri,_tmpAvatarId,_tmpIsChatBot,_tmpBotType,_tmpChatBotData,_tmpIsSortTsApproximated,_tmpSortTs,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
        final boolean _tmpIsVisible;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_14 != 0;
        // isVisible is set after construction, as in getChatMsisdnByType.
        _item.setVisible(_tmpIsVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the cached avatar URIs and display name for one msisdn in contactx_dcache, and
  // returns null when no row matches.
  @Override
  public CachedAvatarAndNameDto getAvatarAndNameForMsisdn(final String msisdn) {
    // There is no ORDER BY, so when several cache rows share the msisdn, LIMIT 1 returns whichever
    // one SQLite yields first.
    final String _sql = "SELECT avatarUri, avatarThumbUri, displayName FROM contactx_dcache WHERE msisdn=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn binds NULL. msisdn=NULL never matches, so the method then returns null.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CachedAvatarAndNameDto _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpAvatarUri;
        if (_cursor.isNull(0)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(0);
        }
        final String _tmpAvatarThumbUri;
        if (_cursor.isNull(1)) {
          _tmpAvatarThumbUri = null;
        } else {
          _tmpAvatarThumbUri = _cursor.getString(1);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(2)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(2);
        }
        // The three columns map by position to avatarUri, avatarThumbUri and displayName.
        _result = new CachedAvatarAndNameDto(_tmpAvatarUri,_tmpAvatarThumbUri,_tmpDisplayName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every converter this DAO uses is created in its own field
  // initializers, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
