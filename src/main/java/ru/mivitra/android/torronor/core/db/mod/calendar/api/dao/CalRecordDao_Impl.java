package ru.mivitra.android.torronor.core.db.mod.calendar.api.dao;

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
 * Room DAO for the CalRecord table and the messages that carry a calendar record.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalRecordDao_Impl implements CalRecordDao {
  private final RoomDatabase __db;

  private final EventExDatesConverter __eventExDatesConverter = new EventExDatesConverter();

  private final BotTypeConverter __botTypeConverter = new BotTypeConverter();

  private final ChatTypeConverter __chatTypeConverter = new ChatTypeConverter();

  private final MsisdnListConverter __msisdnListConverter = new MsisdnListConverter();

  private final DomainMentionsScopeConverters __domainMentionsScopeConverters = new DomainMentionsScopeConverters();

  private final MessageChannelConverter __messageChannelConverter = new MessageChannelConverter();

  private final MessageExistenceConverter __messageExistenceConverter = new MessageExistenceConverter();

  private final MessageFileDownloadStatusConverter __messageFileDownloadStatusConverter = new MessageFileDownloadStatusConverter();

  private final MessageFileTypeConverter __messageFileTypeConverter = new MessageFileTypeConverter();

  private final MessageFileUploadStatusConverter __messageFileUploadStatusConverter = new MessageFileUploadStatusConverter();

  private final MessageStatusConverter __messageStatusConverter = new MessageStatusConverter();

  private final ServiceMessageTypeConverter __serviceMessageTypeConverter = new ServiceMessageTypeConverter();

  private final EntityInsertionAdapter<CalRecord> __insertionAdapterOfCalRecord_IGNORE;

  private final EntityDeletionOrUpdateAdapter<CalRecord> __updateAdapterOfCalRecord;

  private final EntityDeletionOrUpdateAdapter<CalRecord> __deletionAdapterOfCalRecord;

  private final EntityDeletionOrUpdateAdapter<ChatInfo> __updateAdapterOfChatInfo;

  public CalRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalRecord_IGNORE = new EntityInsertionAdapter<CalRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CalRecord` (`id`,`chatId`,`messageId`,`calId`,`eventStart`,`eventEnd`,`eventRemind`,`eventTitle`,`eventPlace`,`eventDescription`,`needSync`,`eventUrl`,`eventRRule`,`eventParentCalId`,`eventExDates`,`eventRecurrence`,`eventLastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalRecord value) {
        if (value.getId() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getId()); }
        stmt.bindLong(2, value.getChatId());
        if (value.getMessageId() == null) { stmt.bindNull(3); } else { stmt.bindLong(3, value.getMessageId()); }
        if (value.getCalId() == null) { stmt.bindNull(4); } else { stmt.bindLong(4, value.getCalId()); }
        stmt.bindLong(5, value.getEventStart());
        stmt.bindLong(6, value.getEventEnd());
        stmt.bindLong(7, value.getEventRemind());
        if (value.getEventTitle() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getEventTitle()); }
        if (value.getEventPlace() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getEventPlace()); }
        if (value.getEventDescription() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getEventDescription()); }
        stmt.bindLong(11, value.getNeedSync() ? 1 : 0);
        if (value.getEventUrl() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getEventUrl()); }
        if (value.getEventRRule() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getEventRRule()); }
        if (value.getEventParentCalId() == null) { stmt.bindNull(14); } else { stmt.bindLong(14, value.getEventParentCalId()); }
        final String _tmp22 = __eventExDatesConverter.fromExDatesList(value.getEventExDates());
        if (_tmp22 == null) { stmt.bindNull(15); } else { stmt.bindString(15, _tmp22); }
        if (value.getEventRecurrence() == null) { stmt.bindNull(16); } else { stmt.bindLong(16, value.getEventRecurrence()); }
        if (value.getEventLastModified() == null) { stmt.bindNull(17); } else { stmt.bindLong(17, value.getEventLastModified()); }
      }
    };
    this.__updateAdapterOfCalRecord = new EntityDeletionOrUpdateAdapter<CalRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CalRecord` SET `id` = ?,`chatId` = ?,`messageId` = ?,`calId` = ?,`eventStart` = ?,`eventEnd` = ?,`eventRemind` = ?,`eventTitle` = ?,`eventPlace` = ?,`eventDescription` = ?,`needSync` = ?,`eventUrl` = ?,`eventRRule` = ?,`eventParentCalId` = ?,`eventExDates` = ?,`eventRecurrence` = ?,`eventLastModified` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalRecord value) {
        if (value.getId() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getId()); }
        stmt.bindLong(2, value.getChatId());
        if (value.getMessageId() == null) { stmt.bindNull(3); } else { stmt.bindLong(3, value.getMessageId()); }
        if (value.getCalId() == null) { stmt.bindNull(4); } else { stmt.bindLong(4, value.getCalId()); }
        stmt.bindLong(5, value.getEventStart());
        stmt.bindLong(6, value.getEventEnd());
        stmt.bindLong(7, value.getEventRemind());
        if (value.getEventTitle() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getEventTitle()); }
        if (value.getEventPlace() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getEventPlace()); }
        if (value.getEventDescription() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getEventDescription()); }
        stmt.bindLong(11, value.getNeedSync() ? 1 : 0);
        if (value.getEventUrl() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getEventUrl()); }
        if (value.getEventRRule() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getEventRRule()); }
        if (value.getEventParentCalId() == null) { stmt.bindNull(14); } else { stmt.bindLong(14, value.getEventParentCalId()); }
        final String _tmp22 = __eventExDatesConverter.fromExDatesList(value.getEventExDates());
        if (_tmp22 == null) { stmt.bindNull(15); } else { stmt.bindString(15, _tmp22); }
        if (value.getEventRecurrence() == null) { stmt.bindNull(16); } else { stmt.bindLong(16, value.getEventRecurrence()); }
        if (value.getEventLastModified() == null) { stmt.bindNull(17); } else { stmt.bindLong(17, value.getEventLastModified()); }
        if (value.getId() == null) { stmt.bindNull(18); } else { stmt.bindLong(18, value.getId()); }
      }
    };
    this.__deletionAdapterOfCalRecord = new EntityDeletionOrUpdateAdapter<CalRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CalRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalRecord value) {
        if (value.getId() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getId()); }
      }
    };
    this.__updateAdapterOfChatInfo = new EntityDeletionOrUpdateAdapter<ChatInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ChatInfo` SET `chatId` = ?,`chatType` = ?,`chatTitle` = ?,`chatDescription` = ?,`ownerMsisdn` = ?,`administratorsMsisdn` = ?,`historyIndex` = ?,`readHindex` = ?,`deletedHindex` = ?,`finalHindex` = ?,`replaceHindex` = ?,`msgLastIndex` = ?,`msgFirstUnreadIndex` = ?,`msgStartIndex` = ?,`lastMessageisIncoming` = ?,`lastMessagebody` = ?,`lastMessagefileType` = ?,`lastMessagedeliveredDate` = ?,`lastMessageexistence` = ?,`lastMessagemessageStatus` = ?,`lastCompletelyVisibleLocalId` = ?,`unreadMessagesCount` = ?,`isLeaved` = ?,`isDeleted` = ?,`isPinned` = ?,`participantsMsisdn` = ?,`participantsCount` = ?,`avatarUri` = ?,`backendAvatarId` = ?,`isChatBot` = ?,`chatBotType` = ?,`chatBotInfo` = ?,`isSortTimestampApproximated` = ?,`sortTimestamp` = ?,`lastTypingText` = ?,`lastQuotedMessageId` = ?,`lastEditMessageId` = ?,`calendarUrl` = ?,`latestMessageLocalId` = ?,`isVisible` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatInfo value) {
        stmt.bindLong(1, value.getChatId());
        final String _tmp9 = __chatTypeConverter.fromChatType(value.getChatType());
        if (_tmp9 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp9); }
        if (value.getChatTitle() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getChatTitle()); }
        if (value.getChatDescription() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getChatDescription()); }
        if (value.getOwnerMsisdn() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getOwnerMsisdn()); }
        final String _tmp14 = __msisdnListConverter.fromMsisdnList(value.getAdministratorsMsisdn());
        if (_tmp14 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp14); }
        stmt.bindLong(7, value.getHistoryIndex());
        stmt.bindLong(8, value.getReadHindex());
        stmt.bindLong(9, value.getDeletedHindex());
        stmt.bindLong(10, value.getFinalHindex());
        stmt.bindLong(11, value.getReplaceHindex());
        stmt.bindLong(12, value.getMsgLastIndex());
        if (value.getMsgFirstUnreadIndex() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, value.getMsgFirstUnreadIndex()); }
        stmt.bindLong(14, value.getMsgStartIndex());
        if (value.getLastMessage() == null) {
          stmt.bindNull(15);
        } else {
          final Integer _tmp27 = value.getLastMessage().isIncoming() == null ? null : (value.getLastMessage().isIncoming() ? 1 : 0);
          if (_tmp27 == null) { stmt.bindNull(15); } else { stmt.bindLong(15, _tmp27); }
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(16);
        } else {
          if (value.getLastMessage().getBody() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getLastMessage().getBody()); }
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(17);
        } else {
          final String _tmp38 = __messageFileTypeConverter.fromMessageFileType(value.getLastMessage().getFileType());
          if (_tmp38 == null) { stmt.bindNull(17); } else { stmt.bindString(17, _tmp38); }
        }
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
        if (value.getLastCompletelyVisibleLocalId() == null) { stmt.bindNull(21); } else { stmt.bindLong(21, value.getLastCompletelyVisibleLocalId()); }
        stmt.bindLong(22, value.getUnreadMessagesCount());
        stmt.bindLong(23, value.isLeaved() ? 1 : 0);
        stmt.bindLong(24, value.isDeleted() ? 1 : 0);
        stmt.bindLong(25, value.isPinned() ? 1 : 0);
        final String _tmp63 = __msisdnListConverter.fromMsisdnList(value.getParticipantsMsisdn());
        if (_tmp63 == null) { stmt.bindNull(26); } else { stmt.bindString(26, _tmp63); }
        stmt.bindLong(27, value.getParticipantsCount());
        if (value.getAvatarUri() == null) { stmt.bindNull(28); } else { stmt.bindString(28, value.getAvatarUri()); }
        if (value.getBackendAvatarId() == null) { stmt.bindNull(29); } else { stmt.bindLong(29, value.getBackendAvatarId()); }
        final Integer _tmp68 = value.isChatBot() == null ? null : (value.isChatBot() ? 1 : 0);
        if (_tmp68 == null) { stmt.bindNull(30); } else { stmt.bindLong(30, _tmp68); }
        final String _tmp70 = __botTypeConverter.fromChatBotType(value.getChatBotType());
        if (_tmp70 == null) { stmt.bindNull(31); } else { stmt.bindString(31, _tmp70); }
        if (value.getChatBotInfo() == null) { stmt.bindNull(32); } else { stmt.bindString(32, value.getChatBotInfo()); }
        stmt.bindLong(33, value.isSortTimestampApproximated() ? 1 : 0);
        stmt.bindLong(34, value.getSortTimestamp());
        if (value.getLastTypingText() == null) { stmt.bindNull(35); } else { stmt.bindString(35, value.getLastTypingText()); }
        if (value.getLastQuotedMessageId() == null) { stmt.bindNull(36); } else { stmt.bindLong(36, value.getLastQuotedMessageId()); }
        if (value.getLastEditMessageId() == null) { stmt.bindNull(37); } else { stmt.bindLong(37, value.getLastEditMessageId()); }
        if (value.getCalendarUrl() == null) { stmt.bindNull(38); } else { stmt.bindString(38, value.getCalendarUrl()); }
        stmt.bindLong(39, value.getLatestMessageLocalId());
        stmt.bindLong(40, value.isVisible() ? 1 : 0);
        stmt.bindLong(41, value.getChatId());
      }
    };
  }

  @Override
  public Single<List<CalRecord>> getCalRecords(final long id) {
    final String _sql = "select distinct * from CalRecord where calId = ? order by eventStart desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<CalRecord> getCalRecord(final long id) {
    final String _sql = "select * from calrecord where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Callable<CalRecord> _callable = new Callable<CalRecord>() {
      @Override
      public CalRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CalRecord _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public long getMaxEventStartForCalendar(final long chatId) {
    final String _sql = "select max(eventStart) from CalRecord where calId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _value;
        if (_cursor.isNull(0)) { _value = 0L; } else { _value = _cursor.getLong(0); }
        _result = _value;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertCalRecord(final CalRecord calRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCalRecord_IGNORE.insertAndReturnId(calRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertCalRecordAsSingle(final CalRecord calRecord) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfCalRecord_IGNORE.insertAndReturnId(calRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCalRecordCompletable(final CalRecord calRecord) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCalRecord_IGNORE.insert(calRecord);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateCalRecord(final CalRecord calRecord) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCalRecord.handle(calRecord);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateCalRecordWithMessageId(final long id, final long messageId) {
    final String _sql = "update message set calrec_id = ? where localId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, id);
    _stmt.bindLong(2, messageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteCalRecord(final List<CalRecord> calRecords) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCalRecord.handleMultiple(calRecords);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<CalRecord>> getCalRecordForUrl(final String url) {
    final String _sql = "select * from calrecord where calId in (select id from calendar where url = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (url == null) { _statement.bindNull(1); } else { _statement.bindString(1, url); }
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<ChatInfo>> getCalendarForUrl(final String url) {
    final String _sql = "select * from calendar where url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (url == null) { _statement.bindNull(1); } else { _statement.bindString(1, url); }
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
    return RxRoom.createSingle(_callable);
  }

  @Override
  public Single<List<ChatInfo>> getAllCalendars() {
    final String _sql = "select * from calendar";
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
    return RxRoom.createSingle(_callable);
  }

  @Override
  public Completable updateCalendar(final ChatInfo chatInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatInfo.handle(chatInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<CalRecord>> getPlannedCalRecordsFromChatAsObservable(final long chatId) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and (isPlanned = 1 or isTaskComplete = 0) order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"CalRecord"}, _callable);
  }

  @Override
  public Single<List<CalRecord>> getPlannedCalRecordsFromChatAsSingle(final long chatId) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and (isPlanned = 1 or isTaskComplete = 0) order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getPlannedCalRecordsFromChatForPeriod(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and (isPlanned = 1 or isTaskComplete = 0) and eventStart >= ? and eventStart <= ? order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Observable<List<CalRecord>> getAllPlannedCalRecordsAsObservable() {
    final String _sql = "SELECT * FROM calrecord where isPlanned = 1 or isTaskComplete = 0 order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"CalRecord"}, _callable);
  }

  @Override
  public Single<List<CalRecord>> getAllPlannedCalRecordsAsSingle() {
    final String _sql = "SELECT * FROM calrecord where isPlanned = 1 or isTaskComplete = 0 order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getHappenedCalRecordsFromChatAsSingle(final long chatId) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and isPlanned = 0 and isTaskComplete = 1 order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Observable<List<CalRecord>> getHappenedCalRecordsFromChatAsObservable(final long chatId) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and isPlanned = 0 and isTaskComplete = 1 order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"CalRecord"}, _callable);
  }

  @Override
  public Single<List<CalRecord>> getHappenedCalRecordsFromChatForPeriod(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and isPlanned = 0 and isTaskComplete = 1 and eventStart >= ? and eventStart <= ? order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Observable<List<CalRecord>> getAllCalRecordsFromChatAsObservable(final long chatId) {
    final String _sql = "SELECT * FROM calrecord where chatId =? order by eventStart desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"CalRecord"}, _callable);
  }

  @Override
  public Single<List<CalRecord>> getAllCalRecordsFromChatAsSingle(final long chatId) {
    final String _sql = "SELECT * FROM calrecord where chatId =? order by eventStart desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getCalRecordsFromChatForPeriod(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and eventStart >= ? and eventStart <= ? order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public DataSource.Factory<Integer, CalRecord> getCalRecordsFromChatForPeriodAsDataSourse(final long chatId, final long firstDate, final long lastDate) {
    final String _sql = "SELECT * FROM calrecord where chatId =? and eventStart >= ? and eventStart <= ? order by eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, chatId);
    _statement.bindLong(2, firstDate);
    _statement.bindLong(3, lastDate);
    return new DataSource.Factory<Integer, CalRecord>() {
      @Override
      public LimitOffsetDataSource<CalRecord> create() {
        return new LimitOffsetDataSource<CalRecord>(__db, _statement, false, true , "CalRecord") {
          @Override
          protected List<CalRecord> convertRows(Cursor _cursor) {
            final List<CalRecord> _res = new ArrayList<CalRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverter_CalRecord(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Single<List<Message>> getHappenedMessagesForCalRecordAsSingle(final long id) {
    final String _sql = "select * from message where calrec_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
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

  @Override
  public Completable deleteMessagesForCalRecords(final List<Long> calRecordIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from message where calrec_id in (");
    StringUtil.appendPlaceholders(_stringBuilder, calRecordIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : calRecordIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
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

  @Override
  public Single<List<CalRecord>> getParentPeriodicCalRecord(final Long eventParentCalId) {
    final String _sql = "select * from calrecord where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (eventParentCalId == null) { _statement.bindNull(1); } else { _statement.bindLong(1, eventParentCalId); }
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getPeriodicCalRecord(final Long eventParentCalId, final long date) {
    final String _sql = "select * from calrecord where eventParentCalId = ? and eventStart = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (eventParentCalId == null) { _statement.bindNull(1); } else { _statement.bindLong(1, eventParentCalId); }
    _statement.bindLong(2, date);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getPeriodicCalRecords(final long chatId) {
    final String _sql = "select * from calrecord where calId = ? and eventParentCalId is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chatId);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getPeriodicCalRecordsForAllCalendar() {
    final String _sql = "select * from calrecord where eventParentCalId is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Single<List<CalRecord>> getPeriodicCalRecordsForParent(final Long eventParentCalId) {
    final String _sql = "select * from calrecord where eventParentCalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (eventParentCalId == null) { _statement.bindNull(1); } else { _statement.bindLong(1, eventParentCalId); }
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  @Override
  public Completable deleteAllCalRecordsFromCalendars() {
    final String _sql = "delete from calrecord where id > 0";
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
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

  @Override
  public Completable deleteAllCalendars() {
    final String _sql = "delete from calendar where id > 0";
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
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

  @Override
  public Completable deleteAllMessagesFromCalendars() {
    final String _sql = "delete from message where calrec_id > 0";
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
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

  @Override
  public Completable deleteAllCalRecordsFromCalendars(final List<Long> calendarIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from calrecord where calId in (");
    StringUtil.appendPlaceholders(_stringBuilder, calendarIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : calendarIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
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

  @Override
  public Completable deleteAllCalendars(final List<Long> calendarIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from calendar where id in (");
    StringUtil.appendPlaceholders(_stringBuilder, calendarIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : calendarIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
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

  @Override
  public Completable deleteAllMessagesFromCalendars(final List<Long> calendarIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from message where calrec_id in (select id from calrecord where calId in (");
    StringUtil.appendPlaceholders(_stringBuilder, calendarIds.size());
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : calendarIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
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

  @Override
  public Observable<List<CalRecord>> getAllCalRecordsForPeriodAsObservable(final long firstDate, final long lastDate) {
    final String _sql = "select * from calrecord where eventStart >= ? and eventStart <= ? order by priority desc, eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, firstDate);
    _statement.bindLong(2, lastDate);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"CalRecord"}, _callable);
  }

  @Override
  public Single<List<CalRecord>> getAllCalRecordsForPeriodAsSingle(final long firstDate, final long lastDate) {
    final String _sql = "select * from calrecord where eventStart >= ? and eventStart <= ? order by priority desc, eventStart asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, firstDate);
    _statement.bindLong(2, lastDate);
    final Callable<List<CalRecord>> _callable = new Callable<List<CalRecord>>() {
      @Override
      public List<CalRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalRecord> _result = new ArrayList<CalRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalRecord _item = __entityCursorConverter_CalRecord(_cursor);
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

  private CalRecord __entityCursorConverter_CalRecord(Cursor cursor) {
    final int _tmpId_i = CursorUtil.getColumnIndex(cursor, "id");
    final Long _tmpId;
    if (_tmpId_i == -1) {
      _tmpId = null;
    } else {
      final Long _tmpId_v;
      if (cursor.isNull(_tmpId_i)) { _tmpId_v = null; } else { _tmpId_v = cursor.getLong(_tmpId_i); }
      _tmpId = _tmpId_v;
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
    final int _tmpMessageId_i = CursorUtil.getColumnIndex(cursor, "messageId");
    final Long _tmpMessageId;
    if (_tmpMessageId_i == -1) {
      _tmpMessageId = null;
    } else {
      final Long _tmpMessageId_v;
      if (cursor.isNull(_tmpMessageId_i)) { _tmpMessageId_v = null; } else { _tmpMessageId_v = cursor.getLong(_tmpMessageId_i); }
      _tmpMessageId = _tmpMessageId_v;
    }
    final int _tmpCalId_i = CursorUtil.getColumnIndex(cursor, "calId");
    final Long _tmpCalId;
    if (_tmpCalId_i == -1) {
      _tmpCalId = null;
    } else {
      final Long _tmpCalId_v;
      if (cursor.isNull(_tmpCalId_i)) { _tmpCalId_v = null; } else { _tmpCalId_v = cursor.getLong(_tmpCalId_i); }
      _tmpCalId = _tmpCalId_v;
    }
    final int _tmpEventStart_i = CursorUtil.getColumnIndex(cursor, "eventStart");
    final long _tmpEventStart;
    if (_tmpEventStart_i == -1) {
      _tmpEventStart = 0L;
    } else {
      final long _tmpEventStart_v;
      _tmpEventStart_v = cursor.getLong(_tmpEventStart_i);
      _tmpEventStart = _tmpEventStart_v;
    }
    final int _tmpEventEnd_i = CursorUtil.getColumnIndex(cursor, "eventEnd");
    final long _tmpEventEnd;
    if (_tmpEventEnd_i == -1) {
      _tmpEventEnd = 0L;
    } else {
      final long _tmpEventEnd_v;
      _tmpEventEnd_v = cursor.getLong(_tmpEventEnd_i);
      _tmpEventEnd = _tmpEventEnd_v;
    }
    final int _tmpEventRemind_i = CursorUtil.getColumnIndex(cursor, "eventRemind");
    final long _tmpEventRemind;
    if (_tmpEventRemind_i == -1) {
      _tmpEventRemind = 0L;
    } else {
      final long _tmpEventRemind_v;
      _tmpEventRemind_v = cursor.getLong(_tmpEventRemind_i);
      _tmpEventRemind = _tmpEventRemind_v;
    }
    final int _tmpEventTitle_i = CursorUtil.getColumnIndex(cursor, "eventTitle");
    final String _tmpEventTitle;
    if (_tmpEventTitle_i == -1) {
      _tmpEventTitle = null;
    } else {
      final String _tmpEventTitle_v;
      if (cursor.isNull(_tmpEventTitle_i)) { _tmpEventTitle_v = null; } else { _tmpEventTitle_v = cursor.getString(_tmpEventTitle_i); }
      _tmpEventTitle = _tmpEventTitle_v;
    }
    final int _tmpEventPlace_i = CursorUtil.getColumnIndex(cursor, "eventPlace");
    final String _tmpEventPlace;
    if (_tmpEventPlace_i == -1) {
      _tmpEventPlace = null;
    } else {
      final String _tmpEventPlace_v;
      if (cursor.isNull(_tmpEventPlace_i)) { _tmpEventPlace_v = null; } else { _tmpEventPlace_v = cursor.getString(_tmpEventPlace_i); }
      _tmpEventPlace = _tmpEventPlace_v;
    }
    final int _tmpEventDescription_i = CursorUtil.getColumnIndex(cursor, "eventDescription");
    final String _tmpEventDescription;
    if (_tmpEventDescription_i == -1) {
      _tmpEventDescription = null;
    } else {
      final String _tmpEventDescription_v;
      if (cursor.isNull(_tmpEventDescription_i)) { _tmpEventDescription_v = null; } else { _tmpEventDescription_v = cursor.getString(_tmpEventDescription_i); }
      _tmpEventDescription = _tmpEventDescription_v;
    }
    final int _tmpNeedSync_i = CursorUtil.getColumnIndex(cursor, "needSync");
    final boolean _tmpNeedSync;
    if (_tmpNeedSync_i == -1) {
      _tmpNeedSync = false;
    } else {
      final boolean _tmpNeedSync_v;
      _tmpNeedSync_v = cursor.getInt(_tmpNeedSync_i) != 0;
      _tmpNeedSync = _tmpNeedSync_v;
    }
    final int _tmpEventUrl_i = CursorUtil.getColumnIndex(cursor, "eventUrl");
    final String _tmpEventUrl;
    if (_tmpEventUrl_i == -1) {
      _tmpEventUrl = null;
    } else {
      final String _tmpEventUrl_v;
      if (cursor.isNull(_tmpEventUrl_i)) { _tmpEventUrl_v = null; } else { _tmpEventUrl_v = cursor.getString(_tmpEventUrl_i); }
      _tmpEventUrl = _tmpEventUrl_v;
    }
    final int _tmpEventRRule_i = CursorUtil.getColumnIndex(cursor, "eventRRule");
    final String _tmpEventRRule;
    if (_tmpEventRRule_i == -1) {
      _tmpEventRRule = null;
    } else {
      final String _tmpEventRRule_v;
      if (cursor.isNull(_tmpEventRRule_i)) { _tmpEventRRule_v = null; } else { _tmpEventRRule_v = cursor.getString(_tmpEventRRule_i); }
      _tmpEventRRule = _tmpEventRRule_v;
    }
    final int _tmpEventParentCalId_i = CursorUtil.getColumnIndex(cursor, "eventParentCalId");
    final Long _tmpEventParentCalId;
    if (_tmpEventParentCalId_i == -1) {
      _tmpEventParentCalId = null;
    } else {
      final Long _tmpEventParentCalId_v;
      if (cursor.isNull(_tmpEventParentCalId_i)) { _tmpEventParentCalId_v = null; } else { _tmpEventParentCalId_v = cursor.getLong(_tmpEventParentCalId_i); }
      _tmpEventParentCalId = _tmpEventParentCalId_v;
    }
    final int _tmpEventExDates_i = CursorUtil.getColumnIndex(cursor, "eventExDates");
    final List<Long> _tmpEventExDates;
    if (_tmpEventExDates_i == -1) {
      _tmpEventExDates = null;
    } else {
      final List<Long> _tmpEventExDates_v;
      final String _tmpEventExDates_v_db;
      if (cursor.isNull(_tmpEventExDates_i)) { _tmpEventExDates_v_db = null; } else { _tmpEventExDates_v_db = cursor.getString(_tmpEventExDates_i); }
      _tmpEventExDates_v = __eventExDatesConverter.fromString(_tmpEventExDates_v_db);
      _tmpEventExDates = _tmpEventExDates_v;
    }
    final int _tmpEventRecurrence_i = CursorUtil.getColumnIndex(cursor, "eventRecurrence");
    final Long _tmpEventRecurrence;
    if (_tmpEventRecurrence_i == -1) {
      _tmpEventRecurrence = null;
    } else {
      final Long _tmpEventRecurrence_v;
      if (cursor.isNull(_tmpEventRecurrence_i)) { _tmpEventRecurrence_v = null; } else { _tmpEventRecurrence_v = cursor.getLong(_tmpEventRecurrence_i); }
      _tmpEventRecurrence = _tmpEventRecurrence_v;
    }
    final int _tmpEventLastModified_i = CursorUtil.getColumnIndex(cursor, "eventLastModified");
    final Long _tmpEventLastModified;
    if (_tmpEventLastModified_i == -1) {
      _tmpEventLastModified = null;
    } else {
      final Long _tmpEventLastModified_v;
      if (cursor.isNull(_tmpEventLastModified_i)) { _tmpEventLastModified_v = null; } else { _tmpEventLastModified_v = cursor.getLong(_tmpEventLastModified_i); }
      _tmpEventLastModified = _tmpEventLastModified_v;
    }
    return new CalRecord(_tmpId,_tmpChatId,_tmpMessageId,_tmpCalId,_tmpEventStart,_tmpEventEnd,_tmpEventRemind,_tmpEventTitle,_tmpEventPlace,_tmpEventDescription,_tmpNeedSync,_tmpEventUrl,_tmpEventRRule,_tmpEventParentCalId,_tmpEventExDates,_tmpEventRecurrence,_tmpEventLastModified);
  }

  private ChatInfo __entityCursorConverter_ChatInfo(Cursor cursor) {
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
    final int _tmpIsVisible_i = CursorUtil.getColumnIndex(cursor, "isVisible");
    final ChatInfo _objChatInfo = new ChatInfo(_tmpChatId,_tmpChatType,_tmpChatTitle,_tmpChatDescription,_tmpOwnerMsisdn,_tmpAdministratorsMsisdn,_tmpHistoryIndex,_tmpReadHindex,_tmpDeletedHindex,_tmpFinalHindex,_tmpReplaceHindex,_tmpMsgLastIndex,_tmpMsgFirstUnreadIndex,_tmpMsgStartIndex,_tmpLastMessage,_tmpLastCompletelyVisibleLocalId,_tmpUnreadMessagesCount,_tmpIsLeaved,_tmpIsDeleted,_tmpIsPinned,_tmpParticipantsMsisdn,_tmpParticipantsCount,_tmpAvatarUri,_tmpBackendAvatarId,_tmpIsChatBot,_tmpChatBotType,_tmpChatBotInfo,_tmpIsSortTimestampApproximated,_tmpSortTimestamp,_tmpLastTypingText,_tmpLastQuotedMessageId,_tmpLastEditMessageId,_tmpCalendarUrl,_tmpLatestMessageLocalId);
    if (_tmpIsVisible_i != -1) {
      final boolean _visVisible;
      _visVisible = cursor.getInt(_tmpIsVisible_i) != 0;
      _objChatInfo.setVisible(_visVisible);
    }
    return _objChatInfo;
  }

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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
