/*
 * Runs one Firebase data push for an incoming call through FcmMessagingService. Koin is started in
 * the constructor with the app's core data, notification and push handler modules. A test module
 * adds an in-memory PDatabase, named intent action strings and fakeOf objects for the backend and
 * chat services. The service is built with Robolectric and fed the push on a worker thread. The
 * test then checks the SipCallService start that the app recorded, and counts the setSessionMode
 * calls captured by the session fake. Koin keeps one global context, so close stops it before the
 * next test starts its own.
 */
package ru.mivitra.android.components.fcm.pushes

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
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
import ru.mivitra.android.components.fcm.pushes.di.fcmPushHandlerModule
import ru.mivitra.android.components.fcm.pushes.service.FcmMessagingService
import ru.mivitra.android.components.notifications.shared.di.NotificationsComponent
import ru.mivitra.android.components.notifications.shared.di.notificationManagerModule
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.calllib.service.SipCallService
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.core.features.session.PlibFeatureSupportToggles
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule
import ru.mivitra.shared.feature.toggles.FeatureFlag.DISABLED
import ru.mivitra.torronor.lib.android.mentions.utils.parser.repository.ContactRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallPushTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    private val sessionModes = mutableListOf<Any?>()

    init {
        startKoin {
            androidContext(app)
            modules(chigapCoreDataModules + acpRepoModule + notificationManagerModule + fcmPushHandlerModule + module {
                single { db }
                // Each name is bound under its own qualifier, with the name plus a test. prefix as
                // the value, so every action string is distinct.
                listOf(
                    "INTENT_ACTION_MISSED_CALL", "INTENT_ACTION_INCOMING_CALL", "INTENT_ACTION_OPEN_CHAT",
                    "INTENT_ACTION_CONTACT", "INTENT_CALLBACK_MISSED_CALL", "INTENT_CATEGORY_PUSHNOTIFIER",
                ).forEach { name -> single(named(name)) { "test.$name" } }
                single { NotificationsComponent.Config() }
                // All four plib feature toggles are DISABLED.
                single { PLibComponent.Config(1, "test", plibFeatureSupportToggles = PlibFeatureSupportToggles(DISABLED, DISABLED, DISABLED, DISABLED)) }
                single { SipCallComponent.Config(0, SipCallComponent.ActivateCallEvent.ON_PUSH, gsmCallsViaIp = false, appVersionCode = 1, appUserAgentString = "test") }
                single<FileManager> { fakeOf() }
                single<TorronorBackend.RegistrarService> { fakeOf() }
                // fakeOf takes pairs of a method name and a handler. This handler reads it[0], the
                // first argument of each setSessionMode call, and records it.
                single<TorronorBackend.SessionService> { fakeOf("setSessionMode" to { sessionModes.add(it[0]) }) }
                single<ChatSync> { fakeOf() }
                // The two BadgeCounterInteractor bindings are told apart only by their CALLS and
                // CHATS qualifiers.
                single<BadgeCounterInteractor>(named("CALLS")) { fakeOf() }
                single<BadgeCounterInteractor>(named("CHATS")) { fakeOf() }
                // This is a factory, not a single, so each lookup creates a new ContactRepository
                // fake.
                factory<ContactRepository> { fakeOf() }
                single { NotificationsSettingsInteractor(get()) }
            })
        }
    }

    @After
    fun close() {
        // Koin is global; stopping it here lets the next test instance call startKoin again.
        stopKoin()
        db.close()
    }

    @Test
    fun incomingCallPushStartsTheCallService() {
        val message = RemoteMessage.Builder("test").setData(
            mapOf("category_ext" to "NEW_CALL", "sip_call_id" to "call-1", "a" to "992900000002"),
        ).build()
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

        // FCM hands pushes over on a worker thread; the database refuses the main one.
        val thread = Executors.newSingleThreadExecutor()
        // get() blocks until the push is handled and rethrows any failure from the worker, so the
        // asserts below see finished work.
        thread.submit { service.onMessageReceived(message) }.get()
        thread.shutdown()

        // nextStartedService is null if no service was started, and the next line then fails on
        // the null intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(SipCallService::class.java.name, started.component?.className)
        // The action, the sipCallId extra and the callerMsisdn extra are checked against the
        // sip_call_id and a values in the push data.
        assertEquals("torronor:incall_by_push", started.action)
        assertEquals("call-1", started.getStringExtra("sipCallId"))
        assertEquals("992900000002", started.getStringExtra("callerMsisdn"))
        // Exactly one setSessionMode call is expected while the push is handled.
        assertEquals(1, sessionModes.size)
    }
}
