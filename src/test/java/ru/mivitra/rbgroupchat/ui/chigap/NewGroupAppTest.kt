package ru.mivitra.rbgroupchat.ui.chigap

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.subscribersInAddressBook
import com.symelio.tcell.tap
import com.symelio.tcell.tapNewChatOnChatsTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.mivitra.torronor.appbase.ui.ChatActivity

/**
 * A new group right after sign-in: the participant selector, opened from the group screen's add
 * row, offers both subscribers of the address book once the contact sync has heard from the
 * server, even when it was opened before, and not the user; the one picked is a member of the
 * created group on the backend.
 */
@RunWith(AppStartRunner::class)
class NewGroupAppTest {

    private val me = "992900000001"
    private val anna = "992900000002"

    @Test
    fun theParticipantSelectorOffersTheAddressBookSubscribersAndThePickJoinsTheGroup() = BackendServer().start(0).use { server ->
        val subscribers = subscribersInAddressBook(server)
        signIn(server, me)
        val main = tapNewChatOnChatsTab()
        val fragments = main.supportFragmentManager
        tap(await { fragments.findFragmentByTag("StartChatBottomSheet")?.view?.findViewById<View>(R.id.new_group) })
        tap(await { fragments.findFragmentByTag("RbGroupChatFragment")?.view?.findViewById<View>(R.id.rbgroupchat_layout_add_participant) })
        val selector = await { fragments.findFragmentByTag("RbContactSelectorFragment")?.view }
        val list = selector.findViewById<RecyclerView>(R.id.rbcontactselector_layout_recycler)
        awaitTicking { names(list).containsAll(listOf("Anna", "Bob")) }
        // The user's own number is not offered.
        assertEquals(listOf("Anna", "Bob"), names(list))

        tap(list.getChildAt(names(list).indexOf("Anna")))
        tap(await { selector.findViewById<View>(R.id.rbcontactselector_layout_accept).takeIf { it.isShown } })
        val group = await { fragments.findFragmentByTag("RbGroupChatFragment")?.view?.takeIf { it.isShown } }
        group.findViewById<EditText>(R.id.rbgroupchat_layout_name).setText("Team")
        tap(group.findViewById(R.id.rbgroupchat_layout_fab_accept))
        val chatId = await { shadowOf(main).nextStartedActivity }.getLongExtra(ChatActivity.EXTRA_CHAT_ID, -1)
        // The group as Anna reads it on the backend.
        val info = subscribers[0].run {
            send("""{"id":9,"t":"Chat_GetInfo_Req","f":{"chat_id":$chatId}}""")
            next("Chat_GetInfo_Rsp").getAsJsonObject("chats").getAsJsonArray("v")[0].asJsonObject.getAsJsonObject("f")
        }
        assertEquals("Team", info["name"].asString)
        assertEquals(listOf(me, anna), info.getAsJsonObject("nums").getAsJsonArray("v").map { it.asJsonObject["f"].asJsonObject["num"].asString }.sorted())
    }

    /** The names the list shows. */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rbcontactselector_item_name) }
        .map { name -> name.text.toString().takeIf { name.isShown && name.width > 0 && name.height > 0 } }
}
