/*
 * Implements HIndexDao for a table keyed by scope and id that holds one long value per key. The
 * scope enum is stored as text: every bind turns it into a string, and the cursor converter turns
 * the string back, using the one shared HIndexScopeTypeConverter. setHIndex acts as an upsert
 * through INSERT OR REPLACE. Rows can be deleted one by one with the entity's key, or all at once
 * for a whole scope. All calls block and run on the calling thread, and each write runs in its own
 * transaction.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItemEntity;
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScopeType;
import ru.mivitra.android.torronor.core.db.mod.hindex.impl.converters.HIndexScopeTypeConverter;

/**
 * Room DAO for the HIndexItemEntity table: the last history index seen per scope and id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HIndexDao_Impl implements HIndexDao {
  private final RoomDatabase __db;

  // One converter instance serves the two adapters, the queries and the cursor mapping, so a scope
  // is written and read with the same string form.
  private final HIndexScopeTypeConverter __hIndexScopeTypeConverter = new HIndexScopeTypeConverter();

  // REPLACE means a row that conflicts with the new one is deleted before the insert, so setting
  // an existing key overwrites its value.
  private final EntityInsertionAdapter<HIndexItemEntity> __insertionAdapterOfHIndexItemEntity_REPLACE;

  private final EntityDeletionOrUpdateAdapter<HIndexItemEntity> __deletionAdapterOfHIndexItemEntity;

  public HIndexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHIndexItemEntity_REPLACE = new EntityInsertionAdapter<HIndexItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HIndexItemEntity` (`scope`,`id`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HIndexItemEntity value) {
        // The scope is converted to its stored string; a null result from the converter is bound
        // as SQL NULL.
        final String _tmp8 = __hIndexScopeTypeConverter.fromHIndexScopeType(value.getScope());
        if (_tmp8 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp8); }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getValue());
      }
    };
    this.__deletionAdapterOfHIndexItemEntity = new EntityDeletionOrUpdateAdapter<HIndexItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only scope and id identify the row; the entity's value plays no part in the delete.
        return "DELETE FROM `HIndexItemEntity` WHERE `scope` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HIndexItemEntity value) {
        final String _tmp8 = __hIndexScopeTypeConverter.fromHIndexScopeType(value.getScope());
        if (_tmp8 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp8); }
        stmt.bindLong(2, value.getId());
      }
    };
  }

  @Override
  public void setHIndex(final HIndexItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The inserted row id from insert is not returned to the caller.
      __insertionAdapterOfHIndexItemEntity_REPLACE.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long getHIndex(final HIndexScopeType scope, final long id) {
    // Reads only the value column, so the cursor has exactly one column and the code below reads
    // index 0.
    final String _sql = "\n"
            + "        SELECT value FROM HIndexItemEntity \n"
            + "        WHERE scope = ? AND id = ?\n"
            + "        ";
    // Two arguments: position 1 takes the scope string and position 2 takes the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp0 = __hIndexScopeTypeConverter.fromHIndexScopeType(scope);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    _statement.bindLong(2, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Null comes back both when no row matches and when the stored value is NULL. For example,
      // getHIndex(scope, 5) before any setHIndex for id 5 returns null.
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

  @Override
  public List<HIndexItemEntity> getAllHIndex() {
    final String _sql = "\n"
            + "        SELECT * FROM HIndexItemEntity \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns every row of all scopes in table order; an empty table gives an empty list.
      final List<HIndexItemEntity> _result = new ArrayList<HIndexItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HIndexItemEntity _item = __entityCursorConverter_HIndexItemEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteHIndex(final HIndexScopeType scope) {
    // Deletes every row of the given scope whatever its id. The count of deleted rows is
    // discarded.
    final String _sql = "\n"
            + "        DELETE FROM HIndexItemEntity \n"
            + "        WHERE scope = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __hIndexScopeTypeConverter.fromHIndexScopeType(scope);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHIndex(final HIndexItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's scope and id into the DELETE; when no row matches, nothing
      // changes and no error is raised.
      __deletionAdapterOfHIndexItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps columns by name, as the other cursor converters do. A missing column gives a null scope,
  // or 0 for id and value.
  private HIndexItemEntity __entityCursorConverter_HIndexItemEntity(Cursor cursor) {
    final int _tmpScope_i = CursorUtil.getColumnIndex(cursor, "scope");
    final HIndexScopeType _tmpScope;
    if (_tmpScope_i == -1) {
      _tmpScope = null;
    } else {
      final HIndexScopeType _tmpScope_v;
      final String _tmpScope_v_db;
      if (cursor.isNull(_tmpScope_i)) { _tmpScope_v_db = null; } else { _tmpScope_v_db = cursor.getString(_tmpScope_i); }
      // The raw string, or null for SQL NULL, is handed to the converter, which decides the enum
      // value.
      _tmpScope_v = __hIndexScopeTypeConverter.fromString(_tmpScope_v_db);
      _tmpScope = _tmpScope_v;
    }
    final int _tmpId_i = CursorUtil.getColumnIndex(cursor, "id");
    final long _tmpId;
    if (_tmpId_i == -1) {
      _tmpId = 0L;
    } else {
      final long _tmpId_v;
      _tmpId_v = cursor.getLong(_tmpId_i);
      _tmpId = _tmpId_v;
    }
    final int _tmpValue_i = CursorUtil.getColumnIndex(cursor, "value");
    final long _tmpValue;
    if (_tmpValue_i == -1) {
      _tmpValue = 0L;
    } else {
      final long _tmpValue_v;
      _tmpValue_v = cursor.getLong(_tmpValue_i);
      _tmpValue = _tmpValue_v;
    }
    return new HIndexItemEntity(_tmpScope,_tmpId,_tmpValue);
  }

  // Returns an empty list; the scope converter is a field created here, not supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
