/*
 * Feeds API Chat objects through ChatHandlerFactory from
 * domainInteractorsChatInteractorModuleInternals, then reads back the ChatInfo each handler wrote
 * to an in-memory PDatabase. The real database providers are wired next to proxy fakes that answer
 * just the calls named in the module, plus a bot config listing one bot number. One test checks
 * that private, bot and group chats are stored with their type, participants and counters. The
 * other checks that a second update of a group keeps a locally set read index while taking the new
 * unread count from the backend.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.contacts.repo.contactx.ContactXChatMissingContactsCreator
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.api.ChatMissingContactsCreator
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModuleInternals
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.bot.config.BotType
import ru.mivitra.torronor.shared.android.bot.config.ChatBotConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatHandlersTest {

    /**
     * A fresh in-memory database for each test instance; tearDown closes it.
     */
    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false),
    )
    private val worker = Executors.newSingleThreadExecutor()
    private val chats = DbChatInfoProvider(db)
    /**
     * The only number listed in BotConfig, so a private chat with this partner is stored as a bot
     * chat.
     */
    private val botMsisdn = "992900000999"

    private val koin = startKoin {
        modules(domainInteractorsChatInteractorModuleInternals, module {
            single<ChatInfoProvider> { chats }
            single<SettingsProvider> { DbSettingsProvider(db) }
            // getByMsisdns always yields an empty list; any other ContactsProvider call throws
            // UnsupportedOperationException.
            single<ContactsProvider> { fakeOf("getByMsisdns" to { Single.just(emptyList<Any>()) }) }
            // Answers no method at all, so any call the handlers made to it would throw
            // UnsupportedOperationException.
            single<MessageReportProvider> { fakeOf() }
            single<ChatMissingContactsCreator> { ContactXChatMissingContactsCreator() }
            // updateLastChatMessageIfNeeded completes at once; no other ChatInteractor method is
            // answered.
            single<ChatInteractor> { fakeOf("updateLastChatMessageIfNeeded" to { Completable.complete() }) }
            single<BotConfig> { BotConfig.Enabled(listOf(ChatBotConfig("Help", botMsisdn, "bot://avatar", BotType.JSON_V_1))) }
        })
    }.koin

    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    /**
     * Picks the handler for the chat's kind, runs its update, then reads the stored row back by
     * the chat id, all on the worker thread.
     */
    private fun sync(chat: Chat) = io {
        koin.get<ChatHandlerFactory>().createChatHandler(chat).update(chat).blockingAwait()
        chats.getChatInfo(chat.id).blockingGet()
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        worker.shutdown()
    }

    /**
     * A private chat whose partner is its only other member; only the id, the partner and the
     * unread count vary.
     */
    private fun private(id: Long, partner: String, unread: Long = 0) = Chat.Private(
        id = id, historyIndex = 7, lastMessage = null, msgLastIndex = 10, msgStartIndex = 1, msgFirstUnreadIndex = 9,
        unreadCounter = unread, deletedCounter = 0, readCounter = 0, finalCounter = 0, state = Chat.State.Ok,
        deletedHindex = 0, readHindex = 3, finalHindex = 0, replaceHindex = 0, totalMsgCounter = 10,
        originalId = id, mute = false, partnerMsisdn = partner,
    )

    /**
     * A muted group with two members, one of them its admin, and no first-unread index.
     */
    private fun group(id: Long, unread: Long) = Chat.Group(
        id = id, historyIndex = 5, lastMessage = null, msgLastIndex = 4, msgStartIndex = 1, msgFirstUnreadIndex = null,
        unreadCounter = unread, deletedCounter = 0, readCounter = 0, finalCounter = 0, state = Chat.State.Ok,
        deletedHindex = 0, readHindex = 0, finalHindex = 0, replaceHindex = 0, totalMsgCounter = 4,
        originalId = id, mute = true, description = "about", ownerMsisdn = "992900000002", chatAvatarId = 0,
        name = "Team", participantsMsisdn = listOf("992900000002", "992900000003"),
        adminsMsisdn = listOf("992900000002"), isLeft = false,
    )

    @Test
    fun eachKindOfRemoteChatIsWrittenByItsHandler() {
        val private: ChatInfo = sync(private(1, "992900000002", unread = 2))
        assertEquals(ChatType.PRIVATE, private.chatType)
        assertEquals(listOf("992900000002"), private.participantsMsisdn)
        assertEquals(2L, private.unreadMessagesCount)
        // Comparing with true treats a null isChatBot the same as false.
        assertFalse(private.isChatBot == true)

        val bot = sync(private(2, botMsisdn))
        // Same private shape as before; only the partner differs, and that alone makes the stored
        // chat a bot with the configured type.
        assertTrue(bot.isChatBot == true)
        assertEquals(BotType.JSON_V_1, bot.chatBotType)

        val group = sync(group(3, unread = 1))
        assertEquals(ChatType.GROUP, group.chatType)
        assertEquals("Team", group.chatTitle)
        // The count matches the two numbers in participantsMsisdn.
        assertEquals(2, group.participantsCount)
        assertEquals(listOf("992900000002"), group.administratorsMsisdn)
    }

    @Test
    fun aLocalChatKeepsItsOwnIndexesWhenTheBackendUpdatesIt() {
        sync(group(3, unread = 1))
        // The read index is set locally to 42 after the first sync, while the chat from the
        // backend carries readHindex 0.
        io { chats.setReadHindex(3, 42).blockingAwait() }

        val updated = sync(group(3, unread = 5))

        // The second sync leaves the local 42 in place instead of writing the backend's 0, yet the
        // unread count moves from 1 to 5.
        assertEquals(42L, updated.readHindex)
        assertEquals(5L, updated.unreadMessagesCount)
    }
}
