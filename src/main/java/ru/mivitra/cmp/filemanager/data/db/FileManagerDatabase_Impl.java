/*
 * Sets up the file manager's Room database over the cache and QueueItem tables. createOpenHelper
 * gives SQLite a RoomOpenHelper delegate that creates, drops and checks both tables and passes
 * create, open and destructive-migration events on to the registered callbacks. The invalidation
 * tracker follows the same two tables, and clearAllTables empties them together and then compacts
 * the file. cacheDao and queueDao each build their DAO on the first call and return that instance
 * afterwards, and every DAO reads and writes through this database.
 */
package ru.mivitra.cmp.filemanager.data.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.mivitra.cmp.filemanager.data.dao.CacheDao;
import ru.mivitra.cmp.filemanager.data.dao.CacheDao_Impl;
import ru.mivitra.cmp.filemanager.data.dao.QueueDao;
import ru.mivitra.cmp.filemanager.data.dao.QueueDao_Impl;

/**
 * Concrete file manager database for schema version 8: the tables cache and QueueItem, validated
 * on open, and one lazily created instance per DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileManagerDatabase_Impl extends FileManagerDatabase {
  // volatile makes a DAO published under the lock visible to callers that read it without locking.
  private volatile CacheDao _cacheDao;

  private volatile QueueDao _queueDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 8; RoomOpenHelper compares it with the version stored in the file to choose
    // between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // cache rows are keyed by six columns: sourceService, chatId, uuid, profileId,
        // smsCenterMessageId and variant. fileId alone doesn't identify a row. uuid and the two
        // result columns carry defaults, so inserts that omit them still satisfy NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`sourceService` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `uuid` TEXT NOT NULL DEFAULT '', `chatId` INTEGER NOT NULL, `profileId` TEXT NOT NULL, `smsCenterMessageId` INTEGER NOT NULL, `relativePath` TEXT NOT NULL, `localSize` INTEGER NOT NULL, `srcSize` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `variant` INTEGER NOT NULL, `lastDownloadResult` INTEGER NOT NULL DEFAULT 0, `lastUploadResult` INTEGER NOT NULL DEFAULT 0, `filenameByUser` TEXT, PRIMARY KEY(`sourceService`, `chatId`, `uuid`, `profileId`, `smsCenterMessageId`, `variant`))");
        // AUTOINCREMENT assigns taskId. The file, chat, profile, message and cache path columns
        // may be null, which matches the nullable reads in QueueDao_Impl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueueItem` (`taskId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `direction` INTEGER NOT NULL, `sourceService` INTEGER NOT NULL, `fileId` INTEGER, `chatId` INTEGER, `profileId` TEXT, `smsCenterMessageId` INTEGER, `cachePath` TEXT, `remoteSize` INTEGER NOT NULL, `localSize` INTEGER NOT NULL, `timeCreated` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash in the single master row. The same string is passed to
        // RoomOpenHelper below, which compares it with this row when a file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3f902005a2ad5de13d90e6d45b4d614')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped first, and then each registered callback is told of the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `cache`");
        _db.execSQL("DROP TABLE IF EXISTS `QueueItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before the callbacks
        // run, so the callbacks' queries and observers work against a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text sync triggers before a migration; neither table here is a full-text
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation rebuilds each table's expected shape and compares it with what SQLite
        // reports. The cache table is checked first, and the first mismatch ends validation with
        // both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(15);
        // The fourth argument is the column's place in the primary key, or 0 if it is outside it:
        // sourceService 1, chatId 2, uuid 3, profileId 4, smsCenterMessageId 5, variant 6, the
        // order of the PRIMARY KEY clause above.
        _columnsCache.put("sourceService", new TableInfo.Column("sourceService", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 3, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("smsCenterMessageId", new TableInfo.Column("smsCenterMessageId", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("relativePath", new TableInfo.Column("relativePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("localSize", new TableInfo.Column("localSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("srcSize", new TableInfo.Column("srcSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("variant", new TableInfo.Column("variant", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared defaults are part of the comparison, so the "0" here must match the DEFAULT 0
        // in CREATE TABLE.
        _columnsCache.put("lastDownloadResult", new TableInfo.Column("lastDownloadResult", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("lastUploadResult", new TableInfo.Column("lastUploadResult", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // This is the only nullable cache column, so it is the only one with notNull false.
        _columnsCache.put("filenameByUser", new TableInfo.Column("filenameByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        // These sets are empty: the expected tables have no foreign keys and no indices.
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(_db, "cache");
        if (! _infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "cache(ru.mivitra.cmp.filemanager.data.entities.CacheItem).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        final HashMap<String, TableInfo.Column> _columnsQueueItem = new HashMap<String, TableInfo.Column>(11);
        // taskId is the only key column of QueueItem, at position 1.
        _columnsQueueItem.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("sourceService", new TableInfo.Column("sourceService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("fileId", new TableInfo.Column("fileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("chatId", new TableInfo.Column("chatId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("smsCenterMessageId", new TableInfo.Column("smsCenterMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("remoteSize", new TableInfo.Column("remoteSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("localSize", new TableInfo.Column("localSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueueItem.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueueItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueueItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueueItem = new TableInfo("QueueItem", _columnsQueueItem, _foreignKeysQueueItem, _indicesQueueItem);
        final TableInfo _existingQueueItem = TableInfo.read(_db, "QueueItem");
        if (! _infoQueueItem.equals(_existingQueueItem)) {
          return new RoomOpenHelper.ValidationResult(false, "QueueItem(ru.mivitra.cmp.filemanager.data.entities.QueueItem).\n"
                  + " Expected:\n" + _infoQueueItem + "\n"
                  + " Found:\n" + _existingQueueItem);
        }
        // Both tables match, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c3f902005a2ad5de13d90e6d45b4d614", "c3f902005a2ad5de13d90e6d45b4d614");
    // The configured factory builds the helper with the configured name and this callback, so
    // table creation and validation run when the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only cache and QueueItem are watched; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache","QueueItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `QueueItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In the finally block the WAL is checkpointed fully. VACUUM then runs only outside a
      // transaction, where SQLite allows it, to give the freed pages back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation needs; both lists are
    // empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CacheDao.class, CacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QueueDao.class, QueueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs here and, below, no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public CacheDao cacheDao() {
    // This is a lock-free fast path once the DAO exists. Otherwise the check repeats under the
    // lock, so two racing threads still create only one instance.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public QueueDao queueDao() {
    // Same scheme as cacheDao: one QueueDao_Impl per database, created on the first call.
    if (_queueDao != null) {
      return _queueDao;
    } else {
      synchronized(this) {
        if(_queueDao == null) {
          _queueDao = new QueueDao_Impl(this);
        }
        return _queueDao;
      }
    }
  }
}
