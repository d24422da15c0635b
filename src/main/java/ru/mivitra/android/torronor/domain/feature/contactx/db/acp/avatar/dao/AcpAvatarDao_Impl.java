/*
 * Stores thumbnail and full photo URIs for each contact in contactx_acp_avatars, keyed by
 * acpContactId. Two insertion adapters bind the same three columns but differ in conflict
 * handling: insert aborts on a conflict, while insertOrIgnore skips the row. update writes new
 * URIs only when they differ from the stored ones and reports how many rows changed.
 * updateOrInsert runs the interface's default body inside a transaction so that its steps commit
 * together.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.entity.AcpAvatar;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcpAvatarDao_Impl implements AcpAvatarDao {
  private final RoomDatabase __db;

  // OR IGNORE adapter, used by insertOrIgnore: a row that would break a constraint is skipped
  // without an error, so an existing avatar is kept unchanged.
  private final EntityInsertionAdapter<AcpAvatar> __insertionAdapterOfAcpAvatar;

  // OR ABORT adapter, used by insert: a conflicting row throws, and because the whole list runs in
  // one transaction, no row from that call is kept.
  private final EntityInsertionAdapter<AcpAvatar> __insertionAdapterOfAcpAvatar_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public AcpAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcpAvatar = new EntityInsertionAdapter<AcpAvatar>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `contactx_acp_avatars` (`acpContactId`,`photoThumbUri`,`photoUri`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcpAvatar value) {
        stmt.bindLong(1, value.getAcpContactId());
        // A null URI is stored as SQL NULL rather than as a string.
        if (value.getPhotoThumbUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoThumbUri());
        }
        if (value.getPhotoUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoUri());
        }
      }
    };
    this.__insertionAdapterOfAcpAvatar_1 = new EntityInsertionAdapter<AcpAvatar>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contactx_acp_avatars` (`acpContactId`,`photoThumbUri`,`photoUri`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcpAvatar value) {
        stmt.bindLong(1, value.getAcpContactId());
        if (value.getPhotoThumbUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoThumbUri());
        }
        if (value.getPhotoUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoUri());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose thumb or photo URI differs are touched. `IS NOT` treats NULL as a value,
        // so a change to or from NULL is matched by that term.
        final String _query = "UPDATE contactx_acp_avatars SET photoThumbUri=?, photoUri=? \n"
                + "        WHERE acpContactId=? AND (photoThumbUri IS NOT ? OR photoUri IS NOT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<AcpAvatar> avatars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are inserted inside one transaction, so they commit together.
      __insertionAdapterOfAcpAvatar_1.insert(avatars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrIgnore(final AcpAvatar avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcpAvatar.insert(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrInsert(final AcpAvatar avatar) {
    __db.beginTransaction();
    try {
      // The default interface body runs inside this transaction, so its reads and writes form one
      // unit and a throw rolls all of them back.
      AcpAvatarDao.DefaultImpls.updateOrInsert(this, avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final long acpContactId, final String photoThumbUri, final String photoUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Parameters 1 and 2 feed SET, 3 the key, and 4 and 5 repeat the same URIs for the IS NOT
    // tests. Example: stored (a, b) with a call of (a, b) matches nothing and returns 0; a call of
    // (a, c) changes one row and returns 1.
    int _argIndex = 1;
    if (photoThumbUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoThumbUri);
    }
    _argIndex = 2;
    if (photoUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoUri);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, acpContactId);
    _argIndex = 4;
    if (photoThumbUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoThumbUri);
    }
    _argIndex = 5;
    if (photoUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoUri);
    }
    __db.beginTransaction();
    try {
      // The count is 0 both when no row has this acpContactId and when its URIs already equal the
      // given ones.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
