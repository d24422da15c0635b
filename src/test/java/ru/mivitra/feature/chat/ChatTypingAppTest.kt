package ru.mivitra.feature.chat

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.ChatActivity

/** The peer's typing shows in the open chat's toolbar, and goes away when the peer stops. */
@RunWith(AppStartRunner::class)
class ChatTypingAppTest {

    @Test
    fun thePeersTypingShowsInTheToolbarUntilItStops() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        val koin = signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hello"}}""")
        val chatId = anna.next("Msg_Rsp")["chat_id"].asLong
        awaitTicking { onIo { koin.get<PDatabase>().messageDao().getVisibleMessages(chatId) }.isNotEmpty() }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.ChatScreen(chatId))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        await { chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.takeIf { it.view != null } }
        val subtitle = chat.findViewById<TextView>(R.id.sub_title_tv)
        val typing = chat.getString(R.string.chat_typing_dots)

        anna.send("""{"id":4,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":1}}""")
        await { subtitle.isShown && subtitle.width > 0 && subtitle.text.toString() == typing }
        anna.send("""{"id":5,"t":"Typing_Req","f":{"chat_id":$chatId,"chat_private":1,"dnum":"$me","type":0}}""")
        await { !(subtitle.isShown && subtitle.text.toString() == typing) }
        Unit
    }
}
