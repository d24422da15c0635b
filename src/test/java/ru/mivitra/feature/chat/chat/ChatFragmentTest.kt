/*
 * Hosts ChatFragment in a plain Robolectric activity over a Koin graph made of the real chat,
 * domain and core-data modules. The graph also holds an in-memory Room database and backend
 * services whose network calls fail with IOException or never emit. Each test first writes a
 * session and private chat 7 on a worker thread, then adds the fragment, types text and taps send.
 * waitFor idles the main looper while Room and WorkManager work on their own threads. Every test
 * instance starts Koin and sets up WorkManager as it is built, and tearDown undoes both so that
 * the next instance can do the same.
 */
package ru.mivitra.feature.chat.chat

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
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
import ru.mivitra.android.torronor.app.domain.messaging.di.EwDomainMessagingComponent
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.domain.feature.contactx.repo.main.koinModule
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.di.domainInteractorsBadgesInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModuleInternals
import ru.mivitra.component.domain.interactor.di.domainInteractorsNetworkInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsUserInteractorModule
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
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule
import ru.mivitra.torronor.app.ew.shared.common.delegates.UserIconByComboStatusDelegate
import ru.mivitra.torronor.core.repo.contact.ContactsRepo
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.di.mentionsModule
import ru.mivitra.torronor.lib.android.status.icon.di.statusWithIconObserverModule
import ru.mivitra.torronor.lib.android.status.observer.di.userStatusObserverStubModule
import ru.mivitra.torronor.lib.android.status.text.di.userTextWithIconStatusObserverModule
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.caldav.utils.RRuleParser
import ru.mivitra.torronor.shared.android.caldav.utils.interactors.CalDavInteractor

