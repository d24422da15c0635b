/*
 * Writes rows of the contactx_acp_names table through Room. New rows go in with INSERT OR IGNORE,
 * so a row that breaks a constraint, such as a duplicate key, is skipped silently. The update
 * method runs one shared UPDATE that changes a row only when its rawId or version differs from the
 * values passed in. updateAndInsert and updateOrInsert run the interface's default logic inside a
 * single transaction. Every write pairs beginTransaction and setTransactionSuccessful with
 * endTransaction in finally, so an exception ends the transaction without committing.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AcpNameDao_Impl implements AcpNameDao {
  private final RoomDatabase __db;

  // Compiles and binds the INSERT OR IGNORE statement for one AcpName or more.
  private final EntityInsertionAdapter<AcpName> __insertionAdapterOfAcpName;

  // Shared compiled UPDATE: acquire it before binding and release it afterwards so that later
  // calls can reuse it.
  private final SharedSQLiteStatement __updateStatement;

  public AcpNameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcpName = new EntityInsertionAdapter<AcpName>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `contactx_acp_names` (`acpContactId`,`rawId`,`version`,`displayName`,`givenName`,`lastName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AcpName value) {
        // Bind indexes 1–6 follow the column order in the INSERT text; a null string is bound as
        // SQL NULL rather than passed to bindString.
        statement.bindLong(1, value.getAcpContactId());
        statement.bindLong(2, value.getRawId());
        statement.bindLong(3, value.getVersion());
        if (value.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDisplayName());
        }
        if (value.getGivenName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGivenName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastName());
        }
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the stored rawId and version both equal the new ones, the WHERE fails and 0 rows
        // change. Example: stored rawId=5, version=3; update(id, 5, 3, …) returns 0 and update(id,
        // 5, 4, …) returns 1. A return of 0 therefore also covers "no row with this acpContactId".
        final String _query = "UPDATE contactx_acp_names SET displayName=?, givenName=?, lastName=?, rawId=?, version=? \n"
                + "        WHERE acpContactId=? AND (rawId<>? OR version<>?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AcpName acpName) {
    // Fails fast if a suspending (coroutine) transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcpName.insert(acpName);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAndInsert(final List<AcpName> values) {
    // Whatever DAO calls the default logic makes run inside this one transaction, so the list as a
    // whole commits or rolls back together.
    __db.beginTransaction();
    try {
      AcpNameDao.DefaultImpls.updateAndInsert(AcpNameDao_Impl.this, values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrInsert(final AcpName value) {
    __db.beginTransaction();
    try {
      AcpNameDao.DefaultImpls.updateOrInsert(AcpNameDao_Impl.this, value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final long id, final long rawId, final long version,
      @Nullable final String displayName, @Nullable final String givenName,
      @Nullable final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    if (displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayName);
    }
    _argIndex = 2;
    if (givenName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, givenName);
    }
    _argIndex = 3;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 4;
    // rawId and version are bound twice: at 4–5 as the new values and at 7–8 in the WHERE
    // comparison.
    _stmt.bindLong(_argIndex, rawId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, rawId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, version);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, 0 or 1 per acpContactId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool even when execution throws.
      __updateStatement.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used, so the list is empty.
    return Collections.emptyList();
  }
}
