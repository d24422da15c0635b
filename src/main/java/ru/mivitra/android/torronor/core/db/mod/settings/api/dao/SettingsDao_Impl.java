/*
 * Each setting row holds a scope, a numeric id, an optionalId string, a name and a string value.
 * The list reads and all writes run at once on the calling thread. The single-setting reads return
 * RxJava types that query only when subscribed, and the Observable ones query again whenever the
 * SettingsItemEntity table changes. All reads build entities through one cursor converter. Each
 * write runs inside its own transaction, through an insertion adapter, a deletion adapter or a
 * compiled statement.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemEntity;
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScopeType;
import ru.mivitra.android.torronor.core.db.mod.settings.impl.converters.SettingsScopeTypeConverter;

/**
 * Room DAO for the SettingsItemEntity table: named values per scope and id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  private final RoomDatabase __db;

  // Maps SettingsScopeType to and from the string kept in the scope column, both when binding
  // parameters and when reading rows. A null string from it is bound as SQL NULL.
  private final SettingsScopeTypeConverter __settingsScopeTypeConverter = new SettingsScopeTypeConverter();

  // Writes a whole entity with INSERT OR REPLACE. A row that clashes with an existing one on a
  // unique or primary key replaces that row instead of failing. The adapter is built once and
  // reused for every insert.
  private final EntityInsertionAdapter<SettingsItemEntity> __insertionAdapterOfSettingsItemEntity_REPLACE;

  // Deletes the rows that match an entity's scope, id and name. optionalId and value are not
  // compared, so two entities that differ only there delete the same rows.
  private final EntityDeletionOrUpdateAdapter<SettingsItemEntity> __deletionAdapterOfSettingsItemEntity;

  // Both adapters are built here once. Each bind fills the ? placeholders of its own query in
  // column order, starting at index 1.
  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsItemEntity_REPLACE = new EntityInsertionAdapter<SettingsItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SettingsItemEntity` (`scope`,`id`,`optionalId`,`name`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsItemEntity value) {
        // Scope is bound as the converter's string. id is a primitive long and is always bound.
        // The string columns turn null into SQL NULL.
        final String _tmp8 = __settingsScopeTypeConverter.fromSettingsItemType(value.getScope());
        if (_tmp8 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp8); }
        stmt.bindLong(2, value.getId());
        if (value.getOptionalId() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getOptionalId()); }
        if (value.getName() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getName()); }
        if (value.getValue() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getValue()); }
      }
    };
    this.__deletionAdapterOfSettingsItemEntity = new EntityDeletionOrUpdateAdapter<SettingsItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SettingsItemEntity` WHERE `scope` = ? AND `id` = ? AND `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsItemEntity value) {
        final String _tmp8 = __settingsScopeTypeConverter.fromSettingsItemType(value.getScope());
        if (_tmp8 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp8); }
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getName()); }
      }
    };
  }

  // Reads the whole table on the calling thread and returns every row. An empty table gives an
  // empty list, never null, and the list is sized to the cursor's count up front.
  @Override
  public List<SettingsItemEntity> getAllSettings() {
    final String _sql = "SELECT * FROM SettingsItemEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SettingsItemEntity> _result = new ArrayList<SettingsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsItemEntity _item = __entityCursorConverter_SettingsItemEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query statement released even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one scope with a given numeric id. The SQL compares with =, so a null id
  // binds NULL and matches nothing, giving an empty list. The same holds when the converter
  // returns a null scope string.
  @Override
  public List<SettingsItemEntity> getSettings(final SettingsScopeType scope, final Long id) {
    final String _sql = "SELECT * FROM SettingsItemEntity WHERE scope = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp0 = __settingsScopeTypeConverter.fromSettingsItemType(scope);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    if (id == null) { _statement.bindNull(2); } else { _statement.bindLong(2, id); }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SettingsItemEntity> _result = new ArrayList<SettingsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsItemEntity _item = __entityCursorConverter_SettingsItemEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like the id overload but filters on optionalId. Rows saved with a null optionalId are
  // never returned here, since NULL = NULL is not true in SQL.
  @Override
  public List<SettingsItemEntity> getSettings(final SettingsScopeType scope, final String optionalId) {
    final String _sql = "SELECT * FROM SettingsItemEntity WHERE scope = ? AND optionalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp0 = __settingsScopeTypeConverter.fromSettingsItemType(scope);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    if (optionalId == null) { _statement.bindNull(2); } else { _statement.bindString(2, optionalId); }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SettingsItemEntity> _result = new ArrayList<SettingsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsItemEntity _item = __entityCursorConverter_SettingsItemEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one setting by scope, id and name. Parameters are bound now, but the query runs on
  // each subscription, on the subscribing thread. moveToFirst takes the first matching row. With
  // no match the callable returns null, which Maybe.fromCallable turns into completion without a
  // value.
  @Override
  public Maybe<SettingsItemEntity> getSettingByName(final SettingsScopeType scope, final Long id, final String name) {
    final String _sql = "SELECT * FROM SettingsItemEntity WHERE scope = ? AND id = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    final String _tmp0 = __settingsScopeTypeConverter.fromSettingsItemType(scope);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    if (id == null) { _statement.bindNull(2); } else { _statement.bindLong(2, id); }
    if (name == null) { _statement.bindNull(3); } else { _statement.bindString(3, name); }
    final Callable<SettingsItemEntity> _callable = new Callable<SettingsItemEntity>() {
      @Override
      public SettingsItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SettingsItemEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SettingsItemEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected. Until then it
      // must stay bound, because every subscription runs call() on it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    return Maybe.fromCallable(_callable);
  }

  // Same lookup as getSettingByName. RxRoom.createObservable runs the callable on subscription and
  // again each time a write invalidates the SettingsItemEntity table, so subscribers get the row
  // as it stands after each change. The false flag runs each query outside a transaction.
  @Override
  public Observable<SettingsItemEntity> getSettingByNameAsObservable(final SettingsScopeType scope, final Long id, final String name) {
    final String _sql = "SELECT * FROM SettingsItemEntity WHERE scope = ? AND id = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    final String _tmp0 = __settingsScopeTypeConverter.fromSettingsItemType(scope);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    if (id == null) { _statement.bindNull(2); } else { _statement.bindLong(2, id); }
    if (name == null) { _statement.bindNull(3); } else { _statement.bindString(3, name); }
    final Callable<SettingsItemEntity> _callable = new Callable<SettingsItemEntity>() {
      @Override
      public SettingsItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SettingsItemEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SettingsItemEntity(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"SettingsItemEntity"}, _callable);
  }

  // Observable lookup keyed by optionalId instead of id. As with the list overload, a null
  // optionalId binds NULL and so never finds a row.
  @Override
  public Observable<SettingsItemEntity> getSettingByNameAndOptionalIdAsObservable(final SettingsScopeType scope, final String optionalId, final String name) {
    final String _sql = "SELECT * FROM SettingsItemEntity WHERE scope = ? AND optionalId = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    final String _tmp0 = __settingsScopeTypeConverter.fromSettingsItemType(scope);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    if (optionalId == null) { _statement.bindNull(2); } else { _statement.bindString(2, optionalId); }
    if (name == null) { _statement.bindNull(3); } else { _statement.bindString(3, name); }
    final Callable<SettingsItemEntity> _callable = new Callable<SettingsItemEntity>() {
      @Override
      public SettingsItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SettingsItemEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_SettingsItemEntity(_cursor);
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
    return RxRoom.createObservable(__db, false, new String[]{"SettingsItemEntity"}, _callable);
  }

  // Writes one entity in its own transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  public void insertSetting(final SettingsItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsItemEntity_REPLACE.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's scope, id and name inside a transaction. A missing row is not an
  // error; the statement simply changes nothing.
  @Override
  public void deleteSetting(final SettingsItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettingsItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes a setting name under every id and optionalId of one scope at once. For example, with
  // rows (S, 1, n), (S, 2, n) and (S, 2, m), deleting (S, n) removes the first two. A null name
  // binds NULL and deletes nothing.
  @Override
  public void deleteSetting(final SettingsScopeType scope, final String name) {
    final String _sql = "DELETE FROM SettingsItemEntity WHERE scope = ? AND name = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final String _tmp0 = __settingsScopeTypeConverter.fromSettingsItemType(scope);
    if (_tmp0 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp0); }
    if (name == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, name); }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds an entity from the cursor's current row, looking up each column by name. A column
  // missing from the result set (index -1) gives null, or 0 for id, instead of throwing. A NULL
  // cell in a string column is read as null.
  private SettingsItemEntity __entityCursorConverter_SettingsItemEntity(Cursor cursor) {
    final int _tmpScope_i = CursorUtil.getColumnIndex(cursor, "scope");
    final SettingsScopeType _tmpScope;
    if (_tmpScope_i == -1) {
      _tmpScope = null;
    } else {
      final SettingsScopeType _tmpScope_v;
      final String _tmpScope_v_db;
      if (cursor.isNull(_tmpScope_i)) { _tmpScope_v_db = null; } else { _tmpScope_v_db = cursor.getString(_tmpScope_i); }
      _tmpScope_v = __settingsScopeTypeConverter.fromString(_tmpScope_v_db);
      _tmpScope = _tmpScope_v;
    }
    final int _tmpId_i = CursorUtil.getColumnIndex(cursor, "id");
    final long _tmpId;
    if (_tmpId_i == -1) {
      // A missing id column yields 0L, so the entity's id cannot tell a missing column apart from
      // a stored id of 0.
      _tmpId = 0L;
    } else {
      final long _tmpId_v;
      _tmpId_v = cursor.getLong(_tmpId_i);
      _tmpId = _tmpId_v;
    }
    final int _tmpOptionalId_i = CursorUtil.getColumnIndex(cursor, "optionalId");
    final String _tmpOptionalId;
    if (_tmpOptionalId_i == -1) {
      _tmpOptionalId = null;
    } else {
      final String _tmpOptionalId_v;
      if (cursor.isNull(_tmpOptionalId_i)) { _tmpOptionalId_v = null; } else { _tmpOptionalId_v = cursor.getString(_tmpOptionalId_i); }
      _tmpOptionalId = _tmpOptionalId_v;
    }
    final int _tmpName_i = CursorUtil.getColumnIndex(cursor, "name");
    final String _tmpName;
    if (_tmpName_i == -1) {
      _tmpName = null;
    } else {
      final String _tmpName_v;
      if (cursor.isNull(_tmpName_i)) { _tmpName_v = null; } else { _tmpName_v = cursor.getString(_tmpName_i); }
      _tmpName = _tmpName_v;
    }
    final int _tmpValue_i = CursorUtil.getColumnIndex(cursor, "value");
    final String _tmpValue;
    if (_tmpValue_i == -1) {
      _tmpValue = null;
    } else {
      final String _tmpValue_v;
      if (cursor.isNull(_tmpValue_i)) { _tmpValue_v = null; } else { _tmpValue_v = cursor.getString(_tmpValue_i); }
      _tmpValue = _tmpValue_v;
    }
    return new SettingsItemEntity(_tmpScope,_tmpId,_tmpOptionalId,_tmpName,_tmpValue);
  }

  // Returns an empty list because the scope converter is created by this class itself, not
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
