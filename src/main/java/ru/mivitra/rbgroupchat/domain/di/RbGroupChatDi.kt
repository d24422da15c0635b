/*
 * Koin module that wires the group chat domain layer. It registers the interactor and its
 * photo-file and avatar helpers as singletons. The interactor's backend, session, contact cache
 * and file-manager dependencies come from other modules, and the Android application is passed in
 * last.
 */
package ru.mivitra.rbgroupchat.domain.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.rbgroupchat.domain.RbAvatarManager
import ru.mivitra.rbgroupchat.domain.RbGroupChatInteractor
import ru.mivitra.rbgroupchat.domain.RbPhotoFileProvider
import ru.mivitra.rbgroupchat.domain.data.RbAvatarManagerImpl
import ru.mivitra.rbgroupchat.domain.data.RbPhotoFileProviderImpl

/**
 * Fully qualified class name kept as a string constant; nothing in this module reads it.
 */
const val BEAN_FRAGMENT_CREATEGROUPCHAT = "ru.mivitra.rbgroupchat.ew.RbGroupChatFragment"

val rbGroupChatDomainModule = module {

    // Koin runs this factory on first request, so the providers declared below resolve even though
    // they come after it.
    single<RbGroupChatInteractor> {
        RbGroupChatInteractor(
            get<TorronorBackend.ChatService>(),
            get<ChatInfoProvider>(),
            get<UserSessionProvider>(),
            get<ContactXDCacheDao>(),
            get<FileManager>(),
            get<RbPhotoFileProvider>(),
            get<RbAvatarManager>(),
            androidApplication()
        )
    }

    // Both helpers are Kotlin objects, so each singleton is that one object instance.
    single<RbPhotoFileProvider> { RbPhotoFileProviderImpl }

    single<RbAvatarManager> { RbAvatarManagerImpl }
}
