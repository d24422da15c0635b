/*
 * Looks up one queue entry in Room with a blocking query. It binds the file id and the service,
 * which Converters turns into an int, runs the SQL, and maps the first row, if any, to a
 * QueueItem, turning the enum columns back through the same Converters. The pooled statement and
 * the cursor are released whatever the outcome.
 */
package ru.mivitra.cmp.filemanager.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import ru.mivitra.cmp.filemanager.data.entities.QueueItem;
import ru.mivitra.cmp.filemanager.data.entities.converters.Converters;
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService;

/**
 * Room DAO for the QueueItem table: one blocking lookup. The query's column names are those of
 * the QueueItem table: param0 is fileId and data0, the data already moved, is localSize.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QueueDao_Impl implements QueueDao {
  private final RoomDatabase __db;

  // Maps FileSourceService and the direction to and from the ints stored in the table; this one
  // instance writes the argument and reads the row.
  private final Converters __converters = new Converters();

  public QueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public QueueItem findAccountAvatarDownload(final long fileId, final FileSourceService sourceService) {
    // Only entries with localSize 0 match, and LIMIT 1 keeps at most one row even if several do.
    final String _sql = "SELECT * FROM queueitem WHERE fileId = ? AND sourceService = ? AND localSize = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __converters.serviceToInt(sourceService));
    // This query blocks the calling thread, so it refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, so a table that doesn't match the entity fails before any
      // row is read.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final int _cursorIndexOfRemoteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSize");
      final int _cursorIndexOfLocalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
      final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
      final QueueItem _result;
      // No match gives null, so callers must handle an absent entry.
      if (_cursor.moveToFirst()) {
        // Nullable columns are checked with isNull first and become null; the NOT NULL columns are
        // read directly.
        _result = new QueueItem(
            _cursor.getLong(_cursorIndexOfTaskId),
            __converters.directionFromInt(_cursor.getInt(_cursorIndexOfDirection)),
            __converters.serviceFromInt(_cursor.getInt(_cursorIndexOfSourceService)),
            _cursor.isNull(_cursorIndexOfFileId) ? null : _cursor.getLong(_cursorIndexOfFileId),
            _cursor.isNull(_cursorIndexOfChatId) ? null : _cursor.getLong(_cursorIndexOfChatId),
            _cursor.isNull(_cursorIndexOfProfileId) ? null : _cursor.getString(_cursorIndexOfProfileId),
            _cursor.isNull(_cursorIndexOfSmsCenterMessageId) ? null : _cursor.getLong(_cursorIndexOfSmsCenterMessageId),
            _cursor.isNull(_cursorIndexOfCachePath) ? null : _cursor.getString(_cursorIndexOfCachePath),
            _cursor.getLong(_cursorIndexOfRemoteSize),
            _cursor.getLong(_cursorIndexOfLocalSize),
            _cursor.getLong(_cursorIndexOfTimeCreated));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, and returns the statement to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // No extra converter classes are needed; Converters is created in place.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
