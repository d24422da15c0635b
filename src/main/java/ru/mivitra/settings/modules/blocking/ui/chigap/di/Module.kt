/*
 * Registers the blocking screen with Koin: a new BlockingFragment on each request, and a
 * BlockingViewModel built from the application plus two dependencies resolved by type.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.BlockingFragment
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.BlockingViewModel

val settingsModulesBlockingUiChigapModule = module {
    factory { BlockingFragment() }
    viewModel { BlockingViewModel(androidApplication(), get(), get()) }
}