/** C1/C2: a chat of the database opens, and a typed text goes through the send queue into the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFragmentTest {

    /** The activity that hosts the chat screen; navigation is not part of this job. */
    class Host : AppCompatActivity(), ChatNavigator by fakeOf<ChatNavigator>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompatActivity requires an
            // AppCompat theme when it builds its decor.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This database is bound into Koin below and closed in tearDown.
     */
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = true))
    /**
     * io runs blocking database calls on this single thread because Room rejects queries on the
     * main thread by default.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val me = "992900000001"
    private val partner = "992900000002"

    init {
        // WorkManager is one per process, and the tests of a sandbox share the process.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /** The backend is not reached: its requests fail as they do offline. */
    private val offline = Single.error<Any>(IOException("offline"))

    /**
     * Property initializers run in declaration order, so app, db and the WorkManager setup are
     * ready before this graph is built.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + domainInteractorsChatInteractorModule + domainInteractorsChatInteractorModuleInternals +
            domainInteractorsNetworkInteractorModule + domainInteractorsBadgesInteractorModule + domainInteractorsUserInteractorModule +
            EwDomainMessagingComponent.koinModule + ContactsRepo.koinModule + acpRepoModule + userStatusObserverStubModule +
            statusWithIconObserverModule + UserIconByComboStatusDelegate.koinModule + userTextWithIconStatusObserverModule +
            mentionsModule + chatModule + chatLazyModule + chatCalendarModule + module {
            single { db }
            single { ChatComponent.Config(enableSendingToGsmChannel = false) }
            // Named values that the chat modules look up by these qualifiers.
            single(named("MaxFileSizeToSendMessage")) { 20_971_520L }
            single(named("MaxLengthOutgoingMessage")) { 1900 }
            single<StickersDataSource> { fakeOf() }
            single<BotConfig> { BotConfig.Disabled }
            single { CalDavInteractor(get(), RRuleParser(), get(), get(), get(), get()) }
            single { GroupProfileInteractor(fakeOf(), get(), get(), fakeOf(), get(), get(), get(), app) }
            single<FileManager> { fakeOf() }
            single<FileInteractor> { fakeOf() }
            // Each pair names a method of the fake and the block that answers it. Here the SIP
            // state stream never emits, so the screen sees no conference.
            single<SipConfRepository> { fakeOf("observeStateByChatId" to { Observable.never<Any>() }) }
            // Message history, chat info and unread counters all fail with the offline error.
            // Typing reports return nothing, and the typing stream never emits.
            single<TorronorBackend.MessageService> { fakeOf("messagesGetList" to { offline }) }
            single<TorronorBackend.ChatService> { fakeOf("chatGetInfo" to { offline }, "chatGetUnreadCounter" to { offline }, "chatReportTyping" to { }, "chatsObserveTyping" to { Observable.never<Any>() }) }
            single<TorronorBackend.SipService> { fakeOf() }
            single<TorronorBackend.PushService> { fakeOf() }
            single<TorronorBackend.ContactService> { fakeOf() }
            single<TorronorBackend.RegistrarService> { fakeOf() }
        })
    }.koin

    /**
     * Blocks the calling thread until the block finishes on the worker; a thrown exception
     * surfaces wrapped in an ExecutionException from Future.get.
     */
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    @After
    fun tearDown() {
        // Koin must be stopped here, because the next test instance calls startKoin while it is
        // built and Koin refuses a second start.
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        db.close()
        worker.shutdown()
    }

    /** Runs the main looper until [done] holds; Room and the send queue work on their own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 200 rounds of idling and a 25 ms sleep, about five seconds plus idle
        // time, then asserts the condition one last time so that a late success still passes.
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
            // The session and chat 7 must be in the database before the fragment is added, because
            // the screen loads the chat by that id.
            koin.get<UserSessionProvider>().createSession(me, "session", "device").blockingGet()
            koin.get<ChatInfoProvider>().saveChats(
                listOf(ChatInfo(chatId = 7, chatType = ChatType.PRIVATE, chatTitle = "Ann", participantsMsisdn = listOf(partner)))
            ).blockingAwait()
        }
        // setup() drives the activity through create, start and resume, so the fragment below is
        // added to a visible screen.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatFragment.newInstance(ChatStartFragmentArgs(7, null, false, null, false, -1, -1, -1, null, null, null)))
            .commitNow()
        val list = host.findViewById<RecyclerView>(R.id.messages_rv)

        host.findViewById<TextView>(R.id.input_main_text_et).text = "hello Ann"
        // The send button is enabled asynchronously after the text changes, so the click waits for
        // it.
        waitFor { host.findViewById<View>(R.id.input_main_send_iv).isEnabled }
        host.findViewById<View>(R.id.input_main_send_iv).performClick()

        waitFor { list.childCount == 1 }
        // findViewsWithText collects the views in the first row whose text contains the string,
        // and exactly one is expected.
        val row = ArrayList<View>().also { list.getChildAt(0).findViewsWithText(it, "hello Ann", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, row.size)
        assertEquals("", host.findViewById<TextView>(R.id.input_main_text_et).text.toString())
        // single() fails unless chat 7 holds exactly one visible message. Because the backend is
        // offline, its status stays OUTGOING.
        val stored = io { db.messageDao().getVisibleMessages(7) }.single()
        assertEquals(listOf("hello Ann", MessageStatus.OUTGOING), listOf(stored.body, stored.status))

        // The queue's worker, which hands the message to the plib, waits for the network.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Torronor:MessageSendWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
    }

    @Test
    fun theMessagesAreShownAgainWhenTheUserComesBackToTheChat() {
        io {
            koin.get<UserSessionProvider>().createSession(me, "session", "device").blockingGet()
            koin.get<ChatInfoProvider>().saveChats(
                listOf(ChatInfo(chatId = 7, chatType = ChatType.PRIVATE, chatTitle = "Ann", participantsMsisdn = listOf(partner)))
            ).blockingAwait()
        }
        // The controller is kept so that the screen can be paused and stopped at the end.
        val screen = Robolectric.buildActivity(Host::class.java).setup()
        val host = screen.get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatFragment.newInstance(ChatStartFragmentArgs(7, null, false, null, false, -1, -1, -1, null, null, null)))
            .commitNow()
        host.findViewById<TextView>(R.id.input_main_text_et).text = "hello Ann"
        waitFor { host.findViewById<View>(R.id.input_main_send_iv).isEnabled }
        host.findViewById<View>(R.id.input_main_send_iv).performClick()
        waitFor { host.findViewById<RecyclerView>(R.id.messages_rv).childCount == 1 }

        // Another screen opens over the chat, and back returns to it.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        // The replace is committed asynchronously, so this waits until the chat's views are gone.
        waitFor { host.findViewById<View>(R.id.messages_rv) == null }
        // The pop is also asynchronous. The safe call below covers the time before the chat's view
        // is recreated, and one row means the stored message was loaded again.
        host.supportFragmentManager.popBackStack()

        waitFor { host.findViewById<RecyclerView>(R.id.messages_rv)?.childCount == 1 }
        // The screen stops, which ends the search field's first debounced request before the next test.
        screen.pause().stop()
    }
}
