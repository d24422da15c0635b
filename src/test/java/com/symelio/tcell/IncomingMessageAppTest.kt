package com.symelio.tcell

import backend.BackendServer
import backend.RawSubscriber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.components.coredata.db.PDatabase

/**
 * With the app started and its user signed in, a message that another subscriber sends reaches the
 * app's own observers, which create the chat and store the message as incoming; shown in its open chat,
 * the message is stored as read.
 */
@RunWith(AppStartRunner::class)
class IncomingMessageAppTest {

    @Test
    fun aMessageFromTheBackendLandsInItsChat() = BackendServer().start(0).use { server ->
        val me = "992900000001"
        // Signing in as the registration screens do: the code goes by "SMS", then the session is kept.
        val koin = signIn(server, me)

        val other = RawSubscriber(server, "992900000002")
        other.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hello"}}""")
        val chatId = other.next("Msg_Rsp")["chat_id"].asLong

        val messages = koin.get<PDatabase>().messageDao()
        awaitTicking { onIo { messages.getVisibleMessages(chatId) }.isNotEmpty() }
        val stored = onIo { messages.getVisibleMessages(chatId) }.single()
        assertEquals(listOf("hello", "992900000002", true), listOf(stored.body, stored.senderUserMsisdn, stored.isIncoming))
        assertEquals(listOf("992900000002"), onIo { koin.get<ChatInfoProvider>().getChatInfo(chatId).blockingGet() }.participantsMsisdn)

        val chat = openChat(chatId)
        awaitTicking { chat.window.decorView.withText("hello")?.takeIf { it.isShown && it.height > 0 } }
        awaitTicking { onIo { messages.getVisibleMessages(chatId) }.single().status == MessageStatus.READ }
        assertEquals(0, onIo { messages.getChatUnreadMessagesCount(chatId) })
    }
}
