package ru.mivitra.contactselector.ui.ew

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.await
import com.symelio.tcell.reportNetwork
import com.symelio.tcell.signIn
import com.symelio.tcell.subscribersInAddressBook
import com.symelio.tcell.tap
import com.symelio.tcell.tapNewChatOnChatsTab
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.torronor.appbase.ui.ChatActivity

/**
 * A new private chat from the Chats tab's button: the contact selector lists the user's two
 * subscriber contacts from the address book (on the default screen), its search narrows them to
 * one, and picking it opens the private chat with that contact.
 */
@RunWith(AppStartRunner::class)
class ContactSelectorAppTest {

    private val me = "992900000001"
    private val bob = "992900000003"

    @Test
    fun theSelectorListsTheContactsSearchNarrowsThemAndAPickOpensThePrivateChat() = BackendServer().start(0).use { server ->
        subscribersInAddressBook(server)
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        reportNetwork(app, up = true)
        signIn(koin, server, me)
        val main = tapNewChatOnChatsTab()
        val fragments = main.supportFragmentManager
        tap(await { fragments.findFragmentByTag("StartChatBottomSheet")?.view?.findViewById<View>(R.id.new_private_chat) })
        val selector = await { fragments.findFragmentByTag("ContactSelectorFragment")?.view }
        val list = selector.findViewById<RecyclerView>(R.id.contactselector_layout_recycler)
        // The contacts turn subscribers as the contact sync hears from the server.
        await { ShadowSystemClock.advanceBy(Duration.ofMillis(100)); names(list) == listOf("Anna", "Bob") }

        tap(selector.findViewById(R.id.contactselector_layout_toolbar_search))
        selector.findViewById<EditText>(R.id.contactselector_layout_toolbarsearch_field).setText("bo")
        await { names(list) == listOf("Bob") }

        tap(list.getChildAt(0))
        val chat = await { shadowOf(main).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val chatId = koin.get<ChatInfoProvider>().getPrivateChatIdByMsisdn(bob).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(chatId, chat.getLongExtra(ChatActivity.EXTRA_CHAT_ID, -1))
    }

    /** The names of the rows the list lays out. */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.contactselector_item_name).text.toString() }
}
