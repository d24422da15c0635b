package ru.mivitra.component.domain.interactor.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeSettingsValueSource
import ru.mivitra.component.domain.interactor.badges.DefaultBadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.MissedCallsCounterBkendValueSource
import ru.mivitra.component.domain.interactor.badges.UnreadMsgsCounterDbValueSource
import ru.mivitra.component.domain.interactor.call.CallUpdateInteractor
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.helpers.DeleteAttachmentsInteractor

/**
 * override = true lets these definitions replace earlier bindings of the same types instead of
 * failing when modules load.
 */
val domainInteractorsChatInteractorModule = module(override = true) {

    single<MessageInteractor>(definition = MessageInteractorDefinition)

    // MessageInteractorDefinition resolves this binding, so this module must stay loaded alongside
    // it.
    single<DeleteAttachmentsInteractor>(definition = DeleteAttachmentsInteractorDefinition)

}

val domainInteractorsChatInteractorModuleInternals = module(createdAtStart = false) {
}


val domainInteractorsUserInteractorModule = module(override = true) {
}

val domainInteractorsNetworkInteractorModule = module {
}

val domainInteractorsSettingsInteractorModule = module {
}

val domainInteractorsCallInteractorModule = module {
    // Each get() is resolved by the type of the matching constructor parameter.
    single { CallUpdateInteractor(get(), get(), get()) }
}

/**
 * Both counters are bound to the same type, so the CHATS and CALLS qualifiers are the only thing
 * telling them apart; consumers must ask by name.
 */
val domainInteractorsBadgesInteractorModule = module {

    // счетчик непрочитанных сообщений, значение берется из БД
    single<BadgeCounterInteractor>(named("CHATS")) {
        val source = UnreadMsgsCounterDbValueSource(get<ChatInfoProvider>())
        // No settings source here, unlike CALLS.
        object : DefaultBadgeCounterInteractor(source, null) {}
    }

    // счетчик пропущенных звонков, значение берется с сервера и кэшируется в настройках
    single<BadgeCounterInteractor>(named("CALLS")) {
        val source = MissedCallsCounterBkendValueSource(
            get<TorronorBackend.SipService>(),
            get<TorronorBackend.PushService>()
        )
        val settingsSource = BadgeSettingsValueSource(
            get<SettingsProvider>(),
            "ru.mivitra.coredata.BADGE_TOTAL_MISSED_CALLS"
        )
        object : DefaultBadgeCounterInteractor(source, settingsSource) {}
    }
}
