/*
 * Answers contact queries in tests from an in-memory SQLite database, installed under
 * ContactsContract's authority. A query whose first path segment is contacts reads the contacts
 * table; any other query reads data_view, which adds the owning contact's has_phone_number to each
 * data row. add writes one contact with a name row and a phone row, then notifies observers of the
 * contacts URI. Inserts, updates and deletes through the resolver change nothing.
 */
package com.symelio.tcell

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import org.robolectric.Robolectric

/**
 * The device's address book: Android's contacts provider answers the app's queries on its
 * Contacts, Data and Phone tables; this one holds them in an in-memory SQLite database.
 */
class AddressBook : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT, has_phone_number INTEGER, contact_last_updated_timestamp INTEGER, photo_uri TEXT, photo_thumb_uri TEXT)")
        execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data_version INTEGER, version INTEGER, is_primary INTEGER)")
        execSQL("CREATE VIEW data_view AS SELECT data.*, has_phone_number FROM data JOIN contacts ON contacts._id = contact_id")
    }

    override fun onCreate() = true

    /**
     * pathSegments[0] throws on a URI with no path; grouping and having are null, so selection,
     * args and sort pass straight to SQLite.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        db.query(if (uri.pathSegments[0] == "contacts") "contacts" else "data_view", projection, selection, args, null, null, sort)

    /** A contact as the Contacts app writes it: its name and one mobile number. */
    fun add(given: String, family: String, number: String) {
        val name = "$given $family"
        val id = db.insert("contacts", null, ContentValues().apply {
            put("lookup", "lookup-$number"); put("display_name", name); put("has_phone_number", 1)
            put("contact_last_updated_timestamp", System.currentTimeMillis())
        })
        fun data(mimetype: String, vararg values: Pair<String, Any>) = db.insert("data", null, ContentValues().apply {
            put("contact_id", id); put("mimetype", mimetype); put("data_version", 1); put("version", 1); put("is_primary", 0)
            values.forEach { (key, value) -> put(key, value.toString()) }
        })
        data(StructuredName.CONTENT_ITEM_TYPE, "data1" to name, "data2" to given, "data3" to family)
        // Every value goes through toString: data4 keeps only the digits, so "+992 90 000 0002"
        // becomes 992900000002, and data2 holds TYPE_MOBILE as a string.
        data(Phone.CONTENT_ITEM_TYPE, "data1" to number, "data4" to number.filter { it.isDigit() }, "data2" to Phone.TYPE_MOBILE)
        // context is null until the provider is attached, so add must follow install.
        context!!.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        fun install(): AddressBook = Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
    }
}
