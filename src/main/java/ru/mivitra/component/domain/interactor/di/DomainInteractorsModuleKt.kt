@file:JvmName("DomainInteractorsModuleKt")

package ru.mivitra.component.domain.interactor.di

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.component.domain.interactor.api.ChatMissingContactsCreator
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
import ru.mivitra.component.domain.interactor.utils.plib.PlibOnlineValidator
import ru.mivitra.component.domain.interactor.utils.plib.PlibOnlineValidatorWithTimeout
import ru.mivitra.torronor.lib.android.utils.settings.NotificationSettingsUtils

val domainInteractorsChatInteractorModuleInternals: Module = module {
    // One shared factory instance for the whole container, while the handlers below are declared
    // with factory, so each resolution builds a fresh handler.
    single<ChatHandlerFactory> { ChatHandlerFactory(get(), get(), get(), get()) }
    factory<PrivateChatHandler> { PrivateChatHandler(get(), get(), get(), get()) }
    // Named arguments tie each value to its parameter, so reordering these lines changes nothing.
    factory<BotChatHandler> {
        BotChatHandler(
            chatInteractor = get(),
            chatInfoProvider = get(),
            contactsCreator = get(),
            notificationSettingsUtils = get(),
            messageReportProvider = get()
        )
    }
    factory<GroupChatHandler> {
        // Dependencies are resolved in this order before being passed on
        val chatInfoProvider = get<ChatInfoProvider>()
        val contactsCreator = get<ChatMissingContactsCreator>()
        val notificationSettingsUtils = get<NotificationSettingsUtils>()
        val chatInteractor = get<ChatInteractor>()
        val messageReportProvider = get<MessageReportProvider>()
        // The arguments are positional, so this call's order, not the order of the gets above,
        // decides which parameter receives each value.
        GroupChatHandler(chatInfoProvider, contactsCreator, chatInteractor, messageReportProvider, notificationSettingsUtils)
    }
    factory<DeletedChatHandler> { DeletedChatHandler(get()) }

    // Declared as factory, so each injection point gets its own validator with a five-minute
    // timeout on the io scheduler.
    factory<PlibOnlineValidator> { PlibOnlineValidatorWithTimeout(5, TimeUnit.MINUTES, Schedulers.io()) }
    factory<NotificationSettingsUtils> { NotificationSettingsUtils(get<SettingsProvider>()) }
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
    // Koin resolves the media transfer interactor lazily when this single is first requested, so
    // declaring it further down in the module is fine.
    single<SettingsInteractor> {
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
}
