/*
 * Checks that SearchInteractor puts group chats matched by title and chats matched by message text
 * into separate result lists, using a real in-memory PDatabase. The interactor is built on
 * DbSmartSearchProvider and DbContactsProvider, and both share that one database. All database
 * work runs on one worker thread through io: seeding the session, chats and message, then each
 * search. After each test the database is closed and the worker is shut down.
 */
package ru.mivitra.feature.search.interactors

import android.app.Application
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.contacts.impl.provider.DbContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.DbUserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.smartsearch.impl.provider.DbSmartSearchProvider
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.shared.android.lib.acp.repo.AcpLoader
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository

/** O1: global search finds group chats by title and chats by the words of their messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * inMemory = true asks for a database that is not backed by a file, and close() closes it
     * after the test.
     */
    private val db = PDatabase.getInstance(app, CoreDataParams("search", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * A single thread runs the blocks in the order they are submitted, so the seeding finishes
     * before the first search starts. An exception inside a block is rethrown by get() as an
     * ExecutionException.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val interactor = SearchInteractor(
        DbSmartSearchProvider(db.smartSearchDao(), db.fts4TriggersHelperDao()),
        DbContactsProvider(db, AndroidContactsRepository(AcpLoader(app.contentResolver)))
    )

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    @After
    fun close() {
        // The database is closed before the worker is shut down. Nothing is still queued by then,
        // because io waits for every block it submits.
        db.close()
        worker.shutdown()
    }

    @Test
    fun groupTitlesAndMessageWordsAreFound() {
        io {
            // The contact search reads the account's number from the session first.
            DbUserSessionProvider(db).createSession("79990000002", "session", "device").blockingGet()
            // There are two group chats, so the title search has a chat it must skip: "alpha" has
            // to select chat 7 and leave out "Family".
            DbChatInfoProvider(db).saveChats(
                listOf(
                    ChatInfo(chatId = 7, chatType = ChatType.GROUP, chatTitle = "Project Alpha"),
                    ChatInfo(chatId = 8, chatType = ChatType.GROUP, chatTitle = "Family")
                )
            ).blockingAwait()
            // Only chat 8 gets a message. Its word "lunch" appears in neither title, so the second
            // search can find it only through message text.
            db.insertMessageDao().insertMessageInList(
                Message(
                    chatId = 8, messageIndex = 1, senderUserMsisdn = "79990000001", isIncoming = true,
                    body = "lunch tomorrow at noon", sentUnixTimestampInMs = 1_000
                )
            )
        }

        // The 20-second timeout fails a search that never emits instead of hanging the test. The
        // lower-case query still finds "Project Alpha", so here the title match ignores case.
        val byTitle = io { interactor.search("alpha", app).timeout(20, TimeUnit.SECONDS).blockingGet() }
        assertEquals(listOf(7L), byTitle.chatTitleModels.map { it.id })
        // Chat 7 has no messages, so a title hit must not also show up as a message hit.
        assertTrue(byTitle.chatMessageModels.isEmpty())

        val byWord = io { interactor.search("lunch", app).timeout(20, TimeUnit.SECONDS).blockingGet() }
        assertEquals(listOf(8L), byWord.chatMessageModels.map { it.id })
        // "Family" does not contain "lunch", so the word search gives no title hit.
        assertTrue(byWord.chatTitleModels.isEmpty())
    }
}
