/*
 * Registers a Koin singleton that binds HIndexProvider to DbHIndexProvider, resolving its
 * HindexDbComponent from the container.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.impl.di

import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider
import ru.mivitra.android.torronor.core.db.mod.hindex.impl.provider.DbHIndexProvider

val coreDataModsHIndexProviderModule = module {
      single<HIndexProvider> { DbHIndexProvider(db = get()) }
    }
