/*
 * Writes server-side avatar rows for contacts through Room. It inserts one or many SrvAvatar
 * records with an insert-or-replace statement, and rewrites the two URI columns of rows matched by
 * contact id. Each write runs inside its own database transaction, so a batch insert either
 * commits whole or, if any row throws, is rolled back. The insert adapter and the update statement
 * are built once in the constructor and reused on every call.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar;

public final class SrvAvatarDao_Impl implements SrvAvatarDao {
  private final RoomDatabase __db;

  /**
   * Binds the four SrvAvatar fields to placeholders 1 to 4 in column order. Null strings become
   * SQL NULL, while avatarId is bound as a long and so is never null.
   */
  private final EntityInsertionAdapter<SrvAvatar> __insertionAdapterOfSrvAvatar;

  /**
   * Shared compiled UPDATE. update acquires it on each call and releases it in its finally block,
   * after the transaction ends, so the statement can be reused.
   */
  private final SharedSQLiteStatement __updateStatement;

  public SrvAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvAvatar = new EntityInsertionAdapter<SrvAvatar>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contactx_srv_avatar` (`srvContactId`,`avatarId`,`avatarUri`,`avatarThumbUri`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SrvAvatar value) {
        if (value.getSrvContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSrvContactId());
        }
        statement.bindLong(2, value.getAvatarId());
        if (value.getAvatarUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatarUri());
        }
        if (value.getAvatarThumbUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAvatarThumbUri());
        }
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contactx_srv_avatar SET avatarUri=?, avatarThumbUri=? WHERE srvContactId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<SrvAvatar> avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      SrvAvatarDao_Impl.this.__insertionAdapterOfSrvAvatar.insert(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SrvAvatar avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSrvAvatar.insert(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String msisdn, final String avatarUri, final String avatarThumbUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    // Arguments are bound in placeholder order, not parameter order: avatarUri to 1,
    // avatarThumbUri to 2, and msisdn last for the WHERE clause. A null msisdn binds NULL, and
    // since srvContactId=NULL is never true in SQL, no row is changed.
    int _argIndex = 1;
    if (avatarUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarUri);
    }
    _argIndex = 2;
    if (avatarThumbUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarThumbUri);
    }
    _argIndex = 3;
    if (msisdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msisdn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateStatement.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
