/*
 * Parses a message push and hands it straight to ActualMessagePushWorker, without going through
 * the messaging service. Koin is started while the test instance is built, and it supplies most
 * constructor arguments through koin.get(); the rest are built here or are fakeOf objects.
 * PushParser turns the RemoteMessage data into a DataPush. The worker runs it on a single worker
 * thread. The posted notification is then read from Robolectric's NotificationManager shadow under
 * id 7, which matches the g value in the data.
 */
package ru.mivitra.android.components.fcm.pushes

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Completable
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.WakeLockInteractor
import ru.mivitra.android.components.fcm.pushes.parser.PushParser
import ru.mivitra.android.components.fcm.pushes.parser.CategoryExtPushTypeParser
import ru.mivitra.android.components.fcm.pushes.push.ActualMessagePushWorker
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.di.NotificationsComponent
import ru.mivitra.android.components.notifications.shared.di.notificationManagerModule
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.core.features.session.PlibFeatureSupportToggles
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule
import ru.mivitra.shared.feature.toggles.FeatureFlag.DISABLED
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagePushTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * startKoin returns the KoinApplication, and keeping its koin lets the test resolve objects
     * directly.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(chigapCoreDataModules + acpRepoModule + notificationManagerModule + module {
            single { db }
            // These six strings are bound under their own qualifiers with a test. prefix, as in
            // the call push setup.
            listOf(
                "INTENT_ACTION_MISSED_CALL", "INTENT_ACTION_INCOMING_CALL", "INTENT_ACTION_OPEN_CHAT",
                "INTENT_ACTION_CONTACT", "INTENT_CALLBACK_MISSED_CALL", "INTENT_CATEGORY_PUSHNOTIFIER",
            ).forEach { name -> single(named(name)) { "test.$name" } }
            single { NotificationsComponent.Config() }
            single { PLibComponent.Config(1, "test", plibFeatureSupportToggles = PlibFeatureSupportToggles(DISABLED, DISABLED, DISABLED, DISABLED)) }
            single { SipCallComponent.Config(0, SipCallComponent.ActivateCallEvent.ON_PUSH, gsmCallsViaIp = false, appVersionCode = 1, appUserAgentString = "test") }
            single<FileManager> { fakeOf() }
            single<TorronorBackend.RegistrarService> { fakeOf() }
            single { NotificationsSettingsInteractor(get()) }
            single { PushSettingsInteractor(get(), get()) }
        })
    }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun messagePushIsParsedAndShownAsNotification() {
        // category_ext selects the push type through CategoryExtPushTypeParser. nickname and
        // message are expected to come out as the notification's title and text.
        val message = RemoteMessage.Builder("test").setData(
            mapOf(
                "category_ext" to "NEW_MISSED_MESSAGE", "g" to "7", "message_id" to "3", "sm_id" to "30",
                "a" to "992900000001", "nickname" to "Ann", "message" to "hello", "badge" to "2",
                "time" to "2026-12-15T10:00:00.000000Z",
            )
        ).build()
        // parse returns the general push type, and the cast further down fails if this data does
        // not give a MessageDataPush.
        val push = PushParser(koin.get(), CategoryExtPushTypeParser(), MessageParser(fakeOf()), koin.get()).parse(message)
        val worker = ActualMessagePushWorker(
            koin.get<PushnotifierPreferences>(), koin.get(), ShortcutBadgerInteractor(app), koin.get(), koin.get(),
            fakeOf(), WakeLockInteractor(app), koin.get(), fakeOf("refresh" to { Completable.complete() }),
        )

        // FCM hands pushes over on a worker thread; the database refuses the main one.
        val thread = Executors.newSingleThreadExecutor()
        // get() waits for the worker to finish and rethrows its errors, so the notification is
        // posted before it is looked up.
        thread.submit { worker(push as DataPush.MessageDataPush) }.get()

        // getNotification returns null when no notification has id 7, and the reads below then
        // throw.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Ann", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("hello", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        thread.shutdown()
    }
}
