/*
 * Stores two chats in an in-memory database and checks the chats list view model after a LoadChats
 * intent. The first state carrying a payload must list the chats newest first by sortTimestamp,
 * with loading finished. Koin holds only the core data modules and the database. The interactor
 * and view model are built by hand from these, from fakes, from a status observer with no statuses
 * and from a conference repository with an empty state map.
 */
package ru.mivitra.chatslist.presentation

import android.app.Application
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
import ru.mivitra.android.torronor.sip.api.conf.CallStates
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.chatslist.domain.ChatsListInteractor
import ru.mivitra.chatslist.presentation.mvi.ChatsListIntent
import ru.mivitra.chatslist.validators.FileSizeValidator
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatsListViewModelTest {

    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false),
    )
    /**
     * Koin starts when the instance is built; close() stops it and closes the database.
     */
    private val koin = startKoin { modules(chigapCoreDataModules + module { single { db } }) }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun chatsStoredInTheDatabaseAreListedNewestFirst() {
        val chats = koin.get<ChatInfoProvider>()
        chats.saveChats(
            listOf(
                ChatInfo(1L, ChatType.GROUP, "Team", historyIndex = 5, sortTimestamp = 100),
                ChatInfo(2L, ChatType.PRIVATE, "Anna", participantsMsisdn = listOf("992900000001"), sortTimestamp = 200),
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()
        // Gives one empty status map, never a per-number status, and ignores watch calls.
        val noStatuses = object : IconStatusObserver(fakeOf()) {
            override fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>> = Observable.just(emptyMap())
            override fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>> = Observable.never()
            override fun watch(msisdn: String) {}
        }
        val interactor = ChatsListInteractor(
            fakeOf(), chats, koin.get(), noStatuses,
            fakeOf<SipConfRepository>("observeAllStates" to { Observable.just(CallStates(emptyMap())) }),
        )
        val viewModel = ChatsListViewModel(interactor, koin.get(), fakeOf(), FileSizeValidator(1L), MessageParser(fakeOf()), fakeOf(), false)

        viewModel.postIntent(ChatsListIntent.LoadChats)
        // Waits up to 10 s for the first state with a payload, skipping earlier states without
        // one; the timeout makes a silent view model fail instead of hang.
        val state = viewModel.state.filter { it.payload != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertEquals(listOf("Anna", "Team"), state.payload!!.map { it.chatTitle })
        // The state with the payload must also have loading turned off.
        assertEquals(false, state.isChatsLoading)
    }
}
