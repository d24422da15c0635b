/*
 * Registers with Koin how to build the blocking screen's view model from the Android application
 * and one dependency resolved from the graph.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.blocking.ui.ew.ui.BlockingViewModel

val settingsModulesBlockingUiEwModule = module {
    viewModel {
        BlockingViewModel(
            androidApplication(),
            get()
        )
    }
}
