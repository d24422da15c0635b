/*
 * Declares the Koin graph for FCM push handling, with PushController at its root. PushController
 * gets one worker per push kind, and every worker is built from definitions in this module. The
 * workers draw on the interactors, PushRouter and parsers declared here, and on providers
 * registered in other modules. The two badge counters are not resolved through this module's
 * scope. Instead, callsBadgeCounter and chatsBadgeCounter fetch them from the global Koin context
 * by the "CALLS" and "CHATS" qualifiers, so both qualified BadgeCounterInteractor definitions must
 * be loaded before any worker that uses them is first built.
 */
package ru.mivitra.android.components.fcm.pushes.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import ru.mivitra.android.components.fcm.pushes.PushController
import ru.mivitra.android.components.fcm.pushes.PushTokenManager
import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.WakeLockInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.fcm.pushes.parser.PushParser
import ru.mivitra.android.components.fcm.pushes.parser.PushTypeParser
import ru.mivitra.android.components.fcm.pushes.parser.CategoryExtPushTypeParser
import ru.mivitra.android.components.fcm.pushes.plib.PushnotifierTokenManager
import ru.mivitra.android.components.fcm.pushes.push.ActualMessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.ActualMissedCallCounterUseCase
import ru.mivitra.android.components.fcm.pushes.push.ActualMissedSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.ActualMissedSipConfCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.AnsweredSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.AnsweredSipConfCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.BadgeCounterPushWorker
import ru.mivitra.android.components.fcm.pushes.push.CloudMessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.ContactPushWorker
import ru.mivitra.android.components.fcm.pushes.push.DefaultCloudMessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.IncomingSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.IncomingSipConfCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.MessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.MissedCallCounterUseCase
import ru.mivitra.android.components.fcm.pushes.push.MissedSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.MissedSipConfCallPushWorker
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeSettingsValueSource
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.torronor.lib.android.mentions.utils.parser.repository.ContactRepository

/**
 * DI модуль обработки пушей для fcm
 */
