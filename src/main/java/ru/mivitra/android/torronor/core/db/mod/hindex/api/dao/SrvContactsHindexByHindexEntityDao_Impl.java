package ru.mivitra.android.torronor.core.db.mod.hindex.api.dao;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO that keeps the server contacts history index in the HIndexItemEntity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SrvContactsHindexByHindexEntityDao_Impl extends SrvContactsHindexByHindexEntityDao {
  private final RoomDatabase __db;

  public SrvContactsHindexByHindexEntityDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
