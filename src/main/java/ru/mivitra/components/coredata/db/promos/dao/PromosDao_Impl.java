/*
 * Stores and reads promo entries in the Promos table through Room. Writes go through one insertion
 * adapter that maps each Promos entity onto twelve bound columns, plus two shared delete
 * statements that are acquired, bound, run and released on each call; every write method runs
 * inside a database transaction. The language field passes through PromoLangConverter as an
 * integer in both directions, and the three flags are stored as 1 or 0. observeListFiltered
 * returns an RxJava Observable that re-runs its query whenever Room reports a change to the Promos
 * table.
 */
package ru.mivitra.components.coredata.db.promos.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.components.coredata.db.promos.entity.PromoLangConverter;
import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage;
import ru.mivitra.components.coredata.db.promos.entity.Promos;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromosDao_Impl implements PromosDao {
  // All statements and transactions go through this database, which the anonymous statement
  // classes below also use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Promos> __insertionAdapterOfPromos;

  private final SharedSQLiteStatement __preparedStmtOfRemoveBanners;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One converter instance serves both the write bindings and the query mapping, so ids written
  // with toIntId are read back with fromIntId from the same object.
  private final PromoLangConverter __promoLangConverter = new PromoLangConverter();

  public PromosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromos = new EntityInsertionAdapter<Promos>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as SQL NULL, so the database supplies that row's id
        // instead of the entity. A non-zero id such as 5 is stored as given, and OR REPLACE
        // replaces an existing row on a conflict instead of failing.
        return "INSERT OR REPLACE INTO `Promos` (`id`,`remoteId`,`language`,`banner`,`news`,`promo`,`imageUrl`,`title`,`text`,`date`,`order`,`redirectUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Promos value) {
        // Bind positions follow the column list in createQuery, so adding or reordering a column
        // means changing both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        // Language is stored as the converter's integer id, the same form that removeBanners and
        // observeListFiltered bind in their WHERE clauses.
        stmt.bindLong(3, __promoLangConverter.toIntId(value.getLanguage()));
        final int _tmp;
        // Booleans become 1 or 0, which matches the banner=1 filter in removeBanners and the flag
        // bindings in observeListFiltered.
        _tmp = value.getBanner() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getNews() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPromo() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText());
        }
        // date and order are bound with bindLong, so these two columns always receive a number
        // from the entity.
        stmt.bindLong(10, value.getDate());
        stmt.bindLong(11, value.getOrder());
        if (value.getRedirectUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRedirectUrl());
        }
      }
    };
    // Compiled statements are reused across calls: each caller acquires one, binds its arguments
    // and releases it afterwards so the next call can reuse it.
    this.__preparedStmtOfRemoveBanners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Promos WHERE banner=1 AND language=?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Promos";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final List<Promos> promos) {
    // This is Room's check that the blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row in the list.
      // An empty list commits nothing.
      __insertionAdapterOfPromos.insert(promos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final Promos promo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromos.insert(promo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBanners(final PromoLanguage language, final List<Promos> banners) {
    __db.beginTransaction();
    try {
      // The interface's default body runs inside this one transaction, so the DAO calls it makes
      // on this object join it, and everything commits or rolls back together.
      PromosDao.DefaultImpls.updateBanners(PromosDao_Impl.this, language, banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeBanners(final PromoLanguage language) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. It is released in finally, after
    // endTransaction, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBanners.acquire();
    int _argIndex = 1;
    // Only banner rows of this language are deleted; news and promo rows, and banners in other
    // languages, stay.
    _stmt.bindLong(_argIndex, __promoLangConverter.toIntId(language));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveBanners.release(_stmt);
    }
  }

  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of deleted rows, for example 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Observable<List<Promos>> observeListFiltered(final PromoLanguage language,
      final boolean banner, final boolean news, final boolean promo) {
    // Each flag must match exactly. banner=true, news=false and promo=false select only rows
    // stored as 1,0,0, not every banner. Rows sort by order ascending, then by larger date first,
    // giving for example (order 0, date 200), (order 0, date 100), (order 1, date 300).
    final String _sql = "SELECT * FROM Promos WHERE language=? AND banner=? AND news=? AND promo=? ORDER BY `order` ASC, date DESC";
    // The four bind slots are filled in placeholder order: language, banner, news, promo.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __promoLangConverter.toIntId(language));
    _argIndex = 2;
    final int _tmp;
    _tmp = banner ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = news ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    final int _tmp_2;
    _tmp_2 = promo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // false means the query does not run in a transaction. The callable runs on subscription and
    // again each time Room invalidates the Promos table, so every emission is a fresh full list
    // built from the same bound statement.
    return RxRoom.createObservable(__db, false, new String[]{"Promos"}, new Callable<List<Promos>>() {
      @Override
      public List<Promos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is absent, so SELECT * must keep matching the Promos fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
          final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
          // The list is sized from the row count; an empty result yields an empty list, not null.
          final List<Promos> _result = new ArrayList<Promos>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Promos _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRemoteId;
            _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            final PromoLanguage _tmpLanguage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLanguage);
            // This reverses the toIntId used when binding and turns the stored integer back into a
            // PromoLanguage.
            _tmpLanguage = __promoLangConverter.fromIntId(_tmp);
            final boolean _tmpBanner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBanner);
            // Any non-zero value reads as true; only 0 means false.
            _tmpBanner = _tmp_1 != 0;
            final boolean _tmpNews;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNews);
            _tmpNews = _tmp_2 != 0;
            final boolean _tmpPromo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPromo);
            _tmpPromo = _tmp_3 != 0;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpRedirectUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
              _tmpRedirectUrl = null;
            } else {
              _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
            }
            // Arguments must follow the Promos constructor order. Swapping two same-typed strings
            // such as title and text would still compile but exchange their values.
            _item = new Promos(_tmpId,_tmpRemoteId,_tmpLanguage,_tmpBanner,_tmpNews,_tmpPromo,_tmpImageUrl,_tmpTitle,_tmpText,_tmpDate,_tmpOrder,_tmpRedirectUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, so cursors do not pile up
          // across emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, because every
        // re-run of call() needs the same bound statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because PromoLangConverter is created inline in this class.
    return Collections.emptyList();
  }
}
