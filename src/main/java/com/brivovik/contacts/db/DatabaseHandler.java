/*
 * Keeps a local SQLite cache of phone book contacts, their numbers, registered numbers and call
 * history in four tables: CONTACTS, NUMBERS, REGISTERED_NUMBERS and CALL_HISTORY. One shared
 * instance is built when the class loads, and every method opens the database itself through
 * getWritableDatabase or getReadableDatabase and closes its own cursors. Writes use ContentValues
 * inserts and updates, and failures are only logged through ContactsLog. Reads map rows to
 * ContactObject, PhoneNumber, RecentCalls or ContactId by column position, and the recent-call
 * reads also ask ContactsManager for a known PhoneNumber. Sync state lives in IS_SYNCED,
 * IS_REGISTERED and LAST_SYNC_TIMESTAMP, which the update methods set and needContactSyncAgain
 * resets.
 */
package com.brivovik.contacts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivovik.contacts.log.ContactsLog;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactConfig;
import com.brivovik.contacts.model.ContactId;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.contacts.model.RecentCalls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SQLiteOpenHelper subclass that owns the schema and every query on it. NUMBERS rows point back to
 * CONTACTS twice: by the local CONTACT_ID and by the phone book id in PB_CONTACT_ID, and different
 * methods match on different ones.
 */
public class DatabaseHandler extends SQLiteOpenHelper implements DatabaseInfo {
    /**
     * Built during class initialization, so the context held by ContactConfig at that moment is
     * the one this instance keeps.
     */
    public static DatabaseHandler instance = new DatabaseHandler(
            ContactConfig.getInstance().getContext());

    /**
     * Returns the same object held in the public instance field.
     */
    public static DatabaseHandler dbHandler() {
        return instance;
    }

    public DatabaseHandler(Context context) {
        // The file name is the app name with "Contact" appended, so an app name of "Foo" gives
        // "FooContact". Version 1 is passed, and SQLiteOpenHelper runs onCreate only when that
        // file does not exist yet.
        super(context, ContactConfig.getInstance().getAppName() + "Contact", null, 1);
        ContactsLog.message("Initialize DatabaseHandler Constructor");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ContactsLog.method(this, "onCreate");
        createTables(db);
        ContactsLog.message("All tables are created");
    }

    /**
     * Has no body, so an existing file keeps its old schema. Edits to createTables only reach
     * newly created database files.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Logs the DDL and runs it as is. Any SQLException from execSQL goes straight to the caller.
     */
    public final void createTable(SQLiteDatabase db, String tableCreationSql) {
        ContactsLog.message("DB :: createTable :: " + tableCreationSql);
        db.execSQL(tableCreationSql);
    }

    /**
     * CONTACT_ID is left out, so SQLite assigns it as the INTEGER PRIMARY KEY row id.
     * CONTACT_PHOTO, IS_RED_PHOTO and IS_REMOVED take their defaults: null, 0 and 0. Boolean
     * fields are stored as 1 or 0. A null contact is logged and nothing is written.
     */
    public void addContacts(ContactObject contactObject) {
        if (contactObject != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("CONTACT_ID_IN_PB", contactObject.getContactIdInPhoneBook());
            values.put("CONTACT_NAME", contactObject.getName());
            values.put("IS_RED_CONTACT", contactObject.isRed() ? 1 : 0);
            values.put("IS_SYNCED", contactObject.isSynced() ? 1 : 0);
            values.put("IS_REGISTERED", contactObject.isRegistered() ? 1 : 0);
            values.put("LOADED_TIMESTAMP", contactObject.getLoadedTimestamp());
            values.put("LAST_SYNC_TIMESTAMP", contactObject.getLastSyncTimestamp());
            // insert returns the new row id, or -1 on failure, for example a second contact with
            // the same CONTACT_ID_IN_PB, which breaks the UNIQUE constraint. Failure is only
            // logged, and the caller cannot tell it happened.
            long insertResult = db.insert("CONTACTS", null, values);
            if (insertResult <= 0) {
                ContactsLog.error("addContacts :: Unable to add contact into table :: " + contactObject.getName());
            }
        } else {
            ContactsLog.error("addContacts :: Invalid contact received");
        }
    }

    /**
     * Stores both the local contact id and the phone book id, because removeContactByContactId
     * deletes by CONTACT_ID and removeNumberByPhonebookId deletes by PB_CONTACT_ID. IS_REGISTERED
     * starts at its default of 0 until updateRegisteredNumber sets it. NUMBERS has no unique key,
     * so the same number can be added twice.
     */
    public void addNumbers(long contactId, long phoneBookContactId, String actualNumber, String e164Number, int type) {
        if (actualNumber != null && e164Number != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("CONTACT_ID", contactId);
            values.put("PB_CONTACT_ID", phoneBookContactId);
            values.put("ACTUAL_NO", actualNumber);
            values.put("E164_NO", e164Number);
            values.put("TYPE", type);
            long insertResult = db.insert("NUMBERS", null, values);
            if (insertResult <= 0) {
                ContactsLog.error("addNumbers :: Unable to contact into table :: " + e164Number);
            }
        } else {
            ContactsLog.error("addNumbers :: Invalid contact received");
        }
    }


