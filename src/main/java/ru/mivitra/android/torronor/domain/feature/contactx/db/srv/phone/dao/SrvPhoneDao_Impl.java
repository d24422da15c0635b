/*
 * Writes SrvPhone rows to the contactx_srv_phone table through Room, either one entity or a whole
 * list. The constructor builds a single insertion adapter, and both insert overloads share its
 * statement and binding. Each overload asserts it is not inside a suspending transaction, opens a
 * transaction, runs the adapter and commits only when the adapter returns normally.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SrvPhoneDao_Impl implements SrvPhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SrvPhone> __insertionAdapterOfSrvPhone;

  public SrvPhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvPhone = new EntityInsertionAdapter<SrvPhone>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint overwrite the existing one
        // rather than fail; bind fills the four placeholders in this column order.
        return "INSERT OR REPLACE INTO `contactx_srv_phone` (`srvContactId`,`msisdn`,`isTorronor`,`isChatBot`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrvPhone value) {
        // Null id and msisdn values are bound as SQL NULL instead of passing null to bindString.
        if (value.getSrvContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSrvContactId());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsisdn());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0.
        _tmp = value.isTorronor() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChatBot() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
  }

  @Override
  public void insert(final List<SrvPhone> srvPhoneDao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvPhone.insert(srvPhoneDao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SrvPhone srvPhoneDao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvPhone.insert(srvPhoneDao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
