package ru.mivitra.contactselector.ui.ew

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symelio.tcell.AddressBook
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.ContactsAppKit
import com.symelio.tcell.ContactsAppKit.waitFor
import com.symelio.tcell.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A new private chat from the Chats tab: the contact selector lists the user's two subscriber
 * contacts from the address book. A tall screen, so that the list lays out every row below the
 * selector's toolbar views.
 */
@Config(qualifiers = "h1600dp")
@RunWith(AppStartRunner::class)
class ContactSelectorAppTest {

    private val me = "992900000001"
    private val bob = "992900000003"

    @Test
    fun theNewChatSelectorListsTheSubscriberContacts() = BackendServer().start(0).use { server ->
        for ((number, name) in listOf("992900000002" to "Anna", bob to "Bob")) RawSubscriber(server, number).run {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"$name"}}""")
            next("CS_PutMe_Rsp")
        }
        AddressBook.install().run {
            add("Anna", "Petrova", "+992 90 000 0002")
            add("Bob", "Smith", "+992 90 000 0003")
        }
        ContactsAppKit.signIn(server, me)
        val main = ContactsAppKit.launch()
        val fragments = main.supportFragmentManager

        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_chats
        waitFor { fragments.findFragmentByTag("ChatsListFragment")?.view?.findViewById<View>(R.id.fab_new_chat) }.performClick()
        waitFor { fragments.findFragmentByTag("StartChatBottomSheet")?.view?.findViewById<View>(R.id.new_private_chat) }.performClick()
        val selector = waitFor { fragments.findFragmentByTag("ContactSelectorFragment")?.view }
        val list = selector.findViewById<RecyclerView>(R.id.contactselector_layout_recycler)
        assertEquals(listOf("Anna", "Bob"), waitFor { names(list).takeIf { it.size == 2 } })
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.contactselector_item_name).text.toString() }
}