    /**
     * A call without an E164 value is rejected, because RCALL_DIALED_NO holds that value and
     * getRecentCallListOfNumber filters on it.
     */
    public void addRecentCall(RecentCalls recentCall) {
        if (recentCall != null && recentCall.getE164() != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("RCALL_ACTUAL_NO", recentCall.getActualNumber());
            values.put("RCALL_DIALED_NO", recentCall.getE164());
            // The timestamp, duration and group id are put as Double. Because the columns have
            // INTEGER affinity, SQLite stores a whole value such as 1700.0 as the integer 1700.
            values.put("RCALL_TIMESTAMP", Double.valueOf(recentCall.getTimestamp()));
            values.put("RCALL_DURATION", Double.valueOf(recentCall.getDuration()));
            values.put("RCALL_TYPE", recentCall.getCallType());
            // A Boolean value is bound as 1 or 0. The readers below test for 1 to restore the
            // flag.
            values.put("RCALL_PATCHLINE", recentCall.isPatchLine());
            // When there is no remote id, RCALL_UUID stays NULL, and the readers get null back
            // from getString(7).
            if (recentCall.getRemoteCallId() != null) {
                values.put("RCALL_UUID", recentCall.getRemoteCallId());
            }
            // RCALL_CALLER_ID and RCALL_GROUP_ID are stored, but the two recent-call readers below
            // never map them into RecentCalls.
            values.put("RCALL_CALLER_ID", recentCall.getCallerId());
            values.put("RCALL_GROUP_ID", Double.valueOf(recentCall.getGroupId()));
            long insertResult = db.insert("CALL_HISTORY", null, values);
            if (insertResult > 0) {
                ContactsLog.message("addRecentCall :: Recent Call has beed added into table");
            } else {
                ContactsLog.error("addRecentCall :: Unable to add Recent Call");
            }
        } else {
            ContactsLog.error("No recent call to add into table");
        }
    }

    /**
     * Rejects null and whitespace-only input. E164 is UNIQUE, so adding a number that is already
     * stored makes insert return -1, which is logged as an error and not thrown.
     */
    public void addRegisteredNumber(String eNumber) {
        if (eNumber != null && !eNumber.trim().isEmpty()) {
            try {
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("E164", eNumber);
                long insertResult = db.insert("REGISTERED_NUMBERS", null, values);
                if (insertResult > 0) {
                    ContactsLog.message("addRegisteredNumber :: New number has beed added into table");
                } else {
                    ContactsLog.error("addRegisteredNumber :: Unable to add new number");
                }
            } catch (Exception e) {
                // Exceptions here, such as a failure to open the database, are printed and
                // swallowed, so the caller continues as if nothing happened.
                e.printStackTrace();
            }
        } else {
            ContactsLog.error("addRegisteredNumber :: Invalid number");
        }

    }

    /**
     * Every statement uses IF NOT EXISTS, so calling this again on a populated database changes
     * nothing. Each INTEGER PRIMARY KEY column is an alias of the SQLite row id and is filled in
     * automatically on insert.
     */
    public final void createTables(SQLiteDatabase db) {
        //Create Contacts table
        createTable(db, "CREATE TABLE IF NOT EXISTS CONTACTS ( "
                + "CONTACT_ID INTEGER PRIMARY KEY, "
                + "CONTACT_ID_IN_PB INTEGER UNIQUE, "
                + "CONTACT_NAME TEXT, "
                + "CONTACT_PHOTO TEXT, "
                + "IS_RED_CONTACT INTEGER DEFAULT 0, "
                + "IS_RED_PHOTO INTEGER DEFAULT 0, "
                + "IS_SYNCED INTEGER DEFAULT 0, "
                + "IS_REGISTERED INTEGER DEFAULT 0, "
                + "IS_REMOVED INTEGER DEFAULT 0, "
                + "LOADED_TIMESTAMP INTEGER DEFAULT 0, "
                + "LAST_SYNC_TIMESTAMP INTEGER DEFAULT 0"
                + ")");

        //Create Numbers table
        createTable(db, "CREATE TABLE IF NOT EXISTS NUMBERS ( "
                + "NUMBER_ID INTEGER PRIMARY KEY, "
                + "CONTACT_ID INTEGER, "
                + "PB_CONTACT_ID INTEGER, "
                + "ACTUAL_NO TEXT, "
                + "E164_NO TEXT, "
                + "TYPE INTEGER, "
                + "IS_REGISTERED INTEGER DEFAULT 0"
                + ")");

        //Create Registered Numbers table
        createTable(db, "CREATE TABLE IF NOT EXISTS REGISTERED_NUMBERS ( "
                + "REGISTERED_NUMBER_ID INTEGER PRIMARY KEY, "
                + "E164 TEXT UNIQUE"
                + ")");

        //Create Call History table
        String CREATE_TABLE_CALL_HISTORY = "CREATE TABLE IF NOT EXISTS CALL_HISTORY ( "
                + "RCALL_ID INTEGER PRIMARY KEY, "
                + "RCALL_ACTUAL_NO TEXT, "
                + "RCALL_DIALED_NO TEXT, "
                + "RCALL_TIMESTAMP INTEGER, "
                + "RCALL_DURATION INTEGER, "
                + "RCALL_TYPE INTEGER, "
                + "RCALL_PATCHLINE INTEGER, "
                + "RCALL_UUID TEXT, "
                + "RCALL_CALLER_ID TEXT, "
                + "RCALL_GROUP_ID INTEGER DEFAULT -1"
                + ")";
        // Runs directly through execSQL and not through createTable, so this statement is not
        // logged.
        db.execSQL(CREATE_TABLE_CALL_HISTORY);
    }

