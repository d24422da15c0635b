/*
 * Writes per-contact metadata rows (contact id, hindex and the implicit flag) through two Room
 * insert adapters that bind the same way and differ only in conflict policy. insertOrReplace, for
 * one row or a list, overwrites an existing row that conflicts on a key. insertOrIgnore keeps the
 * existing row and drops the new one. Every call runs in its own transaction.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData;

public final class SrvMetaDataDao_Impl implements SrvMetaDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SrvMetaData> __insertionAdapterOfSrvMetaData;

  /**
   * Used only by insertOrIgnore. An INSERT OR IGNORE that conflicts inserts nothing and raises no
   * error, so a row already written by insertOrReplace keeps its hindex and isImplicit values.
   */
  private final EntityInsertionAdapter<SrvMetaData> __insertionAdapterOfSrvMetaData_1;

  public SrvMetaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvMetaData = new EntityInsertionAdapter<SrvMetaData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contactx_srv_meta_data` (`srvContactId`,`hindex`,`isImplicit`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SrvMetaData value) {
        if (value.getSrvContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSrvContactId());
        }
        statement.bindLong(2, value.getHindex());
        // SQLite has no boolean type, so isImplicit is stored as 1 for true and 0 for false.
        final int _tmp = value.isImplicit() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfSrvMetaData_1 = new EntityInsertionAdapter<SrvMetaData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `contactx_srv_meta_data` (`srvContactId`,`hindex`,`isImplicit`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SrvMetaData value) {
        if (value.getSrvContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSrvContactId());
        }
        statement.bindLong(2, value.getHindex());
        final int _tmp = value.isImplicit() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public void insertOrReplace(final List<SrvMetaData> metaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list share one transaction, so an exception on any row rolls back the rows
      // written before it.
      __insertionAdapterOfSrvMetaData.insert(metaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final SrvMetaData metaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvMetaData.insert(metaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrIgnore(final SrvMetaData metaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvMetaData_1.insert(metaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
