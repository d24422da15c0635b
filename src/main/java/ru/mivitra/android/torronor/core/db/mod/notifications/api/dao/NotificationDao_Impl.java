/*
 * Implements the notification DAO against a RoomDatabase. One NotificationTypeConverter turns the
 * enum into its stored string for every write and query parameter, and back again for every read.
 * The two reads bind their query up front and put the cursor work in a Callable passed to
 * RxRoom.createSingle, so the SQL runs when the returned Single is subscribed. The insert and the
 * delete block the calling thread, and each runs in its own transaction that commits only if its
 * statement finishes without throwing. Every row read goes through one private mapper that builds
 * a NotificationItem from the current cursor row.
 */
package ru.mivitra.android.torronor.core.db.mod.notifications.api.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem;
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType;
import ru.mivitra.android.torronor.core.db.mod.notifications.impl.converters.NotificationTypeConverter;

/**
 * Room DAO for the NotificationItem table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Shared by the insert binding, both type-filtered statements and the row mapper, so a type is
  // written and matched as the same text.
  private final NotificationTypeConverter __notificationTypeConverter = new NotificationTypeConverter();

  // Built once in the constructor and reused for each insert; its statement writes all four
  // columns and replaces a conflicting row.
  private final EntityInsertionAdapter<NotificationItem> __insertionAdapterOfNotificationItem_REPLACE;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationItem_REPLACE = new EntityInsertionAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationItem` (`id`,`msisdn`,`type`,`counterUnread`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        // Bind positions 1 to 4 must follow the column order in createQuery: id, msisdn, type,
        // counterUnread.
        stmt.bindLong(1, value.getId());
        if (value.getMsisdn() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getMsisdn()); }
        final String _tmp10 = __notificationTypeConverter.fromNotificationType(value.getType());
        // Whatever text the converter returns is bound; a null result is stored as NULL.
        if (_tmp10 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp10); }
        stmt.bindLong(4, value.getCounterUnread());
      }
    };
  }

  @Override
  public Single<NotificationItem> getNotification(final int id) {
    final String _sql = "SELECT * FROM NotificationItem WHERE id = ?";
    // The pooled statement is released only in the Callable's finalize, so it stays bound for
    // repeated subscriptions to the same Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Callable<NotificationItem> _callable = new Callable<NotificationItem>() {
      @Override
      public NotificationItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NotificationItem _result;
          // Only the first row is read; any further rows returned for this id are ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_NotificationItem(_cursor);
          } else {
            _result = null;
          }
          // Turning a missing row into an error makes the Single fail, because a Single cannot
          // emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both success and error, before the Single emits or fails.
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
  public Single<List<NotificationItem>> getNotificationsByType(final NotificationType type) {
    final String _sql = "SELECT * FROM NotificationItem WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp0 = __notificationTypeConverter.fromNotificationType(type);
    // A null converted value is bound as NULL, and since type = NULL is never true in SQL, the
    // query then returns no rows.
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    final Callable<List<NotificationItem>> _callable = new Callable<List<NotificationItem>>() {
      @Override
      public List<NotificationItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the cursor's row count. With no matching rows the result is an empty list.
          final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationItem _item = __entityCursorConverter_NotificationItem(_cursor);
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
  public void insertNotification(final NotificationItem notification) {
    // Throws if a suspending transaction is open, because this blocking insert cannot take part in
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationItem_REPLACE.insert(notification);
      // Marking success is what makes endTransaction commit; if insert throws, this step is
      // skipped and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeNotificationsByType(final NotificationType type) {
    final String _sql = "DELETE FROM NotificationItem WHERE type = ?";
    __db.assertNotSuspendingTransaction();
    // The statement is compiled and bound before the transaction begins, and only its execution
    // runs inside the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __notificationTypeConverter.fromNotificationType(type);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    __db.beginTransaction();
    try {
      // Number of rows deleted. For example, it is 0 when no row has this type, or when the type
      // converts to null, because type = NULL matches nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the cursor's current row, so the caller must have positioned the cursor first. Columns
  // are found by name. A column missing from the cursor gives 0 for id and counterUnread and null
  // for msisdn and type.
  private NotificationItem __entityCursorConverter_NotificationItem(Cursor cursor) {
    final int _tmpId_i = CursorUtil.getColumnIndex(cursor, "id");
    final int _tmpId;
    if (_tmpId_i == -1) {
      _tmpId = 0;
    } else {
      final int _tmpId_v;
      _tmpId_v = cursor.getInt(_tmpId_i);
      _tmpId = _tmpId_v;
    }
    final int _tmpMsisdn_i = CursorUtil.getColumnIndex(cursor, "msisdn");
    final String _tmpMsisdn;
    if (_tmpMsisdn_i == -1) {
      _tmpMsisdn = null;
    } else {
      final String _tmpMsisdn_v;
      if (cursor.isNull(_tmpMsisdn_i)) { _tmpMsisdn_v = null; } else { _tmpMsisdn_v = cursor.getString(_tmpMsisdn_i); }
      _tmpMsisdn = _tmpMsisdn_v;
    }
    final int _tmpType_i = CursorUtil.getColumnIndex(cursor, "type");
    final NotificationType _tmpType;
    if (_tmpType_i == -1) {
      _tmpType = null;
    } else {
      final NotificationType _tmpType_v;
      final String _tmpType_v_db;
      if (cursor.isNull(_tmpType_i)) { _tmpType_v_db = null; } else { _tmpType_v_db = cursor.getString(_tmpType_i); }
      // A NULL column is passed to fromString as null, and the enum value is whatever the
      // converter returns for it.
      _tmpType_v = __notificationTypeConverter.fromString(_tmpType_v_db);
      _tmpType = _tmpType_v;
    }
    final int _tmpCounterUnread_i = CursorUtil.getColumnIndex(cursor, "counterUnread");
    final int _tmpCounterUnread;
    if (_tmpCounterUnread_i == -1) {
      _tmpCounterUnread = 0;
    } else {
      final int _tmpCounterUnread_v;
      _tmpCounterUnread_v = cursor.getInt(_tmpCounterUnread_i);
      _tmpCounterUnread = _tmpCounterUnread_v;
    }
    // Arguments follow the constructor order: id, msisdn, type, counterUnread.
    return new NotificationItem(_tmpId,_tmpMsisdn,_tmpType,_tmpCounterUnread);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The empty list reports no required converters; the only converter used is created in this
    // class's own field.
    return Collections.emptyList();
  }
}
