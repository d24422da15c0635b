/*
 * Keeps the contactx_acp_phone table in step with its source by using an isDeleted flag.
 * setAllIsDeletedQuery flags every phone of the given contacts. clearDeletedIfSameVersion revives
 * an unchanged row. clearDeletedAndUpdateIfVersionChanged revives a row and rewrites its data when
 * rawDataVersion differs. insertPhones adds rows with INSERT OR IGNORE, and deleteDeleted removes
 * every row still flagged. Used together, these form a mark-and-sweep pass: rows that are not
 * cleared after marking are removed by deleteDeleted. The other list and single-value methods run
 * the interface's default logic inside one transaction.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AcpPhoneDao_Impl implements AcpPhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcpPhone> __insertionAdapterOfAcpPhone;

  private final SharedSQLiteStatement __deleteDeletedStatement;

  // Clears the flag only and leaves the other columns as they are.
  private final SharedSQLiteStatement __clearDeletedIfSameVersionStatement;

  // Clears the flag and overwrites isPrimary, number, type and rawDataVersion.
  private final SharedSQLiteStatement __clearDeletedAndUpdateIfVersionChangedStatement;

  public AcpPhoneDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcpPhone = new EntityInsertionAdapter<AcpPhone>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Booleans isPrimary and isDeleted are stored as 1 or 0; null msisdn or number strings are
        // bound as NULL.
        return "INSERT OR IGNORE INTO `contactx_acp_phone` (`msisdn`,`acpContactId`,`isPrimary`,`number`,`type`,`rawDataVersion`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AcpPhone value) {
        if (value.getMsisdn() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMsisdn());
        }
        statement.bindLong(2, value.getAcpContactId());
        final int _tmp = value.isPrimary() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNumber());
        }
        statement.bindLong(5, value.getType());
        statement.bindLong(6, value.getRawDataVersion());
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__deleteDeletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes flagged rows for all contacts in the table, not only the contacts marked in the
        // current pass.
        final String _query = "DELETE FROM contactx_acp_phone WHERE isDeleted=1";
        return _query;
      }
    };
    this.__clearDeletedIfSameVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches only when the stored rawDataVersion equals the one passed in. A NULL msisdn
        // never satisfies msisdn=?, so such a call changes nothing.
        final String _query = "UPDATE contactx_acp_phone SET isDeleted=0 \n"
                + "        WHERE acpContactId=? AND msisdn=? AND rawDataVersion=?";
        return _query;
      }
    };
    this.__clearDeletedAndUpdateIfVersionChangedStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Complements the statement above. Example: stored rawDataVersion=2; version 3 rewrites
        // and revives the row, while version 2 changes 0 rows here and is handled by
        // clearDeletedIfSameVersion.
        final String _query = "UPDATE contactx_acp_phone SET isPrimary=?, number=?, type=?, rawDataVersion=?, isDeleted=0 \n"
                + "        WHERE acpContactId=? AND msisdn=? AND rawDataVersion<>?";
        return _query;
      }
    };
  }

  @Override
  public void insertPhones(final List<AcpPhone> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; rows that conflict are skipped without
      // failing the batch.
      __insertionAdapterOfAcpPhone.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAndInsert(final List<AcpPhone> values) {
    __db.beginTransaction();
    try {
      AcpPhoneDao.DefaultImpls.updateAndInsert(AcpPhoneDao_Impl.this, values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllIsDeleted(final List<Long> acpContactIds) {
    __db.beginTransaction();
    try {
      AcpPhoneDao.DefaultImpls.setAllIsDeleted(AcpPhoneDao_Impl.this, acpContactIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AcpPhone value) {
    __db.beginTransaction();
    try {
      // Runs the default update logic, which may call both clear statements, inside one
      // transaction.
      AcpPhoneDao.DefaultImpls.update(AcpPhoneDao_Impl.this, value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteDeletedStatement.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteDeletedStatement.release(_stmt);
    }
  }

  @Override
  public int clearDeletedIfSameVersion(@Nullable final String msisdn, final long id,
      final int version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __clearDeletedIfSameVersionStatement.acquire();
    int _argIndex = 1;
    // Binding follows placeholder order (acpContactId, msisdn, rawDataVersion), not parameter
    // order.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (msisdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msisdn);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, version);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __clearDeletedIfSameVersionStatement.release(_stmt);
    }
  }

  @Override
  public int clearDeletedAndUpdateIfVersionChanged(@Nullable final String msisdn, final long id,
      final boolean isPrimary, @Nullable final String number, final int type,
      final int version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __clearDeletedAndUpdateIfVersionChangedStatement.acquire();
    int _argIndex = 1;
    final int _tmp = isPrimary ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 4;
    // version is bound at 4 as the new value and again at 7 for the <> comparison.
    _stmt.bindLong(_argIndex, version);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 6;
    if (msisdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msisdn);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, version);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __clearDeletedAndUpdateIfVersionChangedStatement.release(_stmt);
    }
  }

  @Override
  public void setAllIsDeletedQuery(final List<Long> acpContactIds) {
    __db.assertNotSuspendingTransaction();
    // Adds one placeholder per id. For example, 3 ids give "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE contactx_acp_phone SET isDeleted=1 WHERE acpContactId IN (");
    final int _inputSize = acpContactIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call and not shared, because the placeholder count depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : acpContactIds) {
      // A null id is bound as NULL, which never matches in IN, so its entry has no effect.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used.
    return Collections.emptyList();
  }
}
