/*
 * Wires the sorting screen for Koin, handing each SortingViewModel the application and a
 * settings-backed interactor.
 */
package ru.mivitra.settings.modules.sorting.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.sorting.interactors.SettingSortingInteractor
import ru.mivitra.settings.modules.sorting.ui.SortingViewModel

val settingsModulesSortingModule = module {
    viewModel {
        SortingViewModel(
            androidApplication(),
            get()
        )
    }
    // One shared instance, so the subscriptions of every view model land in the same disposable
    // set.
    single {
        SettingSortingInteractor(
            settingProvider = get()
        )
    }
}
