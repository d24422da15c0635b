/*
 * Two raw subscribers each send the signed-in user a message, which gives two chats. The app is
 * launched through MainActivity's launcher intent, and the test switches to the Chats tab. The
 * test opens the first sender's chat from its row and deletes it through the overflow menu and the
 * confirmation dialog. It then polls until the list holds one row, which must show the other
 * message. awaitTicking retries each lookup until it gives a non-null or true value, because the
 * list, menu, popup and dialog all appear asynchronously.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.ui.MainActivity
import com.symelio.tcell.withText
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mivitra.chatlist.impl.adapter.chigap.R as ChatsR
import ru.mivitra.feature.chat.R as ChatR

/** Of two chats in the Chats tab, one deleted from its toolbar's menu leaves the list; the other stays. */
@RunWith(AppStartRunner::class)
class DeleteChatAppTest {

    @Test
    fun aChatDeletedFromItsToolbarLeavesTheChatsList(): Unit = BackendServer().start(0).use { server ->
        val me = "992900000001"
        signIn(server, me)
        RawSubscriber(server, "992900000002").send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"from anna"}}""")
        RawSubscriber(server, "992900000003").send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"from bob"}}""")
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        tap(awaitTicking { main.findViewById<View>(com.symelio.tcell.R.id.navigation_chats)?.takeIf { it.isShown } })
        val list = awaitTicking { main.findViewById<RecyclerView>(ChatsR.id.chatslist_recycler) }
        // Reads the RecyclerView's current children on every call, since rows are added and
        // rebound as the data changes.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        // Waits for exactly two rows, then takes the one row showing the first message; if there
        // is no such row or more than one, singleOrNull gives null and the wait goes on.
        tap(awaitTicking { rows().takeIf { it.size == 2 }?.singleOrNull { it.withText("from anna") != null } })

        // Drains every recorded activity start and keeps the last one aimed at ChatActivity.
        val opened = awaitTicking { generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.component?.className == ChatActivity::class.java.name } }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        val toolbar = chat.findViewById<Toolbar>(ChatR.id.toolbar)
        // The overflow button is found by appcompat's content description for it.
        val more = app.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description)
        val delete = chat.getString(ChatR.string.chat_delete)
        // The menu is inflated once the chat's info has come in; a menu built anew as it changes keeps its open popup.
        tap(awaitTicking { toolbar.find { it.contentDescription == more } })
        // Waits for a showing popup whose content holds the delete text and has been laid out
        // (width above 0).
        val row = awaitTicking { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.withText(delete)?.takeIf { it.width > 0 } }
        // Walks up from the text to the view whose parent is the AdapterView, which is the menu
        // row itself, and taps that row.
        tap(generateSequence(row) { it.parent as? View }.first { it.parent is AdapterView<*> })
        val dialog = awaitTicking { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

        // After the confirmation, polls until exactly one row is left; that row must show the
        // second message.
        assertNotNull(awaitTicking { rows().singleOrNull() }.withText("from bob"))
    }

    /**
     * Depth-first search: it returns the first view that passes the test and is shown. A group
     * that passes the test but is hidden is still searched through its children.
     */
    private fun View.find(test: (View) -> Boolean): View? = when {
        test(this) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(test) }
        else -> null
    }
}
