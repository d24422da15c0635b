/*
 * Registers with Koin the objects that handle incoming FCM pushes: token managers, one worker per
 * push kind, the interactors and parsers those workers need, and a router. The workers are
 * collected into a single PushController, so each `single` worker is built once and shared, and
 * `factory` workers are built once for that controller. The chats and calls badge counters come
 * from the global Koin context under the qualifiers "CHATS" and "CALLS", and are fed into badge,
 * call log and missed-call code. PushParser takes an `allParticipants` parameter at resolution
 * time and forwards it to the MessageParser it wraps.
 */
package ru.mivitra.android.components.fcm.pushes.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import ru.mivitra.android.components.fcm.pushes.PushController
import ru.mivitra.android.components.fcm.pushes.PushTokenManager
import ru.mivitra.android.components.fcm.pushes.interactors.CacheInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.WakeLockInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.fcm.pushes.parser.PushParser
import ru.mivitra.android.components.fcm.pushes.parser.PushTypeParser
import ru.mivitra.android.components.fcm.pushes.parser.LegacyPushTypeParser
import ru.mivitra.android.components.fcm.pushes.plib.PushnotifierTokenManager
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
import ru.mivitra.android.components.fcm.pushes.push.legacy.LegacyMessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.legacy.LegacyMissedCallCounterUseCase
import ru.mivitra.android.components.fcm.pushes.push.legacy.LegacyMissedSipCallPushWorker
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeSettingsValueSource
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser

val legacyFcmPushHandlerModule: Module = module {

    // Goes through KoinJavaComponent to the global context rather than this definition's scope,
    // resolving again on each call; Koin throws if no BadgeCounterInteractor is declared under
    // this qualifier.
    fun chatsBadgeCounter(): BadgeCounterInteractor =
        KoinJavaComponent.get(BadgeCounterInteractor::class.java, named("CHATS"))

    fun callsBadgeCounter(): BadgeCounterInteractor =
        KoinJavaComponent.get(BadgeCounterInteractor::class.java, named("CALLS"))

    single { PushnotifierTokenManager() }

    // Hands the application context, not the Application, to PushTokenManager, together with the
    // stored push preferences and the backend push service.
    single {
        val application = androidApplication().applicationContext
        val preferences: PushnotifierPreferences = get()
        val pushService: TorronorBackend.PushService = get()
        PushTokenManager(application, preferences, pushService)
    }

    // PushController takes its workers by position, so the argument order below must follow its
    // constructor; it differs from the resolution order above (the cloud message worker is
    // resolved last but passed third).
    single {
        // Workers are resolved in this order before being passed to the controller
        val badgeCounterPushWorker = get<BadgeCounterPushWorker>()
        val messagePushWorker = get<MessagePushWorker>()
        val missedSipCallPushWorker = get<MissedSipCallPushWorker>()
        val incomingSipCallPushWorker = get<IncomingSipCallPushWorker>()
        val incomingSipConfCallPushWorker = get<IncomingSipConfCallPushWorker>()
        val answeredSipCallPushWorker = get<AnsweredSipCallPushWorker>()
        val contactPushWorker = get<ContactPushWorker>()
        val answeredSipConfCallPushWorker = get<AnsweredSipConfCallPushWorker>()
        val missedSipConfCallPushWorker = get<MissedSipConfCallPushWorker>()
        val cloudMessagePushWorker = get<CloudMessagePushWorker>()
        PushController(
            badgeCounterPushWorker,
            messagePushWorker,
            cloudMessagePushWorker,
            missedSipCallPushWorker,
            incomingSipCallPushWorker,
            incomingSipConfCallPushWorker,
            answeredSipConfCallPushWorker,
            missedSipConfCallPushWorker,
            answeredSipCallPushWorker,
            contactPushWorker
        )
    }

    single {
        ContactPushWorker(
            get(),
            get()
        )
    }

    // The third and fifth arguments must be the qualified calls and chats counters; a bare get()
    // here would only find an unqualified BadgeCounterInteractor.
    single {
        BadgeCounterPushWorker(
            get(),
            get(),
            callsBadgeCounter(),
            get(),
            chatsBadgeCounter()
        )
    }

    single {
        IncomingSipCallPushWorker(
            get(),
            get(),
            get(),
            get()
        )
    }

    // As a factory, each resolution creates a new worker; the only consumer here is the single
    // PushController, which resolves it once.
    factory {
        IncomingSipConfCallPushWorker(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Bound to the interface type, so callers must ask for MissedSipConfCallPushWorker; a request
    // for ActualMissedSipConfCallPushWorker does not match this definition.
    factory<MissedSipConfCallPushWorker> {
        ActualMissedSipConfCallPushWorker(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory {
        AnsweredSipConfCallPushWorker(
            get(),
            get(),
            get(),
        )
    }

    // Anyone resolving MessagePushWorker gets the legacy implementation and shares one instance
    // with the controller.
    single<MessagePushWorker> {
        LegacyMessagePushWorker(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    single<CloudMessagePushWorker> { DefaultCloudMessagePushWorker(get()) }

    // As with the message worker, the missed-call interface is served by the legacy class as one
    // shared instance.
    single<MissedSipCallPushWorker> {
        LegacyMissedSipCallPushWorker(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single {
        AnsweredSipCallPushWorker(
            get(),
            get(),
            get()
        )
    }

    // Uses the qualified calls counter, so call-log updates and the missed-call counter below act
    // on the same badge.
    factory {
        CallLogInteractor(
            get(),
            callsBadgeCounter()
        )
    }

    factory {
        PushSettingsInteractor(
            get(),
            get()
        )
    }

    // Both interactors take the Application and are rebuilt on every injection.
    factory { WakeLockInteractor(androidApplication()) }
    factory { ShortcutBadgerInteractor(androidApplication()) }
    factory {
        CacheInteractor(
            get()
        )
    }

    // A single with a parameter is built only once, so the `allParticipants` value from whichever
    // call resolves it first is the one kept; later parameters do not rebuild it. The value is
    // passed on as the definition parameter of the MessageParser's dependency.
    single { (allParticipants: String) ->
        PushParser(
            get(),
            get(),
            MessageParser(
                get { DefinitionParameters(listOf(allParticipants)) }
            ),
            get()
        )
    }

    //Single
    single { PushRouter(androidApplication()) }

    // Push type detection uses the legacy parser.
    single<PushTypeParser> {
        LegacyPushTypeParser(
            get()
        )
    }

    // Built fresh on each injection from the calls counter and a settings-backed value source
    // keyed by the given preference string.
    factory<MissedCallCounterUseCase> {
        LegacyMissedCallCounterUseCase(
            callsBadgeCounter(),
            BadgeSettingsValueSource(
                get(),
                "ru.mivitra.coredata.BADGE_TOTAL_MISSED_CALLS",
            )
        )
    }
}
