package com.symelio.tcell

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import backend.BackendServer
import com.symelio.tcell.ui.MainActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel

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
        data(Phone.CONTENT_ITEM_TYPE, "data1" to number, "data4" to number.filter { it.isDigit() }, "data2" to Phone.TYPE_MOBILE)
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

/** The started app with its user signed in against the backend stand-in, as the contact tests use it. */
object ContactsAppKit {

    /** Signs [me] in as the registration screens do, with the device's network up and validated. */
    fun signIn(server: BackendServer, me: String) {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        Onliner.updateNetworkState()
        val network = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build().capabilities.forEach { capabilities.addCapability(it) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, capabilities.build())
        shadowOf(network).setDefaultNetworkActive(true)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        val registrar = koin.get<TorronorBackend.RegistrarService>()
        registrar.accountLogin(me, "uid-1", "dev-1", false).blockingGet()
        assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(me))).blockingAwait(15, TimeUnit.SECONDS))
        io { koin.get<UserSessionProvider>().createSession(me, "uid-1", "dev-1").blockingGet() }
        waitFor { SessionModel.clientOnline && SessionModel.mode.get() !is SessionMode.Exclusive }
    }

    /** The launcher with the address book readable, as after the user allowed it. */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** The database refuses the main thread. */
    fun <T : Any> io(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper and lets the clock go on until [read] gives something other than null or false. */
    fun <T : Any> waitFor(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf { it != false }?.let { return it }
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}
