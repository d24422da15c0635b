/*
 * Exercises the shared-content screens on a named, file-backed PDatabase, with Koin running the
 * shared-content modules and fakeOf objects in place of file, network, message and contact access.
 * Messages for group chat 7 are written on a single worker thread. One test mounts the docs page
 * in a bare AppCompatActivity and polls its RecyclerView while pumping the main looper. The other
 * two take SharedContentInteractor from the SHARED_CONTENT_SCOPE scope and read its streams
 * directly. The lists fill asynchronously, so polling with deadlines is used throughout, and each
 * assert after a loop reports whatever arrived. close stops Koin, closes the database and shuts
 * the worker down.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.observers.TestObserver
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.ew.feature.sharedcontent.di.sharedContentEwModule
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.SharedContentType
import ru.mivitra.android.torronor.feature.sharedcontent.di.sharedContentModule
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.networking.NetworkTypeInteractor
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.repository.ContactRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedContentListTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("shared-content-test.db", inMemory = false, areDeletedMessagesVisible = false))
    /**
     * Every write goes through this one thread, and store blocks on it, so each store call has
     * finished before the test goes on.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val koin = startKoin {
        androidContext(app)
        // Only the listing is exercised: downloads, deletion and mentions are not reached.
        modules(chigapCoreDataModules + acpRepoModule + sharedContentModule + sharedContentEwModule + module {
            single { db }
            single { fakeOf<FileInteractor>() }
            single { fakeOf<NetworkTypeInteractor>() }
            single { fakeOf<MessageInteractor>() }
            factory { fakeOf<ContactRepository>() }
        })
    }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
        worker.shutdown()
    }

    /**
     * fileId is the index for file messages and 0 for text messages. The send time is the index in
     * seconds, given in milliseconds, so index 5 gives 5000 ms and a higher index is always a
     * later message.
     */
    private fun message(index: Long, body: String? = null, fileType: MessageFileType? = null, fileName: String? = null, fileLocalPath: String? = null) = Message(
        chatId = 7, messageIndex = index, senderUserMsisdn = "79990000001", isIncoming = true, existence = MessageExistence.EXISTS, body = body,
        fileType = fileType, fileId = if (fileType == null) 0 else index, fileName = fileName, fileLocalPath = fileLocalPath, sentUnixTimestampInMs = index * 1_000,
    )

    /** Stores a group chat 7 with the messages, sent by a known contact. */
    private fun store(vararg messages: Message) = worker.submit(Callable {
        // The sender's number goes through cacheDao before the chat and its messages are saved.
        db.cacheDao().provideByMsisdn("79990000001")
        // blockingAwait makes sure the chat row is saved before the messages for chat 7 are
        // inserted.
        DbChatInfoProvider(db).saveChats(listOf(ChatInfo(chatId = 7, chatType = ChatType.GROUP, chatTitle = "team"))).blockingAwait()
        db.insertMessageDao().insertMessagesInList(messages.toList())
    }).get()

    @Test
    fun mediaDocsAndLinksOfAGroupChatAreListed() {
        store(
            message(1, fileType = MessageFileType.IMAGE, fileName = "photo.jpg"),
            message(2, fileType = MessageFileType.BINARY, fileName = "report.pdf"),
            message(3, body = "see https://example.com/plan please"),
            message(4, body = "no link here"),
        )

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = koin.get<Fragment>(named("DocsContentFragment")) { parametersOf(ProfileScope.Group(7)) }
        // commitNow attaches the page at once, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The loop runs until two rows are laid out or ten seconds pass. Each round advances the
        // main looper by 50 ms so posted UI work runs, then sleeps so that work on other threads
        // can go on.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // A month header, then the one document.
        assertEquals(2, list.adapter!!.itemCount)
        // Child 1 is the row after the month header.
        assertEquals("report.pdf", list.getChildAt(1).findViewById<TextView>(R.id.name_tv).text.toString())

        // The page's interactor, shared through the screen's scope, lists the photo and the link too.
        val interactor = koin.getScope("SHARED_CONTENT_SCOPE_ID").get<SharedContentInteractor>()
        // timeout makes blockingFirst fail after ten seconds instead of hanging when no list is
        // emitted. Only the image, message 1, counts as media.
        assertEquals(listOf(1L), interactor.getMediaContent().timeout(10, TimeUnit.SECONDS).blockingFirst().map { it.id })
        val links = interactor.getLinksContent().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf(3L), links.map { it.id })
        // Only the link found in the body is kept, without the words around it; message 4 has no
        // link and is left out.
        assertEquals(listOf("https://example.com/plan"), links.single().links)
    }

    @Test
    fun aSearchedDocListStaysFilteredWhenTheChatChanges() {
        store(
            message(2, fileType = MessageFileType.BINARY, fileName = "report.pdf"),
            message(5, fileType = MessageFileType.BINARY, fileName = "notes.txt"),
        )
        // This uses the same scope id as the fragment's scope. parametersOf passes the group and
        // the string "all" to the interactor's definition.
        val interactor = koin.getOrCreateScope("SHARED_CONTENT_SCOPE_ID", named("SHARED_CONTENT_SCOPE"))
            .get<SharedContentInteractor> { parametersOf(ProfileScope.Group(7), "all") }
        // test() subscribes a TestObserver that records every emitted list, so later checks can
        // look only at what came after a given point.
        val docs = interactor.getDocsContent().test()
        // The expected order is 5 before 2, which puts the later message first.
        awaitIds(docs, listOf(5L, 2L))
        interactor.search("report")
        awaitIds(docs, listOf(2L))

        // seen counts the lists emitted before the new file, so only later emissions are checked
        // for a return of the unfiltered list.
        val seen = docs.valueCount()
        store(message(6, fileType = MessageFileType.BINARY, fileName = "report-2.pdf"))
        // report-2.pdf matches "report" as well, so the filtered list becomes 6 and 2, while
        // notes.txt (id 5) stays out.
        awaitIds(docs, listOf(6L, 2L))
        // The list before the search must not come back: give it a second to show up.
        val deadline = System.currentTimeMillis() + 1_000
        // The wait stops early as soon as any later list holds 5, so a failure is reported without
        // waiting out the full second.
        while (System.currentTimeMillis() < deadline && docs.values().drop(seen).none { list -> list.any { it.id == 5L } }) Thread.sleep(20)
        // Lists that hold 5 are kept as id lists, so a failing assert shows the offending
        // emissions.
        assertEquals(emptyList<List<Long>>(), docs.values().drop(seen).map { list -> list.map { it.id } }.filter { 5L in it })
    }

    private fun awaitIds(docs: TestObserver<List<DocsContent>>, ids: List<Long>) {
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for the latest emitted list to equal ids exactly, order included; earlier lists do
        // not count.
        while (docs.values().lastOrNull()?.map { it.id } != ids && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The assert runs even after a timeout, so a slow or wrong stream fails showing the last
        // list it gave.
        assertEquals(ids, docs.values().lastOrNull()?.map { it.id })
    }

    @Test
    fun selectAllTakesOnlyLoadedFilesAndSharingTakesOneKindMediaFirst() {
        store(
            message(1, fileType = MessageFileType.IMAGE, fileName = "a.jpg", fileLocalPath = "/files/a.jpg"),
            message(2, fileType = MessageFileType.VIDEO, fileName = "b.mp4"),
            message(3, fileType = MessageFileType.BINARY, fileName = "c.pdf", fileLocalPath = "/files/c.pdf"),
            message(4, body = "https://example.com"),
        )
        val interactor = koin.getOrCreateScope("SHARED_CONTENT_SCOPE_ID", named("SHARED_CONTENT_SCOPE"))
            .get<SharedContentInteractor> { parametersOf(ProfileScope.Group(7), "all") }
        // Each of the three streams is waited on for its first list before anything is selected.
        listOf(interactor.getMediaContent(), interactor.getDocsContent(), interactor.getLinksContent())
            .forEach { it.timeout(10, TimeUnit.SECONDS).blockingFirst() }

        // With nothing selected nothing is deleted, and the backend is not asked.
        assertEquals(false, interactor.deleteSelectedSharedContent(0).blockingGet())

        interactor.selectAll().blockingAwait()
        val selected = interactor.getSelectedContent().blockingFirst()
        // The video is not downloaded yet, so it stays out.
        assertEquals(setOf(1L), selected.mediaIds)
        assertEquals(setOf(3L), selected.docIds)
        assertEquals(setOf(4L), selected.linkIds)
        // Media, docs and links are all selected, yet sharing returns only the MEDIA kind; docs
        // and links are left out of the share.
        val (type, messages) = interactor.shareSelectedSharedContent().blockingGet()
        assertEquals(SharedContentType.MEDIA, type)
        // Only message 1 is shared, because the video was never selected and the pdf and the link
        // are of other kinds.
        assertEquals(listOf(1L), messages.map { it.messageIndex })
    }
}
