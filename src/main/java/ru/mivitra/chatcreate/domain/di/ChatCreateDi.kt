/*
 * Koin module for chat creation that registers the group-chat interactor and binds both data
 * interfaces to their singleton object implementations.
 */
package ru.mivitra.chatcreate.domain.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.chatcreate.domain.data.AvatarManager
import ru.mivitra.chatcreate.domain.data.AvatarManagerImpl
import ru.mivitra.chatcreate.domain.data.PhotoFileProvider
import ru.mivitra.chatcreate.domain.data.PhotoFileProviderImpl
import ru.mivitra.chatcreate.domain.interactors.CreateGroupChatInteractor

val chatCreateDomainModule = module {
    // Five constructor arguments are resolved from the Koin graph by type, plus the application
    // Context, and one instance is shared per container.
    single { CreateGroupChatInteractor(get(), get(), get(), get(), get(), androidApplication()) }
    single<PhotoFileProvider> { PhotoFileProviderImpl }
    single<AvatarManager> { AvatarManagerImpl }
}
