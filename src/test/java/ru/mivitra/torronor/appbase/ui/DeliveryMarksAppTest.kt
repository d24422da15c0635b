package ru.mivitra.torronor.appbase.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.signIn
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.R
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination

/**
 * Signed in, the user writes to Anna from the chat screen; as Anna's device takes the message and
 * she reads it, the sender's message turns delivered, then read, with Anna's report kept.
 */
@RunWith(AppStartRunner::class)
class DeliveryMarksAppTest {

    @Test
    fun aSentMessageTurnsDeliveredThenReadAsTheReportsArrive() = BackendServer().start(0).use { server ->
        val anna = RawSubscriber(server, "992900000002")
        val koin = signIn(server, "992900000001")
        val chatId = koin.get<ChatInteractor>().createPrivateChat("992900000002").subscribeOn(Schedulers.io()).blockingGet()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.ChatScreen(chatId))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The input sends once the chat's state has come in and named the chat.
        awaitTicking { chat.findViewById<TextView>(R.id.title_tv)?.text?.takeIf { it.isNotEmpty() } }
        chat.findViewById<EditText>(R.id.input_main_text_et).setText("hello")
        chat.findViewById<View>(R.id.input_main_send_iv).performClick()

        val messages = koin.get<PDatabase>().messageDao()
        fun status() = onIo { messages.getVisibleMessages(chatId) }.singleOrNull()?.status
        awaitTicking { status() == MessageStatus.SENT }
        val sent = anna.next("Msg_Ind")
        anna.send("""{"id":4,"t":"Msg_Cnf","f":{"chat_id":$chatId,"msg_index":${sent["msg_index"]}}}""")
        awaitTicking { status() == MessageStatus.DELIVERED }
        anna.send("""{"id":5,"t":"Rep_Req","f":{"chat_id":$chatId,"msg_index":${sent["msg_index"]},"status":4}}""")
        awaitTicking { status() == MessageStatus.READ }
        val reports = onIo { koin.get<MessageReportProvider>().getMessageReportsForChat(chatId).blockingGet() }
        assertEquals(listOf("992900000002"), reports.map { it.msisdn })
    }
}
