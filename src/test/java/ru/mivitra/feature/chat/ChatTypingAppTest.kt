package ru.mivitra.feature.chat

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.onIo
import com.symelio.tcell.openChatFrom
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.chat.ChatFragment

/**
 * The peer's typing shows in the open chat's toolbar, stays while the chat's info changes (the user
 * sends a message meanwhile), and goes away when the peer stops.
 */
@RunWith(AppStartRunner::class)
class ChatTypingAppTest {

    @Test
    fun thePeersTypingShowsInTheToolbarUntilItStops() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        val (chat, chatId) = openChatFrom(anna, me)
        await { chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.takeIf { it.view != null } }
        val subtitle = chat.findViewById<TextView>(R.id.sub_title_tv)
        val typing = chat.getString(R.string.chat_typing_dots)
        val typingShown = { subtitle.isShown && subtitle.width > 0 && subtitle.text.toString() == typing }

        anna.send("""{"id":4,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":1}}""")
        await { typingShown() }
        chat.findViewById<EditText>(R.id.input_main_text_et).setText("hi")
        tap(chat.findViewById(R.id.input_main_send_iv))
        val messages = GlobalContext.get().get<PDatabase>().messageDao()
        await { onIo { messages.getVisibleMessages(chatId) }.any { it.body == "hi" && it.smscMessageId != null } }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("typing shown", typingShown())
            Thread.sleep(20)
        }
        anna.send("""{"id":5,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":0}}""")
        await { !(subtitle.isShown && subtitle.text.toString() == typing) }
        Unit
    }
}
