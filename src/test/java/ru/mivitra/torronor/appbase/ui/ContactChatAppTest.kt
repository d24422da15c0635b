package ru.mivitra.torronor.appbase.ui

import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChat
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.R

/**
 * A private chat the user starts with a contact (as the contact's profile starts it) shows its
 * input row, and two messages typed there reach the contact.
 */
@RunWith(AppStartRunner::class)
class ContactChatAppTest {

    @Test
    fun aChatTheUserStartsTakesTypedMessagesToTheContact(): Unit = BackendServer().start(0).use { server ->
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"Anna"}}""")
        anna.next("CS_PutMe_Rsp")
        val koin = signIn(server, "992900000001")
        assertTrue(koin.get<SrvSyncStrategy>().pullProfile("992900000002"))
        val chatId = koin.get<ChatInteractor>().createPrivateChat("992900000002").subscribeOn(Schedulers.io()).blockingGet()
        val chat = openChat(chatId)

        await { chat.findViewById<View>(R.id.input_main)?.takeIf { it.isShown } }
        val messages = koin.get<PDatabase>().messageDao()
        // The finger types the second line once the app has stored the first, as OfflineSendAppTest's does.
        for (text in listOf("one", "two")) {
            chat.findViewById<EditText>(R.id.input_main_text_et).setText(text)
            tap(chat.findViewById(R.id.input_main_send_iv))
            await { onIo { messages.getVisibleMessages(chatId) }.any { it.body == text } }
        }
        awaitTicking { onIo { messages.getVisibleMessages(chatId) }.count { it.smscMessageId != null } == 2 }
        assertEquals(listOf("one", "two"), listOf(anna.next("Msg_Ind")["text"].asString, anna.next("Msg_Ind")["text"].asString))
    }
}
