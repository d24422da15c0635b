/*
 * Registers a Koin module that builds the transfer-rights interactor from three dependencies
 * resolved from the container.
 */
package ru.mivitra.rbtransferrights.domain.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.rbtransferrights.domain.RbTransferRightsInteractor

val rbTransferRightsDomainModule = module {
    // Koin's single creates one shared interactor on first request; each get fails at resolution
    // if its type isn't registered.
    single {
        RbTransferRightsInteractor(
            get<ContactXDCacheDao>(),
            get<ChatInfoProvider>(),
            get<TorronorBackend.ChatService>(),
        )
    }
}
