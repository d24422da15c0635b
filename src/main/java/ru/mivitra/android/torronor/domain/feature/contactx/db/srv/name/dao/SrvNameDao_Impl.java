/*
 * Inserts service contact names into contactx_srv_name, either one entity or a list, each call in
 * its own transaction. Conflicts are not replaced: under INSERT OR ABORT, a row that breaks a
 * table constraint throws.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName;

/**
 * Room DAO for the contactx_srv_name table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SrvNameDao_Impl implements SrvNameDao {
  private final RoomDatabase __db;

  // Binds srvContactId, username, firstName and lastName in that order, storing any null field as
  // SQL NULL.
  private final EntityInsertionAdapter<SrvName> __insertionAdapterOfSrvName;

  public SrvNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvName = new EntityInsertionAdapter<SrvName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contactx_srv_name` (`srvContactId`,`username`,`firstName`,`lastName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrvName value) {
        if (value.getSrvContactId() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getSrvContactId()); }
        if (value.getUsername() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getUsername()); }
        if (value.getFirstName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getFirstName()); }
        if (value.getLastName() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getLastName()); }
      }
    };
  }

  // The whole list goes into one transaction. If any row aborts, the exception skips
  // setTransactionSuccessful and the rows inserted before it are rolled back too. For example, a
  // clash on the third of five names leaves none stored. An empty list inserts nothing.
  @Override
  public void insert(final List<SrvName> srvNames) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvName.insert(srvNames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SrvName srvNames) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvName.insert(srvNames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
