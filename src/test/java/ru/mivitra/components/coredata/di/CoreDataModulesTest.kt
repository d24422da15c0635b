/*
 * Starts Koin with the core data modules plus one in-memory database, then checks that the
 * providers those modules declare can be resolved and that the hindex provider stores a value and
 * reads it back. The database and the Koin context are built when the test instance is created, so
 * each test gets its own pair. The @After step then stops Koin before it closes the database.
 */
package ru.mivitra.components.coredata.di

import android.app.Application
import java.util.concurrent.Callable
import java.util.concurrent.Executors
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
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.notifications.api.provider.NotificationProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.components.coredata.db.PDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDataModulesTest {

    /**
     * The params ask for an in-memory database, and the Koin module below hands out this same
     * instance.
     */
    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false),
    )
    private val koin = startKoin {
        // The extra module binds the test's database, so any definition in the app modules that
        // resolves PDatabase gets this instance.
        modules(chigapCoreDataModules + module { single { db } })
    }.koin

    @After
    fun close() {
        // Koin is stopped first because startKoin throws if a global context is still running when
        // the next test instance is created.
        stopKoin()
        db.close()
    }

    @Test
    fun providersOfTheAppModulesShareTheOneDatabase() {
        // Resolving each provider throws, and so fails the test, if any dependency it needs is
        // missing from the modules. The returned values are not used.
        koin.get<ChatInfoProvider>()
        koin.get<MessageProvider>()
        koin.get<SettingsProvider>()
        koin.get<UserSessionProvider>()
        koin.get<NotificationProvider>()

        val hindex = koin.get<HIndexProvider>()
        // Both calls run on the same single worker thread, and get() blocks until each one
        // finishes, so the read starts only after the write has completed.
        val worker = Executors.newSingleThreadExecutor()
        worker.submit(Callable { hindex.setHIndex(HIndexItem(HIndexScope.ChatsList, 42)).blockingAwait() }).get()
        // The expected value is 42L because assertEquals compares boxed values, and getHIndex
        // yields a Long.
        assertEquals(42L, worker.submit(Callable { hindex.getHIndex(HIndexScope.ChatsList).blockingGet() }).get())
        worker.shutdown()
    }
}
