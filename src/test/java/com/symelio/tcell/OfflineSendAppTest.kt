package com.symelio.tcell

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.RawSubscriber
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.R
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.ChatActivity

/**
 * With a chat open the network is lost, two messages are typed, the network comes back: the other
 * subscriber gets both.
 */
@RunWith(AppStartRunner::class)
class OfflineSendAppTest {

    @Test
    fun messagesTypedWhileOfflineAreSentWhenTheNetworkReturns() = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        val koin = signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hello"}}""")
        val chatId = anna.next("Msg_Rsp")["chat_id"].asLong
        val messages = koin.get<PDatabase>().messageDao()
        await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            onIo { messages.getVisibleMessages(chatId) }.isNotEmpty()
        }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.ChatScreen(chatId))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        await { chat.findViewById<View>(R.id.title_tv)?.let { (it as android.widget.TextView).text.isNotEmpty() } }

        reportNetwork(app, up = false)
        await { !SessionModel.clientOnline }
        for (text in listOf("one", "two")) {
            chat.findViewById<EditText>(R.id.input_main_text_et).setText(text)
            chat.findViewById<View>(R.id.input_main_send_iv).performClick()
            await { onIo { messages.getVisibleMessages(chatId) }.any { it.body == text } }
        }

        reportNetwork(app, up = true)
        awaitOnline()
        await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            onIo { messages.getVisibleMessages(chatId) }.filter { it.body in listOf("one", "two") }.all { it.smscMessageId != null }
        }
        assertEquals(listOf("one", "two"), listOf(anna.next("Msg_Ind")["text"].asString, anna.next("Msg_Ind")["text"].asString))
    }
}
