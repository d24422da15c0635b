/*
 * Maps CacheItem objects to rows of the SQLite table `cache` through Room, and rebuilds CacheItem
 * objects from cursor rows on the way back. Most writes run synchronously, each inside a
 * transaction the method opens and always ends. Most reads are wrapped in RxJava Maybe, Single or
 * Observable, so their query runs only on subscription; findByChecksum is the one blocking read.
 * Every statement is compiled against one shared RoomDatabase, and one Converters instance turns
 * FileSourceService and Variant into integer columns and back. The field dstSize is stored in the
 * column localSize. replace and updateOrInsertFromRemote pass this object to
 * CacheDao.DefaultImpls, so their logic lives in that interface body and runs through the same
 * methods defined here.
 */
package ru.mivitra.cmp.filemanager.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.cmp.filemanager.data.entities.CacheItem;
import ru.mivitra.cmp.filemanager.data.entities.Variant;
import ru.mivitra.cmp.filemanager.data.entities.converters.Converters;
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService;

/**
 * Implements CacheDao over a RoomDatabase; every reader maps the same fifteen columns in the same
 * way. Renaming a column makes getColumnIndexOrThrow fail at run time in every reader. Adding one
 * means extending the insert and update SQL, both bind methods and each mapping block; otherwise
 * the new column is never written or read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDao_Impl implements CacheDao {
  // Database that every statement here is compiled against and every transaction is begun on; its
  // change tracking also drives the two observe methods.
  private final RoomDatabase __db;

  // Writes a whole CacheItem as one row using INSERT OR REPLACE; used only by insert.
  private final EntityInsertionAdapter<CacheItem> __insertionAdapterOfCacheItem;

  // Single converter instance, created here rather than supplied by the database, which is why
  // getRequiredConverters returns an empty list. Enum columns pass through it in both directions,
  // so a value read back equals the one written only while serviceToInt/serviceFromInt and
  // variantToInt/intToVariant undo each other.
  private final Converters __converters = new Converters();

  // Deletes the row matched by an item's six identifying columns; used only by
  // invalidateStaleItem.
  private final EntityDeletionOrUpdateAdapter<CacheItem> __deletionAdapterOfCacheItem;

  // Rewrites all fifteen columns of the row matched by an item's six identifying columns; used
  // only by update.
  private final EntityDeletionOrUpdateAdapter<CacheItem> __updateAdapterOfCacheItem;

  // Reusable DELETE for rows with an empty profileId and one variant, acquired and released around
  // each deleteAccountAvatar call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountAvatar;

  // Reusable DELETE for one profileId and one variant, backing deleteProfileAvatar.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfileAvatar;

  // Reusable DELETE for every row of one message file, whatever its variant, backing
  // deleteMessageFile.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageFile;

  // Reusable DELETE for one chatId and one variant, across all fileIds, backing deleteChatAvatar.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatAvatar;

  // Reusable UPDATE of lastUploadResult selected by uuid and variant code.
  private final SharedSQLiteStatement __preparedStmtOfSetLastUploadResult;

  // Reusable UPDATE of lastDownloadResult selected by uuid and variant code.
  private final SharedSQLiteStatement __preparedStmtOfSetLastDownloadResult;

  // Reusable UPDATE of lastDownloadResult selected by fileId and chatId, touching every variant of
  // that pair.
  private final SharedSQLiteStatement __preparedStmtOfSetChatAvatarLastDownloadResult;

  // Reusable UPDATE of lastDownloadResult selected by fileId and profileId, touching every variant
  // of that pair.
  private final SharedSQLiteStatement __preparedStmtOfSetProfileAvatarLastDownloadResult;

  // Reusable UPDATE of lastDownloadResult selected by fileId and smsCenterMessageId, touching
  // every variant of that pair.
  private final SharedSQLiteStatement __preparedStmtOfSetChatMessageLastDownloadResult;

  // Reusable UPDATE that writes filenameByUser and srcSize for one message file, used by the
  // Completable returned from updateChatMessageFileInfoFromRemote.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatMessageFileInfoFromRemote;

  // Builds each adapter and shared statement once, so every method below can assume its field is
  // ready. Creating them compiles no SQL yet: each one prepares its statement the first time it is
  // used.
  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 15 must follow the column list in createQuery exactly. A shifted index
    // writes a value into the wrong column without any error whenever the two types are
    // compatible.
    this.__insertionAdapterOfCacheItem = new EntityInsertionAdapter<CacheItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a new row conflicting with an existing row's key or unique
        // constraint makes SQLite delete the old row and insert this one. Inserting the same
        // identity twice therefore overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `cache` (`sourceService`,`fileId`,`uuid`,`chatId`,`profileId`,`smsCenterMessageId`,`relativePath`,`localSize`,`srcSize`,`deleted`,`checksum`,`variant`,`lastDownloadResult`,`lastUploadResult`,`filenameByUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheItem value) {
        // Position 1 is sourceService encoded as the converter's integer; each later index lines
        // up with the column named at the same position in the query.
        stmt.bindLong(1, __converters.serviceToInt(value.getSourceService()));
        stmt.bindLong(2, value.getFileId());
        // Nullable text fields bind SQL NULL when the getter returns null, because Android's
        // bindString rejects a null argument with an exception.
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        stmt.bindLong(4, value.getChatId());
        if (value.getProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileId());
        }
        stmt.bindLong(6, value.getSmsCenterMessageId());
        if (value.getRelativePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelativePath());
        }
        // getDstSize is written to column localSize, the same column the readers load into
        // _tmpDstSize, so the object name and the table name differ on purpose here.
        stmt.bindLong(8, value.getDstSize());
        stmt.bindLong(9, value.getSrcSize());
        // SQLite has no boolean type, so deleted is stored as 1 or 0; readers map any nonzero
        // value back to true.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getChecksum() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChecksum());
        }
        // Variant is stored as the integer from variantToInt, the same encoding that every query
        // below binds when it filters by variant.
        stmt.bindLong(12, __converters.variantToInt(value.getVariant()));
        stmt.bindLong(13, value.getLastDownloadResult());
        stmt.bindLong(14, value.getLastUploadResult());
        if (value.getFilenameByUser() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFilenameByUser());
        }
      }
    };
    // Matches on the same six columns as the update adapter's WHERE clause, so delete and update
    // agree on which row belongs to an item.
    this.__deletionAdapterOfCacheItem = new EntityDeletionOrUpdateAdapter<CacheItem>(__db) {
      @Override
      public String createQuery() {
        // Only sourceService, chatId, uuid, profileId, smsCenterMessageId and variant decide the
        // match. The other nine fields of the item are ignored, so two items that agree on these
        // six delete the same row.
        return "DELETE FROM `cache` WHERE `sourceService` = ? AND `chatId` = ? AND `uuid` = ? AND `profileId` = ? AND `smsCenterMessageId` = ? AND `variant` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheItem value) {
        stmt.bindLong(1, __converters.serviceToInt(value.getSourceService()));
        stmt.bindLong(2, value.getChatId());
        // A null uuid or profileId binds NULL, and SQL `= NULL` is never true, so for such an item
        // the delete removes nothing and handle reports zero rows.
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileId());
        }
        stmt.bindLong(5, value.getSmsCenterMessageId());
        stmt.bindLong(6, __converters.variantToInt(value.getVariant()));
      }
    };
    // Binds 21 values: 15 new column values followed by 6 identity values for the WHERE clause.
    this.__updateAdapterOfCacheItem = new EntityDeletionOrUpdateAdapter<CacheItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that new values clashing with another row's uniqueness
        // constraint make SQLite delete that other row instead of failing the update.
        return "UPDATE OR REPLACE `cache` SET `sourceService` = ?,`fileId` = ?,`uuid` = ?,`chatId` = ?,`profileId` = ?,`smsCenterMessageId` = ?,`relativePath` = ?,`localSize` = ?,`srcSize` = ?,`deleted` = ?,`checksum` = ?,`variant` = ?,`lastDownloadResult` = ?,`lastUploadResult` = ?,`filenameByUser` = ? WHERE `sourceService` = ? AND `chatId` = ? AND `uuid` = ? AND `profileId` = ? AND `smsCenterMessageId` = ? AND `variant` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheItem value) {
        // Positions 1 to 15 repeat the insert adapter's order; keeping the two bind methods
        // identical in that range keeps insert and update writing the same columns.
        stmt.bindLong(1, __converters.serviceToInt(value.getSourceService()));
        stmt.bindLong(2, value.getFileId());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        stmt.bindLong(4, value.getChatId());
        if (value.getProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileId());
        }
        stmt.bindLong(6, value.getSmsCenterMessageId());
        if (value.getRelativePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelativePath());
        }
        stmt.bindLong(8, value.getDstSize());
        stmt.bindLong(9, value.getSrcSize());
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getChecksum() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChecksum());
        }
        stmt.bindLong(12, __converters.variantToInt(value.getVariant()));
        stmt.bindLong(13, value.getLastDownloadResult());
        stmt.bindLong(14, value.getLastUploadResult());
        if (value.getFilenameByUser() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFilenameByUser());
        }
        // The WHERE values come from the same object as the SET values, so the identity columns
        // are set to what they already hold. An item whose identity fields were changed is matched
        // against its new values, not against the row it was loaded from.
        stmt.bindLong(16, __converters.serviceToInt(value.getSourceService()));
        stmt.bindLong(17, value.getChatId());
        // The same NULL rule as in the deletion adapter applies: a null uuid or profileId here
        // makes the update match no row.
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfileId());
        }
        stmt.bindLong(20, value.getSmsCenterMessageId());
        stmt.bindLong(21, __converters.variantToInt(value.getVariant()));
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and lends that statement through acquire
    // while it is free, creating a separate one when it is busy. That is why every caller below
    // pairs acquire with release in a finally block.
    this.__preparedStmtOfDeleteAccountAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares profileId with the literal empty string, not with NULL, so rows whose profileId
        // is NULL are never deleted here.
        final String _query = "DELETE FROM cache WHERE profileId='' AND variant=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfileAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The profileId is a bound parameter; a null argument binds NULL and so deletes nothing.
        final String _query = "DELETE FROM cache WHERE profileId=? AND variant=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This SQL lists smsCenterMessageId before fileId, the reverse of deleteMessageFile's
        // parameter order, so the bind indexes in that method follow the SQL and not the
        // signature.
        final String _query = "DELETE FROM cache WHERE smsCenterMessageId=? AND fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one variant for every file of the chat, since fileId is not part of the filter.
        final String _query = "DELETE FROM cache WHERE chatId=? AND variant=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastUploadResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Several rows can share a uuid and variant; all of them receive the same
        // lastUploadResult.
        final String _query = "UPDATE cache SET lastUploadResult=? WHERE uuid=? AND variant=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastDownloadResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cache SET lastDownloadResult=? WHERE uuid=? AND variant=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetChatAvatarLastDownloadResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Variant is not filtered, so every stored variant of this file in this chat gets the
        // code. For example, rows for two variants of fileId 5 in chatId 9 are both set to the one
        // lastResultCode.
        final String _query = "UPDATE cache SET lastDownloadResult=? WHERE fileId=? AND chatId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProfileAvatarLastDownloadResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As with the chat form, all variants of the fileId and profileId pair are updated
        // together, and a null profileId matches nothing.
        final String _query = "UPDATE cache SET lastDownloadResult=? WHERE fileId=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetChatMessageLastDownloadResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates every variant row of the file inside one message, matching on fileId and
        // smsCenterMessageId.
        final String _query = "UPDATE cache SET lastDownloadResult=? WHERE fileId=? AND smsCenterMessageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatMessageFileInfoFromRemote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite ignores the surrounding newlines and spaces. Only filenameByUser and srcSize
        // change, so localSize, checksum and the result codes stay as they were.
        final String _query = "\n"
                + "        UPDATE cache SET filenameByUser=?, srcSize=?\n"
                + "        WHERE fileId=?\n"
                + "            AND smsCenterMessageId=?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Runs the insert inside its own transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back. Called inside an outer transaction, it joins
  // that transaction and commits only with it. The first call is Room's check against using this
  // blocking method inside a suspending transaction.
  @Override
  public void insert(final CacheItem cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheItem.insert(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matched by the item's six identifying columns. handle returns the number of
  // rows removed, but it is discarded here, so a missing row is a silent no-op rather than an
  // error.
  @Override
  public void invalidateStaleItem(final CacheItem cacheItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheItem.handle(cacheItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates in place but never inserts. When no row has the item's identity, or uuid or profileId
  // is null, nothing changes and no error is raised.
  @Override
  public void update(final CacheItem cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheItem.handle(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the DefaultImpls body in one transaction. Any DAO calls it makes that open their own
  // transactions nest inside this one, so their writes commit together or are all rolled back when
  // an exception escapes.
  @Override
  public void replace(final CacheItem cache) {
    __db.beginTransaction();
    try {
      // Passes this instance as the DAO, so the default body calls the methods defined in this
      // class.
      CacheDao.DefaultImpls.replace(CacheDao_Impl.this, cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, zero when no row has an empty profileId with that variant.
  @Override
  public int deleteAccountAvatar(final Variant variant) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and it goes back to the
    // shared pool only after endTransaction, in the finally block, so a failing delete still frees
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountAvatar.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, __converters.variantToInt(variant));
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccountAvatar.release(_stmt);
    }
  }

  @Override
  public int deleteProfileAvatar(final String profileId, final Variant variant) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfileAvatar.acquire();
    int _argIndex = 1;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    // Index 2 is the variant code, matching the second placeholder in `profileId=? AND variant=?`.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, __converters.variantToInt(variant));
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfileAvatar.release(_stmt);
    }
  }

  @Override
  public int deleteMessageFile(final long fileId, final long smId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageFile.acquire();
    int _argIndex = 1;
    // smId goes to index 1 and fileId to index 2, because the SQL names smsCenterMessageId first.
    _stmt.bindLong(_argIndex, smId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageFile.release(_stmt);
    }
  }

  @Override
  public int deleteChatAvatar(final long chatId, final Variant variant) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatAvatar.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, __converters.variantToInt(variant));
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatAvatar.release(_stmt);
    }
  }

  @Override
  public void setLastUploadResult(final String uuid, final int variantCode,
      final int lastResultCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastUploadResult.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastResultCode);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, variantCode);
    __db.beginTransaction();
    try {
      // The result of executeUpdateDelete is ignored here, unlike setLastDownloadResult, which
      // returns it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastUploadResult.release(_stmt);
    }
  }

  @Override
  public int setLastDownloadResult(final String uuid, final int variantCode,
      final int lastResultCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastDownloadResult.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastResultCode);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, variantCode);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastDownloadResult.release(_stmt);
    }
  }

  @Override
  public int setChatAvatarLastDownloadResult(final long fileId, final long chatId,
      final int lastResultCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetChatAvatarLastDownloadResult.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastResultCode);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, chatId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetChatAvatarLastDownloadResult.release(_stmt);
    }
  }

  @Override
  public int setProfileAvatarLastDownloadResult(final long fileId, final String profileId,
      final int lastResultCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProfileAvatarLastDownloadResult.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastResultCode);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileId);
    _argIndex = 3;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProfileAvatarLastDownloadResult.release(_stmt);
    }
  }

  @Override
  public int setChatMessageLastDownloadResult(final long fileId, final long smId,
      final int lastResultCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetChatMessageLastDownloadResult.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastResultCode);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, smId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetChatMessageLastDownloadResult.release(_stmt);
    }
  }

  @Override
  public Completable updateChatMessageFileInfoFromRemote(final long fileId,
      final long smsCenterMessageId, final String filename, final long fullSize) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessageFileInfoFromRemote.acquire();
        int _argIndex = 1;
        if (filename == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filename);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fullSize);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, fileId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, smsCenterMessageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Callable<Void> has to return something, and Completable discards the value, so null
          // here only ends the callable.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateChatMessageFileInfoFromRemote.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<CacheItem> findAccountAvatar(final long fileId, final Variant variant) {
    // Requires an empty-string profileId. LIMIT 1 has no ORDER BY, so when several rows match,
    // which row comes back is up to SQLite.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND profileId='' AND variant=? LIMIT 1";
    // The pooled RoomSQLiteQuery must outlive this method because the callable reuses it on every
    // subscription; it is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __converters.variantToInt(variant));
    return Maybe.fromCallable(new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // Runs the bound query directly: no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the mapping does not depend on the column
          // order SELECT * returns. A column missing from the result makes getColumnIndexOrThrow
          // throw, and the Maybe fails with that error.
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          // The localSize column feeds the object's dstSize, matching the bind in both adapters.
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // moveToFirst returns false on an empty cursor, which takes the null branch and makes
          // the Maybe complete empty.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            // The stored integer is decoded back into FileSourceService by the same converter used
            // for writing.
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            // Nullable text columns are checked with isNull first, so a SQL NULL reaches the
            // object as Java null.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Any nonzero stored value counts as deleted: 1 gives true, 0 gives false, and 2 would
            // also give true.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            // Variant is decoded by intToVariant, the inverse that variantToInt relies on when
            // this query is bound.
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Arguments are positional in CacheItem's constructor order. Swapping two long values,
            // such as chatId and smsCenterMessageId, would still compile and silently mix the
            // fields.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the found and the empty path; the statement stays alive
          // for later subscriptions.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, because the Maybe
      // may run the callable again for every new subscriber.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CacheItem> findProfileAvatar(final long fileId, final String profileId,
      final Variant variant) {
    // Unlike findAccountAvatar, profileId is a parameter here. With several matches, LIMIT 1
    // without ORDER BY leaves the choice of row to SQLite.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND profileId=? AND variant=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, __converters.variantToInt(variant));
    return Maybe.fromCallable(new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // The query runs on the subscribing thread each time the Maybe is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // No matching row leads to a null result, which Maybe turns into plain completion.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // The deleted flag is decoded as nonzero meaning true, the same rule as in every other
            // reader.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Constructor order here must stay in step with the other readers and with CacheItem
            // itself.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object is kept for repeated subscriptions
          // until finalize.
          _cursor.close();
        }
      }

      // Returns this method's pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CacheItem> findChatAvatar(final long fileId, final long chatId,
      final Variant variant) {
    // All three filters are integers, so no NULL case can arise from the arguments; with several
    // matches, SQLite picks which row LIMIT 1 returns.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND chatId=? AND variant=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, __converters.variantToInt(variant));
    return Maybe.fromCallable(new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // Each subscription opens a new cursor from the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // Only the first row is read; LIMIT 1 already keeps the result to at most one row.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Nonzero means deleted, as in the other readers.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Fields are passed in CacheItem's positional order, identical to the other readers.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      // The query goes back to the pool only after the callable becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CacheItem> backgroundImage(final String filename,
      final FileSourceService sourceService) {
    // LIMIT 1 without ORDER BY means that when several variants match, SQLite decides which one
    // comes back.
    final String _sql = "SELECT * FROM cache WHERE sourceService=? AND profileId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sourceService is bound as the converter's integer, the same encoding the insert adapter
    // writes.
    _statement.bindLong(_argIndex, __converters.serviceToInt(sourceService));
    _argIndex = 2;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    return Maybe.fromCallable(new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // Runs the query per subscription; each run sees the table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // An empty cursor leads to null, and the Maybe completes without an item.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Stored 1 or 0 becomes true or false; any other nonzero value also reads as true.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // The positional constructor call needs the same argument order as in the other
            // readers.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed here; the query object waits for finalize.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CacheItem> findMessageFile(final long fileId, final long smsCenterMessageId,
      final Variant variant) {
    // Only integer filters are used, so the arguments cannot bind NULL; LIMIT 1 without ORDER BY
    // applies if several rows match.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND smsCenterMessageId=? AND variant=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, smsCenterMessageId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, __converters.variantToInt(variant));
    return Maybe.fromCallable(new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // The bound query is executed anew for each subscriber.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // moveToFirst fails on an empty cursor, leading to the null branch.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Nonzero maps to deleted, as everywhere else.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Positional construction, in the same order as the other readers.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes on every path; statement release waits for finalize.
          _cursor.close();
        }
      }

      // The query returns to the pool only after the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CacheItem>> findMessageFileVariants(final long fileId,
      final long smsCenterMessageId) {
    // Sorts by the stored integer variant code, highest first, and keeps at most three rows. For
    // example, rows with codes 0, 1, 2 and 3 yield the rows for 3, 2 and 1, in that order.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND smsCenterMessageId=? ORDER BY variant DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, smsCenterMessageId);
    return RxRoom.createSingle(new Callable<List<CacheItem>>() {
      @Override
      public List<CacheItem> call() throws Exception {
        // Each subscription runs the query again with the arguments bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          // getCount makes the cursor count its rows up front; the capacity is at most three
          // because of LIMIT 3.
          final List<CacheItem> _result = new ArrayList<CacheItem>(_cursor.getCount());
          // Walks the rows in the query's variant-descending order, so the list keeps that order.
          while(_cursor.moveToNext()) {
            final CacheItem _item;
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Any nonzero deleted value becomes true for each row.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Each row becomes a new CacheItem built positionally, in the same order as the
            // single-row readers.
            _item = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes whether the loop finishes or a conversion throws partway through.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CacheItem>> findMessageFileVariants(final long fileId, final String uuid) {
    // Up to three rows ordered by variant code, highest first, as in the other overload.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND uuid=? ORDER BY variant DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createSingle(new Callable<List<CacheItem>>() {
      @Override
      public List<CacheItem> call() throws Exception {
        // The query runs each time the Single is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          // Capacity comes from the row count, never above three.
          final List<CacheItem> _result = new ArrayList<CacheItem>(_cursor.getCount());
          // Rows are appended in query order, so the highest variant code comes first.
          while(_cursor.moveToNext()) {
            final CacheItem _item;
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Nonzero stored values read as deleted.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Positional construction, matching the other readers.
            _item = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every path.
          _cursor.close();
        }
      }

      // Releases the pooled query on collection of the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CacheItem>> findMessageFileVariant(final long fileId, final String uuid,
      final Variant variant) {
    // Filters on fileId, uuid and variant together, so only an exact variant match is returned.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND uuid=? AND variant=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, __converters.variantToInt(variant));
    return RxRoom.createSingle(new Callable<List<CacheItem>>() {
      @Override
      public List<CacheItem> call() throws Exception {
        // Runs once per subscription with the values bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          // Capacity is 0 or 1, the only possible row counts here.
          final List<CacheItem> _result = new ArrayList<CacheItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheItem _item;
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Nonzero stored values read as true.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Same positional order as every other reader.
            _item = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every path.
          _cursor.close();
        }
      }

      // Returns the query to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CacheItem findByChecksum(final String checksum) {
    final String _sql = "SELECT * FROM cache WHERE checksum=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (checksum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checksum);
    }
    // The guard runs after binding but before the query, so a call inside a suspending transaction
    // fails before touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs immediately, not deferred, unlike the Rx readers above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
      final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
      final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
      final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
      final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
      final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
      final CacheItem _result;
      // The first row, or null if the cursor is empty.
      if (_cursor.moveToFirst()) {
        final FileSourceService _tmpSourceService;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSourceService);
        _tmpSourceService = __converters.serviceFromInt(_tmp);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpSmsCenterMessageId;
        _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
        final String _tmpRelativePath;
        if (_cursor.isNull(_cursorIndexOfRelativePath)) {
          _tmpRelativePath = null;
        } else {
          _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
        }
        final long _tmpDstSize;
        _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
        final long _tmpSrcSize;
        _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // Nonzero means deleted.
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final Variant _tmpVariant;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
        _tmpVariant = __converters.intToVariant(_tmp_2);
        final int _tmpLastDownloadResult;
        _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
        final int _tmpLastUploadResult;
        _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
        final String _tmpFilenameByUser;
        if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
          _tmpFilenameByUser = null;
        } else {
          _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
        }
        // Positional construction in CacheItem's order.
        _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the deferred readers, this query is used once, so it goes back to the pool right
      // after the cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<CacheItem> observeByChecksum(final String checksum) {
    // localSize>0 keeps out rows whose local and source sizes are both zero, which the equality
    // test alone would accept.
    final String _sql = "SELECT * FROM cache WHERE checksum=? AND localSize=srcSize AND localSize>0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (checksum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checksum);
    }
    // The table list makes Room rerun the query after every committed change to `cache`, and false
    // selects the non-transaction executor. A null result is dropped rather than emitted, so when
    // the row disappears subscribers simply receive nothing further.
    return RxRoom.createObservable(__db, false, new String[]{"cache"}, new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // Each invalidation of the table runs this query again with the same bound checksum.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // No matching row gives null, which the observable skips.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Nonzero means deleted.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Positional construction in CacheItem's order.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes after each rerun; the query stays alive for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled query outlives all reruns and is returned only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<CacheItem> observeReplica(final long fileId, final String profileId,
      final long chatId, final long smsCenterMessageId, final Variant variant) {
    // ORDER BY localSize DESC picks the most complete copy. For example, two matching rows with
    // localSize 300 and 900 produce the 900 row.
    final String _sql = "SELECT * FROM cache WHERE fileId=? AND profileId=? AND chatId=? AND smsCenterMessageId=? AND variant=? ORDER BY localSize DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, smsCenterMessageId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, __converters.variantToInt(variant));
    // Reruns after every committed change to `cache`, including changes to unrelated rows, so
    // subscribers can receive an equal item again.
    return RxRoom.createObservable(__db, false, new String[]{"cache"}, new Callable<CacheItem>() {
      @Override
      public CacheItem call() throws Exception {
        // Each rerun opens a new cursor from the same five bound values.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceService = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceService");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfSmsCenterMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsCenterMessageId");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfDstSize = CursorUtil.getColumnIndexOrThrow(_cursor, "localSize");
          final int _cursorIndexOfSrcSize = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSize");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfLastDownloadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadResult");
          final int _cursorIndexOfLastUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadResult");
          final int _cursorIndexOfFilenameByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "filenameByUser");
          final CacheItem _result;
          // Only the row with the largest localSize is read.
          if (_cursor.moveToFirst()) {
            final FileSourceService _tmpSourceService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSourceService);
            _tmpSourceService = __converters.serviceFromInt(_tmp);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final long _tmpSmsCenterMessageId;
            _tmpSmsCenterMessageId = _cursor.getLong(_cursorIndexOfSmsCenterMessageId);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final long _tmpDstSize;
            _tmpDstSize = _cursor.getLong(_cursorIndexOfDstSize);
            final long _tmpSrcSize;
            _tmpSrcSize = _cursor.getLong(_cursorIndexOfSrcSize);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Nonzero means deleted.
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final Variant _tmpVariant;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVariant);
            _tmpVariant = __converters.intToVariant(_tmp_2);
            final int _tmpLastDownloadResult;
            _tmpLastDownloadResult = _cursor.getInt(_cursorIndexOfLastDownloadResult);
            final int _tmpLastUploadResult;
            _tmpLastUploadResult = _cursor.getInt(_cursorIndexOfLastUploadResult);
            final String _tmpFilenameByUser;
            if (_cursor.isNull(_cursorIndexOfFilenameByUser)) {
              _tmpFilenameByUser = null;
            } else {
              _tmpFilenameByUser = _cursor.getString(_cursorIndexOfFilenameByUser);
            }
            // Positional construction, matching the other readers.
            _result = new CacheItem(_tmpSourceService,_tmpFileId,_tmpUuid,_tmpChatId,_tmpProfileId,_tmpSmsCenterMessageId,_tmpRelativePath,_tmpDstSize,_tmpSrcSize,_tmpDeleted,_tmpChecksum,_tmpVariant,_tmpLastDownloadResult,_tmpLastUploadResult,_tmpFilenameByUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes after each rerun.
          _cursor.close();
        }
      }

      // The query is returned to the pool only after the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CacheItem> updateOrInsertFromRemote(final CacheItem remoteItem) {
    return CacheDao.DefaultImpls.updateOrInsertFromRemote(CacheDao_Impl.this, remoteItem);
  }

  // Empty because the one converter this class uses is created in its own field instead of being
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
