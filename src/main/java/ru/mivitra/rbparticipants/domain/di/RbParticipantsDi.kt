/*
 * Declares a Koin module that registers RbParticipantsInteractor as a singleton, built from the
 * Android application and five dependencies looked up in the container by type.
 */
package ru.mivitra.rbparticipants.domain.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.rbparticipants.domain.RbParticipantsInteractor

/**
 * With override = false, Koin rejects a duplicate definition instead of replacing it;
 * createdAtStart = false defers construction until first request.
 */
val rbParticipantsDomainModule = module(
    override = false,
    createdAtStart = false,
) {

    // Every request gets the same instance, and each argument type must be registered in a loaded
    // module or resolution fails.
    single {
        RbParticipantsInteractor(
            androidApplication(),
            get<ContactXDCacheDao>(),
            get<ChatInfoProvider>(),
            get<UserSessionProvider>(),
            get<TorronorBackend.ChatService>(),
            get<IconStatusObserver>(),
        )
    }
}
