/*
 * Shows the chigap call log fragment in a Robolectric activity over an in-memory database with two
 * stored calls. It checks that the first tab lists only the IP call and the second tab lists only
 * the GSM call. Koin is started per test instance with the core data, status icon, call log and
 * chigap UI modules, plus singles for the database, a call update interactor, a status observer
 * with no statuses, an English locale and a notification clearer that does nothing. Rows are read
 * from the RecyclerView by polling, because the database delivers them off the main thread.
 */
package ru.mivitra.calllog.presentation.recycler.chigap

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.calllog.api.navigation.CallLogNavigator
import ru.mivitra.calllog.api.notifications.CallNotifications
import ru.mivitra.calllog.impl.adapter.chigap.R
import ru.mivitra.calllog.main.di.callLogModule
import ru.mivitra.calllog.presentation.recycler.chigap.di.chigapUiCallLogModule
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.component.domain.interactor.call.CallUpdateInteractor
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.torronor.app.ew.shared.common.delegates.UserIconByComboStatusDelegate
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.di.statusWithIconObserverModule
import ru.mivitra.torronor.lib.android.status.observer.api.UserStatusFilteringObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChigapCallLogFragmentTest {

    /** The screen's host: the main screen in the app. */
    class Host : AppCompatActivity(), CallLogNavigator {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so that AppCompat views inflate with the
            // app's style.
            setTheme(com.symelio.tcell.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        /**
         * The navigation callbacks do nothing; only the list is checked.
         */
        override fun contactSelected(contactId: Long?, msisdn: String) = Unit
        override fun gsmCallActionSelected(msisdn: String) = Unit
        override fun videoCallActionSelected(msisdn: String) = Unit
        override fun torronorActionSelected(msisdn: String) = Unit
        override fun dialerSelected() = Unit
        override fun groupChatSelected(chatId: Long) = Unit
        override fun callLogNavToChat(chatId: Long) = Unit
        override fun callLogNavStartConfCall(chatId: Long) = Unit
    }

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * Koin starts when the instance is built, so each test gets a fresh graph; close() stops it.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + statusWithIconObserverModule + UserIconByComboStatusDelegate.koinModule +
            callLogModule + chigapUiCallLogModule + module {
                single { db }
                single {
                    // The backend's call history does not answer here: the list is the database's.
                    CallUpdateInteractor(get(), get(), fakeOf<TorronorBackend.SipService>(
                        "getCallsHistory" to { Single.never<List<BackendCallHistoryItem>>() }
                    ))
                }
                single<UserStatusFilteringObserver> {
                    // observeCombo gives one empty status map, and watch does nothing.
                    fakeOf("observeCombo" to { Observable.just(emptyMap<String, ComboStatus>()) }, "watch" to { })
                }
                // The locale helper sees English as the selected language.
                single { LocaleHelper(fakeOf("getSelectedLang" to { LanguageSelectorInteractor.Language.ENGLISH })) }
                // Clearing call notifications does nothing here.
                single<CallNotifications> { fakeOf("clearCallNotifications" to { }) }
            })
    }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun callsStoredInTheDatabaseAreListedUnderTheirTab() {
        val calls = koin.get<CallLogProvider>()
        // The inserts run on a worker thread; get() waits for them and rethrows any failure as an
        // ExecutionException.
        val worker = Executors.newSingleThreadExecutor()
        worker.submit {
            // c1 is an incoming, unmissed audio call over IP with duration 65_000; c2 below is an
            // outgoing GSM call with 5_000.
            calls.addCall("c1", "992900000001", null, null, CallDirection.INCOMING, MediaType.AUDIO, false,
                CallChannel.IP, System.currentTimeMillis(), 65_000).blockingAwait()
            calls.addCall("c2", "992900000002", null, null, CallDirection.OUTGOING, MediaType.AUDIO, false,
                CallChannel.GSM, System.currentTimeMillis(), 5_000).blockingAwait()
        }.get()
        worker.shutdown()

        // setup() takes the activity through create, start and resume, so it is ready for a
        // fragment.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChigapCallLogFragment.newInstance()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.calls)

        // The first tab, the app's calls, is selected at the start.
        assertEquals(listOf("+992900000001"), shownNames(list, listOf("+992900000001")))
        // The list found earlier is read again after the tab switch, so the tab changes its rows
        // and not the view.
        host.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertEquals(listOf("+992900000002"), shownNames(list, listOf("+992900000002")))
    }

    /** Waits up to 5 s for the rows that the database loads on io threads; returns their names. */
    private fun shownNames(list: RecyclerView, expected: List<String>): List<String> {
        var names = emptyList<String>()
        // Up to 100 rounds of a main-looper idle and a 50 ms sleep, about 5 s in all.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only children the RecyclerView has laid out are read.
            names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.callee_name).text.toString() }
            if (names == expected) return names
            Thread.sleep(50)
        }
        // On timeout the last names read are returned, so the caller's assertEquals shows what was
        // on screen.
        return names
    }
}
