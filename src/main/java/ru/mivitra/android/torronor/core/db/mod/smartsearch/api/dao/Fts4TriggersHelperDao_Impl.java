/*
 * Rebuilds and empties the MessageFts full-text table from Message rows, and runs the superclass's
 * checkAndApplyLowerCaseFix inside one transaction. Each of the two write methods acquires its
 * shared statement, runs it in a transaction and releases it in finally, so the statement goes
 * back to its pool even when execution throws.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Fts4TriggersHelperDao_Impl extends Fts4TriggersHelperDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfRebuildMessageFts;

  private final SharedSQLiteStatement __preparedStmtOfClearMessageFts;

  public Fts4TriggersHelperDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__preparedStmtOfRebuildMessageFts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each Message rowid becomes the docid, and body and filename are lowercased, so the index
        // holds only lowercase text; rows already in MessageFts are not removed by this statement.
        final String _query = "\n"
                + "            INSERT INTO MessageFts (docid, body, filename) SELECT rowid,  LOWER(body), LOWER(filename) FROM Message\n"
                + "       ";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessageFts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            DELETE FROM MessageFts\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public void checkAndApplyLowerCaseFix() {
    // Whatever the superclass method writes through this database commits as one unit, or rolls
    // back if it throws before setTransactionSuccessful is reached.
    __db.beginTransaction();
    try {
      super.checkAndApplyLowerCaseFix();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void rebuildMessageFts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRebuildMessageFts.acquire();
    __db.beginTransaction();
    try {
      // The rowid that executeInsert returns is not needed for a bulk copy and is dropped.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRebuildMessageFts.release(_stmt);
    }
  }

  @Override
  public void clearMessageFts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessageFts.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is dropped; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMessageFts.release(_stmt);
    }
  }

  // No type converters are needed, since every bound value is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
