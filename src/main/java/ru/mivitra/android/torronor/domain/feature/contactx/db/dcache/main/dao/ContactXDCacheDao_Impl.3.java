package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache;

/**
 * Implementation of ContactXDCacheDao over the contactx_dcache table. Every read maps the same
 * eighteen columns into a ContactXDCache in the same way. A column added to or renamed in the
 * table must therefore change the index lookups and the constructor call in each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactXDCacheDao_Impl extends ContactXDCacheDao {
  // Database every query runs on. Its invalidation tracker re-triggers the observable queries
  // below.
  private final RoomDatabase __db;

  // Blocking lookup of one row for a number. It returns the primary row when one exists, otherwise
  // another row with that msisdn, and null when nothing matches.
  @Override
  public ContactXDCache getPrimary(final String msisdn) {
    // isPrimary is stored as 0 or 1, so sorting DESC puts a primary row first and LIMIT 1 keeps
    // only that row. When several rows share the same isPrimary value, this query does not fix
    // which one is returned.
    final String _sql = "SELECT * FROM contactx_dcache WHERE msisdn=? ORDER BY isPrimary DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn binds SQL NULL, and msisdn=NULL is never true. Null input therefore always
    // gives a null result; it does not match rows whose msisdn is null.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, and Room refuses this on the main thread unless the database was
    // built to allow it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query. A missing column throws
      // IllegalArgumentException here, so a schema mismatch shows up on the first read, not at
      // compile time.
      final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfMsisdnFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdnFormatted");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfAcpDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "acpDisplayName");
      final int _cursorIndexOfSrvDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "srvDisplayName");
      final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
      final int _cursorIndexOfAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbUri");
      final int _cursorIndexOfAcpAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarUri");
      final int _cursorIndexOfAcpAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarThumbUri");
      final int _cursorIndexOfSrvAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarUri");
      final int _cursorIndexOfSrvAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarThumbUri");
      final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isImplicit");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfIsTorronor = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronor");
      final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      // The acpContactId column feeds the contactId part of the result, not a field with its own
      // name.
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
      final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
      final ContactXDCache _result;
      // moveToFirst is false on an empty result, which is the only path to the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpMsisdn;
        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
          _tmpMsisdn = null;
        } else {
          _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
        }
        final String _tmpMsisdnFormatted;
        if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
          _tmpMsisdnFormatted = null;
        } else {
          _tmpMsisdnFormatted = _cursor.getString(_cursorIndexOfMsisdnFormatted);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpAcpDisplayName;
        if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
          _tmpAcpDisplayName = null;
        } else {
          _tmpAcpDisplayName = _cursor.getString(_cursorIndexOfAcpDisplayName);
        }
        final String _tmpSrvDisplayName;
        if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
          _tmpSrvDisplayName = null;
        } else {
          _tmpSrvDisplayName = _cursor.getString(_cursorIndexOfSrvDisplayName);
        }
        final String _tmpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
          _tmpAvatarUri = null;
        } else {
          _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
        }
        final String _tmpAvatarThumbUri;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
          _tmpAvatarThumbUri = null;
        } else {
          _tmpAvatarThumbUri = _cursor.getString(_cursorIndexOfAvatarThumbUri);
        }
        final String _tmpAcpAvatarUri;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
          _tmpAcpAvatarUri = null;
        } else {
          _tmpAcpAvatarUri = _cursor.getString(_cursorIndexOfAcpAvatarUri);
        }
        final String _tmpAcpAvatarThumbUri;
        if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
          _tmpAcpAvatarThumbUri = null;
        } else {
          _tmpAcpAvatarThumbUri = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
        }
        final String _tmpSrvAvatarUri;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
          _tmpSrvAvatarUri = null;
        } else {
          _tmpSrvAvatarUri = _cursor.getString(_cursorIndexOfSrvAvatarUri);
        }
        final String _tmpSrvAvatarThumbUri;
        if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
          _tmpSrvAvatarThumbUri = null;
        } else {
          _tmpSrvAvatarThumbUri = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
        }
        // Flags are stored as integers, and any non-zero value counts as true. For example, 1 and
        // 2 both give true; only 0 gives false.
        final boolean _tmpIsImplicit;
        _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
        final boolean _tmpIsBlocked;
        _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
        final boolean _tmpIsTorronor;
        _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
        final boolean _tmpIsChatBot;
        _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
        final boolean _tmpIsPrimary;
        _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
        final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
        // The id object is null only when both id columns are null. A row with just one of them
        // set still gets a ContactXContactId.
        if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
          _tmpContactId = null;
        } else {
          final long _tmpCid;
          _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpSid;
          if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
            _tmpSid = null;
          } else {
            _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
          }
          _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
        }
        // Arguments follow the ContactXDCache constructor order, which puts contactId second even
        // though its columns are read last. Most neighbouring arguments are Strings, so reordering
        // them here still compiles and silently swaps fields.
        _result = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the rows with isPrimary=1, isTorronor=1, isImplicit=0 and a non-empty srvContactId,
  // sorted by displayName. It emits again after every write to contactx_dcache.
  @Override
  public Observable<List<ContactXDCache>> getPolyphones() {
    // A NULL srvContactId also fails the inequality, because a comparison with NULL is never true.
    // ORDER BY uses SQLite's default binary collation, which is case-sensitive, so "Zoe" sorts
    // before "adam" and NULL display names come first.
    final String _sql = "SELECT * FROM contactx_dcache WHERE srvContactId<>\"\" and isTorronor=1 and isPrimary=1 and isImplicit=0 ORDER BY displayName";
    // The statement has no parameters, so one instance serves every re-run of the callable for as
    // long as the returned Observable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is the invalidation set: only writes to contactx_dcache cause a new
    // emission. The false flag means each run is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        // Runs on Room's query executor for each emission, not on the thread that subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfMsisdnFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdnFormatted");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAcpDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "acpDisplayName");
          final int _cursorIndexOfSrvDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "srvDisplayName");
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbUri");
          final int _cursorIndexOfAcpAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarUri");
          final int _cursorIndexOfAcpAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarThumbUri");
          final int _cursorIndexOfSrvAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarUri");
          final int _cursorIndexOfSrvAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarThumbUri");
          final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isImplicit");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsTorronor = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronor");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          // Presized to the row count so the list does not regrow. An empty result gives an empty
          // list, never null.
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactXDCache _item;
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpMsisdnFormatted;
            if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
              _tmpMsisdnFormatted = null;
            } else {
              _tmpMsisdnFormatted = _cursor.getString(_cursorIndexOfMsisdnFormatted);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAcpDisplayName;
            if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
              _tmpAcpDisplayName = null;
            } else {
              _tmpAcpDisplayName = _cursor.getString(_cursorIndexOfAcpDisplayName);
            }
            final String _tmpSrvDisplayName;
            if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
              _tmpSrvDisplayName = null;
            } else {
              _tmpSrvDisplayName = _cursor.getString(_cursorIndexOfSrvDisplayName);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final String _tmpAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
              _tmpAvatarThumbUri = null;
            } else {
              _tmpAvatarThumbUri = _cursor.getString(_cursorIndexOfAvatarThumbUri);
            }
            final String _tmpAcpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
              _tmpAcpAvatarUri = null;
            } else {
              _tmpAcpAvatarUri = _cursor.getString(_cursorIndexOfAcpAvatarUri);
            }
            final String _tmpAcpAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
              _tmpAcpAvatarThumbUri = null;
            } else {
              _tmpAcpAvatarThumbUri = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
            }
            final String _tmpSrvAvatarUri;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
              _tmpSrvAvatarUri = null;
            } else {
              _tmpSrvAvatarUri = _cursor.getString(_cursorIndexOfSrvAvatarUri);
            }
            final String _tmpSrvAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
              _tmpSrvAvatarThumbUri = null;
            } else {
              _tmpSrvAvatarThumbUri = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
            }
            final boolean _tmpIsImplicit;
            _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            final boolean _tmpIsChatBot;
            _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
            final boolean _tmpIsPrimary;
            _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
            final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
            // Same rule as the single-row lookup: the id object is null only when both id columns
            // are null.
            if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
              final String _tmpSid;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSid = null;
              } else {
                _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
            }
            // Keeps the ContactXDCache constructor order, with contactId second; the String
            // arguments must not be shuffled.
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must outlive it because the callable
          // runs again on the next table change.
          _cursor.close();
        }
      }

      // The shared statement goes back to Room's pool only when this callable is
      // garbage-collected, since no single run knows it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter as getPolyphones plus a non-zero acpContactId, so every emitted list is a subset
  // of that stream's list at the same moment.
  @Override
  public Observable<List<ContactXDCache>> getLocalPolyphones() {
    // A NULL acpContactId fails acpContactId<>0 just as 0 does, so only rows with a real local id
    // remain.
    final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId<>0 and  srvContactId<>\"\" and isTorronor=1 and isPrimary=1 and isImplicit=0 ORDER BY displayName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfMsisdnFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdnFormatted");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAcpDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "acpDisplayName");
          final int _cursorIndexOfSrvDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "srvDisplayName");
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbUri");
          final int _cursorIndexOfAcpAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarUri");
          final int _cursorIndexOfAcpAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarThumbUri");
          final int _cursorIndexOfSrvAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarUri");
          final int _cursorIndexOfSrvAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarThumbUri");
          final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isImplicit");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsTorronor = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronor");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactXDCache _item;
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpMsisdnFormatted;
            if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
              _tmpMsisdnFormatted = null;
            } else {
              _tmpMsisdnFormatted = _cursor.getString(_cursorIndexOfMsisdnFormatted);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAcpDisplayName;
            if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
              _tmpAcpDisplayName = null;
            } else {
              _tmpAcpDisplayName = _cursor.getString(_cursorIndexOfAcpDisplayName);
            }
            final String _tmpSrvDisplayName;
            if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
              _tmpSrvDisplayName = null;
            } else {
              _tmpSrvDisplayName = _cursor.getString(_cursorIndexOfSrvDisplayName);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final String _tmpAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
              _tmpAvatarThumbUri = null;
            } else {
              _tmpAvatarThumbUri = _cursor.getString(_cursorIndexOfAvatarThumbUri);
            }
            final String _tmpAcpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
              _tmpAcpAvatarUri = null;
            } else {
              _tmpAcpAvatarUri = _cursor.getString(_cursorIndexOfAcpAvatarUri);
            }
            final String _tmpAcpAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
              _tmpAcpAvatarThumbUri = null;
            } else {
              _tmpAcpAvatarThumbUri = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
            }
            final String _tmpSrvAvatarUri;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
              _tmpSrvAvatarUri = null;
            } else {
              _tmpSrvAvatarUri = _cursor.getString(_cursorIndexOfSrvAvatarUri);
            }
            final String _tmpSrvAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
              _tmpSrvAvatarThumbUri = null;
            } else {
              _tmpSrvAvatarThumbUri = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
            }
            final boolean _tmpIsImplicit;
            _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            final boolean _tmpIsChatBot;
            _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
            final boolean _tmpIsPrimary;
            _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
            final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
              final String _tmpSid;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSid = null;
              } else {
                _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
            }
            // Keeps the ContactXDCache constructor order, with contactId second; the String
            // arguments must not be shuffled.
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound to this Observable for later
          // re-runs.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool once this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every primary row with a non-zero acpContactId, including implicit rows and rows without
  // isTorronor. It emits again on each table change.
  @Override
  public Observable<List<ContactXDCache>> getLocalContacts() {
    // Unlike the two queries above, nothing here filters on srvContactId, isTorronor or
    // isImplicit. A NULL acpContactId is still excluded, because the comparison with NULL is not
    // true.
    final String _sql = "SELECT * FROM contactx_dcache WHERE acpContactId<>0 and isPrimary=1 ORDER BY displayName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"contactx_dcache"}, new Callable<List<ContactXDCache>>() {
      @Override
      public List<ContactXDCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfMsisdnFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdnFormatted");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAcpDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "acpDisplayName");
          final int _cursorIndexOfSrvDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "srvDisplayName");
          final int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
          final int _cursorIndexOfAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbUri");
          final int _cursorIndexOfAcpAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarUri");
          final int _cursorIndexOfAcpAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "acpAvatarThumbUri");
          final int _cursorIndexOfSrvAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarUri");
          final int _cursorIndexOfSrvAvatarThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "srvAvatarThumbUri");
          final int _cursorIndexOfIsImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isImplicit");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsTorronor = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorronor");
          final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "acpContactId");
          final int _cursorIndexOfSrvContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "srvContactId");
          final List<ContactXDCache> _result = new ArrayList<ContactXDCache>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactXDCache _item;
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpMsisdnFormatted;
            if (_cursor.isNull(_cursorIndexOfMsisdnFormatted)) {
              _tmpMsisdnFormatted = null;
            } else {
              _tmpMsisdnFormatted = _cursor.getString(_cursorIndexOfMsisdnFormatted);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAcpDisplayName;
            if (_cursor.isNull(_cursorIndexOfAcpDisplayName)) {
              _tmpAcpDisplayName = null;
            } else {
              _tmpAcpDisplayName = _cursor.getString(_cursorIndexOfAcpDisplayName);
            }
            final String _tmpSrvDisplayName;
            if (_cursor.isNull(_cursorIndexOfSrvDisplayName)) {
              _tmpSrvDisplayName = null;
            } else {
              _tmpSrvDisplayName = _cursor.getString(_cursorIndexOfSrvDisplayName);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final String _tmpAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfAvatarThumbUri)) {
              _tmpAvatarThumbUri = null;
            } else {
              _tmpAvatarThumbUri = _cursor.getString(_cursorIndexOfAvatarThumbUri);
            }
            final String _tmpAcpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarUri)) {
              _tmpAcpAvatarUri = null;
            } else {
              _tmpAcpAvatarUri = _cursor.getString(_cursorIndexOfAcpAvatarUri);
            }
            final String _tmpAcpAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfAcpAvatarThumbUri)) {
              _tmpAcpAvatarThumbUri = null;
            } else {
              _tmpAcpAvatarThumbUri = _cursor.getString(_cursorIndexOfAcpAvatarThumbUri);
            }
            final String _tmpSrvAvatarUri;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarUri)) {
              _tmpSrvAvatarUri = null;
            } else {
              _tmpSrvAvatarUri = _cursor.getString(_cursorIndexOfSrvAvatarUri);
            }
            final String _tmpSrvAvatarThumbUri;
            if (_cursor.isNull(_cursorIndexOfSrvAvatarThumbUri)) {
              _tmpSrvAvatarThumbUri = null;
            } else {
              _tmpSrvAvatarThumbUri = _cursor.getString(_cursorIndexOfSrvAvatarThumbUri);
            }
            final boolean _tmpIsImplicit;
            _tmpIsImplicit = _cursor.getInt(_cursorIndexOfIsImplicit) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final boolean _tmpIsTorronor;
            _tmpIsTorronor = _cursor.getInt(_cursorIndexOfIsTorronor) != 0;
            final boolean _tmpIsChatBot;
            _tmpIsChatBot = _cursor.getInt(_cursorIndexOfIsChatBot) != 0;
            final boolean _tmpIsPrimary;
            _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary) != 0;
            final ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId _tmpContactId;
            // The id object is null only when both id columns are null. Rows reaching this point
            // always have a non-null acpContactId because of the WHERE clause.
            if (_cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfSrvContactId)) {
              _tmpContactId = null;
            } else {
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfContactId);
              final String _tmpSid;
              if (_cursor.isNull(_cursorIndexOfSrvContactId)) {
                _tmpSid = null;
              } else {
                _tmpSid = _cursor.getString(_cursorIndexOfSrvContactId);
              }
              _tmpContactId = new ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId(_tmpCid,_tmpSid);
            }
            // Keeps the ContactXDCache constructor order, with contactId second; the String
            // arguments must not be shuffled.
            _item = new ContactXDCache(_tmpMsisdn,_tmpContactId,_tmpMsisdnFormatted,_tmpDisplayName,_tmpAcpDisplayName,_tmpSrvDisplayName,_tmpAvatarUri,_tmpAvatarThumbUri,_tmpAcpAvatarUri,_tmpAcpAvatarThumbUri,_tmpSrvAvatarUri,_tmpSrvAvatarThumbUri,_tmpIsImplicit,_tmpIsBlocked,_tmpIsTorronor,_tmpIsChatBot,_tmpIsPrimary);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement is reused on the next table change.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool once this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
