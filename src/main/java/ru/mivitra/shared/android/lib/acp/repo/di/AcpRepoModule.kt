/*
 * Koin singletons: an AcpLoader over the app ContentResolver, and an AndroidContactsRepository
 * whose constructor argument Koin resolves.
 */
package ru.mivitra.shared.android.lib.acp.repo.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.shared.android.lib.acp.repo.AcpLoader
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository

val acpRepoModule = module {
    single<AcpLoader> { AcpLoader(androidContext().contentResolver) }
    single { AndroidContactsRepository(get()) }
}
