/*
 * Stores msisdn strings in contactx_black_list by extending the abstract BlackListDao. insert uses
 * INSERT OR IGNORE, so an msisdn that conflicts with an existing row is skipped. delete matches
 * rows on msisdn alone. getMsisdnList, addMsisdns, updateAllMsisdns and deleteMsisdns run the
 * superclass bodies inside one transaction, so their reads and writes commit or roll back
 * together. getList reads every row through a cursor and builds a BlackListItem from each msisdn.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.entity.BlackListItem;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BlackListDao_Impl extends BlackListDao {
  private final RoomDatabase __db;

  // Binds the single msisdn column and ignores conflicting rows.
  private final EntityInsertionAdapter<BlackListItem> __insertionAdapterOfBlackListItem;

  // Deletes by the msisdn column, which is the only field bound.
  private final EntityDeletionOrUpdateAdapter<BlackListItem> __deletionAdapterOfBlackListItem;

  public BlackListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackListItem = new EntityInsertionAdapter<BlackListItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `contactx_black_list` (`msisdn`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlackListItem value) {
        if (value.getMsisdn() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMsisdn());
        }
      }
    };
    this.__deletionAdapterOfBlackListItem = new EntityDeletionOrUpdateAdapter<BlackListItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `contactx_black_list` WHERE `msisdn` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlackListItem value) {
        if (value.getMsisdn() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMsisdn());
        }
      }
    };
  }

  @Override
  public void insert(final List<BlackListItem> blackListItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlackListItem.insert(blackListItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<BlackListItem> blackListItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once for each item; the count of rows deleted is discarded.
      __deletionAdapterOfBlackListItem.handleMultiple(blackListItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getMsisdnList() {
    __db.beginTransaction();
    try {
      // Calls the abstract class's own implementation rather than this override, which avoids
      // recursing into this method.
      final List<String> _result = BlackListDao_Impl.super.getMsisdnList();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addMsisdns(final List<String> msisdns) {
    __db.beginTransaction();
    try {
      BlackListDao_Impl.super.addMsisdns(msisdns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllMsisdns(final List<String> msisdns) {
    __db.beginTransaction();
    try {
      // The inherited body runs within this transaction, so a failure partway through leaves the
      // table as it was.
      BlackListDao_Impl.super.updateAllMsisdns(msisdns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMsisdns(final List<String> toDelete) {
    __db.beginTransaction();
    try {
      BlackListDao_Impl.super.deleteMsisdns(toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BlackListItem> getList() {
    final String _sql = "SELECT * FROM contactx_black_list";
    // The query has no bind arguments, so the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table has no msisdn column, instead of reading a wrong index.
      final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      // Pre-sized to the row count; an empty table gives an empty list.
      final List<BlackListItem> _result = new ArrayList<BlackListItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BlackListItem _item;
        final String _tmpMsisdn;
        // A NULL msisdn becomes a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
        }
        _item = new BlackListItem(_tmpMsisdn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
