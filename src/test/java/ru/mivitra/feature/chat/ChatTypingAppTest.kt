package ru.mivitra.feature.chat

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitOnline
import com.symelio.tcell.openChatFrom
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatViewModel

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
        val fragment = await { chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.takeIf { it.view != null } }
        val subtitle = chat.findViewById<TextView>(R.id.sub_title_tv)
        val typing = chat.getString(R.string.chat_typing_dots)
        val typingShown = { subtitle.isShown && subtitle.width > 0 && subtitle.text.toString() == typing }

        anna.send("""{"id":4,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":1}}""")
        await { typingShown() }
        chat.findViewById<EditText>(R.id.input_main_text_et).setText("hi")
        tap(chat.findViewById(R.id.input_main_send_iv))
        // The chat's info takes the sent message, and the screen renders that change while the dots show.
        val chatInfo = ViewModelProvider(fragment)[ChatViewModel::class.java].chatInfoExtended
        await { chatInfo.value?.message?.takeIf { it.body == "hi" && it.smscMessageId != null } }
        assertTrue("typing shown", typingShown())
        anna.send("""{"id":5,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":0}}""")
        await { !(subtitle.isShown && subtitle.text.toString() == typing) }
        Unit
    }
}

/** The peer, still typing, starts again: the dots stay three minutes from that last start, not from the first. */
@RunWith(AppStartRunner::class)
class ChatTypingRestartAppTest {

    @Test
    fun thePeersTypingStaysForThreeMinutesFromItsLastStart() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        val (chat, chatId) = openChatFrom(anna, me)
        val fragment = await { chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.takeIf { it.view != null } }
        val state = ViewModelProvider(fragment)[ChatViewModel::class.java].getState()
        val subtitle = chat.findViewById<TextView>(R.id.sub_title_tv)
        val typing = chat.getString(R.string.chat_typing_dots)
        val typingShown = { subtitle.isShown && subtitle.width > 0 && subtitle.text.toString() == typing }
        val start = """{"id":4,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":1}}"""

        anna.send(start)
        await { typingShown() }
        // Two minutes on, the peer, still typing, starts again; a minute and a half later the dots still show.
        val first = state.value?.userChatAction
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        awaitOnline()
        anna.send(start)
        await { state.value?.userChatAction?.takeIf { it !== first } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90))
        await { true }
        assertTrue("typing shown", typingShown())
        Unit
    }
}
