/*
 * Registers LoadingViewModel with Koin, built from the Android application and a
 * SettingLoadingInteractor resolved from the graph.
 */
package ru.mivitra.settings.modules.loading.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.component.domain.interactor.settings.interactors.SettingLoadingInteractor
import ru.mivitra.settings.modules.loading.ui.LoadingViewModel

val settingsModulesLoadingModule = module {
    viewModel { LoadingViewModel(androidApplication(), get<SettingLoadingInteractor>()) }
}
