/*
 * Runs the session view model over a real UserSessionInteractor. The interactor is wired to an
 * in-memory database from the core data Koin modules and to fake backend services that record
 * their calls. The test creates a session, checks that the view model reports it and signs out. It
 * then expects the language selector to start, the two backend calls in order and the stored
 * session to be gone, and a fresh check must report no session. Results come through the main
 * looper, so every read is polled after idling it. Koin and the database live per test instance
 * and are closed after each test.
 */
package ru.mivitra.torronor.appbase.viewmodel.session

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.components.fcm.pushes.PushTokenManager
import ru.mivitra.android.components.fcm.pushes.plib.PushnotifierTokenManager
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.external.PushnotifierMonitor
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.torronor.appbase.interactors.CleaningTasks
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * An in-memory database, so no session survives into another test instance.
     */
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    private val calls = mutableListOf<String>()
    /**
     * Each fake Completable adds its name only when subscribed. The list therefore shows the order
     * in which sign-out actually ran them.
     */
    private val backend = fakeOf<TorronorBackend.SessionService>(
        "goOffline" to { Completable.fromAction { calls += "goOffline" } },
        "plibAdapterReset" to { Completable.fromAction { calls += "plibAdapterReset" } },
    )
    /**
     * Koin is started in a field initializer, so close must stop it before the next test instance
     * starts it again.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + module {
            single { db }
            single { WorkManager.getInstance(app) }
            single { PushnotifierPreferences(app) }
            single { PushTokenManager(app, get(), fakeOf<TorronorBackend.PushService>()) }
        })
    }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun signingOutClearsTheSessionAndLeadsToLanguageSelection() {
        // As at the app's start: Firebase is up, so signing out also drops the push token.
        FirebaseApp.initializeApp(app)
        // WorkManager is initialized before the module's getInstance call is first resolved.
        WorkManager.initialize(app, Configuration.Builder().build())
        val sessions = koin.get<UserSessionProvider>()
        // The session is created on an io thread and blocked on, so it exists before
        // checkUserSession runs.
        sessions.createSession("992900000001", "session-1", "device-1").subscribeOn(Schedulers.io()).blockingGet()
        val viewModel = SessionViewModel(
            UserSessionInteractor(
                sessions,
                fakeOf("accountLogin" to { Completable.complete() }),
                backend,
                PushnotifierTokenManager(),
                PushnotifierMonitor(),
                app,
                fakeOf<CleaningTasks<Completable>>("invoke" to { Completable.complete() }),
                Intent(),
            )
        )

        viewModel.checkUserSession()
        assertEquals(SessionViewState.SessionExists, awaitState(viewModel))

        viewModel.finishSession()
        val started = await { shadowOf(app).nextStartedActivity }
        assertEquals(LanguageSelectorActivity::class.java.name, started.component?.className)
        // Both calls, in this order and once each; a missing or repeated call changes the list.
        assertEquals(listOf("goOffline", "plibAdapterReset"), calls)
        assertTrue(sessions.getSessionInfo().subscribeOn(Schedulers.io()).isEmpty.blockingGet())

        // Clearing the state makes awaitState wait for the new result rather than return the old
        // SessionExists.
        viewModel.observable.value = null
        viewModel.checkUserSession()
        assertEquals(SessionViewState.SessionNotExists, awaitState(viewModel))
    }

    private fun awaitState(viewModel: SessionViewModel) = await { viewModel.observable.value }

    /**
     * Runs up to 1000 rounds, about 10 s of sleeps in all. Each round idles the main looper and
     * then returns the first non-null read.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }
}
