/*
 * Tests BlockingViewModel with a BlackListRepo built by fakeOf from method names mapped to
 * lambdas, and with an IconStatusObserver subclass that reports no statuses. One test loads the
 * blocked list and waits for a DataState carrying the contact's display name. The other counts the
 * open subscriptions to observeBlackList and checks that loading twice leaves exactly one.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui

import android.app.Application
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.settings.modules.blocking.domain.interactors.BlockingChatInteractor
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.BlackListRepo
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockingViewModelTest {

    @Test
    fun blockedUsersAreListedWithTheirNames() {
        // One contact flagged as blacklisted, with the display name Boris.
        val blocked = BriefContactDto(
            ContactXContactId(acpContactId = 0, srvContactId = ""), "992900000003", "+992 90 000 0003", "", "Boris",
            isTorronor = false, isImplicit = false, isBlackListed = true, isChatBot = false,
        )
        // Only these two methods get answers: observeBlackList emits the contact, and
        // requestAndUpdateBlackList emits its number.
        val blackList = fakeOf<BlackListRepo>(
            "observeBlackList" to { Observable.just(listOf(blocked)) },
            "requestAndUpdateBlackList" to { Observable.just(listOf("992900000003")) },
        )
        // Statuses come as one empty map and nothing per number, and watch does nothing.
        val noStatuses = object : IconStatusObserver(fakeOf()) {
            override fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>> = Observable.just(emptyMap())
            override fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>> = Observable.never()
            override fun watch(msisdn: String) {}
        }
        val viewModel = BlockingViewModel(RuntimeEnvironment.getApplication(), BlockingChatInteractor(fakeOf(), blackList), noStatuses)
        val states = mutableListOf<ContactsViewState>()
        // observeForever records every state, not only the latest, so a DataState that passes
        // between other states is still caught.
        viewModel.states.observeForever { states += it }

        viewModel.onLoadBlockedChatUsers()
        // Polls every 20 ms for up to 10 s, idling the main looper each round so that posted
        // states reach the observer.
        val deadline = System.currentTimeMillis() + 10_000
        while (states.none { it is ContactsViewState.DataState } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // single fails when no DataState arrived and also when more than one did.
        val data = states.filterIsInstance<ContactsViewState.DataState>().single()
        assertEquals(listOf("Boris"), data.users.map { it.displayName })
    }

    @Test
    fun loadingAgainKeepsOneListSubscription() {
        // The counter goes up on each subscribe and down on each dispose, so it holds the number
        // of subscriptions still open.
        val live = AtomicInteger()
        val blackList = fakeOf<BlackListRepo>(
            "observeBlackList" to {
                // never keeps each subscription open until it is disposed.
                Observable.never<List<BriefContactDto>>().doOnSubscribe { live.incrementAndGet() }.doOnDispose { live.decrementAndGet() }
            },
        )
        val noStatuses = object : IconStatusObserver(fakeOf()) {
            override fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>> = Observable.just(emptyMap())
            override fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>> = Observable.never()
            override fun watch(msisdn: String) {}
        }
        val viewModel = BlockingViewModel(RuntimeEnvironment.getApplication(), BlockingChatInteractor(fakeOf(), blackList), noStatuses)

        // The screen loads on each start; here it is started twice.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With the io handler set to trampoline, work the view model puts on Schedulers.io() runs
        // on this thread before each call returns, so the count is final right after. The handler
        // is reset in finally.
        try {
            repeat(2) { viewModel.onLoadBlockedChatUsers() }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }

        // Two loads leave one open subscription, not two.
        assertEquals(1, live.get())
    }
}