    /**
     * Moves the cursor forward once and maps only that row. The result is null when there is no
     * row, and any further rows are ignored. The caller's SELECT must list columns in this order:
     * CONTACT_ID, CONTACT_ID_IN_PB, CONTACT_NAME, CONTACT_PHOTO, IS_RED_CONTACT, IS_SYNCED,
     * IS_REGISTERED, LOADED_TIMESTAMP, LAST_SYNC_TIMESTAMP. The caller must also close the cursor.
     */
    public final ContactObject readContactFromCursor(Cursor cursor) {
        ContactObject contactObject = null;
        if (cursor.moveToNext()) {
            contactObject = new ContactObject();
            contactObject.setContactId(cursor.getLong(0));
            contactObject.setContactIdInPhoneBook(cursor.getLong(1));
            contactObject.setName(cursor.getString(2));
            String photoUri = cursor.getString(3);
            // A blank photo value, such as the "" written by updateContactInfo, leaves the photo
            // unset on the object.
            if (photoUri != null && photoUri.trim().length() > 0) {
                contactObject.setPhotoUri(photoUri);
            }
            contactObject.setRed(cursor.getInt(4) == 1);
            contactObject.setSynced(cursor.getInt(5) == 1);
            contactObject.setRegistered(cursor.getInt(6) == 1);
            // The INTEGER timestamp columns are read as double to match the setters.
            contactObject.setLoadedTimestamp(cursor.getDouble(7));
            contactObject.setLastSyncTimestamp(cursor.getDouble(8));
        }
        return contactObject;
    }

    /**
     * Empties contacts and their numbers but keeps registered numbers and call history. The two
     * DELETEs run as separate statements.
     */
    public void clearContacts() {
        ContactsLog.method(this, "clearContacts");
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DELETE FROM CONTACTS");
        database.execSQL("DELETE FROM NUMBERS");
    }


