/*
 * Keeps the app's local SQLite store in three tables: sent SMS messages, broadcast news and offer
 * items with an expiry, and per-country SMS rates. One instance is created when the class loads,
 * using the application context, and is shared through dbHandler. Writes use getWritableDatabase
 * and reads use raw queries with bound arguments. Expired broadcasts are removed lazily, while
 * readAllBroadcast reads them. Storing a broadcast also raises a per-type preference counter and
 * sends a "home" intent.
 */
package com.symelio.tcell.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.common.News;
import com.symelio.tcell.model.sms.SmsMessage;
import com.symelio.tcell.model.sms.SmsStatus;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipConfiguration;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * The SMS table's name is CONTACTS. These name constants are used by both the CREATE
     * statements and the queries; an installed database keeps the names it was created with,
     * because onCreate runs only for a new file.
     */
    private String TABLE_SMS = "CONTACTS";
    /**
     * COLUMN_ID is the local autoincrement row key; SMS_ID is a separate id used by updateMessages
     * for matching and by readAllMessages for ordering.
     */
    private String COLUMN_ID = "ID";

    //SMS
    private String SMS_ID = "SMS_ID";
    private String SMS_NUMBER = "NUMBER";
    private String SMS_MESSAGE = "MESSAGE";
    private String SMS_STATUS = "STATUS";
    private String SMS_COST = "COST";
    private String SMS_TIMESTAMP = "TIMESTAMP";

    //Broadcast
    private String TABLE_BROADCAST = "BROADCAST";
    /**
     * The INTEGER PRIMARY KEY takes SQLite's rowid when no value is given, so newer broadcasts get
     * larger ids.
     */
    private String B_ID = "BROADCAST_ID";
    private String B_TITLE = "TITLE";
    private String B_DESC = "DESCRIPTION";
    private String B_URL = "URL";
    private String B_TYPE = "TYPE";
    private String B_CREATED = "CREATED";
    private String B_EXPIRE_ON = "EXPIRE_ON";

    //RATES
    private String TABLE_RATES = "RATES";
    /**
     * Same column name as the SMS table's key, but in the RATES table.
     */
    private String R_ID = "ID";
    private String R_COUNTRY_CODE = "COUNTRY_CODE";
    private String R_COST = "SMS_COST";

    /**
     * onUpgrade is empty, so raising this number leaves existing tables as they are.
     */
    private static final int DATABASE_VERSION = 2;


    /**
     * Built eagerly at class load, so the application object and SipConfiguration must be ready
     * before DatabaseManager is first touched.
     */
    private static DatabaseManager instance = new DatabaseManager(ViMoNetApplication.getApplication());

    public static DatabaseManager dbHandler() {
        return instance;
    }

    private DatabaseManager(Context context) {
        // The file name is the configured app name followed by "_db"; an app name "demo" gives
        // "demo_db".
        super(context, SipConfiguration.getInstance().getAppName() + "_db", null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Logger.method(this, "onCreate");
        // CREATE TABLE IF NOT EXISTS makes re-running these statements harmless if a table is
        // already present.
        String createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_SMS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SMS_ID + " INTEGER, "
                + SMS_NUMBER + " TEXT, "
                + SMS_MESSAGE + " TEXT, "
                + SMS_STATUS + " INTEGER, "
                + SMS_COST + " REAL, "
                + SMS_TIMESTAMP + " INTEGER)";
        sqLiteDatabase.execSQL(createTable);

        String broadCastTable = "CREATE TABLE IF NOT EXISTS " + TABLE_BROADCAST + " ( "
                + B_ID + " INTEGER PRIMARY KEY, "
                + B_TITLE + " TEXT, "
                + B_DESC + " TEXT, "
                + B_URL + " TEXT, "
                + B_TYPE + " TEXT, "
                + B_CREATED + " INTEGER, "
                + B_EXPIRE_ON + " INTEGER)";
        sqLiteDatabase.execSQL(broadCastTable);

        String ratesTable = "CREATE TABLE IF NOT EXISTS " + TABLE_RATES + " ("
                + R_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + R_COUNTRY_CODE + " TEXT, "
                + R_COST + " REAL)";
        sqLiteDatabase.execSQL(ratesTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    //RETURN TIME IN MILLISECONDS
    private double myCurrentTime() {
        // Milliseconds as a double; broadcast columns divide it by 1000 to store seconds, while
        // SMS timestamps keep milliseconds.
        return (double) System.currentTimeMillis();
    }

    //BROADCAST
    public void addBroadcast(String title, String desc, String url, String type, String expire) {
        Logger.method(this, "addBroadcast");
        // expire may be null, but the other four fields are required; otherwise nothing is stored
        // and an error is logged.
        if (title != null && desc != null && url != null && type != null) {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(B_TITLE, title);
            values.put(B_DESC, desc);
            values.put(B_URL, url);
            values.put(B_TYPE, type);
            // Stored in seconds with a fraction, for example 5,250 ms becomes 5.25.
            values.put(B_CREATED, myCurrentTime() / 1000);
            if (expire != null) {
                // Parsed as a number of seconds to match the check in readAllBroadcast; a
                // non-numeric string throws NumberFormatException.
                values.put(B_EXPIRE_ON, Double.valueOf(expire));
            } else {
                // expiry is stored in seconds; default is two days from now
                values.put(B_EXPIRE_ON, myCurrentTime() / 1000 + 172800);
            }

            long insertId = sqLiteDatabase.insert(TABLE_BROADCAST, null, values);
            // SQLiteDatabase.insert returns -1 on failure, so the counter and the intent happen
            // only for a stored row.
            if (insertId > 0) {

                String key;
                // The comparison ignores case, and any type other than "offer" is counted as news.
                if (type.equalsIgnoreCase("offer")) {
                    key = "offerBroadcastCount";
                } else {
                    key = "newsBroadcastCount";
                }

                // Counts unseen broadcasts per kind, for example 3 becomes 4 after this insert.
                int count = PreferenceManager.getManager().getInt(key);
                count = count + 1;
                PreferenceManager.getManager().addPreference(key, count);

                // Notifies any receiver registered for the "home" action that broadcast data
                // changed.
                ViMoNetApplication.getApplication().sendBroadcast(new Intent("home"));

            } else {
                Logger.error("DB :: addBroadcast :: Unable to add broadcast into table");
            }

        } else {
            Logger.error("DB :: addBroadcast :: Invalid broadcast info received");
        }
    }


    public SmsMessage addMessage(String mobileNumber, String message, float cost, long smsId) {
        Logger.method(this, "addMessage :: " + smsId);
        // A new message starts with status 0 and a timestamp in milliseconds.
        if (mobileNumber != null && message != null) {

            double timeStamp = myCurrentTime();

            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(SMS_NUMBER, mobileNumber);
            values.put(SMS_MESSAGE, message);
            values.put(SMS_STATUS, 0);
            values.put(SMS_COST, cost);
            values.put(SMS_TIMESTAMP, timeStamp);
            values.put(SMS_ID, smsId);

            long insertId = sqLiteDatabase.insert(TABLE_SMS, null, values);
            // The returned object mirrors the inserted values; its status is not set here. Null is
            // returned for invalid input or a failed insert.
            if (insertId > 0) {
                SmsMessage smsMessage = new SmsMessage();
                smsMessage.setId(insertId);
                smsMessage.setSmsId(smsId);
                smsMessage.setNumber(mobileNumber);
                smsMessage.setMessage(message);
                smsMessage.setCost(cost);
                smsMessage.setTimestamp(timeStamp);
                return smsMessage;
            } else {
                Logger.error("DB :: addMessage :: Unable to add sms into table");
            }
        } else {
            Logger.error("DB :: addMessage :: Invalid sms info received");
        }

        return null;
    }


    public void updateMessages(SmsStatus smsStatuses) {
        Logger.method(this, "updateMessages smsStatuses.getId : "+smsStatuses.getId());
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SMS_STATUS, smsStatuses.getStatus());
        values.put(SMS_TIMESTAMP, smsStatuses.getTime());
        // Rows are matched by SMS_ID rather than by row id, so every row with that id is updated
        // and an unknown id changes nothing; the stored timestamp is replaced with the status
        // time.
        sqLiteDatabase.update(TABLE_SMS, values, SMS_ID + "=?", new String[]{String.valueOf(smsStatuses.getId())});
    }


    /**
     * One row is inserted per map entry and no existing rows are removed; call clearSmsRates
     * first, or a country gets several rows and getSmsRate reads only one of them.
     */
    public void addSmsRates(Map<String, String> rates) {
        Logger.method(this, "addSmsRates :: "+rates);
        if (rates != null) {
            Set<String> keySet = rates.keySet();
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            for (String key : keySet) {
                ContentValues values = new ContentValues();
                values.put(R_COUNTRY_CODE, key);
                // Each value is parsed as a float; a null value becomes "null" and throws
                // NumberFormatException.
                values.put(R_COST, Float.valueOf(rates.get(key) + ""));
                long insertId = sqLiteDatabase.insert(TABLE_RATES, null, values);
                if (insertId <= 0) {
                    Logger.error("DB :: addSmsRates :: Unable to add sms rate into table");
                }
            }
        } else {
            Logger.error("DB :: addSmsRates :: Invalid sms rate info received");
        }
    }


    public void clearSmsRates() {
        Logger.method(this, "clearSmsRates");
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM " + TABLE_RATES);
    }

    @SuppressLint("Recycle")
    public float getSmsRate(String countryCode) {
        Logger.method(this, "getSmsRate");
        // Stays 0 when no row exists for the country code.
        float rate = 0;
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor res = sqLiteDatabase.rawQuery("SELECT " + R_COST + " FROM " + TABLE_RATES + " WHERE " + R_COUNTRY_CODE + "=?", new String[]{String.valueOf(countryCode)});

        // Only the first matching row is read, and the query specifies no order among duplicates.
        if (res.moveToNext()) {
            rate = res.getFloat(0);
        }
        res.close();
        return rate;
    }


    @SuppressLint("Recycle")
    public ArrayList<News> readAllBroadcast(String type) {
        Logger.method(this, "readAllBroadcast :: "+type);
        ArrayList<News> allNews = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Ordered by id, newest first.
        Cursor res = sqLiteDatabase.rawQuery("SELECT " + B_ID + ", " + B_TITLE + ", " + B_DESC + ", " + B_URL + ", " + B_CREATED + ", " + B_EXPIRE_ON + " FROM " + TABLE_BROADCAST + " WHERE " + B_TYPE + "=? ORDER BY " + B_ID + " DESC", new String[]{String.valueOf(type)});

        while (res.moveToNext()) {
            News news = new News();
            long brId = res.getLong(0);
            news.setTitle(res.getString(1));
            news.setDescription(res.getString(2));
            news.setUrl(res.getString(3));
            news.setCreated(res.getDouble(4));

            double expireOn = res.getDouble(5);
            double currentTime = myCurrentTime();
            // expireOn is in seconds and the current time in milliseconds, so it is scaled up
            // first; with expireOn 100, the row expires once the clock passes 100,000 ms.
            if (currentTime > expireOn * 1000) {
                // Expired rows are deleted during the read and left out of the result.
                this.removeBroadcast(brId);
            } else {
                allNews.add(news);
            }

        }
        res.close();
        return allNews;
    }

    private void removeBroadcast(long brId) {
        Logger.method(this, "removeBroadcast :: " + brId);
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_BROADCAST, B_ID + "=?", new String[]{brId + ""});
    }


    @SuppressLint("Recycle")
    public ArrayList<SmsMessage> readAllMessages(String number) {
        Logger.method(this, "readAllMessages");
        ArrayList<SmsMessage> allMessages = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Ordered by SMS_ID, not by timestamp, highest first.
        Cursor res = sqLiteDatabase.rawQuery("SELECT " + COLUMN_ID + ", " + SMS_ID + ", " + SMS_MESSAGE + ", " + SMS_STATUS + ", " + SMS_COST + ", " + SMS_TIMESTAMP + " FROM " + TABLE_SMS + " WHERE " + SMS_NUMBER + "=? ORDER BY " + SMS_ID + " DESC", new String[]{String.valueOf(number)});

        while (res.moveToNext()) {
            SmsMessage message = new SmsMessage();
            message.setId(res.getLong(0));
            // The number is not selected from the row; it is copied from the query argument.
            message.setNumber(number);
            message.setSmsId(res.getLong(1));
            message.setMessage(res.getString(2));
            message.setStatus(res.getInt(3));
            message.setCost(res.getFloat(4));
            message.setTimestamp(res.getDouble(5));
            allMessages.add(message);
        }
        res.close();

        return allMessages;
    }


}
