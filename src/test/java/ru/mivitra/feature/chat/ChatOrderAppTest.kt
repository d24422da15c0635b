package ru.mivitra.feature.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChat
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ru.mivitra.components.coredata.db.PDatabase

/**
 * Anna writes nine lines before the chat is opened: it shows them in order, the newest at the
 * bottom, and the line the user sends comes in below them.
 */
@RunWith(AppStartRunner::class)
class ChatOrderAppTest {

    @Test
    fun theChatShowsItsLinesInOrderWithTheNewestAtTheBottom() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        val lines = (1..9).map { "Line $it" }
        lines.forEachIndexed { i, line -> anna.send("""{"id":${3 + i},"t":"Msg_Req","f":{"dnum":"$me","text":"$line"}}""") }
        val chatId = lines.map { anna.next("Msg_Rsp")["chat_id"].asLong }.first()
        val messages = GlobalContext.get().get<PDatabase>().messageDao()
        awaitTicking { onIo { messages.getVisibleMessages(chatId) }.size == lines.size }

        val chat = openChat(chatId)
        val list = chat.findViewById<RecyclerView>(R.id.messages_rv)
        // Newest at the bottom, the shown rows are the last lines in order.
        awaitTicking { rows(list, lines).takeIf { it.size > 1 && it == lines.takeLast(it.size) } }

        val all = lines + "Mine"
        chat.findViewById<EditText>(R.id.input_main_text_et).setText("Mine")
        tap(awaitTicking { chat.findViewById<View>(R.id.input_main_send_iv).takeIf(::shown) })
        awaitTicking { rows(list, all).takeIf { it.size > 1 && it == all.takeLast(it.size) } }

        // A finger drags the list down to older lines, leaves the chat and opens it again: the same line is at the bottom.
        list.scrollBy(0, -list.height)
        val left = awaitTicking { rows(list, all, whole = true).lastOrNull()?.takeIf { it != "Mine" } }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat)
        val again = openChat(chatId).findViewById<RecyclerView>(R.id.messages_rv)
        awaitTicking { rows(again, all, whole = true).lastOrNull()?.takeIf { it == left } }
        Unit
    }

    private fun shown(view: View) = view.isShown && view.width > 0 && view.height > 0

    /** The [texts] the list's shown rows (or only those shown [whole]) show, top to bottom. */
    private fun rows(list: RecyclerView, texts: List<String>, whole: Boolean = false) =
        (0 until list.childCount).map(list::getChildAt)
            .filter { shown(it) && if (whole) it.top >= 0 && it.bottom <= list.height else it.bottom > 0 && it.top < list.height }
            .sortedBy { it.top }
            .mapNotNull { row -> texts.firstOrNull { text -> row.withText(text)?.let(::shown) == true } }
}
