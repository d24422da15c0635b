/*
 * Checks sending while offline. After sign-in, Anna's message opens a chat with its input row, and
 * the network is then reported lost. Two messages are typed and sent; each must reach the local
 * database. Once the network returns and the session is online, both must get an smscMessageId and
 * reach Anna in order.
 */
package com.symelio.tcell

import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.RawSubscriber
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.R

/**
 * In a private chat the other subscriber started, the input row shows; with the network lost, two
 * messages are typed and sent, the network comes back: the other subscriber gets both.
 */
@RunWith(AppStartRunner::class)
class OfflineSendAppTest {

    @Test
    fun messagesTypedWhileOfflineAreSentWhenTheNetworkReturns() = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        val koin = signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        val (chat, chatId) = openChatFrom(anna, me)
        val messages = koin.get<PDatabase>().messageDao()
        await { chat.findViewById<View>(R.id.input_main)?.takeIf { it.isShown } }

        reportNetwork(app, up = false)
        // Waiting for the session to go offline keeps the sends below from racing the change.
        await { !SessionModel.clientOnline }
        for (text in listOf("one", "two")) {
            chat.findViewById<EditText>(R.id.input_main_text_et).setText(text)
            tap(chat.findViewById(R.id.input_main_send_iv))
            await { onIo { messages.getVisibleMessages(chatId) }.any { it.body == text } }
        }

        reportNetwork(app, up = true)
        awaitOnline()
        await {
            // The clock advances on each round so work the app times by it can run.
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            onIo { messages.getVisibleMessages(chatId) }.filter { it.body in listOf("one", "two") }.all { it.smscMessageId != null }
        }
        // next drops frames of other types, so this reads the first two Msg_Ind texts in arrival
        // order.
        assertEquals(listOf("one", "two"), listOf(anna.next("Msg_Ind")["text"].asString, anna.next("Msg_Ind")["text"].asString))
    }
}
