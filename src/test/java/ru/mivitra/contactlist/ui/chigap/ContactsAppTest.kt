package ru.mivitra.contactlist.ui.chigap

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AddressBook
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope

/**
 * Two contacts in the address book, one of them a subscriber: the contact sync sends both numbers
 * to the server and gets the subscriber's profile back; the Contacts tab's subscribers tab lists her
 * without the user's own number, its other tab lists both and marks the subscriber, and its search
 * narrows the list by name.
 */
@RunWith(AppStartRunner::class)
class ContactsAppTest {

    private val me = "992900000001"
    private val anna = "992900000002"
    private val bob = "992900000003"

    @Test
    fun theAddressBookReachesTheServerAndTheContactsTabMarksTheSubscriber() = BackendServer().start(0).use { server ->
        RawSubscriber(server, anna).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"Anna"}}""")
            next("CS_PutMe_Rsp")
        }
        AddressBook.install().run {
            add("Anna", "Petrova", "+992 90 000 0002")
            add("Bob", "Smith", "+992 90 000 0003")
        }
        signIn(server, me)
        val main = launch()

        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_contacts
        val contacts = awaitTicking { main.supportFragmentManager.findFragmentByTag("ContactsMainFragment")?.view }
        val tabs = contacts.findViewById<ViewGroup>(R.id.contactslist_main_tabs)
        assertEquals(listOf(R.string.contacts_tab_torronor, R.string.contacts_tab_all).map(main::getString), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // The subscribers tab lists the address book's subscriber, not the user's own number (a row with no name).
        val subscribers = awaitTicking { list(main, ContactsScope.TORRONOR) }
        awaitTicking { rows(subscribers).keys == setOf("Anna") }
        tap(tabs.getChildAt(1))
        val all = awaitTicking { list(main, ContactsScope.LOCAL) }
        // The subscriber's row shows her status under the name from her profile; the other offers
        // an invitation. Rows wrap their content: both show on the list at once.
        val invite = main.getString(R.string.activity_contact_invite)
        awaitTicking { rows(all) == mapOf("Anna" to "subscriber", "Bob Smith" to invite) }

        // The shown tab sets the toolbar's search up anew 200 ms after it shows, empty: the user
        // types again only when the search shows no "bob".
        awaitTicking {
            (main.getToolbar(true).menu.findItem(R.id.contacts_list_search)?.actionView as? SearchView)
                ?.takeIf { it.query.toString() != "bob" }?.setQuery("bob", false)
            rows(all) == mapOf("Bob Smith" to invite)
        }

        // Both numbers are the user's contacts on the server: once Bob signs up, the server
        // gives the user both profiles.
        RawSubscriber(server, bob)
        val profiles = RawSubscriber(server, me).run {
            send("""{"id":3,"t":"CS_GetProfiles_Req","f":{"index":0}}""")
            next("CS_GetProfiles_Rsp").getAsJsonObject("contacts").getAsJsonArray("v")
        }
        val numbers = profiles.map { it.asJsonObject.getAsJsonObject("f")["num"].asString }
        assertTrue("$numbers", numbers.containsAll(listOf(anna, bob)))
    }

    /** The launcher with the address book readable, as after the user allowed it. */
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    private fun list(main: MainActivity, scope: ContactsScope) =
        main.supportFragmentManager.findFragmentByTag("ContactsMainFragment")!!.childFragmentManager.fragments
            .firstOrNull { it.requireArguments().getInt("list_type") == scope.ordinal }
            ?.view?.findViewById<RecyclerView>(R.id.contactslist_recycler)

    private fun rows(list: RecyclerView): Map<String, String> = (0 until list.childCount).map { list.getChildAt(it) }.associate { row ->
        val shown = { id: Int -> row.findViewById<TextView>(id).takeIf { it.isShown && it.width > 0 && it.height > 0 }?.text?.toString() }
        (shown(R.id.contactslist_item_contact_name) ?: "") to when {
            shown(R.id.contactslist_item_contact_status) != null || shown(R.id.contactslist_item_contact_status_online) != null -> "subscriber"
            else -> shown(R.id.contactslist_item_contact_invitation) ?: "plain"
        }
    }
}
