/*
 * Runs the badge counter interactors from domainInteractorsBadgesInteractorModule against an
 * in-memory PDatabase and two proxy fakes of the backend services, resolving each counter from
 * Koin by qualifier name. The chats counter must sum the unread counts of chats not marked
 * deleted. The calls counter must take the backend's missed-call count and cache it as a General
 * setting. It must keep the last value when the backend request fails, and reset must zero it
 * either locally only or also on the backend and in the cache. All blocking database work goes
 * through one worker thread.
 */
package ru.mivitra.component.domain.interactor.badges

import android.app.Application
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.di.domainInteractorsBadgesInteractorModule
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeCountersTest {

    /**
     * A fresh in-memory database for each test instance; tearDown closes it.
     */
    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false),
    )
    /**
     * A single thread, so every io call runs in submission order and finishes before the test
     * moves on.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val settings = DbSettingsProvider(db)

    /** Missed calls as the backend counts them; null makes the request fail. */
    private var backendMissedCalls: Long? = 0
    /**
     * Counts the calls to clearMissedCalls made by reset.
     */
    private var backendCleared = 0

    /**
     * The fake answers only getCallsBadge and reads backendMissedCalls on each call, so a test can
     * change the answer between refreshes. A null value makes it emit an error instead of a count.
     */
    private val sipService = fakeOf<TorronorBackend.SipService>("getCallsBadge" to {
        backendMissedCalls?.let { Single.just(it) } ?: Single.error<Long>(IllegalStateException("offline"))
    })
    /**
     * Any PushService call other than clearMissedCalls throws UnsupportedOperationException
     * through fakeOf.
     */
    private val pushService = fakeOf<TorronorBackend.PushService>("clearMissedCalls" to { backendCleared++; Unit })

    /**
     * Koin starts while the instance is constructed, and JUnit builds a new instance for each
     * test, so every test gets its own container, stopped in tearDown.
     */
    private val koin = startKoin {
        modules(domainInteractorsBadgesInteractorModule, module {
            single<ChatInfoProvider> { DbChatInfoProvider(db) }
            single<SettingsProvider> { settings }
            single { sipService }
            single { pushService }
        })
    }.koin

    /**
     * Runs the block on the worker and waits. A failure surfaces from Future.get wrapped in an
     * ExecutionException.
     */
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    /**
     * Counters are bound under qualifier names; these tests use "CHATS" and "CALLS".
     */
    private fun counter(name: String): BadgeCounterInteractor = koin.get(named(name))

    /**
     * Blocks until observe emits and returns that first value.
     */
    private fun BadgeCounterInteractor.value() = observe().blockingFirst()

    private fun cachedMissedCalls() = io {
        // Reads the cached setting directly, bypassing the interactor, to check what it persisted.
        settings.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.BADGE_TOTAL_MISSED_CALLS")
            .map { it.value }.blockingGet()
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        worker.shutdown()
    }

    @Test
    fun chatsCounterSumsTheUnreadMessagesOfChatsNotDeleted() {
        val chats = DbChatInfoProvider(db)
        io {
            chats.saveChats(listOf(
                ChatInfo(chatId = 1, chatType = ChatType.PRIVATE, chatTitle = "a", unreadMessagesCount = 3),
                ChatInfo(chatId = 2, chatType = ChatType.GROUP, chatTitle = "b", unreadMessagesCount = 4),
                ChatInfo(chatId = 3, chatType = ChatType.GROUP, chatTitle = "c", unreadMessagesCount = 5, isDeleted = true),
            )).blockingAwait()
        }

        val chatsCounter = counter("CHATS")
        // Expected 7 = 3 + 4 from chats 1 and 2. The 5 unread of chat 3 are left out because it is
        // marked deleted.
        io { chatsCounter.refresh().blockingAwait() }

        assertEquals(7, chatsCounter.value())
    }

    @Test
    fun missedCallsComeFromTheBackendAndTheCacheStandsInWhileItIsUnreachable() {
        val calls = counter("CALLS")
        backendMissedCalls = 2
        io { calls.refresh().blockingAwait() }
        assertEquals(2, calls.value())
        assertEquals("2", cachedMissedCalls())

        backendMissedCalls = null
        io { calls.refresh().blockingAwait() }
        // The failed request leaves the counter at 2, the last count the backend gave.
        assertEquals(2, calls.value())

        // With updateInDB = false, reset zeros the observed value without calling the backend.
        calls.reset(updateInDB = false)
        assertEquals(0, calls.value())
        assertEquals(0, backendCleared)

        // The default reset calls clearMissedCalls once and writes "0" to the cached setting.
        calls.reset()
        assertEquals(1, backendCleared)
        assertEquals("0", cachedMissedCalls())
    }
}
