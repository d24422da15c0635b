package ru.mivitra.feature.chat.chat

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModuleInternals
import ru.mivitra.component.domain.interactor.di.domainInteractorsNetworkInteractorModule
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.contactprofile.domain.GroupProfileInteractor
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.args.ChatStartFragmentArgs
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.di.chatLazyModule
import ru.mivitra.feature.chat.di.chatModule
import ru.mivitra.feature.chat.domain.navigation.ChatNavigator
import ru.mivitra.feature.chatcalendar.di.chatCalendarModule
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver

/** C1/C2: a chat of the database opens, and a typed text goes through the send queue into the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFragmentTest {

    /** The activity that hosts the chat screen; navigation is not part of this job. */
    class Host : AppCompatActivity(), ChatNavigator by fakeOf<ChatNavigator>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    private val worker = Executors.newSingleThreadExecutor()
    private val me = "992900000001"
    private val partner = "992900000002"

    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + domainInteractorsChatInteractorModule + domainInteractorsChatInteractorModuleInternals +
            domainInteractorsNetworkInteractorModule + chatModule + chatLazyModule + chatCalendarModule + module {
            single { db }
            single { ChatComponent.Config(enableSendingToGsmChannel = false) }
            single(named("MaxFileSizeToSendMessage")) { 100_000_000L }
            single<StickersDataSource> { fakeOf() }
            single<FileManager> { fakeOf() }
            single<SipConfRepository> { fakeOf() }
            single<TorronorBackend.MessageService> { fakeOf() }
            single<TorronorBackend.ChatService> { fakeOf() }
        })
    }.koin

    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        worker.shutdown()
    }

    /** Runs the main looper until [done] holds; Room and the send queue work on their own threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun typedTextIsSentAndShownInTheChat() {
        io {
            koin.get<UserSessionProvider>().createSession(me, "session", "device").blockingGet()
            koin.get<ChatInfoProvider>().saveChats(
                listOf(ChatInfo(chatId = 7, chatType = ChatType.PRIVATE, chatTitle = "Ann", participantsMsisdn = listOf(partner)))
            ).blockingAwait()
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatFragment.newInstance(ChatStartFragmentArgs(7, null, false, null, false, -1, -1, -1, null, null, null)))
            .commitNow()
        val list = host.findViewById<RecyclerView>(R.id.messages_rv)

        host.findViewById<TextView>(R.id.input_main_text_et).text = "hello Ann"
        waitFor { host.findViewById<android.view.View>(R.id.input_main_send_iv).isEnabled }
        host.findViewById<android.view.View>(R.id.input_main_send_iv).performClick()

        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        val sent = io { db.messageDao().getVisibleMessages(7) }.single()
        assertEquals("hello Ann", sent.body)
        assertEquals(MessageStatus.OUTGOING, sent.status)
        assertEquals("", host.findViewById<TextView>(R.id.input_main_text_et).text.toString())
    }
}
