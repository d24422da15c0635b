package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactNamesDTO;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO;
import ru.mivitra.android.torronor.core.db.mod.contacts.impl.converters.ContactsScopeConverter;

/**
 * Room DAO over ContactsItem and PhonesItem. Lookups join each contact to its phone numbers, so a
 * contact with several matching numbers appears once per number.
 */
public final class ContactsDao_Impl implements ContactsDao {
  private final RoomDatabase __db;

  /**
   * Turns a ContactsScope into the integer the scoped search compares against 0 to 4.
   */
  private final ContactsScopeConverter __contactsScopeConverter = new ContactsScopeConverter();

  /**
   * Reads synchronously every contact that owns the exact number, ordered by number and then by
   * display name.
   */
  @Override
  public List<ContactsSearchDTO> getByMsisdn(final String msisdn) {
    final String _sql = "SELECT c.id, c.displayName, p.msisdn, c.backendAvatarId, c.acpPhotoThumbUri , c.actualAvatarUri, c.isTorronorUser, c.implicit as isImplicit\n"
            + "                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)\n"
            + "                    WHERE p.msisdn = ? ORDER BY p.msisdn, c.displayName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // "p.msisdn = NULL" is never true, so a null argument yields an empty list.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // This method queries on the calling thread, and Room rejects such a blocking call inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are fixed positions in the SELECT list above. Reordering or inserting a column
      // there needs the same change here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDisplayName = 1;
      final int _cursorIndexOfMsisdn = 2;
      final int _cursorIndexOfBackendAvatarId = 3;
      final int _cursorIndexOfAcpPhotoThumbUri = 4;
      final int _cursorIndexOfActualAvatarUri = 5;
      final int _cursorIndexOfIsTorronorUser = 6;
      final int _cursorIndexOfIsImplicit = 7;
      final List<ContactsSearchDTO> _result = new ArrayList<ContactsSearchDTO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsSearchDTO _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpMsisdn;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
        }
        // getLong returns 0 for SQL NULL, so the isNull check keeps an absent avatar id as null
        // instead of 0.
        final Long _tmpBackendAvatarId;
        if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
          _tmpBackendAvatarId = null;
        } else {
          _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
        }
        final String _tmpAcpPhotoThumbUri;
        if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
          _tmpAcpPhotoThumbUri = null;
        } else {
          _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
        }
        final String _tmpActualAvatarUri;
        if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
          _tmpActualAvatarUri = null;
        } else {
          _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
        }
        // Booleans are stored as integers, and any nonzero value reads as true.
        final boolean _tmpIsTorronorUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTorronorUser);
        _tmpIsTorronorUser = _tmp != 0;
        final boolean _tmpIsImplicit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImplicit);
        _tmpIsImplicit = _tmp_1 != 0;
        _item = new ContactsSearchDTO(_tmpId,_tmpDisplayName,_tmpMsisdn,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsImplicit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even if mapping throws. The
      // statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single lookup of the names of one contact owning the exact number. It errors instead of
   * emitting nothing.
   */
  @Override
  public Single<ContactNamesDTO> getContactNameByMsisdn(final String msisdn) {
    // LIMIT 1 after ORDER BY displayName picks the alphabetically first contact when several share
    // the number. SQLite sorts NULL names ahead of any text.
    final String _sql = "SELECT c.id, c.displayName, p.msisdn, c.firstName, c.lastName\n"
            + "                    FROM contactsitem c join phonesitem p on (p.contactId == c.id)\n"
            + "                    WHERE p.msisdn = ? ORDER BY c.displayName LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    return RxRoom.createSingle(new Callable<ContactNamesDTO>() {
      @Override
      public ContactNamesDTO call() throws Exception {
        // Runs at each subscription with the arguments bound when the Single was built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfMsisdn = 2;
          final int _cursorIndexOfFirstName = 3;
          final int _cursorIndexOfLastName = 4;
          final ContactNamesDTO _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result = new ContactNamesDTO(_tmpId,_tmpDisplayName,_tmpMsisdn,_tmpFirstName,_tmpLastName);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing match becomes an error. Subscribers must
          // handle EmptyResultSetException for an unknown or null msisdn.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than after call(), because the Single can be subscribed again and
      // would reuse the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of the list lookup. Rows come back in the CASE order, then Torronor users
   * first, then by number.
   */
  @Override
  public Single<List<ContactsSearchDTO>> getByMsisdnsAsSingle(final List<String> msisdns) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("                SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.displayName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    p.msisdn,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.backendAvatarId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.actualAvatarUri,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.acpPhotoThumbUri,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.isTorronorUser,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.implicit as isImplicit");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM ContactsItem c JOIN PhonesItem p ON (p.contactId == c.id)");
    _stringBuilder.append("\n");
    // One placeholder is appended per list element, so the argument count always equals
    // msisdns.size(). An empty list yields "in ()", which SQLite treats as matching nothing,
    // giving an empty list. A list longer than SQLite's host-parameter limit makes the statement
    // fail.
    _stringBuilder.append("                WHERE p.msisdn in (");
    final int _inputSize = msisdns.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ORDER BY");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    CASE");
    _stringBuilder.append("\n");
    // The CASE puts rows whose contact is a chat bot with this fixed primary msisdn first. Every
    // other row gets rank 2. The test reads c.msisdn, the contact's own primary number, not the
    // joined p.msisdn.
    _stringBuilder.append("                        WHEN (c.isChatBot AND c.msisdn == 555010000000) THEN 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ELSE 2");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    END,");
    _stringBuilder.append("\n");
    // After the CASE rank, Torronor users (1) sort before others (0), and ties are broken by the
    // matched number.
    _stringBuilder.append("                c.isTorronorUser DESC, p.msisdn");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in the list's iteration order starting at index 1. A null element binds
    // NULL, and "in" never matches NULL, so that element contributes no rows. Duplicate numbers do
    // not duplicate rows.
    for (String _item : msisdns) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<ContactsSearchDTO>>() {
      @Override
      public List<ContactsSearchDTO> call() throws Exception {
        // Runs at subscription. The bound arguments were fixed when this method returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfMsisdn = 2;
          final int _cursorIndexOfBackendAvatarId = 3;
          // In this query actualAvatarUri comes before acpPhotoThumbUri, the reverse of
          // getByMsisdn. The fixed indices must follow this SELECT order, while the constructor
          // still takes the thumbnail URI before the actual one.
          final int _cursorIndexOfActualAvatarUri = 4;
          final int _cursorIndexOfAcpPhotoThumbUri = 5;
          final int _cursorIndexOfIsTorronorUser = 6;
          final int _cursorIndexOfIsImplicit = 7;
          final List<ContactsSearchDTO> _result = new ArrayList<ContactsSearchDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactsSearchDTO _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp != 0;
            final boolean _tmpIsImplicit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsImplicit);
            _tmpIsImplicit = _tmp_1 != 0;
            _item_1 = new ContactsSearchDTO(_tmpId,_tmpDisplayName,_tmpMsisdn,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsImplicit);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query as the Single variant, but it emits a fresh list after every change to either
   * table.
   */
  @Override
  public Observable<List<ContactsSearchDTO>> getByMsisdnsAsObservable(final List<String> msisdns) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("                SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.displayName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    p.msisdn,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.backendAvatarId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.actualAvatarUri,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.acpPhotoThumbUri,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.isTorronorUser,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    c.implicit as isImplicit");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM ContactsItem c JOIN PhonesItem p ON (p.contactId == c.id)");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHERE p.msisdn in (");
    final int _inputSize = msisdns.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ORDER BY");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    CASE");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN (c.isChatBot AND c.msisdn == 555010000000) THEN 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ELSE 2");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                c.isTorronorUser DESC, p.msisdn");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : msisdns) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs again whenever ContactsItem or PhonesItem is invalidated. Each run reuses the
    // same bound statement, so the msisdn list is fixed for the life of the Observable.
    return RxRoom.createObservable(__db, false, new String[]{"ContactsItem","PhonesItem"}, new Callable<List<ContactsSearchDTO>>() {
      @Override
      public List<ContactsSearchDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfMsisdn = 2;
          final int _cursorIndexOfBackendAvatarId = 3;
          final int _cursorIndexOfActualAvatarUri = 4;
          final int _cursorIndexOfAcpPhotoThumbUri = 5;
          final int _cursorIndexOfIsTorronorUser = 6;
          final int _cursorIndexOfIsImplicit = 7;
          final List<ContactsSearchDTO> _result = new ArrayList<ContactsSearchDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactsSearchDTO _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp != 0;
            final boolean _tmpIsImplicit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsImplicit);
            _tmpIsImplicit = _tmp_1 != 0;
            _item_1 = new ContactsSearchDTO(_tmpId,_tmpDisplayName,_tmpMsisdn,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsImplicit);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each query run because the Callable may be called again. It is
      // returned to Room only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a contact by its own msisdn column, not by the numbers in PhonesItem.
   */
  @Override
  public Maybe<ContactsItem> getContactByPrimaryMsisdn(final String msisdn) {
    final String _sql = "SELECT * FROM ContactsItem WHERE msisdn=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // Maybe.fromCallable completes empty when call() returns null, so no match gives an empty
    // Maybe rather than an error. This source runs once and does not react to table changes.
    return Maybe.fromCallable(new Callable<ContactsItem>() {
      @Override
      public ContactsItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so indices are looked up by name. A renamed or
          // removed column throws IllegalArgumentException here instead of reading the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHInd = CursorUtil.getColumnIndexOrThrow(_cursor, "hInd");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfBackendAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendAvatarId");
          final int _cursorIndexOfActualAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAvatarUri");
          final int _cursorIndexOfIsTorronorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronorUser");
          final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
          final int _cursorIndexOfAcpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfAcpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "acpVersion");
          final int _cursorIndexOfAcpLastUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "acpLastUpdateTs");
          final int _cursorIndexOfAcpLookupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "acpLookupKey");
          final int _cursorIndexOfAcpPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpPhotoUri");
          final int _cursorIndexOfAcpPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpPhotoThumbUri");
          // The "implicit" column feeds the isImplicit constructor argument.
          final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
          final ContactsItem _result;
          // Only the first row is read. If several contacts share the primary msisdn, which one is
          // returned depends on SQLite's scan order.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHInd;
            _tmpHInd = _cursor.getLong(_cursorIndexOfHInd);
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final boolean _tmpIsChatBot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChatBot);
            _tmpIsChatBot = _tmp != 0;
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpActualAvatarUri;
            if (_cursor.isNull(_cursorIndexOfActualAvatarUri)) {
              _tmpActualAvatarUri = null;
            } else {
              _tmpActualAvatarUri = _cursor.getString(_cursorIndexOfActualAvatarUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp_1 != 0;
            final boolean _tmpIsBlackListed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlackListed);
            _tmpIsBlackListed = _tmp_2 != 0;
            final Long _tmpAcpContactId;
            if (_cursor.isNull(_cursorIndexOfAcpContactId)) {
              _tmpAcpContactId = null;
            } else {
              _tmpAcpContactId = _cursor.getLong(_cursorIndexOfAcpContactId);
            }
            final Integer _tmpAcpVersion;
            if (_cursor.isNull(_cursorIndexOfAcpVersion)) {
              _tmpAcpVersion = null;
            } else {
              _tmpAcpVersion = _cursor.getInt(_cursorIndexOfAcpVersion);
            }
            final Long _tmpAcpLastUpdateTs;
            if (_cursor.isNull(_cursorIndexOfAcpLastUpdateTs)) {
              _tmpAcpLastUpdateTs = null;
            } else {
              _tmpAcpLastUpdateTs = _cursor.getLong(_cursorIndexOfAcpLastUpdateTs);
            }
            final String _tmpAcpLookupKey;
            if (_cursor.isNull(_cursorIndexOfAcpLookupKey)) {
              _tmpAcpLookupKey = null;
            } else {
              _tmpAcpLookupKey = _cursor.getString(_cursorIndexOfAcpLookupKey);
            }
            final String _tmpAcpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoUri)) {
              _tmpAcpPhotoUri = null;
            } else {
              _tmpAcpPhotoUri = _cursor.getString(_cursorIndexOfAcpPhotoUri);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpIsImplicit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsImplicit);
            _tmpIsImplicit = _tmp_3 != 0;
            _result = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpIsImplicit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pattern search over joined phone numbers, ordered by number.
   */
  @Override
  public Single<List<ContactsSearchDTO>> searchByMsisdnAsSingle(final String msisdn) {
    // The argument goes to LIKE unchanged, so any % or _ wildcards must come from the caller.
    // Without them the match is exact except for ASCII case. A null pattern matches nothing.
    final String _sql = "SELECT c.id, c.displayName, p.msisdn, c.backendAvatarId, c.acpPhotoThumbUri, c.isTorronorUser, c.implicit as isImplicit FROM contactsitem c join phonesitem p on (p.contactId == c.id) WHERE p.msisdn LIKE ? ORDER BY p.msisdn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    return RxRoom.createSingle(new Callable<List<ContactsSearchDTO>>() {
      @Override
      public List<ContactsSearchDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfMsisdn = 2;
          final int _cursorIndexOfBackendAvatarId = 3;
          final int _cursorIndexOfAcpPhotoThumbUri = 4;
          final int _cursorIndexOfIsTorronorUser = 5;
          final int _cursorIndexOfIsImplicit = 6;
          final List<ContactsSearchDTO> _result = new ArrayList<ContactsSearchDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactsSearchDTO _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp != 0;
            final boolean _tmpIsImplicit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsImplicit);
            _tmpIsImplicit = _tmp_1 != 0;
            // actualAvatarUri is not in the SELECT list, so it is always null in these results.
            _item = new ContactsSearchDTO(_tmpId,_tmpDisplayName,_tmpMsisdn,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,null,_tmpIsTorronorUser,_tmpIsImplicit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pattern search narrowed by contact scope and optionally by excluding chat bots.
   */
  @Override
  public Single<List<ContactsSearchDTO>> searchByMsisdnAsSingleInScope(final String msisdn,
      final ContactsScope scope, final boolean excludeBots) {
    // SQL AND binds tighter than OR, so the bot test reads as "?2=0 OR (?3=1 AND isChatBot=0)".
    // With excludeBots false every row passes, and with true only rows whose isChatBot is 0 pass.
    // The scope test keeps rows by value: 0 and 2 keep Torronor users, 1 keeps Torronor users
    // that also have an acpContactId, 3 keeps rows with an acpContactId, and 4 keeps rows with
    // either. Any other value matches no row, so the result is empty. For example, scope 3 with
    // excludeBots true returns only non-bot contacts that have an acpContactId.
    final String _sql = "SELECT c.id, c.displayName, p.msisdn, c.backendAvatarId, c.acpPhotoThumbUri, c.isTorronorUser, c.implicit as isImplicit FROM contactsitem c join phonesitem p on (p.contactId == c.id) WHERE (p.msisdn LIKE ?) AND (?=0 OR ?=1 AND isChatBot=0) AND ( (?=0 AND c.isTorronorUser=1) OR (?=1 AND c.isTorronorUser=1 AND c.acpContactId IS NOT NULL) OR (?=2 AND c.isTorronorUser=1) OR (?=3 AND c.acpContactId IS NOT NULL) OR (?=4 AND (c.isTorronorUser=1 OR c.acpContactId IS NOT NULL))) ORDER BY p.msisdn";
    // Eight placeholders in all: the pattern, excludeBots twice, and the scope five times. Each
    // occurrence of ? is bound on its own, so adding a condition means adding a binding at the
    // matching index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    _argIndex = 2;
    // excludeBots fills both ?2 and ?3 with the same 0 or 1. Only one of the two comparisons can
    // be true for a given value.
    final int _tmp = excludeBots ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = excludeBots ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    // Positions 4 to 8 all take the same converted scope, because each OR branch of the scope test
    // compares its own placeholder.
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 5;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 6;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 7;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    _argIndex = 8;
    _statement.bindLong(_argIndex, __contactsScopeConverter.toInt(scope));
    return RxRoom.createSingle(new Callable<List<ContactsSearchDTO>>() {
      @Override
      public List<ContactsSearchDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDisplayName = 1;
          final int _cursorIndexOfMsisdn = 2;
          final int _cursorIndexOfBackendAvatarId = 3;
          final int _cursorIndexOfAcpPhotoThumbUri = 4;
          final int _cursorIndexOfIsTorronorUser = 5;
          final int _cursorIndexOfIsImplicit = 6;
          final List<ContactsSearchDTO> _result = new ArrayList<ContactsSearchDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactsSearchDTO _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final Long _tmpBackendAvatarId;
            if (_cursor.isNull(_cursorIndexOfBackendAvatarId)) {
              _tmpBackendAvatarId = null;
            } else {
              _tmpBackendAvatarId = _cursor.getLong(_cursorIndexOfBackendAvatarId);
            }
            final String _tmpAcpPhotoThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpPhotoThumbUri)) {
              _tmpAcpPhotoThumbUri = null;
            } else {
              _tmpAcpPhotoThumbUri = _cursor.getString(_cursorIndexOfAcpPhotoThumbUri);
            }
            final boolean _tmpIsTorronorUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTorronorUser);
            _tmpIsTorronorUser = _tmp_2 != 0;
            final boolean _tmpIsImplicit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsImplicit);
            _tmpIsImplicit = _tmp_3 != 0;
            // As in the unscoped search, actualAvatarUri is not selected and is passed as null.
            _item = new ContactsSearchDTO(_tmpId,_tmpDisplayName,_tmpMsisdn,_tmpBackendAvatarId,_tmpAcpPhotoThumbUri,null,_tmpIsTorronorUser,_tmpIsImplicit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