val fcmPushHandlerModule = module {
    // The token manager is a singleton built on the application context, so it does not hold an
    // activity.
    single<PushTokenManager> {
        PushTokenManager(
            context = androidApplication().applicationContext,
            pushesPrefs = get(),
            pushService = get()
        )
    }
    // region Actual Workers
    single<PushnotifierTokenManager> { PushnotifierTokenManager() }
    // Arguments are positional and must follow the PushController constructor order. Because this
    // is a single, each worker is captured once, when the controller is first resolved. The three
    // conference workers are declared as factory, yet the controller keeps the one instance it
    // received for its whole lifetime.
    single {
        PushController(
            get<BadgeCounterPushWorker>(), // отдельный воркер для счетчика бейджей
            get<MessagePushWorker>(),
            get<CloudMessagePushWorker>(),
            get<MissedSipCallPushWorker>(),
            get<IncomingSipCallPushWorker>(),
            get<IncomingSipConfCallPushWorker>(),
            get<AnsweredSipConfCallPushWorker>(),
            get<MissedSipConfCallPushWorker>(),
            get<AnsweredSipCallPushWorker>(),
            get<ContactPushWorker>()
        )
    }
    // Contact pushes only need the settings check and notification output, so no router or badge
    // dependencies are wired here.
    single {
        ContactPushWorker(
            pushSettingsInteractor = get<PushSettingsInteractor>(),
            notificationInteractor = get<NotificationProvider>()
        )
    }
    // Both notificationInteractor and notificationProvider come from the same
    // get<NotificationProvider>() lookup. missedCallsCounter takes the "CALLS" badge counter and
    // unreadCounter takes the "CHATS" one, so mixing up the two helpers would swap the badges.
    single {
        BadgeCounterPushWorker(
            notificationInteractor = get<NotificationProvider>(),
            shortcutBadgerInteractor = get<ShortcutBadgerInteractor>(),
            missedCallsCounter = callsBadgeCounter(),
            notificationProvider = get<NotificationProvider>(),
            unreadCounter = chatsBadgeCounter()
        )
    }
    // This worker is a single. Its conference counterpart below is a factory, so each lookup of
    // that one builds a new instance.
    single {
        IncomingSipCallPushWorker(
            router = get<PushRouter>(),
            wakeLockInteractor = get<WakeLockInteractor>(),
            settingProvider = get<SettingsProvider>(),
            torronorBackendSessionService = get<TorronorBackend.SessionService>()
        )
    }
    // Unlike the one-to-one call worker, this worker takes the SIP call config and no
    // SettingsProvider.
    factory {
        IncomingSipConfCallPushWorker(
            wakeLockInteractor = get<WakeLockInteractor>(),
            router = get<PushRouter>(),
            sipConfig = get<SipCallComponent.Config>(),
            torronorBackendSessionService = get<TorronorBackend.SessionService>()
        )
    }
    // Binds the MissedSipConfCallPushWorker type to its Actual implementation.
    // MissedCallCounterUseCase is a factory, so each new worker gets its own use case instance.
    factory<MissedSipConfCallPushWorker> {
        ActualMissedSipConfCallPushWorker(
            callLogInteractor = get<CallLogInteractor>(),
            notificationInteractor = get<NotificationProvider>(),
            shortcutBadgerInteractor = get<ShortcutBadgerInteractor>(),
            pushSettingsInteractor = get<PushSettingsInteractor>(),
            router = get<PushRouter>(),
            missedCallCounterUseCase = get<MissedCallCounterUseCase>()
        )
    }
    // This has the same dependency set as AnsweredSipCallPushWorker but is a factory rather than a
    // single.
    factory {
        AnsweredSipConfCallPushWorker(
            callLogInteractor = get<CallLogInteractor>(),
            shortcutBadgerInteractor = get<ShortcutBadgerInteractor>(),
            router = get<PushRouter>()
        )
    }
    // Binds the MessagePushWorker type to ActualMessagePushWorker, which reads the unread badge
    // through the "CHATS" counter.
    single<MessagePushWorker> {
        ActualMessagePushWorker(
            pushnotifierPreferences = get<PushnotifierPreferences>(),
            notificationInteractor = get<NotificationProvider>(),
            shortcutBadgerInteractor = get<ShortcutBadgerInteractor>(),
            pushSettingsInteractor = get<PushSettingsInteractor>(),
            chatInfoProvider = get<ChatInfoProvider>(),
            chatSync = get<ChatSync>(),
            wakeLockInteractor = get<WakeLockInteractor>(),
            messageProvider = get<MessageProvider>(),
            unreadCounter = chatsBadgeCounter()
        )
    }
    // The cloud-message worker wraps the MessagePushWorker singleton. As a result, the
    // controller's second and third arguments share one message worker instance.
    single<CloudMessagePushWorker> {
        DefaultCloudMessagePushWorker(messagePushWorker = get<MessagePushWorker>())
    }
    // The one-to-one missed-call worker takes the same dependencies as the conference variant but
    // is held as a singleton.
    single<MissedSipCallPushWorker> {
        ActualMissedSipCallPushWorker(
            callLogInteractor = get<CallLogInteractor>(),
            notificationInteractor = get<NotificationProvider>(),
            shortcutBadgerInteractor = get<ShortcutBadgerInteractor>(),
            pushSettingsInteractor = get<PushSettingsInteractor>(),
            router = get<PushRouter>(),
            missedCallCounterUseCase = get<MissedCallCounterUseCase>()
        )
    }
    // Answered calls only touch the call log, the badge and routing, so they take no notification
    // or settings dependencies.
    single {
        AnsweredSipCallPushWorker(
            callLogInteractor = get<CallLogInteractor>(),
            shortcutBadgerInteractor = get<ShortcutBadgerInteractor>(),
            router = get<PushRouter>()
        )
    }
    // endregion
    // region Interactors
    factory { CallLogInteractor(callLogProvider = get<CallLogProvider>(), badgeCounterInteractor = callsBadgeCounter()) }
    // This is a factory, so each worker that takes PushSettingsInteractor holds its own instance.
    factory {
        PushSettingsInteractor(
            contactsProvider = get<ContactsProvider>(),
            notificationsSettingsInteractor = get<NotificationsSettingsInteractor>()
        )
    }
    // Both this interactor and ShortcutBadgerInteractor get the Application object from
    // androidApplication(). That call fails if Koin was started without an Android context.
    factory { WakeLockInteractor(app = androidApplication()) }
    factory { ShortcutBadgerInteractor(androidApplication()) }
    // endregion
    // region PushParams
    factory<PushParser> { (allParticipants: String) ->
        PushParser(
            config = get<PushConfig>(),
            pushTypeParser = get<PushTypeParser>(),
            messageParser = MessageParser(contactRepository = get<ContactRepository> { parametersOf(allParticipants) }),
            sessionProvider = get<UserSessionProvider>()
        )
    }
    // PushRouter is shared by all call workers, because they all resolve this one singleton.
    single {
        PushRouter(context = androidApplication())
    }
    // PushParser pulls in this singleton parser. PushParser itself is a factory that needs one
    // String parameter, passed on to the ContactRepository lookup. Callers must therefore supply
    // it through parametersOf, or resolution of the destructured parameter fails.
    single<PushTypeParser> { CategoryExtPushTypeParser() }
    // endregion
    // region Utils
    factory<MissedCallCounterUseCase> {
        // The missed-call use case pairs the "CALLS" counter with a BadgeSettingsValueSource. That
        // source reads the given string key through SettingsProvider.
        ActualMissedCallCounterUseCase(
            missedCallsCounter = callsBadgeCounter(),
            callBadgeSettings = BadgeSettingsValueSource(
                get<SettingsProvider>(),
                "ru.mivitra.coredata.BADGE_TOTAL_MISSED_CALLS"
            )
        )
    }
    // endregion
}

/**
 * Performs a lookup in the global Koin context by type and the "CALLS" qualifier. It runs each
 * time a definition lambda calls it, not when the module is created. If Koin is not started, or no
 * definition with that qualifier exists, the call throws while the calling definition is being
 * resolved.
 */
private fun callsBadgeCounter() =
    KoinJavaComponent.get<BadgeCounterInteractor>(BadgeCounterInteractor::class.java, named("CALLS"))

/**
 * Works the same way as callsBadgeCounter but with the "CHATS" qualifier. It is used only by
 * BadgeCounterPushWorker and ActualMessagePushWorker.
 */
private fun chatsBadgeCounter() =
    KoinJavaComponent.get<BadgeCounterInteractor>(BadgeCounterInteractor::class.java, named("CHATS"))
