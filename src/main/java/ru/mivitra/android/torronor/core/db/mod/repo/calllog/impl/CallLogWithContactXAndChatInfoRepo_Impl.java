/*
 * Runs the call-log read queries against a Room database and turns each result row into a
 * CallLogEntry or a RecentCallsAndContactsDto. Rows of CallLogEntry are joined to contactx_dcache,
 * mostly by msisdn and collapsed to one contact row per number, and the DTO queries also join
 * chatInfo for 'audio_conf' calls so titles and avatars can come from a chat.
 * searchByMsisdnAndName and getAllCallLogs run once on the calling thread and release their pooled
 * statement in a finally block. The five Observable methods bind their statement once and hand
 * RxRoom a Callable that re-runs it whenever a watched table changes; the statement is released
 * only in that Callable's finalize. The three converter fields translate the channel, direction
 * and media type text columns, and getContactsFilteredByMsisdn only wraps the base class method in
 * a transaction.
 */
package ru.mivitra.android.torronor.core.db.mod.repo.calllog.impl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto;
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters.CallChannelConverter;
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters.CallDirectionConverter;
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters.MediaTypeConverter;

/**
 * Extends CallLogWithContactXAndChatInfoRepo and gives its query methods concrete bodies, while
 * passing the database up through super(__db) so the base class can run its own logic against the
 * same database.
 */
public final class CallLogWithContactXAndChatInfoRepo_Impl extends CallLogWithContactXAndChatInfoRepo {
  /**
   * The database every method here queries; the Observable callables capture it and use it again
   * on each re-run, and getContactsFilteredByMsisdn opens and closes its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Turns the channel column text into a CallChannel when rows are read, and turns a CallChannel
   * into text when getCallLogsByChannelAndContactsDtoAsObservable binds its filter. One instance
   * is shared by every query and every Observable re-run of this repo.
   */
  private final CallChannelConverter __callChannelConverter = new CallChannelConverter();

  /**
   * Turns the direction column text into a CallDirection for each mapped row, including null when
   * the column is NULL.
   */
  private final CallDirectionConverter __callDirectionConverter = new CallDirectionConverter();

  /**
   * Turns the mediaType column text into a MediaType for each mapped row. The SQL itself compares
   * the raw stored text with 'audio_conf', so the conference branches of the queries depend on
   * that stored spelling, not on this converter.
   */
  private final MediaTypeConverter __mediaTypeConverter = new MediaTypeConverter();

