/*
 * Drives the app against a local backend: one raw subscriber creates a group holding the user and
 * then deletes it, which leaves the user alone in it. The test then launches the main screen,
 * opens the group from the chat list, uses the chat's add-participant control and checks
 * membership by asking the backend as the picked subscriber. Every UI step goes through
 * awaitTicking because screens and lists load asynchronously. Each raw backend request is followed
 * by reading its response with next.
 */
package ru.mivitra.torronor.appbase.ui

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.R
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.subscribersInAddressBook
import com.symelio.tcell.tap
import com.symelio.tcell.ui.MainActivity
import com.symelio.tcell.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.chatlist.impl.adapter.chigap.R as ChatsR

/**
 * A group whose other members left: its chat shows, instead of the input row, the add-participant
 * control with its words; the selector it opens does not offer the user, and the pick joins the
 * group on the backend.
 */
@RunWith(AppStartRunner::class)
class LoneGroupAppTest {

    /**
     * The signed-in user's number. It is the only member left after Anna deletes the chat, and the
     * final membership must hold it next to Bob's.
     */
    private val me = "992900000001"
    /**
     * The number the final membership check expects for the contact picked by the name "Bob".
     */
    private val bob = "992900000003"

    @Test
    fun theLoneUserAddsAParticipantFromTheChat(): Unit = BackendServer().start(0).use { server ->
        val (anna, bobs) = subscribersInAddressBook(server)
        signIn(server, me)
        // Anna makes a group with the user and leaves it.
        anna.send("""{"id":5,"t":"Chat_CreateGroup_Req","f":{"name":"Team","numbers":{"v":["$me"]}}}""")
        // The group id from the create response addresses both the delete request and Bob's later
        // info requests.
        val chatId = anna.next("Chat_CreateGroup_Rsp")["chat_id"].asLong
        anna.send("""{"id":6,"t":"Chat_Delete_Req","f":{"chat_id":$chatId}}""")
        // Reading the delete response before the app starts means the group already holds only the
        // user when the chat opens.
        anna.next("Chat_Delete_Rsp")

        val app = RuntimeEnvironment.getApplication()
        // Contacts and notification permissions are granted up front, before the launcher activity
        // is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        tap(awaitTicking { main.findViewById<View>(R.id.navigation_chats)?.takeIf { it.isShown } })
        val chats = awaitTicking { main.findViewById<RecyclerView>(ChatsR.id.chatslist_recycler) }
        // Takes the first bound chat row that contains the text "Team", retrying until the list
        // has bound it.
        tap(awaitTicking { (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { it.withText("Team") != null } })
        // Several activities may have been started. This drains the started-activity queue and
        // keeps the last intent aimed at ChatActivity, retrying until one shows up.
        val opened = awaitTicking { generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.component?.className == ChatActivity::class.java.name } }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()

        val add = chat.findViewById<TextView>(R.id.input_add_participant_if_chat_is_one_person)
        awaitTicking { add.isShown }
        assertEquals(chat.getString(R.string.rbparticipants_add_participant), add.text.toString())
        tap(add)
        val selector = awaitTicking { chat.supportFragmentManager.fragments.firstOrNull { it is RbBaseContactSelectorFragment<*, *, *> && it.isResumed }?.view }
        val list = selector.findViewById<RecyclerView>(R.id.rbcontactselector_layout_recycler)
        // Only rows that are shown and laid out count, so recycled children add no names.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.height > 0 } }
        val names = { rows().map { it.findViewById<TextView>(R.id.rbcontactselector_item_name).text.toString() } }
        awaitTicking { names().containsAll(listOf("Anna", "Bob")) }
        // The list must be exactly these two names, so any extra offered entry, such as the user,
        // fails the check.
        assertEquals(listOf("Anna", "Bob"), names())

        // The index comes from names(), which is built from the same filtered rows, so it points
        // at Bob's row.
        tap(rows()[names().indexOf("Bob")])
        tap(awaitTicking { selector.findViewById<View>(R.id.rbcontactselector_layout_accept).takeIf { it.isShown } })
        // The group as Bob reads it on the backend, once he is in it.
        awaitTicking<Boolean> {
            // Each retry sends a fresh request and reads its own response. While Bob is not yet a
            // member, parts of the reply may be missing, so every step of the path is null-safe
            // and the comparison then gives false.
            bobs.send("""{"id":9,"t":"Chat_GetInfo_Req","f":{"chat_id":$chatId}}""")
            bobs.next("Chat_GetInfo_Rsp").getAsJsonObject("chats")?.getAsJsonArray("v")?.get(0)?.asJsonObject?.getAsJsonObject("f")
                ?.getAsJsonObject("nums")?.getAsJsonArray("v")?.map { it.asJsonObject["f"].asJsonObject["num"].asString }?.sorted() == listOf(me, bob)
        }
    }
}
