/*
 * Implements the contacts-extras DAO on a Room database. It writes ContactsExtraItems rows through
 * an insert adapter that replaces on conflict, reads them back by data type and contact id,
 * deletes them by contact, source and type, and lists rows from contacts_items and
 * contacts_phones. Source and type values pass through one shared ContactExtraInfoConverters
 * instance, as strings on the way in and parsed back on the way out. Most list-taking reads come
 * in pairs. The plain method hands off to the interface's default body, which all but getPhones
 * wrap in one transaction. The Chunk method builds an IN list with one placeholder per id and runs
 * a single query. Each read binds its arguments to a pooled RoomSQLiteQuery and maps cursor rows
 * through a private converter that uses 0, null or false for absent columns. It then closes the
 * cursor and releases the query in finally.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemSource;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemType;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItems;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.FullContactDTO;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem;
import ru.mivitra.android.torronor.core.db.mod.contacts.impl.converters.ContactExtraInfoConverters;

/**
 * Room DAO for the ContactsExtraItems table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsExtraItemsDao_Impl implements ContactsExtraItemsDao {
  // The database that every statement here compiles against. Its transaction calls bracket each
  // write and each delegated default body.
  private final RoomDatabase __db;

  // One converter instance is shared by the insert adapter, every query, both deletes and the
  // cursor mappers. A source or type value is therefore written as a string by one method and
  // parsed back by its matching method on read.
  private final ContactExtraInfoConverters __contactExtraInfoConverters = new ContactExtraInfoConverters();

  // Built once in the constructor and reused by every bulkInsert. Its SQL uses INSERT OR REPLACE,
  // so a row that collides with an existing row on a unique constraint replaces that row instead
  // of failing.
  private final EntityInsertionAdapter<ContactsExtraItems> __insertionAdapterOfContactsExtraItems_REPLACE;

  // Creates the insert adapter against the same database this DAO stores, so inserts run on the
  // database whose transactions bulkInsert opens.
  public ContactsExtraItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsExtraItems_REPLACE = new EntityInsertionAdapter<ContactsExtraItems>(__db) {
      @Override
      public String createQuery() {
        // There are six placeholders, bound at indexes 1 to 6 in bind below in exactly this column
        // order. Adding a column means changing both this list and the bind indexes.
        return "INSERT OR REPLACE INTO `ContactsExtraItems` (`contactId`,`sourceId`,`dataType`,`data1`,`data2`,`data3`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsExtraItems value) {
        // contactId is a primitive long, so it is bound directly with no null branch. Index 1
        // matches the first column in the insert list.
        stmt.bindLong(1, value.getContactId());
        // Source and type are turned into strings by the converter. A null result is stored as SQL
        // NULL instead of failing the bind.
        final String _tmp9 = __contactExtraInfoConverters.sourceToDatabase(value.getSourceId());
        if (_tmp9 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp9); }
        final String _tmp11 = __contactExtraInfoConverters.typeToDatabase(value.getDataType());
        if (_tmp11 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp11); }
        // The three data columns are stored exactly as given, with null written as NULL. A missing
        // value is never turned into an empty string.
        if (value.getData1() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getData1()); }
        if (value.getData2() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getData2()); }
        if (value.getData3() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getData3()); }
      }
    };
  }

  @Override
  public void bulkInsert(final List<ContactsExtraItems> items) {
    // Room's check that this blocking write is not being made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written, so the table gets all the
    // items or none. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      // Runs the adapter's compiled statement once per element, rebinding each item through bind
      // above.
      __insertionAdapterOfContactsExtraItems_REPLACE.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItems(final List<ContactsExtraItems> items) {
    // Runs the interface's default updateItems body inside one transaction. Whatever writes that
    // body performs on this database either commit together or are rolled back together if it
    // throws.
    __db.beginTransaction();
    try {
      ContactsExtraItemsDao.DefaultImpls.updateItems(ContactsExtraItemsDao_Impl.this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsExtrasOfType(final long contactId, final ContactsExtraItemType type) {
    // The type is bound at index 1 and contactId at index 2, matching the placeholder order in the
    // SQL. The parentheses around the first placeholder do not change the comparison.
    final String _sql = "\n"
            + "        SELECT * FROM ContactsExtraItems \n"
            + "        WHERE dataType = (?) \n"
            + "        AND contactId = ?\n"
            + "    ";
    // Taken from Room's shared pool with room for 2 arguments. It must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // If the converter returns null, dataType = NULL is never true in SQL. The result is then an
    // empty list, not rows with a null type.
    final String _tmp0 = __contactExtraInfoConverters.typeToDatabase(type);
    if (_tmp0 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp0); }
    _statement.bindLong(2, contactId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read in place without being copied first; null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count so the list does not grow while rows are added. No matching rows
      // gives an empty list, never null.
      final List<ContactsExtraItems> _result = new ArrayList<ContactsExtraItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsExtraItems _item = __entityCursorConverter_ContactsExtraItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsExtrasOfType(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Runs the interface's default body for the whole id list inside one transaction, so every
    // read that body makes sees the same committed state of the table.
    __db.beginTransaction();
    try {
      final List<ContactsExtraItems> _result = ContactsExtraItemsDao.DefaultImpls.getContactsExtrasOfType(ContactsExtraItemsDao_Impl.this, contactIds, type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsExtrasOfTypeChunk(final List<Long> contactIds, final ContactsExtraItemType type) {
    // For three ids this builds "SELECT * FROM ContactsExtraItems WHERE dataType = (?) AND
    // contactId in (?,?,?)": one placeholder for the type, then one per id from
    // appendPlaceholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n"
            + "        SELECT * FROM ContactsExtraItems \n"
            + "        WHERE dataType = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n"
            + "        AND contactId in (");
    StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
    _stringBuilder.append(")\n"
            + "    ");
    final String _sql = _stringBuilder.toString();
    // The argument count is 1 + contactIds.size(). For ids [4, 7, 9] that is 4, with the type at
    // index 1 and the ids at indexes 2, 3 and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + contactIds.size());
    int _argIndex = 1;
    final String _tmp1 = __contactExtraInfoConverters.typeToDatabase(type);
    if (_tmp1 == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _tmp1); }
    _argIndex++;
    // Ids are bound in list order right after the type. A null element throws NullPointerException
    // when it is unboxed for bindLong. A duplicate id only repeats a value in the IN list, and
    // each matching row still comes back once.
    for (Long _item : contactIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows come back in whatever order SQLite returns them, since this query has no ORDER BY.
      final List<ContactsExtraItems> _result = new ArrayList<ContactsExtraItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsExtraItems _item = __entityCursorConverter_ContactsExtraItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsNameExtras(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Same single-transaction delegation as the list form of getContactsExtrasOfType, here running
    // the default name-extras body.
    __db.beginTransaction();
    try {
      final List<ContactsExtraItems> _result = ContactsExtraItemsDao.DefaultImpls.getContactsNameExtras(ContactsExtraItemsDao_Impl.this, contactIds, type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsNameExtrasChunk(final List<Long> contactIds, final ContactsExtraItemType type) {
    // The SQL and bindings mirror getContactsExtrasOfTypeChunk: the type at index 1, then one id
    // per placeholder. Only the type argument decides which kind of extra comes back.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n"
            + "        SELECT * FROM ContactsExtraItems \n"
            + "        WHERE dataType = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n"
            + "        AND contactId in (");
    StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
    _stringBuilder.append(")\n"
            + "    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + contactIds.size());
    int _argIndex = 1;
    // A null converted type binds NULL, and then no row matches.
    final String _tmp1 = __contactExtraInfoConverters.typeToDatabase(type);
    if (_tmp1 == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _tmp1); }
    _argIndex++;
    for (Long _item : contactIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactsExtraItems> _result = new ArrayList<ContactsExtraItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsExtraItems _item = __entityCursorConverter_ContactsExtraItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsEmailExtras(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Wraps the default email-extras body in one transaction that commits only if the body returns
    // without throwing.
    __db.beginTransaction();
    try {
      final List<ContactsExtraItems> _result = ContactsExtraItemsDao.DefaultImpls.getContactsEmailExtras(ContactsExtraItemsDao_Impl.this, contactIds, type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsEmailExtrasChunk(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Builds the same type-plus-IN-list query as the other Chunk reads. For two ids it binds three
    // arguments, with the type first.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n"
            + "        SELECT * FROM ContactsExtraItems \n"
            + "        WHERE dataType = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n"
            + "        AND contactId in (");
    StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
    _stringBuilder.append(")\n"
            + "    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + contactIds.size());
    int _argIndex = 1;
    final String _tmp1 = __contactExtraInfoConverters.typeToDatabase(type);
    if (_tmp1 == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _tmp1); }
    _argIndex++;
    for (Long _item : contactIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactsExtraItems> _result = new ArrayList<ContactsExtraItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsExtraItems _item = __entityCursorConverter_ContactsExtraItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsOrganizationExtras(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Wraps the default organization-extras body in one transaction, so its reads see one
    // consistent table state.
    __db.beginTransaction();
    try {
      final List<ContactsExtraItems> _result = ContactsExtraItemsDao.DefaultImpls.getContactsOrganizationExtras(ContactsExtraItemsDao_Impl.this, contactIds, type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsOrganizationExtrasChunk(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Builds the same query shape as the other Chunk reads: the type at index 1, then the ids at 2
    // through 1 + contactIds.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n"
            + "        SELECT * FROM ContactsExtraItems \n"
            + "        WHERE dataType = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n"
            + "        AND contactId in (");
    StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
    _stringBuilder.append(")\n"
            + "    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + contactIds.size());
    int _argIndex = 1;
    final String _tmp1 = __contactExtraInfoConverters.typeToDatabase(type);
    if (_tmp1 == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _tmp1); }
    _argIndex++;
    for (Long _item : contactIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactsExtraItems> _result = new ArrayList<ContactsExtraItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsExtraItems _item = __entityCursorConverter_ContactsExtraItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsPostalExtras(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Wraps the default postal-extras body in one transaction, like the other list-taking extras
    // reads.
    __db.beginTransaction();
    try {
      final List<ContactsExtraItems> _result = ContactsExtraItemsDao.DefaultImpls.getContactsPostalExtras(ContactsExtraItemsDao_Impl.this, contactIds, type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsExtraItems> getContactsPostalExtrasChunk(final List<Long> contactIds, final ContactsExtraItemType type) {
    // Builds the same type-plus-IN-list query; the type passed in selects the rows, not the method
    // name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n"
            + "        SELECT * FROM ContactsExtraItems \n"
            + "        WHERE dataType = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n"
            + "        AND contactId in (");
    StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
    _stringBuilder.append(")\n"
            + "    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + contactIds.size());
    int _argIndex = 1;
    final String _tmp1 = __contactExtraInfoConverters.typeToDatabase(type);
    if (_tmp1 == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, _tmp1); }
    _argIndex++;
    for (Long _item : contactIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactsExtraItems> _result = new ArrayList<ContactsExtraItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsExtraItems _item = __entityCursorConverter_ContactsExtraItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final long id, final ContactsExtraItemSource sourceId, final ContactsExtraItemType dataType) {
    // Removes only rows that match all three of contactId, sourceId and dataType. Rows from other
    // sources or of other types for the same contact stay.
    final String _sql = "\n"
            + "        DELETE FROM ContactsExtraItems \n"
            + "        WHERE contactId = ? \n"
            + "            AND sourceId = ? \n"
            + "            AND dataType = ?\n"
            + "    ";
    __db.assertNotSuspendingTransaction();
    // Compiled fresh on each call. The affected-row count from executeUpdateDelete is not returned
    // to the caller.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, id);
    // A null source or type binds NULL, and "= NULL" matches no row, so the call then deletes
    // nothing.
    final String _tmp1 = __contactExtraInfoConverters.sourceToDatabase(sourceId);
    if (_tmp1 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp1); }
    final String _tmp3 = __contactExtraInfoConverters.typeToDatabase(dataType);
    if (_tmp3 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp3); }
    // The single delete runs in its own transaction and commits only if executeUpdateDelete
    // returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsItem> getContactsItems(final boolean getAcpContacts, final boolean getChatBots, final boolean getTorronorContacts) {
    // Each CASE gives its fixed mime type when its bound flag is 1 and otherwise gives the row's
    // own mime_type. Coalesce treats a NULL argument as 0. With all three flags true the list
    // becomes ('vnd.android.cursor.item/phone_v2', 'torronor', 'bot'), so only rows of those types
    // pass. Results are sorted by display_name, then by phone_number.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            c.id as id\n"
            + "            ,c.mime_type as mimeType\n"
            + "            , c.display_name as name\n"
            + "            , c.phone_number as normalizedNumber\n"
            + "            , c.photo_thumb_uri as photoUri\n"
            + "            , c.last_time_contacted as lastTimeContacted\n"
            + "            , c.starred as starred\n"
            + "            , c.has_phone_number as hasPhoneNumber \n"
            + "        FROM contacts_items c \n"
            + "        WHERE c.mime_type IN (\n"
            + "            CASE \n"
            + "                WHEN Coalesce(?,0) = 1 THEN 'vnd.android.cursor.item/phone_v2'\n"
            + "                ELSE C.mime_type\n"
            + "            END\n"
            + "            ,\n"
            + "            CASE \n"
            + "                WHEN Coalesce(?,0) = 1 THEN 'torronor'\n"
            + "                ELSE C.mime_type\n"
            + "            END\n"
            + "            , \n"
            + "            CASE \n"
            + "                WHEN Coalesce(?,0) = 1 THEN 'bot'\n"
            + "                ELSE C.mime_type\n"
            + "            END\n"
            + "            )\n"
            + "        ORDER BY c.display_name ASC, c.phone_number ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The bind order follows the CASE order in the SQL, not the method's parameter order: index 2
    // takes getTorronorContacts and index 3 takes getChatBots. Booleans are bound as 1 or 0.
    _statement.bindLong(1, getAcpContacts ? 1 : 0);
    _statement.bindLong(2, getTorronorContacts ? 1 : 0);
    _statement.bindLong(3, getChatBots ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row is mapped through the ContactsItem converter. That converter looks up every field
      // by column name and uses a default for any name the cursor lacks.
      final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsItem _item = __entityCursorConverter_ContactsItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhonesItem> getPhones(final List<Long> ids) {
    // Hands the whole id list to the interface's default body with no transaction opened here,
    // unlike the other list-taking methods.
    return ContactsExtraItemsDao.DefaultImpls.getPhones(ContactsExtraItemsDao_Impl.this, ids);
  }

  @Override
  public List<PhonesItem> getPhonesChunk(final List<Long> ids) {
    // For two ids this builds "SELECT * FROM contacts_phones WHERE contacts_phones.contactId IN
    // (?,?)". There is no fixed leading argument, so the count is 0 + ids.size() and the ids start
    // at index 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n"
            + "            SELECT * \n"
            + "            FROM contacts_phones \n"
            + "            WHERE contacts_phones.contactId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")\n"
            + "        ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + ids.size());
    int _argIndex = 1;
    for (Long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PhonesItem> _result = new ArrayList<PhonesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhonesItem _item = __entityCursorConverter_PhonesItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FullContactDTO> getFullContacts(final boolean getAcpContacts, final boolean getChatBots, final boolean getTorronorContacts) {
    // Runs the default getFullContacts body in one transaction, passing the three flags through in
    // the caller's order.
    __db.beginTransaction();
    try {
      final List<FullContactDTO> _result = ContactsExtraItemsDao.DefaultImpls.getFullContacts(ContactsExtraItemsDao_Impl.this, getAcpContacts, getChatBots, getTorronorContacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySourceAndId(final List<Long> ids, final ContactsExtraItemSource sourceId) {
    // The id placeholders come first and the source placeholder last. For ids [5, 9] the SQL is
    // "DELETE FROM ContactsExtraItems WHERE contactId IN (?,?) AND sourceId = ?", with the ids at
    // indexes 1 and 2 and the source at index 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ContactsExtraItems WHERE contactId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(") AND sourceId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Bound after the loop, when _argIndex points one past the last id, which is the sourceId
    // placeholder. A null converted source binds NULL and removes nothing.
    final String _tmp5 = __contactExtraInfoConverters.sourceToDatabase(sourceId);
    if (_tmp5 == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, _tmp5); }
    _argIndex++;
    // The delete runs in its own transaction. Rows for every listed id are removed together or not
    // at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Removes every row of ContactsExtraItems in its own transaction. This statement does not
    // touch other tables such as contacts_items or contacts_phones.
    final String _sql = "DELETE FROM ContactsExtraItems";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps the current cursor row to ContactsExtraItems by column name, not position, so it works
  // for SELECT * in any column order. A missing column gives 0 for contactId and null for every
  // other field. A NULL text column also gives null.
  private ContactsExtraItems __entityCursorConverter_ContactsExtraItems(Cursor cursor) {
    final int _tmpContactId_i = CursorUtil.getColumnIndex(cursor, "contactId");
    final long _tmpContactId;
    if (_tmpContactId_i == -1) {
      _tmpContactId = 0L;
    } else {
      final long _tmpContactId_v;
      _tmpContactId_v = cursor.getLong(_tmpContactId_i);
      _tmpContactId = _tmpContactId_v;
    }
    final int _tmpSourceId_i = CursorUtil.getColumnIndex(cursor, "sourceId");
    final ContactsExtraItemSource _tmpSourceId;
    if (_tmpSourceId_i == -1) {
      _tmpSourceId = null;
    } else {
      final ContactsExtraItemSource _tmpSourceId_v;
      final String _tmpSourceId_v_db;
      // Source and type are read as text and parsed by the converter. What a null or unrecognised
      // string turns into is decided by sourceFromDatabase and typeFromDatabase.
      if (cursor.isNull(_tmpSourceId_i)) { _tmpSourceId_v_db = null; } else { _tmpSourceId_v_db = cursor.getString(_tmpSourceId_i); }
      _tmpSourceId_v = __contactExtraInfoConverters.sourceFromDatabase(_tmpSourceId_v_db);
      _tmpSourceId = _tmpSourceId_v;
    }
    final int _tmpDataType_i = CursorUtil.getColumnIndex(cursor, "dataType");
    final ContactsExtraItemType _tmpDataType;
    if (_tmpDataType_i == -1) {
      _tmpDataType = null;
    } else {
      final ContactsExtraItemType _tmpDataType_v;
      final String _tmpDataType_v_db;
      if (cursor.isNull(_tmpDataType_i)) { _tmpDataType_v_db = null; } else { _tmpDataType_v_db = cursor.getString(_tmpDataType_i); }
      _tmpDataType_v = __contactExtraInfoConverters.typeFromDatabase(_tmpDataType_v_db);
      _tmpDataType = _tmpDataType_v;
    }
    final int _tmpData1_i = CursorUtil.getColumnIndex(cursor, "data1");
    final String _tmpData1;
    if (_tmpData1_i == -1) {
      _tmpData1 = null;
    } else {
      final String _tmpData1_v;
      if (cursor.isNull(_tmpData1_i)) { _tmpData1_v = null; } else { _tmpData1_v = cursor.getString(_tmpData1_i); }
      _tmpData1 = _tmpData1_v;
    }
    final int _tmpData2_i = CursorUtil.getColumnIndex(cursor, "data2");
    final String _tmpData2;
    if (_tmpData2_i == -1) {
      _tmpData2 = null;
    } else {
      final String _tmpData2_v;
      if (cursor.isNull(_tmpData2_i)) { _tmpData2_v = null; } else { _tmpData2_v = cursor.getString(_tmpData2_i); }
      _tmpData2 = _tmpData2_v;
    }
    final int _tmpData3_i = CursorUtil.getColumnIndex(cursor, "data3");
    final String _tmpData3;
    if (_tmpData3_i == -1) {
      _tmpData3 = null;
    } else {
      final String _tmpData3_v;
      if (cursor.isNull(_tmpData3_i)) { _tmpData3_v = null; } else { _tmpData3_v = cursor.getString(_tmpData3_i); }
      _tmpData3 = _tmpData3_v;
    }
    return new ContactsExtraItems(_tmpContactId,_tmpSourceId,_tmpDataType,_tmpData1,_tmpData2,_tmpData3);
  }

  // Maps a row to ContactsItem by column name, with a fallback for every field: 0 for id and hInd,
  // false for the flags, and null for text and for the nullable numbers.
  private ContactsItem __entityCursorConverter_ContactsItem(Cursor cursor) {
    final int _tmpId_i = CursorUtil.getColumnIndex(cursor, "id");
    final long _tmpId;
    if (_tmpId_i == -1) {
      _tmpId = 0L;
    } else {
      final long _tmpId_v;
      _tmpId_v = cursor.getLong(_tmpId_i);
      _tmpId = _tmpId_v;
    }
    final int _tmpHInd_i = CursorUtil.getColumnIndex(cursor, "hInd");
    final long _tmpHInd;
    if (_tmpHInd_i == -1) {
      _tmpHInd = 0L;
    } else {
      final long _tmpHInd_v;
      _tmpHInd_v = cursor.getLong(_tmpHInd_i);
      _tmpHInd = _tmpHInd_v;
    }
    final int _tmpMsisdn_i = CursorUtil.getColumnIndex(cursor, "msisdn");
    final String _tmpMsisdn;
    if (_tmpMsisdn_i == -1) {
      _tmpMsisdn = null;
    } else {
      final String _tmpMsisdn_v;
      if (cursor.isNull(_tmpMsisdn_i)) { _tmpMsisdn_v = null; } else { _tmpMsisdn_v = cursor.getString(_tmpMsisdn_i); }
      _tmpMsisdn = _tmpMsisdn_v;
    }
    final int _tmpDisplayName_i = CursorUtil.getColumnIndex(cursor, "displayName");
    final String _tmpDisplayName;
    if (_tmpDisplayName_i == -1) {
      _tmpDisplayName = null;
    } else {
      final String _tmpDisplayName_v;
      if (cursor.isNull(_tmpDisplayName_i)) { _tmpDisplayName_v = null; } else { _tmpDisplayName_v = cursor.getString(_tmpDisplayName_i); }
      _tmpDisplayName = _tmpDisplayName_v;
    }
    final int _tmpIsChatBot_i = CursorUtil.getColumnIndex(cursor, "isChatBot");
    final boolean _tmpIsChatBot;
    if (_tmpIsChatBot_i == -1) {
      _tmpIsChatBot = false;
    } else {
      final boolean _tmpIsChatBot_v;
      // Flags are stored as integers, and any nonzero value reads as true, so both 1 and 2 give
      // true.
      _tmpIsChatBot_v = cursor.getInt(_tmpIsChatBot_i) != 0;
      _tmpIsChatBot = _tmpIsChatBot_v;
    }
    final int _tmpFirstName_i = CursorUtil.getColumnIndex(cursor, "firstName");
    final String _tmpFirstName;
    if (_tmpFirstName_i == -1) {
      _tmpFirstName = null;
    } else {
      final String _tmpFirstName_v;
      if (cursor.isNull(_tmpFirstName_i)) { _tmpFirstName_v = null; } else { _tmpFirstName_v = cursor.getString(_tmpFirstName_i); }
      _tmpFirstName = _tmpFirstName_v;
    }
    final int _tmpLastName_i = CursorUtil.getColumnIndex(cursor, "lastName");
    final String _tmpLastName;
    if (_tmpLastName_i == -1) {
      _tmpLastName = null;
    } else {
      final String _tmpLastName_v;
      if (cursor.isNull(_tmpLastName_i)) { _tmpLastName_v = null; } else { _tmpLastName_v = cursor.getString(_tmpLastName_i); }
      _tmpLastName = _tmpLastName_v;
    }
    final int _tmpBackendAvatarId_i = CursorUtil.getColumnIndex(cursor, "backendAvatarId");
    final Long _tmpBackendAvatarId;
    if (_tmpBackendAvatarId_i == -1) {
      _tmpBackendAvatarId = null;
    } else {
      final Long _tmpBackendAvatarId_v;
      // isNull is checked first so that a NULL column becomes a null Long instead of a number.
      if (cursor.isNull(_tmpBackendAvatarId_i)) { _tmpBackendAvatarId_v = null; } else { _tmpBackendAvatarId_v = cursor.getLong(_tmpBackendAvatarId_i); }
      _tmpBackendAvatarId = _tmpBackendAvatarId_v;
    }
    final int _tmpActualAvatarUri_i = CursorUtil.getColumnIndex(cursor, "actualAvatarUri");
    final String _tmpActualAvatarUri;
    if (_tmpActualAvatarUri_i == -1) {
      _tmpActualAvatarUri = null;
    } else {
      final String _tmpActualAvatarUri_v;
      if (cursor.isNull(_tmpActualAvatarUri_i)) { _tmpActualAvatarUri_v = null; } else { _tmpActualAvatarUri_v = cursor.getString(_tmpActualAvatarUri_i); }
      _tmpActualAvatarUri = _tmpActualAvatarUri_v;
    }
    final int _tmpIsTorronorUser_i = CursorUtil.getColumnIndex(cursor, "isTorronorUser");
    final boolean _tmpIsTorronorUser;
    if (_tmpIsTorronorUser_i == -1) {
      _tmpIsTorronorUser = false;
    } else {
      final boolean _tmpIsTorronorUser_v;
      _tmpIsTorronorUser_v = cursor.getInt(_tmpIsTorronorUser_i) != 0;
      _tmpIsTorronorUser = _tmpIsTorronorUser_v;
    }
    final int _tmpIsBlackListed_i = CursorUtil.getColumnIndex(cursor, "isBlackListed");
    final boolean _tmpIsBlackListed;
    if (_tmpIsBlackListed_i == -1) {
      _tmpIsBlackListed = false;
    } else {
      final boolean _tmpIsBlackListed_v;
      _tmpIsBlackListed_v = cursor.getInt(_tmpIsBlackListed_i) != 0;
      _tmpIsBlackListed = _tmpIsBlackListed_v;
    }
    final int _tmpAcpContactId_i = CursorUtil.getColumnIndex(cursor, "acpContactId");
    final Long _tmpAcpContactId;
    if (_tmpAcpContactId_i == -1) {
      _tmpAcpContactId = null;
    } else {
      final Long _tmpAcpContactId_v;
      if (cursor.isNull(_tmpAcpContactId_i)) { _tmpAcpContactId_v = null; } else { _tmpAcpContactId_v = cursor.getLong(_tmpAcpContactId_i); }
      _tmpAcpContactId = _tmpAcpContactId_v;
    }
    final int _tmpAcpVersion_i = CursorUtil.getColumnIndex(cursor, "acpVersion");
    final Integer _tmpAcpVersion;
    if (_tmpAcpVersion_i == -1) {
      _tmpAcpVersion = null;
    } else {
      final Integer _tmpAcpVersion_v;
      // acpVersion stays null for a NULL column instead of reading as 0.
      if (cursor.isNull(_tmpAcpVersion_i)) { _tmpAcpVersion_v = null; } else { _tmpAcpVersion_v = cursor.getInt(_tmpAcpVersion_i); }
      _tmpAcpVersion = _tmpAcpVersion_v;
    }
    final int _tmpAcpLastUpdateTs_i = CursorUtil.getColumnIndex(cursor, "acpLastUpdateTs");
    final Long _tmpAcpLastUpdateTs;
    if (_tmpAcpLastUpdateTs_i == -1) {
      _tmpAcpLastUpdateTs = null;
    } else {
      final Long _tmpAcpLastUpdateTs_v;
      if (cursor.isNull(_tmpAcpLastUpdateTs_i)) { _tmpAcpLastUpdateTs_v = null; } else { _tmpAcpLastUpdateTs_v = cursor.getLong(_tmpAcpLastUpdateTs_i); }
      _tmpAcpLastUpdateTs = _tmpAcpLastUpdateTs_v;
    }
    final int _tmpAcpLookupKey_i = CursorUtil.getColumnIndex(cursor, "acpLookupKey");
    final String _tmpAcpLookupKey;
    if (_tmpAcpLookupKey_i == -1) {
      _tmpAcpLookupKey = null;
    } else {
      final String _tmpAcpLookupKey_v;
      if (cursor.isNull(_tmpAcpLookupKey_i)) { _tmpAcpLookupKey_v = null; } else { _tmpAcpLookupKey_v = cursor.getString(_tmpAcpLookupKey_i); }
      _tmpAcpLookupKey = _tmpAcpLookupKey_v;
    }
    final int _tmpAcpPhotoUri_i = CursorUtil.getColumnIndex(cursor, "acpPhotoUri");
    final String _tmpAcpPhotoUri;
    if (_tmpAcpPhotoUri_i == -1) {
      _tmpAcpPhotoUri = null;
    } else {
      final String _tmpAcpPhotoUri_v;
      if (cursor.isNull(_tmpAcpPhotoUri_i)) { _tmpAcpPhotoUri_v = null; } else { _tmpAcpPhotoUri_v = cursor.getString(_tmpAcpPhotoUri_i); }
      _tmpAcpPhotoUri = _tmpAcpPhotoUri_v;
    }
    final int _tmpAcpPhotoThumbUri_i = CursorUtil.getColumnIndex(cursor, "acpPhotoThumbUri");
    final String _tmpAcpPhotoThumbUri;
    if (_tmpAcpPhotoThumbUri_i == -1) {
      _tmpAcpPhotoThumbUri = null;
    } else {
      final String _tmpAcpPhotoThumbUri_v;
      if (cursor.isNull(_tmpAcpPhotoThumbUri_i)) { _tmpAcpPhotoThumbUri_v = null; } else { _tmpAcpPhotoThumbUri_v = cursor.getString(_tmpAcpPhotoThumbUri_i); }
      _tmpAcpPhotoThumbUri = _tmpAcpPhotoThumbUri_v;
    }
    final int _tmpImplicit_i = CursorUtil.getColumnIndex(cursor, "implicit");
    final boolean _tmpImplicit;
    if (_tmpImplicit_i == -1) {
      _tmpImplicit = false;
    } else {
      final boolean _tmpImplicit_v;
      _tmpImplicit_v = cursor.getInt(_tmpImplicit_i) != 0;
      _tmpImplicit = _tmpImplicit_v;
    }
    // srvContactId and msisdnFormatted are not constructor arguments. Their indexes are looked up
    // here and applied through setters after construction.
    final int _tmpSrvContactId_i = CursorUtil.getColumnIndex(cursor, "srvContactId");
    final int _tmpMsisdnFormatted_i = CursorUtil.getColumnIndex(cursor, "msisdnFormatted");
    final ContactsItem _objContactsItem = new ContactsItem(_tmpId,_tmpHInd,_tmpMsisdn,_tmpDisplayName,_tmpIsChatBot,_tmpFirstName,_tmpLastName,_tmpBackendAvatarId,_tmpActualAvatarUri,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpContactId,_tmpAcpVersion,_tmpAcpLastUpdateTs,_tmpAcpLookupKey,_tmpAcpPhotoUri,_tmpAcpPhotoThumbUri,_tmpImplicit);
    // Each setter runs only when its column exists in the cursor. Otherwise the object keeps
    // whatever value its constructor gave that field.
    if (_tmpSrvContactId_i != -1) {
      final String _vsrvContactId;
      if (cursor.isNull(_tmpSrvContactId_i)) { _vsrvContactId = null; } else { _vsrvContactId = cursor.getString(_tmpSrvContactId_i); }
      _objContactsItem.setSrvContactId(_vsrvContactId);
    }
    if (_tmpMsisdnFormatted_i != -1) {
      final String _vmsisdnFormatted;
      if (cursor.isNull(_tmpMsisdnFormatted_i)) { _vmsisdnFormatted = null; } else { _vmsisdnFormatted = cursor.getString(_tmpMsisdnFormatted_i); }
      _objContactsItem.setMsisdnFormatted(_vmsisdnFormatted);
    }
    return _objContactsItem;
  }

  // Maps a contacts_phones row to PhonesItem by column name. A missing contactId gives 0, missing
  // text or acpType gives null, and missing flags give false.
  private PhonesItem __entityCursorConverter_PhonesItem(Cursor cursor) {
    final int _tmpContactId_i = CursorUtil.getColumnIndex(cursor, "contactId");
    final long _tmpContactId;
    if (_tmpContactId_i == -1) {
      _tmpContactId = 0L;
    } else {
      final long _tmpContactId_v;
      _tmpContactId_v = cursor.getLong(_tmpContactId_i);
      _tmpContactId = _tmpContactId_v;
    }
    final int _tmpMsisdn_i = CursorUtil.getColumnIndex(cursor, "msisdn");
    final String _tmpMsisdn;
    if (_tmpMsisdn_i == -1) {
      _tmpMsisdn = null;
    } else {
      final String _tmpMsisdn_v;
      if (cursor.isNull(_tmpMsisdn_i)) { _tmpMsisdn_v = null; } else { _tmpMsisdn_v = cursor.getString(_tmpMsisdn_i); }
      _tmpMsisdn = _tmpMsisdn_v;
    }
    final int _tmpOriginalMsisdn_i = CursorUtil.getColumnIndex(cursor, "originalMsisdn");
    final String _tmpOriginalMsisdn;
    if (_tmpOriginalMsisdn_i == -1) {
      _tmpOriginalMsisdn = null;
    } else {
      final String _tmpOriginalMsisdn_v;
      if (cursor.isNull(_tmpOriginalMsisdn_i)) { _tmpOriginalMsisdn_v = null; } else { _tmpOriginalMsisdn_v = cursor.getString(_tmpOriginalMsisdn_i); }
      _tmpOriginalMsisdn = _tmpOriginalMsisdn_v;
    }
    final int _tmpIsPrimary_i = CursorUtil.getColumnIndex(cursor, "isPrimary");
    final boolean _tmpIsPrimary;
    if (_tmpIsPrimary_i == -1) {
      _tmpIsPrimary = false;
    } else {
      final boolean _tmpIsPrimary_v;
      _tmpIsPrimary_v = cursor.getInt(_tmpIsPrimary_i) != 0;
      _tmpIsPrimary = _tmpIsPrimary_v;
    }
    final int _tmpIsTorronorUser_i = CursorUtil.getColumnIndex(cursor, "isTorronorUser");
    final boolean _tmpIsTorronorUser;
    if (_tmpIsTorronorUser_i == -1) {
      _tmpIsTorronorUser = false;
    } else {
      final boolean _tmpIsTorronorUser_v;
      _tmpIsTorronorUser_v = cursor.getInt(_tmpIsTorronorUser_i) != 0;
      _tmpIsTorronorUser = _tmpIsTorronorUser_v;
    }
    final int _tmpIsBlackListed_i = CursorUtil.getColumnIndex(cursor, "isBlackListed");
    final boolean _tmpIsBlackListed;
    if (_tmpIsBlackListed_i == -1) {
      _tmpIsBlackListed = false;
    } else {
      final boolean _tmpIsBlackListed_v;
      _tmpIsBlackListed_v = cursor.getInt(_tmpIsBlackListed_i) != 0;
      _tmpIsBlackListed = _tmpIsBlackListed_v;
    }
    final int _tmpAcpType_i = CursorUtil.getColumnIndex(cursor, "acpType");
    final Integer _tmpAcpType;
    if (_tmpAcpType_i == -1) {
      _tmpAcpType = null;
    } else {
      final Integer _tmpAcpType_v;
      // acpType is boxed, so a NULL column stays null instead of becoming 0.
      if (cursor.isNull(_tmpAcpType_i)) { _tmpAcpType_v = null; } else { _tmpAcpType_v = cursor.getInt(_tmpAcpType_i); }
      _tmpAcpType = _tmpAcpType_v;
    }
    final int _tmpIsDirty_i = CursorUtil.getColumnIndex(cursor, "isDirty");
    final boolean _tmpIsDirty;
    if (_tmpIsDirty_i == -1) {
      _tmpIsDirty = false;
    } else {
      final boolean _tmpIsDirty_v;
      _tmpIsDirty_v = cursor.getInt(_tmpIsDirty_i) != 0;
      _tmpIsDirty = _tmpIsDirty_v;
    }
    final int _tmpToDelete_i = CursorUtil.getColumnIndex(cursor, "toDelete");
    final boolean _tmpToDelete;
    if (_tmpToDelete_i == -1) {
      _tmpToDelete = false;
    } else {
      final boolean _tmpToDelete_v;
      _tmpToDelete_v = cursor.getInt(_tmpToDelete_i) != 0;
      _tmpToDelete = _tmpToDelete_v;
    }
    final int _tmpImplicit_i = CursorUtil.getColumnIndex(cursor, "implicit");
    final boolean _tmpImplicit;
    if (_tmpImplicit_i == -1) {
      _tmpImplicit = false;
    } else {
      final boolean _tmpImplicit_v;
      _tmpImplicit_v = cursor.getInt(_tmpImplicit_i) != 0;
      _tmpImplicit = _tmpImplicit_v;
    }
    // Constructor arguments follow this exact order; adding a column means adding its read above
    // and its argument here.
    return new PhonesItem(_tmpContactId,_tmpMsisdn,_tmpOriginalMsisdn,_tmpIsPrimary,_tmpIsTorronorUser,_tmpIsBlackListed,_tmpAcpType,_tmpIsDirty,_tmpToDelete,_tmpImplicit);
  }

  // Returns an empty list because this DAO needs no converter supplied from outside; it creates
  // its own ContactExtraInfoConverters instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
