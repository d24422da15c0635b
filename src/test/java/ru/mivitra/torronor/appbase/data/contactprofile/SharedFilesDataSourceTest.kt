/*
 * Runs under Robolectric against a real file-backed PDatabase that is also offered to Koin.
 * startKoin loads the core-data, shared-files and app-base modules, so the SharedFilesInteractor
 * taken from Koin is wired through them. The test writes a private chat and three messages in that
 * chat off the test thread. It then reads the first emission of the interactor's stream for the
 * contact's ProfileScope. close must run after each test so the next test instance can start Koin
 * and open the database again.
 */
package ru.mivitra.torronor.appbase.data.contactprofile

import android.app.Application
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.contactprofile.sharedfiles.domain.SharedFilesInteractor
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.contactprofile.sharedfiles.sharedFilesModule
import ru.mivitra.torronor.appbase.di.appBaseModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedFilesDataSourceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Handed to Koin as a single in the module below, so the writes below and the interactor's
     * reads should go to this one database.
     */
    private val db = PDatabase.getInstance(app, CoreDataParams("shared-files-test.db", inMemory = false, areDeletedMessagesVisible = false))
    /**
     * Runs while the test instance is built; JUnit makes a new instance for each test, and Koin
     * can be started only once until stopKoin is called.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + sharedFilesModule + appBaseModule + module { single { db } })
    }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    /**
     * Builds an incoming message in chat 5 from the contact's number. With a file type, fileId
     * equals the timestamp, and the paths come from fileName: "a.jpg" gives /files/a.jpg and
     * /previews/a.jpg. Without a file type, fileId is 0 and the paths stay null.
     */
    private fun message(sent: Long, body: String? = null, fileType: MessageFileType? = null, fileName: String? = null) = Message(
        chatId = 5, senderUserMsisdn = "79990000002", isIncoming = true, existence = MessageExistence.EXISTS, body = body, fileType = fileType,
        fileId = if (fileType == null) 0 else sent, fileName = fileName, fileLocalPath = fileName?.let { "/files/$it" },
        filePreviewLocalPath = fileName?.let { "/previews/$it" }, sentUnixTimestampInMs = sent,
    )

    @Test
    fun aContactsFilesAreTheImagesAndVideosOfTheirPrivateChatNewestFirst() {
        // The writes run on a separate single-thread executor. get() blocks until both are done
        // and rethrows any failure from them.
        Executors.newSingleThreadExecutor().submit(Callable {
            koin.get<ChatInfoProvider>().createPrivateChat(
                ChatInfo(chatId = 5, chatType = ChatType.PRIVATE, chatTitle = "", participantsMsisdn = listOf("79990000002"))
            ).blockingAwait()
            // Timestamps 1000, 2000 and 3000: an image, a text-only message and a video.
            db.insertMessageDao().insertMessagesInList(listOf(
                message(1_000, fileType = MessageFileType.IMAGE, fileName = "a.jpg"),
                message(2_000, body = "hello"),
                message(3_000, fileType = MessageFileType.VIDEO, fileName = "b.mp4"),
            ))
        }).get()

        // The timeout fails the test after 10 seconds rather than letting it hang if the stream
        // never emits.
        val files = koin.get<SharedFilesInteractor>().getSharedFiles(ProfileScope.Contact(0, "79990000002"))
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Newest first: the video (sent at 3000) comes before the image (sent at 1000), and the
        // text-only message is dropped. The video carries both its preview and file paths; the
        // image carries only its file path.
        assertEquals(listOf(SharedFile.Video(3, "/previews/b.mp4", "/files/b.mp4"), SharedFile.Image(1, "/files/a.jpg")), files)
        // Another number has no chat, so no files.
        assertEquals(emptyList<SharedFile>(), koin.get<SharedFilesInteractor>().getSharedFiles(ProfileScope.Contact(0, "79990000003")).blockingFirst())
    }
}