    /**
     * Removes every row from all four tables. The tables themselves remain, so no onCreate is
     * needed afterwards.
     */
    public void clearTables() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DELETE FROM CONTACTS");
        database.execSQL("DELETE FROM NUMBERS");
        database.execSQL("DELETE FROM REGISTERED_NUMBERS");
        database.execSQL("DELETE FROM CALL_HISTORY");
    }

    /**
     * Closes this helper's connections before Context.deleteDatabase removes the file. A later
     * getWritableDatabase on the same instance creates a new file and runs onCreate again.
     */
    public void deleteDatabase(Context context) {
        close();
        context.deleteDatabase(getDatabaseName());
    }

    /**
     * Returns the largest CONTACT_ID_IN_PB, not the local CONTACT_ID, or -1 when CONTACTS is
     * empty. With stored phone book ids 5, 12 and 9, the query sorts them descending, takes the
     * first and returns 12.
     */
    public long getLastInsertedContactId() {
        long maxPhoneBookContactId = -1;
        SQLiteDatabase db = this.getReadableDatabase();
        String maxIdQuery = "SELECT CONTACT_ID_IN_PB"
                + " FROM CONTACTS"
                + " ORDER BY CONTACT_ID_IN_PB DESC LIMIT 1";
        Cursor cursor = db.rawQuery(maxIdQuery, null);
        if (cursor.moveToNext()) {
            maxPhoneBookContactId = cursor.getLong(0);
        }
        cursor.close();
        return maxPhoneBookContactId;
    }

    /**
     * Returns every call, newest RCALL_TIMESTAMP first. The patch-line flag is set only when the
     * stored value is 1, so any other value leaves the RecentCalls default.
     */
    public ArrayList<RecentCalls> getRecentCallList() {
        ArrayList<RecentCalls> recentCalls = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String rawSQL = "SELECT "
                + "RCALL_ID, "
                + "RCALL_ACTUAL_NO, "
                + "RCALL_DIALED_NO, "
                + "RCALL_TIMESTAMP, "
                + "RCALL_DURATION, "
                + "RCALL_TYPE, "
                + "RCALL_PATCHLINE, "
                + "RCALL_UUID, "
                + "RCALL_CALLER_ID"
                + " FROM CALL_HISTORY"
                + " ORDER BY RCALL_TIMESTAMP DESC";
        Cursor cursor = db.rawQuery(rawSQL, null);
        while (cursor.moveToNext()) {
            RecentCalls recentCall = new RecentCalls();
            recentCall.setRecentId(cursor.getInt(0));
            recentCall.setActualNumber(cursor.getString(1));
            recentCall.setE164(cursor.getString(2));
            recentCall.setTimestamp(cursor.getDouble(3));
            recentCall.setDuration(cursor.getInt(4));
            recentCall.setCallType(cursor.getInt(5));
            if (cursor.getInt(6) == 1) {
                recentCall.setIsPatchLine(true);
            }
            // Runs one ContactsManager lookup per row. When the number is unknown there, a bare
            // PhoneNumber is built from the stored E164 and actual number, so every returned call
            // has a PhoneNumber.
            PhoneNumber phoneNumber = ContactsManager.getManager().getPhoneNumberByE164(recentCall.getE164());
            if (phoneNumber == null) {
                phoneNumber = new PhoneNumber();
                phoneNumber.setE164(recentCall.getE164());
                phoneNumber.setActualNumber(recentCall.getActualNumber());
            }
            recentCall.setPhoneNumber(phoneNumber);
            recentCall.setRemoteCallId(cursor.getString(7));
            recentCalls.add(recentCall);
        }
        cursor.close();
        return recentCalls;
    }

    /**
     * Maps rows the same way as getRecentCallList but keeps only exact RCALL_DIALED_NO matches.
     * String.valueOf turns a null argument into the text "null", which then becomes the value
     * compared.
     */
    public ArrayList<RecentCalls> getRecentCallListOfNumber(String number) {
        ContactsLog.data("DatabaseHandler : number :" + number);
        ArrayList<RecentCalls> recentCalls = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String rawSQL = "SELECT "
                + "RCALL_ID, "
                + "RCALL_ACTUAL_NO, "
                + "RCALL_DIALED_NO, "
                + "RCALL_TIMESTAMP, "
                + "RCALL_DURATION, "
                + "RCALL_TYPE, "
                + "RCALL_PATCHLINE, "
                + "RCALL_UUID, "
                + "RCALL_CALLER_ID"
                + " FROM CALL_HISTORY"
                + " where RCALL_DIALED_NO=? "
                + " ORDER BY RCALL_TIMESTAMP DESC";
        Cursor cursor = db.rawQuery(rawSQL, new String[]{String.valueOf(number)});
        while (cursor.moveToNext()) {
            RecentCalls recentCall = new RecentCalls();
            recentCall.setRecentId(cursor.getInt(0));
            recentCall.setActualNumber(cursor.getString(1));
            recentCall.setE164(cursor.getString(2));
            recentCall.setTimestamp(cursor.getDouble(3));
            recentCall.setDuration(cursor.getInt(4));
            recentCall.setCallType(cursor.getInt(5));
            if (cursor.getInt(6) == 1) {
                recentCall.setIsPatchLine(true);
            }
            PhoneNumber phoneNumber = ContactsManager.getManager().getPhoneNumberByE164(recentCall.getE164());
            if (phoneNumber == null) {
                phoneNumber = new PhoneNumber();
                phoneNumber.setE164(recentCall.getE164());
                phoneNumber.setActualNumber(recentCall.getActualNumber());
            }
            recentCall.setPhoneNumber(phoneNumber);
            recentCall.setRemoteCallId(cursor.getString(7));
            recentCalls.add(recentCall);
        }
        cursor.close();
        return recentCalls;
    }

    /**
     * Checks whether the number exists in REGISTERED_NUMBERS by exact match. The loop stops at the
     * first row, so it acts as an existence test. The boxed result is always true or false, never
     * null.
     */
    public Boolean isRegistered(String eNumber) {
        boolean status = false;
        SQLiteDatabase db = this.getReadableDatabase();
        String rawSQL = "SELECT E164 FROM REGISTERED_NUMBERS"
                + " where E164=?";
        Cursor cursor = db.rawQuery(rawSQL, new String[]{String.valueOf(eNumber)});
        while (cursor.moveToNext()) {
            status = true;
            break;
        }
        cursor.close();
        return status;
    }

    /**
     * Clears IS_SYNCED and LAST_SYNC_TIMESTAMP on every contact whose IS_REGISTERED is 0, and
     * leaves registered contacts as they are. The cleared contacts then appear again in
     * readAllContactsTobeSynced.
     */
    public void needContactSyncAgain() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IS_SYNCED", 0);
        values.put("LAST_SYNC_TIMESTAMP", 0);
        String where = "IS_REGISTERED=?";
        String[] whereArgs = new String[]{String.valueOf(0)};
        db.update("CONTACTS", values, where, whereArgs);
    }

    /**
     * Returns id pairs for contacts with IS_RED_CONTACT=0 and IS_REMOVED=0. It sorts by name with
     * the default case-sensitive collation, unlike the NOCASE ordering in readAllContacts.
     */
    public ArrayList<ContactId> readAllContactIdInfo() {
        ContactsLog.method(this, "readAllContactIdInfo");
        ArrayList<ContactId> contactIdArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID, "
                + "CONTACT_ID_IN_PB";
        sqlQuery += " FROM CONTACTS"
                + " WHERE IS_RED_CONTACT=0 "
                + "AND IS_REMOVED=0 "
                + "ORDER BY CONTACT_NAME";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        while (cursor.moveToNext()) {
            ContactId contactId = new ContactId();
            contactId.setContactId(cursor.getLong(0));
            contactId.setContactIdInPhoneBook(cursor.getLong(1));
            contactIdArrayList.add(contactId);
        }
        cursor.close();
        return contactIdArrayList;
    }

    /**
     * Returns every phone book id as a string, removed contacts included, in numeric order. A
     * stored 42 becomes "42".
     */
    public ArrayList<String> readAllContactIds() {
        ContactsLog.method(this, "readAllContactIds");
        ArrayList<String> contactIds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID_IN_PB";
        sqlQuery += " FROM CONTACTS"
                + " ORDER BY CONTACT_ID_IN_PB";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        while (cursor.moveToNext()) {
            contactIds.add(cursor.getLong(0) + "");
        }
        cursor.close();
        return contactIds;
    }

    /**
     * Returns every contact not flagged IS_REMOVED, sorted by name without regard to case. Each
     * row is mapped exactly as readContactFromCursor maps it, but this method loops over all rows.
     */
    public ArrayList<ContactObject> readAllContacts() {
        ContactsLog.method(this, "readAllContacts");
        ArrayList<ContactObject> contactObjectArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID, "
                + "CONTACT_ID_IN_PB, "
                + "CONTACT_NAME, "
                + "CONTACT_PHOTO, "
                + "IS_RED_CONTACT, "
                + "IS_SYNCED, "
                + "IS_REGISTERED, "
                + "LOADED_TIMESTAMP, "
                + "LAST_SYNC_TIMESTAMP";
        sqlQuery += " FROM CONTACTS";
        sqlQuery += " WHERE IS_REMOVED=0";
        sqlQuery += " ORDER BY CONTACT_NAME COLLATE NOCASE";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        while (cursor.moveToNext()) {
            ContactObject contactObject = new ContactObject();
            contactObject.setContactId(cursor.getLong(0));
            contactObject.setContactIdInPhoneBook(cursor.getLong(1));
            contactObject.setName(cursor.getString(2));
            String photoUri = cursor.getString(3);
            if (photoUri != null && photoUri.trim().length() > 0) {
                contactObject.setPhotoUri(photoUri);
            }
            contactObject.setRed(cursor.getInt(4) == 1);
            contactObject.setSynced(cursor.getInt(5) == 1);
            contactObject.setRegistered(cursor.getInt(6) == 1);
            contactObject.setLoadedTimestamp(cursor.getDouble(7));
            contactObject.setLastSyncTimestamp(cursor.getDouble(8));
            contactObjectArrayList.add(contactObject);
        }
        cursor.close();
        return contactObjectArrayList;
    }

    /**
     * Returns phone book ids of contacts not flagged IS_REMOVED whose IS_RED_PHOTO is still 0.
     * updateContactPhoto sets that flag and updateContactInfo clears it again.
     */
    public ArrayList<Integer> readAllContactsToUpdatePhotos() {
        ContactsLog.method(this, "readAllContactsToUpdatePhotos");
        ArrayList<Integer> contactIds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID_IN_PB";
        sqlQuery += " FROM CONTACTS";
        sqlQuery += " WHERE IS_RED_PHOTO=0 AND IS_REMOVED=0";
        sqlQuery += " ORDER BY CONTACT_NAME";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        while (cursor.moveToNext()) {
            // Goes from long to string to Integer, so a phone book id beyond the int range, such
            // as 3000000000, throws NumberFormatException.
            contactIds.add(Integer.valueOf("" + cursor.getLong(0)));
        }
        cursor.close();
        return contactIds;
    }



    /**
     * The comma join with C.CONTACT_ID=N.CONTACT_ID works as an inner join. It yields one map per
     * number of each contact with IS_SYNCED=0, so a contact with two numbers gives two maps with
     * the same id and name, and a contact with no numbers gives none. Ordering by CONTACT_ID keeps
     * each contact's maps next to each other. The keys are "id", "name" and "number".
     */
    public ArrayList<Map<String, String>> readAllContactsTobeSynced() {
        ContactsLog.method(this, "readAllContactsTobeSynced");
        ArrayList<Map<String, String>> contactIds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT ";
        sqlQuery += "C.CONTACT_ID, ";
        sqlQuery += "C.CONTACT_NAME, ";
        sqlQuery += "N.E164_NO";
        sqlQuery += " FROM ";
        sqlQuery += "CONTACTS AS C, ";
        sqlQuery += "NUMBERS AS N";
        sqlQuery += " WHERE ";
        sqlQuery += "C.CONTACT_ID=N.CONTACT_ID";
        sqlQuery += " AND ";
        sqlQuery += "C.IS_SYNCED=0";
        sqlQuery += " ORDER BY ";
        sqlQuery += "C.CONTACT_ID";
        ContactsLog.data("readAllContactsTobeSynced :: query :: " + sqlQuery);
        Cursor cursor = db.rawQuery(sqlQuery, null);
        while (cursor.moveToNext()) {
            Map<String, String> contactId = new HashMap<>();
            contactId.put("id", cursor.getLong(0) + "");
            contactId.put("name", cursor.getString(1));
            contactId.put("number", cursor.getString(2));
            contactIds.add(contactId);
        }
        cursor.close();
        return contactIds;
    }

    /**
     * Returns the CONTACT_ID and PB_CONTACT_ID of every NUMBERS row holding this E164 with
     * IS_REGISTERED=0. Several contacts sharing one number produce several entries.
     */
    public ArrayList<ContactId> readAllUnregisteredContactByE164(String e164) {
        ContactsLog.method(this, "readAllContactIdInfo");
        ArrayList<ContactId> contactIdArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID, "
                + "PB_CONTACT_ID";
        sqlQuery += " FROM NUMBERS"
                + " WHERE E164_NO=? "
                + "AND IS_REGISTERED=0 "
                + "ORDER BY CONTACT_ID";
        Cursor cursor = db.rawQuery(sqlQuery, new String[]{String.valueOf(e164)});
        while (cursor.moveToNext()) {
            ContactId contactId = new ContactId();
            contactId.setContactId(cursor.getLong(0));
            contactId.setContactIdInPhoneBook(cursor.getLong(1));
            contactIdArrayList.add(contactId);
        }
        cursor.close();
        return contactIdArrayList;
    }

    /**
     * Returns null when no contact has this local id. The id is a long, so it is written into the
     * SQL as a plain number.
     */
    public ContactObject readContactByContactId(long contactId) {
        ContactObject contactObject = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID, "
                + "CONTACT_ID_IN_PB, "
                + "CONTACT_NAME, "
                + "CONTACT_PHOTO, "
                + "IS_RED_CONTACT, "
                + "IS_SYNCED, "
                + "IS_REGISTERED, "
                + "LOADED_TIMESTAMP, "
                + "LAST_SYNC_TIMESTAMP";
        sqlQuery += " FROM CONTACTS";
        sqlQuery += " WHERE CONTACT_ID=" + contactId;
        Cursor cursor = db.rawQuery(sqlQuery, null);
        contactObject = readContactFromCursor(cursor);
        cursor.close();
        return contactObject;
    }

    /**
     * Joins each contact to its numbers and keeps the first row whose E164_NO matches. With no
     * ORDER BY, SQLite decides which contact comes back when several share the number. The
     * unqualified E164_NO refers to n, because only NUMBERS has that column.
     */
    public ContactObject readContactByE164(String e164) {
        ContactObject contactObject = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "c.CONTACT_ID, "
                + "c.CONTACT_ID_IN_PB, "
                + "c.CONTACT_NAME, "
                + "c.CONTACT_PHOTO, "
                + "c.IS_RED_CONTACT, "
                + "c.IS_SYNCED, "
                + "c.IS_REGISTERED, "
                + "c.LOADED_TIMESTAMP, "
                + "c.LAST_SYNC_TIMESTAMP";
        sqlQuery += " FROM ";
        sqlQuery += "CONTACTS c";
        sqlQuery += " INNER JOIN ";
        sqlQuery += "NUMBERS n";
        sqlQuery += " ON ";
        sqlQuery += "c.CONTACT_ID=n.CONTACT_ID";
        sqlQuery += " WHERE E164_NO=?";
        Cursor cursor = db.rawQuery(sqlQuery, new String[]{String.valueOf(e164)});
        contactObject = readContactFromCursor(cursor);
        cursor.close();
        return contactObject;
    }

    /**
     * Matches the whole name exactly and with case. If names repeat, only the first row found is
     * returned.
     */
    public ContactObject readContactByName(String name) {
        ContactsLog.data("readContactByName :: " + name);
        ContactObject contactObject = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID, "
                + "CONTACT_ID_IN_PB, "
                + "CONTACT_NAME, "
                + "CONTACT_PHOTO, "
                + "IS_RED_CONTACT, "
                + "IS_SYNCED, "
                + "IS_REGISTERED, "
                + "LOADED_TIMESTAMP, "
                + "LAST_SYNC_TIMESTAMP";
        sqlQuery += " FROM CONTACTS";
        sqlQuery += " WHERE CONTACT_NAME=?";
        Cursor cursor = db.rawQuery(sqlQuery, new String[]{String.valueOf(name)});
        contactObject = readContactFromCursor(cursor);
        cursor.close();
        return contactObject;
    }

    /**
     * CONTACT_ID_IN_PB is UNIQUE, so at most one row can match, and null means the phone book id
     * is not stored.
     */
    public ContactObject readContactByPhonebookId(long phonebookContactId) {
        ContactObject contactObject = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT "
                + "CONTACT_ID, "
                + "CONTACT_ID_IN_PB, "
                + "CONTACT_NAME, "
                + "CONTACT_PHOTO, "
                + "IS_RED_CONTACT, "
                + "IS_SYNCED, "
                + "IS_REGISTERED, "
                + "LOADED_TIMESTAMP, "
                + "LAST_SYNC_TIMESTAMP";
        sqlQuery += " FROM CONTACTS";
        sqlQuery += " WHERE CONTACT_ID_IN_PB=" + phonebookContactId;
        Cursor cursor = db.rawQuery(sqlQuery, null);
        contactObject = readContactFromCursor(cursor);
        cursor.close();
        return contactObject;
    }

    /**
     * Returns the contact's numbers in insertion order by NUMBER_ID. The contact id comes from the
     * argument, not from a column.
     */
    public ArrayList<PhoneNumber> readContactNumbers(long contactId) {
        ArrayList<PhoneNumber> phoneNumbers = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String rawSQL = "SELECT "
                + "ACTUAL_NO, "
                + "E164_NO, "
                + "TYPE, "
                + "IS_REGISTERED";
        rawSQL += " FROM NUMBERS"
                + " WHERE CONTACT_ID=" + contactId
                + " ORDER BY NUMBER_ID";
        Cursor cursor = db.rawQuery(rawSQL, null);
        while (cursor.moveToNext()) {
            PhoneNumber phoneNumber = new PhoneNumber();
            phoneNumber.setContactId(contactId);
            phoneNumber.setActualNumber(cursor.getString(0));
            phoneNumber.setE164(cursor.getString(1));
            phoneNumber.setType(cursor.getInt(2));
            phoneNumber.setRegistered(cursor.getInt(3) == 1);
            phoneNumbers.add(phoneNumber);
        }
        cursor.close();
        return phoneNumbers;
    }

    /**
     * Does a prefix search on the stored ACTUAL_NO. reqText "4477" becomes the pattern "+4477%",
     * which matches numbers starting with "+4477". Any % or _ inside reqText acts as a wildcard.
     * When needAppUsers is true the clause becomes "p.IS_REGISTERED=1 AND p.ACTUAL_NO like ?". The
     * attached ContactObject holds only a name and id.
     */
    public ArrayList<PhoneNumber> readLocalNumbers(String reqText, boolean needAppUsers) {
        ArrayList<PhoneNumber> matchingNumberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String rawSQL = "SELECT p."
                + "ACTUAL_NO, p."
                + "E164_NO, p."
                + "TYPE, c."
                + "CONTACT_NAME, c."
                + "CONTACT_ID"
                + " FROM "
                + "NUMBERS"
                + " p INNER JOIN  "
                + "CONTACTS"
                + " c ON c."
                + "CONTACT_ID"
                + " = p."
                + "CONTACT_ID"
                + " WHERE p."
                + (needAppUsers ? "IS_REGISTERED=1 AND p." : "")
                + "ACTUAL_NO like ?"
                + " ORDER BY c."
                + "CONTACT_NAME";

        Cursor cursor = db.rawQuery(rawSQL, new String[]{"+" + reqText + "%"});
        while (cursor.moveToNext()) {
            PhoneNumber phoneNumber = new PhoneNumber();
            phoneNumber.setActualNumber(cursor.getString(0));
            phoneNumber.setE164(cursor.getString(1));
            phoneNumber.setType(cursor.getInt(2));
            ContactObject contactObject = new ContactObject();
            contactObject.setName(cursor.getString(3));
            contactObject.setContactId(cursor.getLong(4));
            phoneNumber.setContactObject(contactObject);
            matchingNumberList.add(phoneNumber);
        }
        cursor.close();
        return matchingNumberList;
    }


    /**
     * Uses the first NUMBERS row with this E164, then runs a second query to attach its contact,
     * which is null if no CONTACTS row has that id. IS_REGISTERED is not read, so the registered
     * flag keeps the PhoneNumber default.
     */
    public PhoneNumber readNumberByE164(String e164) {
        PhoneNumber phoneNumber = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String rawSQL = "SELECT CONTACT_ID, ACTUAL_NO, TYPE";
        rawSQL += " FROM NUMBERS"
                + " WHERE E164_NO=?";
        Cursor cursor = db.rawQuery(rawSQL, new String[]{String.valueOf(e164)});
        if (cursor.moveToNext()) {
            phoneNumber = new PhoneNumber();
            phoneNumber.setContactId(cursor.getLong(0));
            phoneNumber.setActualNumber(cursor.getString(1));
            phoneNumber.setE164(e164);
            phoneNumber.setType(cursor.getInt(2));
            phoneNumber.setContactObject(readContactByContactId(phoneNumber.getContactId()));
        }
        cursor.close();
        return phoneNumber;
    }

    /**
     * Returns all stored registered numbers. There is no ORDER BY, so the order is whatever SQLite
     * produces.
     */
    public ArrayList<String> readRegisteredNumbers() {
        ArrayList<String> registeredNumbers = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String rawSQL = "SELECT E164";
        rawSQL += " FROM REGISTERED_NUMBERS";
        Cursor cursor = db.rawQuery(rawSQL, null);
        while (cursor.moveToNext()) {
            String eNumber = cursor.getString(0);
            registeredNumbers.add(eNumber);
        }
        cursor.close();
        return registeredNumbers;
    }

    /**
     * Deletes the contact's numbers first, and deletes the CONTACTS row only if at least one
     * number was removed. A contact with 2 numbers gives a count of 2, then 1 from the second
     * delete, and the result is true. A contact with no numbers stays in place and the result is
     * false.
     */
    public boolean removeContactByContactId(long contactId) {
        int deleteCount = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        deleteCount = db.delete("NUMBERS", "CONTACT_ID=?", new String[]{contactId + ""});
        if (deleteCount > 0) {
            deleteCount = db.delete("CONTACTS", "CONTACT_ID=?", new String[]{contactId + ""});
        }
        return deleteCount > 0;
    }

    /**
     * The argument is compared with PB_CONTACT_ID, so this removes every number linked to that
     * phone book id.
     */
    public void removeNumberByPhonebookId(long contactId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String deleteQuery = "DELETE FROM NUMBERS WHERE PB_CONTACT_ID=" + contactId;
        db.execSQL(deleteQuery);
    }

    /**
     * A grouped entry deletes every RCALL_ID in its history list. The entry's own id is deleted
     * only when the list is empty. getHistoryList() is dereferenced, so it must not return null.
     */
    public void removeRecentCall(RecentCalls recentCall) {
        if (recentCall != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            if (recentCall.getHistoryList().size() > 0) {
                for (RecentCalls nRecentCall : recentCall.getHistoryList()) {
                    db.delete("CALL_HISTORY", "RCALL_ID=?", new String[]{nRecentCall.getRecentId() + ""});
                }
            } else {
                db.delete("CALL_HISTORY", "RCALL_ID=?", new String[]{recentCall.getRecentId() + ""});
            }
        } else {
            ContactsLog.error("No recent call to remove from table");
        }
    }

    /**
     * Deletes the single row with the smallest RCALL_ID. On an empty table the subquery gives NULL
     * and nothing is deleted.
     */
    public void removeRecentCalls() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("CALL_HISTORY", "RCALL_ID=(SELECT MIN(RCALL_ID) from CALL_HISTORY)", null);
    }

    /**
     * Sets the named CONTACTS column to 1 for one phone book id. It can never set a column back to
     * 0. columnName must be a real CONTACTS column, or the update throws SQLiteException.
     */
    public void updateColumnStatus(long phoneBookContactId, String columnName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(columnName, 1);
        String where = "CONTACT_ID_IN_PB=?";
        String[] whereArgs = new String[]{String.valueOf(phoneBookContactId)};
        db.update("CONTACTS", values, where, whereArgs);
    }

    /**
     * Rewrites the name and timestamps, blanks the photo and resets IS_RED_CONTACT, IS_RED_PHOTO
     * and IS_SYNCED to 0, but leaves IS_REGISTERED as it was. It then deletes every number for
     * this phone book id, so the caller must add the numbers again through addNumbers.
     */
    public void updateContactInfo(ContactObject contactObject) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CONTACT_NAME", contactObject.getName());
        values.put("CONTACT_PHOTO", "");
        values.put("IS_RED_CONTACT", 0);
        values.put("IS_RED_PHOTO", 0);
        values.put("IS_SYNCED", 0);
        values.put("LOADED_TIMESTAMP", contactObject.getLoadedTimestamp());
        values.put("LAST_SYNC_TIMESTAMP", contactObject.getLastSyncTimestamp());
        String where = "CONTACT_ID_IN_PB=?";
        String[] whereArgs = new String[]{String.valueOf(contactObject.getContactIdInPhoneBook())};
        db.update("CONTACTS", values, where, whereArgs);
        removeNumberByPhonebookId(contactObject.getContactIdInPhoneBook());
    }

    /**
     * The argument is matched against CONTACT_ID_IN_PB. Setting IS_RED_PHOTO to 1 removes the
     * contact from readAllContactsToUpdatePhotos.
     */
    public void updateContactPhoto(long contactId, String photoUri) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CONTACT_PHOTO", photoUri);
        values.put("IS_RED_PHOTO", 1);
        String where = "CONTACT_ID_IN_PB=?";
        String[] whereArgs = new String[]{String.valueOf(contactId)};
        db.update("CONTACTS", values, where, whereArgs);
    }

    /**
     * Matches on the local CONTACT_ID and marks the contact synced with the current time from
     * ContactsManager. If no row is updated, that is only logged.
     */
    public void updateRegisteredContact(long contactId, boolean status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IS_REGISTERED", status ? 1 : 0);
        values.put("IS_SYNCED", 1);
        values.put("LAST_SYNC_TIMESTAMP", Double.valueOf(ContactsManager.getCurrentTime()));
        String where = "CONTACT_ID=?";
        String[] whereArgs = new String[]{String.valueOf(contactId)};
        int result = db.update("CONTACTS", values, where, whereArgs);
        if (result <= 0) {
            ContactsLog.data("updateRegisteredContact :::: " + result + " for " + contactId);
        }
    }

    /**
     * Sets IS_REGISTERED on every number row of the contact, not on one chosen number. Those rows
     * then appear in readLocalNumbers with needAppUsers and drop out of
     * readAllUnregisteredContactByE164.
     */
    public void updateRegisteredNumber(long contactId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IS_REGISTERED", 1);
        String where = "CONTACT_ID=?";
        String[] whereArgs = new String[]{String.valueOf(contactId)};
        db.update("NUMBERS", values, where, whereArgs);
    }
}
