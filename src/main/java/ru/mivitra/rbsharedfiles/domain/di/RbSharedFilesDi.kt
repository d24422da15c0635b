/*
 * Koin module that registers one RbSharedFilesInteractor, created lazily from the
 * RbSharedFilesProvider the graph supplies.
 */
package ru.mivitra.rbsharedfiles.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.rbsharedfiles.domain.RbSharedFilesInteractor

val rbSharedFilesDomainModule: Module = module(createdAtStart = false, override = false) {
    single { RbSharedFilesInteractor(get()) }
}
