/*
 * Declares a Koin module that registers RbGroupProfileInteractor and resolves its thirteen
 * constructor arguments from the Koin graph. Twelve come from typed get() lookups, and the
 * application context comes from androidApplication(). The interactor can therefore be created
 * only when the Koin setup supplies an Android application and a binding for each listed type.
 */
package ru.mivitra.rbgroupchatprofile.domain.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.torronor.core.repo.contact.ContactsRepo
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.rbgroupchat.domain.RbPhotoFileProvider
import ru.mivitra.rbgroupchatprofile.core.RbContactProfileComponent
import ru.mivitra.rbgroupchatprofile.domain.RbGroupProfileInteractor
import ru.mivitra.rbgroupchatprofile.domain.provider.RbContactChatDataProvider

val rbContactProfileDomainModule: Module = module {
    // With single, Koin builds the interactor once, on its first request, and gives every later
    // caller that same instance.
    single {
        // The arguments are positional, so their order must match the constructor's parameter
        // order. The explicit type on each get picks which binding is resolved.
        RbGroupProfileInteractor(
            get<RbContactChatDataProvider>(),
            get<SettingsProvider>(),
            get<ChatInfoProvider>(),
            get<ContactsRepo>(),
            get<ChatInteractor>(),
            get<TorronorBackend.ChatService>(),
            get<FileManager>(),
            get<UserSessionProvider>(),
            get<RbPhotoFileProvider>(),
            androidApplication(),
            get<ChatSharedContentProvider>(),
            get<RbContactProfileComponent.Config>(),
            get<IconStatusObserver>()
        )
    }
}