  /**
   * Hands the same database to the base class and keeps it here; every method below reads __db, so
   * none can run before this constructor has finished.
   */
  public CallLogWithContactXAndChatInfoRepo_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
  }

  /**
   * Returns an empty list: the three converters this class uses come from its own field
   * initialisers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the base class implementation inside one database transaction. setTransactionSuccessful
   * is reached only if the base call returns normally; endTransaction in finally then commits, or
   * rolls back when the base call threw, and the exception still propagates to the caller.
   * Whatever the base method reads or writes through this database therefore happens as a single
   * unit.
   */
  @Override
  public List<RecentCallsAndContactsDto> getContactsFilteredByMsisdn(final String msisdnFilter) {
    // The transaction begins before the try, so the finally block never calls endTransaction for a
    // transaction that was not opened.
    __db.beginTransaction();
    try {
      List<RecentCallsAndContactsDto> _result = super.getContactsFilteredByMsisdn(msisdnFilter);
      // Marking success after the result is in hand but before endTransaction is what makes the
      // finally block commit rather than roll back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs once, on the calling thread, and returns at most maxCount calls, newest first, whose
   * number contains filter or whose contact name or stored calleeTitle has a word starting with
   * filter. Unlike the other queries, calls are joined to contactx_dcache by contactId =
   * acpContactId, with no GROUP BY, so a call appears once for each contact row sharing its
   * acpContactId, or once with NULL contact columns when none does.
   */
  @Override
  public List<RecentCallsAndContactsDto> searchByMsisdnAndName(final int maxCount,
      final String filter) {
    // Example with filter "fo": an msisdn containing "fo" anywhere matches, a name "Fox" matches
    // through ? || '%', "Red Fox" through '% ' || ?, and "Red-Fox" through '%-' || ?, but "Afox"
    // does not, since only msisdn is matched inside a word. SQLite LIKE ignores ASCII case, so
    // "FO" matches the same rows, and % or _ inside filter act as wildcards. A null filter makes
    // every pattern NULL, so WHERE is never true and the list is empty.
    final String _sql = "\n        SELECT call.callId,\n            call.msisdn,\n            ifnull(contact.displayName, call.msisdn) AS displayName,\n            call.contactId,\n            contact.avatarUri,\n            contact.avatarUri,\n            contact.avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType,\n            contact.isTorronor AS isTorronor\n        FROM CallLogEntry call\n            LEFT JOIN contactx_dcache contact ON (call.contactId == contact.acpContactId)\n        WHERE call.msisdn LIKE '%' || ? || '%' \n            OR contact.displayName LIKE ? || '%'\n            OR contact.displayName LIKE '% ' || ? || '%'\n            OR contact.displayName LIKE '%-' || ? || '%'\n            OR call.calleeTitle LIKE ? || '%'\n            OR call.calleeTitle LIKE '% ' || ? || '%'\n            OR call.calleeTitle LIKE '%-' || ? || '%'\n        ORDER BY startTimestamp DESC\n        LIMIT ?\n        ";
    // Eight placeholders: seven copies of filter in the order they appear in WHERE, then maxCount
    // for LIMIT.
    final int _argCount = 8;
    // The statement comes from Room's shared statement pool and goes back to it in the finally
    // block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // All seven filter slots get the same value; a null filter is bound with bindNull rather than
    // bindString.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 4;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 5;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 6;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 7;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 8;
    // In SQLite a LIMIT of 0 gives no rows and a negative LIMIT gives no upper bound, so maxCount
    // below 0 returns every match.
    _statement.bindLong(_argIndex, maxCount);
    // Room checks here that a blocking query is not being issued while a suspending transaction
    // owns this database from another context.
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread; Room's main-thread check applies unless the database
    // was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are fixed by the SELECT list: 0 callId, 1 msisdn, 2 displayName, 3 contactId, 4
      // to 6 the same contact.avatarUri three times, 7 startTimestamp, 8 duration, 9 channel, 10
      // direction, 11 missedCall, 12 mediaType, 13 isTorronor. Reordering the SELECT means
      // updating these constants and the literal indices used further down.
      final int _cursorIndexOfCallId = 0;
      final int _cursorIndexOfMsisdn = 1;
      final int _cursorIndexOfDisplayName = 2;
      final int _cursorIndexOfContactId = 3;
      final int _cursorIndexOfBigAvatarUrl = 4;
      // Sized from the row count so the list never has to grow while rows are added.
      final List<RecentCallsAndContactsDto> _result = new ArrayList<RecentCallsAndContactsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_4;
        if (_cursor.isNull(_cursorIndexOfCallId)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfCallId);
        }
        final String _item_5;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _item_6;
        // Column 2 is ifnull(contact.displayName, call.msisdn), so a call with no joined contact
        // shows its msisdn, and the value is null only when both are NULL. An empty contact name
        // stays empty here, unlike the CASE rules of the other queries, which fall back to msisdn.
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfDisplayName);
        }
        // Boxed Long, so a call stored without contactId, or with NULL in that column, maps to
        // null rather than 0.
        final Long _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        }
        final String _item_9;
        if (_cursor.isNull(_cursorIndexOfBigAvatarUrl)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getString(_cursorIndexOfBigAvatarUrl);
        }
        // The repeated avatarUri reads are not passed on to the result.
        final String _item_10;
        if (_cursor.isNull(_cursorIndexOfBigAvatarUrl)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getString(_cursorIndexOfBigAvatarUrl);
        }
        final String _item_11;
        if (_cursor.isNull(_cursorIndexOfBigAvatarUrl)) {
          _item_11 = null;
        } else {
          _item_11 = _cursor.getString(_cursorIndexOfBigAvatarUrl);
        }
        // Start time and duration are boxed here, so NULL becomes null; the literal 7 and 8 must
        // follow the SELECT order.
        final Long _tmpStartTimestamp;
        if (_cursor.isNull(7)) {
          _tmpStartTimestamp = null;
        } else {
          _tmpStartTimestamp = _cursor.getLong(7);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(8)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(8);
        }
        final String _tmpStr;
        if (_cursor.isNull(9)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(9);
        }
        final CallChannel _tmpChannel;
        // The converter receives null when the channel column is NULL; what it returns for null,
        // or for text it does not know, is decided inside the converter.
        _tmpChannel = __callChannelConverter.fromString(_tmpStr);
        final String _tmpStr_1;
        if (_cursor.isNull(10)) {
          _tmpStr_1 = null;
        } else {
          _tmpStr_1 = _cursor.getString(10);
        }
        final CallDirection _tmpDirection;
        _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
        final boolean _tmpMissedCall;
        // missedCall is read without a NULL check, and any non-zero value counts as missed.
        _tmpMissedCall = _cursor.getInt(11) != 0;
        final String _tmpStr_2;
        if (_cursor.isNull(12)) {
          _tmpStr_2 = null;
        } else {
          _tmpStr_2 = _cursor.getString(12);
        }
        final MediaType _tmpMediaType;
        _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
        final boolean _tmpIsTorronor;
        // A call with no joined contact has NULL isTorronor, which reads as 0, so false.
        _tmpIsTorronor = _cursor.getInt(13) != 0;
        // Slot order is the DTO constructor's: displayName from column 2 fills the second
        // (displayName) slot while the calleeTitle slot gets null, the reverse of the feed queries
        // below. The id, backend avatar and both contact photo slots are null, and column 4 fills
        // the big-avatar slot.
        _result.add(new RecentCallsAndContactsDto(null,_item_6,null,null,null,_item_4,_item_5,null,_tmpContactId,_item_9,_tmpStartTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType,_tmpIsTorronor));
      }
      return _result;
    } finally {
      // The cursor is closed before its statement goes back to the pool, and both steps run even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every call, newest first and with no limit, once on the calling thread. Each call is
   * matched by msisdn to at most one contact row: GROUP BY msisdn in the subquery collapses
   * duplicate numbers, and SQLite takes the other columns from one row of each group, so which
   * duplicate supplies the name and avatar is not chosen by this code.
   */
  @Override
  public List<CallLogEntry> getAllCallLogs() {
    // Title rule: an empty contact name gives the call's msisdn, a non-empty name gives that name,
    // and a call with no matching contact gets NULL, because NULL = '' is not true and the ELSE
    // returns contact.displayName, which is NULL. So a call to "123" whose contact name is '' is
    // titled "123", while a call to "123" with no contact row has a null title and a null
    // avatarUri.
    final String _sql = "\n        SELECT call.callId,\n            call.msisdn,\n            CASE WHEN contact.displayName='' THEN call.msisdn ELSE contact.displayName END AS calleeTitle,\n            call.contactId,\n            contact.avatarUri AS avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType\n        FROM CallLogEntry call\n            LEFT JOIN (\n                SELECT * FROM contactx_dcache GROUP BY msisdn\n            ) contact ON (call.msisdn=contact.msisdn)\n        ORDER BY startTimestamp DESC\n        ";
    // No placeholders, but the statement is still taken from the pool and released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Constants 0 to 10 follow the SELECT list in order; the aliases calleeTitle and avatarUri
      // sit at 2 and 4.
      final int _cursorIndexOfCallId = 0;
      final int _cursorIndexOfMsisdn = 1;
      final int _cursorIndexOfCalleeTitle = 2;
      final int _cursorIndexOfContactId = 3;
      final int _cursorIndexOfAvatarUri = 4;
      final int _cursorIndexOfStartTimestamp = 5;
      final int _cursorIndexOfDuration = 6;
      final int _cursorIndexOfChannel = 7;
      final int _cursorIndexOfDirection = 8;
      final int _cursorIndexOfMissedCall = 9;
      final int _cursorIndexOfMediaType = 10;
      final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallLogEntry _item;
        final String _tmpCallId;
        if (_cursor.isNull(_cursorIndexOfCallId)) {
          _tmpCallId = null;
        } else {
          _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
        }
        final String _tmpMsisdn;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _tmpCalleeTitle;
        if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
          _tmpCalleeTitle = null;
        } else {
          _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
        }
        final Long _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        }
        final String _tmpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        // Start time and duration are read into primitives with no NULL check, unlike the boxed
        // Long fields filled in the DTO queries.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfChannel);
        }
        final CallChannel _tmpChannel;
        _tmpChannel = __callChannelConverter.fromString(_tmpStr);
        final String _tmpStr_1;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpStr_1 = null;
        } else {
          _tmpStr_1 = _cursor.getString(_cursorIndexOfDirection);
        }
        final CallDirection _tmpDirection;
        _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
        final boolean _tmpMissedCall;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMissedCall);
        _tmpMissedCall = _tmp != 0;
        final String _tmpStr_2;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpStr_2 = null;
        } else {
          _tmpStr_2 = _cursor.getString(_cursorIndexOfMediaType);
        }
        final MediaType _tmpMediaType;
        _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
        // Argument order follows the CallLogEntry constructor; the aliased title and contact
        // avatar fill its callee title and avatar fields, not the values stored in the call row.
        _item = new CallLogEntry(_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpAvatarUri,_tmpTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType);
        _result.add(_item);
      }
      // An empty table or no matching rows gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same columns, join and mapping as getAllCallLogs, but as an Observable of at most maxCount
   * calls with conference calls left out. Every time CallLogEntry or contactx_dcache changes, Room
   * re-runs the Callable and emits a fresh list.
   */
  @Override
  public Observable<List<CallLogEntry>> getAllCallLogsAsObservable(final int maxCount) {
    // mediaType <> 'audio_conf' drops conference calls and also any row whose mediaType is NULL,
    // since NULL <> 'audio_conf' is NULL, not true. LIMIT applies after ORDER BY, so maxCount 20
    // keeps the 20 newest remaining calls.
    final String _sql = "\n        SELECT call.callId,\n            call.msisdn,\n            CASE WHEN contact.displayName='' THEN call.msisdn ELSE contact.displayName END AS calleeTitle,\n            call.contactId,\n            contact.avatarUri AS avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType\n        FROM CallLogEntry call\n            LEFT JOIN (\n                SELECT * FROM contactx_dcache GROUP BY msisdn\n            ) contact ON (call.msisdn=contact.msisdn)\n        WHERE mediaType<>'audio_conf'\n        ORDER BY startTimestamp DESC\n        LIMIT ?\n        ";
    // maxCount is bound once here, and every re-run reuses this statement, so a different limit
    // needs a new call to this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, maxCount);
    // false means each re-run is not wrapped in a transaction. The listed tables are the ones
    // whose changes trigger a re-query; a table read by the SQL but missing from this list would
    // not refresh the emitted list.
    return RxRoom.createObservable(__db, false, new String[]{"CallLogEntry","contactx_dcache"}, new Callable<List<CallLogEntry>>() {
      @Override
      public List<CallLogEntry> call() throws Exception {
        // RxRoom calls this on each subscription and after each change to a watched table, so the
        // cursor is opened and closed once per emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCallId = 0;
          final int _cursorIndexOfMsisdn = 1;
          final int _cursorIndexOfCalleeTitle = 2;
          final int _cursorIndexOfContactId = 3;
          final int _cursorIndexOfAvatarUri = 4;
          final int _cursorIndexOfStartTimestamp = 5;
          final int _cursorIndexOfDuration = 6;
          final int _cursorIndexOfChannel = 7;
          final int _cursorIndexOfDirection = 8;
          final int _cursorIndexOfMissedCall = 9;
          final int _cursorIndexOfMediaType = 10;
          final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallLogEntry _item;
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpCalleeTitle;
            if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
              _tmpCalleeTitle = null;
            } else {
              _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
            }
            final Long _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpStr;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpStr = null;
            } else {
              _tmpStr = _cursor.getString(_cursorIndexOfChannel);
            }
            final CallChannel _tmpChannel;
            _tmpChannel = __callChannelConverter.fromString(_tmpStr);
            final String _tmpStr_1;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpStr_1 = null;
            } else {
              _tmpStr_1 = _cursor.getString(_cursorIndexOfDirection);
            }
            final CallDirection _tmpDirection;
            _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
            final boolean _tmpMissedCall;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMissedCall);
            _tmpMissedCall = _tmp != 0;
            final String _tmpStr_2;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpStr_2 = null;
            } else {
              _tmpStr_2 = _cursor.getString(_cursorIndexOfMediaType);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
            _item = new CallLogEntry(_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpAvatarUri,_tmpTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must outlive each run because the
          // next re-query needs it.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this Callable is finalized by the garbage
      // collector, after nothing references the Observable any more; until then it stays out of
      // the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns, as an Observable, the newest maxCount calls of every media type as
   * RecentCallsAndContactsDto, re-emitting when CallLogEntry, contactx_dcache or chatInfo changes.
   * Contacts join by msisdn, one row per number, and 'audio_conf' calls also join chatInfo by
   * contactId = chatId, so their title and avatar can come from the chat.
   */
  @Override
  public Observable<List<RecentCallsAndContactsDto>> getAllCallLogsAndContactsDtoAsObservable(
      final int maxCount) {
    // The five leading NULL columns fill the contact-side fields of the DTO, so call rows share a
    // type with contact rows. calleeTitle takes the first that applies: the chat title, then the
    // call's own calleeTitle for 'audio_conf', then a non-empty contact name, then msisdn. A call
    // with no matching contact has displayName NULL, so `<>''` is not true and the title falls to
    // msisdn. isTorronor is 1 for a conference with a matching chat and 0 for any other
    // conference. Otherwise it is the contact's value, or NULL with no contact, which is read as
    // false below.
    final String _sql = "\n        SELECT\n            NULL as id,\n            NULL as displayName,\n            NULL as backendAvatarId,\n            NULL as acpPhotoThumbUri,\n            NULL as actualAvatarUri,\n            call.callId,\n            call.msisdn,\n            CASE \n              WHEN chat.chatTitle IS NOT NULL THEN chat.chatTitle\n              WHEN call.mediaType='audio_conf' THEN call.calleeTitle\n              WHEN contact.displayName<>'' THEN contact.displayName \n              ELSE call.msisdn \n            END AS calleeTitle,\n            call.contactId,\n            CASE\n              WHEN chat.avatarUri IS NOT NULL THEN chat.avatarUri\n              WHEN call.mediaType='audio_conf' THEN call.avatarUri\n              ELSE contact.avatarUri\n            END AS avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType,\n            CASE\n                WHEN call.mediaType='audio_conf' AND chat.chatId=call.contactId THEN 1\n                WHEN call.mediaType='audio_conf' THEN 0\n                WHEN contact.isTorronor IS NOT NULL THEN contact.isTorronor\n            END AS isTorronor\n        FROM CallLogEntry call\n            LEFT JOIN (\n                SELECT * FROM contactx_dcache GROUP BY msisdn\n            ) contact ON (call.msisdn=contact.msisdn)\n            LEFT JOIN chatInfo chat ON (call.mediaType='audio_conf' AND call.contactId=chat.chatId)\n        ORDER BY startTimestamp DESC\n        LIMIT ?\n        ";
    // One placeholder, the LIMIT; maxCount 0 gives empty lists and a negative value gives no
    // limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, maxCount);
    // chatInfo is watched as well, so renaming a chat or changing its avatar re-emits the list.
    return RxRoom.createObservable(__db, false, new String[]{"CallLogEntry","contactx_dcache","chatInfo"}, new Callable<List<RecentCallsAndContactsDto>>() {
      @Override
      public List<RecentCallsAndContactsDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns 0 to 4 are SQL NULL literals, so the five values read from them are always
          // null; they keep the DTO's contact-side fields in line with the result shape.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfBackendAvatarId = 2;
          final int _cursorIndexOfAcpPhotoThumbUri = 3;
          final int _cursorIndexOfActualAvatarUri = 4;
          final int _cursorIndexOfCallId = 5;
          final int _cursorIndexOfMsisdn = 6;
          final int _cursorIndexOfCalleeTitle = 7;
          final int _cursorIndexOfContactId = 8;
          // Column 9 is the avatarUri CASE: the chat's avatar when a chat row joined with one,
          // else the call's own avatarUri for 'audio_conf', else the contact's avatar, which is
          // NULL without a contact. It fills the DTO's big-avatar slot.
          final int _cursorIndexOfBigAvatarUrl = 9;
          final int _cursorIndexOfStartTimestamp = 10;
          final int _cursorIndexOfDuration = 11;
          final int _cursorIndexOfChannel = 12;
          final int _cursorIndexOfDirection = 13;
          final int _cursorIndexOfMissedCall = 14;
          final int _cursorIndexOfMediaType = 15;
          // Column 16 is the isTorronor CASE from the SQL.
          final int _cursorIndexOfIsTorronor = 16;
          final List<RecentCallsAndContactsDto> _result = new ArrayList<RecentCallsAndContactsDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentCallsAndContactsDto _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpCalleeTitle;
            if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
              _tmpCalleeTitle = null;
            } else {
              _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
            }
            final Long _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            }
            final String _tmpBigAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfBigAvatarUrl)) {
              _tmpBigAvatarUrl = null;
            } else {
              _tmpBigAvatarUrl = _cursor.getString(_cursorIndexOfBigAvatarUrl);
            }
            // Boxed here, so a NULL start time or duration becomes null rather than a number.
            final Long _tmpStartTimestamp;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmpStartTimestamp = null;
            } else {
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpStr;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpStr = null;
            } else {
              _tmpStr = _cursor.getString(_cursorIndexOfChannel);
            }
            final CallChannel _tmpChannel;
            _tmpChannel = __callChannelConverter.fromString(_tmpStr);
            final String _tmpStr_1;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpStr_1 = null;
            } else {
              _tmpStr_1 = _cursor.getString(_cursorIndexOfDirection);
            }
            final CallDirection _tmpDirection;
            _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
            final boolean _tmpMissedCall;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMissedCall);
            _tmpMissedCall = _tmp != 0;
            final String _tmpStr_2;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpStr_2 = null;
            } else {
              _tmpStr_2 = _cursor.getString(_cursorIndexOfMediaType);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
            final boolean _tmpIsTorronor;
            // A NULL isTorronor, from a non-conference call without a contact, becomes false.
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            // Every one of the 17 columns goes into the DTO in SELECT order, null-literal columns
            // included.
            _item = new RecentCallsAndContactsDto(_tmpId,_tmpDisplayName,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,_tmpActualAvatarUri,_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpBigAvatarUrl,_tmpStartTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType,_tmpIsTorronor);
            _result.add(_item);
          }
          // An empty call table gives an empty list on each emission, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the garbage collector finalizes this Callable, as in the
      // other Observable methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same SELECT, joins and title, avatar and isTorronor rules as
   * getAllCallLogsAndContactsDtoAsObservable, but with no LIMIT and only calls whose channel
   * column equals the text form of callChannel, still newest first.
   */
  @Override
  public Observable<List<RecentCallsAndContactsDto>> getCallLogsByChannelAndContactsDtoAsObservable(
      final CallChannel callChannel) {
    final String _sql = "\n        SELECT\n            NULL as id,\n            NULL as displayName,\n            NULL as backendAvatarId,\n            NULL as acpPhotoThumbUri,\n            NULL as actualAvatarUri,\n            call.callId,\n            call.msisdn,\n            CASE \n              WHEN chat.chatTitle IS NOT NULL THEN chat.chatTitle\n              WHEN call.mediaType='audio_conf' THEN call.calleeTitle\n              WHEN contact.displayName<>'' THEN contact.displayName \n              ELSE call.msisdn \n            END AS calleeTitle,\n            call.contactId,\n            CASE\n              WHEN chat.avatarUri IS NOT NULL THEN chat.avatarUri\n              WHEN call.mediaType='audio_conf' THEN call.avatarUri\n              ELSE contact.avatarUri\n            END AS avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType,\n            CASE\n                WHEN call.mediaType='audio_conf' AND chat.chatId=call.contactId THEN 1\n                WHEN call.mediaType='audio_conf' THEN 0\n                WHEN contact.isTorronor IS NOT NULL THEN contact.isTorronor\n            END AS isTorronor\n        FROM CallLogEntry call\n            LEFT JOIN (\n                SELECT * FROM contactx_dcache GROUP BY msisdn\n            ) contact ON (call.msisdn=contact.msisdn)\n            LEFT JOIN chatInfo chat ON (call.mediaType='audio_conf' AND call.contactId=chat.chatId)\n        WHERE call.channel=?\n        ORDER BY startTimestamp DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter is bound as the converter's text form, so it matches only rows whose stored
    // channel text is exactly that form. If the converter yields null, the bound NULL makes
    // call.channel = ? never true and every emission is an empty list.
    final String _tmp = __callChannelConverter.fromCallChannel(callChannel);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The same three tables are watched, so a change in any of them re-runs the query even when no
    // call on this channel is touched.
    return RxRoom.createObservable(__db, false, new String[]{"CallLogEntry","contactx_dcache","chatInfo"}, new Callable<List<RecentCallsAndContactsDto>>() {
      @Override
      public List<RecentCallsAndContactsDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfBackendAvatarId = 2;
          final int _cursorIndexOfAcpPhotoThumbUri = 3;
          final int _cursorIndexOfActualAvatarUri = 4;
          final int _cursorIndexOfCallId = 5;
          final int _cursorIndexOfMsisdn = 6;
          final int _cursorIndexOfCalleeTitle = 7;
          final int _cursorIndexOfContactId = 8;
          final int _cursorIndexOfBigAvatarUrl = 9;
          final int _cursorIndexOfStartTimestamp = 10;
          final int _cursorIndexOfDuration = 11;
          final int _cursorIndexOfChannel = 12;
          final int _cursorIndexOfDirection = 13;
          final int _cursorIndexOfMissedCall = 14;
          final int _cursorIndexOfMediaType = 15;
          final int _cursorIndexOfIsTorronor = 16;
          final List<RecentCallsAndContactsDto> _result = new ArrayList<RecentCallsAndContactsDto>(_cursor.getCount());
          // Each re-run builds a new list from the cursor; the previous emission is not updated in
          // place.
          while (_cursor.moveToNext()) {
            final RecentCallsAndContactsDto _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpCalleeTitle;
            if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
              _tmpCalleeTitle = null;
            } else {
              _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
            }
            final Long _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            }
            final String _tmpBigAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfBigAvatarUrl)) {
              _tmpBigAvatarUrl = null;
            } else {
              _tmpBigAvatarUrl = _cursor.getString(_cursorIndexOfBigAvatarUrl);
            }
            final Long _tmpStartTimestamp;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmpStartTimestamp = null;
            } else {
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpStr;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpStr = null;
            } else {
              _tmpStr = _cursor.getString(_cursorIndexOfChannel);
            }
            final CallChannel _tmpChannel;
            _tmpChannel = __callChannelConverter.fromString(_tmpStr);
            final String _tmpStr_1;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpStr_1 = null;
            } else {
              _tmpStr_1 = _cursor.getString(_cursorIndexOfDirection);
            }
            final CallDirection _tmpDirection;
            _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
            final boolean _tmpMissedCall;
            // Named _tmp_1 because _tmp, the bound channel text of the enclosing method, is still
            // in scope inside this Callable.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMissedCall);
            _tmpMissedCall = _tmp_1 != 0;
            final String _tmpStr_2;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpStr_2 = null;
            } else {
              _tmpStr_2 = _cursor.getString(_cursorIndexOfMediaType);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            _item = new RecentCallsAndContactsDto(_tmpId,_tmpDisplayName,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,_tmpActualAvatarUri,_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpBigAvatarUrl,_tmpStartTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType,_tmpIsTorronor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement bound with the channel filter stays out of the pool until this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape as the channel query, filtered on missedCall instead of channel and with no LIMIT,
   * newest first.
   */
  @Override
  public Observable<List<RecentCallsAndContactsDto>> getMissedCallLogsAndContactsDtoAsObservable(
      final boolean missed) {
    final String _sql = "\n        SELECT\n            NULL as id,\n            NULL as displayName,\n            NULL as backendAvatarId,\n            NULL as acpPhotoThumbUri,\n            NULL as actualAvatarUri,\n            call.callId,\n            call.msisdn,\n            CASE \n              WHEN chat.chatTitle IS NOT NULL THEN chat.chatTitle\n              WHEN call.mediaType='audio_conf' THEN call.calleeTitle\n              WHEN contact.displayName<>'' THEN contact.displayName \n              ELSE call.msisdn \n            END AS calleeTitle,\n            call.contactId,\n            CASE\n              WHEN chat.avatarUri IS NOT NULL THEN chat.avatarUri\n              WHEN call.mediaType='audio_conf' THEN call.avatarUri\n              ELSE contact.avatarUri\n            END AS avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType,\n            CASE\n                WHEN call.mediaType='audio_conf' AND chat.chatId=call.contactId THEN 1\n                WHEN call.mediaType='audio_conf' THEN 0\n                WHEN contact.isTorronor IS NOT NULL THEN contact.isTorronor\n            END AS isTorronor\n        FROM CallLogEntry call\n            LEFT JOIN (\n                SELECT * FROM contactx_dcache GROUP BY msisdn\n            ) contact ON (call.msisdn=contact.msisdn)\n            LEFT JOIN chatInfo chat ON (call.mediaType='audio_conf' AND call.contactId=chat.chatId)\n        WHERE call.missedCall=?\n        ORDER BY startTimestamp DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, so only rows whose stored missedCall equals exactly that number
    // match. When rows are read back, any non-zero value maps to true.
    final int _tmp = missed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches the same three tables, so a contact or chat change re-emits the missed or answered
    // list as well.
    return RxRoom.createObservable(__db, false, new String[]{"CallLogEntry","contactx_dcache","chatInfo"}, new Callable<List<RecentCallsAndContactsDto>>() {
      @Override
      public List<RecentCallsAndContactsDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfBackendAvatarId = 2;
          final int _cursorIndexOfAcpPhotoThumbUri = 3;
          final int _cursorIndexOfActualAvatarUri = 4;
          final int _cursorIndexOfCallId = 5;
          final int _cursorIndexOfMsisdn = 6;
          final int _cursorIndexOfCalleeTitle = 7;
          final int _cursorIndexOfContactId = 8;
          final int _cursorIndexOfBigAvatarUrl = 9;
          final int _cursorIndexOfStartTimestamp = 10;
          final int _cursorIndexOfDuration = 11;
          final int _cursorIndexOfChannel = 12;
          final int _cursorIndexOfDirection = 13;
          final int _cursorIndexOfMissedCall = 14;
          final int _cursorIndexOfMediaType = 15;
          final int _cursorIndexOfIsTorronor = 16;
          final List<RecentCallsAndContactsDto> _result = new ArrayList<RecentCallsAndContactsDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentCallsAndContactsDto _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpCalleeTitle;
            if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
              _tmpCalleeTitle = null;
            } else {
              _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
            }
            final Long _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            }
            final String _tmpBigAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfBigAvatarUrl)) {
              _tmpBigAvatarUrl = null;
            } else {
              _tmpBigAvatarUrl = _cursor.getString(_cursorIndexOfBigAvatarUrl);
            }
            final Long _tmpStartTimestamp;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmpStartTimestamp = null;
            } else {
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpStr;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpStr = null;
            } else {
              _tmpStr = _cursor.getString(_cursorIndexOfChannel);
            }
            final CallChannel _tmpChannel;
            _tmpChannel = __callChannelConverter.fromString(_tmpStr);
            final String _tmpStr_1;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpStr_1 = null;
            } else {
              _tmpStr_1 = _cursor.getString(_cursorIndexOfDirection);
            }
            final CallDirection _tmpDirection;
            _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
            final boolean _tmpMissedCall;
            // Named _tmp_1 because _tmp, the bound 1 or 0, is still in scope inside this Callable.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMissedCall);
            _tmpMissedCall = _tmp_1 != 0;
            final String _tmpStr_2;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpStr_2 = null;
            } else {
              _tmpStr_2 = _cursor.getString(_cursorIndexOfMediaType);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            _item = new RecentCallsAndContactsDto(_tmpId,_tmpDisplayName,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,_tmpActualAvatarUri,_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpBigAvatarUrl,_tmpStartTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType,_tmpIsTorronor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement bound with the missed flag goes back to the pool only when this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits, newest first and at most limit, the calls to the numbers of one contact picked by acpId
   * or srvId. The join is an inner JOIN, so a call whose msisdn matches none of the selected rows
   * is left out entirely rather than shown without a name.
   */
  @Override
  public Observable<List<CallLogEntry>> getRecentCalls(final long acpId, final String srvId,
      final int limit) {
    // Contact rows are selected when srvContactId equals a non-empty srvId, or acpContactId equals
    // a non-zero acpId, or srvContactId is empty and msisdn equals a non-empty srvId. UNION ALL
    // adds one more row whose msisdn and displayName are srvId itself and whose avatarUri is '',
    // so calls whose msisdn equals srvId still join. GROUP BY msisdn then keeps one row per
    // number. Example: acpId 5, srvId "s1" selects contacts with acpContactId 5 or srvContactId
    // 's1', and returns calls to their numbers or to "s1".
    final String _sql = "\n        SELECT \n            call.callId,\n            call.msisdn,\n            CASE WHEN contact.displayName='' THEN call.msisdn ELSE contact.displayName END AS calleeTitle,\n            call.contactId,\n            contact.avatarUri AS avatarUri,\n            call.startTimestamp,\n            call.duration,\n            call.channel,\n            call.direction,\n            call.missedCall,\n            call.mediaType\n        FROM CallLogEntry call\n             JOIN (\n                SELECT msisdn,avatarUri,displayName FROM (\n                    SELECT msisdn,avatarUri,displayName FROM contactx_dcache \n                    WHERE \n                        (?<>'' AND srvContactId=? OR ?<>0 AND acpContactId=?)  \n                        OR (?='' AND ?<>0 AND acpContactId=?)\n                        OR (?<>'' AND ?=0 AND srvContactId=?)  \n                        OR (?<>'' AND srvContactId='' AND msisdn=?)  \n                    union all\n                    select ? as msisdn,'' as avatarUri,? as displayName\n                ) group by msisdn\n            ) contact ON (call.msisdn=contact.msisdn)\n        ORDER BY startTimestamp DESC\n        LIMIT ?\n        ";
    // Fifteen placeholders in SQL order: srvId, srvId, acpId, acpId, srvId, acpId, acpId, srvId,
    // acpId, srvId, srvId, srvId, srvId, srvId, then limit. Any edit to the WHERE clause or the
    // union row means renumbering these bindings.
    final int _argCount = 15;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // With a null srvId every srvId comparison is NULL and the union row has a NULL msisdn that
    // joins no call, so only contacts matched by a non-zero acpId remain; with acpId 0 as well,
    // every emission is empty.
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 2;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 3;
    // acpId is also compared with 0 in the SQL, so acpId 0 switches off every acpContactId branch.
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 5;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 8;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, acpId);
    _argIndex = 10;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 11;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 12;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 13;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 14;
    if (srvId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvId);
    }
    _argIndex = 15;
    // limit caps the rows after ordering; 0 gives empty lists and a negative value gives no limit.
    _statement.bindLong(_argIndex, limit);
    // Only CallLogEntry and contactx_dcache are watched, matching the two tables this SQL reads.
    return RxRoom.createObservable(__db, false, new String[]{"CallLogEntry","contactx_dcache"}, new Callable<List<CallLogEntry>>() {
      @Override
      public List<CallLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCallId = 0;
          final int _cursorIndexOfMsisdn = 1;
          // Column 2 is the contact's name, or the call's msisdn when that name is empty. When
          // GROUP BY keeps the union row for a number, the title is srvId itself; which row
          // survives when a contact shares that number is left to SQLite.
          final int _cursorIndexOfCalleeTitle = 2;
          final int _cursorIndexOfContactId = 3;
          // The avatar comes from whichever row GROUP BY kept, so it is '' when the union row was
          // kept.
          final int _cursorIndexOfAvatarUri = 4;
          final int _cursorIndexOfStartTimestamp = 5;
          final int _cursorIndexOfDuration = 6;
          final int _cursorIndexOfChannel = 7;
          final int _cursorIndexOfDirection = 8;
          final int _cursorIndexOfMissedCall = 9;
          final int _cursorIndexOfMediaType = 10;
          final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallLogEntry _item;
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpCalleeTitle;
            if (_cursor.isNull(_cursorIndexOfCalleeTitle)) {
              _tmpCalleeTitle = null;
            } else {
              _tmpCalleeTitle = _cursor.getString(_cursorIndexOfCalleeTitle);
            }
            final Long _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            // Primitive reads with no NULL check, as in the other CallLogEntry mappings.
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpStr;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpStr = null;
            } else {
              _tmpStr = _cursor.getString(_cursorIndexOfChannel);
            }
            final CallChannel _tmpChannel;
            _tmpChannel = __callChannelConverter.fromString(_tmpStr);
            final String _tmpStr_1;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpStr_1 = null;
            } else {
              _tmpStr_1 = _cursor.getString(_cursorIndexOfDirection);
            }
            final CallDirection _tmpDirection;
            _tmpDirection = __callDirectionConverter.fromString(_tmpStr_1);
            final boolean _tmpMissedCall;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMissedCall);
            _tmpMissedCall = _tmp != 0;
            final String _tmpStr_2;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpStr_2 = null;
            } else {
              _tmpStr_2 = _cursor.getString(_cursorIndexOfMediaType);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = __mediaTypeConverter.fromString(_tmpStr_2);
            // Same CallLogEntry argument order as getAllCallLogs, so both methods fill the title
            // and avatar fields from the joined contact row.
            _item = new CallLogEntry(_tmpCallId,_tmpMsisdn,_tmpCalleeTitle,_tmpContactId,_tmpAvatarUri,_tmpTimestamp,_tmpDuration,_tmpChannel,_tmpDirection,_tmpMissedCall,_tmpMediaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the fifteen-argument statement only when the garbage collector finalizes this
      // Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
