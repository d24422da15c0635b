/*
 * Registers the blocking interactor in Koin as a single shared instance, with its contact service
 * and blacklist repository resolved by type through get().
 */
package ru.mivitra.settings.modules.blocking.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.settings.modules.blocking.domain.interactors.BlockingChatInteractor

/**
 * Модуль Koin для зависимостей модуля блокировки пользователей
 */
val settingsModulesBlockingDomainModule: Module = module {
    single {
        BlockingChatInteractor(
            get(),
            get()
        )
    }
}
