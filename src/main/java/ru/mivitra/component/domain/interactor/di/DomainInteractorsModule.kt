/*
 * Registers the domain interactors with Koin as several modules: chat handlers and their helpers,
 * user, network type, settings, calls and badge counters. Each definition pulls its collaborators
 * from the graph with get(), so an instance is built only when it is first looked up. Singles
 * share one instance across the app, while factories hand out a fresh object on every lookup. The
 * two badge counters share a type and differ only by qualifier, so callers must name the one they
 * want.
 */
package ru.mivitra.component.domain.interactor.di

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.api.ChatMissingContactsCreator
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeSettingsValueSource
import ru.mivitra.component.domain.interactor.badges.DefaultBadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.MissedCallsCounterBkendValueSource
import ru.mivitra.component.domain.interactor.badges.UnreadMsgsCounterDbValueSource
import ru.mivitra.component.domain.interactor.call.CallUpdateInteractor
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.handlers.BotChatHandler
import ru.mivitra.component.domain.interactor.chat.handlers.ChatHandlerFactory
import ru.mivitra.component.domain.interactor.chat.handlers.DeletedChatHandler
import ru.mivitra.component.domain.interactor.chat.handlers.GroupChatHandler
import ru.mivitra.component.domain.interactor.chat.handlers.PrivateChatHandler
import ru.mivitra.component.domain.interactor.networking.DefaultNetworkTypeInteractor
import ru.mivitra.component.domain.interactor.networking.NetworkTypeInteractor
import ru.mivitra.component.domain.interactor.settings.MediaTransferSettingsInteractor
import ru.mivitra.component.domain.interactor.settings.SettingsInteractor
import ru.mivitra.component.domain.interactor.settings.impl.DefaultMediaTransferSettingsInteractor
import ru.mivitra.component.domain.interactor.settings.impl.DefaultSettingsInteractor
import ru.mivitra.component.domain.interactor.settings.interactors.SettingLoadingInteractor
import ru.mivitra.component.domain.interactor.user.DefaultUserInteractor
import ru.mivitra.component.domain.interactor.user.UserInteractor
import ru.mivitra.component.domain.interactor.utils.plib.PlibOnlineValidator
import ru.mivitra.component.domain.interactor.utils.plib.PlibOnlineValidatorWithTimeout
import ru.mivitra.torronor.lib.android.utils.settings.NotificationSettingsUtils

/**
 * With override enabled, definitions in this module may replace ones of the same type from modules
 * loaded earlier instead of raising a conflict.
 */
val domainInteractorsChatInteractorModule: Module =
    module(override = true, moduleDeclaration = DomainInteractorsChatInteractorModule)

/**
 * The handlers are factories, so each lookup builds a new handler, while the handler factory
 * itself is one shared instance.
 */
val domainInteractorsChatInteractorModuleInternals: Module = module(createdAtStart = false) {
    single<ChatHandlerFactory>(definition = ChatHandlerFactoryDefinition)
    factory<PrivateChatHandler>(definition = PrivateChatHandlerDefinition)
    factory<BotChatHandler>(definition = BotChatHandlerDefinition)
    factory<GroupChatHandler> {
        // Dependencies are resolved in this order before being passed on
        val chatInfoProvider = get<ChatInfoProvider>()
        val contactsCreator = get<ChatMissingContactsCreator>()
        val notificationSettingsUtils = get<NotificationSettingsUtils>()
        val chatInteractor = get<ChatInteractor>()
        val messageReportProvider = get<MessageReportProvider>()
        // The constructor takes its arguments in a different order than they were resolved: the
        // chat interactor comes third and the notification settings helper last, so any change
        // here must follow the constructor signature.
        GroupChatHandler(chatInfoProvider, contactsCreator, chatInteractor, messageReportProvider, notificationSettingsUtils)
    }
    // The type of the single argument is inferred from the DeletedChatHandler constructor.
    factory<DeletedChatHandler> { DeletedChatHandler(get()) }

    // As a factory, this gives each consumer its own validator, configured with a five minute
    // timeout and the io scheduler.
    factory<PlibOnlineValidator> { PlibOnlineValidatorWithTimeout(5, TimeUnit.MINUTES, Schedulers.io()) }
    factory<NotificationSettingsUtils> { NotificationSettingsUtils(get<SettingsProvider>()) }
}

/**
 * Override is enabled here too, so this UserInteractor binding may replace one declared earlier.
 */
val domainInteractorsUserInteractorModule: Module = module(override = true) {
    single<UserInteractor> {
        DefaultUserInteractor(
            get<TorronorBackend.ContactService>(),
            get<TorronorBackend.RegistrarService>()
        )
    }
}

val domainInteractorsNetworkInteractorModule: Module = module {
    single<NetworkTypeInteractor> {
        DefaultNetworkTypeInteractor(
            context = get(),
            settingsProvider = get()
        )
    }
}

val domainInteractorsSettingsInteractorModule: Module = module {
    single<SettingsInteractor> {
        // The media transfer interactor is declared below in the same module; Koin resolves it at
        // lookup time, so declaration order does not matter.
        DefaultSettingsInteractor(
            settingsProvider = get(),
            mediaTransferSettingsInteractor = get()
        )
    }
    single<MediaTransferSettingsInteractor> {
        DefaultMediaTransferSettingsInteractor(
            settingsProvider = get()
        )
    }
    // It is registered under its concrete class, since no interface type is given.
    single { SettingLoadingInteractor(get<SettingsProvider>()) }
}

val domainInteractorsCallInteractorModule: Module = module {
    // All three dependencies are resolved by the parameter types of the CallUpdateInteractor
    // constructor.
    single { CallUpdateInteractor(get(), get(), get()) }
}

val domainInteractorsBadgesInteractorModule: Module = module {

    // счетчик непрочитанных сообщений, значение берется из БД
    single<BadgeCounterInteractor>(named("CHATS")) {
        val source = UnreadMsgsCounterDbValueSource(get<ChatInfoProvider>())
        // The empty anonymous subclass is what gets instantiated; passing null as the second
        // argument leaves this counter without a settings-backed source.
        object : DefaultBadgeCounterInteractor(source, null) {}
    }

    // счетчик пропущенных звонков, значение берется с сервера и кэшируется в настройках
    single<BadgeCounterInteractor>(named("CALLS")) {
        val source = MissedCallsCounterBkendValueSource(
            get<TorronorBackend.SipService>(),
            get<TorronorBackend.PushService>()
        )
        // The string is the settings key under which this counter's value is kept; changing it
        // would stop values already stored from being read back.
        val settingsSource = BadgeSettingsValueSource(
            get<SettingsProvider>(),
            "ru.mivitra.coredata.BADGE_TOTAL_MISSED_CALLS"
        )
        object : DefaultBadgeCounterInteractor(source, settingsSource) {}
    }
}
