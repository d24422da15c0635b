/*
 * Wraps each insert of the parent SrvCompositeContactDataDao in a Room transaction. Every write
 * the parent method performs then commits together, or is rolled back if it throws.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity.SrvCompositeContactData;

public final class SrvCompositeContactDataDao_Impl extends SrvCompositeContactDataDao {
  private final RoomDatabase __db;

  public SrvCompositeContactDataDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
  }

  @Override
  public void insert(final List<SrvCompositeContactData> srvCompositeContactDataList) {
    // Unlike the other writers here, these methods do not assert against a suspending transaction.
    // They only delegate to the parent between begin, mark-successful and end.
    __db.beginTransaction();
    try {
      SrvCompositeContactDataDao_Impl.super.insert(srvCompositeContactDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SrvCompositeContactData compositeContactData) {
    __db.beginTransaction();
    try {
      SrvCompositeContactDataDao_Impl.super.insert(compositeContactData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertImplicitContact(final String msisdn) {
    __db.beginTransaction();
    try {
      SrvCompositeContactDataDao_Impl.super.insertImplicitContact(msisdn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed by these queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
